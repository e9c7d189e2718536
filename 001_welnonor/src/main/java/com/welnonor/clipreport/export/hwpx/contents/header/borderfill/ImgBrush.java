/*
 * Mutable holder for an image fill's mode, binary item reference, bright, contrast, effect and
 * alpha; FillBrush.create reads these into hc:imgBrush and hc:img elements.
 */
package com.welnonor.clipreport.export.hwpx.contents.header.borderfill;

/**
 * Has no explicit constructor, so string fields start null and numbers start at 0 until their
 * setters run.
 */
public class ImgBrush {
    private String mode;
    private String binaryItemIDRef;
    private int bright;
    private int contrast;
    private String effect;
    private float alpha;

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public String getBinaryItemIDRef() {
        return binaryItemIDRef;
    }

    public void setBinaryItemIDRef(String binaryItemIDRef) {
        this.binaryItemIDRef = binaryItemIDRef;
    }

    public int getBright() {
        return bright;
    }

    public void setBright(int bright) {
        this.bright = bright;
    }

    public int getContrast() {
        return contrast;
    }

    public void setContrast(int contrast) {
        this.contrast = contrast;
    }

    public String getEffect() {
        return effect;
    }

    public void setEffect(String effect) {
        this.effect = effect;
    }

    public float getAlpha() {
        return alpha;
    }

    public void setAlpha(float alpha) {
        this.alpha = alpha;
    }

    /**
     * Calls equals on mode, binaryItemIDRef and effect, so those three must be set on this
     * instance first. alpha is compared exactly as a float, and the method returns at the first
     * field that differs.
     */
    public boolean equals(ImgBrush imgBrush) {
        if(mode.equals(imgBrush.mode) == false) {
            return false;
        }
        if(binaryItemIDRef.equals(imgBrush.binaryItemIDRef) == false) {
            return false;
        }
        if(bright != imgBrush.bright) {
            return false;
        }
        if(contrast != imgBrush.contrast) {
            return false;
        }
        if(effect.equals(imgBrush.effect) == false) {
            return false;
        }
        if(alpha != imgBrush.alpha) {
            return false;
        }

        return true;
    }
}
