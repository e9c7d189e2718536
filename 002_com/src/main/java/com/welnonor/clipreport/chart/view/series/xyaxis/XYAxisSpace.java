/*
 * Computes the 3D depth offset and the starting axis positions for one series group. init must run
 * before the getters. It sets the offset directions from the axis orientation, then stores the
 * group's 3D step size through the relative-position helper. Finally it moves each axis start off
 * its margin by that step, multiplied by the group's 3D count minus its 3D position.
 */
package com.welnonor.clipreport.chart.view.series.xyaxis;

import com.welnonor.clipreport.chart.view.common.type.CSize;
import com.welnonor.clipreport.chart.view.frame.seriesgroup.ViewSeriesGroup;
import com.welnonor.clipreport.chart.view.frame.xyaxis.ViewAxis;

public class XYAxisSpace {
	//3 시방향
	private int diagonal3DWidthDirect;

	// 가로 기준 3시방향,  세로 기준 12시 방향
	private int diagonal3DHeightDirect;

	private CSize diagonal3D = new CSize();
	private double startAxisX;
	private double startAxisY;

	public void init(
			RelativePosition relativePosition,
			ViewSeriesGroup seriesGroup,
			ViewAxis axisX,
			ViewAxis axisY
			)
	{

		// With a horizontal Y axis the height offset runs +1 and the width offset -1. Otherwise
		// the signs swap.
		if(relativePosition.isHorizontalYAxis())
		{
			diagonal3DHeightDirect = 1;
			diagonal3DWidthDirect = -1;
		}
		else
		{
			diagonal3DHeightDirect = -1;
			diagonal3DWidthDirect = 1;
		}

		// Must come before initStartAxis, which reads diagonal3D.
		initDiagonal3DSize( relativePosition, seriesGroup);

		initStartAxis(seriesGroup ,axisX , axisY);

	}

	private void initDiagonal3DSize(
			RelativePosition relPosition,
			ViewSeriesGroup seriesGroup
			)
	{
		//3D 좌표 이동 값
		relPosition.setSize(diagonal3D, (int)seriesGroup.getDiagonal3DSize().width ,(int)seriesGroup.getDiagonal3DSize().height);
	}

	private void initStartAxis(
			ViewSeriesGroup seriesGroup,
			ViewAxis axisX,
			ViewAxis axisY
			)
	{
		// For example, count 3 and position 1 give rank 2. With step width 5, direction 1 and
		// margin 40, startAxisX becomes 40 + 5*2*1 = 50.
		int nDepthRank3D =  seriesGroup.getDiagonal3DCount() -  seriesGroup.getDiagonal3DPosition();

		startAxisX = axisX.getMarginWidth() + ((diagonal3D.width * nDepthRank3D) * diagonal3DWidthDirect);
		startAxisY = axisY.getMarginWidth()  + ((diagonal3D.height * nDepthRank3D) * diagonal3DHeightDirect);
	}

	public int getDiagonal3DWidthDirect() {
		return diagonal3DWidthDirect;
	}

	public int getDiagonal3DHeightDirect() {
		return diagonal3DHeightDirect;
	}

	public CSize getDiagonal3D() {
		return diagonal3D;
	}

	public double getStartAxisX() {
		return startAxisX;
	}

	public double getStartAxisY() {
		return startAxisY;
	}


}
