/*
 * Packs a color into one 32-bit integer, with red, green and blue in the three low bytes and five
 * flag bits above them. transform() only builds and returns the value and leaves writing to the
 * caller. The fields are protected, so subclasses can set them directly.
 */
package com.welnonor.clipreport.export.lib.ppt.struct.officeart;

import com.welnonor.clipreport.export.lib.BinaryUtil;

public class OfficeArtCOLORREF {
	protected byte red=0;
	protected byte green=0;
	protected byte blue=0;
	protected boolean paletteIndex=false;
	protected boolean paletteRGB=false;
	protected boolean systemRGB=false;
	protected boolean schemeIndex=false;
	protected boolean sysIndex=false;
	
	/**
	 * Red takes bits 0-7, green 8-15, blue 16-23, the flags 24-28, and bits 29-31 stay zero. For
	 * example, red 0x10, green 0x20 and blue 0x30 with only schemeIndex set give 0x08302010.
	 */
	public int transform(){
		int ret=0;
		
		ret=BinaryUtil.setBitValue(ret, 0, 7, red);
		ret=BinaryUtil.setBitValue(ret, 8, 15, green);
		ret=BinaryUtil.setBitValue(ret, 16, 23, blue);
		
		ret=BinaryUtil.setBitFlag(ret, 24, paletteIndex);
		ret=BinaryUtil.setBitFlag(ret, 25, paletteRGB);
		ret=BinaryUtil.setBitFlag(ret, 26, systemRGB);
		ret=BinaryUtil.setBitFlag(ret, 27, schemeIndex);
		ret=BinaryUtil.setBitFlag(ret, 28, sysIndex);
		
		return ret;
	}

	public byte getRed() {
		return red;
	}

	public void setRed(byte red) {
		this.red = red;
	}

	public byte getGreen() {
		return green;
	}

	public void setGreen(byte green) {
		this.green = green;
	}

	public byte getBlue() {
		return blue;
	}

	public void setBlue(byte blue) {
		this.blue = blue;
	}

	public boolean getPaletteIndex() {
		return paletteIndex;
	}

	public void setPaletteIndex(boolean paletteIndex) {
		this.paletteIndex = paletteIndex;
	}

	public boolean getPaletteRGB() {
		return paletteRGB;
	}

	public void setPaletteRGB(boolean paletteRGB) {
		this.paletteRGB = paletteRGB;
	}

	public boolean getSystemRGB() {
		return systemRGB;
	}

	public void setSystemRGB(boolean systemRGB) {
		this.systemRGB = systemRGB;
	}

	public boolean getSchemeIndex() {
		return schemeIndex;
	}

	public void setSchemeIndex(boolean schemeIndex) {
		this.schemeIndex = schemeIndex;
	}

	public boolean getSysIndex() {
		return sysIndex;
	}

	public void setSysIndex(boolean sysIndex) {
		this.sysIndex = sysIndex;
	}
	
}
