/*
 * An image input control drawn as a shape. It keeps a name, a transparency rate, a control name,
 * accessibility text, the owning document instance and the image data itself. It is declared as a
 * background-capable box, but getImageInfo always returns null, so the picture is reached only
 * through getImage.
 */
package com.welnonor.clipreport.document.control;

import com.welnonor.clipreport.document.instance.DocumentInstance;
import com.welnonor.clipreport.document.util.ImageData;

public class DocumentInputImage extends DocumentShape implements InputAble, BackgroundAbleBoxIF {

    @Override
    public DocumentControlType getType() {
        return DocumentControlType.InputImage;
    }

    /**
     * Starts null, whereas controlName starts as an empty string and transparencyRate at 0.
     */
    private String primaryName;
    public String getPrimaryName() {
        return primaryName;
    }
    public void setPrimaryName(String primaryName) {
        this.primaryName = primaryName;
    }


    private int transparencyRate;
    public int getTransparencyRate() {
        return transparencyRate;
    }
    public void setTransparencyRate(int transparencyRate) {
        this.transparencyRate = transparencyRate;
    }

    private String controlName = "";
    public String getControlName() {
        return controlName;
    }
    public void setControlName(String controlName) {
        this.controlName = controlName;
    }

    private String accessibilityString;
    public String getAccessibilityString() {
        return accessibilityString;
    }
    public void setAccessibilityString(String accessibilityString) {
        this.accessibilityString = accessibilityString;
    }
    private DocumentInstance instance;
    public DocumentInstance getInstance() {
        return instance;
    }
    public void setInstance(DocumentInstance instance) {
        this.instance = instance;
    }

    /**
     * A fresh ImageData is created for each control, so getImage returns non-null until a caller
     * sets null.
     */
    private ImageData image = new ImageData();

    public ImageData getImage() {
        return image;
    }

    public void setImage(ImageData image) {
        this.image = image;
    }

    @Deprecated
    @Override
    public DocumentImageInfo getImageInfo() {
        return null;
    }
}
