/*
 * Pairs one guideline's absolute line with its line styling properties.
 */
package com.welnonor.clipreport.chart.view.frame.xyaxis.process.absolute;

import com.welnonor.clipreport.base.controls.charts.prop.element.IPropLine;
import com.welnonor.clipreport.chart.view.common.type.CLine;

public class Guideline {
	public IPropLine prop;
	public CLine line;
}
