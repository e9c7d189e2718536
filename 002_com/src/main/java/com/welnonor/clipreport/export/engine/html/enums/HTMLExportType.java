/*
 * Declares two constants, File and String, for HTML export.
 */
package com.welnonor.clipreport.export.engine.html.enums;

public enum HTMLExportType {
	File,
	String
}
