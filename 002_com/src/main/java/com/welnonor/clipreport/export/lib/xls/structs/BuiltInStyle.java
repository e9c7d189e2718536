/*
 * Serializes a two-byte BuiltInStyle structure: builtIn is written first and level second, each as
 * one unsigned byte, which is why getSize returns a fixed 2. Both fields start at 0 until set.
 */
package com.welnonor.clipreport.export.lib.xls.structs;

import com.welnonor.clipreport.export.lib.Writer;

import java.io.IOException;

/**
 * @desc [MS-XLS] 2.5.17 BuiltInStyle
 */
public class BuiltInStyle extends Struct {
	
	private short builtIn;
	private short level;

	/**
	 * @see com.welnonor.clipreport.export.lib.xls.structs.Struct#write(com.welnonor.clipreport.export.lib.Writer)
	 */
	@Override
	public long write(Writer writer) throws IOException {
		long writtenSize = 0;
		
		writtenSize += writer.writeUnsignedByte1(this.builtIn);
		writtenSize += writer.writeUnsignedByte1(this.level);
		
		return writtenSize;
	}

	/**
	 * @see com.welnonor.clipreport.export.lib.xls.structs.Struct#getSize()
	 */
	@Override
	public long getSize() {
		// Must stay in step with write, which emits exactly two one-byte fields.
		return 2;
	}

	
	public BuiltInStyle() {
		super();
		this.builtIn = 0;
		this.level = 0;
	}

	public short getBuiltIn() {
		return builtIn;
	}

	public void setBuiltIn(short builtIn) {
		this.builtIn = builtIn;
	}

	public short getLevel() {
		return level;
	}

	public void setLevel(short level) {
		this.level = level;
	}

}
