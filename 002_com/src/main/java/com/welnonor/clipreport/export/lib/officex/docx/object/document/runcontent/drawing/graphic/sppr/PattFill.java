/*
 * Holds a pattern fill from a drawing's shape properties as three strings, all empty until set.
 */
package com.welnonor.clipreport.export.lib.officex.docx.object.document.runcontent.drawing.graphic.sppr;

/**
 * Pattern fill (a:pattFill): preset pattern and RRGGBB foreground / background colors.
 */
public class PattFill extends Fill {

	private String prst = "";
	private String fgColor = "";
	private String bgColor = "";

	/**
	 * Reports the fill kind, so code that holds a plain Fill can tell this subtype apart from the
	 * others.
	 */
	public FillType getFillType() {
		return FillType.PattFill;
	}

	public String getPrst() {
		return prst;
	}

	public void setPrst(String prst) {
		this.prst = prst;
	}

	public String getFgColor() {
		return fgColor;
	}

	public void setFgColor(String fgColor) {
		this.fgColor = fgColor;
	}

	public String getBgColor() {
		return bgColor;
	}

	public void setBgColor(String bgColor) {
		this.bgColor = bgColor;
	}
}
