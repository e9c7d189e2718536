/*
 * Holds a gradient's type, angle and four fill-to edges, and write emits them as a 4-byte unsigned
 * type followed by five doubles. Unlike the other structures here, it does not extend Struct and
 * returns int sizes. XFProp and XFExtGradient take these int sizes directly, without a cast.
 */
package com.welnonor.clipreport.export.lib.xls.structs;

import com.welnonor.clipreport.export.lib.Writer;

import java.io.IOException;

/**
 * Gradient를 표현한다.
 *
 */
public class XFPropGradient {

	//값
	protected long type = 0L;
	protected double degree = 0.0;
	protected double fillToLeft = 0.0;
	protected double fillToRight = 0.0;
	protected double fillToTop = 0.0;
	protected double fillToBottom = 0.0;

	public int write(Writer writer) throws IOException {
		int size = 0;
		size += writer.writeUnsignedByte4(type);
		size += writer.writeDouble(degree);
		size += writer.writeDouble(fillToLeft);
		size += writer.writeDouble(fillToRight);
		size += writer.writeDouble(fillToTop);
		size += writer.writeDouble(fillToBottom);
		return size;
	}

	/**
	 * 44 is 4 bytes for the type plus 5 × 8 for the doubles, when writeDouble writes 8 bytes.
	 */
	public int getSize() {
		return 44;
	}

	public long getType() {
		return type;
	}

	public void setType(long type) {
		this.type = type;
	}

	public double getDegree() {
		return degree;
	}

	public void setDegree(double degree) {
		this.degree = degree;
	}

	public double getFillToLeft() {
		return fillToLeft;
	}

	public void setFillToLeft(double fillToLeft) {
		this.fillToLeft = fillToLeft;
	}

	public double getFillToRight() {
		return fillToRight;
	}

	public void setFillToRight(double fillToRight) {
		this.fillToRight = fillToRight;
	}

	public double getFillToTop() {
		return fillToTop;
	}

	public void setFillToTop(double fillToTop) {
		this.fillToTop = fillToTop;
	}

	public double getFillToBottom() {
		return fillToBottom;
	}

	public void setFillToBottom(double fillToBottom) {
		this.fillToBottom = fillToBottom;
	}
}
