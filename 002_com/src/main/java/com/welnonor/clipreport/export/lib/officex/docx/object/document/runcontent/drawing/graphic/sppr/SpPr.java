/*
 * Each create_ method replaces its part with a fresh default object and returns it for the caller
 * to fill in. Until its create_ runs, each get_ method returns null. All four fill creators write
 * the same fill field, so calling one discards any fill made before. A reader of get_fill() can
 * branch on getFillType() to find out which subclass it holds.
 */
package com.welnonor.clipreport.export.lib.officex.docx.object.document.runcontent.drawing.graphic.sppr;

/**
 * 그래픽의 위치/크기, 도형, 선, 채우기 속성을 저장하고있는 클래스
 */
public class SpPr {

    private Xfrm xfrm = null;
    private PrstGeom prstGeom = null;
    private Ln ln = null;
    private Fill fill = null;

    public Xfrm create_xfrm() {
        xfrm = new Xfrm();
        return xfrm;
    }

    public Xfrm get_xfrm() {
        return xfrm;
    }

    public PrstGeom create_prstGeom() {
        prstGeom = new PrstGeom();
        return prstGeom;
    }

    public PrstGeom get_prstGeom() {
        return prstGeom;
    }

    public Ln create_ln() {
        ln = new Ln();
        return ln;
    }

    public Ln get_ln() {
        return ln;
    }

    public SolidFill create_solidFill() {
        fill = new SolidFill();
        return (SolidFill) fill;
    }

    public PattFill create_pattFill() {
        fill = new PattFill();
        return (PattFill) fill;
    }

    public BlipFill create_blipFill() {
        fill = new BlipFill();
        return (BlipFill) fill;
    }

    public NoFill create_noFill() {
        fill = new NoFill();
        return (NoFill) fill;
    }

    public Fill get_fill() {
        return fill;
    }


}
