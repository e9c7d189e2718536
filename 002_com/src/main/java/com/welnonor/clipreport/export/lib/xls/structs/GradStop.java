/*
 * Writes one gradient stop as a 2-byte color type, a 4-byte color value and two doubles for
 * position and tint.
 */
package com.welnonor.clipreport.export.lib.xls.structs;

import com.welnonor.clipreport.export.lib.Writer;

import java.io.IOException;

public class GradStop extends Struct {
	
	private int clrType = 0;
	private long clrValue = 0;
	private double position = 0;
	private double tint = 0;
	
	@Override
	public long write(Writer writer) throws IOException {
		long size = 0;
		size += writer.writeUnsignedByte2(clrType);
		// clrValue is written as stored, whatever clrType says.
		size += writer.writeUnsignedByte4(clrValue);
		size += writer.writeDouble(position);
		size += writer.writeDouble(tint);
		return size;
	}

	/**
	 * 2 + 4 + 8 + 8 = 22, counting each double as 8 bytes.
	 */
	public long getSize(){
		return 22;
	}

	public int getClrType() {
		return clrType;
	}

	public void setClrType(int clrType) {
		this.clrType = clrType;
	}

	public long getClrValue() {
		return clrValue;
	}

	public void setClrValue(long clrValue) {
		this.clrValue = clrValue;
	}

	public double getPosition() {
		return position;
	}

	public void setPosition(double position) {
		this.position = position;
	}

	public double getTint() {
		return tint;
	}

	public void setTint(double tint) {
		this.tint = tint;
	}
	
}
