package com.welnonor.clipreport.export.lib.hwp.records;

import com.welnonor.clipreport.export.lib.BinaryUtil;
import com.welnonor.clipreport.export.lib.Writer;

import java.io.IOException;

/**
 * 한글(HWP) 문서에서 페이지의 테두리/배경 설정을 정의하는 레코드.
 * <p>
 * <b>Tag ID:</b> {@link RecordTag#PAGE_BORDER_FILL}
 * </p>
 *
 * <h3>레코드 구조 (14 bytes)</h3>
 * <table border="1">
 *   <tr><th>바이트 오프셋</th><th>크기 (bytes)</th><th>내용</th></tr>
 *   <tr><td>0</td><td>4</td><td>설정 플래그 (비트마스크)</td></tr>
 *   <tr><td>4</td><td>2</td><td>테두리 내 좌측 간격</td></tr>
 *   <tr><td>6</td><td>2</td><td>테두리 내 우측 간격</td></tr>
 *   <tr><td>8</td><td>2</td><td>테두리 내 상단 간격</td></tr>
 *   <tr><td>10</td><td>2</td><td>테두리 내 하단 간격</td></tr>
 *   <tr><td>12</td><td>2</td><td>테두리/배경 ID 참조</td></tr>
 * </table>
 *
 * <h3>설정 플래그 비트마스크 (4 bytes)</h3>
 * <table border="1">
 *   <tr><th>비트</th><th>이름</th></tr>
 *   <tr><td>0</td><td>테두리/배경 위치 기준</td></tr>
 *   <tr><td>1</td><td>머리말 포함 여부</td></tr>
 *   <tr><td>2</td><td>꼬리말 포함 여부</td></tr>
 *   <tr><td>3-4</td><td>테두리/배경 적용 기준</td></tr>
 * </table>
 */
public class RecordPageBorderFill extends HwpRecord
{
	private short positionCriterion = 0;
	private short includeHeader = 0;
	private short includeFooter = 0;
	private short fillArea = 0;
	/**
	 * The gaps and borderFillID are held as int but written as unsigned 2-byte values, so only 0
	 * to 65535 fits the record.
	 */
	private int leftGap = 0;
	private int rightGap = 0;
	private int topGap = 0;
	private int bottomGap = 0;
	private int borderFillID = 0;
	
	/**
	 * Writes the fields in the order of the layout table. The returned byte count should equal
	 * getSize(): one 4-byte mask plus five 2-byte values is 4 + 5×2 = 14.
	 */
	public long writeBody(Writer writer) throws IOException
	{
		long ret = 0;
		ret += writer.writeUnsignedByte4(calculateMask());
		ret += writer.writeUnsignedByte2(leftGap);
		ret += writer.writeUnsignedByte2(rightGap);
		ret += writer.writeUnsignedByte2(topGap);
		ret += writer.writeUnsignedByte2(bottomGap);
		ret += writer.writeUnsignedByte2(borderFillID);
		return ret;
	}
	/**
	 * Packs the flags into the first 4 bytes. positionCriterion, includeHeader and includeFooter
	 * are shorts, but each becomes a single bit, so any nonzero value (1, 2 or -1) sets the same
	 * bit.
	 */
	private long calculateMask()
	{
		long mask = 0;
		mask = BinaryUtil.setBitFlag(mask, 0, positionCriterion != 0);
		mask = BinaryUtil.setBitFlag(mask, 1, includeHeader != 0);
		mask = BinaryUtil.setBitFlag(mask, 2, includeFooter != 0);
		// fillArea has only bits 3 and 4, so only values 0 to 3 fit the field. Bits 5 and up are
		// never set here.
		mask = BinaryUtil.setBitValue(mask, 3, 4, fillArea);
		return mask;
	}
	
	/**
	 * Fixed size. It must change together with writeBody if a field is added or resized.
	 */
	public int getSize()
	{
		return 14;
	}
	public int getTagID()
	{
		return RecordTag.PAGE_BORDER_FILL;
	}
	public short getPositionCriterion()
	{
		return positionCriterion;
	}
	public void setPositionCriterion(short positionCriterion)
	{
		this.positionCriterion = positionCriterion;
	}
	public short getIncludeHeader()
	{
		return includeHeader;
	}
	public void setIncludeHeader(short includeHeader)
	{
		this.includeHeader = includeHeader;
	}
	public short getIncludeFooter()
	{
		return includeFooter;
	}
	public void setIncludeFooter(short includeFooter)
	{
		this.includeFooter = includeFooter;
	}
	public short getFillArea()
	{
		return fillArea;
	}
	public void setFillArea(short fillArea)
	{
		this.fillArea = fillArea;
	}
	public int getLeftGap()
	{
		return leftGap;
	}
	public void setLeftGap(int leftGap)
	{
		this.leftGap = leftGap;
	}
	public int getRightGap()
	{
		return rightGap;
	}
	public void setRightGap(int rightGap)
	{
		this.rightGap = rightGap;
	}
	public int getTopGap()
	{
		return topGap;
	}
	public void setTopGap(int topGap)
	{
		this.topGap = topGap;
	}
	public int getBottomGap()
	{
		return bottomGap;
	}
	public void setBottomGap(int bottomGap)
	{
		this.bottomGap = bottomGap;
	}
	public int getBorderFillID()
	{
		return borderFillID;
	}
	public void setBorderFillID(int borderFillID)
	{
		this.borderFillID = borderFillID;
	}
}
