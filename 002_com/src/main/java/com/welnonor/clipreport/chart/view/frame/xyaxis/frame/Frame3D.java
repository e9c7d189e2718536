/*
 * Works out the 3D depth offset of an XY-axis frame. diagonal3DLength turns the frame extent and
 * the 3D dimension setting into a diagonal length. diagonal3DSize passes that length, with the
 * frame's 3D angle, to Trigonometry.cosSin and returns the resulting width and height.
 */
package com.welnonor.clipreport.chart.view.frame.xyaxis.frame;

import com.welnonor.clipreport.base.controls.charts.prop.frame.IPropFrameXYAxis;
import com.welnonor.clipreport.chart.view.common.math.Numeric;
import com.welnonor.clipreport.chart.view.common.math.Trigonometry;
import com.welnonor.clipreport.chart.view.common.type.CDoubleSize;
import com.welnonor.clipreport.chart.view.common.type.CRect;

public class Frame3D {

    public double diagonal3DLength(CRect frameSpace, boolean frameIsVertical, IPropFrameXYAxis propFrame) {

        // Stays 0 when 3D is off, so the frame gets no depth offset.
        double diagonal3D = 0;
        if(propFrame.getEnable3D()) {
            double frameHeight = getFrameHeight(frameIsVertical, frameSpace);
            diagonal3D = Numeric.percentage(frameHeight, propFrame.getDimension3D() / 2);
            // Using the same value for both legs gives that value times √2; for example, 10
            // becomes about 14.14.
            diagonal3D = Math.sqrt(diagonal3D * diagonal3D + diagonal3D * diagonal3D);
        }

        return diagonal3D;
    }

    private double getFrameHeight(boolean frameIsVertical, CRect frameSpace) {
        // Vertical frames are measured along their height, all others along their width.
        return frameIsVertical ? frameSpace.height() : frameSpace.width();
    }

    public CDoubleSize diagonal3DSize(double diagonal3DLength, IPropFrameXYAxis propFrame) {
        return Trigonometry.cosSin(diagonal3DLength, propFrame.getDimensionAngle3D());
    }
}
