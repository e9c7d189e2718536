package com.welnonor.clipreport.export.lib.hwp.records;

import com.welnonor.clipreport.export.lib.BinaryUtil;
import com.welnonor.clipreport.export.lib.Writer;

import java.io.IOException;

//----------------------------------------------------------------------
// Hancom Office Document Binary.
// - This record is used to store ID or links of other files embedded in
//      the document. Please see the bit mask below.
//  BIT INDEX
//    (0-3) Type. 0:Link 1:Embedding 2:Storage
//    (4-5) Whether it can be compressed. 0:Follow
//      the text compression settings. 1:Compress 2:Do not compress
//    (16-17) State
//      0. Before linking/embedding
//      1. Success
//      2. Error
//      3. Ignore
// For linking type, the absolute and relative paths are written instead
//   of a binary data ID. For embedding type, the binary data ID is
//   followed by the file extension. For the storage type, only the
//   binary data ID is written.
//----------------------------------------------------------------------

public class RecordBinData extends HwpRecord {
    private short type;
    private short compress ;
    private short state ;
    /**
     * The strings default to empty so that getSize() and writeBody() can read their lengths before
     * any setter is called.
     */
    private String linkedAbsoluteFilepath = "";
    private String linkedRelateFilepath = "";
    private int embeddedFileBinaryID ;
    private String embeddedFileExt = "";


    /**
     * Every record of this kind sits at level 1 under its parent.
     */
    public RecordBinData() {
        setLevel(1);
    }

    @Override
    public long writeBody(Writer writer) throws IOException {
        long size=0;
        size+=writer.writeUnsignedByte2(calculateMask());
        // The branch decides the layout. Type 0 writes two paths. Any other type writes the ID,
        // and type 1 also writes the extension. getSize() must follow the same branches.
        if(type==0) {
            size+=writer.writeStringForHWP(linkedAbsoluteFilepath);
            size+=writer.writeStringForHWP(linkedRelateFilepath);
        }
        else{
            size+=writer.writeUnsignedByte2(embeddedFileBinaryID);
            if(type==1){
                size+=writer.writeStringForHWP(embeddedFileExt);
            }
        }
        return size;
    }

    /**
     * Type goes in bits 0-3 and compress in bits 4-5. For example, type 1 and compress 2 give 1 +
     * (2 << 4) = 33.
     */
    private int calculateMask() {
        int mask=0;
        mask=BinaryUtil.setBitValue(mask,0,3, type);
        mask=BinaryUtil.setBitValue(mask,4,5, compress);
        mask=BinaryUtil.setBitValue(mask,16,17, state);
        return mask;
    }

    @Override
    public int getSize() {
        int size=0;
        size+=2;
        if(type==0) {
            // Each string is counted as a 2-byte prefix plus 2 bytes per char. For example, "png"
            // counts as 2 + 3*2 = 8.
            size+=2;size+= linkedAbsoluteFilepath.length() *2;
            size+=2;size+= linkedRelateFilepath.length() *2;
        }
        else{
            size+=2;
            if(type==1){
                size+=2;size+= embeddedFileExt.length() *2;
            }
        }
        return size;
    }

    @Override
    public int getTagID() {
        return RecordTag.BIN_DATA;
    }

    public short getType() {
        return type;
    }

    public void setType(short type) {
        this.type = type;
    }

    public short getCompress() {
        return compress;
    }

    public void setCompress(short compress) {
        this.compress = compress;
    }

    public short getState() {
        return state;
    }

    public void setState(short state) {
        this.state = state;
    }

    public String getLinkedAbsoluteFilepath() {
        return linkedAbsoluteFilepath;
    }

    public void setLinkedAbsoluteFilepath(String linkedAbsoluteFilepath) {
        this.linkedAbsoluteFilepath = linkedAbsoluteFilepath;
    }

    public void setLinkedRelateFilepath(String linkedRelateFilepath) {
        this.linkedRelateFilepath = linkedRelateFilepath;
    }

    public int getEmbeddedFileBinaryID() {
        return embeddedFileBinaryID;
    }

    public void setEmbeddedFileBinaryID(int embeddedFileBinaryID) {
        this.embeddedFileBinaryID = embeddedFileBinaryID;
    }

    public String getEmbeddedFileExt() {
        return embeddedFileExt;
    }

    public void setEmbeddedFileExt(String embeddedFileExt) {
        this.embeddedFileExt = embeddedFileExt;
    }


}
