/*
 * Fills a RowColArranger from a two-element JSON array. The first entry lists row heights and the
 * second lists column widths, and each value is appended in order after being narrowed from Long
 * to int.
 */
package com.welnonor.clipreport.document.io.json.read.control.table;

import com.welnonor.clipreport.document.control.table.RowColArranger;
import com.welnonor.org.json.simple.JSONArray;

public class RowColArrangerReaderToJSON {

	/**
	 * 테이블 정렬기 읽기
	 * @param jsonAr
	 * @param rowColArranger
	 */
	public static void read(JSONArray jsonAr , RowColArranger rowColArranger){

		JSONArray rowHeightList = (JSONArray)jsonAr.get(0);
		JSONArray colWidthList = (JSONArray)jsonAr.get(1);
		
		for(int i =0 ; i<rowHeightList.size(); i++){
			long rowHeight = (long)rowHeightList.get(i);
			rowColArranger.addRowHeight((int) rowHeight);
		}
		
		for(int i =0 ; i<colWidthList.size(); i++){
			long colWidth = (long)colWidthList.get(i);
			rowColArranger.addColumnWidth((int) colWidth);
		}
	}
}
