/*
 * Models a button control in a document, which reports itself as DocumentControlType.Button and
 * carries style keys, naming, text, transparency and accessibility values through plain getters
 * and setters. Its text info is created bound to this control and is exposed at two levels: the
 * full TextInfo and its OriginalTextInfo.
 */
package com.welnonor.clipreport.document.control;

import com.welnonor.clipreport.document.text.OriginalTextInfo;
import com.welnonor.clipreport.document.text.TextInfo;

public class DocumentInputButton extends DocumentControl {
    
    @Override
    public DocumentControlType getType() {
        return DocumentControlType.Button;
    }
    
    /**
     * The style keys start at -1 until a caller assigns a key. The TextInfo is built with this
     * button as its owner, so getTextInfo works right after construction.
     */
    public DocumentInputButton() {
        shapeStyleKey = -1;
        backgroundStyleKey = -1;
        outterlineStyleKey = -1;
        textInfo = new TextInfo(this);
    }
    
    /**
     * 셰이프 스타일 키값
     */
    private int shapeStyleKey;

    public int getShapeStyleKey() {
        return this.shapeStyleKey;
    }

    public void setShapeStyleKey(int value) {
        this.shapeStyleKey = value;
    }
    
    /**
     * 배경 스타일 키값
     */
    private int backgroundStyleKey;

    public int getBackgroundStyleKey() {
        return this.backgroundStyleKey;
    }

    public void setBackgroundStyleKey(int value) {
        this.backgroundStyleKey = value;
    }
    
    /**
     * 테두리 스타일 키값
     */
    private int outterlineStyleKey;

    public int getOutterlineStyleKey() {
        return this.outterlineStyleKey;
    }

    public void setOutterlineStyleKey(int value) {
        this.outterlineStyleKey = value;
    }
    
    /**
     * 기본 이름
     */
    private String primaryName = "";

    public String getPrimaryName() {
        return this.primaryName;
    }

    public void setPrimaryName(String primaryKey) {
        this.primaryName = primaryKey;
    }
    
    /**
     * 텍스트 정보
     */
    private TextInfo textInfo;
    
    public TextInfo getDetailTextInfo() {
        return this.textInfo;
    }
    
    public void setTextInfo(TextInfo value) {
        this.textInfo = value;
    }

    /**
     * Unlike getDetailTextInfo, this reads the OriginalTextInfo out of the stored TextInfo on each
     * call. If setTextInfo was given null, this call throws a NullPointerException.
     */
    public OriginalTextInfo getTextInfo() {
        return this.textInfo.getOriginalTextInfo();
    }
    
    /**
     * 투명도 
     */
    private int transparencyRate;
    
    /**
     * This stays 0 until set, because the constructor does not touch it, and the class puts no
     * range on the value.
     */
    public int getTransparencyRate() {
        return this.transparencyRate;
    }

    public void setTransparencyRate(int value) {
        this.transparencyRate = value;
    }
    
    /**
     * 접근성 문자열
     */
    private String accessibilityString;

    /**
     * This is null until set, unlike primaryName, which starts as an empty string.
     */
    public String getAccessibilityString() {
        return this.accessibilityString;
    }

    public void setAccessibilityString(String value) {
        this.accessibilityString = value;
    }
}
