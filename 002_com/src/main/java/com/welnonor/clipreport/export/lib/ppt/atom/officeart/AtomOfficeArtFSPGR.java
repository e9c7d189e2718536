/*
 * Builds the group-shape coordinate record: the constructor fixes the record header, the setters
 * store the four bounds, and writeBody emits them as 4-byte values.
 */
package com.welnonor.clipreport.export.lib.ppt.atom.officeart;

import com.welnonor.clipreport.export.lib.Writer;
import com.welnonor.clipreport.export.lib.ppt.atom.Atom;

import java.io.IOException;

/**
 * MS-ODRAW OfficeArtFSPGR: the coordinate system of a group shape.
 */
public class AtomOfficeArtFSPGR extends Atom {

	private int xLeft;
	private int yTop;
	private int xRight;
	private int yBottom;

	public AtomOfficeArtFSPGR() {
		super();
		// Record version, instance and type are fixed values from MS-ODRAW for this record, set
		// once at construction.
		setHeader(0x001, 0x000, 0xF009, 0);
	}

	@Override
	protected void writeBody(Writer w) throws IOException {
		w.writeByte4(xLeft);
		w.writeByte4(yTop);
		w.writeByte4(xRight);
		w.writeByte4(yBottom);
	}

	@Override
	public long getBodySize() {
		// 16 is the four 4-byte values from writeBody; a change to the body layout must change
		// this too.
		return 16;
	}

	public void setxLeft(int xLeft) {
		this.xLeft = xLeft;
	}

	public void setyTop(int yTop) {
		this.yTop = yTop;
	}

	public void setxRight(int xRight) {
		this.xRight = xRight;
	}

	public void setyBottom(int yBottom) {
		this.yBottom = yBottom;
	}
}
