package com.welnonor.clipreport.export.lib.xls.odw.struct;

import com.welnonor.clipreport.export.lib.BinaryUtil;

/**
 * A color packed into one 32-bit value by getValue(). It has no write() of its own, so callers
 * emit the value through their own writer.
 */
public class OfficeArtCOLORREF extends Struct {	

	/** 
	 * Contains the red component of the OfficeArtCOLORREF structure.
	 * 
	 * [Default: 0x00]
	 */
	private short red = 0;											// 8bit  (red)
	/** 
	 * Contains the green component of the OfficeArtCOLORREF structure.
	 * 
	 * [Default: 0x00]
	 */
	private short green = 0;											// 8bit  (green)
	/** 
	 * Contains the blue component of the OfficeArtCOLORREF structure.
	 * 
	 * [Default: 0x00]
	 */
	private short blue = 0;											// 8bit  (blue)
	
	/** 
	 * Specifies a specific color in the color palette.
	 * [Default: false]
	 */
	private boolean paletteIndex = false;
	/** 
	 * If true, the application maintains this color as part of the palette.
	 * [Default: false]
	 */
	private boolean paletteRgb = false;
	/** 
	 * If true, the application uses the color defined by the operating system.
	 * [Default: false]
	 */
	private boolean systemRgb = false;
	/** 
	 * Specifies a scheme color. A color mapping can replace the scheme color with a
	 * specific color.
	 * [Default: false]
	 */
	private boolean schemeIndex = false;
	/** 
	 * Specifies a color that is defined by the operating system.
	 * [Default: false]
	 */
	private boolean sysIndex = false;
	
	/**
	 * Layout: red in bits 0-7, green in 8-15, blue in 16-23, then the flags in bits 24-28; bits
	 * 29-31 stay 0. For example, red 0x12, green 0x34, blue 0x56 with only schemeIndex set gives
	 * 0x08563412.
	 */
	public long getValue() {
		long mask = 0;
		// Each component gets an 8-bit field, so values are expected in 0-255.
		mask = BinaryUtil.setBitValue(mask, 0, 7, this.red); 
		mask = BinaryUtil.setBitValue(mask, 8, 15, this.green); 
		mask = BinaryUtil.setBitValue(mask, 16, 23, this.blue); 
		// Several flags can be set at once; nothing here makes them exclusive.
		mask = BinaryUtil.setBitFlag(mask, 24, this.paletteIndex);
		mask = BinaryUtil.setBitFlag(mask, 25, this.paletteRgb);
		mask = BinaryUtil.setBitFlag(mask, 26, this.systemRgb);
		mask = BinaryUtil.setBitFlag(mask, 27, this.schemeIndex);
		mask = BinaryUtil.setBitFlag(mask, 28, this.sysIndex);
		return mask;
	}

	public short getRed() {
		return red;
	}

	public void setRed(short red) {
		this.red = red;
	}

	public short getGreen() {
		return green;
	}

	public void setGreen(short green) {
		this.green = green;
	}

	public short getBlue() {
		return blue;
	}

	public void setBlue(short blue) {
		this.blue = blue;
	}

	public boolean getPaletteIndex() {
		return paletteIndex;
	}

	public void setPaletteIndex(boolean paletteIndex) {
		this.paletteIndex = paletteIndex;
	}

	public boolean getPaletteRgb() {
		return paletteRgb;
	}

	public void setPaletteRgb(boolean paletteRgb) {
		this.paletteRgb = paletteRgb;
	}

	public boolean getSystemRgb() {
		return systemRgb;
	}

	public void setSystemRgb(boolean systemRgb) {
		this.systemRgb = systemRgb;
	}

	public boolean getSchemeIndex() {
		return schemeIndex;
	}

	public void setSchemeIndex(boolean schemeIndex) {
		this.schemeIndex = schemeIndex;
	}

	public boolean getSYSIndex() {
		return sysIndex;
	}

	public void setSYSIndex(boolean sysIndex) {
		this.sysIndex = sysIndex;
	}
	
}
