/*
 * Computes an axis's value range into a Range owned by the caller. adjust widens the range to
 * cover each series range, applyMinMax overwrites ends the user fixed, and applyOffset pads both
 * ends. The first non-null source sets the range outright instead of being compared with the
 * Range's starting values.
 */
package com.welnonor.clipreport.chart.view.frame.xyaxis.construct;

import com.welnonor.clipreport.base.controls.charts.prop.enums.OffsetCoordinateUnit;
import com.welnonor.clipreport.base.controls.charts.prop.frame.xyaxis.IPropXYAxis;
import com.welnonor.clipreport.chart.view.common.math.Numeric;
import com.welnonor.clipreport.chart.view.common.type.Range;
import com.welnonor.clipreport.chart.view.frame.seriesgroup.RangeDouble;

public class AxisValue {
    /**
     * True until the first non-null source arrives; because this state lives here, one instance
     * should serve only one axis.
     */
    private boolean isBlank = true;

    public void adjust(Range dst, RangeDouble src) {
        // A null source is ignored and leaves isBlank unchanged.
        if (src.isNull())
            return;

        if (isBlank)
            adjustFirst(dst, src);
        else
            adjustSecond(dst, src);
    }

    private void adjustFirst(Range dst, RangeDouble src) {
        dst.min(src.min);
        dst.max(src.max);

        isBlank = false;
    }

    private void adjustSecond(Range dst, RangeDouble src) {
        // Only widens: dst [0, 10] with src [-5, 8] becomes [-5, 10].
        if (dst.max() < src.max)
            dst.max(src.max);

        if (src.min < dst.min())
            dst.min(src.min);
    }

    void applyMinMax(Range dst, IPropXYAxis propAxis) {
        // Only ends not set to auto are overwritten, and this runs before applyOffset, so offsets
        // also pad fixed limits.
        if (!propAxis.getMaxValueAuto())
            dst.max(propAxis.getMaxValue());

        if (!propAxis.getMinValueAuto())
            dst.min(propAxis.getMinValue());
    }

    // Offsets are either absolute values or a percentage of the current range.
    void applyOffset(Range dst, IPropXYAxis propAxis) {
        double incMax = 0;
        double incMin = 0;

        if (propAxis.getOffsetCoordinateUnit() == OffsetCoordinateUnit.Numeric) {
            incMax = propAxis.getMaxOffsetValue();
            incMin = propAxis.getMinOffsetValue();
        }
        else {
            // The range already reflects applyMinMax, so fixed limits change the size of
            // percentage padding.
            double range = dst.size();
            incMax = Numeric.percentage(range, propAxis.getMaxOffset());
            incMin = Numeric.percentage(range, propAxis.getMinOffset());
        }

        dst.incMax(incMax);
        dst.decMin(incMin);
    }
}
