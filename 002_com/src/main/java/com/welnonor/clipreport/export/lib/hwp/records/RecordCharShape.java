/*
 * Holds one character-shape definition and serializes it as a fixed 70-byte, level-1 HWP record.
 * writeBody first writes faceNameID, ratio, charSpacing, relationSize and charOffset seven times
 * each, so all seven slots of each run carry the same value. It then writes fontSize, the 4-byte
 * attribute mask that calculateMask builds from the boolean and short style fields, the shadow
 * gaps, four colours and borderFillID. getSize returns a constant rather than a sum, so adding,
 * removing or widening a written field means updating that constant by hand.
 */
package com.welnonor.clipreport.export.lib.hwp.records;

import com.welnonor.clipreport.export.lib.BinaryUtil;
import com.welnonor.clipreport.export.lib.Writer;

import java.io.IOException;

//----------------------------------------------------------------------
// Char Shape definition
//----------------------------------------------------------------------
public class RecordCharShape extends HwpRecord {
    /**
     * Written seven times as a 2-byte unsigned value, so it fits 0 to 65535.
     */
    private int faceNameID ;
    private short ratio;
    /**
     * Written with the signed one-byte write, as charOffset is, so it can be negative within -128
     * to 127.
     */
    private byte charSpacing;
    private short relationSize;
    private byte charOffset;
    /**
     * Written as a 4-byte unsigned value right after the seven-fold runs.
     */
    private int fontSize;

    //----------------------------------------------------------------
    // Character attribute mask bit array
    //    BIT INDEX
    //      (0) Italics
    //      (1) Bold
    //      (2-3) Underline type
    //      (4-7) Underline shape
    //      (8-10) Outer border
    //      (11-12) Shadow type
    //      (13) Emboss
    //      (14) Engrave
    //      (15) Super script
    //      (16) Sub script
    //      (18-20) Strikeout
    //      (21-24) Accent
    //      (25) Use blank for font
    //      (26-29) Strikeout shape
    //      (30) Applying Kerning
    private boolean italic;
    private boolean bold;
    private short underlineType;
    private short underlineSort;
    private short outterlineSort;
    private short shadowSort;
    private boolean embossed;
    private boolean depressed;
    private boolean superscript;
    private boolean subscript;
    /**
     * Stored as a boolean, so the 3-bit field at bits 18-20 only ever receives 1 or 0; the line
     * shape is kept in strikelineSort.
     */
    private boolean strikeline;
    private short accentSort;
    private boolean useBlankForFont;
    private short strikelineSort;
    private boolean kerning;

    /**
     * Typed as short but each is written as one unsigned byte, so only 0 to 255 fits.
     */
    private short shadowGapX;
    private short shadowGapY;
    /**
     * Each colour is written as a 4-byte int, 16 bytes for all four.
     */
    private int fontColor ;
    private int underlineColor ;
    private int shadeColor ;
    private int shadowColor ;
    /**
     * Written last, as a 2-byte unsigned value.
     */
    private int borderFillID;

    public RecordCharShape() {
        // HwpRecord.write puts this level into the header; without this call it stays 0.
        setLevel(1);
    }

    @Override
    public long writeBody(Writer writer) throws IOException {
        long size=0;
        int index=0;
        // Each loop writes the same field seven times: 7 × 2 = 14 bytes here, then 7 bytes for
        // each of the next four loops, 42 bytes before fontSize.
        for(index=0;index<7;index++){
            size+=writer.writeUnsignedByte2(faceNameID);
        }
        for(index=0;index<7;index++){
            size+=writer.writeUnsignedByte1(ratio);
        }
        for(index=0;index<7;index++){
            size+=writer.writeByte1(charSpacing);
        }
        for(index=0;index<7;index++){
            size+=writer.writeUnsignedByte1(relationSize);
        }
        for(index=0;index<7;index++){
            size+=writer.writeByte1(charOffset);
        }
        size+=writer.writeUnsignedByte4(fontSize);

        // The long mask is written as 4 unsigned bytes, and the highest bit named in calculateMask
        // is 30.
        size+=writer.writeUnsignedByte4(calculateMask());
        size+=writer.writeUnsignedByte1(shadowGapX);
        size+=writer.writeUnsignedByte1(shadowGapY);
        size+=writer.writeByte4(fontColor);
        size+=writer.writeByte4(underlineColor);
        size+=writer.writeByte4(shadeColor);
        size+=writer.writeByte4(shadowColor);
        size+=writer.writeUnsignedByte2(borderFillID);
        return size;
    }

    /**
     * Starts at zero and reassigns after every BinaryUtil call, since the value is passed in and
     * returned. No call names bit 17 or bit 31, so nothing is placed there. Following the bit
     * table above, bold with underlineType 1 would give bit 1 plus 1 in bits 2-3, that is 2 + 4 =
     * 6.
     */
    private long calculateMask() {
        long mask=0;
        mask=BinaryUtil.setBitFlag(mask,0, italic);
        mask=BinaryUtil.setBitFlag(mask,1, bold);
        // Each field's width bounds its value: two bits allow 0 to 3, three bits 0 to 7 and four
        // bits 0 to 15.
        mask=BinaryUtil.setBitValue(mask,2,3, underlineType);
        mask=BinaryUtil.setBitValue(mask,4,7, underlineSort);
        mask=BinaryUtil.setBitValue(mask,8,10, outterlineSort);
        mask=BinaryUtil.setBitValue(mask,11,12, shadowSort);
        mask=BinaryUtil.setBitFlag(mask,13, embossed);
        mask=BinaryUtil.setBitFlag(mask,14, depressed);
        mask=BinaryUtil.setBitFlag(mask,15, superscript);
        mask=BinaryUtil.setBitFlag(mask,16, subscript);
        // The boolean becomes 1 or 0 for a 3-bit field, so values 2 to 7 of that field are never
        // produced here.
        mask=BinaryUtil.setBitValue(mask,18,20, strikeline?1:0);
        mask=BinaryUtil.setBitValue(mask,21,24, accentSort);
        mask=BinaryUtil.setBitFlag(mask,25, useBlankForFont);
        mask=BinaryUtil.setBitValue(mask,26,29, strikelineSort);
        mask=BinaryUtil.setBitFlag(mask,30, kerning);

        return mask;
    }

    @Override
    public int getSize() {
        // 70 = 14 for the face IDs + 28 for the four one-byte runs + 4 for fontSize + 4 for the
        // mask + 2 for the shadow gaps + 16 for the colours + 2 for borderFillID, matching
        // writeBody byte for byte.
        return  70;
    }

    @Override
    public int getTagID() {
        return RecordTag.CHAR_SHAPE;
    }

    public int getFaceNameID() {
        return faceNameID;
    }

    /**
     * One value serves all seven face-ID slots, so a different value per slot cannot be set.
     */
    public void setFaceNameID(int faceNameID) {
        this.faceNameID = faceNameID;
    }

    public short getRatio() {
        return ratio;
    }

    public void setRatio(short ratio) {
        this.ratio = ratio;
    }

    public byte getCharSpacing() {
        return charSpacing;
    }

    /**
     * Takes a signed byte to match the signed one-byte write, while ratio and relationSize take
     * shorts that are written unsigned.
     */
    public void setCharSpacing(byte charSpacing) {
        this.charSpacing = charSpacing;
    }

    public short getRelationSize() {
        return relationSize;
    }

    public void setRelationSize(short relationSize) {
        this.relationSize = relationSize;
    }

    public byte getCharOffset() {
        return charOffset;
    }

    public void setCharOffset(byte charOffset) {
        this.charOffset = charOffset;
    }

    public boolean getItalic() {
        return italic;
    }

    public void setItalic(boolean italic) {
        this.italic = italic;
    }

    public boolean getBold() {
        return bold;
    }

    public void setBold(boolean bold) {
        this.bold = bold;
    }

    public short getUnderlineType() {
        return underlineType;
    }

    public void setUnderlineType(short underlineType) {
        this.underlineType = underlineType;
    }

    public short getUnderlineSort() {
        return underlineSort;
    }

    public void setUnderlineSort(short underlineSort) {
        this.underlineSort = underlineSort;
    }

    public short getOutterlineSort() {
        return outterlineSort;
    }

    public void setOutterlineSort(short outterlineSort) {
        this.outterlineSort = outterlineSort;
    }

    public short getShadowSort() {
        return shadowSort;
    }

    public void setShadowSort(short shadowSort) {
        this.shadowSort = shadowSort;
    }

    public boolean getEmbossed() {
        return embossed;
    }

    public void setEmbossed(boolean embossed) {
        this.embossed = embossed;
    }

    public boolean getDepressed() {
        return depressed;
    }

    public void setDepressed(boolean depressed) {
        this.depressed = depressed;
    }

    public boolean getSuperscript() {
        return superscript;
    }

    public void setSuperscript(boolean supserscript) {
        this.superscript = supserscript;
    }

    public boolean getSubscript() {
        return subscript;
    }

    public void setSubscript(boolean subscript) {
        this.subscript = subscript;
    }

    public boolean getStrikeline() {
        return strikeline;
    }

    public void setStrikeline(boolean strikeline) {
        this.strikeline = strikeline;
    }

    public short getAccentSort() {
        return accentSort;
    }

    public void setAccentSort(short accentSort) {
        this.accentSort = accentSort;
    }

    public boolean getUseBlankForFont() {
        return useBlankForFont;
    }

    public void setUseBlankForFont(boolean useBlankForFont) {
        this.useBlankForFont = useBlankForFont;
    }

    public short getStrikelineSort() {
        return strikelineSort;
    }

    public void setStrikelineSort(short strikelineSort) {
        this.strikelineSort = strikelineSort;
    }

    public boolean getKerning() {
        return kerning;
    }

    public void setKerning(boolean kerning) {
        this.kerning = kerning;
    }

    public short getShadowGapX() {
        return shadowGapX;
    }

    public void setShadowGapX(short shadowGapX) {
        this.shadowGapX = shadowGapX;
    }

    public short getShadowGapY() {
        return shadowGapY;
    }

    public void setShadowGapY(short shadowGapY) {
        this.shadowGapY = shadowGapY;
    }

    public int getFontColor() {
        return fontColor;
    }

    public void setFontColor(int fontColor) {
        this.fontColor = fontColor;
    }

    public int getUnderlineColor() {
        return underlineColor;
    }

    public void setUnderlineColor(int underlineColor) {
        this.underlineColor = underlineColor;
    }

    public int getShadeColor() {
        return shadeColor;
    }

    public void setShadeColor(int shadeColor) {
        this.shadeColor = shadeColor;
    }

    public int getShadowColor() {
        return shadowColor;
    }

    public void setShadowColor(int shadowColor) {
        this.shadowColor = shadowColor;
    }

    public int getBorderFillID() {
        return borderFillID;
    }

    public void setBorderFillID(int borderFillID) {
        this.borderFillID = borderFillID;
    }

    public int getFontSize() {
        return fontSize;
    }

    public void setFontSize(int fontSize) {
        this.fontSize = fontSize;
    }

}
