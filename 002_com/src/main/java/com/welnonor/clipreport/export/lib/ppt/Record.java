/*
 * Base of every record. Writing emits the header and then the body, and the header length is
 * refreshed from getBodySize just before the header is written. Subclasses override getBodySize
 * and writeBody, and the two must agree.
 */
package com.welnonor.clipreport.export.lib.ppt;

import com.welnonor.clipreport.export.lib.Writer;

import java.io.IOException;

public class Record {

	private RecordHeader rh;

	public Record() {
		this.rh = new RecordHeader();
	}

	public void write(Writer writer) throws IOException {
		writeHeader(writer);
		writeBody(writer);
	}
	
	protected void writeHeader(Writer writer) throws IOException {
		// Any length set earlier through setHeader or setHeaderLength is replaced here, so a wrong
		// body size shows up as a wrong length.
		setHeaderLength(getBodySize());
		getHeader().write(writer);
	}
	
	protected void writeBody(Writer writer) throws IOException {
	}

	public void setHeaderLength(long recLen) {
		getHeader().setRecLen(recLen);
	}
	
	public RecordHeader getHeader() {
		return rh;
	}

	public void setHeader(int recVer, int recInstance, int recType, long recLen) {
		setHeaderVersion(recVer);
		setHeaderInstance(recInstance);
		setHeaderType(recType);
		setHeaderLength(recLen);
	}

	public void setHeaderVersion(int recVer_) {
		rh.setRecVer(recVer_);
	}
	
	public void setHeaderInstance(int recInstance_) {
		rh.setRecInstance(recInstance_);
	}
	
	public void setHeaderType(int recType_) {
		rh.setRecType(recType_);
	}


	public RecordSort getSort() {
		return RecordSort.Unknow;
	}

	public long getBodySize() {
		return 0;
	}

}
