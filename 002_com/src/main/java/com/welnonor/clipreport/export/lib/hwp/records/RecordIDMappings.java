/*
 * Records how many entries each later DocInfo list holds, as a fixed 72-byte body. Callers set
 * each count through its setter before writeBody runs, and any count left unset is written as 0.
 * writeBody emits the sixteen counts as signed 4-byte values in a fixed order, then 8 zero bytes.
 */
package com.welnonor.clipreport.export.lib.hwp.records;

import com.welnonor.clipreport.export.lib.Writer;

import java.io.IOException;

/**
 * ID mappings record: the count of each DocInfo list that follows, 4 bytes each, in the order
 * bin data, the seven face name lists, border fill, char shape, tab def, numbering, bullet, para
 * shape, style, memo shape, then the two track change counts (always 0 here).
 */
public class RecordIDMappings extends HwpRecord {
    /**
     * Each field is a count of entries, not an ID. It must equal the number of records of that
     * kind written later, or the lists and this table disagree.
     */
    private int binData;
    private int hangulFaceName;
    private int latinFaceName;
    private int hanjaFaceName;
    private int japaneseFaceName;
    private int otherFaceName;
    private int symbolFaceName;
    private int userFaceName;
    private int borderFill;
    private int charShape;
    private int tabDef;
    private int numbering;
    private int bullet;
    private int paraShape;
    private int style;
    private int memoShape;

    @Override
    public long writeBody(Writer writer) throws IOException {
        long size = 0;
        // The write order is the layout itself, so reordering these lines shifts every later count
        // to the wrong slot even though the size stays 72.
        size += writer.writeByte4(binData);
        size += writer.writeByte4(hangulFaceName);
        size += writer.writeByte4(latinFaceName);
        size += writer.writeByte4(hanjaFaceName);
        size += writer.writeByte4(japaneseFaceName);
        size += writer.writeByte4(otherFaceName);
        size += writer.writeByte4(symbolFaceName);
        size += writer.writeByte4(userFaceName);
        size += writer.writeByte4(borderFill);
        size += writer.writeByte4(charShape);
        size += writer.writeByte4(tabDef);
        size += writer.writeByte4(numbering);
        size += writer.writeByte4(bullet);
        size += writer.writeByte4(paraShape);
        size += writer.writeByte4(style);
        size += writer.writeByte4(memoShape);
        // These 8 zero bytes fill the two 4-byte track change counts, which this class never sets.
        size += writer.writeZero(8);
        return size;
    }

    @Override
    public int getSize() {
        // 72 is 16 counts × 4 bytes = 64, plus the 8 zero bytes.
        return 72;
    }

    @Override
    public int getTagID() {
        return RecordTag.ID_MAPPINGS;
    }

    public void setBinData(int binData) {
        this.binData = binData;
    }

    public void setHangulFaceName(int hangulFaceName) {
        this.hangulFaceName = hangulFaceName;
    }

    public void setLatinFaceName(int latinFaceName) {
        this.latinFaceName = latinFaceName;
    }

    public void setHanjaFaceName(int hanjaFaceName) {
        this.hanjaFaceName = hanjaFaceName;
    }

    public void setJapaneseFaceName(int japaneseFaceName) {
        this.japaneseFaceName = japaneseFaceName;
    }

    public void setOtherFaceName(int otherFaceName) {
        this.otherFaceName = otherFaceName;
    }

    public void setSymbolFaceName(int symbolFaceName) {
        this.symbolFaceName = symbolFaceName;
    }

    public void setUserFaceName(int userFaceName) {
        this.userFaceName = userFaceName;
    }

    public void setBorderFill(int borderFill) {
        this.borderFill = borderFill;
    }

    public void setCharShape(int charShape) {
        this.charShape = charShape;
    }

    public void setTabDef(int tabDef) {
        this.tabDef = tabDef;
    }

    public void setNumbering(int numbering) {
        this.numbering = numbering;
    }

    public void setBullet(int bullet) {
        this.bullet = bullet;
    }

    public void setParaShape(int paraShape) {
        this.paraShape = paraShape;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public void setMemoShape(int memoShape) {
        this.memoShape = memoShape;
    }
}
