/*
 * Holds the placement settings of one shape object: a fixed id, a z-order, wrap and style strings,
 * and three attribute groups for size, position and outer margins. Each group is filled by one
 * call to its set...Attributes method. The matching get...List method reads the group back as
 * alternating name and value strings. Nothing orders these calls, so a list read before its setter
 * has run carries Java defaults: "0" for numbers and flags, null for strings.
 */
package com.welnonor.clipreport.export.hwpx.contents.body;

import java.util.ArrayList;
import java.util.List;

public class ShapeObjectType {
    /**
     * Set only by the constructor, with no setter, so the id stays fixed for the object's life.
     */
    private int id;
    private int zOrder;

    private String numberingType;
    private String textWrap;
    private String textFlow;
    private boolean lock;
    private String dropcapstyle;

    /**
     * Size group, written together by setSZAttributes and emitted by getSZList.
     */
    private int width;
    private String widthRelTo;
    private int height;
    private String heightRelTo;
    private boolean protect;

    /**
     * Position group, written together by setPosAttributes and emitted by getPosList.
     */
    private boolean treatAsChar;
    private boolean affectLSpacing;
    private boolean flowWithText;
    private boolean allowOverlap;
    private boolean holdAnchorAndSO;
    private String vertRelTo;
    private String horzRelTo;
    private String vertAlign;
    private String horzAlign;
    private int vertOffset;
    private int horzOffset;

    /**
     * Outer margin group; getOutMarginList emits these under the shorter names left, right, top
     * and bottom.
     */
    private int leftOutMargin;
    private int rightOutMargin;
    private int topOutMargin;
    private int bottomOutMargin;

    public ShapeObjectType(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public int getzOrder() {
        return zOrder;
    }

    public void setzOrder(int zOrder) {
        this.zOrder = zOrder;
    }

    public String getNumberingType() {
        return numberingType;
    }

    public void setNumberingType(String numberingType) {
        this.numberingType = numberingType;
    }

    public String getTextWrap() {
        return textWrap;
    }

    public void setTextWrap(String textWrap) {
        this.textWrap = textWrap;
    }

    public String getTextFlow() {
        return textFlow;
    }

    public void setTextFlow(String textFlow) {
        this.textFlow = textFlow;
    }

    public boolean isLock() {
        return lock;
    }

    public void setLock(boolean lock) {
        this.lock = lock;
    }

    public String getDropcapstyle() {
        return dropcapstyle;
    }

    public void setDropcapstyle(String dropcapstyle) {
        this.dropcapstyle = dropcapstyle;
    }

    public void setSZAttributes(int width, String widthRelTo, int height, String heightRelTo, boolean protect) {
        this.width = width;
        this.widthRelTo = widthRelTo;
        this.height = height;
        this.heightRelTo = heightRelTo;
        this.protect = protect;
    }

    /**
     * Returns ten strings, five name-value pairs in fixed order, with booleans as "1" or "0" and
     * ints as decimal text. For example, width 200, height 50 and protect false give width, 200,
     * widthRelTo, ..., height, 50, heightRelTo, ..., protect, 0. String values go in as stored, so
     * an unset widthRelTo appears as null in the list.
     */
    public List<String> getSZList() {
        List<String> result = new ArrayList<>();

        result.add("width");
        result.add(Integer.toString(width));
        result.add("widthRelTo");
        result.add(widthRelTo);
        result.add("height");
        result.add(Integer.toString(height));
        result.add("heightRelTo");
        result.add(heightRelTo);
        result.add("protect");
        result.add(protect ? "1" : "0");

        return result;
    }

    /**
     * Overwrites every position field in one call; no method changes a single one of them alone.
     */
    public void setPosAttributes(boolean treatAsChar, boolean affectLSpacing, boolean flowWithText, boolean allowOverlap, boolean holdAnchorAndSO, String vertRelTo, String horzRelTo, String vertAlign, String horzAlign, int vertOffset, int horzOffset) {
        this.treatAsChar = treatAsChar;
        this.affectLSpacing = affectLSpacing;
        this.flowWithText = flowWithText;
        this.allowOverlap = allowOverlap;
        this.holdAnchorAndSO = holdAnchorAndSO;
        this.vertRelTo = vertRelTo;
        this.horzRelTo = horzRelTo;
        this.vertAlign = vertAlign;
        this.horzAlign = horzAlign;
        this.vertOffset = vertOffset;
        this.horzOffset = horzOffset;
    }

    /**
     * Returns twenty-two strings, eleven name-value pairs in the same order as setPosAttributes'
     * parameters. The five flags become "1" or "0" and the offsets become decimal text, so a
     * vertOffset of -30 appears as "-30".
     */
    public List<String> getPosList() {
        List<String> result = new ArrayList<>();

        result.add("treatAsChar");
        result.add(treatAsChar ? "1" : "0");
        result.add("affectLSpacing");
        result.add(affectLSpacing ? "1" : "0");
        result.add("flowWithText");
        result.add(flowWithText ? "1" : "0");
        result.add("allowOverlap");
        result.add(allowOverlap ? "1" : "0");
        result.add("holdAnchorAndSO");
        result.add(holdAnchorAndSO ? "1" : "0");
        result.add("vertRelTo");
        result.add(vertRelTo);
        result.add("horzRelTo");
        result.add(horzRelTo);
        result.add("vertAlign");
        result.add(vertAlign);
        result.add("horzAlign");
        result.add(horzAlign);
        result.add("vertOffset");
        result.add(Integer.toString(vertOffset));
        result.add("horzOffset");
        result.add(Integer.toString(horzOffset));

        return result;
    }

    public void setOutMarginAttributes(int leftOutMargin, int rightOutMargin, int topOutMargin, int bottomOutMargin) {
        this.leftOutMargin = leftOutMargin;
        this.rightOutMargin = rightOutMargin;
        this.topOutMargin = topOutMargin;
        this.bottomOutMargin = bottomOutMargin;
    }

    /**
     * Returns eight strings in left, right, top, bottom order with each margin as decimal text;
     * margins 10, 10, 0, 5 give left, 10, right, 10, top, 0, bottom, 5.
     */
    public List<String> getOutMarginList() {
        List<String> result = new ArrayList<>();

        result.add("left");
        result.add(Integer.toString(leftOutMargin));
        result.add("right");
        result.add(Integer.toString(rightOutMargin));
        result.add("top");
        result.add(Integer.toString(topOutMargin));
        result.add("bottom");
        result.add(Integer.toString(bottomOutMargin));

        return result;
    }
}
