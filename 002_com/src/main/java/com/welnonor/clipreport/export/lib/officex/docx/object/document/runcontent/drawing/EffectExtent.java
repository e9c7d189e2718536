package com.welnonor.clipreport.export.lib.officex.docx.object.document.runcontent.drawing;

/**
 * Extra extent added to a drawing for its effects (wp:effectExtent), in EMU.
 */
public class EffectExtent {

	private long l = 0;
	private long t = 0;
	private long r = 0;
	private long b = 0;

	public long getL() {
		return l;
	}

	public void setL(long l) {
		this.l = l;
	}

	public long getT() {
		return t;
	}

	public void setT(long t) {
		this.t = t;
	}

	public long getR() {
		return r;
	}

	public void setR(long r) {
		this.r = r;
	}

	public long getB() {
		return b;
	}

	public void setB(long b) {
		this.b = b;
	}
}
