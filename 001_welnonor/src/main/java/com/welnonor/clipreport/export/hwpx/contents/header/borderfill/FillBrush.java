/*
 * Holds up to three alternative fills, an image brush, a gradation and a WinBrush, and turns them
 * into an hc:fillBrush DOM element through ElementBuilder. create emits at most one child: it
 * checks the image brush, then the gradation, then the WinBrush, and returns at the first one set.
 * With none set, it returns the empty hc:fillBrush element. equals compares all three slots, so
 * two brushes that produce the same element can still be unequal when one also holds a later slot.
 */
package com.welnonor.clipreport.export.hwpx.contents.header.borderfill;

import com.welnonor.clipreport.export.hwpx.utils.ElementBuilder;

import org.w3c.dom.Element;

public class FillBrush {
    private ImgBrush imgBrush;
    private Gradation gradation;
    private WinBrush winBrush;

    /**
     * Every slot starts null; create skips any slot left null.
     */
    public FillBrush() {
        imgBrush = null;
        gradation = null;
        winBrush = null;
    }

    public ImgBrush getImgBrush() {
        return imgBrush;
    }

    public void setImgBrush(ImgBrush imgBrush) {
        this.imgBrush = imgBrush;
    }

    public Gradation getGradation() {
        return gradation;
    }

    public void setGradation(Gradation gradation) {
        this.gradation = gradation;
    }

    public WinBrush getWinBrush() {
        return winBrush;
    }

    public void setWinBrush(WinBrush winBrush) {
        this.winBrush = winBrush;
    }

    public Element create(ElementBuilder eb) {
        Element fillBrushEle = eb.createElement("hc:fillBrush");

        if(imgBrush != null) {
            // Numbers are written with Integer.toString and Float.toString, so an alpha of 0.5f
            // becomes "0.5" and a bright of -10 becomes "-10".
            Element imgBrushEle = eb.createElement("hc:imgBrush", "mode", imgBrush.getMode());
            Element imgEle = eb.createElement("hc:img",
                    "binaryItemIDRef", imgBrush.getBinaryItemIDRef(),
                    "bright", Integer.toString(imgBrush.getBright()),
                    "contrast", Integer.toString(imgBrush.getContrast()),
                    "effect", imgBrush.getEffect(),
                    "alpha", Float.toString(imgBrush.getAlpha())
            );

            imgBrushEle.appendChild(imgEle);
            fillBrushEle.appendChild(imgBrushEle);

            return fillBrushEle;
        }

        if(gradation != null) {
            Element gradationEle = eb.createElement("hc:gradation",
                "type", gradation.getType(),
                "angle", Integer.toString(gradation.getAngle()),
                "centerX", Integer.toString(gradation.getCenterX()),
                "centerY", Integer.toString(gradation.getCenterY()),
                "step", Integer.toString(gradation.getStep()),
                "colorNum", Integer.toString(gradation.getColorNum()),
                "stepCenter", Integer.toString(gradation.getStepCenter()),
                "alpha", Float.toString(gradation.getAlpha())
            );

            // Loops up to getColorNum() instead of the stored list's size, so colorNum must not
            // exceed the number of colors held or getColor throws IndexOutOfBoundsException. With
            // colorNum 2 and three colors, only the first two are written.
            for(int i = 0; i < gradation.getColorNum(); i++) {
                String colorStr = gradation.getColor(i);

                Element colorEle = eb.createElement("hc:color",
                        "value", colorStr
                );

                gradationEle.appendChild(colorEle);
            }
            fillBrushEle.appendChild(gradationEle);

            return fillBrushEle;
        }

        if(winBrush != null) {
            // The alpha float is cast to int before formatting, which drops any fraction: 0.7f is
            // written as "0" and 50.0f as "50".
            Element winBrushEle = eb.createElement("hc:winBrush",
                    "faceColor", winBrush.getFaceColor(),
                    "hatchColor", winBrush.getHatchColor(),
                    "alpha", Integer.toString((int)winBrush.getAlpha())
            );

            // hatchStyle is written only when it is non-null and non-empty; the other three
            // attributes are always present.
            if(winBrush.getHatchStyle() != null && winBrush.getHatchStyle().equals("") == false) {
                winBrushEle.setAttribute("hatchStyle", winBrush.getHatchStyle());
            }
            fillBrushEle.appendChild(winBrushEle);

            return fillBrushEle;
        }

        return fillBrushEle;
    }

    /**
     * For each slot, both sides must be set or both null, and set slots must be equal by their own
     * equals. The other FillBrush must be non-null.
     */
    public boolean equals(FillBrush fillBrush) {
        if((imgBrush == null) != (fillBrush.imgBrush == null)) {
            return false;
        }
        if(imgBrush != null && fillBrush.imgBrush != null) {
            if(imgBrush.equals(fillBrush.imgBrush) == false) {
                return false;
            }
        }

        if((gradation == null) != (fillBrush.gradation == null)) {
            return false;
        }
        if(gradation != null && fillBrush.gradation != null) {
            if(gradation.equals(fillBrush.gradation) == false) {
                return false;
            }
        }

        if((winBrush == null) != (fillBrush.winBrush == null)) {
            return false;
        }
        if(winBrush != null && fillBrush.winBrush != null) {
            if(winBrush.equals(fillBrush.winBrush) == false) {
                return false;
            }
        }

        return true;
    }
}
