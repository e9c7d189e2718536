/*
 * Describes a color reference as a flags byte, a palette index byte, a signed 2-byte tint and an
 * RGBA value, and write emits them in that order.
 */
package com.welnonor.clipreport.export.lib.xls.structs;

import com.welnonor.clipreport.export.lib.BinaryUtil;
import com.welnonor.clipreport.export.lib.Writer;

import java.io.IOException;

/**
 * 서식에서 색상 속성의 정보를 나타낸다.
 *
 */
public class XFPropColor extends Struct {
	
	//컬러 정보
	protected boolean validRGBA = false;
	protected byte xclrType = 0;
	protected byte icv = 0;
	protected short tintShade = 0;
	/**
	 * This field has no default here. setDwRGBA must be called before write, or dwRGBA.write fails
	 * on null.
	 */
	protected LongRGBA dwRGBA;

	public long write(Writer writer) throws IOException {
		long size = 0;
		size += writer.writeUnsignedByte1(getMask());
		size += writer.writeByte1(icv);
		size += writer.writeByte2(tintShade);
		size += dwRGBA.write(writer);
		return size;
	}

	/**
	 * validRGBA goes in bit 0 and xclrType in bits 1-7. For example, validRGBA=true with
	 * xclrType=2 gives 0x05.
	 */
	protected short getMask() {
		short mask = 0x0;
		mask = BinaryUtil.setBitFlag(mask, 0, validRGBA);
		mask = BinaryUtil.setBitValue(mask, 1, 7, xclrType);
		return mask;
	}

	/**
	 * 8 counts 1+1+2 for the flags, icv and tintShade, which leaves 4 for dwRGBA.
	 */
	public long getSize() {
		return 8L;
	}

	public boolean getValidRGBA() {
		return validRGBA;
	}

	public void setValidRGBA(boolean validRGBA) {
		this.validRGBA = validRGBA;
	}

	public byte getXclrType() {
		return xclrType;
	}

	public void setXclrType(byte xclrType) {
		this.xclrType = xclrType;
	}

	public byte getIcv() {
		return icv;
	}

	public void setIcv(byte icv) {
		this.icv = icv;
	}

	public short getTintShade() {
		return tintShade;
	}

	public void setTintShade(short tintShade) {
		this.tintShade = tintShade;
	}

	public LongRGBA getDwRGBA() {
		return dwRGBA;
	}

	public void setDwRGBA(LongRGBA dwRGBA) {
		this.dwRGBA = dwRGBA;
	}
}
