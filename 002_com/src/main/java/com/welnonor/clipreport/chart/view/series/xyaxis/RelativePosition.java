/*
 * Chooses point, size and rectangle orientations from the two axes. A Y axis at Top or Bottom
 * means a horizontal value axis: it selects the vertical point and size modes, maps the X
 * direction to top or bottom, and maps the Y direction to left or right. Any other Y placement
 * selects the horizontal modes and maps X to left or right and Y to top or bottom. In both layouts
 * a negative line direction picks the top or left variant.
 */
package com.welnonor.clipreport.chart.view.series.xyaxis;

import com.welnonor.clipreport.chart.view.common.relative.RelativePoint;
import com.welnonor.clipreport.chart.view.common.relative.RelativeRect;
import com.welnonor.clipreport.chart.view.common.relative.RelativeSize;
import com.welnonor.clipreport.chart.view.enums.AxisIndex;
import com.welnonor.clipreport.chart.view.frame.xyaxis.ViewAxis;

/** 축 방향에 따른 요소 좌표 정보  */
public class RelativePosition {
	private RelativePoint point;
	private RelativeSize size;
	private RelativeRect rect;
	private boolean horizontalYAxis;
	
	/**
	 * Orientation waits for a later initialize call, and horizontalYAxis stays false until then.
	 */
	public RelativePosition() {
		point = new RelativePoint();
		size = new RelativeSize();
		rect = new RelativeRect();
	}
	
	public RelativePosition(ViewAxis axisX, ViewAxis axisY) {
		this();
		initialize(axisX, axisY);
	}
	
	public void initialize(ViewAxis axisX, ViewAxis axisY) {
		// The Y axis placement must be read first, because every branch below depends on it.
		setupYAxisDirect(axisY);
		
		if (isHorizontalYAxis()) {
			point.vertFront();
			size.vertical();
			// Zero counts as positive here: only a strictly negative direction picks the top side,
			// so directions 0 and 1 both give horzToBottom.
			if( axisX.getLineDirect() < 0){
				rect.horzToTop();
			}
			else{
				rect.horzToBottom();
			}
			if( axisY.getLineDirect() < 0){
				rect.vertToLeft();
			}
			else {
				rect.vertToRight();				
			}
		}
		else {
			point.horzFront();
			size.horizontal();
			if( axisX.getLineDirect() < 0){
				rect.horzToLeft();
			}
			else{
				rect.horzToRight();
			}
			if( axisY.getLineDirect() < 0){
				rect.vertToTop();
			}
			else {
				rect.vertToBottom();				
			}
		}
	}
	
	
	private void setupYAxisDirect(ViewAxis axisY) {
		if (axisY.getAxisIndex() == AxisIndex.Top || axisY.getAxisIndex() == AxisIndex.Bottom) {
			horizontalYAxis = true;
		}
		else {
			horizontalYAxis = false;
		}
	}

	public boolean isHorizontalYAxis() {
		return horizontalYAxis;
	}

	public RelativePoint point() {
		return point;
	}

	public RelativeSize size() {
		return size;
	}

	public RelativeRect rect() {
		return rect;
	}
}
