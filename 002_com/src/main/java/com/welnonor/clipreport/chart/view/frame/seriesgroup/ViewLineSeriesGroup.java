/*
 * Groups line and curve series and chooses stacked or overlapped handling from the frame's
 * multi-line style. Stack and Stack100 use the base class's stacked processing and painting, and
 * every other style, Overlap included, uses the overlapped path. The X range is never stacked; the
 * Y range follows the same style choice.
 */
package com.welnonor.clipreport.chart.view.frame.seriesgroup;

/**
 * 라인 시리리즈 그룹
 *
 */
public class ViewLineSeriesGroup extends ViewSeriesGroup {

    @Override
    public void process() {
        switch (propFrame().getMultiLineStyle()) {
            case Stack:
            case Stack100:
                processStack();
                break;
            case Overlap:
            default:
                processOverlap();
                break;
        }
    }

    @Override
    public void paint() {
        switch (propFrame().getMultiLineStyle()) {
            case Stack:
            case Stack100:
                paintStack();
                break;
            case Overlap:
            default:
                paintOverlap();
                break;
        }
    }

    @Override
    public int seriesType() {
        // ViewSeriesGroupList looks for this value so that later line and curve series join this
        // group unless the line style is Overlap.
        return 50027;
    }

    @Override
    public RangeDouble rangeX() {
        return rangeNoneStackX();
    }

    @Override
    public RangeDouble rangeY() {
        switch (propFrame().getMultiLineStyle()) {
            case Stack:
                return rangeStackY();
            case Stack100:
                return rangeStack100Y();
            case Overlap:
                return rangeNoneStackY();
            default:
                return rangeNoneStackY();
        }
    }
}
