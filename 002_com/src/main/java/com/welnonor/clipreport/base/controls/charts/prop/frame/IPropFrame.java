package com.welnonor.clipreport.base.controls.charts.prop.frame;

/**
 * Entry point to the frame for each chart kind: XY-axis, pie and radar.
 */
public interface IPropFrame {
    /**
     * XYAxis Chart Frame
     * */
    IPropFrameXYAxis getXYAxis();

    /**
     * Pie Chart Frame
     * */
    IPropFramePie getPie();

    /**
     * Radar Chart Frame
     * */
    IPropFrameRadar getRadar();

}
