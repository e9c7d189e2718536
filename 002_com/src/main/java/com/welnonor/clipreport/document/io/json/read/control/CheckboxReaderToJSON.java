/*
 * Builds checkboxes from JSON arrays. One entry point creates a checkbox linked to its subsection
 * and appends it to the control list; the other fills an existing DocumentCheckbox, so any caller
 * holding one can reuse the parsing. Element 1 is a 12-field comma string, element 2 is an
 * optional check-image rect, element 3 is the editable flag, element 4 is the accessibility text,
 * and an optional element 5 is the braille type.
 */
package com.welnonor.clipreport.document.io.json.read.control;

import com.welnonor.clipreport.common.enums.CheckType;
import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.DocumentSubSection;
import com.welnonor.clipreport.document.control.DocumentCheckbox;
import com.welnonor.clipreport.document.control.DocumentControlBase;
import com.welnonor.clipreport.document.control.DocumentControlList;
import com.welnonor.org.json.simple.JSONArray;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;

public class CheckboxReaderToJSON {
	
	public static void read(JSONArray json, DocumentControlList controlList, DocumentSubSection parentSubSection, ArrayList<DocumentControlBase> editableList) throws UnsupportedEncodingException
	{
		DocumentCheckbox checkbox = new DocumentCheckbox();
		checkbox.setParentSubSection(parentSubSection);

		// The checkbox is filled before it is added, so the control list only receives a fully
		// read checkbox.
		CheckboxReaderToJSON.read(json, checkbox,editableList);		
		controlList.addControl(checkbox);
		
	}
	
	public static void read(JSONArray json, DocumentCheckbox checkbox, ArrayList<DocumentControlBase> editableList) throws UnsupportedEncodingException
	{	
		String data = (String)json.get(1);
		// Unlike the other control strings, this one has no background style key; field 10 is a
		// URL-decoded image path and field 11 is the image data key.
		String arr[] = data.split(",");//Rect(4), ShapeStyleKey, OutterlineStyleKey, VisibleOptions, CheckLineColor, Value, CheckType, ImageData, ImageDataKey

		// Rect
		checkbox.getRect().set(Integer.parseInt(arr[0]), Integer.parseInt(arr[1]), Integer.parseInt(arr[2]), Integer.parseInt(arr[3]));
		// ShapeStyleKey
		checkbox.setShapeStyleKey(Integer.parseInt(arr[4]));
		// OutterlineStyleKey
		checkbox.setOutterlineStyleKey(Integer.parseInt(arr[5]));
		// VisibleOptionsStyleKey
		checkbox.setVisibleOptionStyleKey(Integer.parseInt(arr[6]));
		// CheckLineColor
		checkbox.setCheckColor(Integer.parseInt(arr[7]));
		// CheckValue
		checkbox.setCheckValue(arr[8].equals("1"));
		// CheckType
		checkbox.setCheckType(CheckType.valueOf(Short.parseShort(arr[9])));
		// FusionImage
		checkbox.setImageFilePath(URLDecoder.decode(arr[10],"UTF-8"));
		checkbox.setImageDataKey(Integer.parseInt(arr[11]));		

		
		// When element 2 is null the check-image rect is left unset; otherwise it holds four
		// integers, so "2,2,12,12" gives Rect(2,2,12,12).
		if( json.get(2) != null )
		{
			// Check image rect
			data = (String)json.get(2);
			arr = data.split(",");
			Rect checkImageRect = new Rect(Integer.parseInt(arr[0]), Integer.parseInt(arr[1]), Integer.parseInt(arr[2]), Integer.parseInt(arr[3]));			
			checkbox.setCheckImageRect(checkImageRect);
		}
		
		
		// An editable checkbox takes the current size of the shared list as its index before being
		// appended, so its index equals its position: the first gets 0 and the next gets 1. A
		// non-editable checkbox keeps its default editable state and index.
		boolean isEditable = (boolean)json.get(3);
		if( isEditable )
		{
			checkbox.setEditable(isEditable);
			checkbox.setEditableIndex(editableList.size());
			editableList.add(checkbox);
		}
	
		checkbox.setAccessibilityString(URLDecoder.decode((String)json.get(4),"UTF-8"));
		
		// The braille type is read only when the array has exactly six elements, and any other
		// length leaves it unset.
		int jsonLength = json.size();
		switch(jsonLength){
		case 6:
			long brailleType = (long)(Long)json.get(5);
			checkbox.setBrailleType((int)brailleType);
			break;
		}
		
	}
	
}
