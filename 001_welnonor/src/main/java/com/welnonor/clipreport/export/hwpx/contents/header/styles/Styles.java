/*
 * Holds the document's Style entries in insertion order; a style's ID is its list index, and
 * getStyle throws IndexOutOfBoundsException outside 0 to size-1.
 */
package com.welnonor.clipreport.export.hwpx.contents.header.styles;

import java.util.ArrayList;
import java.util.List;

public class Styles {
    private List<Style> styles;

    public Styles(){
        styles = new ArrayList<Style>();
    }

    public int getItemCnt(){
        return this.styles.size();
    }

    public void addStyle(Style objStyle){
        this.styles.add(objStyle);
    }

    public Style getStyle(int styleIDRef){
        return this.styles.get(styleIDRef);
    }
}
