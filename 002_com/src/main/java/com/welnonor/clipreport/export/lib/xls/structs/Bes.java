/*
 * Serializes a two-byte Bes structure: boolErr and then error are each written as one unsigned
 * byte, so getSize is a fixed 2. Both fields start at 0 and change only through their setters.
 */
package com.welnonor.clipreport.export.lib.xls.structs;

import com.welnonor.clipreport.export.lib.Writer;

import java.io.IOException;

/**
 * @desc [MS-XLS] 2.5.10 Bes
 */
public class Bes extends Struct {
	
	/**
	 * Held as short but written through writeUnsignedByte1, so each field takes exactly one byte
	 * in the output.
	 */
	private short boolErr;
	private short error;

	/**
	 * @see com.welnonor.clipreport.export.lib.xls.structs.Struct#write(com.welnonor.clipreport.export.lib.Writer)
	 */
	@Override
	public long write(Writer writer) throws IOException {
		long writtenSize = 0;

		writtenSize += writer.writeUnsignedByte1(this.boolErr);
		writtenSize += writer.writeUnsignedByte1(this.error);

		return writtenSize;
	}

	/**
	 * @see com.welnonor.clipreport.export.lib.xls.structs.Struct#getSize()
	 */
	@Override
	public long getSize() {
		return 2;
	}
	
	
	public Bes() {
		super();
		this.boolErr = 0;
		this.error = 0;
	}

	public short getBoolErr() {
		return boolErr;
	}

	public void setBoolErr(short boolErr) {
		this.boolErr = boolErr;
	}

	public short getError() {
		return error;
	}

	public void setError(short error) {
		this.error = error;
	}

}
