package com.welnonor.clipreport.export.hwpx.contents.header.tabproperties;

/**
 * One tab definition: whether an automatic tab is set at the left and right end of a paragraph.
 */
public class TabPr {
    private boolean autoTabLeft;
    private boolean autoTabRight;

    public TabPr(boolean autoTabLeft, boolean autoTabRight) {
        this.autoTabLeft = autoTabLeft;
        this.autoTabRight = autoTabRight;
    }

    public boolean isAutoTabLeft() {
        return autoTabLeft;
    }

    public boolean isAutoTabRight() {
        return autoTabRight;
    }
}
