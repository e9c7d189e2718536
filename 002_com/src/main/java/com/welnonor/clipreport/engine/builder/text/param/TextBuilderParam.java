/*
 * Bundles what a text builder needs: a buffer filled from the TextInfo's original text, the
 * TextInfo itself, the text rectangle, the StyleManager and a can-grow flag. One of the init
 * overloads must be called before the getters are used. Each overload replaces textRect with a new
 * Rect and refills the same buffer object.
 */
package com.welnonor.clipreport.engine.builder.text.param;

import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.document.text.TextInfo;

public class TextBuilderParam {

    /**
     * One instance is reused across init calls, so a reference from getOriginalTextInfo shows the
     * contents of the latest init.
     */
    private OriginalTextInfoBuf originalTextInfoBuf = new OriginalTextInfoBuf();
    private TextInfo textInfo;
    private Rect textRect = new Rect();
    private StyleManager styleManager;
    /**
     * Neither init resets this, so it keeps its value when the object is reused.
     */
    private boolean canGrow = false;

    public void init(Rect componentRect, Rect textRect, TextInfo textInfo, StyleManager styleManager ){
        //copy Origin Text
        originalTextInfoBuf.init(textInfo.getOriginalTextInfo(), styleManager);

        //set Text Rect
        this.textRect = new Rect();
        // Makes the rect relative to the component. For example, a text left of 30 and a component
        // left of 10 give 20.
        this.textRect.setLeft(textRect.left - componentRect.left);
        this.textRect.setTop(textRect.top  - componentRect.top);
        this.textRect.setWidth (textRect.getWidth());
        this.textRect.setHeight(textRect.getHeight());
        // Only rotations of exactly 90 or 270 call reverse; 0, 180 or other angles keep the rect
        // as computed.
        if(textInfo.getOriginalTextInfo().getTextRotation() == 90 || textInfo.getOriginalTextInfo().getTextRotation() == 270)
            this.textRect.reverse();

        this.textInfo = textInfo;
        this.styleManager = styleManager;
    }


    /**
     * Anchors the rect at 0,0 with the given size and, unlike the other overload, makes no
     * rotation check.
     */
    public void init(int width, int height, TextInfo textInfo, StyleManager styleManager){
        //copy Origin Text
        originalTextInfoBuf.init(textInfo.getOriginalTextInfo(), styleManager);

        //set Text Rect
        this.textRect = new Rect();
        this.textRect.setLeft(0);
        this.textRect.setTop (0);
        this.textRect.setWidth ( width);
        this.textRect.setHeight( height);
        this.textInfo = textInfo;
        this.styleManager = styleManager;
    }

    public OriginalTextInfoBuf getOriginalTextInfo(){
        return originalTextInfoBuf;
    }

    public TextInfo getTextInfo(){
        return this.textInfo;
    }

    public Rect getTextRect(){
        return this.textRect;
    }

    public StyleManager getStyleManager(){
        return this.styleManager;
    }


    public boolean isCanGrow() {
        return canGrow;
    }

    public void setCanGrow(boolean canGrow) {
        this.canGrow = canGrow;
    }
}
