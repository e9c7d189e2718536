package com.welnonor.clipreport.export.lib.xls.record;

import com.welnonor.clipreport.export.lib.Writer;

import java.io.IOException;

/**
 * Writes a variable-length record of cf, two zero bytes, a 32-bit blob length and then the raw
 * blob, with getSize tracking the blob so the header length matches the body.
 */
public class RecordBkHim extends Record {
	private short cf = 0;
	private byte[] binaryImageBlob = null;
	public RecordBkHim() {
		super();
	}
	@Override
	public long writeBody(Writer writer) throws IOException {
		long wrote = 0L;
		wrote += writer.writeByte2(cf);
		wrote += writer.writeZero(2);
		wrote += writer.writeUnsignedByte4(binaryImageBlob == null ? 0 : binaryImageBlob.length);
        if(binaryImageBlob!=null)
        	wrote += writer.writeBin(binaryImageBlob);
		return wrote;
	}
	@Override
	public int getType() {
            return 0x00E9;/*233*/
	}
	@Override
	public long getSize() {
		long size = 0L;
		size += 8L;
		size += binaryImageBlob == null ? 0 : binaryImageBlob.length;
		size += 4L;
		return size;
	}
	public short getCf() {
		return cf;
	}
	public void setCf(short cf) {
		this.cf = cf;
	}
	public byte[] getBinaryImageBlob() {
		return binaryImageBlob;
	}
	public void setBinaryImageBlob(byte[] binaryImageBlob) {
		this.binaryImageBlob = binaryImageBlob;
	}
}
