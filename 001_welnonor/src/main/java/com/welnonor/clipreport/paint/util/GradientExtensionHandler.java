/*
 * Turns java.awt linear and radial gradient paints into SVG gradient definitions for Batik's SVG
 * generator. handlePaint builds the gradient element from the paint's geometry and adds one stop
 * per fraction and color. It then returns a descriptor that refers to the element by a generated
 * id.
 */
package com.welnonor.clipreport.paint.util;

import com.welnonor.org.apache.batik.svggen.DefaultExtensionHandler;
import com.welnonor.org.apache.batik.svggen.SVGGeneratorContext;
import com.welnonor.org.apache.batik.svggen.SVGPaintDescriptor;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

import java.awt.Color;
import java.awt.LinearGradientPaint;
import java.awt.MultipleGradientPaint;
import java.awt.Paint;
import java.awt.RadialGradientPaint;
import java.awt.geom.Point2D;

/**
 * Lets the SVG generator write the JDK's linear and radial gradient paints as SVG gradients,
 * which it does not handle by itself.
 */
public class GradientExtensionHandler extends DefaultExtensionHandler {
	private static final String SVG_NS = "http://www.w3.org/2000/svg";

	@Override
	public SVGPaintDescriptor handlePaint(Paint paint, SVGGeneratorContext ctx) {
		// Other paints, and gradient paints that are neither linear nor radial, get null, which is
		// what DefaultExtensionHandler also returns for a paint it does not handle.
		if (!(paint instanceof MultipleGradientPaint))
			return null;
		Document doc = ctx.getDOMFactory();
		Element grad;
		if (paint instanceof LinearGradientPaint) {
			LinearGradientPaint lgp = (LinearGradientPaint) paint;
			grad = doc.createElementNS(SVG_NS, "linearGradient");
			Point2D start = lgp.getStartPoint();
			Point2D end = lgp.getEndPoint();
			grad.setAttribute("x1", ctx.doubleString(start.getX()));
			grad.setAttribute("y1", ctx.doubleString(start.getY()));
			grad.setAttribute("x2", ctx.doubleString(end.getX()));
			grad.setAttribute("y2", ctx.doubleString(end.getY()));
		} else if (paint instanceof RadialGradientPaint) {
			RadialGradientPaint rgp = (RadialGradientPaint) paint;
			grad = doc.createElementNS(SVG_NS, "radialGradient");
			Point2D center = rgp.getCenterPoint();
			Point2D focus = rgp.getFocusPoint();
			grad.setAttribute("cx", ctx.doubleString(center.getX()));
			grad.setAttribute("cy", ctx.doubleString(center.getY()));
			grad.setAttribute("fx", ctx.doubleString(focus.getX()));
			grad.setAttribute("fy", ctx.doubleString(focus.getY()));
			grad.setAttribute("r", ctx.doubleString(rgp.getRadius()));
		} else {
			return null;
		}
		MultipleGradientPaint mgp = (MultipleGradientPaint) paint;
		String id = ctx.getIDGenerator().generateID("gradient");
		grad.setAttribute("id", id);
		// Points are written as user-space coordinates, not as fractions of the shape's bounding
		// box, so they match the space the shapes are drawn in.
		grad.setAttribute("gradientUnits", "userSpaceOnUse");
		// NO_CYCLE leaves spreadMethod out, which SVG reads as pad: the end colors fill the area
		// past the gradient, as NO_CYCLE does.
		if (mgp.getCycleMethod() == MultipleGradientPaint.CycleMethod.REFLECT)
			grad.setAttribute("spreadMethod", "reflect");
		else if (mgp.getCycleMethod() == MultipleGradientPaint.CycleMethod.REPEAT)
			grad.setAttribute("spreadMethod", "repeat");
		float[] fractions = mgp.getFractions();
		Color[] colors = mgp.getColors();
		for (int i = 0; i < fractions.length; i++) {
			Element stop = doc.createElementNS(SVG_NS, "stop");
			stop.setAttribute("offset", ctx.doubleString(fractions[i]));
			Color c = colors[i];
			// The alpha goes into stop-opacity instead; for example, Color(255, 128, 0, 128) gives
			// stop-color #ff8000 and stop-opacity 128 / 255.0, about 0.502.
			stop.setAttribute("stop-color", String.format("#%02x%02x%02x", c.getRed(), c.getGreen(), c.getBlue()));
			stop.setAttribute("stop-opacity", ctx.doubleString(c.getAlpha() / 255.0));
			grad.appendChild(stop);
		}
		// The opacity is "1" because each stop already carries its own alpha.
		return new SVGPaintDescriptor("url(#" + id + ")", "1", grad);
	}
}
