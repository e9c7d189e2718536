/*
 * Absolute tick and grid line pair for one minor tick.
 */
package com.welnonor.clipreport.chart.view.frame.xyaxis.process.absolute;

import com.welnonor.clipreport.chart.view.common.type.CLine;

public class MinorTickLines {
	public CLine tick;
	public CLine grid;
}
