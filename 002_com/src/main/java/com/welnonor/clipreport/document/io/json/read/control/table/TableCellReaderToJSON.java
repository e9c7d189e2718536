/*
 * Fills an existing table cell from a positional JSON array: style keys and spans, optional image,
 * text, checkbox and web link data, name, accessibility text and editability. Trailing slots 10 to
 * 17 are read according to the array length, so arrays of 11, 12, 17 and 18 entries each carry
 * more export, braille and barcode fields. Editable cells are appended to the shared editableList.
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

	/**
	 * cell읽기
	 * @param json
	 * @param cell
	 * @param editableList
	 */
	public static void read(JSONArray json,DocumentTableCellNormal cell, ArrayList<DocumentControlBase> editableList) throws UnsupportedEncodingException {		
		String cellStyleStr = (String)json.get(1);
		JSONObject imageInfo = (JSONObject)json.get(2);		
		JSONArray textInfo = (JSONArray)json.get(3);
		// Slot 4 must not be null, because comparing it with 1 later unboxes it and a null would
		// throw NullPointerException.
		Long isChecboxLong = (Long)json.get(4);		
		JSONArray checkbox = (JSONArray)json.get(5);
		String name = (String)json.get(6);
		String accessibilityString = (String)json.get(7);		
		
		// At least nine integers are required: background key, row span, column span, then line
		// keys for left, top, right, bottom and both diagonals.
		String [] cellStyleArray = cellStyleStr.split(","); 
		
		cell.setBackgroundStyleKey(Integer.parseInt(cellStyleArray[0]));
		cell.setRowSpan(Integer.parseInt(cellStyleArray[1]));
		cell.setColSpan(Integer.parseInt(cellStyleArray[2]));
		cell.setLeftLineStyleKey(Integer.parseInt(cellStyleArray[3]));
		cell.setTopLineStyleKey(Integer.parseInt(cellStyleArray[4]));
		cell.setRightLineStyleKey(Integer.parseInt(cellStyleArray[5]));
		cell.setBottomLineStyleKey(Integer.parseInt(cellStyleArray[6]));
		cell.setFrontDiagonalLineStyleKey(Integer.parseInt(cellStyleArray[7]));
		cell.setBackDiagonalLineStyleKey(Integer.parseInt(cellStyleArray[8]));
		
		// The split cell ids are kept as strings and are read only when entries 9 and 10 both
		// exist.
		if( cellStyleArray.length >= 11 ){
			cell.setSplitCellID1(cellStyleArray[9]);
			cell.setSplitCellID2(cellStyleArray[10]);
		}
		
		
		if( imageInfo != null ){
			DocumentImageInfo info = new DocumentImageInfo(cell);
			ImageInfoReaderToJSON.read(imageInfo, info);
			cell.setImageInfo(info);
		}
		
		if( textInfo != null ){
			TextInfoReaderToJSON.read(textInfo, cell.getDetailTextInfo());
		}
		
		cell.setCheckbox( isChecboxLong == 1 ? true:false);
		
		// The checkbox array in slot 5 is read only when the flag is 1. Any other value leaves the
		// cell without a DocumentCheckbox.
		if( isChecboxLong == 1 ){
			DocumentCheckbox docCheckbox = new DocumentCheckbox();
			CheckboxReaderToJSON.read(checkbox, docCheckbox, editableList);
			cell.setDocumentCheckbox(docCheckbox);
		}
		
		cell.setName(name);
		accessibilityString = URLDecoder.decode(accessibilityString,"UTF-8");
		cell.setAccessibilityString(accessibilityString);
		
		if( json.get(8) != null ){
			//webLinInfo
			WebLinkInfoReaderToJSON.read((JSONObject)json.get(8), cell.getWebLinkInfo());
		}		
		
		boolean isEdit = (boolean)json.get(9);		
		
		//editable
		if( isEdit ){
			cell.setEditable(isEdit);
			// The index is the list size before adding, so the first editable control gets 0 and
			// the next one gets 1.
			cell.setEditableIndex(editableList.size());
			editableList.add(cell);
		}
		
		int size = json.size();
		// The cases fall through without break. For example, a length of 17 sets the braille
		// title, footer, page-title flag, alternative text and command, then the braille type from
		// slot 11, then the export option from slot 10. Lengths 13 to 16, and any other unlisted
		// length, read none of these.
		switch (size) {
			case 18:
				boolean barcodeUse = (boolean)json.get(17);
				cell.setUseVerifyBarcode(barcodeUse);
			case 17:
				cell.getBrailleControl().setBraillePreTitle(URLDecoder.decode((String)json.get(12),"UTF-8"));
				cell.getBrailleControl().setBrailleFooter(URLDecoder.decode((String)json.get(13),"UTF-8"));
				
				boolean brailleIsPageTitle = (boolean)json.get(14);				
				cell.getBrailleControl().setBrailleIsPageTitle(brailleIsPageTitle);
				
				cell.getBrailleControl().setBrailleAlternativeText(URLDecoder.decode((String)json.get(15),"UTF-8"));			
				
				// An empty Base64 string decodes to a zero-length array, which is stored as null
				// so that no command is kept.
				byte[] brailleCommand = Base64.decodeBase64((String)json.get(16));				
				if( brailleCommand.length == 0 ){
					brailleCommand = null;
				}				
				cell.getBrailleControl().setBrailleCommand(brailleCommand);
			case 12:
				long brailleType = (long)json.get(11);			
				cell.getBrailleControl().setBrailleType((int)brailleType);
			case 11:
				cell.setExportOption(URLDecoder.decode((String)json.get(10), "UTF-8"));
				break;
			default:
				break;
		}
	}
}
