/*
 * Holds one border-fill definition and serializes it as a level-1 HWP record. writeBody writes a
 * 2-byte mask packed by calculateMask, then a kind, thickness and colour group for each of left,
 * right, top, bottom and diagonal, then the FillInfo bytes. getSize mirrors that layout item by
 * item, so the header written by HwpRecord.write declares the matching length. A change to one of
 * the two methods needs the same change in the other.
 */
package com.welnonor.clipreport.export.lib.hwp.records;

import com.welnonor.clipreport.export.lib.BinaryUtil;
import com.welnonor.clipreport.export.lib.Writer;
import com.welnonor.clipreport.export.lib.hwp.FillInfo;

import java.io.IOException;

//----------------------------------------------------------------------
// BorderFill definition
//----------------------------------------------------------------------

public class RecordBorderFill extends HwpRecord {
    //The structure of the record contains 2 bytes of bit mask,
    //      followed by border and diagonal information.
    //    BIT INDEX
    //      (0) Applying the 3D effect
    //      (1) Applying the shadow effect
    //      (2-4) Diagonal line shape
    //      (5-7) Backward diagonal line shape
    private boolean Effect3D;
    private boolean shadowEffect;
    private short diagonalLineShape;
    private short backDiagonalLineShape;
    /**
     * Each side has a kind, a thickness and an int colour, and the three fields for a side are
     * written next to each other.
     */
    private short borderSortLeft;
    private short borderThicknessLeft;
    private int borderColorLeft ;
    private short borderSortRight;
    private short borderThicknessRight;
    private int borderColorRight;
    private short borderSortTop;
    private short borderThicknessTop;
    private int borderColorTop ;
    private short borderSortBottom;
    private short borderThicknessBottom;
    private int borderColorBottom;
    private short diagonalSort;
    private short diagonalThickness;
    private int diagonalColor;
    /**
     * Created in the constructor, so writeBody and getSize can use it at once; its size and bytes
     * come after the five line groups.
     */
    private FillInfo fillInfo;

    public RecordBorderFill() {
        fillInfo=new FillInfo();
        // HwpRecord.write puts this level into the record header; without this call it would stay
        // 0.
        setLevel(1);
    }

    @Override
    public long writeBody(Writer writer) throws IOException {
        long size=0;
        // The mask is the only 2-byte item. Every line group after it is 1 + 1 + 4 bytes, in the
        // order left, right, top, bottom, diagonal.
        size+=writer.writeUnsignedByte2(calculateMask());

        // The short kind and thickness values go through one-byte writes, so only 0 to 255 fits
        // the field.
        size+=writer.writeUnsignedByte1(borderSortLeft);
        size+=writer.writeUnsignedByte1(borderThicknessLeft);
        size+=writer.writeByte4(borderColorLeft);

        size+=writer.writeUnsignedByte1(borderSortRight);
        size+=writer.writeUnsignedByte1(borderThicknessRight);
        size+=writer.writeByte4(borderColorRight);

        size+=writer.writeUnsignedByte1(borderSortTop);
        size+=writer.writeUnsignedByte1(borderThicknessTop);
        size+=writer.writeByte4(borderColorTop);

        size+=writer.writeUnsignedByte1(borderSortBottom);
        size+=writer.writeUnsignedByte1(borderThicknessBottom);
        size+=writer.writeByte4(borderColorBottom);

        // The diagonal group has the same 1 + 1 + 4 layout as the sides and is the last group
        // before the fill.
        size+=writer.writeUnsignedByte1(diagonalSort);
        size+=writer.writeUnsignedByte1(diagonalThickness);
        size+=writer.writeByte4(diagonalColor);

        // FillInfo writes its own bytes, and their count has to equal fillInfo.getSize() or the
        // declared record length is wrong.
        size+=fillInfo.write(writer);
        return size;
    }

    /**
     * Starts from zero and reassigns the mask after each BinaryUtil call, since the int is passed
     * by value. Following the bit table above, shadow on plus diagonalLineShape 3 and nothing else
     * would give bit 1 plus 3 in bits 2-4, that is 2 + 12 = 14.
     */
    private int calculateMask() {
        int mask=0;
        mask=BinaryUtil.setBitFlag(mask,0, Effect3D);
        mask=BinaryUtil.setBitFlag(mask,1, shadowEffect);
        mask=BinaryUtil.setBitValue(mask,2,4, diagonalLineShape);
        // Both shape fields are 3 bits wide, so the table gives them the range 0 to 7.
        mask=BinaryUtil.setBitValue(mask,5,7, backDiagonalLineShape);
        return mask;
    }

    @Override
    public int getSize() {
        // The fixed part is 2 + 5 × (1 + 1 + 4) = 32 bytes, added in the same order that writeBody
        // writes them.
        int size=0;
        size+=2;
        size+=1;
        size+=1;
        size+=4;

        size+=1;
        size+=1;
        size+=4;

        size+=1;
        size+=1;
        size+=4;

        size+=1;
        size+=1;
        size+=4;

        size+=1;
        size+=1;
        size+=4;
        // The fill's size is added last, so a fill whose length varies changes the length declared
        // in the header.
        size+=fillInfo.getSize();
        return size;
    }

    @Override
    public int getTagID() {
        return RecordTag.BORDER_FILL;
    }

    public boolean getEffect3D() {
        return Effect3D;
    }

    public void setEffect3D(boolean effect3D) {
        Effect3D = effect3D;
    }

    public boolean getShadowEffect() {
        return shadowEffect;
    }

    public void setShadowEffect(boolean shadowEffect) {
        this.shadowEffect = shadowEffect;
    }

    public short getDiagonalLineShape() {
        return diagonalLineShape;
    }

    public void setDiagonalLineShape(short diagonalLineShape) {
        this.diagonalLineShape = diagonalLineShape;
    }

    public short getBackDiagonalLineShape() {
        return backDiagonalLineShape;
    }

    public void setBackDiagonalLineShape(short backDiagonalLineShape) {
        this.backDiagonalLineShape = backDiagonalLineShape;
    }

    public short getBorderSortLeft() {
        return borderSortLeft;
    }

    public void setBorderSortLeft(short borderSortLeft) {
        this.borderSortLeft = borderSortLeft;
    }

    public short getBorderThicknessLeft() {
        return borderThicknessLeft;
    }

    public void setBorderThicknessLeft(short borderThicknessLeft) {
        this.borderThicknessLeft = borderThicknessLeft;
    }

    public int getBorderColorLeft() {
        return borderColorLeft;
    }

    public void setBorderColorLeft(int borderColorLeft) {
        this.borderColorLeft = borderColorLeft;
    }

    public short getBorderSortRight() {
        return borderSortRight;
    }

    public void setBorderSortRight(short borderSortRight) {
        this.borderSortRight = borderSortRight;
    }

    public short getBorderThicknessRight() {
        return borderThicknessRight;
    }

    public void setBorderThicknessRight(short borderThicknessRight) {
        this.borderThicknessRight = borderThicknessRight;
    }

    public int getBorderColorRight() {
        return borderColorRight;
    }

    public void setBorderColorRight(int borderColorRight) {
        this.borderColorRight = borderColorRight;
    }

    public short getBorderSortTop() {
        return borderSortTop;
    }

    public void setBorderSortTop(short borderSortTop) {
        this.borderSortTop = borderSortTop;
    }

    public short getBorderThicknessTop() {
        return borderThicknessTop;
    }

    public void setBorderThicknessTop(short borderThicknessTop) {
        this.borderThicknessTop = borderThicknessTop;
    }

    public int getBorderColorTop() {
        return borderColorTop;
    }

    public void setBorderColorTop(int borderColorTop) {
        this.borderColorTop = borderColorTop;
    }

    public short getBorderSortBottom() {
        return borderSortBottom;
    }

    public void setBorderSortBottom(short borderSortBottom) {
        this.borderSortBottom = borderSortBottom;
    }

    public short getBorderThicknessBottom() {
        return borderThicknessBottom;
    }

    public void setBorderThicknessBottom(short borderThicknessBottom) {
        this.borderThicknessBottom = borderThicknessBottom;
    }

    public int getBorderColorBottom() {
        return borderColorBottom;
    }

    public void setBorderColorBottom(int borderColorBottom) {
        this.borderColorBottom = borderColorBottom;
    }

    public short getDiagonalSort() {
        return diagonalSort;
    }

    public void setDiagonalSort(short diagonalSort) {
        this.diagonalSort = diagonalSort;
    }

    public short getDiagonalThickness() {
        return diagonalThickness;
    }

    public void setDiagonalThickness(short diagonalThickness) {
        this.diagonalThickness = diagonalThickness;
    }

    public int getDiagonalColor() {
        return diagonalColor;
    }

    public void setDiagonalColor(int diagonalColor) {
        this.diagonalColor = diagonalColor;
    }

    public FillInfo getFillInfo() {
        return fillInfo;
    }

    public void setFillInfo(FillInfo fillInfo) {
        // Replaces the FillInfo made in the constructor. A null here makes getSize and writeBody
        // throw NullPointerException.
        this.fillInfo = fillInfo;
    }

}
