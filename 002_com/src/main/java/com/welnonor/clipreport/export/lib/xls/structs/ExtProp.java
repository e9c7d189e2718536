/*
 * Writes one typed extension property: a two-byte type, a two-byte length, then a payload chosen
 * by that type. writeExtData and getSize switch over the same type codes, so a payload added to
 * one must be counted in the other, or the length written ahead of the data goes wrong. The length
 * written is getSize itself, which already includes the four header bytes.
 */
package com.welnonor.clipreport.export.lib.xls.structs;

import com.welnonor.clipreport.export.lib.Writer;

import java.io.IOException;

public class ExtProp extends Struct {
	private int extType = 0;
	
	private FullColorExt fullColorExt = new FullColorExt();
	private XFExtGradient extGradient = new XFExtGradient();
	private short extData1 = 0;
	private int extData2 = 0;

	public long write(Writer writer) throws IOException {

		long wrote = 0;

		wrote += writer.writeUnsignedByte2(this.extType);
		wrote += writer.writeUnsignedByte2((int) this.getSize());

		wrote += this.writeExtData(writer);

		return wrote;
	}

	private long writeExtData(Writer writer) throws IOException {

		long wrote = 0;

		// Type 0x000E writes one byte and 0x000F writes two. Any code not listed writes nothing,
		// so an unknown type produces a bare four-byte header.
		switch (this.extType) {
		case 0x0004:
		case 0x0005:
		case 0x0007:
		case 0x0008:
		case 0x0009:
		case 0x000A:
		case 0x000B:
		case 0x000D:
			wrote += this.fullColorExt.write(writer);
			break;

		case 0x0006:
			wrote += this.extGradient.write(writer);
			break;

		case 0x000E:
			wrote += writer.writeUnsignedByte1(this.extData1);
			break;

		case 0x000F:
			wrote += writer.writeUnsignedByte2(this.extData2);
			break;
		default:
			break;
		}

		return wrote;
	}

	public long getSize() {
		long size = 0;

		// For example, type 0x000F gives 4 + 2 = 6, and write puts that 6 in the length field.
		size += 4;

		switch (this.extType) {
		case 0x0004:
		case 0x0005:
		case 0x0007:
		case 0x0008:
		case 0x0009:
		case 0x000A:
		case 0x000B:
		case 0x000D:
			size += this.fullColorExt.getSize();
			break;

		case 0x0006:
			size += this.extGradient.getSize();
			break;

		case 0x000E:
			size += 1;
			break;

		case 0x000F:
			size += 2;
			break;
		default:
			break;
		}

		return size;
	}

	public int getExtType() {
		return extType;
	}

	public void setExtType(int extType) {
		this.extType = extType;
	}

	public FullColorExt getFullColorExt() {
		return fullColorExt;
	}

	public XFExtGradient getExtGradient() {
		return extGradient;
	}

	public short getExtData1() {
		return extData1;
	}

	public void setExtData1(short extData1) {
		this.extData1 = extData1;
	}

	public int getExtData2() {
		return extData2;
	}

	public void setExtData2(int extData2) {
		this.extData2 = extData2;
	}

}
