/*
 * Builds a DocumentTable from a JSON array. The table's geometry and style keys come from a
 * comma-separated attribute string. Its rows and cells come from TableRowReaderToJSON and its
 * arranger from RowColArrangerReaderToJSON. Braille and accessibility fields are then read
 * according to the array's size. The table is added to controlList only after everything else has
 * been read.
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

	@SuppressWarnings("unchecked")
	public static void read(JSONArray json,
			DocumentControlList controlList, DocumentSubSection subSection,
			ArrayList<DocumentControlBase> editableList) throws UnsupportedEncodingException {
		
		DocumentTable table = new DocumentTable();
		table.setParentSubSection(subSection);
		
		
		String[] attr = ((String)json.get(1)).split(",");
		// The first four attributes go, in order, into the rect's set call. Attributes 4 and 5 are
		// style keys.
		table.getRect().set(Integer.parseInt(attr[0]), Integer.parseInt(attr[1]), Integer.parseInt(attr[2]), Integer.parseInt(attr[3]));
		table.setOutterlineStyleKey(Integer.parseInt(attr[4]));
		table.setVisibleOptionStyleKey(Integer.parseInt(attr[5]));
		// Each rounded-corner flag is true only for the exact text "1". Any other value, including
		// "true", gives false.
		table.setRoundLeftTop(attr[6].equals("1"));
		table.setRoundRightTop(attr[7].equals("1"));
		table.setRoundLeftBottom(attr[8].equals("1"));
		table.setRoundRightBottom(attr[9].equals("1"));
		
		if(attr.length >= 12){ // linked table ids, only when the attribute string carries them
			table.setNextTableID(attr[10]);
			table.setPrevTableID(attr[11]);
		}
		
		if(attr.length >= 14){ // diagonal line styles, only when the attribute string carries them
			table.setLineFDiagonaStyleKey(Integer.parseInt(attr[12]));
			table.setLineBDiagonaStyleKey(Integer.parseInt(attr[13]));
		}
		// The rows are read with the shared editableList, so editable cells inside this table take
		// their indexes in row order, continuing the count from earlier controls.
		TableRowReaderToJSON.listRead((JSONArray)json.get(2), table, editableList);
		RowColArrangerReaderToJSON.read((JSONArray)json.get(3), table.getRowColArranger());
		
		
		int jsonLength = json.size();
		
		// The cases fall through. Size 11 reads indexes 10 down to 4, size 9 reads 8 down to 4,
		// and size 8 reads 4 to 7. Any other size, or a shorter array, leaves the braille settings
		// unset.
		switch(jsonLength){
		case 11: 
			String acc_String = URLDecoder.decode((String)json.get(10), "UTF-8");
			if(acc_String.indexOf("@clipreport@") == 0){
				acc_String = null;
			}
			table.setAccessibilityString(acc_String);
		case 10: table.getBrailleTableControl().setBrailleTableTitle( URLDecoder.decode((String)json.get(9), "UTF-8"));
		case 9: 
			byte[] brailleCommand = Base64.decodeBase64((String)json.get(8));
			if(brailleCommand.length == 0)
				brailleCommand = null;
			table.getBrailleTableControl().setBrailleCommand(brailleCommand);
		case 8:
			long brailleType = (long)(Long)json.get(4);
			String brailleTableUpperCaption = URLDecoder.decode((String)json.get(5), "UTF-8"); 
			String brailleTableBottomCaption = URLDecoder.decode((String)json.get(6), "UTF-8");
			long brailleTableRepeatPartRowCount = (Long)json.get(7);
			table.getBrailleTableControl().setBrailleType((int)brailleType);
			table.getBrailleTableControl().setBrailleTableUpperCaption(brailleTableUpperCaption);
			table.getBrailleTableControl().setBrailleTableBottomCaption(brailleTableBottomCaption);
			table.getBrailleTableControl().setBrailleTableRepeatPartRowCount((int)brailleTableRepeatPartRowCount);
		default: break;
		}
		
		// Because the table is added last, an exception earlier in the method leaves controlList
		// without this table.
		controlList.addControl(table);
	}
}
