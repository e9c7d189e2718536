package com.welnonor.clipreport.export.option;

/**
 * Settings for TIF export. Besides the JPG settings: one file for all pages (multiPage), gray or
 * fax output, a target size in pixels (0 keeps the page's own size) and the compression name
 * (DEFAULT, GROUP3_1D, GROUP3_2D, GROUP4, JPEG_TTN2, LZW, PACKBITS; others mean none).
 */
public class TIFOption extends JPGOption {

	private boolean multiPage = false;
	private boolean gray = false;
	private boolean faxTif = false;
	private int height = 0;
	private int width = 0;
	private String compression = "DEFAULT";

	public boolean isMultiPage() {
		return multiPage;
	}

	public void setMultiPage(boolean multiPage) {
		this.multiPage = multiPage;
	}

	public boolean isGray() {
		return gray;
	}

	public void setGray(boolean gray) {
		this.gray = gray;
	}

	public boolean isFaxTif() {
		return faxTif;
	}

	public void setFaxTif(boolean faxTif) {
		this.faxTif = faxTif;
	}

	public int getHeight() {
		return height;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	public int getWidth() {
		return width;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public String getCompression() {
		return compression;
	}

	public void setCompression(String compression) {
		this.compression = compression;
	}
}
