/*
 * Holds six optional locking flags for a graphic frame as strings, each null until set. The
 * setters store any value unchanged, with no parsing or checking, so the caller must supply the
 * exact text wanted.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.graphicalobjectframe;

/**
 * 그림frame 잠금 속성
 * 
 * 
 */
public class GraphicalObjectFrameLocking {

    //그룹지정금지
    private String noGrp = null;
    //그룹 drilldown 금지
    private String noDrilldown = null;
    //선택금지
    private String noSelect = null;
    //가로세로비율변경금지
    private String noChangeAspect = null;
    //이동금지
    private String noMove = null;
    //크기조절금지
    private String noResize = null;


    /**
     * Getters return exactly what the matching setter stored, including null, with no default
     * applied.
     */
    public String getNoGrp() {
        return noGrp;
    }

    public void setNoGrp(String value) {
        noGrp = value;
    }

    public String getNoDrilldown() {
        return noDrilldown;
    }

    public void setNoDrilldown(String value) {
        noDrilldown = value;
    }

    public String getNoSelect() {
        return noSelect;
    }

    public void setNoSelect(String value) {
        noSelect = value;
    }

    public String getNoChangeAspect() {
        return noChangeAspect;
    }

    public void setNoChangeAspect(String value) {
        noChangeAspect = value;
    }

    public String getNoMove() {
        return noMove;
    }

    public void setNoMove(String value) {
        noMove = value;
    }

    public String getNoResize() {
        return noResize;
    }

    public void setNoResize(String value) {
        noResize = value;
    }

}
