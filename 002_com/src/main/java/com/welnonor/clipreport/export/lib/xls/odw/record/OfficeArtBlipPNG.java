/*
 * Builds a PNG BLIP record laid out like the JPEG one: optional UIDs, a one-byte tag, then image
 * bytes kept in a temporary file. getBodySize mirrors writeBody field by field, so the two must
 * change together.
 */
package com.welnonor.clipreport.export.lib.xls.odw.record;

import com.welnonor.clipreport.export.lib.TempFile;
import com.welnonor.clipreport.export.lib.Writer;

import java.io.IOException;

public class OfficeArtBlipPNG extends Record {

	private byte[] rgbUid1;
	private byte[] rgbUid2;
	private short tag;
	private int blipFileDataBinarySize;
	private TempFile tempFile;
	
	public OfficeArtBlipPNG(String tempDirectoryPath) {
		
		setHeader((short)0, 0, 61470);
		
		rgbUid1 = new byte[16];
		rgbUid2 = new byte[16];
		tag = 0;
		blipFileDataBinarySize = 0;
		tempFile = new TempFile(tempDirectoryPath);
	}
	
	protected long writeBody(Writer writer) throws IOException {
		
		long wrote = 0;
        // Instance 1760 writes one UID and 1761 writes two. Other instances write none.
        if (getRecordInstance() == 1760 )
            wrote += writer.writeBin(rgbUid1);
        else if(getRecordInstance() == 1761 ){
            wrote += writer.writeBin(rgbUid1);
            wrote += writer.writeBin(rgbUid2);
        }
        wrote += writer.writeUnsignedByte1(tag);
        // When nothing was stored the temp file is never touched. Otherwise it is copied to the
        // writer and then deleted, and the stored length is counted.
        if( blipFileDataBinarySize != 0)
        {

			tempFile.moveTo(writer);
			tempFile.delete();
            // 메모리에는 들어오지 않지만 실제로 쓴 크기는 다음과 같습니다.
            wrote += blipFileDataBinarySize;
        }

        return wrote;
	}

	public long getBodySize(){
		long size = 0;
        // For example, instance 1760 with 500 image bytes gives 16 + 1 + 500 = 517.
        if (getRecordInstance() == 1760 )
            size += 16;
        else if(getRecordInstance() == 1761 ){
            size += (16 * 2);
        }
        size += 1;   // tag byte
        size += blipFileDataBinarySize;

        return(size);	
	}
	
	public byte[] getRGBUID1(){
	    return(rgbUid1);
	}
	public void setRGBUID1(byte[] rgbUid1){
	    this.rgbUid1 = rgbUid1;
	}
	
	public byte[] getRGBUID2(){
	    return(rgbUid2);
	}
	public void setRGBUID2(byte[] rgbUid2){
	    this.rgbUid2 = rgbUid2;
	}
	
	public short getTag(){
	    return(tag);
	}	
	public void setTag(short tag){
	    this.tag = tag;
	}
	
	public void setBLIPFileDataBinary(byte[] blipFileDataBinary){
		
		// Unlike the JPEG record, the bytes are stored before the size is recorded, and a null
		// argument changes neither.
		if ( blipFileDataBinary != null ){
			tempFile.store(blipFileDataBinary);
			blipFileDataBinarySize = blipFileDataBinary.length;		
		}
		
	}
}
