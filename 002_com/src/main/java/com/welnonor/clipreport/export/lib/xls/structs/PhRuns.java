/*
 * Writes three signed 2-byte values, ichFirst, ichMom and cchMom, in that order, for a fixed 6
 * bytes. Callers fill them through the setters before calling write.
 */
package com.welnonor.clipreport.export.lib.xls.structs;

import com.welnonor.clipreport.export.lib.Writer;

import java.io.IOException;

public class PhRuns extends Struct {
	
	private short ichFirst = 0;
	private short ichMom = 0;
	private short cchMom = 0;
	
	@Override
	public long write(Writer writer) throws IOException {
		long size = 0;
		// The values go out as signed shorts, and no range check is made here.
		size += writer.writeByte2(ichFirst);
		size += writer.writeByte2(ichMom);
		size += writer.writeByte2(cchMom);
		return size;
	}
	
	public long getSize(){
		return 6;
	}

	public short getIchFirst() {
		return ichFirst;
	}

	public void setIchFirst(short ichFirst) {
		this.ichFirst = ichFirst;
	}

	public short getIchMom() {
		return ichMom;
	}

	public void setIchMom(short ichMom) {
		this.ichMom = ichMom;
	}

	public short getCchMom() {
		return cchMom;
	}

	public void setCchMom(short cchMom) {
		this.cchMom = cchMom;
	}

}
