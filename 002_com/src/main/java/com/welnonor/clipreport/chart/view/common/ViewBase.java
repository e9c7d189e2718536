/*
 * Base class holding one ViewParam that subclasses reach through the protected field.
 */
package com.welnonor.clipreport.chart.view.common;

public class ViewBase {

	protected ViewParam param;

	public ViewParam getParam() {
		return param;
	}

	public void setParam(ViewParam param) {
		this.param = param;
	}

}
