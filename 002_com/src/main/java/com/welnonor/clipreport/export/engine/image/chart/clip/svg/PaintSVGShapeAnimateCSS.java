/*
 * Emits SVG shapes that grow horizontally through CSS animation. Each draw or fill writes the
 * shape through the shared shape utility, adds two class names to the new element, and nests a
 * style element inside it. That style element holds a keyframes rule scaling x from 0 to 1, the
 * animation rule, and a rule that anchors the transform at the left bottom corner. Every shape
 * receives its own copy of the same stylesheet text.
 */
package com.welnonor.clipreport.export.engine.image.chart.clip.svg;

import com.welnonor.clipreport.chart.view.paint.awt.tool.RectDirect;
import com.welnonor.org.apache.batik.svggen.SVGSyntax;

import java.awt.Rectangle;
import java.awt.Shape;

import org.w3c.dom.Element;

public class PaintSVGShapeAnimateCSS implements SVGSyntax {

    private PaintSVGShapeUtil svgUtil;

    public PaintSVGShapeAnimateCSS(PaintSVGShapeUtil shapeUtil) {
        svgUtil = shapeUtil;
    }

    /**
     * The style element is created before the shape is emitted and then added as its last child,
     * so the stylesheet travels with each shape.
     */
    public void drawShape(Shape shape, Rectangle rect, RectDirect rectDirect, int direct, String length) {
        Element animateCSS = createAnimate(rect);
        Element svgShape = svgUtil.drawReturn(shape);
        applyAnimateClass(svgShape);
        svgShape.appendChild(animateCSS);
    }

    public void fillShape(Shape shape, Rectangle rect, RectDirect rectDirect, int direct, String length) {
        Element animateCSS = createAnimate(rect);
        Element svgShape = svgUtil.fillReturn(shape);
        applyAnimateClass(svgShape);
        svgShape.appendChild(animateCSS);
    }

    /**
     * Appends both class names to any that already exist; an element with no class ends up with a
     * value that begins with a space.
     */
    public void applyAnimateClass(Element svgShape) {
        StringBuffer attrClass = new StringBuffer(svgShape.getAttributeNS(null, "class"));
        attrClass.append(" seriesRectAnimate");
        attrClass.append(" seriesRectAnimateDirect");
        svgShape.setAttributeNS(null, "class", attrClass.toString());
    }

    public Element createAnimate(Rectangle bounds) {

        //create animate Contents
        Element animateCSS = svgUtil.createElementNS(SVG_NAMESPACE_URI, SVG_STYLE_TAG);
        String nodeValue = makeAnimateCSSString();
        animateCSS.setTextContent(nodeValue);

        return animateCSS;
    }

    /**
     * Writes the keyframes first, then the class rule that uses them, then the origin rule, each
     * ended with CRLF.
     */
    private String makeAnimateCSSString() {
        StringBuffer animateCSS = new StringBuffer();
        animateCSS.append(makeAnimateCSSStringRectBase()).append("\r\n");
        animateCSS.append(makeAnimateCSSStringRectKeyFrame()).append("\r\n");
        animateCSS.append(makeAnimateCSSStringRectDirect()).append("\r\n");
        return animateCSS.toString();
    }

    private String makeAnimateCSSStringRectKeyFrame() {
        StringBuffer keyFrame = new StringBuffer();
        keyFrame.append(".seriesRectAnimate{");
        keyFrame.append("  animation-name: seriesRectAnimateKeyFrame;");
        keyFrame.append("  animation-duration: 1s;");
        keyFrame.append("  animation-timing-function: linear;");
        // non-scaling-stroke keeps the outline width constant while the shape is squeezed
        // horizontally during the animation.
        keyFrame.append("  vector-effect: non-scaling-stroke;");
        keyFrame.append("}");
        return keyFrame.toString();
    }

    private String makeAnimateCSSStringRectBase() {
        StringBuffer rectBase = new StringBuffer();
        rectBase.append("@keyframes seriesRectAnimateKeyFrame {");
        rectBase.append("  from {");
        // Over 1 s the width scales from 0 to full, so with the left bottom origin the shape grows
        // to the right from its left edge.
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
        rectDirect.append("  transform-origin: left bottom;");
        rectDirect.append("}");
        return rectDirect.toString();
    }
}
