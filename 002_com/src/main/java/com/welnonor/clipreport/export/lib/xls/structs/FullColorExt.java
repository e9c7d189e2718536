/*
 * Writes a color record whose middle part depends on clrType: an IcvXF, a LongRGBA or a 4-byte
 * theme value. That part comes after a 2-byte type and a 2-byte tint and before 8 zero bytes. The
 * value objects exist from construction and have no setters, so callers edit them in place through
 * the getters.
 */
package com.welnonor.clipreport.export.lib.xls.structs;

import com.welnonor.clipreport.export.lib.Writer;

import java.io.IOException;

public class FullColorExt extends Struct{

	private int clrType = 0;
	private short tintShade = 0;
	private IcvXF valueIcvXF = new IcvXF();
	private LongRGBA valueLongRGBA = new LongRGBA();
	private long valueColorTheme = 0;
	
	@Override
	public long write(Writer writer) throws IOException {
		long size = 0;
		size += writer.writeUnsignedByte2(clrType);
		size += writer.writeByte2(tintShade);
		size += writeValue(writer);
		size += writer.writeZero(8);
		return size;
	}
	
	/**
	 * Only the value that matches clrType is written; the other two stay in memory but never reach
	 * the output.
	 */
	private long writeValue(Writer writer) throws IOException{
		long size = 0;
		// Any other clrType, including the default 0, writes 4 zero value bytes.
		switch(clrType){
		case 0x0001:
			size += valueIcvXF.write(writer);
			break;
		case 0x0002:
			size += valueLongRGBA.write(writer);
			break;
		case 0x0003:
			size += writer.writeUnsignedByte4(valueColorTheme);
			break;
		default:
			size += writer.writeZero(4);
			break;
		}
		return size;
	}

	/**
	 * Fixed at 16 = 2 + 2 + 4 + 8, which holds when the value part is 4 bytes, as it is for types
	 * 1, 3 and the default branch.
	 */
	public long getSize(){
		return 16;
	}

	public int getClrType() {
		return clrType;
	}

	public void setClrType(int clrType) {
		this.clrType = clrType;
	}

	public short getTintShade() {
		return tintShade;
	}

	public void setTintShade(short tintShade) {
		this.tintShade = tintShade;
	}

	public IcvXF getValueIcvXF() {
		return valueIcvXF;
	}

	public LongRGBA getValueLongRGBA() {
		return valueLongRGBA;
	}

	public long getValueColorTheme() {
		return valueColorTheme;
	}

	public void setValueColorTheme(long valueColorTheme) {
		this.valueColorTheme = valueColorTheme;
	}

}
