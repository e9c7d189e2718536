package com.welnonor.clipreport.export.engine.image.chart.clip.svg;

import com.welnonor.org.apache.batik.svggen.SVGGraphics2D;

import java.awt.Shape;

import org.w3c.dom.Element;

/**
 * Gives the animation code access to one SVGGraphics2D, so new elements and numbers share its
 * document and formatting.
 */
public class PaintSVGShapeUtil {
	private SVGGraphics2D svgGraphics;
	public PaintSVGShapeUtil(SVGGraphics2D svgGraphics) {
		this.svgGraphics = svgGraphics;
	}
	
	/**
	 * Elements come from the generator's own DOM factory, so they can be appended to its shapes.
	 */
	public Element createElementNS(String namespaceURI, String qualifiedName){
		return getSVGGraphics2D().getGeneratorContext().getDOMFactory().createElementNS(namespaceURI, qualifiedName);
	}
	
	public String doubleString(double value){
		return getSVGGraphics2D().getGeneratorContext().doubleString(value);
	}
	
	public void drawAppend(Shape shape, Element element){
		getSVGGraphics2D().drawAppend(shape, element);
	}
	
	public void fillAppend(Shape shape, Element animate){
		getSVGGraphics2D().fillAppend(shape, animate);
	}
	
	/**
	 * Returns the generated element so callers can add children to it.
	 */
	public Element drawReturn(Shape shape){
		return getSVGGraphics2D().drawReturn(shape);
	}
	
	public Element fillReturn(Shape shape){
		return getSVGGraphics2D().fillReturn(shape);
	}
	
	private SVGGraphics2D getSVGGraphics2D(){
		return svgGraphics;
	}
}
