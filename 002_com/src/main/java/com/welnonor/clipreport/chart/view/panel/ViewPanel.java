/*
 * Lays out and paints a chart's panel. param() takes the panel properties and painter from the
 * view parameters. process() computes two nested rectangles and keeps them in result: the
 * outer-line space is the chart rectangle shrunk by half the outline width, and the margin space
 * is that rectangle shrunk again by the panel margins. The margins are given either in absolute
 * units or as percentages. paintTitle reads result.outerLineSpace, so process must run before it;
 * other code reads both rectangles through result().
 */
package com.welnonor.clipreport.chart.view.panel;

import com.welnonor.clipreport.base.controls.charts.prop.element.IPropLine;
import com.welnonor.clipreport.base.controls.charts.prop.enums.CoordinateUnit;
import com.welnonor.clipreport.base.controls.charts.prop.panel.IPropPanel;
import com.welnonor.clipreport.base.controls.charts.prop.panel.IPropTextBox;
import com.welnonor.clipreport.base.controls.charts.prop.panel.IPropTextBoxList;
import com.welnonor.clipreport.chart.view.common.math.Numeric;
import com.welnonor.clipreport.chart.view.common.param.ViewBase;
import com.welnonor.clipreport.chart.view.common.param.ViewParam;
import com.welnonor.clipreport.chart.view.common.type.CRect;
import com.welnonor.clipreport.chart.view.common.type.CSize;
import com.welnonor.clipreport.chart.view.paint.ViewPaint;
import com.welnonor.clipreport.common.enums.LineStyle;

public class ViewPanel extends ViewBase
{
	private IPropPanel propPanel;	
	private ViewPaint painter;

	private Result result = new Result();
	/**
	 * Output of process(); both fields stay null until process runs.
	 */
	public class Result
	{
		CRect outerLineSpace;
		CRect marginSpace;
		
		public CRect outerLineSpace()
		{
			return outerLineSpace;
		}
		public CRect marginSpace()
		{
			return marginSpace;
		}
	}
	
	@Override
	public void param(ViewParam param)
	{
		super.param(param);
		propPanel = param().prop().getPanel();
		painter = param().paint();
	}
	public void construct()
	{
	}
	public void process()
	{		
		result.outerLineSpace = outerLineSpace();
		result.marginSpace = marginSpace(result.outerLineSpace);		
	}
	private CRect chartSpace()
	{
		return param().rect();
	}
	private CRect outerLineSpace()
	{
		IPropLine outerLine = propPanel.getOuterline();	
		// With no outline there is no inset; otherwise the rectangle is shrunk on each side by
		// half the outline width, rounded up.
		if (outerLine.getStyle() != LineStyle.None)
		{
			double offsetLineWeight = offsetLineWeight(outerLine);			
			return chartSpace().copy().deflate((int)offsetLineWeight);
		}
		return chartSpace().copy();
	}
	private double offsetLineWeight(IPropLine outerLine)
	{
		// For example, width 100 (1 pt) becomes about 3.51 in 0.1 mm units; half is about 1.76,
		// and the ceiling gives 2.
		double lineWeight = PTtoLP(outerLine.getWidth().getValue());
		return Math.ceil(lineWeight / 2);
	}
	private CRect marginSpace(CRect outerLineSpace)
	{
		CRect panelMargin = panelMargin(outerLineSpace);

		return outerLineSpace.copy().deflate(
			panelMargin.left,
			panelMargin.top,
			panelMargin.right,
			panelMargin.bottom);						
	}
	private CRect panelMargin(CRect outerLineSpace)
	{
		CRect margin = new CRect();
		// Percent margins use the outer-line space width for left and right and its height for top
		// and bottom, truncated to int; otherwise the stored values are used as they are.
		if (propPanel.getCoordinateUnit() == CoordinateUnit.CoordinatePercent)
		{
			margin.left   = (int) Numeric.percentage(outerLineSpace.width(), propPanel.getLeftMargin());
			margin.top    = (int) Numeric.percentage(outerLineSpace.height(), propPanel.getTopMargin());
			margin.right  = (int) Numeric.percentage(outerLineSpace.width(), propPanel.getRightMargin());
			margin.bottom = (int) Numeric.percentage(outerLineSpace.height(), propPanel.getBottomMargin());
		}
		else
		{
			margin.left   = propPanel.getLeftMargin();
			margin.top    = propPanel.getTopMargin();
			margin.right  = propPanel.getRightMargin();
			margin.bottom = propPanel.getBottomMargin();
		}
		return margin;
	}
	public void paint()
	{
		painter.panel();
		// The frame and background cover the full chart rectangle, not the inset outer-line space.
		painter.drawRectangle(
			propPanel.getBackground().copy(), 
			propPanel.getOuterline().copy(),
			chartSpace().copy());			
		painter.reset();		
	}	
	public void paintTitle()
	{
		painter.panelLabel();
			// Titles are clipped to the outer-line space, and endClip closes the clip after the
			// loop; boxes that are not visible are skipped.
			painter.beginClip(result.outerLineSpace.rectangle());
			IPropTextBoxList textBoxList = propPanel.getTextBoxList();
			for (int x = 0; x < textBoxList.count(); x++)
			{
				IPropTextBox title = textBoxList.get(x);
				if(title.getVisible()) paintTitleItem(title);
			}
			painter.endClip();
	}
	protected void paintTitleItem(IPropTextBox title)
	{
		painter.drawTextShapeNormal(
			title.getBackground(),
			title.getOuterline(),
			title.getFont(),
			title.getTextAlignment(),
			title.getText(),
			getTitleSpace(title, result.outerLineSpace));			
	}	
	private CRect getTitleSpace(IPropTextBox title, CRect outerLineSpace)
	{
		// Title positions are offsets from the outer-line space's top-left corner; the last two
		// arguments are the computed width and height.
		return new CRect(
			outerLineSpace.left + calculateTitleX(title, outerLineSpace),
			outerLineSpace.top +  calculateTitleY(title, outerLineSpace),
			calculateTitleWidth(title, outerLineSpace),
			calculateTitleHeight(title, outerLineSpace));
	}
	private int calculateTitleX(IPropTextBox title, CRect outerLineSpace)
	{
		if (
			title.getCoordinateUnit() == CoordinateUnit.CoordinatePercent)
		{
			return (int) Numeric.percentage(outerLineSpace.width(), title.getX());
		}
		return title.getX();
	}
	private int calculateTitleY(IPropTextBox title, CRect outerLineSpace)
	{
		if (title.getCoordinateUnit() == CoordinateUnit.CoordinatePercent)
		{
			return (int) Numeric.percentage(outerLineSpace.height(), title.getY());
		}
		return title.getY();
	}
	private int calculateTitleWidth(IPropTextBox title, CRect outerLineSpace)
	{
		// A width below 1 means automatic sizing: the measured text width is used and the
		// coordinate unit is ignored.
		if (title.getWidth() < 1)
		{
			CSize autoSize = painter.measureTextNormal(title.getFont(), title.getTextAlignment(), title.getText());
			return autoSize.width;
		}
		if (title.getCoordinateUnit() == CoordinateUnit.CoordinatePercent)
		{
			return (int) Numeric.percentage(outerLineSpace.width(), title.getWidth());
		}
		return title.getWidth();
	}
	private int calculateTitleHeight(IPropTextBox title, CRect outerLineSpace)
	{
		// A height below 1 likewise takes the measured text height, whatever the coordinate unit.
		if (title.getHeight() < 1)
		{
			CSize autoSize = painter.measureTextNormal(title.getFont(), title.getTextAlignment(), title.getText());
			return autoSize.height;
		}
		if (title.getCoordinateUnit() == CoordinateUnit.CoordinatePercent)
		{
			return (int) Numeric.percentage(outerLineSpace.height(), title.getHeight());
		}
		return title.getHeight();
	}	
	public void release()
	{
	}
	private double PTtoLP(int value) //0.01 pt -> 0.1 mm
	{
		int mapInch = 254; //1 inch = 254 * 0.1 mm
		// value * 0.01 gives points, and 254 / 72.27 converts points to 0.1 mm at 72.27 points per
		// inch; 100 becomes about 3.51.
		return (mapInch / 72.27) * (value * 0.01);				
	}
	
	public Result result()
	{
		return result;
	}
}
