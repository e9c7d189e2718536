package com.welnonor.clipreport.export.lib.officex.common.writer.util;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * The zip package of an Office Open XML (or similar) file: one entry open at a time, text written
 * as UTF-8.
 */
public class ZipFile {

	private ZipOutputStream zos;

	// true when the package was opened on a path, so close() also closes that file
	private boolean ownStream;

	public void open(OutputStream os) {
		zos = new ZipOutputStream(os, StandardCharsets.UTF_8);
		ownStream = false;
	}

	public void open(String path) throws IOException {
		open(new FileOutputStream(path));
		ownStream = true;
	}

	public void openEntry(String name) throws IOException {
		zos.putNextEntry(new ZipEntry(name));
	}

	public void closeEntry() throws IOException {
		zos.closeEntry();
	}

	public void write(String s) {
		if (s == null) {
			return;
		}
		byte[] b = s.getBytes(StandardCharsets.UTF_8);
		write(b, 0, b.length);
	}

	public void write(byte[] b, int off, int len) {
		try {
			zos.write(b, off, len);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public void addFileFromBinary(String name, byte[] data) throws IOException {
		openEntry(name);
		write(data, 0, data.length);
		closeEntry();
	}

	/**
	 * Finishes the package; a stream handed to open(OutputStream) is flushed and left open for its
	 * owner.
	 */
	public void close() throws IOException {
		if (ownStream) {
			zos.close();
		} else {
			zos.finish();
			zos.flush();
		}
	}

	public void closeZipFile() throws IOException {
		close();
	}
}
