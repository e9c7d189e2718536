/*
 * Holds one property entry: a 2-byte id word and a 4-byte operand form its fixed part, and
 * optional complex bytes are kept apart from them. write and writeComplexData are separate so that
 * a list can emit every fixed part before any complex data.
 */
package com.welnonor.clipreport.export.lib.ppt.struct.officeart;

import com.welnonor.clipreport.export.lib.Writer;

import java.io.IOException;

public class OfficeArtFOPTE {
	protected OfficeArtFOPTEOPID opid=new OfficeArtFOPTEOPID();
	protected int op=0;
	protected byte[] complexData=null;

	public void write(Writer writer) throws IOException{
		getOPID().write(writer);
		
		writer.writeByte4(op);
	}
	
	public void writeComplexData(Writer writer) throws IOException{
		// Bytes are written only when the id's complex bit is set and data is present.
		// getSizeComplexData applies the same two checks, so if either is missing the entry
		// contributes 0 bytes.
		if(getOPID().getComplex()){
			if(complexData!=null){
				writer.writeBin(complexData);
			}
		}
	}
	
	 public static long getSize(){
		 // 2 id bytes plus 4 operand bytes, so each entry's fixed part is 6 bytes.
		 return OfficeArtFOPTEOPID.getSize()+4;
	 }
	 
	 public long getSizeComplexData(){
		 if(getOPID().getComplex() && complexData!=null){
			 return complexData.length;
		 }
		 
		 return 0;
	 }

	public OfficeArtFOPTEOPID getOPID() {
		return opid;
	}

	public int getOP() {
		return op;
	}

	public void setOP(int op) {
		this.op = op;
	}

	public byte[] getComplexData() {
		return complexData;
	}

	public void setComplexData(byte[] complexData) {
		this.complexData = complexData;
	}
}
