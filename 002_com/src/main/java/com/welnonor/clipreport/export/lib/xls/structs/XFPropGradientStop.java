/*
 * Holds one gradient stop: a position and a color. write emits 2 zero bytes, the position as a
 * double, then the color, which makes getSize 2 + 8 + 8 = 18.
 */
package com.welnonor.clipreport.export.lib.xls.structs;

import com.welnonor.clipreport.export.lib.Writer;

import java.io.IOException;

/**
 * Gradient Stop를 표현한다.
 *
 */
public class XFPropGradientStop extends Struct {

	//값
	protected double numPosition = 0.0;
	protected XFPropColor color;

	public XFPropGradientStop() {
		color = new XFPropColor();	
	}
	
	public long write(Writer writer) throws IOException {
		long size = 0;
		size += writer.writeZero(2);
		size += writer.writeDouble(numPosition);
		size += color.write(writer);
		return size;
	}

	public long getSize() {
		return 18L;
	}

	public double getNumPosition() {
		return numPosition;
	}

	public void setNumPosition(double numPosition) {
		this.numPosition = numPosition;
	}

	/**
	 * There is no setter, so callers change the stop color through this instance. That includes
	 * setting its dwRGBA before writing.
	 */
	public XFPropColor getColor() {
		return color;
	}

}
