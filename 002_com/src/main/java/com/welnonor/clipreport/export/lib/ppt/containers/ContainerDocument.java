/*
 * Assembles the top-level document container. Generate adds a document atom sized from the page,
 * then the external-object list, text info, drawing group, master list, doc info list,
 * header/footer and slide reference list, and closes with an end atom. The font list, image
 * reference list, external-object list and slide reference list are kept for the getters. Writing
 * and sizing drop children of record type 0x409 while the external-object list reports no objects.
 */
package com.welnonor.clipreport.export.lib.ppt.containers;

import com.welnonor.clipreport.export.lib.Writer;
import com.welnonor.clipreport.export.lib.ppt.PPTUtil;
import com.welnonor.clipreport.export.lib.ppt.Record;
import com.welnonor.clipreport.export.lib.ppt.RecordHeader;
import com.welnonor.clipreport.export.lib.ppt.atom.AtomDocument;
import com.welnonor.clipreport.export.lib.ppt.atom.AtomEndDocument;
import com.welnonor.clipreport.export.lib.ppt.containers.officeart.ContainerOfficeArtFBSE;

import java.io.IOException;

public class ContainerDocument extends Container {

    private ContainerExObjList exObjList;
    private ContainerFontEntityAtom fontList;
    private ContainerOfficeArtFBSE imageRefList;
    private ContainerSlidePersistAtom slideRefList;

    /**
     * Position right after the document atom; the external-object list is inserted there, both in
     * generate and when getExObjList creates one lazily.
     */
    private int childRecordIndex;

    public ContainerDocument() {
        super(0xF, 0, 0x3E8);
    }

    @Override
    public void writeBody(Writer writer) throws IOException {
        for (Record child : childRecordList) {
            // Must match the skip rule in getBodySize exactly, or the size computed for this
            // container would disagree with the bytes written.
            if (child.getHeader().getRecType() == 0x409) {
                if (exObjList.hasExObj() == false) {
                    continue;
                }
            }
            child.write(writer);
        }
    }

    @Override
    public long getBodySize() {
        long ret = 0;
        for (Record child : childRecordList) {
            if (child.getHeader().getRecType() == 0x409) {
                if (exObjList.hasExObj() == false) {
                    continue;
                }
            }

            ret += RecordHeader.getSize();
            ret += child.getBodySize();
        }
        return ret;
    }

    public void generate(long pageWidth, long pageHeight) {
        generateDocumentAtom(pageWidth, pageHeight);
        // With only the document atom present this is 1, so the insert below lands at index 1, the
        // same as appending at this point.
        childRecordIndex = getChildRecordCount();
        generateExObjList();
        generateDocumentTextInfo();
        generateDrawingGroup();
        generateMasterList();
        generateDocInfoList();
        generateSildeHF();
        generateSlidePersistAtom();
        generateEndDocumentAtom();
    }

    protected void generateDocumentAtom(long pageWidth, long pageHeight) {
        AtomDocument documentAtom = new AtomDocument();
        // Width and height are narrowed to int before PPTUtil.rexToPPT converts them; notes pages
        // get the same size as slides.
        documentAtom.setSlideSizeXY(PPTUtil.rexToPPT((int) pageWidth), PPTUtil.rexToPPT((int) pageHeight));
        documentAtom.setNotesSizeXY(PPTUtil.rexToPPT((int) pageWidth), PPTUtil.rexToPPT((int) pageHeight));
        documentAtom.setSlideSizeType(0x6);
        addChildRecord(documentAtom);
    }

    private void generateExObjList() {
        ContainerExObjList exObjList = new ContainerExObjList();
        exObjList.generate();
        setChildRecodeIndex(childRecordIndex, exObjList);
        this.exObjList = exObjList;
    }

    protected void generateDocumentTextInfo() {
        ContainerDocumentTextInfo documentTextInfo = new ContainerDocumentTextInfo();
        documentTextInfo.generate();
        addChildRecord(documentTextInfo);
        fontList = documentTextInfo.getFontList();
    }

    protected void generateDrawingGroup() {
        ContainerDrawingGroup drawingGroup = new ContainerDrawingGroup();
        drawingGroup.generate();
        addChildRecord(drawingGroup);
        imageRefList = drawingGroup.getImageRefList();
    }

    protected void generateMasterList() {
        ContainerMasterList masterList = new ContainerMasterList();
        masterList.generate();
        addChildRecord(masterList);
    }

    protected void generateDocInfoList() {
        ContainerDocInfoList docInfoList = new ContainerDocInfoList();
        docInfoList.generate();
        addChildRecord(docInfoList);
    }

    protected void generateSildeHF() {
        ContainerSlideHF slideHF = new ContainerSlideHF();
        slideHF.generate();
        addChildRecord(slideHF);
    }

    protected void generateSlidePersistAtom() {
        // Added without a generate call; the child list holds this same instance, so its state at
        // write time, not now, is what gets written.
        slideRefList = new ContainerSlidePersistAtom();
        addChildRecord(slideRefList);

    }

    protected void generateEndDocumentAtom() {
        // Appended last so the end atom closes the document's child list.
        AtomEndDocument endDocumentAtom = new AtomEndDocument();
        addChildRecord(endDocumentAtom);
    }

    public ContainerExObjList getExObjList() {
        // Before generate has run, childRecordIndex is 0, so a lazily created list goes to the
        // front of the children.
        if (exObjList == null) {
            generateExObjList();
        }
        return exObjList;
    }

    public ContainerFontEntityAtom getFontList() {
        return fontList;
    }

    public ContainerOfficeArtFBSE getImageRefList() {
        return imageRefList;
    }

    public ContainerSlidePersistAtom getSlideRefList() {
        return slideRefList;
    }

}
