/*
 * Represents one extended formatting property as a 2-byte type code, a 2-byte cb length and a
 * payload whose shape depends on the type. Each possible payload has its own field, and write and
 * getSize use matching switches on xfPropType to pick the one that is emitted and counted. The
 * other payload fields are ignored. write recomputes cb from the chosen payload and stores it
 * back, so for every listed type it replaces any value given to setCB. The two switches must be
 * changed together, or getSize stops matching the bytes written.
 */
package com.welnonor.clipreport.export.lib.xls.structs;

import com.welnonor.clipreport.export.lib.Writer;

import java.io.IOException;

/**
 * 파일에서 서식에 대한 확장속성을 나타내는 데이터를 표현한다.
 *
 */
public class XFProp extends Struct {

    //값
    protected int xfPropType = 0;
    /**
     * Holds the payload length in bytes. write sets it again for each listed type.
     */
    protected int cb = 0;
    protected short xfPropDataBlobUint1 = 0;

    protected XFPropColor xfPropDataBlobXFPropColor;
    protected XFPropGradient xfPropDataBlobXFPropGradient;
    protected XFPropGradientStop xfPropDataBlobXFPropGradientStop;

    protected XFPropBorder xfPropDataBlobXFPropBorder;
    protected short xfPropDataBlobXFPropTextRotation;

    protected int xfPropDataBlobUint2 = 0;

    protected LPWideString xfPropDataBlobLPWideString;

    protected Long xfPropDataBlobUint4 = 0L;

    protected XLUnicodeString xfPropDataBlobXLUnicodeString;

    protected int xfPropDataBlobIFmt;

    protected short xfPropDataBlobSint2 = 0;

    /**
     * Every object payload is created up front, so write and getSize can call that payload's own
     * getSize and write for whatever type is set. The setters may replace them later.
     */
    public XFProp() {
        xfPropDataBlobXFPropColor = new XFPropColor();
        xfPropDataBlobXFPropGradient = new XFPropGradient();
        xfPropDataBlobXFPropGradientStop = new XFPropGradientStop();
        xfPropDataBlobXFPropBorder = new XFPropBorder();
        xfPropDataBlobXFPropTextRotation = 0x0;

        xfPropDataBlobLPWideString = new LPWideString();
        xfPropDataBlobXLUnicodeString = new XLUnicodeString();

        xfPropDataBlobIFmt = 0x0;
    }

    public long write(Writer writer) throws IOException {
        long size = 0;
        size += writer.writeUnsignedByte2(xfPropType);
        // Each branch sets cb, writes it and then writes the payload, so the written cb equals the
        // number of payload bytes that follow.
        switch (getXFPropType()) {
            case 0:
            case 13:
            case 14:
            case 15:
            case 16:
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
            case 28:
            case 29:
            case 30:
            case 31:
            case 32:
            case 33:
            case 34:
            case 35:
            case 37:
            case 43:
            case 44:
                // These single-byte types write xfPropDataBlobUint1 as one byte.
                cb = 0x1;
                size += writer.writeUnsignedByte2(cb);
                size += writer.writeUnsignedByte1(xfPropDataBlobUint1);
                break;

            case 1:
            case 2:
            case 5:
                // Types 1, 2 and 5 share the color payload. XFPropColor.getSize is 8, so cb is 8.
                cb = (int)getXFPropColor().getSize();
                size += writer.writeUnsignedByte2(cb);
                size += getXFPropColor().write(writer);
                break;

            case 3:
                // XFPropGradient.getSize already returns int, so no cast is needed, and cb becomes
                // 44.
                cb = getXFPropGradient().getSize();
                size += writer.writeUnsignedByte2(cb);
                size += getXFPropGradient().write(writer);
                break;

            case 4:
                // cb becomes 18, the fixed size of XFPropGradientStop.
                cb = (int)getXFPropGradientStop().getSize();
                size += writer.writeUnsignedByte2(cb);
                size += getXFPropGradientStop().write(writer);
                break;

            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
                // Types 6 through 12 all use the border payload, whose getSize is 10, so cb is 10.
                cb = (int) getXFPropBorder().getSize();
                size += writer.writeUnsignedByte2(cb);
                size += getXFPropBorder().write(writer);
                break;

            case 17:
                cb = 0x1;
                size += writer.writeUnsignedByte2(cb);
                // The rotation field is a short, but it is written as one byte.
                size += writer.writeUnsignedByte1(xfPropDataBlobXFPropTextRotation);
                break;

            case 18:
            case 25:
            case 26:
            case 27:
                cb = 0x2;
                size += writer.writeUnsignedByte2(cb);
                // Types 18 and 25-27 all write the same 2-byte unsigned field,
                // xfPropDataBlobUint2.
                size += writer.writeUnsignedByte2(getUint2());
                break;

            case 24:
                // String payloads vary in length, so cb comes from the string's own getSize. That
                // getSize must report exactly the bytes its write emits; the same holds for type
                // 38 below.
                cb = (int) getLPWideString().getSize();
                size += writer.writeUnsignedByte2(cb);
                size += getLPWideString().write(writer);
                break;

            case 36:
                cb = 0x4;
                size += writer.writeUnsignedByte2(cb);
                size += writer.writeUnsignedByte4(getUint4());
                break;

            case 38:
                cb = (int) getXLUnicodeString().getSize();
                size += writer.writeUnsignedByte2(cb);
                size += getXLUnicodeString().write(writer);
                break;

            case 41:
                cb = 0x2;
                size += writer.writeUnsignedByte2(cb);
                // Type 41 writes the format index unsigned, while type 42 below writes
                // xfPropDataBlobSint2 as a signed 2-byte value.
                size += writer.writeUnsignedByte2(xfPropDataBlobIFmt);
                break;

            case 42:
                cb = 0x2;
                size += writer.writeUnsignedByte2(cb);
                size += writer.writeByte2(getSint2());
                break;

            // Any other type, such as 39, 40 or anything above 44, writes only the 2-byte type
            // word with no cb and no payload, and cb keeps its previous value.
            default:
                break;
        }

        return size;
    }

    /**
     * Counts 4 bytes for type and cb, plus the payload chosen the same way as in write. For
     * example, type 6 gives 4 + 10 = 14, type 3 gives 4 + 44 = 48, and a single-byte type such as
     * 13 gives 5.
     */
    public long getSize() {
        long size = 0;

        size += 4L;
        switch (getXFPropType()) {
            case 0:
            case 13:
            case 14:
            case 15:
            case 16:
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
            case 28:
            case 29:
            case 30:
            case 31:
            case 32:
            case 33:
            case 34:
            case 35:
            case 37:
            case 43:
            case 44:
                size += 1L;
                break;

            case 1:
            case 2:
            case 5:
                size += getXFPropColor().getSize();
                break;

            case 3:
                size += getXFPropGradient().getSize();
                break;

            case 4:
                size += getXFPropGradientStop().getSize();
                break;

            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
                size += getXFPropBorder().getSize();
                break;

            case 17:
                size += 1L;
                break;

            case 18:
            case 25:
            case 26:
            case 27:
                size += 2L;
                break;

            case 24:
                size += getLPWideString().getSize();
                break;

            case 36:
                size += 4L;
                break;

            case 38:
                size += getXLUnicodeString().getSize();
                break;

            case 41:
                size += 2L;
                break;

            case 42:
                size += 2L;
                break;

            // Unlisted types add nothing beyond the 4-byte header.
            default:
                break;
        }

        return size;
    }

    public int getXFPropType() {
        return xfPropType;
    }

    public void setXFPropType(int type) {
        xfPropType = type;
    }

    public int getCB() {
        return cb;
    }

    /**
     * The stored value is visible through getCB only until the next write with a listed type,
     * which overwrites it.
     */
    public void setCB(int cb) {
        this.cb = cb;
    }

    public short getUint1() {
        return xfPropDataBlobUint1;
    }

    public void setUint1(short xfPropDataBlobUint1) {
        this.xfPropDataBlobUint1 = xfPropDataBlobUint1;
    }

    public XFPropColor getXFPropColor() {
        return xfPropDataBlobXFPropColor;
    }

    public void setXFPropColor(XFPropColor xfPropDataBlobXFPropColor) {
        this.xfPropDataBlobXFPropColor = xfPropDataBlobXFPropColor;
    }

    public XFPropGradient getXFPropGradient() {
        return xfPropDataBlobXFPropGradient;
    }

    public void setXFPropGradient(XFPropGradient xfPropDataBlobXFPropGradient) {
        this.xfPropDataBlobXFPropGradient = xfPropDataBlobXFPropGradient;
    }

    public XFPropGradientStop getXFPropGradientStop() {
        return xfPropDataBlobXFPropGradientStop;
    }

    public void setXFPropGradientStop(XFPropGradientStop xfPropDataBlobXFPropGradientStop) {
        this.xfPropDataBlobXFPropGradientStop = xfPropDataBlobXFPropGradientStop;
    }

    public XFPropBorder getXFPropBorder() {
        return xfPropDataBlobXFPropBorder;
    }

    public void setXFPropBorder(XFPropBorder xfPropDataBlobXFPropBorder) {
        this.xfPropDataBlobXFPropBorder = xfPropDataBlobXFPropBorder;
    }

    public short getXFPropTextRotation() {
        return xfPropDataBlobXFPropTextRotation;
    }

    public void setXFPropTextRotation(short xfPropDataBlobXFPropTextRotation) {
        this.xfPropDataBlobXFPropTextRotation = xfPropDataBlobXFPropTextRotation;
    }

    public int getUint2() {
        return xfPropDataBlobUint2;
    }

    public void setUint2(int xfPropDataBlobUint2) {
        this.xfPropDataBlobUint2 = xfPropDataBlobUint2;
    }

    public LPWideString getLPWideString() {
        return xfPropDataBlobLPWideString;
    }

    public void setLPWideString(LPWideString xfPropDataBlobLPWideString) {
        this.xfPropDataBlobLPWideString = xfPropDataBlobLPWideString;
    }

    public Long getUint4() {
        return xfPropDataBlobUint4;
    }

    public void setUint4(Long xfPropDataBlobUint4) {
        this.xfPropDataBlobUint4 = xfPropDataBlobUint4;
    }

    public XLUnicodeString getXLUnicodeString() {
        return xfPropDataBlobXLUnicodeString;
    }

    public void setXLUnicodeString(XLUnicodeString xfPropDataBlobXLUnicodeString) {
        this.xfPropDataBlobXLUnicodeString = xfPropDataBlobXLUnicodeString;
    }

    public int getIFmt() {
        return xfPropDataBlobIFmt;
    }

    public void setIFmt(int xfPropDataBlobIFmt) {
        this.xfPropDataBlobIFmt = xfPropDataBlobIFmt;
    }

    public short getSint2() {
        return xfPropDataBlobSint2;
    }

    public void setSint2(short xfPropDataBlobSint2) {
        this.xfPropDataBlobSint2 = xfPropDataBlobSint2;
    }
}
