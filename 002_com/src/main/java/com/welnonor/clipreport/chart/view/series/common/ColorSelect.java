/*
 * Fills the colors of a target background and line with a default color wherever the stored origin
 * properties leave a color unset. init stores the origin background, origin line and edge color
 * style. It must run before any adjust call, because adjust reads those fields. A color counts as
 * unset when isAutoColor finds it outside the range 0 to RGBMAX.
 */
package com.welnonor.clipreport.chart.view.series.common;

import com.welnonor.clipreport.base.controls.charts.prop.element.IPropBackground;
import com.welnonor.clipreport.base.controls.charts.prop.element.IPropLine;
import com.welnonor.clipreport.base.controls.charts.prop.enums.SeriesEdgeColorStyle;

public class ColorSelect
{
	public static int RGBMAX = 0xFFFFFF;
	public IPropBackground originBackground;
	public IPropLine originLine;
	public SeriesEdgeColorStyle edgeColorStyle;
	
	public void init(IPropBackground originBackground,IPropLine originLine,SeriesEdgeColorStyle edgeColorStyle)
	{
		this.originBackground = originBackground;
		this.originLine = originLine;
		this.edgeColorStyle = edgeColorStyle;
	}	
	
	public void adjust(int defaultColor,IPropBackground targetBackground,IPropLine targetLine)
	{
		adjust(defaultColor,targetBackground);
		adjust(defaultColor,targetLine);
	}
	
	public void adjust(int defaultColor,IPropBackground targetBackground)
	{
		if(isAutoColor(originBackground.getBackColor()))
		{
			targetBackground.setBackColor(defaultColor) ;
		}
		if(isAutoColor(originBackground.getFillColor()))
		{
			targetBackground.setFillColor(defaultColor);
		}
		if(isAutoColor(originBackground.getGradientStartColor()))
		{
			targetBackground.setGradientStartColor(defaultColor);
		}
		if(isAutoColor(originBackground.getGradientEndColor()))
		{
			targetBackground.setGradientEndColor(defaultColor);
		}
	}	
	
	public void adjust(int defaultColor,IPropLine targetLine)
	{
		// In Custom style the line keeps its own color unless the origin line color is unset;
		// under any other style it always takes defaultColor.
		if(edgeColorStyle == SeriesEdgeColorStyle.Custom)
		{
			if(isAutoColor(originLine.getColor()))
			{
				targetLine.setColor(defaultColor);
			}
				
		}else
		{
			targetLine.setColor(defaultColor);
		}
	}
	
	/**
	 * Example: -1 and 0x1000000 count as auto, while 0x00FF00 does not.
	 */
	public boolean isAutoColor(int color)
	{		
		if(color >= 0 && RGBMAX >= color)
			return false;
		else 
			return true;		
	}
}
