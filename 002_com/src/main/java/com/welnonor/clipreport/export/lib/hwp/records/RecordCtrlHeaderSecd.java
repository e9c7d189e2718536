/*
 * Serializes a section-definition control header. writeBody writes the 'secd' control ID and a
 * 4-byte attribute word of hide/show flags and small codes packed by calculateMask. It then writes
 * the column gap, the two line alignments, the default tab gap, the numbering paragraph shape ID,
 * four start numbers and ten zero bytes. Every write has a fixed width, so getSize returns the
 * constant 38 instead of summing. With no constructor, unset flags are false and unset numbers
 * zero, and they are written as such.
 */
package com.welnonor.clipreport.export.lib.hwp.records;

import com.welnonor.clipreport.export.lib.BinaryUtil;
import com.welnonor.clipreport.export.lib.Writer;
import com.welnonor.clipreport.export.lib.hwp.HWPUtil;

import java.io.IOException;

public class RecordCtrlHeaderSecd extends HwpRecord {
	private boolean hideHeader;
	private boolean hideFooter;
	private boolean hideBatang;
	private boolean hideBorder;
	private boolean hideBackground;
	private boolean hidePageNumberPosition;
	private boolean showBorderFirstPage;
	private boolean showBackgroundFirstPage;
	private short textDirection;
	private boolean hideBlankLine;
	private short applyPageNumber;
	private boolean applyWongoji;
	/**
	 * Written as 2 unsigned bytes, like the other int fields below; basicTabGap alone takes 4.
	 */
	private int columnGap;
	private int verticalLineAlign;
	private int horizontalLineAlign;
	private long basicTabGap;
	private int paraShapeID; //번호 문단 모양 ID
	private int pageNumber; //쪽 번호 시작번호
	private int startNumberImage; //그림 번호의 시작번호
	private int startNumberTable; //표 번호의 시작번호
	private int startNumberFormula; //수식 번호의 시작번호
	
	
	

	@Override
	public long writeBody(Writer writer) throws IOException {
		long size = 0;

		//컨트롤ID
		size += writer.writeUnsignedByte4(HWPUtil.makeCtrlID('s','e','c','d'));
		
		//속성
		long mask = this.calculateMask();
		
		// The full 4-byte word is needed since calculateMask sets bits up to 22.
		size += writer.writeUnsignedByte4(mask);
		
		
		// The order of the writes below is the record layout; reordering them changes what sits at
		// each offset while getSize still reports 38.
		size += writer.writeUnsignedByte2(columnGap);
		
		size += writer.writeUnsignedByte2(verticalLineAlign);
		size += writer.writeUnsignedByte2(horizontalLineAlign);
		size += writer.writeUnsignedByte4(basicTabGap);
		size += writer.writeUnsignedByte2(paraShapeID);
		size += writer.writeUnsignedByte2(pageNumber);
		size += writer.writeUnsignedByte2(startNumberImage);
		size += writer.writeUnsignedByte2(startNumberTable);
		size += writer.writeUnsignedByte2(startNumberFormula);
		// Ten trailing zero bytes bring the total to 4+4+2+2+2+4+2*5+10 = 38, the value getSize
		// returns.
		size += writer.writeZero(10);
		

		return size;
	}

	/**
	 * Flags occupy bits 0-5, 8-9, 19 and 22; textDirection takes bits 16-18 (values 0-7) and
	 * applyPageNumber bits 20-21 (values 0-3). No call here targets bits 6-7, 10-15 or above 22.
	 */
	private long calculateMask() {
		long mask = 0;
		mask = BinaryUtil.setBitFlag(mask, 0, hideHeader);
		mask = BinaryUtil.setBitFlag(mask, 1, hideFooter);
		mask = BinaryUtil.setBitFlag(mask, 2, hideBatang);
		mask = BinaryUtil.setBitFlag(mask, 3, hideBorder);
		mask = BinaryUtil.setBitFlag(mask, 4, hideBackground);
		mask = BinaryUtil.setBitFlag(mask, 5, hidePageNumberPosition);
		mask = BinaryUtil.setBitFlag(mask, 8, showBorderFirstPage);
		mask = BinaryUtil.setBitFlag(mask, 9, showBackgroundFirstPage);
		mask = BinaryUtil.setBitValue(mask, 16, 18, textDirection);
		mask = BinaryUtil.setBitFlag(mask, 19, hideBlankLine);
		mask = BinaryUtil.setBitValue(mask, 20, 21, applyPageNumber);
		mask = BinaryUtil.setBitFlag(mask, 22, applyWongoji);
		return mask;
	}

	@Override
	public int getSize() {
		// Must equal the byte total of writeBody, so change both together.
		return 38;
	}

	@Override
	public int getTagID() {
		return RecordTag.CTRL_HEADER;
	}
	
	
	
	
	
	
	/********************************************
	 * 
	 * Get / Set
	 * 
	 ********************************************/




	public boolean getHideHeader() {
		return hideHeader;
	}




	public void setHideHeader(boolean hideHeader) {
		this.hideHeader = hideHeader;
	}




	public boolean getHideFooter() {
		return hideFooter;
	}




	public void setHideFooter(boolean hideFooter) {
		this.hideFooter = hideFooter;
	}




	public boolean getHideBatang() {
		return hideBatang;
	}




	public void setHideBatang(boolean hideBatang) {
		this.hideBatang = hideBatang;
	}




	public boolean getHideBorder() {
		return hideBorder;
	}




	public void setHideBorder(boolean hideBorder) {
		this.hideBorder = hideBorder;
	}




	public boolean getHideBackground() {
		return hideBackground;
	}




	public void setHideBackground(boolean hideBackground) {
		this.hideBackground = hideBackground;
	}




	public boolean getHidePageNumberPosition() {
		return hidePageNumberPosition;
	}




	public void setHidePageNumberPosition(boolean hidePageNumberPosition) {
		this.hidePageNumberPosition = hidePageNumberPosition;
	}




	public boolean getShowBorderFirstPage() {
		return showBorderFirstPage;
	}




	public void setShowBorderFirstPage(boolean showBorderFirstPage) {
		this.showBorderFirstPage = showBorderFirstPage;
	}




	public boolean getShowBackgroundFirstPage() {
		return showBackgroundFirstPage;
	}




	public void setShowBackgroundFirstPage(boolean showBackgroundFirstPage) {
		this.showBackgroundFirstPage = showBackgroundFirstPage;
	}




	public short getTextDirection() {
		return textDirection;
	}




	/**
	 * Only values 0 to 7 fit the three mask bits this is packed into.
	 */
	public void setTextDirection(short textDirection) {
		this.textDirection = textDirection;
	}




	public boolean getHideBlankLine() {
		return hideBlankLine;
	}




	public void setHideBlankLine(boolean hideBlankLine) {
		this.hideBlankLine = hideBlankLine;
	}




	public short getApplyPageNumber() {
		return applyPageNumber;
	}




	/**
	 * Packed into two mask bits, so only 0 to 3 fit.
	 */
	public void setApplyPageNumber(short applyPageNumber) {
		this.applyPageNumber = applyPageNumber;
	}




	public boolean getApplyWongoji() {
		return applyWongoji;
	}




	public void setApplyWongoji(boolean applyWongoji) {
		this.applyWongoji = applyWongoji;
	}




	public int getColumnGap() {
		return columnGap;
	}




	public void setColumnGap(int columnGap) {
		this.columnGap = columnGap;
	}




	public int getVerticalLineAlign() {
		return verticalLineAlign;
	}




	public void setVerticalLineAlign(int verticalLineAlign) {
		this.verticalLineAlign = verticalLineAlign;
	}




	public int getHorizontalLineAlign() {
		return horizontalLineAlign;
	}




	public void setHorizontalLineAlign(int horizontalLineAlign) {
		this.horizontalLineAlign = horizontalLineAlign;
	}




	public long getBasicTabGap() {
		return basicTabGap;
	}




	/**
	 * Written as 4 unsigned bytes, the only 4-byte numeric field after the mask.
	 */
	public void setBasicTabGap(long basicTabGap) {
		this.basicTabGap = basicTabGap;
	}




	public int getParaShapeID() {
		return paraShapeID;
	}




	public void setParaShapeID(int paraShapeID) {
		this.paraShapeID = paraShapeID;
	}




	public int getPageNumber() {
		return pageNumber;
	}




	/**
	 * Written as 2 unsigned bytes, so 0 to 65535.
	 */
	public void setPageNumber(int pageNumber) {
		this.pageNumber = pageNumber;
	}




	public int getStartNumberImage() {
		return startNumberImage;
	}




	public void setStartNumberImage(int startNumberImage) {
		this.startNumberImage = startNumberImage;
	}




	public int getStartNumberTable() {
		return startNumberTable;
	}




	public void setStartNumberTable(int startNumberTable) {
		this.startNumberTable = startNumberTable;
	}




	public int getStartNumberFormula() {
		return startNumberFormula;
	}




	public void setStartNumberFormula(int startNumberFormula) {
		this.startNumberFormula = startNumberFormula;
	}

}
