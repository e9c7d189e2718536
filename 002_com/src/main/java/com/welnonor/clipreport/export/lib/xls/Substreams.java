/*
 * Base for an XLS substream framed by BOF and EOF records. write emits BOF, then the body from
 * writeBodyRecords, then EOF, and returns the total bytes. getSize here counts only BOF and EOF.
 * startFileIndex holds the stream position that the caller sets before writing.
 */
package com.welnonor.clipreport.export.lib.xls;

import com.welnonor.clipreport.export.lib.Writer;
import com.welnonor.clipreport.export.lib.xls.record.RecordBOF;
import com.welnonor.clipreport.export.lib.xls.record.RecordEOF;

import java.io.IOException;

public class Substreams {
	protected RecordBOF BOF = new RecordBOF(); 
	protected RecordEOF EOF = new RecordEOF();
	protected long startFileIndex = 0;

	public long getSize() {
		long size = 0; 
		size += getBOF().getSize();
 		size += getEOF().getSize();
		return size;
	}

	public long write(Writer writer) throws IOException { 
		long size = 0; 
		size += getBOF().write(writer);
		size += writeBodyRecords(writer);
		size += getEOF().write(writer);
		return size;
	}
	public long writeBodyRecords(Writer writer) throws IOException { 
		// The base substream has no body, so it contributes zero bytes between BOF and EOF.
		return 0;
	}
	 
	public RecordBOF getBOF() {
		return BOF;
	}
	public void setBOF() {
   	}
	public RecordEOF getEOF() {
		return EOF;
	}
 
	public long getStartFileIndex() {
		return startFileIndex;
	}
	public void setStartFileIndex(long startFileIndex) {
		this.startFileIndex = startFileIndex;
	}
}
