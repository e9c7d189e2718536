/*
 * Tags that tell run items apart: RegularTextRun returns r, TextLineBreak returns br and TextField
 * returns fld.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.shape.textbody;

public enum RunItemType {
    r,
    br,
    fld;

}
