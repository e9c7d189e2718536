/*
 * Helpers that close resources, delete files, create directories and build File and URL objects,
 * each doing nothing or returning null when given null.
 */
package com.welnonor.server.common.utils;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;

public class CommonUtils {

	/**
	 * Resource close
	 * objects as follows :
	 * OutputStream, InputStream, Writer, Reader and so on
	 */
	public static void closeObj(Closeable obj) {
		if (obj != null) {
			try {
				// An IOException from close is swallowed, so callers never see close failures.
				obj.close(); // 종료구문
			} catch (IOException e) {
			}
		}
	}

	public static void deleteFile(File file) {
		if (file == null) {
			return;
		}
		// The boolean result of delete is ignored, so a failed delete goes unreported.
		file.delete();
	}

	public static void makeDirs(File file) {
		if (file == null) {
			return;
		}
		file.mkdirs();
	}

	public static File newFile(String fileName) {
		if (fileName != null) {
			return new File(fileName);
		}
		return null;
	}

	public static URL newURL(String url) throws MalformedURLException {
		if (url != null) {
			return new URL(url);
		}
		return null;
	} 
}
