package com.welnonor.clipreport.export.lib.ppt.atom.officeart;

import com.welnonor.clipreport.export.lib.Writer;
import com.welnonor.clipreport.export.lib.ppt.atom.Atom;
import com.welnonor.clipreport.export.lib.ppt.struct.officeart.OfficeArtFDGG;
import com.welnonor.clipreport.export.lib.ppt.struct.officeart.OfficeArtIDCL;

import java.io.IOException;
import java.util.ArrayList;

/**
 * MS-ODRAW OfficeART Drawing Group Block(DGG Block).
 * 
 * MS-ODRAW OfficeArtFDGGBlock 는 
	OfficeArtFDGG 와 OfficeARtIDCL 을 담고 있고, 초기의 shape_id generator 의 역할을 한다.
	OfficeArtFDGG 의 csp, spidCur 필드를 이용하여 shape_id 를 생성
	shape_id = drawingGroup_id + "0" + "0000"
	drawingGroup_id = 0x0001(1) << 10
	
	각각의 drawingGroup 은 spid(drawingGroup_id + "0" + "0000") 별로 1개의 OfficeARtIDCL 를 담고 있다.
	OfficeARtIDCL 의 dgid 와 spid 를 이용하여 drawing 별로 shape_id 생성.
 */
public class AtomOfficeArtFDGGBlock extends Atom {

    /** Drawing 정보 ( csp, spidCur ) */
    private OfficeArtFDGG head;

    /** drawingGroup_id, Sheet별 shape_id 관리 (shape_id = drawingGroup_id + "0" + count(시작값 0)) */
    private ArrayList<OfficeArtIDCL> rgidcl;

    /**
     * Constructor.
     */
    public AtomOfficeArtFDGGBlock() {
        super();
        setHeader(0x000, 0, 0xF006, 0);

        head = new OfficeArtFDGG();
        rgidcl = new ArrayList<OfficeArtIDCL>();
    }

    /**
     * Write body.
     * 
     * @param w Writer
     * @throws IOException I/O Exception
     */
    @Override
    protected void writeBody(Writer w) throws IOException {
        head.write(w);
        // The head always precedes the IDCL entries, which are written in the order they were
        // added.
        for (OfficeArtIDCL itm : rgidcl) {
            itm.write(w);
        }
    }

    /**
     * Get body size.
     * 
     * @return body size
     */
    @Override
    public long getBodySize() {
        long ret = 0;
        ret += head.getSize();
        if (!rgidcl.isEmpty()) {
            // This assumes every IDCL entry has the same size as the first. An empty list
            // contributes nothing, leaving only the head size.
            ret += rgidcl.get(0).getSize() * rgidcl.size();
        }
        return ret;
    }

    /**
     * Get head.
     * 
     * @return head
     */
    public OfficeArtFDGG gethead() {
        return head;
    }

    /**
     * Get entire size of rgidcl.
     * 
     * @return Entire size of rgidcl
     */
    public int getItemCountRgidcl() {
        return rgidcl.size();
    }

    /**
     * Get IDCL.
     * 
     * @param index Index of rgidcl
     * @return IDCL
     */
    public OfficeArtIDCL getItergidcl(int index) {
        return rgidcl.get(index);
    }

    /**
     * Add an IDCL.
     * 
     * @param itm An IDCL
     */
    public void addItergidcl(OfficeArtIDCL itm) {
        // Entries are appended, so the order of calls sets their order in the written block.
        rgidcl.add(itm);
    }

    /**
     * Delete all items of rgidcl.
     */
    public void deleteAllItemRgidcl() {
        rgidcl.clear();
    }

}
