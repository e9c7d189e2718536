/*
 * Serializes a whole table as a JSON array. The array starts with the table type and one quoted
 * string of geometry and style values. It then holds an array of rows built by
 * TableRowWriterToJSON, which in turn uses TableCellWriterToJSON for each cell, and an array
 * containing the row-height and column-width lists from RowColArrangerWriterToJSON. Outside DRM
 * mode six braille elements are appended, so the array length depends on isDRM.
 */
package com.welnonor.clipreport.document.io.json.write.control.table;

import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.control.table.DocumentTable;
import com.welnonor.org.apache.commons.codec.binary.Base64;

import java.io.IOException;
import java.net.URLEncoder;

public class TableWriterToJSON {
	
	public static void write(StringBuffer buffer, DocumentTable control, boolean isDRM) throws IOException{
		Rect rt = control.getRect();
		buffer.append("[");
		
		//1 테이블 정보 기록
		buffer.append(control.getType().getValue()).append(",");
		// The quote opened here closes after the back-diagonal key, packing the four rectangle
		// edges, outline and visible-option keys, four rounded-corner flags as 1 or 0, next and
		// previous table IDs and two diagonal keys into one string.
		buffer.append("\"").append(rt.left).append(",");
		buffer.append(rt.top).append(",");
		buffer.append(rt.right).append(",");
		buffer.append(rt.bottom).append(",");
		buffer.append(control.getOutterlineStyleKey()).append(",");
		buffer.append(control.getVisibleOptionStyleKey()).append(",");
		buffer.append(control.isRoundLeftTop()? 1 : 0).append(",");
		buffer.append(control.isRoundRightTop()? 1 : 0).append(",");
		buffer.append(control.isRoundLeftBottom()? 1 : 0).append(",");
		buffer.append(control.isRoundRightBottom()? 1 : 0).append(",");
		buffer.append(control.getNextTableID()).append(",");
		buffer.append(control.getPrevTableID()).append(",");
		buffer.append(control.getLineFDiagonaStyleKey()).append(",");
		buffer.append(control.getLineBDiagonaStyleKey()).append("\",");
		
		
		
		//2 테이블 바디 정보 기록
		buffer.append("[");
		TableRowWriterToJSON.listWrite(buffer, control, isDRM);
		buffer.append("],");
		
		//4 테이블 RowColArranger 정보 기록
		buffer.append("["); 
		RowColArrangerWriterToJSON.write(buffer, control.getRowColArranger()); 
		buffer.append("]"); 
		
		
		//점자 정보
		if(isDRM == false){
			buffer.append(",");
			buffer.append(control.getBrailleTableControl().getBrailleType()).append(",");
			buffer.append("\"").append(URLEncoder.encode(control.getBrailleTableControl().getBrailleTableUpperCaption(), "UTF-8")).append("\",");
			buffer.append("\"").append(URLEncoder.encode(control.getBrailleTableControl().getBrailleTableBottomCaption(), "UTF-8")).append("\",");
			buffer.append(control.getBrailleTableControl().getBrailleTableRepeatPartRowCount());
			buffer.append(",");
			// Null braille command bytes become "", otherwise they become a quoted Base64 string.
			byte[] code = control.getBrailleTableControl().getBrailleCommand(); 
			if(code != null){
				buffer.append("\"").append(Base64.encodeBase64String(code)).append("\"");
			}else{
				buffer.append("\"\"");
			}
			buffer.append(",");
			buffer.append("\"").append(URLEncoder.encode(control.getBrailleTableControl().getBrailleTableTitle(), "UTF-8")).append("\"");	
		}
		
		
		
		buffer.append("]");
	
	}
	
}
