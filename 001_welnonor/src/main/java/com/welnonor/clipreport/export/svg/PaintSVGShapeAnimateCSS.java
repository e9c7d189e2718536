/*
 * Adds a fixed CSS grow animation to a shape drawn or filled through PaintSVGShapeUtil. Each call
 * creates a style element, gets the shape's SVG element, adds two class names to it and places the
 * style inside it. The CSS scales the shape horizontally from 0 to 1 over one second, anchored at
 * its left bottom, so it grows rightward. The animation text is the same on every call.
 */
package com.welnonor.clipreport.export.svg;

import com.welnonor.clipreport.export.engine.image.chart.clip.svg.PaintSVGShapeUtil;
import com.welnonor.clipreport.chart.view.paint.awt.tool.RectDirect;
import com.welnonor.org.apache.batik.svggen.SVGSyntax;

import java.awt.Rectangle;
import java.awt.Shape;

import org.w3c.dom.Element;

public class PaintSVGShapeAnimateCSS implements SVGSyntax {
	
	private PaintSVGShapeUtil svgUtil;
	
	public PaintSVGShapeAnimateCSS(PaintSVGShapeUtil svgShapeUtil) {
		svgUtil = svgShapeUtil;
	}

	public void drawShape(Shape shape , Rectangle rectangle , RectDirect direct , int timeLine ,String keyTimes){
		Element animateCSS = createAnimate(rectangle);
		Element svgShape = svgUtil.drawReturn(shape);
		applyAnimateClass(svgShape);
		// Every shape gets its own copy of the same style text, since the class names and rules
		// never vary.
		svgShape.appendChild(animateCSS);
	}
	
	public void fillShape(Shape shape , Rectangle rectangle , RectDirect direct , int timeLine ,String keyTimes){
		Element animateCSS = createAnimate(rectangle);
		Element svgShape = svgUtil.fillReturn(shape);
		applyAnimateClass(svgShape);
		svgShape.appendChild(animateCSS);
	}

	public void applyAnimateClass(Element svgShape) {
		// A missing class attribute reads as an empty string, so the result then starts with a
		// space; existing classes stay in front.
		StringBuffer attrClass = new StringBuffer(svgShape.getAttributeNS(null, "class"));
		attrClass.append(" seriesRectAnimate");
		attrClass.append(" seriesRectAnimateDirect");
		svgShape.setAttributeNS(null, "class", attrClass.toString());
	}

	public Element createAnimate(Rectangle rectangle) {
		final String styleTagName = "style";
		Element animateCSS =  svgUtil.createElementNS("http://www.w3.org/2000/svg", styleTagName);
		String nodeValue = makeAnimateCSSString();
		animateCSS.setTextContent(nodeValue);
		return animateCSS;
	}

	private String makeAnimateCSSString() {
		StringBuffer animateCSS = new StringBuffer();
		animateCSS.append(makeAnimateCSSStringRectBase()).append("\r\n");
		animateCSS.append(makeAnimateCSSStringRectKeyFrame()).append("\r\n");
		// The keyframes come first, then the class rule that uses them, then the origin rule.
		animateCSS.append(makeAnimateCSSStringRectDirect()).append("\r\n");
		return animateCSS.toString();
	}
	
	private String makeAnimateCSSStringRectKeyFrame() {
		StringBuffer keyFrame = new StringBuffer();
		keyFrame.append(".seriesRectAnimate{");
		keyFrame.append("  animation-name: seriesRectAnimateKeyFrame;");
        keyFrame.append("  animation-duration: 1s;");
        keyFrame.append("  animation-timing-function: linear;");
        // non-scaling-stroke keeps the stroke width from being squeezed while scaleX is below 1.
        keyFrame.append("  vector-effect: non-scaling-stroke;");
        keyFrame.append("}");
		return keyFrame.toString();
	}
	

	private String makeAnimateCSSStringRectBase() {
		StringBuffer rectBase = new StringBuffer();
		rectBase.append("@keyframes seriesRectAnimateKeyFrame {");
		rectBase.append("  from {");
		rectBase.append("    transform: scaleX(0);");
		rectBase.append("  }");
		rectBase.append("  to {");
		rectBase.append("    transform: scaleX(1);");
		rectBase.append("  }");
		rectBase.append("}");
		return rectBase.toString();
	}

	private String makeAnimateCSSStringRectDirect() {
		StringBuffer rectDirect = new StringBuffer();
		rectDirect.append(".seriesRectAnimateDirect {");
		// With this origin, scaleX(0) collapses the shape onto its left edge.
		rectDirect.append("  transform-origin: left bottom;");
		rectDirect.append("}");
		return rectDirect.toString();
	}
	
	
}
