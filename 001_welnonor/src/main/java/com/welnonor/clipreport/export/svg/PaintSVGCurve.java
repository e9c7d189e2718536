/*
 * Draws chart curves as SVG and can give a curve a CSS line-drawing animation. The animated path
 * sets alpha and pen, builds a Catmull-Rom spline through the points and lets PaintSVGShapeUtil
 * turn it into an SVG element with a style element inside. The style makes the stroke one dash as
 * long as the summed point-to-point distance and slides its offset from that length to 0 over the
 * given seconds, so the line appears to be drawn. Each call to drawShapeAnimate takes a new class
 * name from a shared counter.
 */
package com.welnonor.clipreport.export.svg;

import com.welnonor.clipreport.export.engine.image.chart.clip.svg.PaintSVGShapeUtil;
import com.welnonor.clipreport.base.controls.charts.prop.element.IPropLine;
import com.welnonor.clipreport.chart.view.common.color.ColorRGB;
import com.welnonor.clipreport.chart.view.paint.awt.curve.CatmullRomSpline;
import com.welnonor.clipreport.chart.view.paint.awt.shape.PaintCurve;
import com.welnonor.clipreport.chart.view.paint.awt.shape.PaintShape;
import com.welnonor.clipreport.common.enums.LineWidth;
import com.welnonor.org.apache.batik.svggen.SVGGraphics2D;
import com.welnonor.org.apache.batik.svggen.SVGSyntax;

import java.awt.Point;
import java.awt.Shape;
import java.security.SecureRandom;
import java.util.Vector;
import java.util.concurrent.atomic.AtomicLong;

import org.w3c.dom.Element;

public class PaintSVGCurve extends PaintCurve implements SVGSyntax {
	
	private PaintSVGShapeUtil svgUtil;
	
	private static final AtomicLong animateClassCounter = new AtomicLong();
	
	/**
	 * svgUtil is built after super so that the inherited paintGraphics exists for
	 * getSVGGraphics2D; the cast there fails if the painter's Graphics2D is not an SVGGraphics2D.
	 */
	public PaintSVGCurve(PaintShape paintShape) {
		super(paintShape);
		svgUtil = new PaintSVGShapeUtil(getSVGGraphics2D());
	}
	

	@Override
	public void drawCurve(IPropLine line, float tension, Vector<Point> vtPoint, int vtAnimateSource,double dur){
		super.drawCurve(line, tension, vtPoint,vtAnimateSource,dur);
	}
	
	private void drawAnimateCurve(IPropLine propLine , float tension , Vector<Point> vtPoint , int direct,double dur) {
		if(isNull(propLine)){
			return;
		}
		// A curve needs at least two points; with fewer, nothing is drawn and pen and alpha are
		// left untouched.
		if(vtPoint.size() < 2){
			return;
		}
		setAlpha(propLine.getAlpha());
		setPen(propLine , 1 , 1);
		CatmullRomSpline spline = createSpline(vtPoint , tension , false);
		drawShapeAnimate(spline.getShape() , vtPoint, propLine ,direct , dur);
		// Pen stroke and transparency are restored after drawing so later shapes do not use this
		// line's settings.
		resetPenStroke();
		revertTransparency();
	}
	
	

	protected void drawShapeAnimate(Shape shape , Vector<Point> vtPoint , IPropLine propLine , int direct , double dur) {
		String animateClass = createAnimatClassName();
		int dashOffset = calcurateDashOffset(vtPoint); 
		
		String weight = lineWeight(propLine.getWidth());
		String color = colorString(propLine.getColor());
		
		
		String nodeValue = makeAnimateCSSString(animateClass , dashOffset , weight , color , dur);
		Element animateCSS = createAnimate(nodeValue);
		// The style element goes inside the drawn shape element, whose class was just given the
		// name the CSS selector uses.
		Element svgShape = svgUtil.drawReturn(shape);
		applyAnimateClass(svgShape,animateClass);
		svgShape.appendChild(animateCSS);
	}
	
	private String lineWeight(LineWidth width) {
		double lineWeight = PTtoLP(width.getValue());
		return new Double(lineWeight).toString();
	}
	
	private double PTtoLP(int lineWeight) {
		int mapInch = 254;
		// The value times 0.01 is scaled by 254/72.27, so a value of 100 gives about 3.5146.
		return (mapInch / 72.27) * (lineWeight * 0.01);
	}

	private String colorString(int color) {
		int red = ColorRGB.red(color);
		int green = ColorRGB.green(color);
		int blue = ColorRGB.blue(color);
		// Each channel becomes two lowercase hex digits, so 255, 0, 128 gives "#ff0080".
		return String.format("#%02x%02x%02x" , red ,green ,blue);
	}
	
	/**
	 * The random part is 0 to 254 because nextDouble is always below 1; a running count follows it
	 * so that no two names are the same.
	 */
	private String createAnimatClassName() {
		final double randomBase = 255f;
		final int randomMin = 0;
		SecureRandom sr = new SecureRandom();
		return "curveAnimate" + (randomMin + (int) (sr.nextDouble() * randomBase)) + "_" + animateClassCounter.incrementAndGet();
	}

	private int calcurateDashOffset(Vector<Point> vtPoint) {
		int dashOffset = 0;
		Point prevPoint = null;
		// Sums the straight distances between consecutive points. The += on an int drops each
		// segment's fraction, so (0,0),(1,1),(2,2) gives 1 + 1 = 2 and (0,0),(3,4),(6,8) gives 10.
		// An empty or one-point list gives 0.
		for (Point curPoint : vtPoint) {
			if(prevPoint != null){
				int a = Math.abs(curPoint.x - prevPoint.x);
				int b = Math.abs(curPoint.y - prevPoint.y);
				dashOffset += Math.sqrt(a * a + b * b);
			}
			prevPoint = curPoint;
		}
		return dashOffset;
	}
	
	
	
	private SVGGraphics2D getSVGGraphics2D(){
		return (SVGGraphics2D) paintGraphics.paintAWT.getPainterGraphics().getGraphics2D();
	}
	
	public void applyAnimateClass(Element svgShape , String animateClass) {
        // getAttributeNS yields an empty string when there is no class, so the result then starts
        // with a space; existing classes stay ahead of the new one.
        StringBuffer attrClass = new StringBuffer(svgShape.getAttributeNS(null, "class"));
        attrClass.append(new StringBuilder(" ").append(animateClass).toString());
        svgShape.setAttributeNS(null, "class", attrClass.toString());
	}

	public Element createAnimate(String nodeValue) {
		final String styleTagName = "style";
		Element animateCSS =  svgUtil.createElementNS("http://www.w3.org/2000/svg", styleTagName);
		animateCSS.setTextContent(nodeValue);
		return animateCSS;
	}

	private String makeAnimateCSSString(String animateClass , int dashOffset , String weight , String color , double dur) {
        StringBuffer animateCSS = new StringBuffer();
        animateCSS.append(makeAnimateCSSStringCurve(animateClass , dashOffset , weight , color , dur)).append("\r\n");
        // The keyframe end value is 0, so the offset runs from the curve length down to 0 and the
        // whole dash comes into view.
        animateCSS.append(makeAnimateCSSStringKeyframeCurve( 0)).append("\r\n");
		return animateCSS.toString();
	}
	
	private String makeAnimateCSSStringCurve(String animateClass , int dashOffset , String weight , String color , double dur) {
        StringBuffer keyFrame = new StringBuffer();
        // With length 10 and dur 1.5 the rule reads stroke-dasharray: 10; stroke-dashoffset: 10;
        // and animation-duration: 1.5s. A dur of 2 prints as 2.0s.
        keyFrame.append(new StringBuilder(".").append( animateClass).append(" {").toString());
        keyFrame.append(new StringBuilder("  stroke-dasharray: ").append(dashOffset).append(";").toString());
        keyFrame.append(new StringBuilder("  stroke-dashoffset: ").append(dashOffset).append(";").toString());
        keyFrame.append(new StringBuilder("  stroke: ").append(color).append(";").toString());
        keyFrame.append(new StringBuilder("  stroke-width: ").append(weight).append(";").toString());
        // Every curve refers to the same keyframes name, and every copy is built with end offset
        // 0, so the copies agree whichever one applies.
        keyFrame.append("  animation-name: curveAnimateKeyFrame;");
        keyFrame.append(new StringBuilder("  animation-duration: ").append(dur).append("s;").toString());
        keyFrame.append("  animation-timing-function: linear;");
        // forwards holds the final offset of 0 after the animation ends, leaving the line fully
        // shown.
        keyFrame.append("  animation-fill-mode: forwards;");
        keyFrame.append("}");
		return keyFrame.toString();
	}
	

	private String makeAnimateCSSStringKeyframeCurve(int dashOffset) {
        StringBuffer rectBase = new StringBuffer();
        rectBase.append("@keyframes curveAnimateKeyFrame {");
        rectBase.append("  to {");
        rectBase.append(new StringBuilder("    stroke-dashoffset: ").append(dashOffset).append(";").toString());
        rectBase.append("  }");
        rectBase.append("}");
		return rectBase.toString();
	}

	
}
