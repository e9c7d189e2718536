package com.welnonor.clipreport.common.util;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * File helpers of the settings and export code.
 */
public final class FileUtils {

	private FileUtils() {
	}

	public static byte[] getBytesByFile(File file) throws IOException {
		return Files.readAllBytes(file.toPath());
	}

	/** Creates the file, and its folders, when it does not exist; a failure leaves it missing. */
	public static void makeFile(String path) {
		File file = new File(path);
		if (!file.exists()) {
			File parent = file.getAbsoluteFile().getParentFile();
			if (parent != null) {
				parent.mkdirs();
			}
			try {
				file.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/** Creates the folder and its parents when it does not exist. */
	public static void makeFolder(String path) {
		File folder = new File(path);
		if (!folder.exists()) {
			folder.mkdirs();
		}
	}
}
