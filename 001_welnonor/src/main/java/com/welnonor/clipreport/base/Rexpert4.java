/*
 * Static entry points that hand every load and save to ConnectionReport. Each read fills a fresh
 * TheReportFile and then runs link before returning it. Writes send the form to ConnectionReport
 * as it is, with no linking step, so callers pass forms that are already linked or built in code.
 */
package com.welnonor.clipreport.base;

import com.welnonor.clipreport.base.connection.ConnectionReport;
import com.welnonor.clipreport.base.globe.TheReportFile;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Reads and writes a report form file: a path, a stream or the file's bytes. A form read is
 * linked (its references resolved) before it is returned.
 */
public final class Rexpert4 {

	/**
	 * Private constructor, so the class is only used through its static methods.
	 */
	private Rexpert4() {
	}

	public static TheReportFile read(String filePath) throws IOException {
		TheReportFile reportFile = new TheReportFile();
		ConnectionReport.read(reportFile, filePath);
		return link(reportFile);
	}

	public static TheReportFile read(InputStream inputStream) throws IOException {
		TheReportFile reportFile = new TheReportFile();
		ConnectionReport.read(reportFile, inputStream);
		return link(reportFile);
	}

	public static TheReportFile read(byte[] data) throws IOException {
		// Wraps the array in a stream and reuses the stream overload, so a form read from bytes is
		// linked in the same way.
		return read(new ByteArrayInputStream(data));
	}

	public static void write(TheReportFile reportFile, String filePath) throws IOException {
		ConnectionReport.write(reportFile, filePath);
	}

	public static void write(TheReportFile reportFile, OutputStream outputStream) throws IOException {
		ConnectionReport.write(reportFile, outputStream);
	}

	/**
	 * Collects the stream write in memory and returns whatever ConnectionReport wrote to it.
	 */
	public static byte[] write(TheReportFile reportFile) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ConnectionReport.write(reportFile, out);
		return out.toByteArray();
	}

	/**
	 * Links the given object in place and returns that same instance, so each read can return the
	 * result directly.
	 */
	private static TheReportFile link(TheReportFile reportFile) {
		reportFile.getGlobe().link(new RefObjectLinker());
		return reportFile;
	}
}
