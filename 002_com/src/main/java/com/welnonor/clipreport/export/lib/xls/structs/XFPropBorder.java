/*
 * Pairs a border color with a 2-byte border style and writes the color first, then the style. The
 * 10 from getSize is the color's 8 bytes plus 2.
 */
package com.welnonor.clipreport.export.lib.xls.structs;

import com.welnonor.clipreport.export.lib.Writer;

import java.io.IOException;

/**
 * XFPropBorder 데이터셋을 표현한다.
 *
 */
public class XFPropBorder extends Struct {

	//색상
	protected XFPropColor color = new XFPropColor();
	//테두리속성
	protected int dgBorder = 0;

	public long write(Writer writer) throws IOException {
		long size = 0;
		size += color.write(writer);
		size += writer.writeUnsignedByte2(dgBorder);
		return size;
	}

	public long getSize() {
		return 10L;
	}

	public XFPropColor getColor() {
		return color;
	}

	public void setColor(XFPropColor color) {
		this.color = color;
	}

	public int getDgBorder() {
		return dgBorder;
	}

	public void setDgBorder(int dgBorder) {
		this.dgBorder = dgBorder;
	}
}
