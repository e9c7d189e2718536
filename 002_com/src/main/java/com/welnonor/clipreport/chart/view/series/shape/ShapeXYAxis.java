/*
 * Declares an empty abstract type with no fields or methods.
 */
package com.welnonor.clipreport.chart.view.series.shape;

public abstract class ShapeXYAxis {
}
