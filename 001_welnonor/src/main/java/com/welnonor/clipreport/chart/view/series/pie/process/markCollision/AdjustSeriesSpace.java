/*
 * Shrinks the series rectangle in place so that outer labels spilling past the frame fit. It finds
 * the largest overhang of any left label past the frame's left edge and of any right label past
 * its right edge. It takes the larger of the two and removes it from both sides, scaling the top
 * and bottom cut by the rectangle's height-to-width ratio.
 */
package com.welnonor.clipreport.chart.view.series.pie.process.markCollision;

import com.welnonor.clipreport.chart.view.common.type.CRect;

import java.util.ArrayList;

public class AdjustSeriesSpace {

    public void run(CRect seriesRect, CRect frameRect, AdjustShapeResults results) {
        int deflateByCollision = deflateWidth(frameRect, results);
        adjustSize(seriesRect, deflateByCollision);
    }

    private int deflateWidth(CRect frameRect, AdjustShapeResults results) {
        int deflateLeft = deflateLeft(frameRect, results.leftRects);
        int deflateRight = deflateRight(frameRect, results.rightRects);
        return maxDeflate(deflateLeft, deflateRight);
    }

    private int deflateLeft(CRect frameRect, ArrayList<CRect> leftRects) {
        // Starting at zero means labels inside the frame, whose diff is negative, never cause a
        // cut.
        int deflate = 0;
        for ( CRect outerMarkRect : leftRects ) {
            int diff = (frameRect.left - outerMarkRect.left);
            if ( deflate < diff )
                deflate = diff;
        }
        return deflate;
    }

    private int deflateRight(CRect frameRect, ArrayList<CRect> rightRects) {
        int deflate = 0;
        for ( CRect outerMarkRect : rightRects ) {
            int diff = (outerMarkRect.right - frameRect.right);
            if ( deflate < diff )
                deflate = diff;
        }
        return deflate;
    }

    private int maxDeflate(int deflateLeft, int deflateRight) {
        return (deflateLeft < deflateRight) ? deflateRight : deflateLeft;
    }

    private void adjustSize(CRect seriesRect, int deflateWidth) {
        double height = seriesRect.height();
        double width = seriesRect.width();
        // Example: a 200 by 100 rectangle gives a ratio of 0.5, so a 20 unit side cut becomes a 10
        // unit top and bottom cut after truncation to int.
        double ellipseRate = (height / width);
        seriesRect.deflateLeft(deflateWidth);
        seriesRect.deflateRight(deflateWidth);
        int deflateHeight = (int) (deflateWidth * ellipseRate);
        seriesRect.deflateTop(deflateHeight);
        seriesRect.deflateBottom(deflateHeight);
    }

}
