package com.welnonor.clipreport.chart.view.series.pie.process.common;

import com.welnonor.clipreport.chart.view.common.math.Numeric;
import com.welnonor.clipreport.chart.view.common.type.CRect;

public class PieDistanceRect {

    /**
     * 파이 간격을 적용한 사각영역을 계산한다
     * @param rect 원본 사각영역
     * @param distance 간격(%)
     * @return 파이 간격을 적용한 영역
     */
    public CRect calculate(CRect rect, int distance) {
        // Half of the shrink goes to each side so the result stays centred on the original; the
        // int cast truncates toward zero.
        int deflateSideLength = (int) ((rect.width() - Numeric.percentage(rect.width(), distance)) / 2.0);
        int deflateTopBottomLength = (int) ((rect.height() - Numeric.percentage(rect.height(), distance)) / 2.0);
        return rect.copy().deflate(deflateSideLength, deflateTopBottomLength);
    }
}
