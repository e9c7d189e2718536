package com.welnonor.clipreport.export.lib.xls.structs;

import com.welnonor.clipreport.export.lib.Writer;

import java.io.IOException;

/**
 * LongRGB: red, green, blue, then one reserved zero byte (4 bytes). Channels are kept as the
 * byte that is written, so 0xFF set as 255 or as (short)(byte)0xFF reads back the same.
 */
public class LongRGB extends Struct {

	protected byte red = 0;
	protected byte green = 0;
	protected byte blue = 0;

	@Override
	public long write(Writer writer) throws IOException {
		long wrote = 0;
		wrote += writer.writeByte1(red);
		wrote += writer.writeByte1(green);
		wrote += writer.writeByte1(blue);
		wrote += writeFourthByte(writer);
		return wrote;
	}

	protected long writeFourthByte(Writer writer) throws IOException {
		return writer.writeZero(1);
	}

	@Override
	public long getSize() {
		return 4;
	}

	public byte getRed() {
		return red;
	}

	public void setRed(short red) {
		this.red = (byte) red;
	}

	public byte getGreen() {
		return green;
	}

	public void setGreen(short green) {
		this.green = (byte) green;
	}

	public byte getBlue() {
		return blue;
	}

	public void setBlue(short blue) {
		this.blue = (byte) blue;
	}
}
