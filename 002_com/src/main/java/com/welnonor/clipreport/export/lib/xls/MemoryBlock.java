/*
 * Fixed-capacity byte buffer filled by appending, where pointerInBlock counts the bytes used.
 * write(byte[], int) copies as much of the data from the offset as fits and returns that count, so
 * the caller can carry the rest elsewhere. write(Writer) emits only the used bytes.
 */
package com.welnonor.clipreport.export.lib.xls;

import com.welnonor.clipreport.export.lib.Writer;

import java.io.IOException;

public class MemoryBlock {
	protected byte[] block;
	protected int blockSize;
	protected int pointerInBlock;
	
	public MemoryBlock(int blockSize) {
		super();
		this.blockSize = blockSize;
		block = new byte[blockSize];
		pointerInBlock = 0;
	}
	
	public long getSize() {
		return pointerInBlock;
	}

	public long write(Writer writer) throws IOException {
		// A full block goes out in one writeBin call; a partial one is written byte by byte so the
		// unused tail is skipped.
		if(!getFull()) {
			for(int i=0; i < pointerInBlock; i++) {
				writer.writeByte1(block[i]);
	 		}
		}	
		else {
			writer.writeBin(block);
		}
 
		return pointerInBlock;
	}
	
	public long write(byte[] data, int pointerInData) {  
		int dataOffset = data.length - pointerInData;
		// For example, a block of 8 already holding 5 bytes, given 10 bytes from offset 4, wants 6
		// but takes 3 and returns 3.
		if(pointerInBlock + dataOffset > blockSize) {
			dataOffset = blockSize - pointerInBlock;
		}
		for(int i=0; i < dataOffset; i++) {  
			block[pointerInBlock] = data[i + pointerInData]; 
			pointerInBlock++;
		} 
		return dataOffset;
	}
	
 	public boolean getFull() {
		if(pointerInBlock >= blockSize) {
			return true;
		}
		return false;
	} 
}
