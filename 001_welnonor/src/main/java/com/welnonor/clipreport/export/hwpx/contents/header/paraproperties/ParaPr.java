/*
 * Describes one paragraph shape: six scalar settings passed to the constructor, plus seven
 * sub-objects attached afterwards through setters. The seven are Align, Heading, BreakSetting,
 * Margin, LineSpacing, Border and AutoSpacing. equals compares the scalars and then each
 * sub-object. ParaProperties relies on this to find an identical existing shape and reuse its list
 * position as the ID.
 */
package com.welnonor.clipreport.export.hwpx.contents.header.paraproperties;

public class ParaPr {
    private int tabPrIDRef; //탭 정의 ID(tabPr의 ID)
    private int condense; //편집 용지의 줄 격자를 사용할 경우 여백의 값
    private boolean fontLineHeight; //글꼴에 어울리는 줄 높이 사용 여부 true, false
    private boolean snapToGrid; //편집 용지에 줄 격자 사용 여부 true, false
    private boolean suppressLineNumbers; //현재 문단에서만 줄 번호를 적용하지 않을 것인지 설정함 true, false
    private boolean checked; //현재 문단에 검사를 할 것인지 여부를 설정 true, false

    /**
     * The sub-object fields start as null and are filled only by their setters.
     */
    private Align align;
    private Heading heading;
    private BreakSetting breakSetting;
    private Margin margin;
    private LineSpacing lineSpacing;
    private Border border;
    private AutoSpacing autoSpacing;

    /**
     * Only the scalars are set here. All seven sub-objects must be set before the instance is
     * compared or stored through ParaProperties.getParaPrID, because equals dereferences each of
     * them.
     */
    public ParaPr(int tabPrIDRef, int condense, boolean fontLineHeight, boolean snapToGrid, boolean suppressLineNumbers, boolean checked) {
        this.tabPrIDRef = tabPrIDRef;
        this.condense = condense;
        this.fontLineHeight = fontLineHeight;
        this.snapToGrid = snapToGrid;
        this.suppressLineNumbers = suppressLineNumbers;
        this.checked = checked;
    }

    public int getTabPrIDRef() {
        return tabPrIDRef;
    }

    public int getCondense() {
        return condense;
    }

    public boolean isFontLineHeight() {
        return fontLineHeight;
    }

    public boolean isSnapToGrid() {
        return snapToGrid;
    }

    public boolean isSuppressLineNumbers() {
        return suppressLineNumbers;
    }

    public boolean isChecked() {
        return checked;
    }

    public Align getAlign() {
        return align;
    }

    public void setAlign(Align align) {
        this.align = align;
    }

    public Heading getHeading() {
        return heading;
    }

    public void setHeading(Heading heading) {
        this.heading = heading;
    }

    public BreakSetting getBreakSetting() {
        return breakSetting;
    }

    public void setBreakSetting(BreakSetting breakSetting) {
        this.breakSetting = breakSetting;
    }

    public Margin getMargin() {
        return margin;
    }

    public void setMargin(Margin margin) {
        this.margin = margin;
    }

    public LineSpacing getLineSpacing() {
        return lineSpacing;
    }

    public void setLineSpacing(LineSpacing lineSpacing) {
        this.lineSpacing = lineSpacing;
    }

    public Border getBorder() {
        return border;
    }

    public void setBorder(Border border) {
        this.border = border;
    }

    public AutoSpacing getAutoSpacing() {
        return autoSpacing;
    }

    public void setAutoSpacing(AutoSpacing autoSpacing) {
        this.autoSpacing = autoSpacing;
    }

    /**
     * Overrides Object.equals, so List.indexOf in ParaProperties uses it. For each sub-object, the
     * field's static type picks that class's typed equals, for example Align.equals(Align).
     */
    @Override
    public boolean equals(Object obj){
        // instanceof is false for null, so equals(null) returns false instead of throwing.
        if(!(obj instanceof ParaPr))
            return false;
        ParaPr that = (ParaPr)obj;

        // Cheap scalar checks come first. The first mismatch returns false before any sub-object
        // is touched, so a sub-object left null is dereferenced only when every scalar matches. It
        // then throws NullPointerException.
        if(this.tabPrIDRef != that.tabPrIDRef || this.condense != that.condense)
            return false;
        else if(this.fontLineHeight != that.fontLineHeight)
            return false;
        else if(this.snapToGrid != that.snapToGrid)
            return false;
        else if(this.suppressLineNumbers != that.suppressLineNumbers)
            return false;
        else if(this.checked != that.checked)
            return false;
        else if(!this.align.equals(that.align))
            return false;
        else if(!this.heading.equals(that.heading))
            return false;
        else if(!this.breakSetting.equals(that.breakSetting))
            return false;
        else if(!this.margin.equals(that.margin))
            return false;
        else if(!this.lineSpacing.equals(that.lineSpacing))
            return false;
        else if(!this.border.equals(that.border))
            return false;
        else if(!this.autoSpacing.equals(that.autoSpacing))
            return false;

        return true;
    }
}
