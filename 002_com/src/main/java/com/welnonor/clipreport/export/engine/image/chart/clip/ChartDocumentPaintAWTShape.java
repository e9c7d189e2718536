/*
 * Converts chart shapes stored in a document model into calls on an IPaintChart painter. Shape
 * geometry is stored relative to a control rectangle and is shifted into page coordinates, and
 * integer style keys are resolved through a StyleManager into the painter's property objects. The
 * painter is fixed at construction. init must run before any drawing or clipping, because every
 * translation reads controlRect and every style lookup reads styleManager. drawShape routes each
 * shape to a per-type method that builds the background and outline, translates the geometry and
 * calls the matching painter method. Pie shapes are collected per series through drawSeriesPie
 * instead, and beginClip/endClip bracket drawing with a clip region.
 */
package com.welnonor.clipreport.export.engine.image.chart.clip;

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
	 * Page offset added to every shape coordinate, and the bounds used by beginClip(). It stays
	 * null until init, so drawing before init fails with a NullPointerException at the first
	 * translation.
	 */
	private Rect controlRect;
	/**
	 * Resolves the integer style keys stored on document elements into background, line, font and
	 * text-option style objects; set by init.
	 */
	private StyleManager styleManager;
	
	private IPaintChart chartPaint;
	
	public ChartDocumentPaintAWTShape(IPaintChart chartPaint) {
		this.chartPaint = chartPaint;
	}
	
	/**
	 * Can be called again to reuse this instance for another control; every later translation and
	 * style lookup uses the new values.
	 */
	public void init(StyleManager styleManager, Rect controlRect){
		this.controlRect = controlRect;
		this.styleManager = styleManager;
	}
	
	/**
	 * Shapes reach the painter in list order, one call each; a null list throws a
	 * NullPointerException.
	 */
	public void drawShape(ArrayList<DocumentChartShape> shapeList) {

		for(DocumentChartShape shape : shapeList ) {
			drawShape(shape);
		}
	}
	
	/**
	 * Each cast assumes getType() agrees with the shape's concrete class; a mismatch throws
	 * ClassCastException. Types outside the listed cases are ignored without error.
	 */
	public void drawShape(DocumentChartShape docShape) {
		
		switch (docShape.getType()) {
			case Rectangle : drawShapeRectangle(
					(DocumentShapeRectangle) docShape);
				break;
			case Polygon : drawShapePolygon(
					(DocumentShapePolygon) docShape);
				break;
			case Path : drawShapePath(
					(DocumentShapePath) docShape);
				break;
			case Line : drawShapeLine(
					(DocumentShapeLine) docShape);
				break;
			case Curve : drawShapeCurve(
					(DocumentShapeCurve) docShape);
				break;
			case Bar : drawShapeBar(
					(DocumentShapeBar) docShape);
				break;
			case Point : drawShapePoint(
					(DocumentShapePoint) docShape);
				break;
			case Text : drawShapeText(
					(DocumentShapeText) docShape);
				break;
			case CurveArea : drawShapeCurveArea(
					(DocumentShapeCurveArea) docShape);
				break;
			case Pie : // pie slices are drawn together by drawSeriesPie
				break;
			default :
				break;
		}
	}
	
	/**
	 * Background and outline are both optional and are passed to the painter as null when absent.
	 * A back image is only applied when a background exists, because it is written into that
	 * PropBackground's image object; an image without a background is dropped.
	 */
	private void drawShapeRectangle(DocumentShapeRectangle docShape) {
		
		PropBackground propBackground = null;
		PropLine propLine = null;
		
		if(docShape.getBackground() != null) {
			propBackground = styleToBackground(docShape.getBackground());
			if(docShape.getBackImage() != null){
				// Fills in the IPropBackImage held by the freshly built PropBackground rather than
				// creating a new image property.
				makeBackImage(propBackground.getBackImage(), docShape.getBackImage());
			}
		}
		
		if(docShape.getOutterline() != null) {
			propLine = styleToLine(docShape.getOutterline());
		}
		
		// Resolves to null for any rectangle type other than Rectangle or Elipse, and that null is
		// passed on to the painter.
		ShapeType shapeType = getShapeRectangleType(docShape.getRectangleType());
		
		// Only the top-left corner is shifted; width and height stay the same.
		com.welnonor.clipreport.chart.view.common.type.CRect crect = 
			getRectInPage(docShape.getRect());
		
		chartPaint.drawShape(propBackground, propLine, crect, shapeType);
	}
	
	private void drawShapePolygon(DocumentShapePolygon docShape) {
		
		PropBackground propBackground = null;
		PropLine propLine = null;
		
		if(docShape.getBackground() != null) {
			propBackground = styleToBackground(docShape.getBackground());
			if(docShape.getBackImage() != null){
				makeBackImage(propBackground.getBackImage(), docShape.getBackImage());
			}
		}
		
		if(docShape.getOutterline() != null) {
			propLine = styleToLine(docShape.getOutterline());
		}
		
		com.welnonor.clipreport.chart.view.common.type.CRect crect = 
			getRectInPage(docShape.getRect());
		
		// Start angle and slice are passed through unchanged; only the bounding rectangle is
		// translated.
		chartPaint.drawPolygon(propBackground, propLine, crect, 
				docShape.getStartAngle(), docShape.getSlice());
	}
	
	private void drawShapePath(DocumentShapePath docShape) {
		
		// Every point is shifted by the control's left/top before being handed to the painter.
		Vector<Point> pointList = pointListInPage(docShape.getPointList());
		
		PropBackground propBackground = null;
		PropLine propLine = null;
		
		if(docShape.getBackground() != null) {
			propBackground = styleToBackground(docShape.getBackground());
			if(docShape.getBackImage() != null){
				makeBackImage(propBackground.getBackImage(), docShape.getBackImage());
			}
		}
		
		if(docShape.getOutterline() != null) {
			propLine = styleToLine(docShape.getOutterline());
		}
		
		chartPaint.drawPath(propBackground, propLine, pointList);
	}
	
	private void drawShapeLine(DocumentShapeLine docShape) {
		
		if(docShape.getLine() != null) {
			DocumentElementLine line = docShape.getLine();
			drawShapeLine(line, docShape.getStart(), docShape.getEnd());		
		}
	}
	
	private void drawShapeCurve(DocumentShapeCurve docShape) {

		// Unlike the filled shapes, a curve has only a line style and no background.
		Vector<Point> pointList = pointListInPage(docShape.getPointList());
		
		PropLine propLine = null;
		if(docShape.getLine() != null) {
			propLine = styleToLine(docShape.getLine());
		}
		
		// The same fixed mode 0 and dur 1.0 are sent with every curve, and with every curve area
		// as well.
		int mode = 0;
		double dur = 1.0;
		
		chartPaint.drawCurve(propLine, docShape.getTension(), 
				pointList, mode, dur);
	}
	
	private void drawShapeCurveArea(DocumentShapeCurveArea docShape) {

		// Both edges are translated independently; their point counts are not checked against each
		// other here.
		Vector<Point> topPointList = pointListInPage(docShape.getTopPointList());
		Vector<Point> bottomPointList = pointListInPage(docShape.getBottomPointList());
		
		PropBackground propBackground = null;
		PropLine propLine = null;
		
		if(docShape.getBackground() != null) {
			propBackground = styleToBackground(docShape.getBackground());
			if(docShape.getBackImage() != null){
				makeBackImage(propBackground.getBackImage(), docShape.getBackImage());
			}
		}
		
		if(docShape.getOutterline() != null) {
			propLine = styleToLine(docShape.getOutterline());
		}
		
		int mode = 0;
		double dur = 1.0;
		
		// getLineTopOnly is forwarded as-is, so whether the bottom edge is stroked is left to the
		// painter.
		chartPaint.drawCurveArea(propBackground, propLine, 
				topPointList, docShape.getTopTension(), 
				bottomPointList, docShape.getBottomTension(), 
				docShape.getLineTopOnly(),
				mode, dur);
	}
	
	private void drawShapeBar(DocumentShapeBar docShape) {
		
		// Maps the document bar type to the chart enum, falling back to Rectangle.
		SeriesBarShapeStyle barShape = getShapeBarType(docShape.getBarType());
		
		PropBackground propBackground = null;
		PropLine propLine = null;
		
		if(docShape.getBackground() != null) {
			propBackground = styleToBackground(docShape.getBackground());
			if(docShape.getBackImage() != null){
				makeBackImage(propBackground.getBackImage(), docShape.getBackImage());
			}
		}
		
		if(docShape.getOutterline() != null) {
			propLine = styleToLine(docShape.getOutterline());
		}
		
		com.welnonor.clipreport.chart.view.common.type.CRect crect = 
			getRectInPage(docShape.getRect());
		
		// The raw direction code goes to the painter, while calculateOrigin interprets the same
		// value as a RectDirect.
		int direct = docShape.getDirect();
		int origin = calculateOrigin(docShape);
		// Unlike curves, a bar carries its own dur value instead of the fixed 1.0.
		double dur = docShape.getDur();
		
		chartPaint.drawBar(barShape, docShape.getSideLightness(), docShape.getEdgeLightness(), 
				propBackground, propLine, docShape.getDiagonal3D(), docShape.getDimentionAngle3D(), 
				docShape.getEnable3D(), crect,  
				direct, origin, dur);
	}
	
	/**
	 * The stored origin is relative to the control and is shifted along the bar's axis. Example:
	 * with the control at left 100, top 40 and an origin of 25, LeftToRight gives 125 and
	 * BottomToTop gives 65. Any other RectDirect constant returns 25 unchanged.
	 */
	private int calculateOrigin(DocumentShapeBar docShape) {
		
		RectDirect direct = RectDirect.valueOf((short)docShape.getDirect());
		
		switch(direct) {
		
		case LeftToRight :
		case RightToLeft :
			return controlRect.getLeft() + docShape.getOrigin();
		
		case TopToBottom :
		case BottomToTop :
			return controlRect.getTop() + docShape.getOrigin();
			
		default :
			return docShape.getOrigin();
		}
	}
	
	/**
	 * The switch has no default, so any unlisted constant reaches the Rectangle return. A null
	 * barType throws a NullPointerException from the enum switch.
	 */
	private SeriesBarShapeStyle getShapeBarType(DocumentShapeBarType barType){
		
		switch(barType) {
		
		case Rectangle : return SeriesBarShapeStyle.Rectangle; 
		case Pyramid : return SeriesBarShapeStyle.Pyramid; 
		case InvertedPyramid : return SeriesBarShapeStyle.InvertedPyramid; 
		case ShapeArrow : return SeriesBarShapeStyle.ShapeArrow;
		case Cylinder: return SeriesBarShapeStyle.Cylinder;
		}
		
		return SeriesBarShapeStyle.Rectangle;
	}
	
	private void drawShapePoint(DocumentShapePoint docShape) {
		
		// The point style falls back to Square.
		SeriesPointShapeStyle pointType = getShapePointType(docShape.getPointType());
		
		PropBackground propBackground = null;
		PropLine propLine = null;
		
		if(docShape.getBackground() != null) {
			propBackground = styleToBackground(docShape.getBackground());
			if(docShape.getBackImage() != null){
				makeBackImage(propBackground.getBackImage(), docShape.getBackImage());
			}
		}
		
		if(docShape.getOutterline() != null) {
			propLine = styleToLine(docShape.getOutterline());
		}
		
		// The point is translated, but its size is passed through unscaled.
		Point point = getPointInPage(docShape.getPoint());
		
		chartPaint.drawPoint(propBackground, propLine, 
				pointType, docShape.getSize(), point);
	}
	
	/**
	 * Same mapping pattern as getShapeBarType; constants not listed fall back to Square, and null
	 * throws a NullPointerException.
	 */
	private SeriesPointShapeStyle getShapePointType(DocumentShapePointType pointType) {
		
		switch(pointType) {
		
		case Square : return SeriesPointShapeStyle.Square;
		case Circle : return SeriesPointShapeStyle.Circle;
		case Triangle : return SeriesPointShapeStyle.Triangle; 
		case DownTriangle : return SeriesPointShapeStyle.DownTriangle;
		case LeftTriangle : return SeriesPointShapeStyle.LeftTriangle;
		case RightTriangle : return SeriesPointShapeStyle.RightTriangle;
		case Cross : return SeriesPointShapeStyle.Cross;
		case DiagonalCross : return SeriesPointShapeStyle.DiagonalCross;
		case Star : return SeriesPointShapeStyle.Star;
		case Diamond : return SeriesPointShapeStyle.Diamond;
		}
		return SeriesPointShapeStyle.Square;
	}
	
	/**
	 * Builds one pie painter for the whole series and adds the slices of every item in item order,
	 * skipping non-pie shapes. It then paints all slices in a single pass and releases the pie
	 * painter. paint must come before release and after every slice has been added.
	 */
	public void drawSeriesPie(DocumentSeries series){
		
		IPaintChartPie piePaint = chartPaint.createPie();
		
		for(DocumentSeriesItem item : series.getSeriesItemList()) {

			for(DocumentChartShape shape : item.getShapeList()) {
				addPieSlice(piePaint, shape);
			}
		}
		
		piePaint.paint();
		piePaint.release();
	}
	
	/**
	 * Builds the same optional background, back image and outline as the other shapes, but sends
	 * them to the pie painter as a slice instead of drawing them directly.
	 */
	private void addPieSlice(IPaintChartPie piePaint, DocumentChartShape shape) {
		
		// Lets drawSeriesPie pass every shape of an item without filtering first.
		if(shape.getType() != ChartShapeType.Pie)
			return;
		
		DocumentShapePie shapePie = (DocumentShapePie) shape;
		PropBackground propBackground = null;
		PropLine propLine = null;
		
		if(shapePie.getBackground() != null) {
			propBackground = styleToBackground(shapePie.getBackground());
			if(shapePie.getBackImage() != null){
				makeBackImage(propBackground.getBackImage(), shapePie.getBackImage());
			}
		}
		
		if(shapePie.getOutterline() != null) {
			propLine = styleToLine(shapePie.getOutterline());
		}
		
		com.welnonor.clipreport.chart.view.common.type.CRect rect = 
			getRectInPage(shapePie.getRect());
		
		piePaint.addSlice(rect, 
				shapePie.getStartAngle(), shapePie.getSweepAngle(), 
				shapePie.getDepth(),
				propBackground, propLine, 
				shapePie.getHoleWidth(), shapePie.getSideLightness());
	}
	
	/**
	 * Background and outline are optional, but font and text alignment are always resolved, so
	 * every text shape needs valid font and text-option style keys.
	 */
	private void drawShapeText(DocumentShapeText docShape) {

		PropBackground propBackground = docShape.getBackground() != null ? 
				styleToBackground(docShape.getBackground()) : null;
		
		PropLine propLine = docShape.getOutterline() != null ? 
				styleToLine(docShape.getOutterline()) : null;

		PropFont propFont = styleToFont(docShape);

		PropTextAlignment propTextAlignment = styleToTextAlignment(docShape);

		com.welnonor.clipreport.chart.view.common.type.CRect crect = 
			getRectInPage(docShape.getRect());
		
		// Rotate and Pivot share the same painter call. A text type outside these cases draws
		// nothing because there is no default branch.
		switch(docShape.getTextType()) {
		
		case Normal :
			chartPaint.drawTextShapeNormal(propBackground, propLine, propFont, 
					propTextAlignment, docShape.getText(), crect);
			break;
			
		case Vertical :
			chartPaint.drawTextShapeVert(propBackground, propLine, propFont, 
					propTextAlignment, docShape.getText(), crect, 
					AxisIndex.valueOf((short) docShape.getAxisIndex()));
			break;
			
		case Rotate :
		case Pivot :
			chartPaint.drawTextShapeRotate(propBackground, propLine, propFont,	
					propTextAlignment, docShape.getText(), crect, 
					docShape.getAngle(), AxisIndex.valueOf((short) docShape.getAxisIndex()));
			break;
		}

	}
	
	/**
	 * Returns null, not a default, when the type is neither constant.
	 */
	private ShapeType getShapeRectangleType(DocumentShapeRectangleType rectangleType) {
		
		switch (rectangleType) {
		
		case Rectangle : return ShapeType.Rectangle;
		case Elipse : return ShapeType.Ellipse;
		}
		return null;
	}
	
	/**
	 * Expects a non-null line; the public path reaches here only after
	 * drawShapeLine(DocumentShapeLine) has checked getLine().
	 */
	private void drawShapeLine(DocumentElementLine line, Point start, Point end) {

		PropLine propLine = styleToLine(line);

		Point cstart = getPointInPage(start);
		Point cend = getPointInPage(end);
		
		chartPaint.drawLine(propLine, cstart, cend);
	}
	
	/**
	 * Colours, fill and gradient type come from the shared style entry found by key. Gradient
	 * lightness and alpha come from the element itself, so shapes that share one style can still
	 * differ in those values.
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
	 * Forces the image visible and converts the stored integer codes to enums by narrowing them to
	 * short before valueOf.
	 */
	private void makeBackImage(IPropBackImage propImage,DocumentElementImage docImage){
		
		propImage.setVisible(true);
		propImage.setDataType(ImageDataType.valueOf((short) docImage.getDataType()));
		propImage.setDataPath(docImage.getDataPath());
		propImage.setDataBinary(docImage.getDataBinary());
		propImage.setDrawMethod(ImageDrawMethod.valueOf((short) docImage.getDrawMethod()));
		propImage.setFrameIndex(docImage.getFrameIndex());			
	}

	/**
	 * Style, width and colour come from the shared line style, while alpha is taken per element,
	 * as in styleToBackground.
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
	
	private PropFont styleToFont(DocumentShapeText docShape) {
		
		// The font key is read from getFont() and resolved like the other styles; the style values
		// are copied field by field into a new PropFont.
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
	 * The alignment enums are converted between the style types and the chart types through their
	 * numeric values, so both enums must agree on those codes.
	 */
	private PropTextAlignment styleToTextAlignment(DocumentShapeText docShape) {
		
		StyleTextOption styleTextOption = getTextOptionStyle(docShape.getTextOption());
		
		PropTextAlignment propTextAlignment = new PropTextAlignment();
		
		propTextAlignment.setHorizontal(TextHorizontalAlignment.valueOf(
				styleTextOption.getHorizontalAlignment().getValue()));

		propTextAlignment.setVertical(TextVerticalAlignment.valueOf(
				styleTextOption.getVerticalAlignment().getValue()));

		propTextAlignment.setWordWrap(styleTextOption.getWordWrap());
		
		propTextAlignment.setLineSpace(styleTextOption.getLineSpace());

		return propTextAlignment;
	}
	
	/**
	 * Returns left/top/width/height with only the origin shifted. Example: with the control at
	 * (100, 40), a rect at left 10, top 5, width 60 and height 20 becomes CRect(110, 45, 60, 20).
	 */
	public com.welnonor.clipreport.chart.view.common.type.CRect getRectInPage(Rect rect) {
		
		return new com.welnonor.clipreport.chart.view.common.type.CRect(
				controlRect.getLeft() + rect.getLeft(), 
				controlRect.getTop() + rect.getTop(), 
				rect.getWidth(), 
				rect.getHeight());
	}
	
	/**
	 * Unlike getRectInPage, this shifts all four edges and keeps the Rect form. Example: with the
	 * control at (100, 40), edges (10, 5)-(70, 25) become (110, 45)-(170, 65).
	 */
	public Rect getRectInPageRect(Rect rect) {
		
		return new Rect(controlRect.getLeft() + rect.getLeft(), 
						controlRect.getTop() + rect.getTop(), 
						controlRect.getLeft() + rect.getRight(), 
						controlRect.getTop() + rect.getBottom());
	}
	
	/**
	 * Builds a new Point, so the caller's point is not modified. The double sum is truncated to
	 * int, which keeps integer inputs exact.
	 */
	private Point getPointInPage(Point point) {

		Point retPoint = new Point();
		retPoint.x = (int) (controlRect.getLeft() + point.getX());
		retPoint.y = (int) (controlRect.getTop() + point.getY());
		
		return retPoint;
	}
	
	/**
	 * Returns a new Vector in the same order as the input; an empty list yields an empty Vector.
	 */
	private Vector<Point> pointListInPage(ArrayList<Point> pointList) {

		Vector<Point> retPointList = new Vector<Point>();
		
		for(Point point : pointList) {
			Point retPoint = getPointInPage(point);
			retPointList.add(retPoint);
		}
		
		return retPointList;
	}
	
	/**
	 * Public, unlike the other lookups, so callers outside this class can resolve background
	 * styles by key.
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
	 * Clips to the whole control area; it must be matched by endClip.
	 */
	public void beginClip(){

		chartPaint.beginClip(controlRect.rectangle());
	}
	
	/**
	 * The given rect is relative to the control and is translated to page coordinates before
	 * clipping.
	 */
	public void beginClip(Rect rect){
		
		Rect clipArea = getRectInPageRect(rect);
		
		chartPaint.beginClip(clipArea.rectangle());
	}
	
	/**
	 * Closes the clip region opened by either beginClip overload.
	 */
	public void endClip(){

		chartPaint.endClip();
	}
}
