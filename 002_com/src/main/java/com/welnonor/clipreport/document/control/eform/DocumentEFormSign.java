/*
 * Holds every setting of a signature input control: its bound value and data field, font,
 * placeholder text, background, border, required-input rule, input order, pen width and popup
 * rate. getType fixes the kind as EFormSign. Each property is a plain field with a getter and
 * setter, and no setter checks ranges, nulls or allowed names. Values read back are exactly what
 * was last set, or the field default if nothing was set.
 */
package com.welnonor.clipreport.document.control.eform;

import com.welnonor.clipreport.document.control.DocumentControl;
import com.welnonor.clipreport.document.control.DocumentControlType;

/**
 * 서명 컨트롤 클래스
 */
public class DocumentEFormSign extends DocumentControl {
    
    /**
     * Starts as an empty string, not null, but setValue stores whatever it gets, so a null can
     * replace it.
     */
    private String value = "";
    private String dataField = "";
    private String fontName = "";
    /**
     * Font size and the colour fields below start at zero. The class gives no fallback when they
     * are left unset.
     */
    private int fontSize = 0;
    private boolean fontBold = false;
    private boolean fontItalic = false;
    private boolean fontUnderline = false;
    private boolean fontStrike = false;
    private int foreColor = 0;
    /**
     * The placeholder string is kept separately from textVisible. Setting one does not change the
     * other.
     */
    private String text = "";
    private boolean textVisible = false;
    private int backgroundColor = 0;
    private boolean backgroundColorVisible = false;
    /**
     * The default width is 0.75, a float. It is stored even while borderVisible is false.
     */
    private float borderWidth = 0.75f;
    private boolean borderVisible = false;
    private int borderColor = 0;
    /**
     * The default is the name "Solid". setBorderDashStyle accepts any string without checking it
     * against a list of styles.
     */
    private String borderDashStyle = "Solid";
    private boolean requiredInput = false;
    /**
     * This is the only string field that starts as null rather than empty, so a reader must handle
     * null when no message was set.
     */
    private String requiredErrorMessage = null;
    /**
     * Defaults to 0. Nothing here checks that the order is unique among controls.
     */
    private int inputControlOrder = 0;
    /**
     * The pen width is an int with a default of 5. There is no lower or upper bound.
     */
    private int signPenWidth = 5;
    /**
     * Defaults to 4 and is stored as given, with no range check.
     */
    private int popupExpandRate = 4;
    
    /**
     * The override only delegates to the base class, because this class holds plain values and has
     * nothing of its own to release.
     */
    @Override
    public void deleteMe()
    {
    	super.deleteMe();
    }
    @Override
    public DocumentControlType getType() {
        // The type is a fixed constant with no setter, unlike the expand controls, which set their
        // type in the constructor.
        return DocumentControlType.EFormSign;
    }
    /**
     * 값
     */
    
    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * 필드명
     */
    
    public String getDataField() {
        return dataField;
    }

    public void setDataField(String dataField) {
        this.dataField = dataField;
    }

    /**
     * 글꼴 명
     */
    
    public String getFontName() {
        return fontName;
    }

    public void setFontName(String fontName) {
        this.fontName = fontName;
    }
    /**
     * 글꼴 크기
     */
    
    public int getFontSize() {
        return fontSize;
    }

    public void setFontSize(int fontSize) {
        this.fontSize = fontSize;
    }
    /**
     * 볼드
     */
    
    public boolean isFontBold() {
        return fontBold;
    }

    public void setFontBold(boolean fontBold) {
        this.fontBold = fontBold;
    }
    /**
     * 이텔릭
     */
    
    public boolean isFontItalic() {
        return fontItalic;
    }

    public void setFontItalic(boolean fontItalic) {
        this.fontItalic = fontItalic;
    }
    /**
     * 밑줄
     */
    
    public boolean isFontUnderline() {
        return fontUnderline;
    }

    public void setFontUnderline(boolean fontUnderline) {
        this.fontUnderline = fontUnderline;
    }
    /**
     * 취소선
     */
    
    public boolean isFontStrike() {
        return fontStrike;
    }

    public void setFontStrike(boolean fontStrike) {
        this.fontStrike = fontStrike;
    }
    /**
     * 글자 색
     */
    
    public int getForeColor() {
        return foreColor;
    }

    public void setForeColor(int foreColor) {
        this.foreColor = foreColor;
    }
    /**
     * 플레이스홀더 문자열
     */
    
    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
    /**
     * 플레이스홀더 문자열 보이기/숨기기
     */
    
    public boolean isTextVisible() {
        return textVisible;
    }

    public void setTextVisible(boolean textVisible) {
        this.textVisible = textVisible;
    }
    /**
     * 배경색 
     */
    
    public int getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }
    /**
     * 배경색 보이기/숨기기
     */
    
    public boolean isBackgroundColorVisible() {
        return backgroundColorVisible;
    }

    public void setBackgroundColorVisible(boolean backgroundColorVisible) {
        this.backgroundColorVisible = backgroundColorVisible;
    }
    /**
     * 테두리 굵기
     */
    
    public float getBorderWidth() {
        return borderWidth;
    }

    public void setBorderWidth(float borderWidth) {
        this.borderWidth = borderWidth;
    }
    /**
     * 테두리 보이기/숨기기
     */
    
    public boolean isBorderVisible() {
        return borderVisible;
    }

    public void setBorderVisible(boolean borderVisible) {
        this.borderVisible = borderVisible;
    }
    /**
     * 테두리 색상
     */
    
    public int getBorderColor() {
        return borderColor;
    }

    public void setBorderColor(int borderColor) {
        this.borderColor = borderColor;
    }
    /**
     * 테두리 선 스타일
     */
    
    public String getBorderDashStyle() {
        return borderDashStyle;
    }

    public void setBorderDashStyle(String borderDashStyle) {
        this.borderDashStyle = borderDashStyle;
    }
    /**
     * 필수 입력 여부
     */
    
    public boolean isRequiredInput() {
        return requiredInput;
    }

    public void setRequiredInput(boolean requiredInput) {
        this.requiredInput = requiredInput;
    }
    /**
     * @return the requiredErrorMessage
     */
    public String getRequiredErrorMessage() {
        return requiredErrorMessage;
    }
    /**
     * @param requiredErrorMessage the requiredErrorMessage to set
     */
    public void setRequiredErrorMessage(String requiredErrorMessage) {
        this.requiredErrorMessage = requiredErrorMessage;
    }
    /**
     * 컨트롤 순번
     */
    
    public int getInputControlOrder() {
        return inputControlOrder;
    }

    public void setInputControlOrder(int inputControlOrder) {
        this.inputControlOrder = inputControlOrder;
    }

    /**
     * 서명 펜 굵기
     */
    public int getSignPenWidth() {
        return signPenWidth;
    }
    /**
     * 서명 펜 굵기
     */
    public void setSignPenWidth(int signPenWidth) {
        this.signPenWidth = signPenWidth;
    }
    /**
     * @return the popupExpandRate
     */
    public int getPopupExpandRate() {
        return popupExpandRate;
    }
    /**
     * @param popupExpandRate the popupExpandRate to set
     */
    public void setPopupExpandRate(int popupExpandRate) {
        this.popupExpandRate = popupExpandRate;
    }
	
    
}
