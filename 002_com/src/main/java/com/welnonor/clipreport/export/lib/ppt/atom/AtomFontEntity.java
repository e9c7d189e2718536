/*
 * Atom describing one font: a 64-byte UTF-16LE face name, followed by four single bytes for the
 * character set, the embed-subset flag, a bit mask of font-type flags, and pitch-and-family. The
 * constructor leaves every value unset or false, and the static create factory fills them in for a
 * TrueType font. writeBody relies on writeFaceName and calculateMask, which give a body of 68
 * bytes.
 */
package com.welnonor.clipreport.export.lib.ppt.atom;

import com.welnonor.clipreport.export.lib.BinaryUtil;
import com.welnonor.clipreport.export.lib.Writer;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

public class AtomFontEntity extends Atom {

	private String faceName;
	/**
	 * These fields are package-private, unlike faceName, so other classes in this package can read
	 * and change them without the accessors.
	 */
	short charSet;
	boolean embedSubsetted;
	boolean rasterFontType;
	boolean deviceFontType;
	boolean truetypeFontType;
	boolean noFontSubstitution;
	short pitchAndFamily;

	public AtomFontEntity() {
		setHeader(0x00, 0, 0xFB7, 0x00000000);

		// FaceName is undefined
		faceName = null;

		// lfCharSet is undefined
		charSet = 0;

		// embedSubsetted is False
		embedSubsetted = false;

		// rasterFontType is False
		rasterFontType = false;

		// deviceFontType is False
		deviceFontType = false;

		// truetypeFontType is False
		truetypeFontType = false;

		// noFontSubstitution is False
		noFontSubstitution = false;

		// lfPitchAndFamily is 0
		pitchAndFamily = 0;
	}

	/**
	 * Sets the given name, character set 1 and the TrueType flag; every other flag stays false and
	 * pitch-and-family stays 0.
	 */
	public static AtomFontEntity create(String fontName) {
		AtomFontEntity fontEntityAtom = new AtomFontEntity();

		fontEntityAtom.setFaceName(fontName);

		fontEntityAtom.setCharSet((short) 0x1);

		fontEntityAtom.setEmbedSubsetted(false);

		fontEntityAtom.setRasterFontType(false);

		fontEntityAtom.setDeviceFontType(false);

		fontEntityAtom.setTruetypeFontType(true);

		fontEntityAtom.setNoFontSubstitution(false);

		fontEntityAtom.setPitchAndFamily((short) 0);

		return fontEntityAtom;
	}

	@Override
	protected void writeBody(Writer writer) throws IOException {
		// struct of FontEntityAtom
		// FaceName...., CharSet....., EmbedSubsetted.., Mask...., PitchAndFamily

		writeFaceName(writer);

		// CharSet
		writer.writeUnsignedByte1(charSet);

		// EmbedSubsetted
		writer.writeUnsignedByte1(embedSubsetted ? (short) 0x1 : 0x0);

		// Mask
		writer.writeUnsignedByte1(calculateMask());

		// PitchAndFamily
		writer.writeUnsignedByte1(pitchAndFamily);

	}

	// The face name field is always 64 bytes of UTF-16LE
	private void writeFaceName(Writer writer) throws UnsupportedEncodingException, IOException {
		// A name over 32 UTF-16 units keeps its first 31 (62 bytes) plus a 2-byte zero end, giving
		// 64. "Arial" writes 10 bytes, then 54 zero bytes. A name of exactly 32 units fills all 64
		// bytes with no zero end. faceName must be set before writing, because it is dereferenced
		// here.
		if (faceName.length() > 32) {
			writer.writeBin(faceName.substring(0, 31).getBytes("UTF-16LE"));
			writer.writeZero(2);
		} else {
			writer.writeBin(faceName.getBytes("UTF-16LE"));
			writer.writeZero(64 - (faceName.length() * 2));
		}
	}

	/**
	 * Packs the four type flags into bits 0 to 3, in the order raster, device, TrueType,
	 * no-substitution; a font from create therefore has only bit 2 set.
	 */
	private short calculateMask() {
		short mask = 0;
		mask = BinaryUtil.setBitFlag(mask, 0, rasterFontType);
		mask = BinaryUtil.setBitFlag(mask, 1, deviceFontType);
		mask = BinaryUtil.setBitFlag(mask, 2, truetypeFontType);
		mask = BinaryUtil.setBitFlag(mask, 3, noFontSubstitution);

		return mask;
	}

	/**
	 * 64 face-name bytes plus the four one-byte fields.
	 */
	@Override
	public long getBodySize() {
		return 68;
	}

	public String getFaceName() {
		return faceName;
	}

	public void setFaceName(String faceName) {
		this.faceName = faceName;
	}

	public short getCharSet() {
		return charSet;
	}

	public void setCharSet(short lfCharSet) {
		this.charSet = lfCharSet;
	}

	public boolean getEmbedSubsetted() {
		return embedSubsetted;
	}

	public void setEmbedSubsetted(boolean fEmbedSubsetted) {
		this.embedSubsetted = fEmbedSubsetted;
	}

	public boolean getRasterFontType() {
		return rasterFontType;
	}

	public void setRasterFontType(boolean rasterFontType) {
		this.rasterFontType = rasterFontType;
	}

	public boolean getDeviceFontType() {
		return deviceFontType;
	}

	public void setDeviceFontType(boolean deviceFontType) {
		this.deviceFontType = deviceFontType;
	}

	public boolean getTruetypeFontType() {
		return truetypeFontType;
	}

	public void setTruetypeFontType(boolean truetypeFontType) {
		this.truetypeFontType = truetypeFontType;
	}

	public boolean getNoFontSubstitution() {
		return noFontSubstitution;
	}

	public void setNoFontSubstitution(boolean fNoFontSubstitution) {
		this.noFontSubstitution = fNoFontSubstitution;
	}

	public short getPitchAndFamily() {
		return pitchAndFamily;
	}

	public void setPitchAndFamily(short lfPitchAndFamily) {
		this.pitchAndFamily = lfPitchAndFamily;
	}
}
