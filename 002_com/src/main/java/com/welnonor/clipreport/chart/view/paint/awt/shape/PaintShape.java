/*
 * Draws chart figures and paths onto a shared ChartGraphics, using background, line and image
 * property objects for fill, outline and picture. Each public draw method follows the same order:
 * it returns early on a null property, sets the property's alpha, sets the brush or pen, draws,
 * then calls revertTransparency so later drawing is not left with that alpha. Combined methods
 * fill first and frame second, so the outline is painted over the fill. Shapes are built as
 * java.awt geometry by createShape and handed to ChartGraphics.
 */
package com.welnonor.clipreport.chart.view.paint.awt.shape;

import com.welnonor.clipreport.base.controls.charts.prop.element.IPropBackImage;
import com.welnonor.clipreport.base.controls.charts.prop.element.IPropBackground;
import com.welnonor.clipreport.base.controls.charts.prop.element.IPropLine;
import com.welnonor.clipreport.base.controls.charts.prop.enums.ImageDataType;
import com.welnonor.clipreport.chart.view.common.type.CRect;
import com.welnonor.clipreport.chart.view.paint.awt.core.ChartGraphics;
import com.welnonor.clipreport.common.enums.ShapeType;

import java.awt.Rectangle;
import java.awt.geom.GeneralPath;
import java.util.Vector;

/**
 * 
 * Figure, background color, picture style settings, drawing paths class
 *
 */

public class PaintShape {

	
	/**
	 * Graphics wrapper that every drawing, clip and alpha call is forwarded to; subclasses can
	 * reach it.
	 */
	protected ChartGraphics paintGraphics;
	
	public PaintShape(ChartGraphics paintGraphics) {
		this.paintGraphics =paintGraphics;
	}
	

	/**
	 * Fill goes first so the frame stays visible on top; either step is skipped on its own when
	 * its property is null.
	 */
	public void drawShape(IPropBackground background,IPropLine line,CRect rect,ShapeType shapeType){
		drawFillShape(background, rect, shapeType);
		drawFrameShape(line, rect, shapeType);
	}
	/**
	 * The background image is drawn before revertTransparency, so it uses the background's alpha
	 * rather than full opacity.
	 */
	public void drawFillShape(IPropBackground background, CRect rect,ShapeType shapeType){
		if(isNull(background)) return;
		setAlpha(background.getAlpha());
		setBrush(background);
		// A round value of 0 makes the RoundRectangle arc 0, so it fills as a plain rectangle
		// here.
		fillShape(shapeType, 0, rect.rectangle());
		drawImage(background.getBackImage(), rect);
		revertTransparency();
	}
	public void drawFrameShape(IPropLine line, CRect rect,ShapeType shapeType){
		if(isNull(line)) return;
		setAlpha(line.getAlpha());
		setPen(line);
		frameShape(shapeType, 0, rect.rectangle());
		revertTransparency();
	}
	
	/**
	 * Nothing is drawn for a null or invisible image; otherwise the image source is chosen by data
	 * type, a file path or raw bytes.
	 */
	public void drawImage(IPropBackImage propImage,CRect rect){
		if(isNull(propImage)) return;
		if(!propImage.getVisible()) return;
		setImageOption(propImage);	
		if(propImage.getDataType()==ImageDataType.Path){
			drawImage(propImage.getDataPath(),rect.rectangle());
		}else{
			drawImage(propImage.getDataBinary(),rect.rectangle());
		}
		
	}
	
	public void drawPath(IPropBackground background,IPropLine line,Vector<java.awt.Point> vtPoint)
	{
		drawFillPath(background, vtPoint);
		drawFramePath(line, vtPoint);
	}
	public void drawFillPath(IPropBackground background,Vector<java.awt.Point> vtPoint){
		if(isNull(background)) return;
		setAlpha(background.getAlpha());
		setBrush(background);		
		fillPath(vtPoint);
		revertTransparency();
	}
	/**
	 * Same as the point-vector fill, except that the GeneralPath is passed along with the points
	 * to ChartGraphics.fillPath.
	 */
	public void drawFillPath(IPropBackground background,GeneralPath path,Vector<java.awt.Point> vtPoint){
		if(isNull(background)) return;
		setAlpha(background.getAlpha());
		setBrush(background);		
		fillPath(path,vtPoint);
		revertTransparency();
	}
	public void drawFramePath(IPropLine line,Vector<java.awt.Point> vtPoint){
		if(isNull(line)) return;
		setAlpha(line.getAlpha());
		setPen(line);
		framePath(vtPoint);
		revertTransparency();
	}
		
	public void drawLine(IPropLine line,java.awt.Point fromPoint,java.awt.Point toPoint)
	{
		if(isNull(line)) return;
		setAlpha(line.getAlpha());
		setPen(line);
		drawLine(fromPoint, toPoint);
		revertTransparency();
	}
		
	protected boolean isNull(IPropBackground background)
	{
		if(background==null) return true;
		return false;
	}
	private boolean isNull(IPropBackImage noImage)
	{
		if(noImage==null) return true;
		return false;
	}
	
	protected boolean isNull(IPropLine line)
	{
		if(line==null) return true;
		return false;
	}
	
	/**
	 * Clipping is forwarded as-is, so each beginClip should be matched by an endClip on the same
	 * ChartGraphics.
	 */
	public void beginClip(Rectangle rectangle){
		paintGraphics.beginClip(rectangle);
	}
	public void endClip(){
		paintGraphics.endClip();
	}
	public void setAlpha(float alpha)
	{
		paintGraphics.setAlpha(alpha);
	}	
	public void revertTransparency()
	{
		paintGraphics.revertTransparency();
	}
	
	protected void setPen(IPropLine line)
	{
		paintGraphics.setPen(line);
	}
	protected void setBrush(IPropBackground background)
	{
		paintGraphics.setBrush(background);
	}
	private void setImageOption(IPropBackImage backimage)
	{
		paintGraphics.setImageOption(backimage);
	}
	private void drawImage(String dataPath, java.awt.Rectangle rect)
	{
		paintGraphics.drawImage(dataPath, rect);
	}
	private void drawImage(byte[] dataBinary, java.awt.Rectangle rect)
	{
		paintGraphics.drawImage(dataBinary, rect);
	}
	
	private void frameShape(ShapeType shapeType,int nRound,java.awt.Rectangle rect){
		java.awt.Shape shape = createShape(shapeType, nRound, rect);
		paintGraphics.drawShape(shape);
	}
	private void fillShape(ShapeType shapeType,int nRound,java.awt.Rectangle rect){

		java.awt.Shape shape = createShape(shapeType, nRound, rect);
		paintGraphics.fillShape(shape ,rect);
	}
	
	private java.awt.Rectangle beginRexpertScale(java.awt.Rectangle rect){
		com.welnonor.clipreport.paint.PainterGraphics g = paintGraphics.paintAWT.getPainterGraphics();
		java.awt.Rectangle result = g.applyScaleRate(rect);
		g.setJAVADefaultScale();
		return result;
	}
	private void endRexpertScale(){
		com.welnonor.clipreport.paint.PainterGraphics g = paintGraphics.paintAWT.getPainterGraphics();
		g.revertRexpertScale();
	}

	private void framePath(Vector<java.awt.Point> vtPoint)
	{
		paintGraphics.drawPolygon(vtPoint);
	}
	private void fillPath(Vector<java.awt.Point> vtPoint)
	{
		paintGraphics.fillPolygon(vtPoint);		
	}
	
	private void drawLine(java.awt.Point fromPoint,java.awt.Point toPoint)
	{
		paintGraphics.drawLine(fromPoint, toPoint);
	}
	
	/**
	 * Returns null for any shape type other than Rectangle, Ellipse and RoundRectangle, and
	 * frameShape and fillShape pass that null on to ChartGraphics.
	 */
	public java.awt.Shape createShape(ShapeType shapeType,int nRound,java.awt.Rectangle rect){
		switch (shapeType) {
		case Rectangle:
			return new java.awt.geom.Rectangle2D.Double(rect.getX(),rect.getY(),rect.getWidth(),rect.getHeight());
		case Ellipse:
			return new java.awt.geom.Ellipse2D.Double(rect.getX(),rect.getY(),rect.getWidth(),rect.getHeight());
		case RoundRectangle:
			// The arc is nRound percent of the shorter side: a 200x100 rectangle with nRound 20
			// gives 100*20/100 = 20.
			int nRoundArc = calculateRoundRadius(nRound,(int)rect.getWidth(),(int)rect.getHeight());
			return new java.awt.geom.RoundRectangle2D.Double(rect.getX(),rect.getY(),rect.getWidth(),rect.getHeight(),nRoundArc,nRoundArc);
		default:
			break;
		}
		return null;
	}
	private int calculateRoundRadius(int nRound,int nWidth,int nHeight){		
		// Multiplication comes before the integer division, so small sizes still round down only
		// once, e.g. min 15 with nRound 10 gives 150/100 = 1.
		return Math.min(nWidth, nHeight) * nRound / 100; 
	}
		
	/**
	 * Fills the GeneralPath using the rectangle, then strokes the same path with the line
	 * property.
	 */
	public void drawPath(IPropBackground background,IPropLine line,GeneralPath path,java.awt.Rectangle rect)
	{
		drawFillPath(background,path, rect);
		drawFramePath(line, path);
	}
	
	public void drawPath(IPropBackground background,IPropLine line,GeneralPath path,Vector<java.awt.Point> vtPoint)
	{
		drawFillPath(background,path, vtPoint);
		drawFramePath(line, path);
	}
	
	public void drawFillPath(IPropBackground background,GeneralPath path,java.awt.Rectangle rect){
		if(isNull(background)) return;
		setAlpha(background.getAlpha());
		setBrush(background);		
		fillPath(path,rect);
		revertTransparency();
	}	
	
	public void drawFramePath(IPropLine line,GeneralPath path){
		if(isNull(line)) return;
		setAlpha(line.getAlpha());
		setPen(line);
		framePath(path);
		revertTransparency();
	}
	
	private void fillPath(GeneralPath path,java.awt.Rectangle rect){	
		paintGraphics.fillPath(path, rect);
	}
	
	private void fillPath(GeneralPath path,Vector<java.awt.Point> vtPoint){
		paintGraphics.fillPath(path,vtPoint);		
	}
	
	private void framePath(GeneralPath path)
	{
		paintGraphics.framePath(path);		
	}
}
