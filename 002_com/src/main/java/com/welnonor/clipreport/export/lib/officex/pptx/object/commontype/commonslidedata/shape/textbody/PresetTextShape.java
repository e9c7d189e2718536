/*
 * Pairs a string prst with an optional GeomGuideList that is only created on request. hasChild
 * looks at the list alone, so setting prst by itself leaves it false.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.shape.textbody;

import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.shape.GeomGuideList;

public class PresetTextShape {
    private GeomGuideList avLst = null;
    private String prst = null;

    public PresetTextShape() {
    }

    /**
     * If the list already exists it is returned as is, so repeated calls share one instance.
     * getAvLst returns null until this has been called once.
     */
    public GeomGuideList createAvLst() {
        if (this.avLst == null) {
            this.avLst = new GeomGuideList();
        }

        return this.avLst;
    }

    public GeomGuideList getAvLst() {
        return this.avLst;
    }

    public String getPrst() {
        return this.prst;
    }

    public void setPrst(String prst) {
        this.prst = prst;
    }

    public boolean hasChild() {
        return this.avLst != null ;
    }
}
