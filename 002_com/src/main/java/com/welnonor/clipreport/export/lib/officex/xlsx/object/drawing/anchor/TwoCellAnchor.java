/*
 * Image placement spanning two corner markers, from and to, plus the picture it shows. editAs
 * defaults to "oneCell". Both markers start at cell zero, so callers position them after
 * WsDr.addImage creates the anchor.
 */
package com.welnonor.clipreport.export.lib.officex.xlsx.object.drawing.anchor;

public class TwoCellAnchor {
	private String editAs;
	private Marker from;
	private Marker to;
	private Pic pic;

	public TwoCellAnchor() {
		this.editAs = "oneCell";
		this.from = new Marker();
		this.to = new Marker();
		this.pic = new Pic();
	}

	public String getEditAs() {
		return editAs;
	}

	public void setEditAs(String editAs) {
		this.editAs = editAs;
	}

	public Marker getFrom() {
		return from;
	}

	public Marker getTo() {
		return to;
	}

	public Pic getPic() {
		return pic;
	}

}
