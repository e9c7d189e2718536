/*
 * Writes one face name record. writeBody emits an attribute byte built from three include flags,
 * then the font name, then only the parts whose flag is set, in the order transfer font, pattern
 * information, default font. getSize computes the same length from the same flags, so the two
 * methods must change together. The constructor sets level 1 on every record it creates.
 */
package com.welnonor.clipreport.export.lib.hwp.records;

import com.welnonor.clipreport.export.lib.Writer;

import java.io.IOException;

/**
 * Face name record: a 1-byte attribute (0x80 transfer font, 0x40 pattern information, 0x20
 * default font), the font name, then each part the attribute announces.
 */
public class RecordFaceName extends HwpRecord {
    private boolean includeTransferFont;
    private boolean includeFontPatternInformation;
    private boolean includeDefaultFont;
    private String fontName = "";
    /**
     * Held as a short but written as a single unsigned byte.
     */
    private short transferFontSort;
    private String transferFontName = "";
    /**
     * A ten-byte block, matching the fixed count that writeBody writes.
     */
    private byte[] fontPatternInformation = new byte[10];
    private String defaultFontName = "";

    public RecordFaceName() {
        setLevel(1);
    }

    @Override
    public long writeBody(Writer writer) throws IOException {
        long size = 0;
        // The mask comes first, so a reader knows which optional parts follow the name.
        size += writer.writeUnsignedByte1(calculateMask());
        size += writer.writeStringForHWP(fontName);
        if (includeTransferFont) {
            size += writer.writeUnsignedByte1(transferFontSort);
            size += writer.writeStringForHWP(transferFontName);
        }
        if (includeFontPatternInformation) {
            // Always writes 10 bytes from offset 0, so the array must hold at least 10 bytes.
            size += writer.writeBin(fontPatternInformation, 0, 10);
        }
        if (includeDefaultFont) {
            size += writer.writeStringForHWP(defaultFontName);
        }
        return size;
    }

    /**
     * For example, with the transfer font and the default font set, the mask is 0x80 | 0x20 =
     * 0xA0.
     */
    private short calculateMask() {
        short mask = 0;
        if (includeTransferFont) mask |= 0x80;
        if (includeFontPatternInformation) mask |= 0x40;
        if (includeDefaultFont) mask |= 0x20;
        return mask;
    }

    @Override
    public int getSize() {
        // Counts 1 attribute byte, a 2-byte length and 2 bytes per char of the name: "Arial" gives
        // 1 + 2 + 10 = 13.
        int size = 1 + 2 + fontName.length() * 2;
        if (includeTransferFont) {
            // The transfer font adds its 1-byte kind plus its name, sized the same way.
            size += 1 + 2 + transferFontName.length() * 2;
        }
        if (includeFontPatternInformation) {
            size += 10;
        }
        if (includeDefaultFont) {
            // The default font name has no kind byte, only its length and chars.
            size += 2 + defaultFontName.length() * 2;
        }
        return size;
    }

    @Override
    public int getTagID() {
        return RecordTag.FACE_NAME;
    }

    public void setIncludeTransferFont(boolean includeTransferFont) {
        this.includeTransferFont = includeTransferFont;
    }

    public void setIncludeFontPatternInformation(boolean includeFontPatternInformation) {
        this.includeFontPatternInformation = includeFontPatternInformation;
    }

    public void setIncludeDefaultFont(boolean includeDefaultFont) {
        this.includeDefaultFont = includeDefaultFont;
    }

    public String getFontName() {
        return fontName;
    }

    public void setFontName(String fontName) {
        this.fontName = fontName;
    }

    public void setFontPatternInformation(byte[] fontPatternInformation) {
        this.fontPatternInformation = fontPatternInformation;
    }

    public void setDefaultFontName(String defaultFontName) {
        this.defaultFontName = defaultFontName;
    }
}
