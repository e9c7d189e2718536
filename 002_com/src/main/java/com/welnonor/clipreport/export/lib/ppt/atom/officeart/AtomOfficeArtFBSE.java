package com.welnonor.clipreport.export.lib.ppt.atom.officeart;

import com.welnonor.clipreport.export.lib.Writer;
import com.welnonor.clipreport.export.lib.ppt.atom.Atom;

import java.io.IOException;

/**
 * MS-ODRAW OfficeArtFBSE.
 * 
 * AtomOfficeArtFBSE 는 BLIP(Binary Large Image or Picture) 파일의 메타 정보를 저장하는 구조체
 * 
 * 문서에 삽입된 이미지 (JPEG, PNG 등) 의 파일 크기, 참조 수, 이미지 이름, 해시 정보, 타입 등을 담은 정보 구조임
 * 쉽게 말하면 :: 이미지 = BLIP (바이너리 데이터) 
 * 					    AtomOfficeArtFBSE = BLIP (바이너리 데이터)의 정보 + 1 BStoreContainer 당 1개
 */
public class AtomOfficeArtFBSE extends Atom {

    /** an MSOBLIPTYPE value that specifies the type of BLIP (Windows) */
    private short btWin32;

    /** an MSO value MSOBLIPTYPE (section 2.2.25) that specifies the type of BLIP */
    private short btMacOS;

    /** MD4 digest of the BLIP picture */
    private byte[] rgbUid;

    /** Unused */
    private int tag;

    /**
     * Image size
     * Size of the BLIP in bytes include the size of the OfficeArtBlipJPEG or OfficeArtBlipPNG record
     */
    private long size;

    /** reference count of the BLIP */
    private long cRef;

    /**
     * an MSOFO file offset of the OfficeArtBlipJPEG record
     * an OfficeArtBlipPNG Record is stored inline
     */
    private long foDelay;

    /** Unused */
    private short cbName;

    /** PowerPoint file name of the BLIP */
    private String nameData;

    /**
     * Constructor.
     */
    public AtomOfficeArtFBSE() {
        super();
        setHeader(0x002, 0x000, 0xF007, 0);

        // The empty default keeps getBodySize and writeBody working when no name is set, giving a
        // 36-byte body.
        nameData = "";
    }

    /**
     * Write body.
     * 
     * @param w Writer
     * @throws IOException I/O Exception
     */
    @Override
    protected void writeBody(Writer w) throws IOException {
        // Both BLIP types are kept as short but written as one byte each.
        w.writeUnsignedByte1(btWin32);
        w.writeUnsignedByte1(btMacOS);
        w.writeBin(rgbUid);
        // The tag takes two bytes, even though the blip records write their tag in one.
        w.writeUnsignedByte2(tag);
        w.writeUnsignedByte4(size);
        w.writeUnsignedByte4(cRef);
        w.writeUnsignedByte4(foDelay);
        w.writeZero(1); // Unused(1바이트), 0
        // cbName is written as set and is not derived from nameData.
        w.writeUnsignedByte1(cbName);
        w.writeZero(2); // Unused(2바이트), 0
        // UTF-16LE writes no byte order mark and uses two bytes per Java char, so the bytes
        // written stay exactly nameData.length() × 2. An empty name writes nothing here.
        w.writeBin(nameData.getBytes("UTF-16LE")); // 이름 (UTF-16LE)
    }

    /**
     * Get body size.
     * 
     * @return body size
     */
    @Override
    public long getBodySize() {
        // 36 counts the fixed fields: 1+1+16+2+4+4+4+1+1+2. The name adds 2 bytes per char, so
        // "a.png" gives 36 + 10 = 46. rgbUid must be 16 bytes for this to match writeBody.
        return 36 + (nameData.length() * 2);
    }

    /**
     * Get btWin32.
     * 
     * @return btWin32
     */
    public short getBtWin32() {
        return btWin32;
    }

    /**
     * Set btWin32.
     * 
     * @param btWin32 BLIP type
     */
    public void setBtWin32(short btWin32) {
        this.btWin32 = btWin32;
    }

    /**
     * Get btMacOS.
     * 
     * @return btMacOS
     */
    public short getbtMacOS() {
        return btMacOS;
    }

    /**
     * set btMacOS.
     * 
     * @param btMacOS btMacOS
     */
    public void setbtMacOS(short btMacOS) {
        this.btMacOS = btMacOS;
    }

    /**
     * Get rgbUid.
     * 
     * @return rgbUid
     */
    public byte[] getRgbUid() {
        return rgbUid;
    }

    /**
     * Set rgbUid.
     * 
     * @param rgbUid MD4 digest
     */
    public void setRgbUid(byte[] rgbUid) {
        // Copied, so later changes to the caller's array do not reach the written record. A null
        // argument throws here.
        this.rgbUid = rgbUid.clone();
    }

    /**
     * Get tag.
     * 
     * @return tag
     */
    public int getTag() {
        return tag;
    }

    /**
     * Set tag.
     * 
     * @param tag Unused
     */
    public void setTag(int tag) {
        this.tag = tag;
    }

    /**
     * Get size.
     * 
     * @return Size
     */
    public long getSize() {
        return size;
    }

    /**
     * Set size.
     * 
     * @param size Size of the blip in bytes
     */
    public void setSize(long size) {
        this.size = size;
    }

    /**
     * Get cRef.
     * 
     * @return cRef
     */
    public long getCRef() {
        return cRef;
    }

    /**
     * Set cRef.
     * 
     * @param cRef cRef
     */
    public void setCRef(long cRef) {
        this.cRef = cRef;
    }

    /**
     * Get foDelay.
     * 
     * @return offset
     */
    public long getFoDelay() {
        return foDelay;
    }

    /**
     * Set foDelay.
     * 
     * @param foDelay offset
     */
    public void setFoDelay(long foDelay) {
        this.foDelay = foDelay;
    }

    /**
     * Get cbName.
     * 
     * @return Unused
     */
    public short getCbName() {
        return cbName;
    }

    /**
     * Set cbName.
     * 
     * @param cbName Unused
     */
    public void setCbName(short cbName) {
        this.cbName = cbName;
    }

    /**
     * Get nameData.
     * 
     * @return File Name
     */
    public String getNameData() {
        return nameData;
    }

    /**
     * Set nameData.
     * 
     * @param nameData File Name
     */
    public void setNameData(String nameData) {
        this.nameData = nameData;
    }
}
