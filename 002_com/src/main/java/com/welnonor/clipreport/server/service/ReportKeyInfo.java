package com.welnonor.clipreport.server.service;

/**
 * One report of a merged export: its key, and whether its pages get the barcode.
 */
public class ReportKeyInfo {
	private String key;
	private boolean isBarcode;

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public boolean isBarcode() {
		return isBarcode;
	}

	public void setBarcode(boolean isBarcode) {
		this.isBarcode = isBarcode;
	}
}
