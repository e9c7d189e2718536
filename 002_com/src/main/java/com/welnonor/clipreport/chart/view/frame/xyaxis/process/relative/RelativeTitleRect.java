/*
 * Computes the absolute rectangle of an axis title. The title sits beside the axis line at the
 * margin's axis-to-title distance and is aligned along the axis at its Min, Max or Center
 * position. create works in orientation-relative coordinates: a RelativeSize turns the measured
 * title size into relative width and height. A RelativeRect then receives directions and
 * coordinates, and absolute() converts it back. On vertical axes the relative height is used along
 * the axis and the relative width across it; horizontal axes use them the other way round.
 */
package com.welnonor.clipreport.chart.view.frame.xyaxis.process.relative;

import com.welnonor.clipreport.base.controls.charts.prop.enums.AxisTitlePositionType;
import com.welnonor.clipreport.base.controls.charts.prop.frame.xyaxis.IPropXYAxisTitle;
import com.welnonor.clipreport.chart.view.common.relative.RelativeLine;
import com.welnonor.clipreport.chart.view.common.relative.RelativeRect;
import com.welnonor.clipreport.chart.view.common.relative.RelativeSize;
import com.welnonor.clipreport.chart.view.common.type.CRect;
import com.welnonor.clipreport.chart.view.common.type.CSize;
import com.welnonor.clipreport.chart.view.frame.xyaxis.construct.AxisState;
import com.welnonor.clipreport.chart.view.frame.xyaxis.process.margin.AxisMarginHeight;

public class RelativeTitleRect
{
	/**
	 * Supplies the position type (Min, Max or Center) and nothing else here.
	 */
	private IPropXYAxisTitle propTitle;
	private AxisState.Result axisState;
	
	public RelativeTitleRect(IPropXYAxisTitle propTitle, AxisState.Result axisState)
	{
		this.propTitle = propTitle;
		this.axisState = axisState;
	}

    public CRect create(RelativeLine axisLine, CSize titleSize, AxisMarginHeight.Result axisMarginHeight)
    {
    	RelativeSize title = new RelativeSize();
        title.absolute(titleSize);

        // Gap between the axis line and the title's near edge, taken from the earlier margin
        // calculation.
        int labelSpace = axisMarginHeight.axisToTitleTop();
        int titleWidth = title.relativeWidth();
        int titleHeight = title.relativeHeight();
        int axisLineFrom = axisLine.startSide();
        int axisLineTo = axisLine.endSide();
        int axisLineFront = axisLine.startFront();
        int axisWidth = axisLine.width();
        
        RelativeRect rectTitle = new RelativeRect();

        // The along-axis span first covers the whole axis line. front is placed at the end the
        // line direction starts from: axisLineTo for minus direction, axisLineFrom otherwise.
        if (axisState.isVertical())
        {
            rectTitle.horzToTop();
            
            if (axisState.isLineDirectMinus())
	        {
                rectTitle.front(axisLineTo);
                rectTitle.rear(axisLineFrom);
	        }
            else
            {
                rectTitle.front(axisLineFrom);
                rectTitle.rear(axisLineTo);
            }

            // The direction is flipped to bottom while the front is moved by titleWidth and the
            // width is set to titleHeight, then flipped back to top. The front move and the width
            // therefore take effect as measured from the bottom-growing side.
            if (propTitle.getPositionType() == AxisTitlePositionType.Min)
            {
            	rectTitle.horzToBottom();
            	rectTitle.incFront(titleWidth);
                rectTitle.relativeWidth(titleHeight);
            	rectTitle.horzToTop();
            }
            else if (propTitle.getPositionType() == AxisTitlePositionType.Max)
            {
            	rectTitle.incFront(titleWidth);
                rectTitle.relativeWidth(titleHeight);
            }
            else if (propTitle.getPositionType() == AxisTitlePositionType.Center)
	        {
                // Example: axis width 200 and title height 20 give 90, so front moves by -90 and
                // 90 + 20 + 90 covers the axis. Integer division drops an odd remainder of one.
                int nIncTitle = (axisWidth - titleHeight) / 2;
                rectTitle.incFront(-nIncTitle);
                rectTitle.relativeWidth(titleHeight);	            
	        }

            // A left axis starts labelSpace before the axis front and grows right. Any other
            // vertical axis starts labelSpace after it and grows left. In both cases the depth is
            // titleWidth.
            if (axisState.isLeft())
            {
                rectTitle.vertToRight();
                rectTitle.top(axisLineFront - labelSpace);
                rectTitle.relativeHeight(titleWidth);
            }
            else
            {
                rectTitle.vertToLeft();
                rectTitle.top(axisLineFront + labelSpace);
                rectTitle.relativeHeight(titleWidth);
            }
        }
        else
        {
            rectTitle.horzToLeft();
            
            if (axisState.isLineDirectMinus())
            {
                rectTitle.front(axisLineTo);
                rectTitle.rear(axisLineFrom);
            }
            else
            {
                rectTitle.front(axisLineFrom);
                rectTitle.rear(axisLineTo);
            }

            // Min only sets the width, so the title starts at the axis start. Max flips the
            // direction to right so the width is applied from the other side, then restores left.
            if (propTitle.getPositionType() == AxisTitlePositionType.Min)
	        {
	            rectTitle.relativeWidth(titleWidth);
	        }
	        else if (propTitle.getPositionType() == AxisTitlePositionType.Max)
	        {
	            rectTitle.horzToRight();
	            rectTitle.relativeWidth(titleWidth);
	            rectTitle.horzToLeft();
	        }
	        else if (propTitle.getPositionType() == AxisTitlePositionType.Center)
	        {
                // Same centring as the vertical case, using the title width. Example: axis 300 and
                // width 50 give an offset of 125.
                int incTitle = (axisWidth - titleWidth) / 2;
                rectTitle.incFront(-incTitle);
	            rectTitle.relativeWidth(titleWidth);
	        }

            // A top axis starts labelSpace before the axis front and grows down. Other horizontal
            // axes start labelSpace after it and grow up.
            if(axisState.isTop())
            {
                rectTitle.vertToBottom();
                rectTitle.top(axisLineFront - labelSpace);
                rectTitle.relativeHeight(titleHeight);
            }
            else
	        {
                rectTitle.vertToTop();
                rectTitle.top(axisLineFront + labelSpace);
                rectTitle.relativeHeight(titleHeight);
            }
        }
        
        return rectTitle.absolute();
    }
}
