/*
 * Holds a page's paper size, nine margin values and two layout options, and writes them as one
 * fixed 40-byte record body. Callers fill the fields through setters. writeBody then emits the
 * nine dimensions in table order and ends with a flag word that calculateMask packs from
 * paperDirection and makingBookMethod. getSize and getTagID supply the length and tag that go with
 * this body.
 */
package com.welnonor.clipreport.export.lib.hwp.records;

import com.welnonor.clipreport.export.lib.BinaryUtil;
import com.welnonor.clipreport.export.lib.Writer;

import java.io.IOException;

/**
 * 한글(HWP) 문서에서 용지 설정을 정의하는 레코드.
 * <p>
 * <b>Tag ID:</b> {@link RecordTag#PAGE_DEF}
 * </p>
 *
 * <h3>레코드 구조 (40 bytes)</h3>
 * <table border="1">
 *   <tr><th>바이트 오프셋</th><th>크기 (bytes)</th><th>내용</th></tr>
 *   <tr><td>0</td><td>4</td><td>용지 가로 길이</td></tr>
 *   <tr><td>4</td><td>4</td><td>용지 세로 길이</td></tr>
 *   <tr><td>8</td><td>4</td><td>용지 왼쪽 여백</td></tr>
 *   <tr><td>12</td><td>4</td><td>용지 오른쪽 여백</td></tr>
 *   <tr><td>16</td><td>4</td><td>용지 위쪽 여백</td></tr>
 *   <tr><td>20</td><td>4</td><td>용지 아래쪽 여백</td></tr>
 *   <tr><td>24</td><td>4</td><td>머리말 여백</td></tr>
 *   <tr><td>28</td><td>4</td><td>꼬리말 여백</td></tr>
 *   <tr><td>32</td><td>4</td><td>제본 여백</td></tr>
 *   <tr><td>36</td><td>4</td><td>설정 플래그 (비트마스크)</td></tr>
 * </table>
 *
 * <h3>설정 플래그 비트마스크 (4 bytes)</h3>
 * <table border="1">
 *   <tr><th>비트</th><th>이름</th></tr>
 *   <tr><td>0</td><td>용지 방향</td></tr>
 *   <tr><td>1-2</td><td>제본</td></tr>
 * </table>
 */
public class RecordPageDef extends HwpRecord
{
	/**
	 * These dimensions are longs so that the full unsigned 32-bit range written by
	 * writeUnsignedByte4 fits. An int would hold any value above 2147483647 as a negative number.
	 */
	private long paperWidth = 0;
	private long paperHeight = 0;
	private long leftMargin = 0;
	private long rightMargin = 0;
	private long topMargin = 0;
	private long bottomMargin = 0;
	private long headerMargin = 0;
	private long footerMargin = 0;
	private long gutterMargin = 0;
	/**
	 * Neither setting has a slot of its own in the body; calculateMask folds both into the final
	 * flag word.
	 */
	private short paperDirection = 0;
	private short makingBookMethod = 0;
	
	/**
	 * The write order is the byte layout: nine 4-byte values at offsets 0 to 32, then the mask at
	 * offset 36, for 40 bytes in all, which is what getSize returns. Adding, removing or resizing
	 * a write therefore means changing getSize and the table with it.
	 */
	public long writeBody(Writer writer) throws IOException
	{
		long ret = 0;
		ret += writer.writeUnsignedByte4(paperWidth);
		ret += writer.writeUnsignedByte4(paperHeight);
		ret += writer.writeUnsignedByte4(leftMargin);
		ret += writer.writeUnsignedByte4(rightMargin);
		ret += writer.writeUnsignedByte4(topMargin);
		ret += writer.writeUnsignedByte4(bottomMargin);
		ret += writer.writeUnsignedByte4(headerMargin);
		ret += writer.writeUnsignedByte4(footerMargin);
		ret += writer.writeUnsignedByte4(gutterMargin);
		ret += writer.writeUnsignedByte4(calculateMask());
		return ret;
	}
	/**
	 * Bit 0 records only whether paperDirection is nonzero, so 1 and 7 both set just that bit.
	 * makingBookMethod fills bits 1-2, so it holds 0 to 3. For example, paperDirection 1 with
	 * makingBookMethod 2 gives 1 + 2×2 = 5.
	 */
	private long calculateMask()
	{
		long mask = 0;
		mask = BinaryUtil.setBitFlag(mask, 0, paperDirection != 0);
		mask = BinaryUtil.setBitValue(mask, 1, 2, makingBookMethod);
		return mask;
	}
	
	public int getSize()
	{
		return 40;
	}
	public int getTagID()
	{
		return RecordTag.PAGE_DEF;
	}
	public long getPaperWidth()
	{
		return paperWidth;
	}
	public void setPaperWidth(long paperWidth)
	{
		this.paperWidth = paperWidth;
	}
	public long getPaperHeight()
	{
		return paperHeight;
	}
	public void setPaperHeight(long paperHeight)
	{
		this.paperHeight = paperHeight;
	}
	public long getLeftMargin()
	{
		return leftMargin;
	}
	public void setLeftMargin(long leftMargin)
	{
		this.leftMargin = leftMargin;
	}
	public long getRightMargin()
	{
		return rightMargin;
	}
	public void setRightMargin(long rightMargin)
	{
		this.rightMargin = rightMargin;
	}
	public long getTopMargin()
	{
		return topMargin;
	}
	public void setTopMargin(long topMargin)
	{
		this.topMargin = topMargin;
	}
	public long getBottomMargin()
	{
		return bottomMargin;
	}
	public void setBottomMargin(long bottomMargin)
	{
		this.bottomMargin = bottomMargin;
	}
	public long getHeaderMargin()
	{
		return headerMargin;
	}
	public void setHeaderMargin(long headerMargin)
	{
		this.headerMargin = headerMargin;
	}
	public long getFooterMargin()
	{
		return footerMargin;
	}
	public void setFooterMargin(long footerMargin)
	{
		this.footerMargin = footerMargin;
	}
	public long getGutterMargin()
	{
		return gutterMargin;
	}
	public void setGutterMargin(long gutterMargin)
	{
		this.gutterMargin = gutterMargin;
	}
	public short getPaperDirection()
	{
		return paperDirection;
	}
	/**
	 * Every nonzero value is written the same way, as the single bit 0 of the mask.
	 */
	public void setPaperDirection(short paperDirection)
	{
		this.paperDirection = paperDirection;
	}
	public short getMakingBookMethod()
	{
		return makingBookMethod;
	}
	/**
	 * The written mask has only two bits for this value, so its usable range is 0 to 3.
	 */
	public void setMakingBookMethod(short makingBookMethod)
	{
		this.makingBookMethod = makingBookMethod;
	}
}
