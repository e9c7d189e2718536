/*
 * Turns document-model chart shapes into calls on an IPaintChart painter and moves each rectangle,
 * point and bar origin from control-relative into page coordinates by adding the control's left
 * and top. Callers build it with a painter and must call init with the style manager and control
 * rectangle before drawing or converting anything, because every conversion and style lookup reads
 * those two fields. drawShape picks a per-kind method by shape type. Each of these resolves style
 * keys through the StyleManager into Prop objects (background, line, font, text alignment), shifts
 * the geometry and hands both to the painter. Pie shapes are skipped there and drawn per series by
 * drawSeriesPie, which feeds every slice into a single pie painter. beginClip and endClip bracket
 * drawing with a clip region in page coordinates.
 */
package com.welnonor.clipreport.export;

import com.welnonor.clipreport.base.controls.charts.prop.element.IPropBackImage;
import com.welnonor.clipreport.base.controls.charts.prop.enums.ImageDataType;
import com.welnonor.clipreport.base.controls.charts.prop.enums.ImageDrawMethod;
import com.welnonor.clipreport.base.controls.charts.prop.enums.SeriesBarShapeStyle;
import com.welnonor.clipreport.base.controls.charts.prop.enums.SeriesPointShapeStyle;
import com.welnonor.clipreport.base.controls.charts.prop.enums.TextHorizontalAlignment;
import com.welnonor.clipreport.base.controls.charts.prop.enums.TextVerticalAlignment;
import com.welnonor.clipreport.chart.prop.element.PropBackground;
import com.welnonor.clipreport.chart.prop.element.PropFont;
import com.welnonor.clipreport.chart.prop.element.PropLine;
import com.welnonor.clipreport.chart.prop.element.PropTextAlignment;
import com.welnonor.clipreport.chart.view.common.type.CRect;
import com.welnonor.clipreport.chart.view.enums.AxisIndex;
import com.welnonor.clipreport.chart.view.paint.IPaintChart;
import com.welnonor.clipreport.chart.view.paint.IPaintChartPie;
import com.welnonor.clipreport.chart.view.paint.awt.tool.RectDirect;
import com.welnonor.clipreport.common.enums.ShapeType;
import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.control.chart.element.DocumentElementBackground;
import com.welnonor.clipreport.document.control.chart.element.DocumentElementImage;
import com.welnonor.clipreport.document.control.chart.element.DocumentElementLine;
import com.welnonor.clipreport.document.control.chart.series.DocumentSeries;
import com.welnonor.clipreport.document.control.chart.series.DocumentSeriesItem;
import com.welnonor.clipreport.document.control.chart.shape.ChartShapeTextType;
import com.welnonor.clipreport.document.control.chart.shape.ChartShapeType;
import com.welnonor.clipreport.document.control.chart.shape.DocumentChartShape;
import com.welnonor.clipreport.document.control.chart.shape.DocumentShapeBar;
import com.welnonor.clipreport.document.control.chart.shape.DocumentShapeBarType;
import com.welnonor.clipreport.document.control.chart.shape.DocumentShapeCurve;
import com.welnonor.clipreport.document.control.chart.shape.DocumentShapeCurveArea;
import com.welnonor.clipreport.document.control.chart.shape.DocumentShapeLine;
import com.welnonor.clipreport.document.control.chart.shape.DocumentShapePath;
import com.welnonor.clipreport.document.control.chart.shape.DocumentShapePie;
import com.welnonor.clipreport.document.control.chart.shape.DocumentShapePoint;
import com.welnonor.clipreport.document.control.chart.shape.DocumentShapePointType;
import com.welnonor.clipreport.document.control.chart.shape.DocumentShapePolygon;
import com.welnonor.clipreport.document.control.chart.shape.DocumentShapeRectangle;
import com.welnonor.clipreport.document.control.chart.shape.DocumentShapeRectangleType;
import com.welnonor.clipreport.document.control.chart.shape.DocumentShapeText;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.document.style.style.StyleBackground;
import com.welnonor.clipreport.document.style.style.StyleFont;
import com.welnonor.clipreport.document.style.style.StyleLine;
import com.welnonor.clipreport.document.style.style.StyleTextMargin;
import com.welnonor.clipreport.document.style.style.StyleTextOption;

import java.awt.Point;
import java.util.ArrayList;
import java.util.Vector;

public class ChartDocumentPaintAWTShape {

	/**
	 * Target painter; when null, every drawing method returns without painting, though the
	 * coordinate conversions still work.
	 */
	private IPaintChart chartPaint;
	/**
	 * Offset of the control on the page, added to every converted coordinate; it stays null until
	 * init runs.
	 */
	private Rect controlRect;
	/**
	 * Source of the shared styles that shapes refer to by integer key.
	 */
	private StyleManager styleManager;
	
	public ChartDocumentPaintAWTShape(IPaintChart chartPaint ) {
		this.chartPaint = chartPaint;
	}

	/**
	 * Must run before any draw, clip or conversion call. Calling it again re-targets this instance
	 * to another control and style set.
	 */
	public void init(StyleManager styleManager, Rect controlRect) {
		this.controlRect = controlRect;
		this.styleManager = styleManager;
	}
	
	/**
	 * Shapes go to the painter one at a time in list order.
	 */
	public void drawShape(ArrayList<DocumentChartShape> shapeList) {
		for (DocumentChartShape shape : shapeList) {
			drawShape(shape);
		}
	}	
	
	/**
	 * Each cast depends on getType matching the shape's concrete class. Types without a case here,
	 * and Pie, produce no drawing.
	 */
	public void drawShape(DocumentChartShape docShape) {
		switch(docShape.getType()) {
		case Rectangle:
			drawShapeRectangle((DocumentShapeRectangle)docShape);
			break;
		case Polygon:
			drawShapePolygon((DocumentShapePolygon)docShape);
			break;
		case Path:
			drawShapePath((DocumentShapePath)docShape);
			break;
		case Line:
			drawShapeLine((DocumentShapeLine)docShape);
			break;
		case Curve:
			drawShapeCurve((DocumentShapeCurve)docShape);
			break;
		case Bar:
			drawShapeBar((DocumentShapeBar)docShape);
			break;
		case Point:
			drawShapePoint((DocumentShapePoint)docShape);
			break;
		case Text:
			drawShapeText((DocumentShapeText)docShape);
			break;
		case CurveArea:
			drawShapeCurveArea((DocumentShapeCurveArea)docShape);
			break;
		case Pie:
			// pie slices are drawn together through drawSeriesPie
			break;
		}
	}
	
	/**
	 * A back image is applied only when a background also exists, because it is written into the
	 * background's own back-image property. Shapes without a background are passed on with a null
	 * fill, and shapes without an outline with a null line.
	 */
	private void drawShapeRectangle(DocumentShapeRectangle docShape) {
		if (this.chartPaint != null) {
			PropBackground propBackground = null;
			PropLine propLine = null;
			
			if (docShape.getBackground() != null) {
				propBackground = styleToBackground(docShape.getBackground());
				if (docShape.getBackImage() != null) {
					makeBackImage(propBackground.getBackImage(), docShape.getBackImage());
				}
			}
			
			if (docShape.getOutterline() != null) {
				propLine = styleToLine(docShape.getOutterline());
			}
			
			// Yields null for any rectangle type other than Rectangle or Elipse, and that null is
			// handed to the painter as is.
			ShapeType shapeType = getShapeRectangleType(docShape.getRectangleType());			
			CRect crect = getRectInPage(docShape.getRect());
			this.chartPaint.drawShape(propBackground, propLine, crect, shapeType);
		}
	}
	
	private void drawShapePolygon(DocumentShapePolygon docShape) {
		if (this.chartPaint != null) {
			PropBackground propBackground = null;
			PropLine propLine = null;
			
			if (docShape.getBackground() != null) {
				propBackground = styleToBackground(docShape.getBackground());
				if (docShape.getBackImage() != null) {
					makeBackImage(propBackground.getBackImage(), docShape.getBackImage());
				}
			}
			
			if (docShape.getOutterline() != null) {
				propLine = styleToLine(docShape.getOutterline());
			}
			
			CRect crect = getRectInPage(docShape.getRect());
			// Besides the shifted bounds, the start angle and slice value are forwarded unchanged
			// from the shape.
			this.chartPaint.drawPolygon(propBackground, propLine, crect, docShape.getStartAngle(), docShape.getSlice());
		}
	}
	
	private void drawShapePath(DocumentShapePath docShape) {
		if (this.chartPaint != null) {
			// Points are shifted into page coordinates before the styles are resolved; the shape's
			// own list is not modified.
			Vector<Point> pointList = pointListInPage(docShape.getPointList());
			
			PropBackground propBackground = null;
			PropLine propLine = null;
			
			if (docShape.getBackground() != null) {
				propBackground = styleToBackground(docShape.getBackground());
				if (docShape.getBackImage() != null) {
					makeBackImage(propBackground.getBackImage(), docShape.getBackImage());
				}
			}
			
			if (docShape.getOutterline() != null) {
				propLine = styleToLine(docShape.getOutterline());
			}
			this.chartPaint.drawPath(propBackground, propLine, pointList);
		}
	}
	
	private void drawShapeLine(DocumentShapeLine docShape) {
		// With no line element there is nothing to draw, since this shape has no fill or outline
		// of its own.
		if (docShape.getLine() != null) {
			DocumentElementLine line = docShape.getLine();
			drawShapeLine(line, docShape.getStart(), docShape.getEnd());
		}
	}
	
	private void drawShapeCurve(DocumentShapeCurve docShape) {
		if (this.chartPaint != null) {
			Vector<Point> pointList = pointListInPage(docShape.getPointList());
			PropLine propLine = null;
			
			if (docShape.getLine() != null) {
				propLine = styleToLine(docShape.getLine());
			}
			
			// Curves pass fixed values here (direct 0, dur 1.0) instead of reading them from the
			// shape, unlike bars.
			int direct = 0;
			double dur = 1.0;
			this.chartPaint.drawCurve(propLine, 
					docShape.getTension(), pointList, direct, dur);
		}
	}
	
	private void drawShapeCurveArea(DocumentShapeCurveArea docShape) {
		if (this.chartPaint != null) {
			// The top and bottom edges are converted separately and each keeps its own tension.
			// The lineTopOnly flag is forwarded alongside the outline.
			Vector<Point> top = pointListInPage(docShape.getTopPointList());
			Vector<Point> bottom = pointListInPage(docShape.getBottomPointList());
			
			PropBackground propBackground = null;
			PropLine propLine = null;
			
			if (docShape.getBackground() != null) {
				propBackground = styleToBackground(docShape.getBackground());
				if (docShape.getBackImage() != null) {
					makeBackImage(propBackground.getBackImage(), docShape.getBackImage());
				}
			}
			
			if (docShape.getOutterline() != null) {
				propLine = styleToLine(docShape.getOutterline());
			}
			
			int direct = 0;
			double dur = 1.0;
			
			this.chartPaint.drawCurveArea(propBackground, 
					propLine, 
					top, 
					docShape.getTopTension(), 
					bottom, 
					docShape.getBottomTension(), 
					docShape.getLineTopOnly(),
					direct,
					dur);
		}
	}
	
	private void drawShapeBar(DocumentShapeBar docShape) {
		if (this.chartPaint != null) {
			SeriesBarShapeStyle shapeBarType = getShapeBarType(docShape.getBarType());
			
			PropBackground propBackground = null;
			PropLine propLine = null;
			
			if (docShape.getBackground() != null) {
				propBackground = styleToBackground(docShape.getBackground());
				if (docShape.getBackImage() != null) {
					makeBackImage(propBackground.getBackImage(), docShape.getBackImage());
				}
			}
			
			if (docShape.getOutterline() != null) {
				propLine = styleToLine(docShape.getOutterline());
			}
			
			CRect crect = getRectInPage(docShape.getRect());
			// Direction and dur come from the shape here. The origin is shifted by calculateOrigin
			// on the axis the direction selects.
			int direct = docShape.getDirect();
			int origin = calculateOrigin(docShape);
			double dur = docShape.getDur();
			this.chartPaint.drawBar(shapeBarType, 
					docShape.getSideLightness(), 
					docShape.getEdgeLightness(), 
					propBackground, 
					propLine, 
					docShape.getDiagonal3D(), 
					docShape.getDimentionAngle3D(), 
					docShape.getEnable3D(), crect, direct, origin, dur);
		}
	}
	
	/**
	 * Shifts the bar's origin by the control offset on the axis the bar grows along. With a
	 * control at left 100 and top 50 and an origin of 30, LeftToRight or RightToLeft give 130, and
	 * TopToBottom or BottomToTop give 80. A direction that none of the four cases matches returns
	 * the origin unshifted.
	 */
	private int calculateOrigin(DocumentShapeBar docShape) {
		switch(RectDirect.valueOf((short)docShape.getDirect())){
		case LeftToRight: 
		case RightToLeft: {
			return controlRect.getLeft() + docShape.getOrigin();
		}		
		case TopToBottom: 
		case BottomToTop: {
			return controlRect.getTop()+ docShape.getOrigin();
		}
		}		
		return docShape.getOrigin();
	}
	
	/**
	 * Maps one-to-one by name; any value without a case falls back to Rectangle.
	 */
	private SeriesBarShapeStyle getShapeBarType(DocumentShapeBarType barType) {
		switch(barType) {
		case Rectangle: 
			return SeriesBarShapeStyle.Rectangle;
		case Pyramid:
			return SeriesBarShapeStyle.Pyramid;
		case InvertedPyramid:
			return SeriesBarShapeStyle.InvertedPyramid;
		case ShapeArrow:
			return SeriesBarShapeStyle.ShapeArrow;
		case Cylinder:
			return SeriesBarShapeStyle.Cylinder;
		}
		
		return SeriesBarShapeStyle.Rectangle;
	}
	
	private void drawShapePoint(DocumentShapePoint docShape) {
		if (this.chartPaint != null) {
			SeriesPointShapeStyle shapePointType = getShapePointType(docShape.getPointType());

			PropBackground propBackground = null;
			PropLine propLine = null;
			
			if (docShape.getBackground() != null) {
				propBackground = styleToBackground(docShape.getBackground());
				if (docShape.getBackImage() != null) {
					makeBackImage(propBackground.getBackImage(), docShape.getBackImage());
				}
			}
			
			if (docShape.getOutterline() != null) {
				propLine = styleToLine(docShape.getOutterline());
			}

			Point point = getPointInPage(docShape.getPoint());
			this.chartPaint.drawPoint(propBackground, propLine, 
					shapePointType, docShape.getSize(), point);
		}
	}
	
	/**
	 * Maps one-to-one by name; any value without a case falls back to Square.
	 */
	private SeriesPointShapeStyle getShapePointType(DocumentShapePointType pointType ){
	    switch(pointType) {
	    case Square: return SeriesPointShapeStyle.Square;
	    case Circle: return SeriesPointShapeStyle.Circle;
	    case Triangle: return SeriesPointShapeStyle.Triangle;
	    case DownTriangle: return SeriesPointShapeStyle.DownTriangle;
	    case LeftTriangle: return SeriesPointShapeStyle.LeftTriangle;
	    case RightTriangle: return SeriesPointShapeStyle.RightTriangle;
	    case Cross: return SeriesPointShapeStyle.Cross;
	    case DiagonalCross: return SeriesPointShapeStyle.DiagonalCross;
	    case Star: return SeriesPointShapeStyle.Star;
	    case Diamond: return SeriesPointShapeStyle.Diamond;
	    }
	    
		return SeriesPointShapeStyle.Square;
	}
	
	/**
	 * Collects the slices of all items in the series into one pie painter, so they are drawn as a
	 * single pie. paint must come before release, and both run once per series.
	 */
	public void drawSeriesPie(DocumentSeries series) {
		if (this.chartPaint != null) {
			IPaintChartPie piePaint = chartPaint.createPie();
			
			for (DocumentSeriesItem item : series.getSeriesItemList()) {
				// Non-pie shapes in an item's list are ignored by addPieSlice, so mixed lists are
				// allowed.
				for (DocumentChartShape shape : item.getShapeList()) {
					addPieSlice(piePaint, shape);
				}
			}
			
			piePaint.paint();
			piePaint.release();
		}
	}
	
	private void addPieSlice(IPaintChartPie piePaint, DocumentChartShape shape) {
		// Only Pie shapes become slices; the cast below depends on this check.
		if (shape.getType() != ChartShapeType.Pie) {
			return;
		}
		
		if (piePaint != null) {
			DocumentShapePie shapePie = (DocumentShapePie)shape;
			PropBackground propBackground = null;
			PropLine propLine = null;
			
			if (shapePie.getBackground() != null) {
				propBackground = styleToBackground(shapePie.getBackground());
				if (shapePie.getBackImage() != null) {
					makeBackImage(propBackground.getBackImage(), shapePie.getBackImage());
				}
			}
			
			if (shapePie.getOutterline() != null) {
				propLine = styleToLine(shapePie.getOutterline());
			}
			
			CRect rect = getRectInPage(shapePie.getRect());
			// Each slice carries its own page rectangle, angles, depth, hole width, side lightness
			// and styles.
			piePaint.addSlice( rect, 
					shapePie.getStartAngle(),
					shapePie.getSweepAngle(),
					shapePie.getDepth(),
					propBackground,
					propLine,
					shapePie.getHoleWidth(),
					shapePie.getSideLightness());
		}
	}
	
	private void drawShapeText(DocumentShapeText docShape) {
		if (this.chartPaint != null) {
			// Background and outline are optional. Font and alignment are always resolved, so
			// every text shape must carry valid font and text-option keys.
			PropBackground propBackground = (docShape.getBackground() != null) ? styleToBackground(docShape.getBackground()) : null;
			PropLine propLine = (docShape.getOutterline() != null) ? styleToLine(docShape.getOutterline()) : null;
			PropFont propFont = styleToFont(docShape);
			PropTextAlignment propTextAlignment = styleToTextAlignment(docShape);
			
			CRect crect = getRectInPage(docShape.getRect());
			
			// Normal ignores angle and axis index. Vertical uses the axis index only. Rotate and
			// Pivot share the same call, which also passes the angle.
			switch(docShape.getTextType()) {
			case Normal: this.chartPaint.drawTextShapeNormal(propBackground, 
					propLine, 
					propFont, 
					propTextAlignment, 
					docShape.getText(), crect);
				break;
			case Vertical: this.chartPaint.drawTextShapeVert(propBackground, 
					propLine, 
					propFont, 
					propTextAlignment, 
					docShape.getText(), crect, AxisIndex.valueOf((short)docShape.getAxisIndex()));
				break;
			case Rotate:
			case Pivot: this.chartPaint.drawTextShapeRotate(propBackground, 
					propLine, 
					propFont, 
					propTextAlignment, 
					docShape.getText(), crect, docShape.getAngle(),
					AxisIndex.valueOf((short)docShape.getAxisIndex()));
				break;
			}
		}
	}
	
	private ShapeType getShapeRectangleType(DocumentShapeRectangleType rectangleType) {
		switch(rectangleType) {
		case Rectangle: return ShapeType.Rectangle;
		case Elipse: return ShapeType.Ellipse;
		}
		return null;
	}
	
	/**
	 * The line style is resolved unconditionally, so callers must pass a non-null line element.
	 * Both end points are shifted into page coordinates.
	 */
	private void drawShapeLine(DocumentElementLine line, Point start, Point end) {
		if (this.chartPaint != null) {
			PropLine propLine = styleToLine(line);
			Point cstart = getPointInPage(start);
			Point cend = getPointInPage(end);
			this.chartPaint.drawLine(propLine, cstart, cend);
		}
	}
	
	/**
	 * Style type, colours and gradient type come from the shared style found by key. Gradient
	 * lightness and alpha come from the per-shape element, so shapes sharing one style can still
	 * differ in those. Each call builds a new PropBackground.
	 */
	private PropBackground styleToBackground(DocumentElementBackground background) {
		StyleBackground styleBackground = getBackgroundStyle(background.getBackgroundStyleKey());
		PropBackground propBackground = new PropBackground();
		propBackground.setBackStyle(styleBackground.getBackStyle());
		propBackground.setBackColor(styleBackground.getBackColor());
		propBackground.setFillStyle(styleBackground.getFillStyle());
		propBackground.setFillColor(styleBackground.getFillColor());
		propBackground.setGradientType(styleBackground.getGradientStyle());
		propBackground.setGradientStartColor(styleBackground.getGradientStartColor());
		propBackground.setGradientEndColor(styleBackground.getGradientEndColor());
		propBackground.setGradientStartLightness(background.getGradientStartLightness());
		propBackground.setGradientEndLightness(background.getGradientEndLightness());
		propBackground.setAlpha(background.getAlpha());
		return propBackground;
	}
	
	/**
	 * Fills the image property of an already-built background in place and marks it visible. The
	 * integer codes for data type and draw method are narrowed to short before enum lookup.
	 */
	private void makeBackImage(IPropBackImage propImage, DocumentElementImage docImage) {
		propImage.setVisible(true);
		propImage.setDataType(ImageDataType.valueOf((short)docImage.getDataType()));
		propImage.setDataPath(docImage.getDataPath());
		propImage.setDataBinary(docImage.getDataBinary());
		propImage.setDrawMethod(ImageDrawMethod.valueOf((short)docImage.getDrawMethod()));
		propImage.setFrameIndex(docImage.getFrameIndex());
	}
	
	/**
	 * Style, width and colour come from the shared line style, while alpha comes from the element,
	 * as with backgrounds.
	 */
	private PropLine styleToLine(DocumentElementLine line) {
		StyleLine styleLine = getLineStyle(line.getLineStyleKey());
		PropLine propLine = new PropLine();
		propLine.setStyle(styleLine.getStyle());
		propLine.setWidth(styleLine.getWidth());
		propLine.setColor(styleLine.getColor());
		propLine.setAlpha(line.getAlpha());
		return propLine;
	}
	
	/**
	 * The font key on the text shape selects a shared font style, and every font attribute is
	 * copied from it.
	 */
	private PropFont styleToFont(DocumentShapeText docShape) {
		StyleFont styleFont = getFontStyle(docShape.getFont());
		PropFont propFont = new PropFont();
		propFont.setName(styleFont.getName());
		propFont.setSize(styleFont.getSize());
		propFont.setBold(styleFont.getBold());
		propFont.setItalic(styleFont.getItalic());
		propFont.setUnderline(styleFont.getUnderline());
		propFont.setStrike(styleFont.getStrike());
		propFont.setColor(styleFont.getColor());
		return propFont;
	}
	
	/**
	 * Alignments move between enum types by their numeric values, so the two enums' codes must
	 * line up. Word wrap and line spacing are copied directly.
	 */
	private PropTextAlignment styleToTextAlignment(DocumentShapeText docShape) {
		StyleTextOption styleTextOption = getTextOptionStyle(docShape.getTextOption());
		PropTextAlignment propTextAlignment = new PropTextAlignment();
		propTextAlignment.setHorizontal(TextHorizontalAlignment.valueOf(styleTextOption.getHorizontalAlignment().getValue()));
		propTextAlignment.setVertical(TextVerticalAlignment.valueOf(styleTextOption.getVerticalAlignment().getValue()));
		propTextAlignment.setWordWrap(styleTextOption.getWordWrap());
		propTextAlignment.setLineSpace(styleTextOption.getLineSpace());
		return propTextAlignment;
	}
	
	/**
	 * CRect keeps the left/top/width/height form, so only the origin moves. With a control at
	 * (100, 50), a rect at left 10, top 20, width 40, height 30 becomes CRect(110, 70, 40, 30).
	 */
	public CRect getRectInPage(Rect rect) {
		return new CRect(controlRect.getLeft() + rect.getLeft(), 
				controlRect.getTop() + rect.getTop(), 
				rect.getWidth(), rect.getHeight());
	}
	
	/**
	 * Rect uses edge form, so right and bottom must be shifted as well. With a control at (100,
	 * 50), edges (10, 20, 50, 50) become (110, 70, 150, 100).
	 */
	public Rect getRectInPageRect(Rect rect) {
		return new Rect(controlRect.getLeft() + rect.getLeft(), 
				controlRect.getTop() + rect.getTop(), 
				controlRect.getLeft() + rect.getRight(), controlRect.getTop() + rect.getBottom());
	}
	
	/**
	 * The offset sum is built as a double from getX/getY and then cast to int, which drops any
	 * fractional part.
	 */
	private Point getPointInPage(Point point){
	    Point retPoint = new Point();
	    retPoint.x = (int)(controlRect.getLeft() + point.getX());
	    retPoint.y = (int)(controlRect.getTop() + point.getY());	    
	    return retPoint;
	}
	
	/**
	 * Returns a new Vector of shifted copies, keeping the source order; the input points stay
	 * untouched.
	 */
	private Vector<Point> pointListInPage(ArrayList<Point> pointList){
	    Vector<Point> retPointList = new Vector<>();;

	    for(Point point : pointList) {
	        Point retPoint = getPointInPage(point);    
	        retPointList.add(retPoint);
	    }
	    
	    return retPointList;
	}

	/**
	 * Resolves a background style key through the style manager; the other lookups below do the
	 * same for their own style kinds.
	 */
	public StyleBackground getBackgroundStyle(int styleKey) {
		return styleManager.forBackground().getStyle(styleKey);
	}
	
	private StyleLine getLineStyle(int styleKey) {
		return styleManager.forLine().getStyle(styleKey);
	}

	private StyleFont getFontStyle(int styleKey) {
		return styleManager.forFont().getStyle(styleKey);
	}
	
	private StyleTextOption getTextOptionStyle(int styleKey) {
		return styleManager.forTextOption().getStyle(styleKey);
	}
	
	private StyleTextMargin getTextMarginStyle(int styleKey) {
		return styleManager.forTextMargin().getStyle(styleKey);
	}
	
	/**
	 * Clips to the whole control. controlRect is used as is, since it already holds the page
	 * offset that conversions add.
	 */
	public void beginClip() {
		if (this.chartPaint != null) {
			this.chartPaint.beginClip(this.controlRect.rectangle());
		}
	}
	
	/**
	 * Takes a control-relative rectangle and shifts it in edge form before clipping.
	 */
	public void beginClip(Rect rect) {
		if (this.chartPaint != null) {
			Rect clipArea = getRectInPageRect(rect);
			this.chartPaint.beginClip(clipArea.rectangle());
		}
	}
	
	/**
	 * Closes the clip opened by either beginClip overload; it does nothing when there is no
	 * painter.
	 */
	public void endClip() {
		if (this.chartPaint != null) {
			this.chartPaint.endClip();
		}
	}

}
