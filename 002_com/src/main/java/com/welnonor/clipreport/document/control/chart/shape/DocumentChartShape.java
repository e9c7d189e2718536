/*
 * Common type for chart shapes; getType() returns the ChartShapeType each shape class fixes to its
 * own kind.
 */
package com.welnonor.clipreport.document.control.chart.shape;

public interface DocumentChartShape {
	ChartShapeType getType();
}
