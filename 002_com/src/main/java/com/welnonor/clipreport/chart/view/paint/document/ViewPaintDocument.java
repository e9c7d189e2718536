/*
 * Records chart drawing calls as document shapes instead of painting pixels, so a chart renderer
 * written against IPaintChart produces a DocumentChart tree. Each draw method builds one shape,
 * converts its geometry and styles through the shared ViewPaintDocumentUtil, and passes it to add.
 * add appends the shape to the document's flat shape list and to whichever shape list is currently
 * selected. The selector methods (panel, panelLabel, legend, frame, seriesGroup, series,
 * seriesItem and their point, mark, wall and axis variants) create parts of the tree on first use
 * and move the cursor fields, so they must run before the draws meant for that part: frame before
 * seriesGroup, a series group before series, and a series before seriesItem. Text measurement goes
 * to two measurers built over the same painter and font generator.
 */
package com.welnonor.clipreport.chart.view.paint.document;

import com.welnonor.clipreport.base.controls.charts.prop.element.IPropBackground;
import com.welnonor.clipreport.base.controls.charts.prop.element.IPropFont;
import com.welnonor.clipreport.base.controls.charts.prop.element.IPropLine;
import com.welnonor.clipreport.base.controls.charts.prop.element.IPropTextAlignment;
import com.welnonor.clipreport.base.controls.charts.prop.enums.SeriesBarShapeStyle;
import com.welnonor.clipreport.base.controls.charts.prop.enums.SeriesPointShapeStyle;
import com.welnonor.clipreport.chart.prop.element.PropLine;
import com.welnonor.clipreport.chart.view.common.type.CPoint;
import com.welnonor.clipreport.chart.view.common.type.CRect;
import com.welnonor.clipreport.chart.view.common.type.CSize;
import com.welnonor.clipreport.chart.view.enums.AxisIndex;
import com.welnonor.clipreport.chart.view.paint.IPaintChart;
import com.welnonor.clipreport.chart.view.paint.IPaintChartPie;
import com.welnonor.clipreport.chart.view.paint.awt.core.ChartGraphics;
import com.welnonor.clipreport.chart.view.paint.awt.text.font.FontGenerate;
import com.welnonor.clipreport.chart.view.paint.awt.text.old.ViewPaintAWTTextMeasure;
import com.welnonor.clipreport.chart.view.paint.awt.text.renew.TextMeasure;
import com.welnonor.clipreport.common.enums.LineStyle;
import com.welnonor.clipreport.common.enums.LineWidth;
import com.welnonor.clipreport.common.enums.ShapeType;
import com.welnonor.clipreport.common.server.manager.FontManager;
import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.control.chart.DocumentChart;
import com.welnonor.clipreport.document.control.chart.DocumentLegend;
import com.welnonor.clipreport.document.control.chart.DocumentPanel;
import com.welnonor.clipreport.document.control.chart.element.DocumentElementBackground;
import com.welnonor.clipreport.document.control.chart.element.DocumentElementImage;
import com.welnonor.clipreport.document.control.chart.element.DocumentElementLine;
import com.welnonor.clipreport.document.control.chart.frame.ChartFrameType;
import com.welnonor.clipreport.document.control.chart.frame.DocumentFrame;
import com.welnonor.clipreport.document.control.chart.frame.DocumentFrameRadarAxis;
import com.welnonor.clipreport.document.control.chart.frame.DocumentFrameXYAxis;
import com.welnonor.clipreport.document.control.chart.series.ChartSeriesType;
import com.welnonor.clipreport.document.control.chart.series.DocumentSeries;
import com.welnonor.clipreport.document.control.chart.series.DocumentSeriesGroup;
import com.welnonor.clipreport.document.control.chart.series.DocumentSeriesItem;
import com.welnonor.clipreport.document.control.chart.shape.ChartShapeTextType;
import com.welnonor.clipreport.document.control.chart.shape.DocumentChartShape;
import com.welnonor.clipreport.document.control.chart.shape.DocumentShapeBar;
import com.welnonor.clipreport.document.control.chart.shape.DocumentShapeBarType;
import com.welnonor.clipreport.document.control.chart.shape.DocumentShapeCurve;
import com.welnonor.clipreport.document.control.chart.shape.DocumentShapeCurveArea;
import com.welnonor.clipreport.document.control.chart.shape.DocumentShapeLine;
import com.welnonor.clipreport.document.control.chart.shape.DocumentShapePath;
import com.welnonor.clipreport.document.control.chart.shape.DocumentShapePoint;
import com.welnonor.clipreport.document.control.chart.shape.DocumentShapePointType;
import com.welnonor.clipreport.document.control.chart.shape.DocumentShapePolygon;
import com.welnonor.clipreport.document.control.chart.shape.DocumentShapeRectangle;
import com.welnonor.clipreport.document.control.chart.shape.DocumentShapeRectangleType;
import com.welnonor.clipreport.document.control.chart.shape.DocumentShapeText;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.paint.PainterAWT;

import java.awt.Point;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.Vector;

/**
 * The cursor fields are not cleared when a parent changes: choosing another frame or series group
 * leaves the current series, item and shape list as they were.
 */
public class ViewPaintDocument implements IPaintChart {

	/* 문서요소의 본체 */
	private ViewPaintDocumentUtil paintUtil;
	/**
	 * The caller's document, filled in place. Every recorded shape lands in its flat shape list,
	 * and its panel, legend and frame list are created when first selected.
	 */
	private DocumentChart document;

	/* confirm 등록될때 들어갈 요소들 */
	private DocumentFrame currentFrame;				 // 현재 Frame
	/**
	 * Set by both series methods and read by seriesItem. It stays null until a series exists, and
	 * until then every seriesItem call does nothing.
	 */
	private DocumentSeries currentSeries;			 // 현재 Series
	/**
	 * Target of series(ChartSeriesType). It must be set by seriesGroup or setCurrentSeriesGroup
	 * first, because series dereferences it without a null check.
	 */
	private DocumentSeriesGroup currentSeriesGroup;  // 시리즈 그룹
	/**
	 * Set by seriesItem(CPoint, CRect) and seriesItem(int). seriesItemPoint and seriesItemMark
	 * read it afterwards to pick the item whose list they select.
	 */
	private DocumentSeriesItem currentSeriesItem;	 // 현재 시리즈 아이템
	// 현재 레이아웃
	private ArrayList<DocumentChartShape> currentShapeList;


	// old version
	private ViewPaintAWTTextMeasure measureText;
	
	// new version
	private TextMeasure measureText2;
	
	/**
	 * The painter is used only to build the ChartGraphics that both text measurers share. The
	 * style manager goes to the helper that turns prop objects into document elements.
	 */
	public ViewPaintDocument(PainterAWT painter, FontManager api, StyleManager style ,DocumentChart document){
		// generate
		ChartGraphics graphics = new ChartGraphics(painter);
		FontGenerate fontGenerator = new FontGenerate(api);
		// class
		paintUtil = new ViewPaintDocumentUtil(style);
		this.document = document;
		measureText = new ViewPaintAWTTextMeasure(graphics, fontGenerator);
		measureText2 = new TextMeasure(graphics, fontGenerator);
	}

	/**
	 *	테스트용
	 *	
	 */
	public void testRect(CRect rect){
		// rect
		this.panel();
		// panel() runs first so that a panel exists. It selects the panel's list only when it
		// creates the panel; otherwise the current list stays as it was.
		DocumentShapeRectangle shape = new DocumentShapeRectangle();
		shape.setRectangleType(DocumentShapeRectangleType.Rectangle);
		shape.setRect(crectToRect(rect));
		// line
		IPropLine baseInfo = new PropLine();
		// The outline uses fixed values instead of chart properties.
		baseInfo.setStyle(LineStyle.Solid);
		baseInfo.setColor(0);
		baseInfo.setWidth(LineWidth.W075);
		baseInfo.setAlpha(255);
		DocumentElementLine line = this.createLine(baseInfo);
		shape.setOutterline(line);
		// confirm
		this.add(shape);
	}
	
	/**
	 * The same shape object goes into both lists, so a later change to it shows in both places.
	 */
	private void add(DocumentChartShape shape){
		// common
		this.document.getShapeList().add(shape);
		// With no list selected, before any selector has run or after reset, the shape goes only
		// into the flat list.
		if(isNotNull(this.currentShapeList)){ this.currentShapeList.add(shape); }
	}
	
	// not null
	private boolean isNotNull(Object o){
		if(null != o){ return true; }
		return false;
	}
	
	// null	
	private boolean isNull(Object o){
		if(null == o){ return true; }
		return false;
	}

	// [CHART] IPaintChart --------------------------------------------------------------------------------
	public void drawShape(IPropBackground backInfo, IPropLine outlineInfo, CRect cr, ShapeType shape) {
		// generate
		DocumentShapeRectangle rectangle = new DocumentShapeRectangle();
		// ShapeType.Ellipse maps to the Elipse rectangle type. Rectangle and every other value map
		// to Rectangle.
		DocumentShapeRectangleType type = this.getShapeRectangleType(shape);
		rectangle.setRectangleType(type);
		rectangle.setRect(this.crectToRect(cr));
		// style
		DocumentElementBackground backgroundStyle = this.createBackground(backInfo);
		DocumentElementLine styleLine = this.createLine(outlineInfo);
		DocumentElementImage image = this.createImage(backInfo);
		rectangle.setBackground(backgroundStyle);
		rectangle.setOutterline(styleLine);
		rectangle.setBackImage(image);
		// confirm
		this.add(rectangle);
	}

	/**
	 * Returns the live document being filled, not a copy.
	 */
	public DocumentChart getDocument() {
		return this.document;
	}

	public void drawPath(IPropBackground backInfo, IPropLine outlineInfo, Vector<Point> vPoint) {
		// generate
		DocumentShapePath path = new DocumentShapePath();
		// Copying into a new ArrayList keeps later edits to the caller's vector out of the shape,
		// but the Point objects themselves are shared. A null vector makes the ArrayList
		// constructor throw NullPointerException.
		path.setPointList(new ArrayList<Point>(vPoint));
		// style
		DocumentElementBackground backgroundStyle = this.createBackground(backInfo);
		DocumentElementLine styleLine = this.createLine(outlineInfo);
		DocumentElementImage image = this.createImage(backInfo);
		path.setBackground(backgroundStyle);
		path.setOutterline(styleLine);
		path.setBackImage(image);
		// confirm
		this.add(path);
	}
	
	public void drawPolygon(IPropBackground propBackground, IPropLine propLine, CRect bounds, int startAngle, int sweepAngle){
		// generate, style
		DocumentShapePolygon polygon = new DocumentShapePolygon();
		// Start and sweep angles are stored unchanged, with the sweep under the name slice. The
		// bounds go through the same rectangle conversion as other shapes.
		polygon.setStartAngle(startAngle);
		polygon.setSlice(sweepAngle);
		polygon.setRect(this.crectToRect(bounds));
		// style
		DocumentElementBackground backgroundStyle = this.createBackground(propBackground);
		DocumentElementLine styleLine = this.createLine(propLine);
		DocumentElementImage image = this.createImage(propBackground);
		polygon.setBackground(backgroundStyle);
		polygon.setOutterline(styleLine);
		polygon.setBackImage(image);
		// confirm
		this.add(polygon);
	}

	public void drawStar(IPropBackground backInfo, IPropLine lineInfo, CRect rect) {
	}

	public void drawBar(SeriesBarShapeStyle type, float sideLightness, float edgeLightness, IPropBackground bg,IPropLine outlineInfo, double base3D, int perspectiveAngle, boolean is3D, CRect cr,
			int direct, int origin, double dur) {
		// document
		DocumentShapeBar shapeBar = new DocumentShapeBar();
		// Any SeriesBarShapeStyle other than the five mapped in getShapeBarType becomes a plain
		// Rectangle bar.
		DocumentShapeBarType barType = this.getShapeBarType(type);
		shapeBar.setBarType(barType);
		shapeBar.setSideLightness(sideLightness);
		shapeBar.setEdgeLightness(edgeLightness);
		// The 3D diagonal and perspective angle are stored whatever is3D holds, and is3D is stored
		// alongside them.
		shapeBar.setDiagonal3D(base3D);
		shapeBar.setDimentionAngle3D(perspectiveAngle);
		shapeBar.setEnable3D(is3D);
		shapeBar.setRect(crectToRect(cr));
		// direct, origin and dur are copied as given, with no range checks.
		shapeBar.setDirect(direct);
		shapeBar.setOrigin(origin);
		shapeBar.setDur(dur);
		// style
		DocumentElementBackground backgroundStyle = this.createBackground(bg);
		DocumentElementLine styleLine = this.createLine(outlineInfo);
		DocumentElementImage image = this.createImage(bg);
		shapeBar.setBackground(backgroundStyle);
		shapeBar.setOutterline(styleLine);
		shapeBar.setBackImage(image);
		// confirm
		this.add(shapeBar);
	}

	public IPaintChartPie createPie() {
		// Each call returns a new pie painter that holds this instance and the same style helper.
		return new ViewPaintDocumentPie(this, this.paintUtil);
	}

	public void drawLine(IPropLine propLine, Point start, Point end) {
		// shape
		DocumentShapeLine shapeLine = new DocumentShapeLine();
		// style
		DocumentElementLine styleLine = this.createLine(propLine);
		shapeLine.setLine(styleLine);
		// The points are copied with new Point, so moving the caller's points afterwards leaves
		// the stored line unchanged.
		shapeLine.setStart(new Point(start));
		shapeLine.setEnd(new Point(end));
		// confirm
		this.add(shapeLine);
	}

	public void drawCurve(IPropLine outlineInfo, float tensionRatio, Vector<Point> vPoint, int delayPoint, double delayPerCent) {
		// generate
		DocumentShapeCurve shapeCurve = new DocumentShapeCurve();
		// style
		DocumentElementLine styleLine = this.createLine(outlineInfo);
		shapeCurve.setLine(styleLine);
		// The tension ratio is stored as given, and the point list is copied the same way as in
		// drawPath.
		shapeCurve.setTension(tensionRatio);
		shapeCurve.setPointList(new ArrayList<Point>(vPoint));
		// confirm
		this.add(shapeCurve);
	}

	public void drawCurveArea(IPropBackground bg, IPropLine outlineInfo, Vector<Point> top, float topTension, Vector<Point> bottom, float bottomTension,
			boolean lineTopOnly, int delayPoint, double delayPerCent) {
		// generate
		DocumentShapeCurveArea shapeArea = new DocumentShapeCurveArea();
		// The top and bottom outlines each keep their own copied point list and tension, and
		// lineTopOnly is stored with them.
		shapeArea.setTopPointList(new ArrayList<Point>(top));
		shapeArea.setTopTension(topTension);
		shapeArea.setBottomPointList(new ArrayList<Point>(bottom));
		shapeArea.setBottomTension(bottomTension);
		shapeArea.setLineTopOnly(lineTopOnly);
		// style
		DocumentElementBackground backgroundStyle = this.createBackground(bg);
		DocumentElementLine styleLine = this.createLine(outlineInfo);
		DocumentElementImage image = this.createImage(bg);
		shapeArea.setBackground(backgroundStyle);
		shapeArea.setOutterline(styleLine);
		shapeArea.setBackImage(image);
		// confirm
		this.add(shapeArea);
	}

	public void drawPoint(IPropBackground bp, IPropLine bl, SeriesPointShapeStyle type, int pointSize, Point p) {
		// generate
		DocumentShapePoint shapePoint = new DocumentShapePoint();
		// Styles are mapped by name. An unmapped style falls back to Square, and a null style
		// makes the switch throw NullPointerException.
		DocumentShapePointType pointType = this.getShapePointType(type);
		shapePoint.setPointType(pointType);
		shapePoint.setSize(pointSize);
		// The point is copied, so the shape does not follow later changes to p.
		shapePoint.setPoint(new Point(p));
		// style
		DocumentElementBackground background = this.createBackground(bp);
		DocumentElementLine styleLine = this.createLine(bl);
		DocumentElementImage image = this.createImage(bp);
		shapePoint.setBackground(background);
		shapePoint.setOutterline(styleLine);
		shapePoint.setBackImage(image);
		// confirm
		this.add(shapePoint);
	}

	// util
	private DocumentShapePointType getShapePointType(SeriesPointShapeStyle type){
		switch(type){
		case Square: return DocumentShapePointType.Square;
		case Circle: return DocumentShapePointType.Circle;
		case Triangle: return DocumentShapePointType.Triangle;
		case DownTriangle: return DocumentShapePointType.DownTriangle;
		case LeftTriangle: return DocumentShapePointType.LeftTriangle;
		case RightTriangle: return DocumentShapePointType.RightTriangle;
		case Cross: return DocumentShapePointType.Cross;
		case DiagonalCross: return DocumentShapePointType.DiagonalCross;
		case Star: return DocumentShapePointType.Star;
		case Diamond: return DocumentShapePointType.Diamond;
		default: return DocumentShapePointType.Square;
		}
	}
	
	public void drawTextShapeNormal(IPropBackground back, IPropLine line, IPropFont font, IPropTextAlignment pa, String text, CRect cr) {
		// generate
		DocumentShapeText shape = this.createText(font, pa, text);
		// createText has already set the font key, alignment and text; only the geometry and the
		// Normal type are set here.
		shape.setRect(this.crectToRect(cr));
		shape.setTextType(ChartShapeTextType.Normal);
		// style
		DocumentElementBackground backgroundStyle = this.createBackground(back);
		DocumentElementLine lineStyle = this.createLine(line);
		DocumentElementImage image = this.createImage(back);
		shape.setBackground(backgroundStyle);
		shape.setOutterline(lineStyle);
		shape.setBackImage(image);
		// confirm
		this.add(shape);
	}

	public void drawTextShapeVert(IPropBackground back, IPropLine line, IPropFont font, IPropTextAlignment pa, String text, CRect cr, AxisIndex type) {
		// generate
		DocumentShapeText shape = this.createText(font, pa, text);
		shape.setRect(this.crectToRect(cr));
		// Vertical and rotated text store the axis index as type.getValue(). A null type throws
		// NullPointerException here.
		shape.setAxisIndex(type.getValue());
		shape.setTextType(ChartShapeTextType.Vertical);
		// property
		DocumentElementBackground backgroundStyle = this.createBackground(back);
		DocumentElementLine styleLine = this.createLine(line);
		DocumentElementImage image = this.createImage(back);
		shape.setBackground(backgroundStyle);
		shape.setOutterline(styleLine);
		shape.setBackImage(image);
		// confirm
		this.add(shape);
	}

	public void drawTextShapeRotate(IPropBackground back, IPropLine line, IPropFont font, IPropTextAlignment pa, String text, CRect cr, double angle, AxisIndex type) {
		// generate
		DocumentShapeText shape = this.createText(font, pa, text);
		shape.setRect(this.crectToRect(cr));
		// The angle is stored as given, with no normalisation into a range.
		shape.setAngle(angle);
		shape.setAxisIndex(type.getValue());
		shape.setTextType(ChartShapeTextType.Rotate);
		// property
		DocumentElementBackground backgroundStyle = this.createBackground(back);
		DocumentElementLine styleLine = this.createLine(line);
		DocumentElementImage image = this.createImage(back);
		shape.setBackground(backgroundStyle);
		shape.setOutterline(styleLine);
		shape.setBackImage(image);
		// confirm
		this.add(shape);
	}

	// util
	// CRect -> Rect
	private Rect crectToRect(CRect cr){
		// Geometry goes through the helper, so every shape uses the same CRect-to-Rect rule.
		return this.paintUtil.crectToRect(cr);
	}
	
	// CPoint -> Point
	private Point cpointToPoint(CPoint cp){
		return this.paintUtil.cpointToPoint(cp);
	}
	
	// Background
	private DocumentElementBackground createBackground(IPropBackground propBack){
		// Returns null when propBack is null; otherwise the helper converts it.
		DocumentElementBackground background = null;
		if(null != propBack){
			background = this.paintUtil.createBackground(propBack);
		}
		return background;
	}
	
	// Background Image
	private DocumentElementImage createImage(IPropBackground propBack){
		DocumentElementImage image = null;
		if(null != propBack){
			// The image is built only when a background exists and has a back image. If either is
			// missing, the result is null.
			if(null != propBack.getBackImage()){
				image = this.paintUtil.createImage(propBack.getBackImage());
			}
		}
		return image;
	}
	
	// Line
	private DocumentElementLine createLine(IPropLine propLine){
		DocumentElementLine line = null;
		if(null != propLine){
			line = this.paintUtil.createLine(propLine);
		}
		return line;
	}
	
	// Text
	private DocumentShapeText createText(IPropFont propFont, IPropTextAlignment propTextAlignment, String text){
		// The font and alignment are passed to the helper before the text is set. new String(text)
		// throws NullPointerException for null text, so callers must pass a string, even an empty
		// one.
		DocumentShapeText textShape = new DocumentShapeText();
		// text info
		this.paintUtil.addNewFontStyleKey(textShape, propFont);
		this.paintUtil.addNewTextAlignment(textShape, propTextAlignment);
		// text
		textShape.setText(new String(text));
		return textShape;
	}

	// Rectangle Type
	private DocumentShapeRectangleType getShapeRectangleType(ShapeType shapeType){
		switch(shapeType){
		case Rectangle: return DocumentShapeRectangleType.Rectangle;
		case Ellipse: return DocumentShapeRectangleType.Elipse;
		default: return DocumentShapeRectangleType.Rectangle;
		}
	}
	
	// Bar Type
	private DocumentShapeBarType getShapeBarType(SeriesBarShapeStyle barShape){
		switch(barShape){
		case Rectangle: return DocumentShapeBarType.Rectangle;
		case Pyramid: return DocumentShapeBarType.Pyramid;
		case InvertedPyramid: return DocumentShapeBarType.InvertedPyramid;
		case ShapeArrow: return DocumentShapeBarType.ShapeArrow;
		case Cylinder: return DocumentShapeBarType.Cylinder;
		default: return DocumentShapeBarType.Rectangle;
		}
	}
	
	// --------------------------------------------------------------------------------

	public CSize measureTextNormal(IPropFont font, IPropTextAlignment tAlign, String text) {
		// Uses the newer measurer and passes only the font and text, so the alignment argument
		// does not affect the size.
		return this.measureText2.normal(font, text);
	}

	public CSize measureTextVert(IPropFont font, IPropTextAlignment tAlign, String text) {
		// Vertical text is the only case measured by the older measurer.
		return this.measureText.vert(font, text);
	}

	public CSize measureTextRotate(IPropFont font, IPropTextAlignment tAlign, String text,	double angle) {
		// Uses the same normal measurement as measureTextNormal, with the font and text only.
		return this.measureText2.normal(font, text);
	}

	// 추가
	public void beginClip(Rectangle r) {}
	/**
	 * Clip and transparency calls change nothing here, and those settings are not recorded in the
	 * document.
	 */
	public void endClip() {}
	public void setAlpha(float alpha) {}
	public void revertTransparency() {}

	
	// root 설정 ------------------------------------------------------------------------------
	public void panel() {
		// null
		if(this.isNull(this.document.getPanel())){
			// The panel is created only once. Only this creating branch selects the panel's shape
			// list, so later panel() calls keep whatever list is current.
			DocumentPanel panel = new DocumentPanel();
			this.document.setPanel(panel);
			ArrayList<DocumentChartShape> shapeList = new ArrayList<DocumentChartShape>();
			panel.setShapePanel(shapeList);
			this.setCurrentShape(shapeList);
		}
	}
	
	public void panelLabel() {
		// panel
		this.panel();
		// null
		if(this.isNull(this.document.getPanel().getLabelList())){
			// The label list is created on first use, and unlike panel() it is selected on every
			// call.
			ArrayList<DocumentChartShape> shapeList = new ArrayList<DocumentChartShape>();
			this.document.getPanel().setLabelList(shapeList);
		}
		// set
		this.setCurrentShape(this.document.getPanel().getLabelList());
	}
	
	public void legend() {
		// null
		if(this.isNull(this.document.getLegend())){
			// The legend is created with an empty shape list the first time. Later calls reuse it
			// and select its list each time.
			DocumentLegend legend = new DocumentLegend();
			this.document.setLegend(legend);
			ArrayList<DocumentChartShape> shapeList = new ArrayList<DocumentChartShape>();
			legend.setShapeList(shapeList);
		}
		// set
		this.setCurrentShape(this.document.getLegend().getShapeList());
	}
	
	public void frame(ChartFrameType frameType, boolean isVertical) {
		// null frameList
		if(this.isNull(this.document.getFrameList())){
			// The frame list is created lazily. Every call then appends a new frame, so calling
			// frame twice with the same type yields two frames.
			ArrayList<DocumentFrame> frame = new ArrayList<DocumentFrame>();
			this.document.setFrameList(frame);
		}
		// frame
		DocumentFrame frame = new DocumentFrame();
		frame.setType(frameType);
		this.document.getFrameList().add(frame);
		// The new frame becomes current for seriesGroup and for the XY wall and axis selectors.
		this.setCurrentFrame(frame);
		// type
		switch(frameType){
		// XYAxis and Pie leave the current shape list unchanged; only Radar selects a new list.
		case XYAxis: frameXYAxis(frame, isVertical); break;
		case Pie: framePie(frame); break;
		case Radar: frameRadar(frame); break;
		default: break;
		}
	}
	
	// xyAxis
	private void frameXYAxis(DocumentFrame frame, boolean isVertical){
		// null
		if(this.isNull(frame.getXyAxis())){
			// The vertical flag is fixed when the XY axis is created. A frame that already has an
			// XY axis keeps its old flag.
			DocumentFrameXYAxis xyAxis = new DocumentFrameXYAxis();
			xyAxis.setVertical(isVertical);
			frame.setXyAxis(xyAxis);
		}
	}
	
	// pie
	private void framePie(DocumentFrame frame){
	}
	
	// radar
	private void frameRadar(DocumentFrame frame){
		// null
		if(this.isNull(frame.getRadarAxis())){
			// The radar axis gets its own shape list, and that list is selected so the draws that
			// follow go to the radar axis.
			DocumentFrameRadarAxis radarAxis = new DocumentFrameRadarAxis();
			frame.setRadarAxis(radarAxis);
			ArrayList<DocumentChartShape> shapeList = new ArrayList<DocumentChartShape>();
			radarAxis.setShapeList(shapeList);
		}
		// set
		this.setCurrentShape(frame.getRadarAxis().getShapeList());
	}
	
	// Series Group
	public void seriesGroup(CRect frontSpace, CRect backSpace) {
		// not initialize proc
		DocumentFrame frame = this.getCurrentFrame();
		// frame() must have run first; otherwise the current frame is null and this line throws
		// NullPointerException.
		if(this.isNull(frame.getSeriesGroupList())){
			frame.setSeriesGroupList(new ArrayList<DocumentSeriesGroup>());
		}
		// new Series Group
		DocumentSeriesGroup seriesGroup = new DocumentSeriesGroup();
		// The new group starts with an empty series list and becomes current. The current series,
		// item and shape list are left as they were.
		seriesGroup.setSeriesList(new ArrayList<DocumentSeries>());
		seriesGroup.setFrontSpace(this.crectToRect(frontSpace));
		seriesGroup.setBackSpace(this.crectToRect(backSpace));
		// frame add
		frame.getSeriesGroupList().add(seriesGroup);
		// set
		this.setCurrentSeriesGroup(seriesGroup);
	}
	
	/**
	 * Reselects an existing group by its position in the current frame's group list.
	 */
	public void seriesGroup(int ptIndex){
		// not initialize proc
		DocumentFrame frame = this.getCurrentFrame();
		// If the frame has no group list, the method returns without change. Unlike series(int),
		// the index is not range checked, so an index outside the list throws from get.
		if(this.isNull(frame.getSeriesGroupList())){
			return;
		}
		// series
		DocumentSeriesGroup seriesGroup = frame.getSeriesGroupList().get(ptIndex);
		// set
		this.setCurrentSeriesGroup(seriesGroup);
	}
	
	// Series
	public void series(ChartSeriesType seriesType) {
		// new Series
		DocumentSeries series = new DocumentSeries();
		series.setType(seriesType);
		series.setSeriesItemList(new ArrayList<DocumentSeriesItem>());
		// Needs a current series group. The new series gets an empty item list, is appended to
		// that group and becomes current.
		this.getCurrentSeriesGroup().getSeriesList().add(series);
		// set
		this.setCurrentSeries(series);
	}
	private DocumentSeries getCurrentSeries(){
		return this.currentSeries;
	}
	private void setCurrentSeries(DocumentSeries currentSeries){
		this.currentSeries = currentSeries;
	}
	
	/**
	 * A group with no series list, or an index past the end, returns silently and keeps the
	 * previous series. A current series group is still required.
	 */
	public void series(int index) {
		// null예외처리
		if(this.isNull(this.getCurrentSeriesGroup().getSeriesList())){ return; }
		// size over
		if(this.getCurrentSeriesGroup().getSeriesList().size() <= index){ return; }
		// series
		DocumentSeries series = this.getCurrentSeriesGroup().getSeriesList().get(index);
		// set
		this.setCurrentSeries(series);
	}
	
	// seriesItem
	public void seriesItem() {
		// Creates an item with no position or rect; the helper decides what a null CPoint and
		// CRect convert to.
		seriesItem(null, null);
	}
	
	public void seriesItem(CPoint cpt2d, CRect cpt2dPlain) {
		DocumentSeries series = getCurrentSeries();
		// Without a current series, nothing is created and the current item and shape list stay
		// unchanged.
		if(this.isNull(series)){ return; }
		// generate
		DocumentSeriesItem seriesItem = new DocumentSeriesItem();
		ArrayList<DocumentChartShape> shapeList = new ArrayList<DocumentChartShape>();
		seriesItem.setPoint(this.cpointToPoint(cpt2d));
		seriesItem.setRect(this.crectToRect(cpt2dPlain));
		seriesItem.setShapeList(shapeList);
		// series add
		series.getSeriesItemList().add(seriesItem);
		// set
		this.setCurrentSeriesItem(seriesItem);
		// The new item's own shape list becomes current, so the draws that follow are recorded
		// under this item.
		this.setCurrentShape(shapeList);
	}

	public void seriesItem(int index) {
		// series
		DocumentSeries series = getCurrentSeries();
		// null
		if(this.isNull(series)){ return; }
		// A null series, a null item list or an index past the end all return silently, leaving
		// the current item and shape list as before.
		if(this.isNull(series.getSeriesItemList())){ return; }
		// size over
		if(series.getSeriesItemList().size() <= index){ return; }
		// item
		DocumentSeriesItem seriesItem = series.getSeriesItemList().get(index);
		// set
		this.setCurrentSeriesItem(seriesItem);
		// Selecting an item also selects its main shape list. seriesItemPoint and seriesItemMark
		// then switch to the item's point or mark list.
		this.setCurrentShape(seriesItem.getShapeList());
	}
	
	public void seriesItemPoint(int index) {
		// series Item
		this.seriesItem(index);
		// series Item
		DocumentSeriesItem seriesItem = this.getCurrentSeriesItem();
		// If seriesItem(index) returned early, this is the item that was current before. If that
		// is null, nothing changes.
		if(this.isNull(seriesItem)){ return; }
		// point
		if(this.isNull(seriesItem.getPointList())){
			ArrayList<DocumentChartShape> pointList = new ArrayList<DocumentChartShape>();
			// The point list is created on first use and reused afterwards.
			seriesItem.setPointList(pointList);
		}
		// set
		this.setCurrentShape(seriesItem.getPointList());
	}

	public void seriesItemMark(int index) {
		// series Item
		this.seriesItem(index);
		// series Item
		DocumentSeriesItem seriesItem = this.getCurrentSeriesItem();
		if(this.isNull(seriesItem)){ return; }
		// mark
		if(this.isNull(seriesItem.getMarkList())){
			// The mark list is built lazily in the same way as the point list in seriesItemPoint.
			ArrayList<DocumentChartShape> markList = new ArrayList<DocumentChartShape>();
			seriesItem.setMarkList(markList);
		}
		// set
		this.setCurrentShape(seriesItem.getMarkList());
	}
	
	public DocumentSeriesItem getCurrentSeriesItem(){
		return this.currentSeriesItem;
	}
	
	/**
	 * Sets the item without touching the current shape list, unlike seriesItem(int).
	 */
	public void setCurrentSeriesItem(DocumentSeriesItem item){
		this.currentSeriesItem = item;
	}
	
	// shapeInfo
	public ArrayList<DocumentChartShape> getCurrentShapeList(){
		// Returns the live selected list, or null when none is selected. Adding to this list
		// directly skips the document's flat list.
		return this.currentShapeList;
	}
	
	private void setCurrentShape(ArrayList<DocumentChartShape> currentShape){
		this.currentShapeList = currentShape;
	}
	
	/**
	 * Null until frame() has been called. seriesGroup and the XY selectors dereference it without
	 * a check.
	 */
	private DocumentFrame getCurrentFrame(){
		return this.currentFrame;
	}
	
	private void setCurrentFrame(DocumentFrame currentFrame){
		this.currentFrame = currentFrame;
	}
	
	public DocumentSeriesGroup getCurrentSeriesGroup() {
		return currentSeriesGroup;
	}

	/**
	 * Public, so callers can point series(ChartSeriesType) at any group directly.
	 */
	public void setCurrentSeriesGroup(DocumentSeriesGroup currentSeriesGroup) {
		this.currentSeriesGroup = currentSeriesGroup;
	}
	
	// Reset
	public void reset(){
		// Clears only the shape-list selection. The frame, series group, series and item stay
		// current, and later draws go only to the flat list until a selector runs.
		this.currentShapeList = null;
	}
	
	// xyAxis - wall
	public void frameXYAxisWall() {
		// frame
		DocumentFrame frame = this.getCurrentFrame();
		// Needs a current frame. A frame with no XY axis returns at once and keeps the current
		// list.
		if(this.isNull(frame.getXyAxis())){ return; }
		// shapeList
		if(this.isNull(frame.getXyAxis().getShapeListWall())){
			ArrayList<DocumentChartShape> shapeList = new ArrayList<DocumentChartShape>();
			frame.getXyAxis().setShapeListWall(shapeList);
		}
		// The wall list is created once and selected on every call.
		this.setCurrentShape(frame.getXyAxis().getShapeListWall());
	}
	
	// xyAxis - Axis
	public void frameXYAxisAxis() {
		// frame
		DocumentFrame frame = this.getCurrentFrame();
		// Works like frameXYAxisWall but creates and selects the axis shape list.
		if(this.isNull(frame.getXyAxis())){ return; }
		// shapeList
		if(this.isNull(frame.getXyAxis().getShapeListAxis())){
			ArrayList<DocumentChartShape> shapeList = new ArrayList<DocumentChartShape>();
			frame.getXyAxis().setShapeListAxis(shapeList);
		}
		this.setCurrentShape(frame.getXyAxis().getShapeListAxis());
	}

}
