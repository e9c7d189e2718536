/*
 * Holds a single DataChart reference, which is null until init stores one and is replaced by any
 * later init call.
 */
package com.welnonor.clipreport.engine.builder.chart.data.common;

import com.welnonor.clipreport.chart.data.DataChart;

public class PropDataAccess {
	private DataChart propData;
	public PropDataAccess() {}
	public void init( DataChart propData ) {
		this.propData = propData;
	}
	public DataChart getPropData() {
		return propData;
	}
}
