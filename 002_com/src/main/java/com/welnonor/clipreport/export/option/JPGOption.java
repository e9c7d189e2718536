/*
 * Holds JPG export settings as plain getter and setter pairs over the shared Option fields. By
 * default both flags are off, each axis is 96 DPI and quality is 100, and setters store any int
 * without a range check.
 */
package com.welnonor.clipreport.export.option;

public class JPGOption extends Option {

	private boolean blackWhite = false;
	private boolean rotate90 = false;
	/**
	 * The two axes are set separately, so nothing keeps them equal.
	 */
	private int dpiX = 96;
	private int dpiY = 96;
	private int quality = 100;

	public boolean isBlackWhite() {
		return blackWhite;
	}

	public void setBlackWhite(boolean blackWhite) {
		this.blackWhite = blackWhite;
	}

	public boolean isRotate90() {
		return rotate90;
	}

	public void setRotate90(boolean rotate90) {
		this.rotate90 = rotate90;
	}

	public int getDpiX() {
		return dpiX;
	}

	public void setDpiX(int dpiX) {
		this.dpiX = dpiX;
	}

	public int getDpiY() {
		return dpiY;
	}

	public void setDpiY(int dpiY) {
		this.dpiY = dpiY;
	}

	public int getQuality() {
		return quality;
	}

	public void setQuality(int quality) {
		this.quality = quality;
	}

}
