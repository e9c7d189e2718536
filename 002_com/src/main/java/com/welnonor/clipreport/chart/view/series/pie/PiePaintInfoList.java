/*
 * A vector of PiePaintInfo entries that also carries the geometry shared by a whole pie series:
 * its bounding rectangle, depth, and start, end and sweep angles. All of these stay zero until
 * set.
 */
package com.welnonor.clipreport.chart.view.series.pie;

import com.welnonor.clipreport.chart.view.common.type.CRect;

import java.util.Vector;

public class PiePaintInfoList extends Vector<PiePaintInfo>
{
	private static final long serialVersionUID = 1L;
	
    /**
     * A separate vector from the list itself, and the one getPiePaintInfo returns. Entries added
     * through the inherited Vector methods do not show up in it.
     */
    private Vector<PiePaintInfo> piePaintInfo;
	private CRect seriesRect ;
	private long seriesDepth;	
	private double seriesStartAngle = 0;
	private double seriesEndAngle = 0;
	private double seriesSweepAngle = 0;
    
    public PiePaintInfoList() 
    {		
    	seriesRect = new CRect(0,0,0,0);
    	seriesDepth = 0;
    	piePaintInfo = new Vector<PiePaintInfo>(); 	
    }
    
	public CRect getSeriesRect() {
		return seriesRect;
	}
	/**
	 * Stores the given rectangle by reference, so later changes to it show through getSeriesRect.
	 */
	public void setSeriesRect(CRect seriesRect) {
		this.seriesRect = seriesRect;
	}
	public long getSeriesDepth() {
		return seriesDepth;
	}
	public void setSeriesDepth(long seriesDepth) {
		this.seriesDepth = seriesDepth;
	}

	public double getSeriesStartAngle() {
		return seriesStartAngle;
	}

	public void setSeriesStartAngle(double seriesStartAngle) {
		this.seriesStartAngle = seriesStartAngle;
	}

	public double getSeriesEndAngle() {
		return seriesEndAngle;
	}

	public void setSeriesEndAngle(double seriesEndAngle) {
		this.seriesEndAngle = seriesEndAngle;
	}

	public double getSeriesSweepAngle() {
		return seriesSweepAngle;
	}

	public void setSeriesSweepAngle(double seriesSweepAngle) {
		this.seriesSweepAngle = seriesSweepAngle;
	}

	public Vector<PiePaintInfo> getPiePaintInfo() {
		return piePaintInfo;
	}
	
}
