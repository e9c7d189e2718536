/*
 * Reads a table control from a positional JSON array. The property string sets the rectangle,
 * outline and visibility keys, rounded corners and optional link and diagonal keys. Rows and the
 * row/column arranger are then read from slots 2 and 3. Braille settings in slots 4 to 9 are read
 * only when the array is long enough, and the finished table is appended to the control list.
 */
package com.welnonor.clipreport.document.io.json.read.control.table;

import com.welnonor.clipreport.document.DocumentSubSection;
import com.welnonor.clipreport.document.control.DocumentControlBase;
import com.welnonor.clipreport.document.control.DocumentControlList;
import com.welnonor.clipreport.document.control.table.DocumentTable;
import com.welnonor.org.apache.commons.codec.binary.Base64;
import com.welnonor.org.json.simple.JSONArray;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;

public class TableReaderToJSON {
	/**
	 * 테이블 읽기
	 * @param json
	 * @param controlList
	 * @param subSection
	 * @param editableList
	 */
	public static void read(JSONArray json,DocumentControlList controlList, DocumentSubSection subSection, ArrayList<DocumentControlBase> editableList) throws UnsupportedEncodingException {
		DocumentTable table = new DocumentTable();	
		
		table.setParentSubSection(subSection);
		
		String propertyInfoStr = (String)json.get(1);
		String[] propArray = propertyInfoStr.split(",");
		
		table.getRect().set(
				Integer.parseInt(propArray[0]), 
				Integer.parseInt(propArray[1]), 
				Integer.parseInt(propArray[2]), 
				Integer.parseInt(propArray[3]));
		table.setOutterlineStyleKey(Integer.parseInt(propArray[4]));
		
		table.setVisibleOptionStyleKey((int)Integer.parseInt(propArray[5]));
		
		// Only the exact text '1' turns a corner on. Anything else, such as 'true' or '0', leaves
		// it off.
		table.setRoundLeftTop(propArray[6].equals("1") ? true:false);
		table.setRoundRightTop(propArray[7].equals("1") ? true:false);
		table.setRoundLeftBottom(propArray[8].equals("1") ? true:false);
		table.setRoundRightBottom(propArray[9].equals("1") ? true:false);
		
		// A property string of 12 or 13 entries carries the next and previous table ids. One of 14
		// or more also carries the two diagonal line keys.
		if( propArray.length >= 12){
			table.setNextTableID(propArray[10]);
			table.setPrevTableID(propArray[11]);
		}
		
		if( propArray.length >= 14){
			table.setLineFDiagonaStyleKey(Integer.parseInt(propArray[12]));
			table.setLineBDiagonaStyleKey(Integer.parseInt(propArray[13]));
		}
		
		// Rows are read before the arranger. editableList is passed on so that editable cells
		// inside the table join the same shared list.
		TableRowReaderToJSON.listRead((JSONArray)json.get(2), table, editableList);
		RowColArrangerReaderToJSON.read((JSONArray)json.get(3),table.getRowColArranger());		
		
		int size = json.size();				
		// The cases fall through. A length of 10 reads the title, then the command, then slots 4
		// to 7. A length of 8 reads only slots 4 to 7. Any other length, such as 4, skips braille
		// entirely.
		switch (size) {
			case 10:
				table.getBrailleTableControl().setBrailleTableTitle(URLDecoder.decode((String)json.get(9), "UTF-8"));			
			case 9:
				byte[] brailleCommand = Base64.decodeBase64((String)json.get(8));				
				if( brailleCommand.length == 0 ){
					brailleCommand = null;
				}				
				table.getBrailleTableControl().setBrailleCommand(brailleCommand);
			case 8:
				long brailleType = (long)json.get(4);
				String brailleTableUpperCaption = URLDecoder.decode((String)json.get(5), "UTF-8");
				String brailleTableBottomCaption = URLDecoder.decode((String)json.get(6), "UTF-8");
				long brailleTableRepeatPartRowCount = (long)json.get(7);				
				table.getBrailleTableControl().setBrailleType((int)brailleType);
				table.getBrailleTableControl().setBrailleTableUpperCaption(brailleTableUpperCaption);
				table.getBrailleTableControl().setBrailleTableBottomCaption(brailleTableBottomCaption);
				table.getBrailleTableControl().setBrailleTableRepeatPartRowCount((int)brailleTableRepeatPartRowCount);				
			default:
				break;
		}		
				
		controlList.addControl(table);
	}	
}
