/*
 * Writes a three-byte slide view atom: a zero byte, then snapToGrid and snapToShape, each 1 for
 * true and 0 for false. Both flags start false, so a fresh atom writes three zero bytes.
 */
package com.welnonor.clipreport.export.lib.ppt.atom;

import com.welnonor.clipreport.export.lib.Writer;

import java.io.IOException;

public class AtomSlideViewInfo extends Atom {
	private boolean snapToGrid;
	private boolean snapToShape;

	public AtomSlideViewInfo() {
		this.setHeader(0, 0, 0x03FE, 0);

	}

	protected void writeBody(Writer writer) throws IOException {
		writer.writeZero(1);
		writer.writeByte1(snapToGrid ? (byte)1 : (byte)0);
		writer.writeByte1(snapToShape ? (byte)1 : (byte)0);
	}

	public long getBodySize() {
		return 1 + 1 + 1;
	}

	public boolean getSnapToGrid() {
		return snapToGrid;
	}

	public void setSnapToGrid(boolean snapToGrid) {
		this.snapToGrid = snapToGrid;
	}

	public boolean getSnapToShape() {
		return snapToShape;
	}

	public void setSnapToShape(boolean snapToShape) {
		this.snapToShape = snapToShape;
	}
}
