/*
 * Writes a 4-byte count and a 2-byte indent level ahead of a nested paragraph-formatting record.
 * getSize adds those 6 header bytes to the nested record's own size.
 */
package com.welnonor.clipreport.export.lib.ppt.struct;

import com.welnonor.clipreport.export.lib.Writer;

import java.io.IOException;

public class TextPFRun {
	private long count=0;
	private int indentLevel=0;
	private TextPFException pf=new TextPFException(); 
	
	public void write(Writer writer) throws IOException{
		writer.writeUnsignedByte4(count);
		writer.writeUnsignedByte2(indentLevel);
		pf.write(writer);
	}
	
	public long getSize(){
		return 6+pf.getSize();
	}
	
	public long getCount() {
		return count;
	}
	public void setCount(long count) {
		this.count = count;
	}
	public int getIndentLevel() {
		return indentLevel;
	}
	public void setIndentLevel(int indentLevel) {
		this.indentLevel = indentLevel;
	}
	public TextPFException getPf() {
		return pf;
	}
	

}
