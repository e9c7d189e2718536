/*
 * Holds the settings for an HTML export as plain mutable fields on top of Option. The constructor
 * sets the defaults, and each accessor reads or replaces a single value. Besides the typed
 * setters, the image-method and encoding settings also accept strings or integer codes and map
 * them onto enum constants. Anything those overloads do not recognise is ignored, so the prior
 * value survives. No setter checks ranges or nulls, so whatever a caller stores is exactly what
 * the export code later reads.
 */
package com.welnonor.clipreport.export.option;

import com.welnonor.clipreport.common.enums.HTMLImageExportMethod;
import com.welnonor.clipreport.common.enums.TextEncodingType;

public class HTMLOption extends Option{
	private HTMLImageExportMethod imageExportMethod;
	private boolean mergeTable;
	private boolean processCellLikeShape;
	private boolean displayPageLine;
	private boolean keepPageHeight;
	/**
	 * The X and Y factors are kept separately and both start at 2.6f; any float, including zero or
	 * a negative value, is stored as passed.
	 */
	private float coordinateRateForX;
	private float coordinateRateForY;
	private boolean applyWordBreak;
	private TextEncodingType encodingType;
	private boolean setTextProperiesToEmptyCell;
	private boolean textOverflowHidden;
	private boolean pageSectionHidden;
	private boolean putTagIntoEmptyCell;
	/**
	 * Not assigned in the constructor, so it starts at Java's default of false.
	 */
	private boolean removeHyperlink;
	private int pageSectionHeight;
	/**
	 * Explicit defaults for every field except removeHyperlink; keepPageHeight and
	 * textOverflowHidden are the only boolean settings that start true.
	 */
	public HTMLOption() {
		imageExportMethod = HTMLImageExportMethod.AsEmbedding;
		mergeTable = false;
		processCellLikeShape = false;
		displayPageLine = false;
		keepPageHeight = true;
		coordinateRateForX = 2.6f;
		coordinateRateForY = 2.6f;
		applyWordBreak = false;
		encodingType = TextEncodingType.AsUTF8;
		setTextProperiesToEmptyCell = false;
		textOverflowHidden = true;
		pageSectionHidden = false;
		pageSectionHeight = 0;
		putTagIntoEmptyCell = false;
	}


	public HTMLImageExportMethod getImageExportMethod() {
		return imageExportMethod;
	}
	public void setImageExportMethod(HTMLImageExportMethod imageExportMethod) {
		this.imageExportMethod = imageExportMethod;
	}
	/**
	 * Matches only the exact, case-sensitive names "Not", "AsFile" and "AsEmbedding". Any other
	 * string, including null or "asfile", leaves the current method untouched, so on a fresh
	 * object setImageExportMethod("asfile") still leaves AsEmbedding in place.
	 */
	public void setImageExportMethod(String imageExportMethodStr) {
		if("Not".equals(imageExportMethodStr)){
			this.imageExportMethod = HTMLImageExportMethod.Not;
		}else if("AsFile".equals(imageExportMethodStr)){
			this.imageExportMethod = HTMLImageExportMethod.AsFile;
		}else if("AsEmbedding".equals(imageExportMethodStr)){
			this.imageExportMethod = HTMLImageExportMethod.AsEmbedding;
		}
	}
	public boolean isMergeTable() {
		return mergeTable;
	}
	public void setMergeTable(boolean mergeTable) {
		this.mergeTable = mergeTable;
	}
	public boolean isProcessCellLikeShape() {
		return processCellLikeShape;
	}
	public void setProcessCellLikeShape(boolean processCellLikeShape) {
		this.processCellLikeShape = processCellLikeShape;
	}
	public boolean isDisplayPageLine() {
		return displayPageLine;
	}
	public void setDisplayPageLine(boolean displayPageLine) {
		this.displayPageLine = displayPageLine;
	}
	public boolean isKeepPageHeight() {
		return keepPageHeight;
	}
	public void setKeepPageHeight(boolean keepPageHeight) {
		this.keepPageHeight = keepPageHeight;
	}
	public float getCoordinateRateForX() {
		return coordinateRateForX;
	}
	public void setCoordinateRateForX(float coordinateRateForX) {
		this.coordinateRateForX = coordinateRateForX;
	}
	public float getCoordinateRateForY() {
		return coordinateRateForY;
	}
	public void setCoordinateRateForY(float coordinateRateForY) {
		this.coordinateRateForY = coordinateRateForY;
	}
	public boolean isApplyWordBreak() {
		return applyWordBreak;
	}
	public void setApplyWordBreak(boolean applyWordBreak) {
		this.applyWordBreak = applyWordBreak;
	}
	public TextEncodingType getEncodingType() {
		return encodingType;
	}
	public void setEncodingType(TextEncodingType encodingType) {
		this.encodingType = encodingType;
	}
	/**
	 * Accepts only the exact labels "EUC-KR", "Unicode" and "UTF-8". Text such as "utf-8", or
	 * null, fails every equals check and keeps the earlier value, which is AsUTF8 on a fresh
	 * object.
	 */
	public void setEncodingType(String encodingTypStr) {
		if("EUC-KR".equals(encodingTypStr)){
			this.encodingType = TextEncodingType.AsEUCKR;
		}else if("Unicode".equals(encodingTypStr)){
			this.encodingType = TextEncodingType.AsUnicode;
		}else if("UTF-8".equals(encodingTypStr)){
			this.encodingType = TextEncodingType.AsUTF8;
		}
	}
	/**
	 * The numeric codes follow the same order as the string overload: 0, 1 and 2. Any other int
	 * falls through the switch, which has no default branch, so setEncodingType(5) changes
	 * nothing.
	 */
	public void setEncodingType(int value) {
		switch (value) {
		case 0:
			this.encodingType = TextEncodingType.AsEUCKR;
			break;
		case 1:
			this.encodingType = TextEncodingType.AsUnicode;
			break;
		case 2:
			this.encodingType = TextEncodingType.AsUTF8;
			break;
		}
	}
	public boolean isSetTextProperiesToEmptyCell() {
		return setTextProperiesToEmptyCell;
	}


	public void setSetTextProperiesToEmptyCell(boolean setTextProperiesToEmptyCell) {
		this.setTextProperiesToEmptyCell = setTextProperiesToEmptyCell;
	}


	public boolean isTextOverflowHidden() {
		return textOverflowHidden;
	}


	public void setTextOverflowHidden(boolean textOverflowHidden) {
		this.textOverflowHidden = textOverflowHidden;
	}

	public boolean isPutTagIntoEmptyCell() {
		return putTagIntoEmptyCell;
	}


	public void setPutTagIntoEmptyCell(boolean putTagIntoEmptyCell) {
		this.putTagIntoEmptyCell = putTagIntoEmptyCell;
	}


	public boolean isRemoveHyperlink() {
		return removeHyperlink;
	}


	public void setRemoveHyperlink(boolean removeHyperlink) {
		this.removeHyperlink = removeHyperlink;
	}


	public boolean isPageSectionHidden() {
		return pageSectionHidden;
	}


	public void setPageSectionHidden(boolean pageSectionHidden) {
		this.pageSectionHidden = pageSectionHidden;
	}


	public int getPageSectionHeight() {
		return pageSectionHeight;
	}


	public void setPageSectionHeight(int pageSectionHeight) {
		this.pageSectionHeight = pageSectionHeight;
	}


}
