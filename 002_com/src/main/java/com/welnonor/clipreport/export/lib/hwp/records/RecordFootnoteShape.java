/*
 * Serializes the footnote or endnote shape settings into a fixed 28-byte record body. Callers fill
 * the fields through the setters and then call writeBody. writeBody first packs five of the fields
 * into one 4-byte attribute through calculateMask, then writes the remaining fields one after
 * another. It returns the sum of the byte counts the Writer reports.
 */
package com.welnonor.clipreport.export.lib.hwp.records;

import com.welnonor.clipreport.export.lib.BinaryUtil;
import com.welnonor.clipreport.export.lib.Writer;

import java.io.IOException;

/**
 * Footnote or endnote shape record of a section definition, 28 bytes: the attribute mask, the
 * user symbol and decoration letters, the start number, the divide line length and margins, the
 * notes margin, then the divide line kind, thickness and color.
 */
public class RecordFootnoteShape extends HwpRecord {
    /**
     * numberShape, positMethodAtMultiColumn, numbering, numberSubScript and continueFromText are
     * never written on their own; they reach the output only as bit ranges of the attribute built
     * by calculateMask.
     */
    private short numberShape;
    private short positMethodAtMultiColumn;
    private short numbering;
    private boolean numberSubScript;
    private boolean continueFromText;
    private char userSymbol;
    private char beforeDecorationLetter;
    private char afterDecorationLetter;
    private int startNumber;
    private int divideLineLength;
    private int divideLineTopMargin;
    private int divideLineBottomMargin;
    private int notesMargin;
    private short splitLineSort;
    private short splitLineThickness;
    private int splitLineColor;

    @Override
    public long writeBody(Writer writer) throws IOException {
        long size = 0;
        // The attribute goes first, so any change to a mask field shows up in the first 4 bytes of
        // the body.
        size += writer.writeUnsignedByte4(calculateMask());
        // The three chars are written back to back in the order symbol, before-letter,
        // after-letter, and their order must match the layout read back.
        size += writer.writeChar(userSymbol);
        size += writer.writeChar(beforeDecorationLetter);
        size += writer.writeChar(afterDecorationLetter);
        // startNumber is held as an int but written as an unsigned 2-byte value, so only 0 to
        // 65535 fits the field.
        size += writer.writeUnsignedByte2(startNumber);
        size += writer.writeByte4(divideLineLength);
        size += writer.writeUnsignedByte2(divideLineTopMargin);
        size += writer.writeUnsignedByte2(divideLineBottomMargin);
        size += writer.writeUnsignedByte2(notesMargin);
        // The line kind and the thickness take one unsigned byte each, so each must stay within 0
        // to 255.
        size += writer.writeUnsignedByte1(splitLineSort);
        size += writer.writeUnsignedByte1(splitLineThickness);
        size += writer.writeByte4(splitLineColor);
        // The returned total is built from the Writer's own counts, whereas getSize reports a
        // fixed constant, so adding or removing a write here means changing that constant too.
        return size;
    }

    /**
     * Bits 0-7 number shape, 8-9 placement in multiple columns, 10-11 numbering, 12 superscript,
     * 13 continue from the text.
     */
    private long calculateMask() {
        long mask = 0;
        // Each call returns a new mask, and later ranges do not overlap earlier ones. For example,
        // numberShape 2, numbering 1 and continueFromText true give 2 + (1 << 10) + (1 << 13) = 2
        // + 1024 + 8192 = 9218, with setBitValue placing each value at the low bit of its range.
        mask = BinaryUtil.setBitValue(mask, 0, 7, numberShape);
        mask = BinaryUtil.setBitValue(mask, 8, 9, positMethodAtMultiColumn);
        mask = BinaryUtil.setBitValue(mask, 10, 11, numbering);
        mask = BinaryUtil.setBitFlag(mask, 12, numberSubScript);
        mask = BinaryUtil.setBitFlag(mask, 13, continueFromText);
        return mask;
    }

    @Override
    public int getSize() {
        // 28 equals the sum of the writes in writeBody when each char takes 2 bytes: 4 + 3×2 + 2 +
        // 4 + 3×2 + 1 + 1 + 4.
        return 28;
    }

    @Override
    public int getTagID() {
        return RecordTag.FOOTNOTE_SHAPE;
    }

    public void setNumberShape(short numberShape) {
        this.numberShape = numberShape;
    }

    public void setPositMethodAtMultiColumn(short positMethodAtMultiColumn) {
        this.positMethodAtMultiColumn = positMethodAtMultiColumn;
    }

    public void setNumbering(short numbering) {
        this.numbering = numbering;
    }

    public void setNumberSubScript(boolean numberSubScript) {
        this.numberSubScript = numberSubScript;
    }

    public void setContinueFromText(boolean continueFromText) {
        this.continueFromText = continueFromText;
    }

    public void setUserSymbol(char userSymbol) {
        this.userSymbol = userSymbol;
    }

    public void setBeforeDecorationLetter(char beforeDecorationLetter) {
        this.beforeDecorationLetter = beforeDecorationLetter;
    }

    public void setAfterDecorationLetter(char afterDecorationLetter) {
        this.afterDecorationLetter = afterDecorationLetter;
    }

    public void setStartNumber(int startNumber) {
        this.startNumber = startNumber;
    }

    public void setDivideLineLength(int divideLineLength) {
        this.divideLineLength = divideLineLength;
    }

    public void setDivideLineTopMargin(int divideLineTopMargin) {
        this.divideLineTopMargin = divideLineTopMargin;
    }

    public void setDivideLineBottomMargin(int divideLineBottomMargin) {
        this.divideLineBottomMargin = divideLineBottomMargin;
    }

    public void setNotesMargin(int notesMargin) {
        this.notesMargin = notesMargin;
    }

    public void setSplitLineSort(short splitLineSort) {
        this.splitLineSort = splitLineSort;
    }

    public void setSplitLineThickness(short splitLineThickness) {
        this.splitLineThickness = splitLineThickness;
    }

    public void setSplitLineColor(int splitLineColor) {
        this.splitLineColor = splitLineColor;
    }
}
