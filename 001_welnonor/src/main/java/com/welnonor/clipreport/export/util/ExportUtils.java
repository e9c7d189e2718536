package com.welnonor.clipreport.export.util;

import com.welnonor.org.apache.batik.svggen.SVGGraphics2D;
import com.welnonor.org.apache.batik.svggen.SVGGraphics2DIOException;
import com.welnonor.org.apache.commons.lang.StringEscapeUtils;

import java.io.StringWriter;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ExportUtils {

	private static final SimpleDateFormat SDF1 = new SimpleDateFormat("yyyy.MM.dd.HH.mm.ss.SSS");
	private static long lastPrintTime = 0;

	public static void printTime(String prefix) {
		long time = new Date().getTime();

		// Prints only when more than 10 ms have passed since the previous call. lastPrintTime is
		// updated regardless, so a steady run of quick calls prints nothing.
		if (time - lastPrintTime > 10) System.out.println(prefix + SDF1.format(new Timestamp(time)) + "  lastPrint : " + (time - lastPrintTime));

		lastPrintTime = time;
	}

	public static String replaceInputString(String input) {
		// Turns an escaped slash or quote into the plain character, and a literal \r\n or \n (with
		// one or two backslashes) into the line separator, before Java unescaping runs.
		String value = input.replaceAll("\\\\/", "\\/").replaceAll("\\\\\"", "\"").replaceAll("\\\\\\\\[r]\\\\\\\\[n]|\\\\[r]\\\\[n]|\\\\\\\\[n]|\\\\[n]", System.getProperty("line.separator"));
		value = StringEscapeUtils.unescapeJava(value);

		return value;
	}


	/**
	 * The SVG markup of what was drawn on the graphics: its root svg element, without the XML
	 * declaration and doctype that streaming writes first. The drawn content is moved under that
	 * root, so call it once a drawing is done.
	 */
	public static String nodeToString(SVGGraphics2D svg) {
		StringWriter writer = new StringWriter();
		try {
			svg.stream(svg.getRoot(), writer);
		} catch (SVGGraphics2DIOException e) {
			e.printStackTrace();
		}
		String xml = writer.toString();
		int start = xml.indexOf("<svg");
		return start > 0 ? xml.substring(start) : xml;
	}
}
