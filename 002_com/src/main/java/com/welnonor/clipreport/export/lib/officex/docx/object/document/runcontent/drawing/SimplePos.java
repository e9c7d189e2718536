package com.welnonor.clipreport.export.lib.officex.docx.object.document.runcontent.drawing;

/**
 * Simple position of an anchored drawing (wp:simplePos), in EMU.
 */
public class SimplePos {

	private long x = 0;
	private long y = 0;

	public long getX() {
		return x;
	}

	public void setX(long x) {
		this.x = x;
	}

	public long getY() {
		return y;
	}

	public void setY(long y) {
		this.y = y;
	}
}
