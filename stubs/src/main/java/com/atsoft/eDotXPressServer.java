/*
 * Stand-in for the braille SDK's server object (a native vendor library that can't be had here).
 * It keeps the page data it is given and writes it, page after page, to the file it is asked to
 * create. 0 means success, as the callers check.
 */
package com.atsoft;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class eDotXPressServer {

	private ByteArrayOutputStream pages = new ByteArrayOutputStream();

	public int getErrorCode() {
		return 0;
	}

	public int addPageDataArray(byte[] data, int length) {
		pages.write(data, 0, length);
		return 0;
	}

	public int createBrailleFile(String path, int tagNum) {
		try (FileOutputStream out = new FileOutputStream(path)) {
			pages.writeTo(out);
			return 0;
		} catch (IOException e) {
			return 10001;
		}
	}

	public void releaseXPress() {
		pages.reset();
	}
}
