/*
 * An input check box control built on the text box. It holds a name, a check size, a selection
 * type (Multi by default), a select area (Text by default), a use-text flag, a guide transparency
 * and the owning document instance, and it computes where the check mark sits on the page.
 * getCheckRect depends on getRectInPage, so page positions need the parent subsection to be set.
 */
package com.welnonor.clipreport.document.control;

import com.welnonor.clipreport.common.enums.SelectArea;
import com.welnonor.clipreport.common.enums.SelectType;
import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.instance.DocumentInstance;

public class DocumentInputCheckbox extends DocumentTextBox implements InputAble {
    @Override
    public DocumentControlType getType() {
        return DocumentControlType.InputCheckbox;
    }

    private String primaryName = "";
    public String getPrimaryName() {
        return primaryName;
    }
    public void setPrimaryName(String primaryKey) {
        this.primaryName = primaryKey;
    }

    /**
     * Starts at 0, so when text is used, a check box given no size yields a zero-sized check rect.
     */
    private int checkSize;
    public int getCheckSize() {
        return checkSize;
    }
    public void setCheckSize(int checkSize) {
        this.checkSize = checkSize;
    }

    private SelectType selectType = SelectType.Multi;
    public SelectType getSelectType() {
        return selectType;
    }
    public void setSelectType(SelectType selectType) {
        this.selectType = selectType;
    }

    private SelectArea selectArea = SelectArea.Text;
    public SelectArea getSelectArea() {
        return selectArea;
    }
    /** The guide goes round the check mark alone when only the mark is the select area. */
    public boolean isGuideInCheckBox() {
        return selectArea == SelectArea.Check;
    }
    public void setSelectArea(SelectArea selectArea) {
        this.selectArea = selectArea;
    }

    private boolean useText;
    public boolean isUseText() {
        return useText;
    }
    public void setUseText(boolean useText) {
        this.useText = useText;
    }

    /**
     * Starts at 100; getTransparencyRate and getGuideTransparency both read this one field.
     */
    private int guideTransparency = 100;
    /** A check box's transparency is its guide transparency. */
    public int getTransparencyRate() {
        return guideTransparency;
    }
    public int getGuideTransparency() {
        return guideTransparency;
    }
    public void setGuideTransparency(int guideTransparency) {
        this.guideTransparency = guideTransparency;
    }
    private DocumentInstance instance;
    public DocumentInstance getInstance() {
        return instance;
    }
    public void setInstance(DocumentInstance instance) {
        this.instance = instance;
    }

    /**
     * With text shown, returns a checkSize square at the control's left edge, centred vertically.
     * For a rect with top 100, height 30 and checkSize 10, top = 100 + (30 - 10) / 2.0 = 110, and
     * a fractional top is cut toward zero by the int cast. Without text, the whole page rect is
     * returned as the check area.
     */
    public Rect getCheckRect() {
        Rect area = getRectInPage();
        int checkSize = getCheckSize();
        Rect checkRect = null;
        if ( isUseText()) {
            checkRect = new Rect(0,0,checkSize,checkSize);
            float top = area.top + (area.getHeight() - checkSize) / 2.0f;
            checkRect.offset(area.left,(int)top);
        } else {
            checkRect = area;
        }
        return checkRect;
    }
}
