package com.welnonor.clipreport.export.lib.xls.structs;

import com.welnonor.clipreport.export.lib.BinaryUtil;
import com.welnonor.clipreport.export.lib.Writer;

import java.io.IOException;

/**
 * A length-prefixed string: a 2-byte character count, one flag byte, then 8-bit or 16-bit
 * characters.
 */
public class XLUnicodeString extends Struct {

    /**
     * fHighByte (1 bit): A bit that specifies whether the character array of rgb is an array of high bytes or low bytes
     */
    protected boolean highByte = false;

    /**
     * string value.
     */
    protected String string = "";

    public long write(Writer writer) throws IOException {
        int size = 0;

        // cch
        size += writer.writeByte2((short) this.string.length());

        // grbit
        size += writer.writeUnsignedByte1(getHighByteMask());

        // The 8-bit form writes one byte per character, so text with non-ASCII characters needs
        // highByte set to true.
        if (highByte == false) {
            size += writer.writeBin(this.string.getBytes("US-ASCII"));
        } else {
            size += writer.writeBin(this.string.getBytes("UTF-16LE"));
        }

        return size;
    }

    /**
     * Example: "abc" takes 2 + 1 + 3 = 6 bytes as 8-bit and 2 + 1 + 6 = 9 bytes as 16-bit.
     */
    public long getSize() {
        int size = 0;

        if (!highByte)
            size = 2 + 1 + this.string.length();
        else
            size = 2 + 1 + (this.string.length() * 2);

        return size;
    }

    /**
     * 0x00 An array of 8-bit characters.
     * 0x01 An array of 16-bit Unicode characters.
     *
     * @return
     */
    protected short getHighByteMask() {
        // Only bit 0 is used, so the flag byte is always 0x00 or 0x01.
        short mask = 0;
        mask = BinaryUtil.setBitFlag(mask, 0, this.highByte);
        return mask;
    }

    /**
     * This property specifies the characters array is a array of 8-bit or 16-bit characters.
     *
     * @return
     */
    public boolean getHighByte() {
        return this.highByte;
    }


    /**
     * This property specifies the characters array is 8-bit or 16-bit characters.
     * @param hb If it is true, the characters array is a array of 16-bit characters. otherwise it is 8-bit characters.
     */
    public void setHighByte(boolean hb) {
        this.highByte = hb;
    }


    /**
     * This property specifies a 8-bit or 16-bit string.
     *
     * @return
     */
    public String getString() {
        return this.string;
    }


    public void setString(String str) {
        this.string = str;
    }

}
