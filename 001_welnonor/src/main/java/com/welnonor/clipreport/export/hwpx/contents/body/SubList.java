/*
 * Holds one sub-list: an id, text direction, line wrap, vertical alignment, two link-list id
 * references and an ordered list of PType entries that starts empty and grows through addP.
 */
package com.welnonor.clipreport.export.hwpx.contents.body;

import java.util.ArrayList;
import java.util.List;

public class SubList {
    private int id;
    private String textDirection;
    private String lineWrap;
    private String vertAlign;
    private int linkListIDRef;
    private int linkListNextIDRef;
    /**
     * Keeps insertion order; getP(i) reads index i and throws IndexOutOfBoundsException when i is
     * negative or not below getPListSize().
     */
    private List<PType> pList;

    public SubList(int id, String textDirection, String lineWrap, String vertAlign, int linkListIDRef, int linkListNextIDRef) {
        this.id = id;
        this.textDirection = textDirection;
        this.lineWrap = lineWrap;
        this.vertAlign = vertAlign;
        this.linkListIDRef = linkListIDRef;
        this.linkListNextIDRef = linkListNextIDRef;

        this.pList = new ArrayList<>();
    }

    public int getId() {
        return id;
    }

    public String getTextDirection() {
        return textDirection;
    }

    public String getLineWrap() {
        return lineWrap;
    }

    public String getVertAlign() {
        return vertAlign;
    }

    /**
     * vertAlign is the only field that can change after construction.
     */
    public void setVertAlign(String vertAlign) {
        this.vertAlign = vertAlign;
    }

    public int getLinkListIDRef() {
        return linkListIDRef;
    }

    public int getLinkListNextIDRef() {
        return linkListNextIDRef;
    }

    public int getPListSize() {
        return pList.size();
    }

    public PType getP(int i) {
        return pList.get(i);
    }

    public void addP(PType p) {
        pList.add(p);
    }
}
