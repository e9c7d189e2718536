/*
 * Base for all records here. write emits an 8-byte header and then the subclass body. Subclasses
 * override writeBody and getBodySize, and the two must agree, because the header's length field
 * comes from getBodySize before any body byte is written.
 */
package com.welnonor.clipreport.export.lib.xls.odw.record;

import com.welnonor.clipreport.export.lib.BinaryUtil;
import com.welnonor.clipreport.export.lib.Writer;

import java.io.IOException;

public class Record {
	private short recVer;
	private int recInstance;
	private int recType;

	public Record() {
		recVer = 0;
		recInstance = 0;
		recType = 0;
	}

	public long write(Writer writer) throws IOException {
		long wrote = 0;
		wrote += writeHeader(writer);
		wrote += writeBody(writer);

		return wrote;
	}

	public long writeHeader(Writer writer) throws IOException {
		long size = 0;
		int mask = 0;
		// Version takes bits 0-3 and instance bits 4-15 of the first 16-bit field. For example,
		// version 3 with instance 5 gives 0x0053.
		mask = BinaryUtil.setBitValue(mask, 0, 3, this.recVer);
		mask = BinaryUtil.setBitValue(mask, 4, 15, this.recInstance);

		size += writer.writeUnsignedByte2(mask);
		size += writer.writeUnsignedByte2(this.recType);
		// This length counts only the body, not these 8 header bytes.
		size += writer.writeUnsignedByte4(this.getBodySize());
		return size;
	}

	protected long writeBody(Writer writer) throws IOException {
		return 0;
	}

	public long getSize() {
		// 8 is the header: 2 bytes version/instance, 2 bytes type and 4 bytes length.
		return 8 + this.getBodySize();
	}

	public long getBodySize() {
		return 0;
	}

	public void setHeader(short version, int instance, int type) {
		this.setRecordVersion(version);
		this.setRecordInstance(instance);
		this.setRecordType(type);
	}

	public short getRecordVersion() {
		return recVer;
	}

	public void setRecordVersion(short recVer) {
		this.recVer = recVer;
	}

	public int getRecordInstance() {
		return recInstance;
	}

	public void setRecordInstance(int recInstance) {
		this.recInstance = recInstance;
	}

	public int getRecordType() {
		return recType;
	}

	public void setRecordType(int recType) {
		this.recType = recType;
	}

}
