package com.welnonor.clipreport.export.lib.hwp.records;

import com.welnonor.clipreport.export.lib.Writer;
import com.welnonor.clipreport.export.lib.hwp.struct.LineSegItem;

import java.io.IOException;
import java.util.ArrayList;

/**
 * 한글(HWP) 문서에서 문단 내 각 행(line)의 레이아웃 정보를 저장하는 레코드.
 * <p>
 * <b>Tag ID:</b> {@link RecordTag#PARA_LINE_SEG}
 * </p>
 *
 * <h3>레코드 구조 (가변 크기: 36 × LineSegItem 개수)</h3>
 */
public class RecordParaLineSeg extends HwpRecord
{
	private ArrayList<LineSegItem> lineSegItemList = new ArrayList<LineSegItem>();
	
	public long writeBody(Writer writer) throws IOException
	{
		long ret = 0;
		for (LineSegItem lsi : lineSegItemList)
		{
			ret += lsi.write(writer);
		}
		return ret;
	}
	
	/**
	 * Each line entry is 36 bytes, so 2 lines give 72. This relies on LineSegItem.write writing
	 * exactly 36 bytes.
	 */
	public int getSize()
	{
		return 36 * lineSegItemList.size();
	}
	public int getTagID()
	{
		return RecordTag.PARA_LINE_SEG;
	}
	/**
	 * Returns the new item already in the list, so the caller fills it in afterwards. Items are
	 * written in the order they were added.
	 */
	public LineSegItem addNewLineSegItem()
	{
		LineSegItem plsi = new LineSegItem();
		lineSegItemList.add(plsi);
		return plsi;
	}
}
