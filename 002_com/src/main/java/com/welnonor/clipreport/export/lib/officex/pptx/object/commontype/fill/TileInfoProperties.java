package com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.fill;

/**
 * Tiling of a blip fill (a:tile). Values are kept as the strings written to the XML; null leaves
 * the attribute out.
 */
public class TileInfoProperties {
	private String tx = null;
	private String ty = null;
	private String sx = null;
	private String sy = null;
	private String flip = null;
	private String algn = null;

	public String getTx() {
		return tx;
	}

	public void setTx(String tx) {
		this.tx = tx;
	}

	public String getTy() {
		return ty;
	}

	public void setTy(String ty) {
		this.ty = ty;
	}

	public String getSx() {
		return sx;
	}

	public void setSx(String sx) {
		this.sx = sx;
	}

	public String getSy() {
		return sy;
	}

	public void setSy(String sy) {
		this.sy = sy;
	}

	public String getFlip() {
		return flip;
	}

	public void setFlip(String flip) {
		this.flip = flip;
	}

	public String getAlgn() {
		return algn;
	}

	public void setAlgn(String algn) {
		this.algn = algn;
	}
}
