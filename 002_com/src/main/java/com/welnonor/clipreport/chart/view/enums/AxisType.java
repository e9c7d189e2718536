/*
 * Lists the two axis kinds, AxisX and AxisY, with no attached values.
 */
package com.welnonor.clipreport.chart.view.enums;

public enum AxisType {
	AxisX,
	AxisY
}
