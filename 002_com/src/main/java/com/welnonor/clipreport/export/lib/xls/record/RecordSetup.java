/*
 * Holds the page-setup values of a record of type 0x00A1 and writes them as a body of fixed
 * length: eight 2-byte fields, two doubles and a 2-byte copy count. Nine boolean options and the
 * small errors value are not written one by one. calculateMask packs them into a single 2-byte
 * mask, and writeBody writes that mask in the sixth slot. The setters only store values, so
 * content never changes the size.
 */
package com.welnonor.clipreport.export.lib.xls.record;

import com.welnonor.clipreport.export.lib.BinaryUtil;
import com.welnonor.clipreport.export.lib.Writer;

import java.io.IOException;

public class RecordSetup extends Record {
	private int paperSize;
	private int scale; // Unsigned Byte Value
	private short pageStart;
	private int fitWidth; // Unsigned Byte value
	private int fitHeight; // Unsigned Byte value
	private boolean leftToRight;
	private boolean portrait;
	private boolean noPls;
	private boolean noColor;
	private boolean draft;
	private boolean notes;
	private boolean noOrient;
	private boolean usePage;
	private boolean endNotes;
	private short errors;
	private int res; // Unsigned Byte
	private int vRes; // Unsigned Byte
	private double numHdr;
	private double numFtr;
	private int copies; // Unsigned Byte

	/**
	 * These defaults are written as they are unless a setter is called. Of the flags, only noPls
	 * starts true.
	 */
	public RecordSetup() {
		numHdr = 0;
		numFtr = 0;
		paperSize = 0;
		scale = 330;
		pageStart = 0x0001;
		fitWidth = 0x0001;
		fitHeight = 0x0001;
		leftToRight = false;
		portrait = false;
		noPls = true;
		noColor = false;
		draft = false;
		notes = false;
		noOrient = false;
		usePage = false;
		endNotes = false;
		errors = 0;
		res = 0xE542;
		vRes = 1;
		copies = 1280;
	}

	protected long writeBody(Writer bw) throws IOException {
		long writeSize = 0;
		// The order of these calls is the byte layout. getSize returns a constant and does not
		// depend on that order, so reordering these lines changes the output without changing the
		// reported size.
		writeSize += bw.writeUnsignedByte2(paperSize);
		writeSize += bw.writeUnsignedByte2(scale);
		writeSize += bw.writeUnsignedByte2(pageStart);
		writeSize += bw.writeUnsignedByte2(fitWidth);
		writeSize += bw.writeUnsignedByte2(fitHeight);
		writeSize += bw.writeUnsignedByte2(calculateMask());
		writeSize += bw.writeUnsignedByte2(res);
		writeSize += bw.writeUnsignedByte2(vRes);
		writeSize += bw.writeDouble(numHdr);
		writeSize += bw.writeDouble(numFtr);
		writeSize += bw.writeUnsignedByte2(copies);
		return writeSize;
	}

	/**
	 * Builds the mask from zero. The eight flags from leftToRight to usePage take bits 0 to 7, and
	 * bit 8 stays clear. endNotes takes bit 9, and errors goes into the field bounded by bits 10
	 * and 11. With the defaults only bit 2 (noPls) is set.
	 */
	private int calculateMask() {
		int retVal = 0;
		retVal = BinaryUtil.setBitFlag(retVal, 0, leftToRight);
		retVal = BinaryUtil.setBitFlag(retVal, 1, portrait);
		retVal = BinaryUtil.setBitFlag(retVal, 2, noPls);
		retVal = BinaryUtil.setBitFlag(retVal, 3, noColor);
		retVal = BinaryUtil.setBitFlag(retVal, 4, draft);
		retVal = BinaryUtil.setBitFlag(retVal, 5, notes);
		retVal = BinaryUtil.setBitFlag(retVal, 6, noOrient);
		retVal = BinaryUtil.setBitFlag(retVal, 7, usePage);
		retVal = BinaryUtil.setBitFlag(retVal, 9, endNotes);
		retVal = BinaryUtil.setBitValue(retVal, 10, 11, errors);
		return retVal;
	}

	/**
	 * The size is fixed at 38. Eight 2-byte fields make 16, two 8-byte doubles make 16 and the
	 * 2-byte copies value adds 2, so the body is 34 bytes, plus the fixed 4.
	 */
	public long getSize() {
		return 38;
	}

	public int getType() {
		return 0x00A1;
	}

	public int getPaperSize() {
		return paperSize;
	}

	public void setPaperSize(int paperSize) {
		this.paperSize = paperSize;
	}

	public int getScale() {
		return scale;
	}

	public void setScale(int scale) {
		this.scale = scale;
	}

	public short getPageStart() {
		return pageStart;
	}

	public void setPageStart(short pageStart) {
		this.pageStart = pageStart;
	}

	public int getFitWidth() {
		return fitWidth;
	}

	public void setFitWidth(int fitWidth) {
		this.fitWidth = fitWidth;
	}

	public int getFitHeight() {
		return fitHeight;
	}

	public void setFitHeight(int fitHeight) {
		this.fitHeight = fitHeight;
	}

	public boolean getLeftToRight() {
		return leftToRight;
	}

	public void setLeftToRight(boolean value) {
		leftToRight = value;
	}

	public boolean getPortrait() {
		return portrait;
	}

	public void setPortrait(boolean value) {
		portrait = value;
	}

	public boolean getNoPls() {
		return noPls;
	}

	public void setNoPls(boolean value) {
		noPls = value;
	}

	public boolean getNoColor() {
		return noColor;
	}

	public void setNoColor(boolean value) {
		noColor = value;
	}

	public boolean getDraft() {
		return draft;
	}

	public void setDraft(boolean value) {
		draft = value;
	}

	public boolean getNotes() {
		return notes;
	}

	public void setNotes(boolean value) {
		notes = value;
	}

	public boolean getNoOrient() {
		return noOrient;
	}

	public void setNoOrient(boolean value) {
		noOrient = value;
	}

	public boolean getUsePage() {
		return usePage;
	}

	public void setUsePage(boolean value) {
		usePage = value;
	}

	public boolean getEndNotes() {
		return endNotes;
	}

	public void setEndNotes(boolean value) {
		endNotes = value;
	}

	public short getErrors() {
		return errors;
	}

	public void setErrors(short value) {
		errors = value;
	}

	public int getRes() {
		return res;
	}

	public void setRes(int value) {
		res = value;
	}

	public int getvRes() {
		return vRes;
	}

	public void setvRes(int value) {
		vRes = value;
	}

	public double getNumHdr() {
		return numHdr;
	}

	public void setNumHdr(double value) {
		numHdr = value;
	}

	public double getNumFtr() {
		return numFtr;
	}

	public void setNumFtr(double value) {
		numFtr = value;
	}

	public int getCopies() {
		return copies;
	}

	public void setCopies(int value) {
		copies = value;
	}

}
