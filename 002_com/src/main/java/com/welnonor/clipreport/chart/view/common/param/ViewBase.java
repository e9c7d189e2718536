/*
 * Gives subclasses one shared ViewParam, held in a protected field with a getter and setter.
 */
package com.welnonor.clipreport.chart.view.common.param;

public class ViewBase {
	protected ViewParam param;

	public ViewParam param() {
		return param;
	}

	public void param(ViewParam param) {
		this.param = param;
	}
	
}
