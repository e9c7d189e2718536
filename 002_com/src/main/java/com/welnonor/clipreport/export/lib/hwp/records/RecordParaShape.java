/*
 * Describes one paragraph shape: alignment, line spacing, line-breaking and protection options,
 * margins, indentation and border settings, written as a fixed 46-byte record body. Most options
 * have no field of their own in the body. calculateMask1 packs them into the first 4-byte word and
 * calculateMask2 into the last one, with the numeric margins, gaps and references written between
 * the two. The constructor fixes the record level at 1 and starts every option at zero or false,
 * so any option never set is written that way.
 */
package com.welnonor.clipreport.export.lib.hwp.records;

import com.welnonor.clipreport.export.lib.BinaryUtil;
import com.welnonor.clipreport.export.lib.Writer;

import java.io.IOException;

/**
 * 한글(HWP) 문서에서 문단의 모양 설정을 정의하는 레코드.
 * <p>
 * Tag ID: {@link RecordTag#PARA_SHAPE}
 * Tag Level: 1
 * </p>
 *
 * <h3>레코드 구조 (46 bytes)</h3>
 * <table border="1">
 *   <tr><th>바이트 오프셋</th><th>크기 (bytes)</th><th>내용</th></tr>
 *   <tr><td>0</td><td>4</td><td>문단 속성 1 (비트마스크)</td></tr>
 *   <tr><td>4</td><td>4</td><td>왼쪽 여백</td></tr>
 *   <tr><td>8</td><td>4</td><td>오른쪽 여백</td></tr>
 *   <tr><td>12</td><td>4</td><td>들여쓰기/내어쓰기</td></tr>
 *   <tr><td>16</td><td>4</td><td>문단 간격 - 위</td></tr>
 *   <tr><td>20</td><td>4</td><td>문단 간격 - 아래</td></tr>
 *   <tr><td>24</td><td>4</td><td>줄 간격</td></tr>
 *   <tr><td>28</td><td>2</td><td>탭 정의 ID 참조</td></tr>
 *   <tr><td>30</td><td>2</td><td>번호/글머리표 ID 참조</td></tr>
 *   <tr><td>32</td><td>2</td><td>테두리/배경 ID 참조</td></tr>
 *   <tr><td>34</td><td>2</td><td>테두리 왼쪽 간격</td></tr>
 *   <tr><td>36</td><td>2</td><td>테두리 오른쪽 간격</td></tr>
 *   <tr><td>38</td><td>2</td><td>테두리 위쪽 간격</td></tr>
 *   <tr><td>40</td><td>2</td><td>테두리 아래쪽 간격</td></tr>
 *   <tr><td>42</td><td>4</td><td>문단 속성 2 (비트마스크)</td></tr>
 * </table>
 *
 * <h3>문단 속성 1 비트마스크 (4 bytes)</h3>
 * <table border="1">
 *   <tr><th>비트</th><th>이름</th></tr>
 *   <tr><td>0-1</td><td>줄 간격 종류</td></tr>
 *   <tr><td>2-4</td><td>정렬 방식</td></tr>
 *   <tr><td>5-6</td><td>영어 줄 나눔 단위</td></tr>
 *   <tr><td>7</td><td>한글 줄 나눔 단위</td></tr>
 *   <tr><td>8</td><td>격자 사용</td></tr>
 *   <tr><td>9-15</td><td>최소 공백</td></tr>
 *   <tr><td>16</td><td>외톨이 줄 보호</td></tr>
 *   <tr><td>17</td><td>다음 문단과 함께</td></tr>
 *   <tr><td>18</td><td>문단 보호</td></tr>
 *   <tr><td>19</td><td>문단 앞에서 항상 쪽 나눔</td></tr>
 *   <tr><td>20-21</td><td>세로 정렬</td></tr>
 *   <tr><td>22</td><td>글꼴에 어울리는 줄 높이</td></tr>
 *   <tr><td>23-24</td><td>문단 머리 모양</td></tr>
 *   <tr><td>25-27</td><td>문단 수준</td></tr>
 *   <tr><td>28</td><td>문단 테두리 연결</td></tr>
 *   <tr><td>29</td><td>문단 여백 무시</td></tr>
 *   <tr><td>30</td><td>문단 꼬리 모양</td></tr>
 * </table>
 *
 * <h3>문단 속성 2 비트마스크 (4 bytes)</h3>
 * <table border="1">
 *   <tr><th>비트</th><th>이름</th></tr>
 *   <tr><td>0-1</td><td>한 줄로 입력</td></tr>
 *   <tr><td>4</td><td>한글 영어 간격 자동 조절</td></tr>
 *   <tr><td>5</td><td>한글 숫자 간격 자동 조절</td></tr>
 * </table>
 */
public class RecordParaShape extends HwpRecord
{
	/**
	 * The fields from here through paraFooterShape feed only calculateMask1. Each short's usable
	 * range comes from its bit width: for example, align has three bits (0 to 7) and minimumBlank
	 * has seven (0 to 127).
	 */
	private short lineGapSort;
	private short align;
	private short lineSplitEnglish;
	private short lineSplitHangul;
	private boolean useGrid;
	private short minimumBlank;
	private boolean protectLoner;
	private boolean togetherNextPara;
	private boolean protectPara;
	private boolean splitPageBeforePara;
	private short verticalAlign;
	private boolean lineHeightForFont;
	private short paraHeaderShape;
	private short paraLevel;
	private boolean linkParaBorder;
	private boolean ignoreParaMargin;
	private short paraFooterShape;
	/**
	 * Margins, indent and gaps are signed ints written with writeByte4, so negative values such as
	 * a hanging indent are kept. The three IDs below them are ints written as unsigned 2-byte
	 * values, with range 0 to 65535.
	 */
	private int leftMargin;
	private int rightMargin;
	private int indent;
	private int upperGap;
	private int lowerGap;
	private int lineGap;
	private int tabDefID;
	private int numberingBulletID;
	private int borderFillID;
	/**
	 * The border gaps are shorts written as signed 2-byte values, with range -32768 to 32767.
	 */
	private short borderFillLeftGap;
	private short borderFillRightGap;
	private short borderFillTopGap;
	private short borderFillBottomGap;
	/**
	 * inputOneLine and the two auto-adjust flags feed only calculateMask2.
	 */
	private short inputOneLine;
	private boolean autoAdjustGapHangulEnglish;
	private boolean autoAdjustGapHangulNumber;
	/**
	 * setLevel(1) matches the Tag Level 1 given in the class description. The explicit assignments
	 * equal Java's defaults but make every field's starting state visible.
	 */
	public RecordParaShape()
	{
		setLevel(1);
		
		lineGapSort = 0;
		align = 0;
		lineSplitEnglish = 0;
		lineSplitHangul = 0;
		useGrid = false;
		minimumBlank = 0;
		protectLoner = false;
		togetherNextPara = false;
		protectPara = false;
		splitPageBeforePara = false;
		verticalAlign = 0;
		lineHeightForFont = false;
		paraHeaderShape = 0;
		paraLevel = 0;
		linkParaBorder = false;
		ignoreParaMargin = false;
		paraFooterShape = 0;
		leftMargin = 0;
		rightMargin = 0;
		indent = 0;
		upperGap = 0;
		lowerGap = 0;
		lineGap = 0;
		tabDefID = 0;
		numberingBulletID = 0;
		borderFillID = 0;
		borderFillLeftGap = 0;
		borderFillRightGap = 0;
		borderFillTopGap = 0;
		borderFillBottomGap = 0;
		inputOneLine = 0;
		autoAdjustGapHangulEnglish = false;
		autoAdjustGapHangulNumber = false;
		
	}
	/**
	 * The layout is mask1 (4 bytes), six signed 4-byte values (24), three unsigned 2-byte IDs (6),
	 * four signed 2-byte gaps (8) and mask2 (4). That gives 4+24+6+8+4 = 46, the value getSize
	 * returns, so any change to a write's width must be matched there.
	 */
	public long writeBody(Writer writer) throws IOException
	{
		long ret = 0;
		ret += writer.writeUnsignedByte4(calculateMask1());
		ret += writer.writeByte4(leftMargin);
		ret += writer.writeByte4(rightMargin);
		ret += writer.writeByte4(indent);
		ret += writer.writeByte4(upperGap);
		ret += writer.writeByte4(lowerGap);
		ret += writer.writeByte4(lineGap);
		ret += writer.writeUnsignedByte2(tabDefID);
		ret += writer.writeUnsignedByte2(numberingBulletID);
		ret += writer.writeUnsignedByte2(borderFillID);
		ret += writer.writeByte2(borderFillLeftGap);
		ret += writer.writeByte2(borderFillRightGap);
		ret += writer.writeByte2(borderFillTopGap);
		ret += writer.writeByte2(borderFillBottomGap);
		ret += writer.writeUnsignedByte4(calculateMask2());
		return ret;
	}
	/**
	 * Each setting goes into the bit range listed in the property-1 table. Booleans, and the two
	 * shorts that are compared with zero, take one bit each, so a lineSplitHangul or
	 * paraFooterShape of 2 is written the same as 1. For example, align 3 with protectLoner true
	 * gives 3 shifted to bit 2 (12) plus bit 16 (65536), a mask of 65548.
	 */
	private long calculateMask1()
	{
		long mask = 0;
		mask = BinaryUtil.setBitValue(mask, 0, 1, lineGapSort);
		mask = BinaryUtil.setBitValue(mask, 2, 4, align);
		mask = BinaryUtil.setBitValue(mask, 5, 6, lineSplitEnglish);
		mask = BinaryUtil.setBitFlag(mask, 7, lineSplitHangul != 0);
		mask = BinaryUtil.setBitFlag(mask, 8, useGrid);
		mask = BinaryUtil.setBitValue(mask, 9, 15, minimumBlank);
		mask = BinaryUtil.setBitFlag(mask, 16, protectLoner);
		mask = BinaryUtil.setBitFlag(mask, 17, togetherNextPara);
		mask = BinaryUtil.setBitFlag(mask, 18, protectPara);
		mask = BinaryUtil.setBitFlag(mask, 19, splitPageBeforePara);
		mask = BinaryUtil.setBitValue(mask, 20, 21, verticalAlign);
		mask = BinaryUtil.setBitFlag(mask, 22, lineHeightForFont);
		mask = BinaryUtil.setBitValue(mask, 23, 24, paraHeaderShape);
		mask = BinaryUtil.setBitValue(mask, 25, 27, paraLevel);
		mask = BinaryUtil.setBitFlag(mask, 28, linkParaBorder);
		mask = BinaryUtil.setBitFlag(mask, 29, ignoreParaMargin);
		mask = BinaryUtil.setBitFlag(mask, 30, paraFooterShape != 0);
		return mask;
	}
	/**
	 * Only bits 0-1, 4 and 5 are filled; bits 2-3 and bit 6 upward stay zero. For example,
	 * inputOneLine 1 with both auto-adjust flags true gives 1 + 16 + 32 = 49.
	 */
	private long calculateMask2()
	{
		long mask = 0;
		mask = BinaryUtil.setBitValue(mask, 0, 1, inputOneLine);
		mask = BinaryUtil.setBitFlag(mask, 4, autoAdjustGapHangulEnglish);
		mask = BinaryUtil.setBitFlag(mask, 5, autoAdjustGapHangulNumber);
		return mask;
	}

	public int getSize()
	{
		return 46;
	}
	public int getTagID()
	{
		return RecordTag.PARA_SHAPE;
	}
	public short getLineGapSort()
	{
		return lineGapSort;
	}
	/**
	 * This value has two bits (0-1) in the first mask, so its range is 0 to 3.
	 */
	public void setLineGapSort(short lineGapSort)
	{
		this.lineGapSort = lineGapSort;
	}
	public short getAlign()
	{
		return align;
	}
	/**
	 * The alignment has three bits (2-4), so its range is 0 to 7.
	 */
	public void setAlign(short align)
	{
		this.align = align;
	}
	public short getLineSplitEnglish()
	{
		return lineSplitEnglish;
	}
	/**
	 * This value has two bits (5-6), so its range is 0 to 3.
	 */
	public void setLineSplitEnglish(short lineSplitEnglish)
	{
		this.lineSplitEnglish = lineSplitEnglish;
	}
	public short getLineSplitHangul()
	{
		return lineSplitHangul;
	}
	/**
	 * Only zero versus nonzero reaches the written mask, as bit 7.
	 */
	public void setLineSplitHangul(short lineSplitHangul)
	{
		this.lineSplitHangul = lineSplitHangul;
	}
	public boolean getUseGrid()
	{
		return useGrid;
	}
	/**
	 * Sets bit 8 of the first mask.
	 */
	public void setUseGrid(boolean useGrid)
	{
		this.useGrid = useGrid;
	}
	public short getMinimumBlank()
	{
		return minimumBlank;
	}
	/**
	 * Seven bits (9-15) give this value a range of 0 to 127.
	 */
	public void setMinimumBlank(short minimumBlank)
	{
		this.minimumBlank = minimumBlank;
	}
	public boolean getProtectLoner()
	{
		return protectLoner;
	}
	/**
	 * Sets bit 16 of the first mask.
	 */
	public void setProtectLoner(boolean protectLoner)
	{
		this.protectLoner = protectLoner;
	}
	public boolean getTogetherNextPara()
	{
		return togetherNextPara;
	}
	public void setTogetherNextPara(boolean togetherNextPara)
	{
		this.togetherNextPara = togetherNextPara;
	}
	public boolean getProtectPara()
	{
		return protectPara;
	}
	public void setProtectPara(boolean protectPara)
	{
		this.protectPara = protectPara;
	}
	public boolean getSplitPageBeforePara()
	{
		return splitPageBeforePara;
	}
	public void setSplitPageBeforePara(boolean splitPageBeforePara)
	{
		this.splitPageBeforePara = splitPageBeforePara;
	}
	public short getVerticalAlign()
	{
		return verticalAlign;
	}
	/**
	 * Two bits (20-21) give this value a range of 0 to 3.
	 */
	public void setVerticalAlign(short verticalAlign)
	{
		this.verticalAlign = verticalAlign;
	}
	public boolean getLineHeightForFont()
	{
		return lineHeightForFont;
	}
	public void setLineHeightForFont(boolean lineHeightForFont)
	{
		this.lineHeightForFont = lineHeightForFont;
	}
	public short getParaHeaderShape()
	{
		return paraHeaderShape;
	}
	/**
	 * Two bits (23-24) give this value a range of 0 to 3.
	 */
	public void setParaHeaderShape(short paraHeaderShape)
	{
		this.paraHeaderShape = paraHeaderShape;
	}
	public short getParaLevel()
	{
		return paraLevel;
	}
	/**
	 * Three bits (25-27) give this value a range of 0 to 7.
	 */
	public void setParaLevel(short paraLevel)
	{
		this.paraLevel = paraLevel;
	}
	public boolean getLinkParaBorder()
	{
		return linkParaBorder;
	}
	public void setLinkParaBorder(boolean linkParaBorder)
	{
		this.linkParaBorder = linkParaBorder;
	}
	public boolean getIgnoreParaMargin()
	{
		return ignoreParaMargin;
	}
	public void setIgnoreParaMargin(boolean ignoreParaMargin)
	{
		this.ignoreParaMargin = ignoreParaMargin;
	}
	public short getParaFooterShape()
	{
		return paraFooterShape;
	}
	/**
	 * Only zero versus nonzero is written, as bit 30.
	 */
	public void setParaFooterShape(short paraFooterShape)
	{
		this.paraFooterShape = paraFooterShape;
	}
	public int getLeftMargin()
	{
		return leftMargin;
	}
	public void setLeftMargin(int leftMargin)
	{
		this.leftMargin = leftMargin;
	}
	public int getRightMargin()
	{
		return rightMargin;
	}
	public void setRightMargin(int rightMargin)
	{
		this.rightMargin = rightMargin;
	}
	public int getIndent()
	{
		return indent;
	}
	/**
	 * This value is written signed, so a negative value is kept.
	 */
	public void setIndent(int indent)
	{
		this.indent = indent;
	}
	public int getUpperGap()
	{
		return upperGap;
	}
	public void setUpperGap(int upperGap)
	{
		this.upperGap = upperGap;
	}
	public int getLowerGap()
	{
		return lowerGap;
	}
	public void setLowerGap(int lowerGap)
	{
		this.lowerGap = lowerGap;
	}
	public int getLineGap()
	{
		return lineGap;
	}
	public void setLineGap(int lineGap)
	{
		this.lineGap = lineGap;
	}
	public int getTabDefID()
	{
		return tabDefID;
	}
	public void setTabDefID(int tabDefID)
	{
		this.tabDefID = tabDefID;
	}
	public int getNumberingBulletID()
	{
		return numberingBulletID;
	}
	public void setNumberingBulletID(int numberingBulletID)
	{
		this.numberingBulletID = numberingBulletID;
	}
	public int getBorderFillID()
	{
		return borderFillID;
	}
	/**
	 * Written as an unsigned 2-byte reference, so its range is 0 to 65535.
	 */
	public void setBorderFillID(int borderFillID)
	{
		this.borderFillID = borderFillID;
	}
	public short getBorderFillLeftGap()
	{
		return borderFillLeftGap;
	}
	/**
	 * Written as a signed 2-byte value; the same holds for the other three border gaps.
	 */
	public void setBorderFillLeftGap(short borderFillLeftGap)
	{
		this.borderFillLeftGap = borderFillLeftGap;
	}
	public short getBorderFillRightGap()
	{
		return borderFillRightGap;
	}
	public void setBorderFillRightGap(short borderFillRightGap)
	{
		this.borderFillRightGap = borderFillRightGap;
	}
	public short getBorderFillTopGap()
	{
		return borderFillTopGap;
	}
	public void setBorderFillTopGap(short borderFillTopGap)
	{
		this.borderFillTopGap = borderFillTopGap;
	}
	public short getBorderFillBottomGap()
	{
		return borderFillBottomGap;
	}
	public void setBorderFillBottomGap(short borderFillBottomGap)
	{
		this.borderFillBottomGap = borderFillBottomGap;
	}
	public short getInputOneLine()
	{
		return inputOneLine;
	}
	/**
	 * This value has two bits in the second mask, so its range is 0 to 3.
	 */
	public void setInputOneLine(short inputOneLine)
	{
		this.inputOneLine = inputOneLine;
	}
	public boolean getAutoAdjustGapHangulEnglish()
	{
		return autoAdjustGapHangulEnglish;
	}
	/**
	 * Sets bit 4 of the second mask.
	 */
	public void setAutoAdjustGapHangulEnglish(boolean autoAdjustGapHangulEnglish)
	{
		this.autoAdjustGapHangulEnglish = autoAdjustGapHangulEnglish;
	}
	public boolean getAutoAdjustGapHangulNumber()
	{
		return autoAdjustGapHangulNumber;
	}
	/**
	 * Sets bit 5 of the second mask.
	 */
	public void setAutoAdjustGapHangulNumber(boolean autoAdjustGapHangulNumber)
	{
		this.autoAdjustGapHangulNumber = autoAdjustGapHangulNumber;
	}
}
