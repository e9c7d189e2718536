/*
 * Writes the document properties record body in a fixed order: seven 2-byte values, then three
 * 4-byte caret values. getSize reports the matching 26 bytes (7 x 2 + 3 x 4). Only the section
 * count can be changed here; the start numbers stay 1 and the caret position stays 0.
 */
package com.welnonor.clipreport.export.lib.hwp.records;

import com.welnonor.clipreport.export.lib.Writer;

import java.io.IOException;

/**
 * Document properties record, the first record of DocInfo: the section count, six start numbers
 * (page, footnote, endnote, picture, table, equation) and the caret position (list, paragraph,
 * character), 26 bytes.
 */
public class RecordDocumentProperties extends HwpRecord {
    /**
     * Starts at 1, for a document of one section; setSectionCount replaces it.
     */
    private int sectionCount = 1;
    private int pageStartNumber = 1;
    private int footnoteStartNumber = 1;
    private int endnoteStartNumber = 1;
    private int pictureStartNumber = 1;
    private int tableStartNumber = 1;
    private int equationStartNumber = 1;
    private long caretListID = 0;
    private long caretParagraphID = 0;
    private long caretPositionInParagraph = 0;

    @Override
    public long writeBody(Writer writer) throws IOException {
        long size = 0;
        size += writer.writeUnsignedByte2(sectionCount);
        size += writer.writeUnsignedByte2(pageStartNumber);
        size += writer.writeUnsignedByte2(footnoteStartNumber);
        size += writer.writeUnsignedByte2(endnoteStartNumber);
        size += writer.writeUnsignedByte2(pictureStartNumber);
        size += writer.writeUnsignedByte2(tableStartNumber);
        size += writer.writeUnsignedByte2(equationStartNumber);
        // The caret values switch to 4-byte writes after the seven 2-byte counts.
        size += writer.writeUnsignedByte4(caretListID);
        size += writer.writeUnsignedByte4(caretParagraphID);
        size += writer.writeUnsignedByte4(caretPositionInParagraph);
        return size;
    }

    @Override
    public int getSize() {
        // Fixed length that must match what writeBody emits, so adding or removing a field means
        // changing both.
        return 26;
    }

    @Override
    public int getTagID() {
        return RecordTag.DOCUMENT_PROPERTIES;
    }

    public void setSectionCount(int sectionCount) {
        this.sectionCount = sectionCount;
    }
}
