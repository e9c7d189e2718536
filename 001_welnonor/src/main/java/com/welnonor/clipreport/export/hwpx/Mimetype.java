/*
 * Supplies a fixed MIME type string for HWPX output through a read-only getter.
 */
package com.welnonor.clipreport.export.hwpx;

public class Mimetype {

	private String mimeTypeStr = "application/hwp+zip";

	public String getMimeTypeStr() {
		return mimeTypeStr;
	}

	
}
