/*
 * Builds one blank paragraph with fixed line metrics for font size 10 and appends it to a
 * paragraph list. It is used for text boxes that would otherwise get no paragraph. add fills the
 * new Paragraph's header, character-shape and line-segment records in that order and returns it.
 */
package com.welnonor.clipreport.export.engine.hwp.text;

import com.welnonor.clipreport.common.enums.HorizontalAlignmentMethod;
import com.welnonor.clipreport.export.engine.hwp.ValueConverter;
import com.welnonor.clipreport.export.engine.hwp.commonobject.CommonObjectAdder;
import com.welnonor.clipreport.export.lib.hwp.objectlist.Paragraph;
import com.welnonor.clipreport.export.lib.hwp.objectlist.ParagraphList;
import com.welnonor.clipreport.export.lib.hwp.records.RecordParaCharShape;
import com.welnonor.clipreport.export.lib.hwp.records.RecordParaHeader;
import com.welnonor.clipreport.export.lib.hwp.records.RecordParaLineSeg;
import com.welnonor.clipreport.export.lib.hwp.struct.LineSegItem;

public class EmptyParagraphAdder
{
	public static Paragraph add(ParagraphList paragraphList, int textWidth, int leftMargin, int rightMargin, CommonObjectAdder commonObjectAdder)
	{
		Paragraph p = new Paragraph();
		setParaHeader(p.getParaHeader(), commonObjectAdder);
		setParaCharShape(p.getParaCharShape());
		setParaLineSeq(p.getParaLineSeg(), textWidth, leftMargin, rightMargin);
		paragraphList.addItem(p);
		
		return p;
	}
	
	private static void setParaHeader(RecordParaHeader ph, CommonObjectAdder commonObjectAdder)
	{
		// The paragraph shape is left-aligned, with zero line spacing and size 10, matching the
		// line metrics set below.
		ph.setParaShapeID(commonObjectAdder.forParaShape().getID(HorizontalAlignmentMethod.Left, 0, 10));
		ph.setParaStyleID((short) 0);
		ph.setColumnDivideSort((short) 0); 
		ph.setRangeTagCount(0);
		ph.setLineAlignCount(1);                                                                         
		ph.setParaInstanceID(0);
	}
	
	private static void setParaCharShape(RecordParaCharShape pcs)
	{
		// Places character shape ID 1 at position 0, covering the whole empty paragraph.
		pcs.addPositedCharShapeID(0, 1); 
	}
	
	private static void setParaLineSeq(RecordParaLineSeg pls, int textWidth, int leftMargin, int rightMargin)
	{		
		LineSegItem lsi = pls.addNewLineSegItem();
		lsi.setTextStartPositon(0);
		lsi.setLineVerticalPosition(0);                							//수직위치
		lsi.setLineHeight(ValueConverter.changeFontSize(10));                   //해당 줄의 높이
		lsi.setTextPartHeight(ValueConverter.changeFontSize(10));          		//텍스트 부분의 높이         
		// The baseline sits at 85% of the line height and the spacing is 60%; for a converted
		// height of 1000, these are 850 and 600.
		lsi.setDistanceBaseLineToLineVerticalPosition((ValueConverter.changeFontSize(10) * 85) / 100); 	//줄의 세로 위치 ~ base line의 거리
		lsi.setLineSpace((ValueConverter.changeFontSize(10) * 60) / 100);	                              	//줄 간격        		
		lsi.setStartPositionFromColumn(0); 
		// Subtracts the converted margins from the converted width, then halves, adds one and
		// doubles, which always gives an even value. A converted width of 1000 with margins of 100
		// and 101 gives (799 / 2 + 1) * 2 = 800.
		lsi.setSegmentWidth((((ValueConverter.changeCoordinate(textWidth) - ValueConverter.changeCoordinate(leftMargin) - ValueConverter.changeCoordinate(rightMargin)) / 2) + 1) * 2);  
		lsi.getTag().setFirstSegmentAtLine(true);                                                       //줄의 시작 위치에 대한 태그
		lsi.getTag().setLastSegmentAtLine(true);                                       					//줄의 끝 위치에 대한 태그      
	}
}
