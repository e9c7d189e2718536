/*
 * Derives the series plotting rectangle from the frame rectangle. Each enabled axis side is
 * deflated by that axis's margin, then the left and bottom are deflated by the 3D offset. Finally
 * the rectangle is clamped so its width and height are never negative.
 */
package com.welnonor.clipreport.chart.view.frame.xyaxis.frame;

import com.welnonor.clipreport.chart.view.common.type.CDoubleSize;
import com.welnonor.clipreport.chart.view.common.type.CRect;
import com.welnonor.clipreport.chart.view.frame.xyaxis.ViewAxisList;

public class FrameSeriesSpace {

    public CRect calculate(CRect frameRect, ViewAxisList axisList, CDoubleSize diagonal3DSize) {

        // The deflations act on this new rectangle, not on the frameRect argument.
        CRect seriesSpace = new CRect(frameRect);
        adjust(seriesSpace, axisList);
        adjust(seriesSpace, diagonal3DSize);

        return seriesSpace;
    }

    private void adjust(CRect seriesSpace, ViewAxisList axisList) {
        if (axisList.getLeft().isEnable())
            seriesSpace.deflateLeft(axisList.getLeft().calculateAxisMarginHeight());

        if (axisList.getTop().isEnable())
            seriesSpace.deflateTop(axisList.getTop().calculateAxisMarginHeight());

        if (axisList.getRight().isEnable())
            seriesSpace.deflateRight(axisList.getRight().calculateAxisMarginHeight());

        if (axisList.getBottom().isEnable())
            seriesSpace.deflateBottom(axisList.getBottom().calculateAxisMarginHeight());
    }

    private void adjust(CRect seriesSpace, CDoubleSize diagonal3DSize) {
        // The cast truncates, so an offset of 12.9 removes 12.
        seriesSpace.deflateLeft((int) diagonal3DSize.width);
        seriesSpace.deflateBottom((int) diagonal3DSize.height);

        //  크기가 음수가 되지 않도록 맞춤 (크기를 강제로 늘리지는 않음)
        seriesSpace.right = Math.max(seriesSpace.left, seriesSpace.right);
        seriesSpace.bottom = Math.max(seriesSpace.top, seriesSpace.bottom);
    }
}
