package com.welnonor.clipreport.export.lib.ppt.atom.officeart;

import com.welnonor.clipreport.export.lib.Writer;
import com.welnonor.clipreport.export.lib.ppt.atom.Atom;
import com.welnonor.clipreport.export.lib.ppt.struct.RectStruct;
import com.welnonor.clipreport.export.lib.ppt.struct.SmallRectStruct;

import java.io.IOException;

/**
 * MS-ODRAW OfficeArtClientAnchor.
 * 
 * AtomOfficeArtClientAnchor 구조체는 도형(Shape)이 슬라이드에 배치되는 위치를 지정하는 클라이언트 앵커
 * 스마트 아트/도형 의 화면 위치 정보와 크기 정보를 담고 있음
 */
public class AtomOfficeArtClientAnchor extends Atom {

    /** this data structure specifies the PPT location */
    private SmallRectStruct clientAnchorData1;

    /** clientAnchor record structure */
    private RectStruct clientAnchorData2;

    /**
     * Constructor.
     */
    public AtomOfficeArtClientAnchor() {
        super();
        setHeader(0x000, 0, 0xF010, 0);

        clientAnchorData1 = null;
        clientAnchorData2 = null;
    }

    /**
     * Write body.
     * 
     * @param w Writer
     * @throws IOException I/O Exception
     */
    @Override
    protected void writeBody(Writer w) throws IOException {
        // Call applySmallRectStruct or applyRectStruct before writing. When neither has run, this
        // falls through to clientAnchorData2, which is still null.
        if (clientAnchorData1 != null) {
            clientAnchorData1.write(w);
        } else {
            clientAnchorData2.write(w);
        }
    }

    /**
     * Get body size.
     * 
     * @return body size
     */
    @Override
    public long getBodySize() {
        // This branch must mirror writeBody, otherwise the declared size and the written bytes
        // disagree.
        if (clientAnchorData1 != null) {
            return SmallRectStruct.getSize();
        } else {
            return RectStruct.getSize();
        }
    }

    /**
     * Apply the SmallRectStruct.
     */
    public void applySmallRectStruct() {
        // Each apply method clears the other field, so at most one anchor form is ever set. The
        // small form wins in writeBody.
        clientAnchorData1 = new SmallRectStruct();
        clientAnchorData2 = null;
    }

    /**
     * Apply the RectStruct.
     */
    public void applyRectStruct() {
        clientAnchorData1 = null;
        clientAnchorData2 = new RectStruct();
    }

    /**
     * Get clientAnchorData1.
     * 
     * @return ClientAnchorData1
     */
    public SmallRectStruct getClientAnchorData1() {
        return clientAnchorData1;
    }

    /**
     * Get clientAnchorData2.
     * 
     * @return RectStruct 
     */
    public RectStruct getClientAnchorData2() {
        return clientAnchorData2;
    }
}
