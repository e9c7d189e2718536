/*
 * Turns a chart shape into an SVG element that grows into place through SMIL animate children.
 * drawShape and fillShape hand the shape to PaintSVGShapeUtil, which adds the element to the
 * document and returns it. createAnimateDirection then picks a builder by RectDirect. The builder
 * reads the element's final position and size, collapses it to zero length at origin, and returns
 * two animate elements that run it back to those values. The element must carry numeric x, y,
 * width and height attributes, because they are parsed directly.
 */
package com.welnonor.clipreport.export.engine.image.chart.clip.svg;

import com.welnonor.clipreport.chart.view.paint.awt.tool.RectDirect;
import com.welnonor.org.apache.batik.svggen.SVGSyntax;

import java.awt.Rectangle;
import java.awt.Shape;
import java.util.ArrayList;

import org.w3c.dom.Element;

/**
 * Keeps one PaintSVGShapeUtil, so animate elements come from the same DOM factory and number
 * formatting as the shape they animate.
 */
public class PaintSVGShapeAnimateSMIL implements SVGSyntax{
	private PaintSVGShapeUtil svgUtil;
	public PaintSVGShapeAnimateSMIL(PaintSVGShapeUtil svgShapeUtil) {
		svgUtil = svgShapeUtil;
	}
	
	/**
	 * dur is an SVG clock value such as "1.5s". origin is the coordinate the growth starts from,
	 * in the same units as the element's x or y.
	 */
	public void drawShape(Shape shape, Rectangle  rectangle, RectDirect direct, int origin, String dur){
		final Element svgShape = svgUtil.drawReturn(shape);
		createAnimateWithAppend(svgShape, direct, origin, dur);
	}	
	
	public void fillShape(Shape shape, Rectangle rectangle, RectDirect direct, int origin, String dur){
		final Element svgShape = svgUtil.fillReturn(shape);
		createAnimateWithAppend(svgShape, direct, origin, dur);
	}	
	
	/**
	 * The animate elements become children, so each one targets its parent shape, and both start
	 * at 0s and run in parallel.
	 */
	private void createAnimateWithAppend(Element svgShape, RectDirect direct, int origin, String dur){
		ArrayList<Element> animateArray = createAnimateDirection(svgShape, direct, origin, dur);
		for(Element animate : animateArray){
			svgShape.appendChild(animate);
		}
	}
	
	private ArrayList<Element> createAnimateDirection(Element svgShape, RectDirect direct, int origin, String dur){
		switch(direct){
		case LeftToRight:
			return makeAnimateLeftToRight(svgShape, origin, dur);
		case TopToBottom:
			return makeAnimateTopToBottom(svgShape, origin, dur);
		case RightToLeft:
			return makeAnimateRightToLeft(svgShape, origin, dur);
		case BottomToTop:
			return makeAnimateBottomToTop(svgShape, origin, dur);
		default:
			return null;
		}
	}
	
	/**
	 * The old width and x are read before they are overwritten; otherwise the animation would end
	 * at the collapsed values. Example: x=40, width=100 and origin=10 give a start of x=10,
	 * width=0, then width animates 0 to 100 and x animates 10 to 40.
	 */
	private ArrayList<Element> makeAnimateLeftToRight(Element svgShape, int origin, String dur){
		double width = getShapeWidth(svgShape);
		double left = getShapeX(svgShape);
		setShapeX(svgShape, origin);
		setShapeWidth(svgShape, 0);
		
		ArrayList<Element> animateArray = new ArrayList<Element>();
		animateArray.add(createAnimateTag("width", 0, width, dur));
		animateArray.add(createAnimateTag("x", origin, left, dur));
		return animateArray;
	}
	
	/**
	 * Builds the same pair as the left-to-right case: width runs from 0 and x runs from origin to
	 * the stored values.
	 */
	private ArrayList<Element> makeAnimateRightToLeft(Element svgShape, int origin, String dur){
		double width = getShapeWidth(svgShape);
		double left = getShapeX(svgShape);
		setShapeX(svgShape, origin);
		setShapeWidth(svgShape, 0);
		
		ArrayList<Element> animateArray = new ArrayList<Element>();
		animateArray.add(createAnimateTag("width", 0, width, dur));
		animateArray.add(createAnimateTag("x", origin, left, dur));
		return animateArray;
	}
	
	/**
	 * Vertical form of the same setup. Example: y=20, height=80 and origin=100 animate y from 100
	 * to 20 and height from 0 to 80, so the bottom edge stays at 100 while the bar grows up.
	 */
	private ArrayList<Element> makeAnimateTopToBottom(Element svgShape, int origin, String dur){
		double height = getShapeHeight(svgShape);
		double top = getShapeY(svgShape);
		setShapeY(svgShape, origin);
		setShapeHeight(svgShape, 0);
		
		ArrayList<Element> animateArray = new ArrayList<Element>();
		animateArray.add(createAnimateTag("height", 0, height, dur));
		animateArray.add(createAnimateTag("y", origin, top, dur));
		return animateArray;
	}
	
	/**
	 * Builds the same attribute pair as the top-to-bottom case.
	 */
	private ArrayList<Element> makeAnimateBottomToTop(Element svgShape, int origin, String dur){
		double height = getShapeHeight(svgShape);
		double top = getShapeY(svgShape);
		setShapeY(svgShape, origin);
		setShapeHeight(svgShape, 0);
		
		ArrayList<Element> animateArray = new ArrayList<Element>();
		animateArray.add(createAnimateTag("height", 0, height, dur));
		animateArray.add(createAnimateTag("y", origin, top, dur));
		return animateArray;
	}
	
	/**
	 * attributeType XML targets the element attribute rather than a CSS property. fill freeze
	 * holds the "to" value after dur ends, instead of snapping back to the collapsed start.
	 */
	private Element createAnimateTag(String attributeName, double attributeFrom, double attributeTo, String dur){
		Element svgAnimate = svgUtil.createElementNS("http://www.w3.org/2000/svg", "animate");
		svgAnimate.setAttributeNS(null, "attributeName", attributeName);
		svgAnimate.setAttributeNS(null, "attributeType", "XML");
		svgAnimate.setAttributeNS(null, "from", svgUtil.doubleString(attributeFrom));
		svgAnimate.setAttributeNS(null, "to", svgUtil.doubleString(attributeTo));
		svgAnimate.setAttributeNS(null, "begin", "0s");
		svgAnimate.setAttributeNS(null, "dur", dur);
		svgAnimate.setAttributeNS(null, "fill", "freeze");
		
		return svgAnimate;
	}
	
	/**
	 * The attribute text is parsed as is; a missing or non-numeric value makes parseDouble throw
	 * NumberFormatException.
	 */
	double getShapeX(Element svgShape) {
		return Double.parseDouble(svgShape.getAttribute("x"));
	}
	
	double getShapeY(Element svgShape) {
		return Double.parseDouble(svgShape.getAttribute("y"));
	}
	
	double getShapeWidth(Element svgShape) {
		return Double.parseDouble(svgShape.getAttribute("width"));	
	}
	
	double getShapeHeight(Element svgShape) {
		return Double.parseDouble(svgShape.getAttribute("height"));
	}
	
	private void setShapeX(Element svgShape, double x) {
		svgShape.setAttribute("x", svgUtil.doubleString(x));
	}

	private void setShapeY(Element svgShape, double y) {
		svgShape.setAttribute("y", svgUtil.doubleString(y));
	}
	
	private void setShapeWidth(Element svgShape, double width) {
		svgShape.setAttribute("width", svgUtil.doubleString(width));
	}

	private void setShapeHeight(Element svgShape, double height) {
		svgShape.setAttribute("height", svgUtil.doubleString(height));
	}
	
	private void setShapeAttr(Element svgShape, String attr, double value) {
		svgShape.setAttribute(attr, svgUtil.doubleString(value));
	}
}
