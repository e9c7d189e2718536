/*
 * Paints the pie paths prepared by ViewPaintAWTPieInfoCreator in three passes: bottom faces, then
 * side faces, then top faces. Later passes paint over earlier ones. Each path is filled with a
 * gradient or pattern brush and then stroked with a pen. The alpha composite is set before each
 * fill and each stroke and restored after it.
 */
package com.welnonor.clipreport.chart.view.paint.awt.pie.old;

import com.welnonor.clipreport.chart.view.paint.awt.ViewPaintAWTUtil;
import com.welnonor.clipreport.chart.view.paint.awt.core.ChartFillBrush;
import com.welnonor.clipreport.chart.view.paint.awt.info.PieDrawInfo;
import com.welnonor.clipreport.chart.view.paint.awt.tool.ChartBackgroundInfo;
import com.welnonor.clipreport.chart.view.paint.awt.tool.ChartLineInfo;
import com.welnonor.clipreport.common.enums.LineStyle;
import com.welnonor.clipreport.paint.GradientBrush;
import com.welnonor.clipreport.paint.PainterGraphics;

import java.awt.BasicStroke;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.SortedMap;
import java.util.Vector;

public class ViewPaintAWTPieDraw {

	private PainterGraphics painterGraphics;
	
	public ViewPaintAWTPieDraw(PainterGraphics painterGraphics)
	{
		this.painterGraphics = painterGraphics;
	}
	
	public void drawPie(ViewPaintAWTPieInfoCreator viewPaintPieInfo)
	{
		Vector<PieDrawInfo> piePathBottom = viewPaintPieInfo.getPiePathBottom();
		for(PieDrawInfo bottomItem : piePathBottom)
		{
			pathDraw(bottomItem);
		}
		SortedMap<Float,ArrayList<PieDrawInfo>> piePathSide = viewPaintPieInfo.getPiePathSide();
		// A SortedMap's keySet iterates in ascending key order, so sides with larger keys are
		// drawn later and cover those with smaller keys. Null lists are skipped.
		for(Float key : piePathSide.keySet())
		{
			ArrayList<PieDrawInfo> pathList = piePathSide.get(key);
			if(pathList == null)
				continue;
			for(PieDrawInfo sideItem : pathList)
			{
				pathDraw(sideItem);
			}
		}
		Vector<PieDrawInfo> piePathTop = viewPaintPieInfo.getPiePathTop();
		for(PieDrawInfo topItem : piePathTop)
		{
			pathDraw(topItem);
		}
	}
	
	private void pathDraw(PieDrawInfo pathInfo)
	{
		ChartBackgroundInfo brush = pathInfo.getBrush();
		ChartLineInfo pen = pathInfo.getPen();
		
		Graphics2D g2d = (Graphics2D)painterGraphics.getGraphics();

		if (brush != null) {
			// Alpha is applied and reverted even when isBackStyle() is false, in which case
			// nothing is filled in between.
			setAlpha(brush.getAlpha());
			
			if (brush.isBackStyle()) {
				if (brush.isGradientStyle()) {
					GradientBrush aBrush = new GradientBrush();
					aBrush.setGradientType(brush.getGradientType());
					aBrush.setStartColor(brush.getGradientStartColor());
					aBrush.setEndColor(brush.getGradientEndColor());
					aBrush.init(painterGraphics.getGraphics(), brush.getGradientRectangle());
					// fill relies on the state that init left on the graphics, so init has to run
					// first.
					g2d.fill(pathInfo.getPath());
				}
				else {
					ChartFillBrush aBrush = new ChartFillBrush();
					aBrush.setBackColor(brush.getBackColor());
					aBrush.setFillColor(brush.getFillColor());
					aBrush.setFillStyle(brush.getFillStyle());
					aBrush.init(painterGraphics.getGraphics());
					g2d.fill(pathInfo.getPath());
				}
			}
			revertTransparentcy();
		}

		if (pen != null) {
			
			// Stroke and color are set before alpha. revertTransparentcy later restores only the
			// composite, so the stroke and color stay in effect for whatever is drawn next.
			settingPen(painterGraphics.getGraphics(), pen);
			setAlpha(pen.getAlpha());
			
			g2d.draw(pathInfo.getPath());
			revertTransparentcy();
		}

	}
	
	private void settingPen(Graphics g, ChartLineInfo pen) {
		
		float size = pen.getLineWidth().getValue();
		// Example: a width value of 100 becomes 1 here and then about 3.53 after the conversion
		// below.
		size /= 100.0f;
		
		// Twip to Pixel 계산
		size = size * 254 / 72;
		
		// ScaleRate 적용
		float rate = (float) painterGraphics.getScaleRate();
		// Keeps the stroke at least one device pixel wide after scaling, e.g. with rate 0.5 a size
		// of 1.0 becomes 2.
		if (size * rate < 1.0f) size = 1 / rate;
		
		// Dash and gap lengths are multiples of pattern, which is at least 2. For example, size
		// 3.53 gives Dash segments of about 10.6 on and 5.3 off.
		float pattern = Math.max(size, 2);
		
		
		Graphics2D g2 = (Graphics2D) g;
		
		// A line style with no case here leaves the previous stroke on the graphics.
		switch(pen.getLineStyle()) {
		case Solid:
			g2.setStroke(new BasicStroke(size, BasicStroke.CAP_BUTT, pen.getLineJoin().getValue()));
			break;
		case Dash:
			g2.setStroke(new BasicStroke(size, BasicStroke.CAP_BUTT, pen.getLineJoin().getValue(), 1, new float[]{pattern*3, pattern*1.5f}, 0));
			break;
		case Dot:
			g2.setStroke(new BasicStroke(size, BasicStroke.CAP_BUTT, pen.getLineJoin().getValue(), 1, new float[]{pattern, pattern}, 0));
			break;
		case DashDot:
			g2.setStroke(new BasicStroke(size, BasicStroke.CAP_BUTT, pen.getLineJoin().getValue(), 1, 
					new float[]{pattern*3, pattern*1.5f, pattern, pattern*1.5f}, 0));
			break;
		case DashDotDot:
			g2.setStroke(new BasicStroke(size, BasicStroke.CAP_BUTT, pen.getLineJoin().getValue(), 1, 
					new float[]{pattern*3, pattern*1.5f, pattern, pattern*1.5f, pattern, pattern*1.5f}, 0));
			break;
		};
		
		
		g.setColor(pen.getLineColor());
	}

	private void setAlpha(float alpha) {
		ViewPaintAWTUtil.setAlpha(painterGraphics.getGraphics2D(), alpha);
	}
	
	private void revertTransparentcy() {
		ViewPaintAWTUtil.revertTransparentcy(painterGraphics.getGraphics2D());
	}	
}
