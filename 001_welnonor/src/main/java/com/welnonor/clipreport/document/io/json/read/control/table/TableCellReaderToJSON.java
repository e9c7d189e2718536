/*
 * Fills one table cell from a JSON array. Indexes 1 to 9 are always read, and the trailing entries
 * are read according to the array's size. The cell's editable flag and its nested checkbox both
 * record themselves in the shared editableList. Each control's editable index is therefore its
 * position in that list, in the order cells are read.
 */
package com.welnonor.clipreport.document.io.json.read.control.table;

import com.welnonor.clipreport.document.control.DocumentCheckbox;
import com.welnonor.clipreport.document.control.DocumentControlBase;
import com.welnonor.clipreport.document.control.DocumentImageInfo;
import com.welnonor.clipreport.document.control.table.DocumentTableCellNormal;
import com.welnonor.clipreport.document.io.json.read.control.CheckboxReaderToJSON;
import com.welnonor.clipreport.document.io.json.read.control.ImageInfoReaderToJSON;
import com.welnonor.clipreport.document.io.json.read.control.WebLinkInfoReaderToJSON;
import com.welnonor.clipreport.document.io.json.read.text.TextInfoReaderToJSON;
import com.welnonor.org.apache.commons.codec.binary.Base64;
import com.welnonor.org.json.simple.JSONArray;
import com.welnonor.org.json.simple.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;

public class TableCellReaderToJSON {

	@SuppressWarnings("unchecked")
	public static void read(JSONArray json, DocumentTableCellNormal cell,
			ArrayList<DocumentControlBase> editableList)
			throws UnsupportedEncodingException {

		// The attribute string is comma-separated, and its first nine fields are parsed as ints,
		// so a string with fewer fields fails on the array access. The two split-cell ids are
		// taken only when at least eleven fields are present.
		String[] attr = ((String) json.get(1)).split(",");
		JSONObject jsonImageInfo = (JSONObject)json.get(2);
		JSONArray jsonTextInfo = (JSONArray)json.get(3);
		Long isCheckbox =  (Long)json.get(4);
		JSONArray jsonCheckbox = (JSONArray)json.get(5);
		String name = (String)json.get(6);
		String accessibilityString = (String)json.get(7);
		
		cell.setBackgroundStyleKey(Integer.parseInt(attr[0]));
		cell.setRowSpan(Integer.parseInt(attr[1]));
		cell.setColSpan(Integer.parseInt(attr[2]));
		cell.setLeftLineStyleKey(Integer.parseInt(attr[3]));
		cell.setTopLineStyleKey(Integer.parseInt(attr[4]));
		cell.setRightLineStyleKey(Integer.parseInt(attr[5]));
		cell.setBottomLineStyleKey(Integer.parseInt(attr[6]));
		cell.setFrontDiagonalLineStyleKey(Integer.parseInt(attr[7]));
		cell.setBackDiagonalLineStyleKey(Integer.parseInt(attr[8]));
		if(attr.length >= 11){
			cell.setSplitCellID1(attr[9]);
			cell.setSplitCellID2(attr[10]);
		}
		

		if (jsonImageInfo != null) {
			DocumentImageInfo info = new DocumentImageInfo(cell);
			ImageInfoReaderToJSON.read(jsonImageInfo, info);
			cell.setImageInfo(info);
		}

		if (jsonTextInfo != null) {
			TextInfoReaderToJSON.read(jsonTextInfo, cell.getDetailTextInfo());
		}

		// Only the value 1 marks a checkbox. The checkbox reader gets the same editableList, so
		// editable checkboxes are numbered in the same sequence as editable cells.
		cell.setCheckbox(isCheckbox == 1);
		if(isCheckbox == 1){
			DocumentCheckbox checkbox = new DocumentCheckbox();
			CheckboxReaderToJSON.read(jsonCheckbox, checkbox, editableList);
			cell.setDocumentCheckbox(checkbox);
		}
		
		cell.setName(name);

		String acc_String = URLDecoder.decode(accessibilityString, "UTF-8");
		// A decoded string that begins with the "@clipreport@" marker is stored as null rather
		// than as accessibility text.
		if(acc_String.indexOf("@clipreport@") == 0){
			acc_String = null;
		}
		cell.setAccessibilityString(acc_String);
		
		if(json.get(8) != null){
			WebLinkInfoReaderToJSON.read((JSONObject)json.get(8), cell.getWebLinkInfo());	
		}
		
		boolean isEditable = (boolean)(Boolean)json.get(9);
		if(isEditable){
			cell.setEditable(isEditable);
			// The index is the list size before this cell is added. With three editable controls
			// already read, this cell gets index 3 and then becomes the fourth entry.
			cell.setEditableIndex(editableList.size());
			editableList.add(cell);
		}
		
		 int jsonLength = json.size();
		 // No case ends in break, so each case falls through to the ones below it. Size 19 reads
		 // indexes 18 down to 10, size 17 reads 16 down to 10, size 12 reads 11 and 10, and size
		 // 11 reads only 10. Sizes 13 to 16 and sizes under 11 match no case and read nothing past
		 // index 9.
		 switch(jsonLength){
		 case 19: 
			 boolean brailleUseCommand = (boolean)(Boolean)json.get(18);
			 cell.getBrailleControl().setBrailleUseCommand(brailleUseCommand);
		case 18:
			boolean useVerifyBarcode = (boolean)(Boolean)json.get(17);
			cell.setUseVerifyBarcode(useVerifyBarcode);
		case 17: 
			 cell.getBrailleControl().setBraillePreTitle( URLDecoder.decode((String)json.get(12), "UTF-8"));
			 cell.getBrailleControl().setBrailleFooter(URLDecoder.decode((String)json.get(13), "UTF-8"));
			 boolean brailleIsPageTitle = (Boolean)json.get(14);  
			 cell.getBrailleControl().setBrailleIsPageTitle(brailleIsPageTitle);
			 cell.getBrailleControl().setBrailleAlternativeText(URLDecoder.decode((String)json.get(15), "UTF-8"));
			 // An empty decoded command is stored as null, so an empty string in the JSON means
			 // "no command".
			 byte[] brailleCommand = Base64.decodeBase64((String)json.get(16));
			 if(brailleCommand.length == 0)
				 	brailleCommand = null;
			 cell.getBrailleControl().setBrailleCommand(brailleCommand);
		case 12: 
			long brailleType = (long)(Long)json.get(11);
			cell.getBrailleControl().setBrailleType((int)brailleType);					
		case 11: 
			cell.setExportOption(URLDecoder.decode((String)json.get(10), "UTF-8")); 
		default: 
			break;
	}
		
	}
}
