/*
 * Writes a 16-byte character: the code, then a 12-byte addition block, then the code again, which
 * is why getSize returns 16 and getExtend returns true.
 */
package com.welnonor.clipreport.export.lib.hwp;

import com.welnonor.clipreport.export.lib.Writer;

import java.io.IOException;

public class CharacterExtend extends Character{
	/**
	 * getAddition returns this array itself, so callers fill the 12 bytes in place.
	 */
	protected byte[] addition = new byte[12];

	public CharacterExtend(){
		
	}

	//코드, 12바이트 추가 정보, 코드 순으로 쓴다.
	@Override
	public long write(Writer writer) throws IOException{
		long size = 0;
		
		size += writer.writeBin(HWPUtil.toBytes(getCode()));
		size += writer.writeBin(addition);
		size += writer.writeBin(HWPUtil.toBytes(getCode()));
		
		return size;
	}
	public int getSize(){
		return 16;
	}
	public boolean getExtend(){
		return true;
	}

	public byte[] getAddition(){
		return this.addition;
	}
}
