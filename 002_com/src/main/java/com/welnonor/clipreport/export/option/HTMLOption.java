/*
 * Holds the settings for an HTML export as a mutable bean, adding to the output file name, count
 * format and drawing flags inherited from Option. Each field starts at a default set at
 * declaration and is read and written through its own getter and setter, and no setter
 * range-checks its input. Image method and text encoding can also be set from a name or a numeric
 * code. Those overloads leave the current value in place when the input matches no case, so an
 * unrecognised value quietly keeps the default.
 */
package com.welnonor.clipreport.export.option;

import com.welnonor.clipreport.common.enums.HTMLImageExportMethod;
import com.welnonor.clipreport.common.enums.TextEncodingType;

public class HTMLOption extends Option {

	private HTMLImageExportMethod imageExportMethod = HTMLImageExportMethod.AsEmbedding;
	private boolean mergeTable = false;
	private boolean processCellLikeShape = false;
	private boolean displayPageLine = true;
	private boolean keepPageHeight = true;
	/**
	 * Both axes default to the same rate of 2.6, but each is set separately, so nothing keeps them
	 * equal. Any float, including zero or a negative value, is stored unchanged.
	 */
	private float coordinateRateForX = 2.6f;
	private float coordinateRateForY = 2.6f;
	private boolean applyWordBreak = false;
	private TextEncodingType encodingType = TextEncodingType.AsUTF8;
	private boolean setTextProperiesToEmptyCell = false;
	private boolean textOverflowHidden = false;
	private boolean putTagIntoEmptyCell = false;
	/**
	 * Has no initializer, so it starts false like the other flags here that default off.
	 */
	private boolean removeHyperlink;


	public HTMLImageExportMethod getImageExportMethod() {
		return imageExportMethod;
	}

	public void setImageExportMethod(HTMLImageExportMethod imageExportMethod) {
		this.imageExportMethod = imageExportMethod;
	}

	/**
	 * Matches names exactly and case-sensitively, so "asfile" or null changes nothing and the
	 * previous method stays in effect. Only the three spellings tested below are accepted.
	 */
	public void setImageExportMethod(String imageExportMethodName) {
		if("Not".equals(imageExportMethodName)) {
			this.imageExportMethod = HTMLImageExportMethod.Not;
		}
		else if("AsFile".equals(imageExportMethodName)) {
			this.imageExportMethod = HTMLImageExportMethod.AsFile;
		}
		else if("AsEmbedding".equals(imageExportMethodName)) {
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

	public void setCoordinateRateForX(float coordinateRataForX) {
		this.coordinateRateForX = coordinateRataForX;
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
	 * Accepts only the exact strings "EUC-KR", "Unicode" and "UTF-8". Any other spelling, such as
	 * "utf8", or null leaves the encoding as it was, which is UTF-8 unless it was set before.
	 */
	public void setEncodingType(String encodingTypeName) {
		if("EUC-KR".equals(encodingTypeName)) {
			this.encodingType = TextEncodingType.AsEUCKR;
		}
		else if("Unicode".equals(encodingTypeName)) {
			this.encodingType = TextEncodingType.AsUnicode;
		}
		else if("UTF-8".equals(encodingTypeName)) {
			this.encodingType = TextEncodingType.AsUTF8;
		}
	}

	/**
	 * Codes follow the order 0 EUC-KR, 1 Unicode, 2 UTF-8. There is no default branch, so a code
	 * such as 3 or -1 falls through the switch and keeps the current encoding.
	 */
	public void setEncodingType(int encodingTypeCode) {
		switch (encodingTypeCode) {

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
}
