/*
 * Packs seven character-style flags and a small numeric field into one 16-bit value, then writes
 * it through the Writer as two bytes. Callers set the fields through the setters and then call
 * write(). getSize() returns the same fixed two bytes that write() emits.
 */
package com.welnonor.clipreport.export.lib.ppt.struct;

import com.welnonor.clipreport.export.lib.BinaryUtil;
import com.welnonor.clipreport.export.lib.Writer;

import java.io.IOException;

/**
 * MS-PPT: Microsoft PowerPoint(.ppt) 바이너리 파일 형식
 */
/**
CFStyle 구조체는 CFStyle9 또는 CFStyle10의 값이다.
*/
public class CFStyle {

	private boolean bold = false;
	private boolean italic = false;
	private boolean underline = false;
	private boolean shadow = false;
	private boolean fehint = false;
	private boolean kumi = false;
	private boolean emboss = false;
	/**
	 * Placed in bits 10 through 13 of the mask. For example, a value of 5 (binary 0101) sets bits
	 * 10 and 12, which adds 0x1400 to the mask.
	 */
	private short pp9rt = 0;

	public void write(Writer writer) throws IOException {
		writer.writeUnsignedByte2(calculateMask());
	}

	/**
	 * Bits 3, 6, 8, 14 and 15 are never set and stay zero. For example, bold and italic set with
	 * pp9rt 0 give a mask of 0x0003.
	 */
	private int calculateMask() {
		int mask = 0;

		mask = BinaryUtil.setBitFlag(mask, 0, bold);
		mask = BinaryUtil.setBitFlag(mask, 1, italic);
		mask = BinaryUtil.setBitFlag(mask, 2, underline);
		mask = BinaryUtil.setBitFlag(mask, 4, shadow);
		mask = BinaryUtil.setBitFlag(mask, 5, fehint);
		mask = BinaryUtil.setBitFlag(mask, 7, kumi);
		mask = BinaryUtil.setBitFlag(mask, 9, emboss);
		mask = BinaryUtil.setBitValue(mask, 10, 13, pp9rt);

		return mask;
	}

	public static long getSize() {
		return 2;
	}

	//==================================================
	//getter, setter

	public boolean getBold() {
		return bold;
	}

	public void setBold(boolean bold) {
		this.bold = bold;
	}

	public boolean getItalic() {
		return italic;
	}

	public void setItalic(boolean italic) {
		this.italic = italic;
	}

	public boolean getUnderline() {
		return underline;
	}

	public void setUnderline(boolean underline) {
		this.underline = underline;
	}

	public boolean getShadow() {
		return shadow;
	}

	public void setShadow(boolean shadow) {
		this.shadow = shadow;
	}

	public boolean getFehint() {
		return fehint;
	}

	public void setFehint(boolean fehint) {
		this.fehint = fehint;
	}

	public boolean getKumi() {
		return kumi;
	}

	public void setKumi(boolean kumi) {
		this.kumi = kumi;
	}

	public boolean getEmboss() {
		return emboss;
	}

	public void setEmboss(boolean emboss) {
		this.emboss = emboss;
	}

	public short getPp9rt() {
		return pp9rt;
	}

	public void setPP9RT(short pp9rt) {
		this.pp9rt = pp9rt;
	}

}
