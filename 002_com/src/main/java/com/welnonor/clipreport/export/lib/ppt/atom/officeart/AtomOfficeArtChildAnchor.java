package com.welnonor.clipreport.export.lib.ppt.atom.officeart;

import com.welnonor.clipreport.export.lib.Writer;
import com.welnonor.clipreport.export.lib.ppt.atom.Atom;

import java.io.IOException;

/**
 * MS-ODRAW OfficeArtChildAnchor.
 * 
 * Drawing 요소의 위치를 부모 도형 내부 좌표계 기준으로 지정하는 박스
 * 
 * 그룹(Group) 좌표계 내에서만 사용되며
 * 일반적으로 SpgrContainer 안의 각 도형들에 대해
 * 자식 위치를 부모 도형의 로컬 좌표 기반으로 지정할 때 사용됨
 *
 * recInstance 설명 :
 *  byte 0x0000     	//SHOULD be set to 0x0000
 *  uShort 0xF00F 		//MUST be set to 0xF00F (OfficeArtChildAnchor 타입)
 *  uint 0x00000010		// MUST be set to 0x00000010 (16바이트 본문 길이: xLeft(4) + yTop(4) + xRight(4) + yBottom(4))
 */
public class AtomOfficeArtChildAnchor extends Atom {

    /** the x coordinate of 16.16 fixed point number value giving the left edge of the bounding rectangle */
    private int xLeft;

    /** the y coordinate of a 16.16 fixed point number value giving the top edge of the bounding rectangle */
    private int yTop;

    /** the x coordinate of the right edge of the bounding rectangle 16.16 fixed point number value */
    private int xRight;

    /**
     * the y coordinate of the bottom edge of the bounding rectangle
     */
    private int yBottom;

    /**
     * Constructor.
     */
    public AtomOfficeArtChildAnchor() {
        super();
        // The instance stays 0. Only the record type 0xF00F identifies this as a child anchor.
        setHeader(0x000, 0x000, 0xF00F, 0);
    }

    /**
     * Write body.
     * 
     * @param w Writer
     * @throws IOException I/O Exception
     */
    @Override
    protected void writeBody(Writer w) throws IOException {
        // The order is left, top, right, bottom. Swapping any two fields moves or mirrors the
        // child rectangle inside the group.
        w.writeByte4(xLeft);
        w.writeByte4(yTop);
        w.writeByte4(xRight);
        w.writeByte4(yBottom);
    }

    /**
     * Get body size.
     * 
     * @return body size
     */
    @Override
    public long getBodySize() {
        // The body is four 4-byte coordinates, 4 × 4 = 16. This must change together with
        // writeBody.
        return 16;
    }

    /**
     * Get xLeft.
     * 
     * @return xLeft
     */
    public int getXLeft() {
        return xLeft;
    }

    /**
     * Set xLeft.
     * 
     * @param xLeft xLeft
     */
    public void setXLeft(int xLeft) {
        this.xLeft = xLeft;
    }

    /**
     * Get yTop.
     * 
     * @return yTop
     */
    public int getYTop() {
        return yTop;
    }

    /**
     * Set yTop.
     * 
     * @param yTop yTop
     */
    public void setYTop(int yTop) {
        this.yTop = yTop;
    }

    /**
     * Get xRight.
     * 
     * @return xRight
     */
    public int getXRight() {
        return xRight;
    }

    /**
     * set xRight.
     * 
     * @param xRight xRight
     */
    public void setXRight(int xRight) {
        this.xRight = xRight;
    }

    /**
     * Get yBottom.
     * 
     * @return yBottom
     */
    public int getYBottom() {
        return yBottom;
    }

    /**
     * Set yBottom.
     * 
     * @param yBottom yBottom
     */
    public void setYBottom(int yBottom) {
        this.yBottom = yBottom;
    }
}
