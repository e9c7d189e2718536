/*
 * Builds a BLIP store entry: fixed header fields, an optional name, then an embedded JPEG BLIP, an
 * embedded PNG BLIP, or both. The BLIPs are created lazily with the temp directory given at
 * construction, and callers reach them through the getters to fill in image data. The entry's size
 * field and getBodySize both add the BLIPs' full getSize, so the image data must be set before
 * this record is sized or written.
 */
package com.welnonor.clipreport.export.lib.xls.odw.record;

import com.welnonor.clipreport.export.lib.Writer;

import java.io.IOException;

public class OfficeArtFBSE extends Record {

	private String tempDirectoryPath;
	private short btWin32;
	private short btMacOS;
	private byte[] rgbUid;
	
	private int tag;
	private long ref;
	private long foDelay;
	
	private byte[] nameDataBinary;
	
	private OfficeArtBlipJPEG blipJPEG;
	private OfficeArtBlipPNG blipPNG;
	
	public OfficeArtFBSE(String tempDirectoryPath) {
		
		setHeader((short)2, 0, 61447);
		
		this.tempDirectoryPath = tempDirectoryPath;
		btWin32 = 0;
		btMacOS = 0;
		rgbUid = null;
		tag = 0;
		ref = 0;
		foDelay = 0;
		nameDataBinary = null;
		blipJPEG = null;
		blipPNG = null;
	}
	
	protected long writeBody(Writer writer) throws IOException {
        long    wrote = 0;

        wrote += writer.writeUnsignedByte1(btWin32);
        wrote += writer.writeUnsignedByte1(btMacOS);
        // rgbUid must hold exactly 16 bytes, because getBodySize counts 16 for it whatever it
        // holds.
        wrote += writer.writeBin(rgbUid);
        wrote += writer.writeUnsignedByte2(tag);

        // The size field holds the total getSize of the embedded BLIPs.
        long blipSize = 0;
        // The size field is written ahead of the BLIPs themselves, so it is computed from their
        // getSize rather than from bytes already written.
        if (blipJPEG != null)
            blipSize += blipJPEG.getSize();

        if (blipPNG != null)
            blipSize += blipPNG.getSize();
        wrote += writer.writeUnsignedByte4(blipSize);

        wrote += writer.writeUnsignedByte4(ref);
        wrote += writer.writeUnsignedByte4(foDelay);
        wrote += writer.writeZero(1);

        // The name length goes into a single byte, and 0 is written when there is no name.
        if (nameDataBinary != null)
            wrote += writer.writeUnsignedByte1((short)nameDataBinary.length);
        else
            wrote += writer.writeUnsignedByte1((short)0);

        wrote += writer.writeZero(2);

        // 이름 데이터
        if(nameDataBinary != null)
            wrote += writer.writeBin(nameDataBinary);

        // JPEG is written before PNG whenever both exist.
        if (blipJPEG != null)
            wrote += blipJPEG.write(writer);

        if (blipPNG != null)
            wrote += blipPNG.write(writer);

        return wrote;
	}
	
	public long getBodySize(){
		long size = 0;
		
        //  btWin32 + btMacOS + rgbUid + tag + size + cRef + foDelay + unused1 + cbName + unused2
        size += 1 + 1 + 16 + 2 + 4 + 4 + 4 + 1 + 1 + 2;
        // For example, a 10-byte name and a JPEG BLIP of getSize 1041 give 36 + 10 + 1041 = 1087.
        if(nameDataBinary != null)
            size += nameDataBinary.length;
        if(blipJPEG != null)
            size += blipJPEG.getSize();
        if(blipPNG != null)
            size += blipPNG.getSize();
        return (size);
	}
	
	/**
	 * Repeated calls keep the existing BLIP, so data already stored in it is not lost.
	 */
	public void createBLIPJPEG(){
		
		if ( blipJPEG == null )
			blipJPEG = new OfficeArtBlipJPEG(tempDirectoryPath);
		
	}
	
	public void createBLIPPNG(){
		
		if ( blipPNG == null )
			blipPNG = new OfficeArtBlipPNG(tempDirectoryPath);
		
	}
	
	public short getBTWin32(){
		return btWin32;		
	}	
	public void setBTWin32(short btWin32){
		this.btWin32 = btWin32;
	}

	public short getBTMocOS(){
		return btMacOS;		
	}	
	public void setBTMocOS(short btMacOS){
		this.btMacOS = btMacOS;
	}
	
	public byte[] getRGBUID(){
		return rgbUid;		
	}		
	public void setRGBUID(byte[] rgbUid){
		this.rgbUid = rgbUid;
	}

	public int getTag(){
		return tag;		
	}	
	public void setTag(int tag){
		this.tag = tag;
	}
	
	public long getRef(){
		return ref;		
	}	
	public void setRef(long ref){
		this.ref = ref;
	}
	
	public long getFODelay(){
		return foDelay;		
	}	
	public void setFODelay(long foDelay){
		this.foDelay = foDelay;
	}
	
	public byte[] getNameDataBinary(){
		return nameDataBinary;		
	}
	public void setNameDataBinary(byte[] nameDataBinary){
		this.nameDataBinary = nameDataBinary;
	}
	
	public OfficeArtBlipJPEG getBLIPJPEG(){
		return blipJPEG;
	}
	
	public OfficeArtBlipPNG getBLIPPNG(){
		return blipPNG;
	}
	
}
