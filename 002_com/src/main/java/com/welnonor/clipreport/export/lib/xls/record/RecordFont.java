/*
 * Describes one font as record type 49 and writes its fields after the header in a fixed order.
 * The order is height, a style bit mask, color, weight, script, underline, family, charset, a
 * reserved zero byte and then the font name. The style booleans are packed into the mask only at
 * write time by calculateMask. The equals overload lets callers test whether an existing font
 * record matches a requested font.
 */
package com.welnonor.clipreport.export.lib.xls.record;

import com.welnonor.clipreport.export.lib.BinaryUtil;
import com.welnonor.clipreport.export.lib.Writer;
import com.welnonor.clipreport.export.lib.xls.basetypes.FontInfo;
import com.welnonor.clipreport.export.lib.xls.structs.ShortXLUnicodeString;

import java.io.IOException;

/**
 * Reference: MS-XLS
 */
@SuppressWarnings("FieldCanBeLocal") 
public class RecordFont extends Record {
    /**
     * Measured in twentieths of a point, e.g. a 10-point font is stored as 200.
     */
    private int dyHeight = 0;   // Unsigned Byte   ( 1/20 of a point )
    private boolean italic = false; // Bit1
    private boolean strikeOut = false;  // Bit3
    private boolean outline = false; // Bit4
    private boolean shadow = false;  // Bit5
    private boolean condense = false; // Bit6
    private boolean extend = false;   // Bit7
    
    private int icv = 0;     // Unsigned Byte
    private int bls = 0;     // Unsigned Byte
    private int sss = 0;     // Unsigned Byte
    private short uls = 0;   // Unsigned Byte
    private short family = 0;   // Unsigned Byte
    private short charSet = 0;  // Unsigned Byte
    
    /**
     * Its own getSize is added into this record's size, so the name length changes the record
     * length.
     */
    private ShortXLUnicodeString fontName = new ShortXLUnicodeString();


    @Override
    protected long writeBody(Writer writer) throws IOException {
        long wrote = 0;
        wrote += writer.writeUnsignedByte2(dyHeight);
        wrote += writer.writeUnsignedByte2(calculateMask());
        wrote += writer.writeUnsignedByte2(icv);
        wrote += writer.writeUnsignedByte2(bls);
        wrote += writer.writeUnsignedByte2(sss);
        // uls, family and charSet are written as single bytes, unlike the 2-byte fields before
        // them.
        wrote += writer.writeUnsignedByte1(uls);
        wrote += writer.writeUnsignedByte1(family);
        wrote += writer.writeUnsignedByte1(charSet);
        // This reserved byte keeps the name at a fixed offset of 14 bytes into the body.
        wrote += writer.writeZero(1); // Reserved
        wrote += fontName.write(writer);
        return wrote;
    }

    /**
     * Only positions 1, 3, 4, 5, 6 and 7 are passed, so positions 0 and 2 stay clear. For example,
     * italic plus strikeOut gives 0x000A.
     */
    private int calculateMask() {
        int mask = 0;
        mask = BinaryUtil.setBitFlag(mask, 1, italic);
        mask = BinaryUtil.setBitFlag(mask, 3, strikeOut);
        mask = BinaryUtil.setBitFlag(mask, 4, outline);
        mask = BinaryUtil.setBitFlag(mask, 5, shadow);
        mask = BinaryUtil.setBitFlag(mask, 6, condense);
        mask = BinaryUtil.setBitFlag(mask, 7, extend);
        return mask;
    }

    @Override
    public long getSize() {
        // Five 2-byte fields and four 1-byte fields (the last is the reserved byte) make 14. Then
        // come the name's own size and the 4-byte header, e.g. a name of size 10 gives 28.
        long size = 0;
        size += 2;
        size += 2;
        size += 2;
        size += 2;
        size += 2;
        size += 1;
        size += 1;
        size += 1;
        size += 1;
        size += fontName.getSize();
        
        size += 4;
        return size;
    }

    @Override
    public int getType() {
        return 49;
    }
    
	/**
	 * 문글이 포함된 글꼴의 높이(현재 설정된 단위는 1/20포인트)를 지정합니다
	 */
	public int getDyHeight() {
		return dyHeight;
	}

	public void setDyHeight(int dyHeight) {
		this.dyHeight = dyHeight;
	}

	/**
	 *  글꼴은 기울임꼴입니다.
	 */
	public boolean getItalic() {
		return italic;
	}

	public void setItalic(boolean italic) {
		this.italic = italic;
	}

	/**
	 *  취소선 글꼴입니다.
	 */
	public boolean getStrikeOut() {
		return strikeOut;
	}

	public void setStrikeOut(boolean strikeOut) {
		this.strikeOut = strikeOut;
	}

	/**
	 *  Windows만의 특별한 경우, 윤곽선가 있는 글꼴입니다.
	 */
	public boolean getOutline() {
		return outline;
	}

	public void setOutline(boolean outline) {
		this.outline = outline;
	}

	/**
	 *  Windows만의 특별한 경우, 음영 글꼴입니다.
	 */
	public boolean getShadow() {
		return shadow;
	}

	public void setShadow(boolean shadow) {
		this.shadow = shadow;
	}

	/**
	 * 축소 글꼴입니다. 현재 사용되지 않습니다.
	 */
	public boolean getCondense() {
		return condense;
	}

	public void setCondense(boolean condense) {
		this.condense = condense;
	}

	/**
	 * 확장된 글꼴. 현재 사용되지 않습니다.
	 */
	public boolean getExtend() {
		return extend;
	}

	public void setExtend(boolean extend) {
		this.extend = extend;
	}

	/**
	 * 글꼴의 색인 색(IcvXF 다른 글꼴의 IcvFont보다 더 구체적임)입니다.
	 */
	public int getIcv() {
		return icv;
	}

	public void setIcv(int icv) {
		this.icv = icv;
	}

	/**
	 * 글꼴의 굵기를 나타냅니다
	 */
	public int getBls() {
		return bls;
	}

	public void setBls(int bls) {
		this.bls = bls;
	}

	/**
	 *  글꼴의 위첨자 또는 아래 첨자 유형
	 */
	public int getSss() {
		return sss;
	}

	public void setSss(int sss) {
		this.sss = sss;
	}

	/**
	 * 글꼴의 밑줄 유형(0x00, 0x01, 0x02, 0x21, 0x22)
	 */
	public short getUls() {
		return uls;
	}

	public void setUls(short uls) {
		this.uls = uls;
	}

	/**
	 * 글꼴의 글꼴 패밀리
	 */
	public short getFamily() {
		return family;
	}

	public void setFamily(short family) {
		this.family = family;
	}

	/**
	 * 글꼴의 문자 집합
	 */
	public short getCharSet() {
		return charSet;
	}

	public void setCharSet(short charSet) {
		this.charSet = charSet;
	}

    /**
	 * 글꼴의 이름
	 */
	public ShortXLUnicodeString getFontName() {
		return fontName;
	}

	public void setFontName(ShortXLUnicodeString fontName) {
		this.fontName = fontName;
	}

    /**
     * Returns true only when the height, italic, strike-out, color, weight, underline, family,
     * charset and font name all match. Italic, strike-out, family, charset and name come from
     * fontInfo; height, icv, bls and uls are passed separately. Outline, shadow, condense, extend
     * and sss are not compared. This is an overload, not an override of Object.equals, so
     * hash-based collections do not use it. The name comparison is case-sensitive String.equals.
     */
    public boolean equals(FontInfo fontInfo, int dyHeight, int icv, int bls, int uls) {
        boolean ret = false;
        if (getDyHeight() == dyHeight && getItalic() == fontInfo.getItalic()
                && getStrikeOut() == fontInfo.getStrike() && getIcv() == icv
                && getBls() == bls && getUls() == uls
                && getFamily() == fontInfo.getFamily()
                && getCharSet() == fontInfo.getCharSet()
                && fontInfo.getFontName().equals(getFontName().getString())) {
            ret = true;
        }
        return ret;
    }
}
