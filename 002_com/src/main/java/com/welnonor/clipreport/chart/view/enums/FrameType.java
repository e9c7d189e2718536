/*
 * The three kinds of chart frame: area, axis and radar.
 */
package com.welnonor.clipreport.chart.view.enums;

public enum FrameType {
    Area,
    Axis,
    Radar,
}
