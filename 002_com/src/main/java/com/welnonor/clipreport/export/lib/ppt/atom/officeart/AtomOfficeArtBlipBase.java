package com.welnonor.clipreport.export.lib.ppt.atom.officeart;

import com.welnonor.clipreport.export.lib.TempFile;
import com.welnonor.clipreport.export.lib.Writer;
import com.welnonor.clipreport.export.lib.ppt.atom.Atom;

import java.io.IOException;

/**
 * MS-ODRAW OfficeArtBlip.
 */
public class AtomOfficeArtBlipBase extends Atom {

    /** MD4 digest of the pixels in the picture */
    private byte[] rgbUid1;

    /** Unused */
    private short tag;

    /** BLIP file data */
    private TempFile tempFile;
    private int blipFileDataSize;

    /**
     * Constructor.
     * 
     * @param tempDirectoryPath 임시파일 위치
     */
    public AtomOfficeArtBlipBase(String tempDirectoryPath) {
        super();
        rgbUid1 = null;
        tag = 0x0000;

        // Each blip keeps its image data in its own temp file under this directory rather than in
        // memory.
        tempFile = new TempFile(tempDirectoryPath);
    }

    /**
     * Write body.
     * 
     * @param w Writer
     * @throws IOException I/O Exception
     */
    @Override
    protected void writeBody(Writer w) throws IOException {
        w.writeBin(rgbUid1);
        // The tag takes one byte, which is the 17th byte counted in getBodySize.
        w.writeUnsignedByte1(tag);
        // The image bytes go straight from the temp file into the output.
        try {
            tempFile.moveTo(w);
        } finally {
            // The temp file is removed once its bytes are written, so each blip body is meant to be
            // written only once.
            tempFile.delete();
        }
    }

    /**
     * Get body size.
     * 
     * @return body size
     */
    @Override
    public long getBodySize() {
        // 17 is the 16-byte rgbUid1 plus the 1-byte tag. A 1000-byte BLIP therefore gives 1017.
        // This holds only if rgbUid1 is exactly 16 bytes.
        return 17 + blipFileDataSize;
    }

    /**
     * Get rgbUid1.
     * 
     * @return binary data
     */
    public byte[] getRgbUid1() {
        return rgbUid1;
    }

    /**
     * Set rgbUid1.
     * 
     * @param rgbUid binary data
     */
    public void setRgbUid1(byte[] rgbUid) {
        rgbUid1 = rgbUid;
    }

    /**
     * Get tag.
     * 
     * @return tag
     */
    public short getTag() {
        return tag;
    }

    /**
     * Set tag.
     * 
     * @param tag tag
     */
    public void setTag(short tag) {
        this.tag = tag;
    }

    /**
     * Set BLIPFileData.
     * 
     * @param BLIPFileData BLIP file data
     */
    public void setBLIPFileData(byte[] BLIPFileData) {
        // The length is recorded here so getBodySize can work without reading the temp file. Call
        // this before the size is queried. A null array throws before anything is stored.
        blipFileDataSize = BLIPFileData.length;
        tempFile.store(BLIPFileData);
    }
}
