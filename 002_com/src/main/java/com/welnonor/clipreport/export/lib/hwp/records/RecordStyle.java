/*
 * Serializes one named style: two names, then a packed kind field, the next-style reference, a
 * language code, paragraph and character shape references, and two zero bytes. getSize derives the
 * body length from the two names' lengths plus 10 fixed bytes.
 */
package com.welnonor.clipreport.export.lib.hwp.records;

import com.welnonor.clipreport.export.lib.BinaryUtil;
import com.welnonor.clipreport.export.lib.Writer;

import java.io.IOException;

public class RecordStyle extends HwpRecord {
	private String hangulName;
	private String englishName;
	private short styleSort;
	private short nextStyleID;
	private short languageID;
	private int paraShapeID;
	private int charShapeID;

	/**
	 * The record level is set to 1 in the HwpRecord base. Both names start empty rather than null
	 * because getSize calls length() on them.
	 */
	public RecordStyle() {
		setLevel(1);

		hangulName = "";
		englishName = "";
		styleSort = 0;
		nextStyleID = 0;
		languageID = 0;
		paraShapeID = 0;
		charShapeID = 0;
	}

	@Override
	public long writeBody(Writer writer) throws IOException {
		long size = 0;

		size += writer.writeStringForHWP(hangulName);
		size += writer.writeStringForHWP(englishName);

		size += writer.writeUnsignedByte1(calculateMask());
		// This value is held as a short but written as one unsigned byte, like the mask before it.
		size += writer.writeUnsignedByte1(nextStyleID);
		size += writer.writeByte2(languageID);
		size += writer.writeUnsignedByte2(paraShapeID);
		size += writer.writeUnsignedByte2(charShapeID);

		size += writer.writeZero(2);

		return size;
	}

	@Override
	public int getSize() {
		// Each name counts 2 bytes plus 2 per UTF-16 unit, then 10 fixed bytes follow. For
		// example, a 3-unit Hangul name and an empty English name give 2+6+2+0+10 = 20.
		int size = 0;

		size += 2;
		size += hangulName.length() * 2;
		size += 2;
		size += englishName.length() * 2;
		size += 2 + 2 + 2 + 2 + 2;

		return size;
	}

	@Override
	public int getTagID() {
		return RecordTag.STYLE;
	}

	/**
	 * styleSort is placed in bits 0 to 2, and the short result is written as a single unsigned
	 * byte.
	 */
	private short calculateMask() {
		short mask = 0;

		mask = BinaryUtil.setBitValue(mask, 0, 2, styleSort);
		return mask;
	}

	public String getHangulName() {
		return hangulName;
	}

	public void setHangulName(String newValue) {
		hangulName = newValue;
	}

	public String getEnglishName() {
		return englishName;
	}

	public void setEnglishName(String newValue) {
		englishName = newValue;
	}

	public short getStyleSort() {
		return styleSort;
	}

	public void setStyleSort(short newValue) {
		styleSort = newValue;
	}

	public short getNextStyleID() {
		return nextStyleID;
	}

	public void setNextStyleID(short newValue) {
		nextStyleID = newValue;
	}

	public short getLanguageID() {
		return languageID;
	}

	public void setLanguageID(short newValue) {
		languageID = newValue;
	}

	public int getParaShapeID() {
		return paraShapeID;
	}

	public void setParaShapeID(int newValue) {
		paraShapeID = newValue;
	}

	public int getCharShapeID() {
		return charShapeID;
	}

	public void setCharShapeID(int newValue) {
		charShapeID = newValue;
	}
}
