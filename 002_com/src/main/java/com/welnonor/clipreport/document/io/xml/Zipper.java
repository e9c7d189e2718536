/*
 * Writes a zip at zipFilepath holding each listed regular file, copied through one reused 8 KB
 * buffer. Paths that are missing or are folders are skipped without notice.
 */
package com.welnonor.clipreport.document.io.xml;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Packs files into one zip; each entry is named by the file's name without its folder.
 */
public class Zipper {
	public static void make(String zipFilepath, String[] filepaths) {
		byte[] buffer = new byte[8192];
		try (ZipOutputStream zos = new ZipOutputStream(new FileOutputStream(zipFilepath))) {
			for (String filepath : filepaths) {
				File file = new File(filepath);
				if (!file.isFile())
					continue;
				// Entries are named by File.getName alone. Two inputs with the same name in
				// different folders therefore make putNextEntry throw a ZipException, and that
				// ends the whole run.
				zos.putNextEntry(new ZipEntry(file.getName()));
				try (InputStream in = new FileInputStream(file)) {
					int len;
					while ((len = in.read(buffer)) > 0)
						zos.write(buffer, 0, len);
				}
				zos.closeEntry();
			}
		} catch (IOException e) {
			// Every I/O failure is rethrown unchecked. The try-with-resources closes the zip
			// first, which leaves a partial file on disk.
			throw new UncheckedIOException(e);
		}
	}
}
