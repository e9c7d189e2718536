/*
 * Chart shape painter for SVG that draws a shape's fill and then its outline with animation. Each
 * half runs only when its property is present, sets that property's alpha and restores
 * transparency afterwards. Shapes are built with a round rate of 0 and passed to PaintSVGGraphics,
 * which does the animated drawing.
 */
package com.welnonor.clipreport.export.svg;

import com.welnonor.clipreport.base.controls.charts.prop.element.IPropBackImage;
import com.welnonor.clipreport.base.controls.charts.prop.element.IPropBackground;
import com.welnonor.clipreport.base.controls.charts.prop.element.IPropLine;
import com.welnonor.clipreport.chart.view.common.type.CRect;
import com.welnonor.clipreport.chart.view.paint.awt.core.ChartGraphics;
import com.welnonor.clipreport.chart.view.paint.awt.shape.PaintShape;
import com.welnonor.clipreport.chart.view.paint.awt.tool.RectDirect;
import com.welnonor.clipreport.common.enums.ShapeType;

import java.awt.Rectangle;
import java.awt.Shape;

public class PaintSVGShape  extends PaintShape {

	public PaintSVGShape(ChartGraphics paintGraphics) {
		super(paintGraphics);
	}
	
	public void drawShapeAnimate(IPropBackground proBack, IPropLine propLine, CRect rect, ShapeType shape, RectDirect direct , int timeLine ,String keyTimes ){
		// The fill goes first so the outline, emitted later in the SVG, is painted on top of it.
		drawFillShapeAnimate(proBack, rect, shape, direct, timeLine, keyTimes);
		drawFrameShapeAnimate(propLine, rect, shape, direct, timeLine, keyTimes);
	}

	
	private void drawFillShapeAnimate(IPropBackground propBack, CRect rect, ShapeType shape, RectDirect direct , int timeLine ,String keyTimes ) {
		if(isNull(propBack)){
			return;
		}
		setAlpha(propBack.getAlpha());
		setBrush(propBack);
		fillShapeAnimate(shape, rect.rectangle(), 0, direct, timeLine, keyTimes);
		// The background image uses the plain drawImage without animation, and it is drawn before
		// revertTransparency so it shares the background's alpha.
		drawImageAnimate(propBack.getBackImage(), rect);
		revertTransparency();
	}
	
	private void drawImageAnimate(IPropBackImage backImage, CRect rect) {
		drawImage(backImage, rect);
	}


	private void drawFrameShapeAnimate(IPropLine propLine, CRect rect, ShapeType shape, RectDirect direct , int timeLine ,String keyTimes ) {
		if(isNull(propLine)){
			return;
		}
		setAlpha(propLine.getAlpha());
		setPen(propLine);
		frameShapeAnimate(shape, rect.rectangle(), 0, direct, timeLine, keyTimes);
		revertTransparency();
	}

	private void frameShapeAnimate(ShapeType shapeType, Rectangle rect, int roundRate, RectDirect direct , int timeLine ,String keyTimes){
		// paintGraphics is cast to PaintSVGGraphics, so this painter only works with that graphics
		// class; any other throws ClassCastException.
		Shape shape = createShape(shapeType, roundRate, rect);
		((PaintSVGGraphics)paintGraphics).drawShapeAnimate(shape, rect, direct, timeLine, keyTimes);
	}

	private void fillShapeAnimate(ShapeType shapeType, Rectangle rect, int roundRate, RectDirect direct , int timeLine ,String keyTimes){
		Shape shape = createShape(shapeType, roundRate, rect);
		((PaintSVGGraphics)paintGraphics).fillShapeAnimate(shape, rect, direct, timeLine, keyTimes);
	}
	
}
