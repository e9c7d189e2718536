/*
 * Stores the settings of a text body in two kinds of state. Nested objects (prstTxWarp,
 * normAutofit, scene3d, sp3d, flatTx) stay null until their create method runs, and each create
 * method reuses the existing instance on later calls. Boolean flags default to false. The
 * remaining settings are plain strings kept exactly as given, with null meaning not set. hasChild
 * looks only at the nested objects and flags, so callers can tell whether anything beyond the
 * string settings is present.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.shape.textbody;

import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.Scene3D;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.shape.Shape3D;

public class TextBodyProperties {
    /**
     * Each of these nested objects stays null until its create method is called, and its getter
     * returns null before that.
     */
    private PresetTextShape prstTxWarp = null;
    private TextNormalAutofit normAutofit = null;
    /**
     * Defaults to false. The three autofit settings (normAutofit, spAutoFit, noAutofit) are stored
     * independently, and setting one does not clear the others.
     */
    private boolean spAutoFit = false;
    private boolean noAutofit = false;
    private Scene3D scene3d = null;
    private Shape3D sp3d = null;
    private FlatText flatTx = null;
    /**
     * All the string settings below are stored unparsed and unvalidated, so numeric ones such as
     * rot, the four insets or numCol can hold any text, including non-numbers; null means unset.
     */
    private String rot = null;
    private String spcFirstLastPara = null;
    private String vertOverflow = null;
    private String horzOverflow = null;
    private String vert = null;
    private String wrap = null;
    private String lIns = null;
    private String tIns = null;
    private String rIns = null;
    private String bIns = null;
    private String numCol = null;
    private String spcCol = null;
    private String rtlCol = null;
    private String fromWordArt = null;
    private String anchor = null;
    private String anchorCtr = null;
    private String forceAA = null;
    private String upright = null;
    private String compatLnSpc = null;

    /**
     * Creates the object only on the first call and returns the same instance afterwards. This
     * lets several callers add to it without overwriting each other's changes.
     */
    public PresetTextShape createPrstTxWarp() {
        if (this.prstTxWarp == null) {
            this.prstTxWarp = new PresetTextShape();
        }

        return this.prstTxWarp;
    }

    public PresetTextShape getPrstTxWarp() {
        return this.prstTxWarp;
    }

    public TextNormalAutofit createNormAutofit() {
        if (this.normAutofit == null) {
            this.normAutofit = new TextNormalAutofit();
        }

        return this.normAutofit;
    }

    public TextNormalAutofit getNormAutofit() {
        return this.normAutofit;
    }

    public boolean isSpAutoFit() {
        return this.spAutoFit;
    }

    /**
     * Only a plain flag: it does not touch normAutofit or noAutofit.
     */
    public void setSpAutoFit(boolean spAutoFit) {
        this.spAutoFit = spAutoFit;
    }

    public boolean isNoAutofit() {
        return this.noAutofit;
    }

    public void setNoAutofit(boolean noAutofit) {
        this.noAutofit = noAutofit;
    }

    /**
     * Same lazy pattern as createPrstTxWarp: getScene3d returns null until this has run.
     */
    public Scene3D createScene3d() {
        if (this.scene3d == null) {
            this.scene3d = new Scene3D();
        }

        return this.scene3d;
    }

    public Scene3D getScene3d() {
        return this.scene3d;
    }

    public Shape3D createSp3d() {
        if (this.sp3d == null) {
            this.sp3d = new Shape3D();
        }

        return this.sp3d;
    }

    public Shape3D getSp3d() {
        return this.sp3d;
    }

    /**
     * The returned FlatText starts with z null. Creating it is enough for hasChild to become true,
     * even if z is never set.
     */
    public FlatText createFlatTx() {
        if (this.flatTx == null) {
            this.flatTx = new FlatText();
        }

        return this.flatTx;
    }

    public FlatText getFlatTx() {
        return this.flatTx;
    }

    public String getRot() {
        return this.rot;
    }

    public void setRot(String rot) {
        this.rot = rot;
    }

    public String getSpcFirstLastPara() {
        return this.spcFirstLastPara;
    }

    public void setSpcFirstLastPara(String spcFirstLastPara) {
        this.spcFirstLastPara = spcFirstLastPara;
    }

    public String getVertOverflow() {
        return this.vertOverflow;
    }

    public void setVertOverflow(String vertOverflow) {
        this.vertOverflow = vertOverflow;
    }

    public String getHorzOverflow() {
        return this.horzOverflow;
    }

    public void setHorzOverflow(String horzOverflow) {
        this.horzOverflow = horzOverflow;
    }

    public String getVert() {
        return this.vert;
    }

    public void setVert(String vert) {
        this.vert = vert;
    }

    public String getWrap() {
        return this.wrap;
    }

    public void setWrap(String wrap) {
        this.wrap = wrap;
    }

    public String getlIns() {
        return this.lIns;
    }

    public void setlIns(String lIns) {
        this.lIns = lIns;
    }

    public String gettIns() {
        return this.tIns;
    }

    public void settIns(String tIns) {
        this.tIns = tIns;
    }

    public String getrIns() {
        return this.rIns;
    }

    public void setrIns(String rIns) {
        this.rIns = rIns;
    }

    public String getbIns() {
        return this.bIns;
    }

    public void setbIns(String bIns) {
        this.bIns = bIns;
    }

    public String getNumCol() {
        return this.numCol;
    }

    public void setNumCol(String numCol) {
        this.numCol = numCol;
    }

    public String getSpcCol() {
        return this.spcCol;
    }

    public void setSpcCol(String spcCol) {
        this.spcCol = spcCol;
    }

    public String getRtlCol() {
        return this.rtlCol;
    }

    public void setRtlCol(String rtlCol) {
        this.rtlCol = rtlCol;
    }

    public String getFromWordArt() {
        return this.fromWordArt;
    }

    public void setFromWordArt(String fromWordArt) {
        this.fromWordArt = fromWordArt;
    }

    public String getAnchor() {
        return this.anchor;
    }

    public void setAnchor(String anchor) {
        this.anchor = anchor;
    }

    public String getAnchorCtr() {
        return this.anchorCtr;
    }

    public void setAnchorCtr(String anchorCtr) {
        this.anchorCtr = anchorCtr;
    }

    public String getForceAA() {
        return this.forceAA;
    }

    public void setForceAA(String forceAA) {
        this.forceAA = forceAA;
    }

    public String getUpright() {
        return this.upright;
    }

    public void setUpright(String upright) {
        this.upright = upright;
    }

    public String getCompatLnSpc() {
        return this.compatLnSpc;
    }

    public void setCompatLnSpc(String compatLnSpc) {
        this.compatLnSpc = compatLnSpc;
    }

    /**
     * True when any nested object has been created or either boolean flag is set. String settings
     * are ignored. For example, setting only rot and anchor gives false, while calling createSp3d
     * alone gives true even though nothing inside it has been set.
     */
    public boolean hasChild() {
        return this.prstTxWarp != null || this.normAutofit != null || this.spAutoFit || this.noAutofit || this.scene3d != null || this.sp3d != null || this.flatTx != null;
    }
}
