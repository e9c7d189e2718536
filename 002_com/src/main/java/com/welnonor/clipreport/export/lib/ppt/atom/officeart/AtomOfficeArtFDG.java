package com.welnonor.clipreport.export.lib.ppt.atom.officeart;

import com.welnonor.clipreport.export.lib.Writer;
import com.welnonor.clipreport.export.lib.ppt.atom.Atom;

import java.io.IOException;

/**
 * MS-ODRAW OfficeArtFDG(spid num shape inner index).
 * 모든 도형에 대해 전체 도형 개수와 도형 정보를 담고 있다
 *
 */
public class AtomOfficeArtFDG extends Atom {

    /** 현재 shape 개수 */
    private long csp;

    /** spidCur (spid = 최대값을 담는다 spid = pow(2,10)*(spidCur + 1) shape_id = drawingGroup_id + "0" + "0000")*/
    private long spidCur;

    /**
     * Constructor.
     */
    public AtomOfficeArtFDG() {
        super();
        setHeader(0x000, 0, 0xF008, 0);
    }

    /**
     * Write body.
     * 
     * @param w Writer
     * @throws IOException I/O Exception
     */
    @Override
    protected void writeBody(Writer w) throws IOException {
        // csp must come before spidCur. Readers take the first value as the shape count and the
        // second as the last shape id.
        w.writeUnsignedByte4(csp);
        w.writeUnsignedByte4(spidCur);
    }

    /**
     * Get body size.
     * 
     * @return body size
     */
    @Override
    public long getBodySize() {
        // Two 4-byte unsigned fields, csp then spidCur.
        return 8;
    }

    /**
     * Get csp.
     * 
     * @return csp
     */
    public long getCsp() {
        return csp;
    }

    /**
     * Set csp.
     * 
     * @param csp csp
     */
    public void setCsp(long csp) {
        this.csp = csp;
    }

    /**
     * Get spidCur.
     * 
     * @return Value of spid
     */
    public long getSpidCur() {
        return spidCur;
    }

    /**
     * Set spidCur.
     * 
     * @param spidCur Value of spid
     */
    public void setSpidCur(long spidCur) {
        this.spidCur = spidCur;
    }

}
