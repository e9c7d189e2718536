/*
 * Bridges to a Batik SVGGraphics2D, so shapes become SVG elements that callers can still hold.
 * addShape converts an AWT shape with the graphics' shape converter, registers the result as a
 * draw or fill through a lazily made DOMGroupManager, and returns it. Children such as animate
 * tags can then be appended to the returned element. createElementNS and doubleString reuse the
 * generator context, keeping new elements and numbers consistent with the rest of the output.
 */
package com.welnonor.clipreport.export.engine.image.chart.clip.svg;

import com.welnonor.org.apache.batik.svggen.DOMGroupManager;
import com.welnonor.org.apache.batik.svggen.SVGGraphics2D;

import java.awt.Shape;

import org.w3c.dom.Element;

public class PaintSVGShapeUtil {
	private SVGGraphics2D svgGraphics;
	/**
	 * Adds the returned elements to the document with the graphics' current style, in drawing
	 * order (the tree manager keeps all group managers in step).
	 */
	private DOMGroupManager groupManager;
	public PaintSVGShapeUtil(SVGGraphics2D svgGraphics) {
		this.svgGraphics = svgGraphics;
	}
	
	public Element createElementNS(String namespaceURI, String qualifiedName){
		return getSVGGraphics2D().getGeneratorContext().getDOMFactory().createElementNS(namespaceURI, qualifiedName);
	}
	
	public String doubleString(double value){
		return getSVGGraphics2D().getGeneratorContext().doubleString(value);
	}
	
	/**
	 * Nothing is appended when the shape converts to null.
	 */
	public void drawAppend(Shape shape, Element element){
		Element shapeElement = drawReturn(shape);
		if (shapeElement != null) {
			shapeElement.appendChild(element);
		}
	}
	
	public void fillAppend(Shape shape, Element animate){
		Element shapeElement = fillReturn(shape);
		if (shapeElement != null) {
			shapeElement.appendChild(animate);
		}
	}
	
	public Element drawReturn(Shape shape){
		return addShape(shape, DOMGroupManager.DRAW);
	}
	
	public Element fillReturn(Shape shape){
		return addShape(shape, DOMGroupManager.FILL);
	}

	/**
	 * A null result from the converter is returned as is and never added to the document.
	 */
	private Element addShape(Shape shape, short method){
		Element shapeElement = getSVGGraphics2D().getShapeConverter().toSVG(shape);
		if (shapeElement != null) {
			getGroupManager().addElement(shapeElement, method);
		}
		return shapeElement;
	}

	/**
	 * Made on first use and then reused, so every added element goes through the same manager.
	 */
	private DOMGroupManager getGroupManager(){
		if (groupManager == null) {
			groupManager = new DOMGroupManager(getSVGGraphics2D().getGraphicContext(), getSVGGraphics2D().getDOMTreeManager());
		}
		return groupManager;
	}
	
	private SVGGraphics2D getSVGGraphics2D(){
		return svgGraphics;
	}
}
