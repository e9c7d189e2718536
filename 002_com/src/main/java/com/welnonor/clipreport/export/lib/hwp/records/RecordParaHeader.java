/*
 * Carries the fixed header for one paragraph: its text length, control mask, shape and style
 * references, break kind, three item counts and an instance ID, written as a 22-byte record body.
 * Each field is a plain value set by the caller. writeBody emits them in the documented order and
 * neither computes nor checks any of them.
 */
package com.welnonor.clipreport.export.lib.hwp.records;

import com.welnonor.clipreport.export.lib.Writer;

import java.io.IOException;

/**
 * 한글(HWP) 문서에서 문단의 기본 정보를 정의하는 헤더 레코드.
 * <p>
 * <b>Tag ID:</b> {@link RecordTag#PARA_HEADER}
 * </p>
 *
 * <h3>레코드 구조 (22 bytes)</h3>
 * <table border="1">
 *   <tr><th>바이트 오프셋</th><th>크기 (bytes)</th><th>내용</th></tr>
 *   <tr><td>0</td><td>4</td><td>문단의 텍스트 글자 수</td></tr>
 *   <tr><td>4</td><td>4</td><td>컨트롤 마스크</td></tr>
 *   <tr><td>8</td><td>2</td><td>문단 모양 ID 참조</td></tr>
 *   <tr><td>10</td><td>1</td><td>문단 스타일 ID 참조</td></tr>
 *   <tr><td>11</td><td>1</td><td>단 나누기 종류</td></tr>
 *   <tr><td>12</td><td>2</td><td>글자 모양 정보 개수</td></tr>
 *   <tr><td>14</td><td>2</td><td>범위 태그 정보 개수</td></tr>
 *   <tr><td>16</td><td>2</td><td>줄 정렬 정보 개수</td></tr>
 *   <tr><td>18</td><td>4</td><td>문단 인스턴스 ID</td></tr>
 * </table>
 */
public class RecordParaHeader extends HwpRecord
{
	/**
	 * The 4-byte unsigned fields are kept in longs so that values up to 4294967295 stay positive
	 * in Java.
	 */
	private long textCount = 0;
	private long controlMask = 0;
	private int paraShapeID = 0;
	/**
	 * These are shorts because each one is written as a single unsigned byte with range 0 to 255,
	 * which Java's signed byte type cannot hold.
	 */
	private short paraStyleID = 0;
	private short columnDivideSort = 0;
	private int charShapeCount = 0;
	private int rangeTagCount = 0;
	private int lineAlignCount = 0;
	private long paraInstanceID = 0;
	
	/**
	 * The write widths 4+4+2+1+1+2+2+2+4 add up to 22, the value getSize returns. Changing any
	 * width or the order shifts every later offset in the table.
	 */
	public long writeBody(Writer writer) throws IOException
	{
		long ret = 0;
		ret += writer.writeUnsignedByte4(textCount);
		ret += writer.writeUnsignedByte4(controlMask);
		ret += writer.writeUnsignedByte2(paraShapeID);
		ret += writer.writeUnsignedByte1(paraStyleID);
		ret += writer.writeUnsignedByte1(columnDivideSort);
		ret += writer.writeUnsignedByte2(charShapeCount);
		ret += writer.writeUnsignedByte2(rangeTagCount);
		ret += writer.writeUnsignedByte2(lineAlignCount);
		ret += writer.writeUnsignedByte4(paraInstanceID);
		return ret;
	}
	
	public int getSize()
	{
		return 22;
	}
	public int getTagID()
	{
		return RecordTag.PARA_HEADER;
	}
	public long getTextCount()
	{
		return textCount;
	}
	public void setTextCount(long textCount)
	{
		this.textCount = textCount;
	}
	public long getControlMask()
	{
		return controlMask;
	}
	public void setControlMask(long controlMask)
	{
		this.controlMask = controlMask;
	}
	public int getParaShapeID()
	{
		return paraShapeID;
	}
	public void setParaShapeID(int paraShapeID)
	{
		this.paraShapeID = paraShapeID;
	}
	public short getParaStyleID()
	{
		return paraStyleID;
	}
	public void setParaStyleID(short paraStyleID)
	{
		this.paraStyleID = paraStyleID;
	}
	public short getColumnDivideSort()
	{
		return columnDivideSort;
	}
	public void setColumnDivideSort(short columnDivideSort)
	{
		this.columnDivideSort = columnDivideSort;
	}
	public int getCharShapeCount()
	{
		return charShapeCount;
	}
	/**
	 * This count is written exactly as given; nothing here takes it from the size of a list of
	 * character-shape entries.
	 */
	public void setCharShapeCount(int charShapeCount)
	{
		this.charShapeCount = charShapeCount;
	}
	public int getRangeTagCount()
	{
		return rangeTagCount;
	}
	/**
	 * Like the other two counts, this is stored as an int and written as 2 unsigned bytes, giving
	 * 0 to 65535.
	 */
	public void setRangeTagCount(int rangeTagCount)
	{
		this.rangeTagCount = rangeTagCount;
	}
	public int getLineAlignCount()
	{
		return lineAlignCount;
	}
	public void setLineAlignCount(int lineAlignCount)
	{
		this.lineAlignCount = lineAlignCount;
	}
	public long getParaInstanceID()
	{
		return paraInstanceID;
	}
	/**
	 * Written last, at offset 18, as 4 unsigned bytes.
	 */
	public void setParaInstanceID(long paraInstanceID)
	{
		this.paraInstanceID = paraInstanceID;
	}
}
