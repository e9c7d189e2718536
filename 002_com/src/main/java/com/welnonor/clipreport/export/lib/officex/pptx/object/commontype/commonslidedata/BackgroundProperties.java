/*
 * Adds one string attribute to the fill and effect data inherited from FillEffectProperties; it
 * stays null until set, and its value is not checked.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata;

import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.fill.FillEffectProperties;

public class BackgroundProperties extends FillEffectProperties {

    private String shadeToTitle = null;

    public String getShadeToTitle() {
        return shadeToTitle;
    }
    public void setShadeToTitle(String shadeToTitle) {
        this.shadeToTitle = shadeToTitle;
    }


}
