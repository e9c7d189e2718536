/*
 * Common base for the entries in a paragraph's run list; each subclass reports its own
 * RunItemType.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.shape.textbody;

public abstract class RunItem {
    public RunItem() {
    }

    public abstract RunItemType getType();
}
