/*
 * Builds a JPEG BLIP record whose image bytes are kept in a temporary file rather than in a field.
 * setBLIPFileDataBinary records the byte count and stores the bytes. getBodySize reports that
 * count so enclosing records can size themselves before anything is written. writeBody then copies
 * the bytes out to the writer. The record instance decides whether one or two 16-byte UIDs come
 * before the one-byte tag.
 */
package com.welnonor.clipreport.export.lib.xls.odw.record;

import com.welnonor.clipreport.export.lib.TempFile;
import com.welnonor.clipreport.export.lib.Writer;

import java.io.IOException;

/**
 * JPEG 이미지 BLIP 레코드. 이미지 데이터는 임시파일에 보관한다.
 */
public class OfficeArtBlipJPEG extends Record {
	private byte[] rgbUid1;
	private byte[] rgbUid2;
	private short tag;
	private int blipFileDataBinarySize;
	private TempFile tempFile;
	
	public OfficeArtBlipJPEG(String tempDirectoryPath) {
		
		setHeader((short)0, 0, 61469);
		
		rgbUid1 = new byte[16];
		rgbUid2 = new byte[16];
		tag = 0;
		blipFileDataBinarySize = 0;
		tempFile = new TempFile(tempDirectoryPath);
	}
	
	protected long writeBody(Writer writer) throws IOException {
		
		long wrote = 0;
		
		// Instances 1130 and 1762 write one UID, and 1131 and 1763 write two. Any other instance
		// writes none. getBodySize must follow the same split, or the declared size will not match
		// the written bytes.
		if(getRecordInstance() == 1130 || getRecordInstance() == 1762){
			wrote += writer.writeBin(rgbUid1);
		}else if(getRecordInstance() == 1131 || getRecordInstance() == 1763){
	        wrote += writer.writeBin(rgbUid1);		
	        wrote += writer.writeBin(rgbUid2);
		}
		
        wrote += writer.writeUnsignedByte1(tag);
        if( blipFileDataBinarySize != 0){

			// No count is taken from moveTo, so the stored length is added by hand below.
			tempFile.moveTo(writer);
			tempFile.delete();
            // 메모리에는 들어오지 않지만 실제로 쓴 크기는 다음과 같습니다.
            wrote += blipFileDataBinarySize;
        }

        return wrote;
	}

	public long getBodySize(){
		long size = 0;

		// For example, instance 1131 with 1000 stored bytes gives 32 + 1 + 1000 = 1033.
		if(getRecordInstance() == 1130 || getRecordInstance() == 1762){
			size += 16;
		}else if(getRecordInstance() == 1131 || getRecordInstance() == 1763){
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
		
		// A null argument leaves the earlier size and file as they were. An empty array sets the
		// size to 0, so writeBody skips the temp file.
		if ( blipFileDataBinary != null ){
			blipFileDataBinarySize = blipFileDataBinary.length;
			tempFile.store(blipFileDataBinary);		
		}
		
	}

}
