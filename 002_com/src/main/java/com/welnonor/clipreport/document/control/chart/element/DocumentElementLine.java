/*
 * Holds line styling for a chart element as an integer style key and an alpha value, both zero
 * until set.
 */
package com.welnonor.clipreport.document.control.chart.element;

public class DocumentElementLine {

	public int getLineStyleKey() {
		return lineStyleKey;
	}
	public void setLineStyleKey(int lineStyleKey) {
		this.lineStyleKey = lineStyleKey;
	}
	public int getAlpha() {
		return alpha;
	}
	public void setAlpha(int alpha) {
		this.alpha = alpha;
	}

	private int lineStyleKey;

	private int alpha;

}
