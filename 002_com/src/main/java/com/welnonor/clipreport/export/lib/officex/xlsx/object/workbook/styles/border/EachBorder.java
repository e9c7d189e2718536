package com.welnonor.clipreport.export.lib.officex.xlsx.object.workbook.styles.border;

/**
 * One side of a border: line style (e.g. "thin", "medium"; empty for none) and color (BGR int).
 */
public class EachBorder {

	private String style = "";
	private int color = 0;

	public String getStyle() {
		return style;
	}

	public void setStyle(String style) {
		this.style = style;
	}

	public int getColor() {
		return color;
	}

	public void setColor(int color) {
		this.color = color;
	}

	/** true when no line is drawn on this side */
	public boolean isDefault() {
		return style == null || style.length() == 0 || style.equals("none");
	}

	public boolean equal(EachBorder eb) {
		return eb != null && color == eb.color
				&& (style == null ? eb.style == null : style.equals(eb.style));
	}
}
