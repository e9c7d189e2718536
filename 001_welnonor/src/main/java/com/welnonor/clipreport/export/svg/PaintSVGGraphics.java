/*
 * ChartGraphics for SVG output that adds animated drawing and filling of shapes. One
 * PaintSVGShapeUtil over the painter's SVGGraphics2D is shared by a SMIL animator and a CSS
 * animator. The public methods check the pen or brush, apply it and hand the shape to the SMIL
 * animator.
 */
package com.welnonor.clipreport.export.svg;

import com.welnonor.clipreport.export.engine.image.chart.clip.svg.PaintSVGShapeAnimateSMIL;
import com.welnonor.clipreport.export.engine.image.chart.clip.svg.PaintSVGShapeUtil;
import com.welnonor.clipreport.chart.view.paint.awt.core.ChartGraphics;
import com.welnonor.clipreport.chart.view.paint.awt.tool.RectDirect;
import com.welnonor.clipreport.common.enums.BackStyleType;
import com.welnonor.clipreport.common.enums.LineStyle;
import com.welnonor.clipreport.paint.PainterAWT;
import com.welnonor.org.apache.batik.svggen.SVGGraphics2D;

import java.awt.Rectangle;
import java.awt.Shape;

public class PaintSVGGraphics extends ChartGraphics {
	
	private PaintSVGShapeUtil svgUtil;
	private PaintSVGShapeAnimateSMIL svgAnimateSMIL ;
	private PaintSVGShapeAnimateCSS svgAnimateCSS;
	
	public PaintSVGGraphics(PainterAWT paintAWT) {
		super(paintAWT);
		// svgUtil must exist before the animators, because both receive it.
		svgUtil =  new PaintSVGShapeUtil(getSVGGraphics2D());
		svgAnimateSMIL = new PaintSVGShapeAnimateSMIL(svgUtil);
		svgAnimateCSS = new PaintSVGShapeAnimateCSS(svgUtil);
	}
	
	public void drawShapeAnimate(Shape shape , Rectangle rectangle , RectDirect direct , int timeLine ,String keyTimes) {
        // A pen with LineStyle.None draws no outline, so no element is produced.
        if (pen.getStyle() == LineStyle.None) {
            return;
        }
        // The pen is applied first so the graphics carry its stroke when the animator creates the
        // element.
        applyPen();
        drawShapeAnimateSMIL(shape,rectangle, direct ,  timeLine,keyTimes);
	}
	
	public void fillShapeAnimate(Shape shape , Rectangle rectangle , RectDirect direct , int timeLine ,String keyTimes) {
        // Only a Normal back style is filled; any other style returns without producing an
        // element.
        if (brush.getBackStyle() != BackStyleType.Normal) {
            return;
        }
        applyBrush(rectangle);
        fillShapeAnimateSMIL(shape,rectangle, direct ,  timeLine,keyTimes);
    }
	
	private SVGGraphics2D getSVGGraphics2D(){
		// The cast throws ClassCastException if the painter does not draw into an SVGGraphics2D.
		return (SVGGraphics2D) paintAWT.getPainterGraphics().getGraphics2D();
	}
	
	private void drawShapeAnimateSMIL(Shape shape , Rectangle rectangle , RectDirect direct , int timeLine ,String keyTimes){

		svgAnimateSMIL.drawShape(shape,rectangle, direct ,  timeLine,keyTimes);
		
	}
	
	private void drawShapeAnimateCSS(Shape shape , Rectangle rectangle , RectDirect direct , int timeLine ,String keyTimes){
		svgAnimateCSS.drawShape(shape,rectangle, direct ,  timeLine,keyTimes);
	}
	
	private void fillShapeAnimateSMIL(Shape shape , Rectangle rectangle , RectDirect direct , int timeLine ,String keyTimes){

		svgAnimateSMIL.fillShape(shape,rectangle, direct ,  timeLine,keyTimes);
		
	}
	
	private void fillShapeAnimateCSS(Shape shape , Rectangle rectangle , RectDirect direct , int timeLine ,String keyTimes){
		svgAnimateCSS.fillShape(shape,rectangle, direct ,  timeLine,keyTimes);
	}
	
}
