/*
 * Builds, for one axis, the orientation-relative shapes that place its axis point, grid and minor
 * grid lines, major, minor and inner tick lines, band rectangle and label anchor and rectangle.
 * The constructor stores the axis line properties and the axis state. execute then calls one
 * private builder per shape. Each builder first picks vertical or horizontal orientation from the
 * axis state, then sets coordinates from the axis line or the series space. The shapes are handed
 * back in the inner Result object and read through its accessors.
 */
package com.welnonor.clipreport.chart.view.frame.xyaxis.process.relative;

import com.welnonor.clipreport.base.controls.charts.prop.frame.xyaxis.IPropXYAxisLines;
import com.welnonor.clipreport.chart.view.common.relative.RelativeLine;
import com.welnonor.clipreport.chart.view.common.relative.RelativePoint;
import com.welnonor.clipreport.chart.view.common.relative.RelativeRect;
import com.welnonor.clipreport.chart.view.common.type.CDoubleSize;
import com.welnonor.clipreport.chart.view.common.type.CRect;
import com.welnonor.clipreport.chart.view.frame.xyaxis.construct.AxisState;

public class RelativeTickLines
{
	/**
	 * Supplies the major, minor and inner tick lengths that the tick-line builders read.
	 */
	private IPropXYAxisLines axisLines;
	/**
	 * Orientation, side and line direction of the axis; every builder branches on it, so all
	 * shapes agree on where the axis sits.
	 */
	private AxisState.Result axisState;
	
	public RelativeTickLines(IPropXYAxisLines axisLines, AxisState.Result state)
	{
		this.axisLines = axisLines;
		this.axisState = state;
	}
	
	/**
	 * Only the grid builders read diagonal3D, and only they and the band builder read seriesSpace;
	 * the tick, point and label shapes depend on the axis line alone.
	 */
	public Result execute(RelativeLine axisLine, CRect seriesSpace, CDoubleSize diagonal3D)
	{
		Result relative = new Result();
		
		relative.axisPoint = axisPoint(axisLine);
		relative.gridLine = gridLine(seriesSpace, diagonal3D, axisLine);
		relative.tickLine = tickLine(axisLine);
		relative.innerTickLine = innerTickLine(axisLine);
		relative.bandRect = bandRect(seriesSpace);
		relative.labelPoint = labelPoint(axisLine);
		relative.labelRect = labelRect(axisLine);
		relative.minorTickLine = minorTickLine(axisLine);
		// Built by the same method with the same inputs as the major grid above, so the minor grid
		// gets the same geometry.
		relative.minorGrid = gridLine(seriesSpace, diagonal3D, axisLine);
		return relative;
	}
	
	/**
	 * Sets the point's side coordinate to the axis line's front start, so the point sits on the
	 * axis line.
	 */
	private RelativePoint axisPoint(RelativeLine baseLine)
	{
		RelativePoint point = new RelativePoint();
		
		if(axisState.isVertical())
			point.vertFront();
		else
			point.horzFront();
		
		point.side(baseLine.startFront());
		
		return point;
	}
	
	private RelativeLine tickLine(RelativeLine baseLine)
	{
		return tickLineProc(axisLines.getTickLineLength(), baseLine.startFront() );
	}
	
	private RelativeLine minorTickLine(RelativeLine baseLine)
	{
		return tickLineProc(axisLines.getMinorTickLineLength(), baseLine.startFront() );
	}
	
	private RelativeLine innerTickLine(RelativeLine baseLine)
	{
		return tickLineProc(-axisLines.getInnerLineLength(), baseLine.startFront() );
	}
	
    /**
     * The tick spans from baseLineFront to baseLineFront offset by tickWidth: toward smaller
     * values for left or top axes, toward larger values otherwise. Example: front 100 and length 5
     * give side(95, 100) on a left axis and side(105, 100) on a right axis. innerTickLine passes a
     * negated length, so an inner length of 3 on a left axis gives side(103, 100), the opposite
     * way from the major tick.
     */
    private RelativeLine tickLineProc(int tickWidth, int baseLineFront)
    {
        RelativeLine tickLine = new RelativeLine();

        if (axisState.isVertical())
            tickLine.vertFront();
        else
            tickLine.horzFront();

        if (axisState.isLeft() || axisState.isTop())
        {
        	tickLine.side(baseLineFront - tickWidth, baseLineFront);
        }
        else
        {
            tickLine.side(baseLineFront + tickWidth, baseLineFront);
        }
        
        return tickLine;
    }
    
    /**
     * The grid line's front comes from the axis line's startSide and is shifted by the 3D depth. A
     * left axis subtracts diagonal3D.height and a bottom axis adds diagonal3D.width; top and right
     * axes are not shifted. Example: startSide 40 and height 8 on a left axis give front 32. The
     * side span then crosses the whole series space, from the edge on the axis side to the
     * opposite edge.
     */
    private RelativeLine gridLine(CRect seriesSpace, CDoubleSize diagonal3D, RelativeLine baseLine)
    {
        RelativeLine gridLine = new RelativeLine();

        if (axisState.isVertical())
            gridLine.vertFront();
        else
            gridLine.horzFront();

        int startFront = baseLine.startSide();

        if (axisState.isLeft())
            startFront -= diagonal3D.height;
        else if (axisState.isBottom())
            startFront += diagonal3D.width;

        gridLine.front(startFront);

        // When the state reports none of the four sides, the side span stays as the new
        // RelativeLine left it.
        if(axisState.isLeft())
            gridLine.side(seriesSpace.left, seriesSpace.right);
        else if (axisState.isTop())
            gridLine.side(seriesSpace.top, seriesSpace.bottom);
        else if (axisState.isRight())
            gridLine.side(seriesSpace.right, seriesSpace.left);
        else if (axisState.isBottom())
            gridLine.side(seriesSpace.bottom, seriesSpace.top);

        return gridLine;
    }
    
    /**
     * Sets only the growth directions, no coordinates. Along the axis the rectangle grows toward
     * top or left when the line direction is minus, and toward bottom or right otherwise. Across
     * the axis, a left axis grows right and other vertical axes grow left; a top axis grows down
     * and other horizontal axes grow up.
     */
    private RelativeRect labelRect(RelativeLine baseLine)
    {
        RelativeRect label = new RelativeRect();

        if (axisState.isVertical())
        {
            if (axisState.isLineDirectMinus())
                label.horzToTop();
            else
                label.horzToBottom();

            if (axisState.isLeft())
                label.vertToRight();
            else
                label.vertToLeft();
        }
        else
        {
            if (axisState.isLineDirectMinus())
                label.horzToLeft();
            else
                label.horzToRight();

            if (axisState.isTop())
                label.vertToBottom();
            else
                label.vertToTop();
        }

        return label;
    }
    
    /**
     * Sets only the orientation; the anchor gets no coordinates here.
     */
    private RelativePoint labelPoint(RelativeLine baseLine)
    {
        RelativePoint label = new RelativePoint();

        if (axisState.isVertical())
            label.vertFront();
        else
            label.horzFront();

        return label;
    }
    
    /**
     * The band covers the full series space. Along the axis, rear is the edge where the line
     * direction starts and front is the opposite edge. Example: a vertical axis without minus
     * direction gets rear = top and front = bottom. Across the axis, the top and bottom edges are
     * chosen from the axis side in the same way as the label rectangle's directions.
     */
    private RelativeRect bandRect(CRect seriesSpace)
    {
        RelativeRect band = new RelativeRect();

        if (axisState.isVertical())
        {
            if (axisState.isLineDirectMinus())
            {
                band.horzToTop();
                band.rear(seriesSpace.bottom);
                band.front(seriesSpace.top);
            }
            else
            {
                band.horzToBottom();
                band.rear(seriesSpace.top);
                band.front(seriesSpace.bottom);
            }

            if (axisState.isLeft())
            {
                band.vertToRight();
                band.top(seriesSpace.right);
                band.bottom(seriesSpace.left);
            }
            else
            {
                band.vertToLeft();
                band.top(seriesSpace.left);
                band.bottom(seriesSpace.right);
            }
        }
        else
        {
            if (axisState.isLineDirectMinus())
            {
                band.horzToLeft();
                band.rear(seriesSpace.right);
                band.front(seriesSpace.left);
            }
            else
            {
                band.horzToRight();
                band.rear(seriesSpace.left);
                band.front(seriesSpace.right);
            }

            if (axisState.isTop())
            {
                band.vertToBottom();
                band.top(seriesSpace.bottom);
                band.bottom(seriesSpace.top);
            }
            else
            {
                band.vertToTop();
                band.top(seriesSpace.top);
                band.bottom(seriesSpace.bottom);
            }
        }
        return band;
    }
    
    /**
     * Holder for the shapes built by execute. Its fields are private, so only the enclosing class
     * can assign them; other callers can only read them.
     */
    public class Result
    {
    	private RelativePoint axisPoint;
    	private RelativeLine gridLine;
        private RelativeLine tickLine;
        private RelativeLine innerTickLine;
        private RelativeRect bandRect;
    	private RelativePoint labelPoint;
    	private RelativeRect labelRect;
    	private RelativeLine minorTickLine;
    	private RelativeLine minorGrid;
    	
    	public RelativePoint axisPoint() { return axisPoint; }
    	public RelativeLine gridLine() { return gridLine; }
    	public RelativeLine tickLine() { return tickLine; }
    	public RelativeLine innerTickLine() { return innerTickLine; }
    	public RelativeRect bandRect() { return bandRect; }
    	public RelativePoint labelPoint() { return labelPoint; }
    	public RelativeRect labelRect() { return labelRect; }
    	public RelativeLine minorTickLine() { return minorTickLine; }
    	public RelativeLine minorGrid() { return minorGrid; }
    }
}
