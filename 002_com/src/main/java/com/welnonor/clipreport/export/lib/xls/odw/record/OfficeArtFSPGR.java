package com.welnonor.clipreport.export.lib.xls.odw.record;

import com.welnonor.clipreport.export.lib.Writer;

import java.io.IOException;

/*

cf
0xF009		OfficeArtFSPGR			A FSPGR record specifies the logical coordinate system of an OfficeArtSpgrContainer record
 A 32-bit integer that specifies the x-coordinate of the upper-left corner of the bounding rectangle of an OfficeArtSpContainer record.
 A 32-bit integer that specifies the y-coordinate of the upper-left corner of the bounding rectangle of an OfficeArtSpContainer record.
 A 32-bit integer that specifies the x-coordinate of the lower-right corner of the bounding rectangle of an OfficeArtSpContainer record.
 A 32-bit integer that specifies the y-coordinate of the lower-right corner of the bounding rectangle of an OfficeArtSpContainer record.

 */

public class OfficeArtFSPGR extends Record {
	private int xLeft;
	private int yTop;
	private int xRight;
	private int yBottom;

	public OfficeArtFSPGR() {
		super();

		// Version 1, instance 0. All four coordinates start at 0, which gives an empty rectangle.
		this.setHeader((short) 0x1, 0, 0xF009);
		this.xLeft = 0;
		this.yTop = 0;
		this.xRight = 0;
		this.yBottom = 0;
	}

	protected long writeBody(Writer writer) throws IOException {
		long wrote = 0;
		// Coordinates are written as signed 4-byte values, so negative positions keep their sign.
		// The order must stay left, top, right, bottom.
		wrote += writer.writeByte4(this.xLeft);
		wrote += writer.writeByte4(this.yTop);
		wrote += writer.writeByte4(this.xRight);
		wrote += writer.writeByte4(this.yBottom);
		return wrote;
	}

	public long getBodySize() {
		// Four 32-bit coordinates make 16 bytes.
		return 4 + 4 + 4 + 4;
	}

	public int getXLeft() {
		return xLeft;
	}

	public void setXLeft(int xLeft) {
		this.xLeft = xLeft;
	}

	public int getYTop() {
		return yTop;
	}

	public void setYTop(int yTop) {
		this.yTop = yTop;
	}

	public int getXRight() {
		return xRight;
	}

	/**
	 * This sets the lower-right x value that getXRight returns.
	 */
	public void setXRights(int xRight) {
		this.xRight = xRight;
	}

	public int getYBottom() {
		return yBottom;
	}

	public void setYBottom(int yBottom) {
		this.yBottom = yBottom;
	}

}
