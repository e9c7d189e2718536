/*
 * Holds the six worksheet margin values as plain doubles with getters and setters.
 */
package com.welnonor.clipreport.export.lib.officex.xlsx.object.worksheet;

/**
 * Page margins of a worksheet in inches; starts with the spreadsheet defaults.
 */
public class PageMargins {

	/**
	 * The setters store any double without a range check, so negative or oversized margins pass
	 * through unchanged.
	 */
	private double left = 0.7;
	private double right = 0.7;
	private double top = 0.75;
	private double bottom = 0.75;
	private double header = 0.3;
	private double footer = 0.3;

	public double getLeft() {
		return left;
	}

	public void setLeft(double left) {
		this.left = left;
	}

	public double getRight() {
		return right;
	}

	public void setRight(double right) {
		this.right = right;
	}

	public double getTop() {
		return top;
	}

	public void setTop(double top) {
		this.top = top;
	}

	public double getBottom() {
		return bottom;
	}

	public void setBottom(double bottom) {
		this.bottom = bottom;
	}

	public double getHeader() {
		return header;
	}

	public void setHeader(double header) {
		this.header = header;
	}

	public double getFooter() {
		return footer;
	}

	public void setFooter(double footer) {
		this.footer = footer;
	}
}
