package com.welnonor.clipreport.export.lib.hwp.records;

import com.welnonor.clipreport.export.lib.Writer;
import com.welnonor.clipreport.export.lib.hwp.PositedCharShapeIDInfo;

import java.io.IOException;
import java.util.ArrayList;

/**
 * 한글(HWP) 문서에서 문단 내 글자 모양 변경 위치 정보를 저장하는 레코드.
 * <p>
 * <b>Tag ID:</b> {@link RecordTag#PARA_CHAR_SHAPE}
 * </p>
 *
 * <h3>레코드 구조 (가변 크기: 8 × 항목 개수)</h3>
 * <table border="1">
 *   <tr><th>필드</th><th>설명</th></tr>
 *   <tr><td colspan="2">PosCharShapeID[] (항목마다 8 bytes)</td></tr>
 *   <tr><td>글자 모양이 바뀌는 위치</td><td>문단의 첫 글자부터 바뀌는 글자 모양까지의 글자 수</td></tr>
 *   <tr><td>글자 모양 ID</td><td>글자 모양 ID 참조</td></tr>
 * </table>
 *
 * @see PositedCharShapeIDInfo
 */
public class RecordParaCharShape extends HwpRecord
{
	/**
	 * Package-private. The getter returns this same list and the setter replaces it, so changes
	 * made through either one change what writeBody writes.
	 */
	ArrayList<PositedCharShapeIDInfo> positedCharShapeIDList = new ArrayList<PositedCharShapeIDInfo>();
	
	/**
	 * Writes the entries in list order. An empty list writes nothing, and getSize() is then 0.
	 */
	public long writeBody(Writer writer) throws IOException
	{
		long ret = 0;
		PositedCharShapeIDInfo objectPositedCharShapeID;
		for(int index = 0, count = getItemCountPositedCharShapeID();index < count;index++)
		{
			objectPositedCharShapeID = getItemPositedCharShapeID(index);
			ret += objectPositedCharShapeID.write(writer);
		}
		return ret;
	}
	
	/**
	 * Each entry is 8 bytes, so 3 entries give 24. This relies on each PositedCharShapeIDInfo
	 * writing exactly 8 bytes.
	 */
	public int getSize()
	{
		return 8 * getItemCountPositedCharShapeID();
	}
	public int getTagID()
	{
		return RecordTag.PARA_CHAR_SHAPE;
	}
	public ArrayList<PositedCharShapeIDInfo> getPositedCharShapeIDList()
	{
		return positedCharShapeIDList;
	}
	public void setPositedCharShapeIDList(ArrayList<PositedCharShapeIDInfo> positedCharShapeIDList)
	{
		this.positedCharShapeIDList = positedCharShapeIDList;
	}
	public int getItemCountPositedCharShapeID()
	{
		return this.positedCharShapeIDList.size();
	}
	public PositedCharShapeIDInfo getItemPositedCharShapeID(int index)
	{
		return this.positedCharShapeIDList.get(index);
	}
	public void addItemPositedCharShapeID(PositedCharShapeIDInfo objectPositedCharShapeID)
	{
		this.positedCharShapeIDList.add(objectPositedCharShapeID);
	}
	public void deleteAllItemPositedCharShapeID()
	{
		this.positedCharShapeIDList.clear();
	}
	
	/**
	 * Appends at the end with no sorting or duplicate check, so entries are written in the order
	 * they are added.
	 */
	public void addPositedCharShapeID(long position, long charShapeID)
	{
		PositedCharShapeIDInfo objectPositedCharShapeID = new PositedCharShapeIDInfo();
		objectPositedCharShapeID.setPosition(position);
		objectPositedCharShapeID.setCharShapeID(charShapeID);
		this.positedCharShapeIDList.add(objectPositedCharShapeID);
	}
}
