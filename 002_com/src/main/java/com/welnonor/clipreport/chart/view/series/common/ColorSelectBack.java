/*
 * Works out the colors a series paints with: the series color, gradient start and end colors, and
 * an edge color. init stores the series color first because both helper steps fall back to it. The
 * getters then return the cached results.
 */
package com.welnonor.clipreport.chart.view.series.common;

import com.welnonor.clipreport.base.controls.charts.prop.element.IPropBackground;
import com.welnonor.clipreport.base.controls.charts.prop.enums.SeriesEdgeColorStyle;
import com.welnonor.clipreport.base.controls.charts.prop.series.IPropSeries;
import com.welnonor.clipreport.chart.view.paint.awt.ViewPaintAWTUtil;
import com.welnonor.clipreport.common.enums.GradientType;

public class ColorSelectBack
{
	public static int RGBMAX = 0xFFFFFF;
	private int seriesColor;
	private int startColor;
	private int endColor;
	private int edgeColor;
	
	public void init(int seriesColor,IPropSeries propSeries)
	{
		this.seriesColor = seriesColor;
		initStartEndColor(propSeries);
		initEdgeColor(propSeries);
	}
	
	private void initStartEndColor(IPropSeries propSeries) 
	{
		IPropBackground background = propSeries.getBackground();
		startColor = background.getGradientStartColor();
		endColor = background.getGradientEndColor();
		
		// Unset gradient colors are replaced only when a gradient is in use. With
		// GradientType.None the stored values pass through unchanged, even if they lie outside the
		// RGB range.
		if(background.getGradientType() != GradientType.None)
		{
			if(isAutoColor(startColor))
			{
				startColor = seriesColor;
			}
			
			if(isAutoColor(endColor))
			{
				endColor = seriesColor;
			}
		}
	}

	private void initEdgeColor(IPropSeries propSeries) 
	{
		// Custom style takes the line color unless it is unset; any other style always uses the
		// series color.
		if(propSeries.getEdgeColorType() == SeriesEdgeColorStyle.Custom)
		{
			if(isAutoColor(propSeries.getLine().getColor()))
			{
				edgeColor = seriesColor;
			}else
			{
				edgeColor = propSeries.getLine().getColor();
			}
		}else
		{
			edgeColor = seriesColor;
		}
		
		// Lightness correction applies to whichever edge color was chosen, including the
		// series-color fallback.
		edgeColor = ViewPaintAWTUtil.createColorWithCorrectedLightness(edgeColor,propSeries.getEdgeLightness());
	}	

	public int getSeriesColor() {
		return seriesColor;
	}

	public int getStartColor() {
		return startColor;
	}

	public int getEndColor() {
		return endColor;
	}	

	public int getEdgeColor() 
	{
		return edgeColor;
	}

	public static boolean isAutoColor(int bkColor)
	{		
		if(bkColor >= 0 && RGBMAX >= bkColor)
			return false;
		else 
			return true;		
	}
}
