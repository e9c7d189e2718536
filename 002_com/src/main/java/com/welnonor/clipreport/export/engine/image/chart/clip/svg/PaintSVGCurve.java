/*
 * Draws chart curves into an SVG document and can add a CSS animation to a curve that makes its
 * stroke appear to draw itself. The constructor takes the SVGGraphics2D behind the painter
 * graphics and wraps it in a shape utility that emits the elements. For an animated curve, a
 * Catmull-Rom spline built from the points is written as an SVG element. That element receives a
 * unique class name and a child style element whose CSS sets the dash length and dash offset to
 * the curve's polyline length and animates the offset to zero. Pen and alpha are set before
 * drawing and restored afterwards.
 */
package com.welnonor.clipreport.export.engine.image.chart.clip.svg;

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
import java.util.Vector;
import java.util.concurrent.atomic.AtomicInteger;

import org.w3c.dom.Element;

public class PaintSVGCurve extends PaintCurve implements SVGSyntax {

    private PaintSVGShapeUtil svgUtil;

    /**
     * Static counter shared by all instances; the atomic increment keeps class names unique even
     * when curves are painted on several threads.
     */
    private static final AtomicInteger animateClassCount = new AtomicInteger();

    public PaintSVGCurve(PaintShape paintShape) {
        super(paintShape);
        svgUtil = new PaintSVGShapeUtil(getSVGGraphics2D());
    }

    @Override
    public void drawCurve(IPropLine prop, float tension, Vector<Point> vtPoint, int direct, double dur) {
        super.drawCurve(prop, tension, vtPoint, direct, dur);
    }

    private void drawAnimateCurve(IPropLine prop, float tension, Vector<Point> vtPoint, int direct, double dur) {

        // Fewer than two points cannot form a segment, so nothing is drawn and the pen and alpha
        // are left as they were.
        if(isNull(prop) || vtPoint.size() < 2) {
            return;
        }
        setAlpha(prop.getAlpha());
        setPen(prop, 1, 1);
        CatmullRomSpline spline = createSpline(vtPoint, tension, false);
        drawShapeAnimate(spline.getShape(), vtPoint, prop, direct, dur);
        resetPenStroke();
        revertTransparency();
    }

    /**
     * Builds the CSS first, then emits the path, tags it with the class and nests the style
     * element inside it, so each curve carries its own stylesheet.
     */
    protected void drawShapeAnimate(Shape line, Vector<Point> vtPoint, IPropLine prop, int direct, double dur) {
        String animateClass = createAnimatClassName();
        // The dash length is measured on the straight polyline through the points, not along the
        // spline, so it can be slightly shorter than the drawn curve.
        int dashOffset = calcurateDashOffset(vtPoint);
        String weight = lineWeight(prop.getWidth());
        String color = colorString(prop.getColor());
        String nodeValue = makeAnimateCSSString(animateClass, dashOffset, weight, color, dur);
        Element animateCSS = createAnimate(nodeValue);
        Element svgShape = svgUtil.drawReturn(line);
        applyAnimateClass(svgShape, animateClass);
        svgShape.appendChild(animateCSS);
    }

    private String lineWeight(LineWidth width) {

        // Converts a pen width into 1/254 inch units. For example, a width value of 100 becomes
        // 1.0 pt, and 1.0 × 254 / 72.27 gives about 3.51.
        double lineWeight = PTtoLP(width.getValue());
        return new Double(lineWeight).toString();
    }

    private double PTtoLP(int lineWeight) {
        int mapInch = 254;	//LP단위는 mm 에 10을 곱한다. 단위 : 1/10mm , 1/254인치
        // The width value is stored in hundredths of a point, so multiplying by 0.01 gives points.
        double ptValue = lineWeight * 0.01;
        return mapInch/72.27 * ptValue;
    }

    private String colorString(int value) {
        int red = ColorRGB.red(value);
        int green = ColorRGB.green(value);
        int blue = ColorRGB.blue(value);
        // Formats the colour as a lowercase six-digit hex colour, for example red 255, green 128,
        // blue 0 gives "#ff8000"; alpha is dropped here.
        return String.format("#%02x%02x%02x", red, green, blue);
    }

    private String createAnimatClassName() {
        // Yields curveAnimate0 to curveAnimate254 followed by a running count, so no two curves
        // get the same class.
        return "curveAnimate" + (0 + (int)(Math.random() * 255)) + "_" + animateClassCount.incrementAndGet();
    }

    /**
     * Adds up the straight distances between consecutive points, for example (0,0), (3,4), (3,10)
     * gives 5 + 6 = 11; an empty or one-point vector gives 0.
     */
    private int calcurateDashOffset(Vector<Point> vtPoint) {
        Point prePoint = null;
        int result = 0;
        for(Point curPoint : vtPoint) {
            if(prePoint != null) {
                int xLength = Math.abs(curPoint.x - prePoint.x);
                int yLength = Math.abs(curPoint.y - prePoint.y);
                // Each segment length is truncated to an int before it is added, so a long curve
                // with many segments can come out a few units short.
                int calcuratedDirectValue = (int)Math.sqrt((xLength*xLength)+(yLength*yLength));
                result += calcuratedDirectValue;
            }
            prePoint = curPoint;
        }

        return result;
    }

    private SVGGraphics2D getSVGGraphics2D() {
        return (SVGGraphics2D) paintGraphics.paintAWT.getPainterGraphics().getGraphics2D();
    }

    public void applyAnimateClass(Element svgShape, String className) {
        // getAttributeNS returns an empty string when no class is set, so the new name is appended
        // with a leading space and any existing classes are kept.
        StringBuffer attrClass = new StringBuffer(svgShape.getAttributeNS(null, "class"));
        attrClass.append(" " + className);
        svgShape.setAttributeNS(null, "class", attrClass.toString());
    }

    public Element createAnimate(String nodeValue) {

        Element animateCSS = svgUtil.createElementNS(SVG_NAMESPACE_URI, SVG_STYLE_TAG);
        animateCSS.setTextContent(nodeValue);
        return animateCSS;
    }

    public static boolean one = true;

    /**
     * The class rule comes first and the shared keyframes rule after it, each ended with CRLF.
     */
    private String makeAnimateCSSString(String animateClass, int dashOffset, String weight, String color, double dur) {
        StringBuffer animateCSS = new StringBuffer();
        animateCSS.append(makeAnimateCSSStringCurve(animateClass, dashOffset, weight, color, dur)).append("\r\n");
        // The keyframe ends at offset 0, so the dash offset moves from the full length to 0 and
        // the stroke is revealed from the start of the path.
        animateCSS.append(makeAnimateCSSStringKeyframeCurve(0)).append("\r\n");
        return animateCSS.toString();
    }

    private String makeAnimateCSSStringCurve(String animateClass, int dashOffset, String weight, String color, double dur) {
        StringBuffer keyFrame = new StringBuffer();
        // A dash array equal to the path length makes a single dash cover the whole curve. An
        // offset of the same length hides it at the start, and forwards fill mode keeps it visible
        // once the animation has ended.
        keyFrame.append("." + animateClass +  " {");
        keyFrame.append("  stroke-dasharray: "+dashOffset+";");
        keyFrame.append("  stroke-dashoffset: "+dashOffset+";");
        keyFrame.append("  stroke: "+color+";");
        keyFrame.append("  stroke-width: "+weight+";");
        keyFrame.append("  animation-name: curveAnimateKeyFrame;");
        keyFrame.append("  animation-duration: "+dur+"s;");
        keyFrame.append("  animation-timing-function: linear;");
        keyFrame.append("  animation-fill-mode: forwards;");
        keyFrame.append("}");
        return keyFrame.toString();
    }

    private String makeAnimateCSSStringKeyframeCurve(int dashOffset) {
        StringBuffer rectBase = new StringBuffer();
        // Every curve emits this same keyframes rule name; because the content is identical,
        // duplicate definitions give the same result.
        rectBase.append("@keyframes curveAnimateKeyFrame {");
        rectBase.append("  to {");
        rectBase.append("    stroke-dashoffset: "+dashOffset+";");
        rectBase.append("  }");
        rectBase.append("}");
        return rectBase.toString();
    }
}
