package com.welnonor.clipreport.export.lib.xls.odw.struct;

import com.welnonor.clipreport.export.lib.BinaryUtil;
import com.welnonor.clipreport.export.lib.Writer;

import java.io.IOException;

/**
 * Four-byte color record: red, green and blue bytes followed by one flag byte. getSize() must stay
 * equal to the bytes write() emits.
 */
public class MSOCR extends Struct {	
	/** 
	 * This property specifies the red component for the RGB color record.
	 */
	private short red = 0;
	/** 
	 * This property specifies the green component for the RGB color record.
	 */
	private short green = 0;
	/** 
	 * This property specifies the blue component for the RGB color record.
	 */
	private short blue = 0;
	/** 
	 * This property specifies whether the color record is an index into the scheme palette. 
	 * The value 1 specifies that the color record is an index into the scheme palette.
	 * 
	 * [Default: false]
	 */
	private boolean schemeIndex = false;				// 1bit  (schemeIndex)
	
	@Override
	public long write(Writer writer) throws IOException {
		long wrote = 0;
		{			
			// Each component is written as one unsigned byte, so values are expected in 0-255.
			wrote += writer.writeUnsignedByte1(red); //8bit
			wrote += writer.writeUnsignedByte1(green); //8bit
			wrote += writer.writeUnsignedByte1(blue); //8bit		
			// The fourth byte carries only the schemeIndex flag; all its other bits stay 0.
			wrote += writer.writeUnsignedByte1(calculateMask());	
		}
		return wrote;
	}
	
	private short calculateMask() {
		short mask = 0;
		// schemeIndex goes in bit 3, so true gives a flag byte of 0x08.
		mask = BinaryUtil.setBitFlag(mask, 3, schemeIndex);
		return mask;
	}
	
	/**
	 * 3 component bytes + 1 flag byte = 4.
	 */
	public static long getSize() {
		return 4;
	}
	
	public void set(short red,short green,short blue,boolean schemeIndex) {
		setRed(red);
		setGreen(green);
		setBlue(blue);
		setSchemeIndex(schemeIndex);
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

	public boolean getSchemeIndex() {
		return schemeIndex;
	}

	public void setSchemeIndex(boolean schemeIndex) {
		this.schemeIndex = schemeIndex;
	}
	
}
