/*
 * Reads a checkbox control from its JSON array. The first overload creates the checkbox, links it
 * to its section, fills it through the second overload and then adds it to the control list. The
 * second overload only fills a checkbox it is given, so other callers can reuse it on an existing
 * object. Editable checkboxes are also registered in the shared editableList, which numbers them
 * in reading order.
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

	public static void read(JSONArray json, DocumentControlList controlList, DocumentSubSection documentSubSection, ArrayList<DocumentControlBase> editableList) throws UnsupportedEncodingException {

		DocumentCheckbox checkbox = new DocumentCheckbox();
		checkbox.setParentSubSection(documentSubSection);

		read(json, checkbox, editableList);

		controlList.addControl(checkbox);
	}

	public static void read(JSONArray json, DocumentCheckbox checkbox, ArrayList<DocumentControlBase> editableList) throws UnsupportedEncodingException {

		// The comma string needs at least twelve fields: the rectangle, three style keys, the
		// check color, the check value, the check type code, a URL-encoded image path and an image
		// data key.
		String attrMain = (String) json.get(1);
		String[] attr = attrMain.split(",");

		checkbox.getRect().set(Integer.parseInt(attr[0]), Integer.parseInt(attr[1]), Integer.parseInt(attr[2]), Integer.parseInt(attr[3]));
		checkbox.setShapeStyleKey(Integer.parseInt(attr[4]));
		checkbox.setOutterlineStyleKey(Integer.parseInt(attr[5]));
		checkbox.setVisibleOptionStyleKey(Integer.parseInt(attr[6]));
		checkbox.setCheckColor(Integer.parseInt(attr[7]));
		// Only the exact string "1" marks the checkbox as checked.
		checkbox.setCheckValue(attr[8].equals("1"));
		checkbox.setCheckType(CheckType.valueOf(Short.parseShort(attr[9])));			
		checkbox.setImageFilePath(URLDecoder.decode(attr[10], "UTF-8"));
		checkbox.setImageDataKey(Integer.parseInt(attr[11]));

		// Element 2 may be JSON null; in that case no check image rectangle is set and the
		// checkbox keeps its current one.
		if(json.get(2) != null){
			String attrMain2 = (String) json.get(2);
			String[] attr2 = attrMain2.split(",");

			Rect checkImageRect = new Rect(Integer.parseInt(attr2[0]), Integer.parseInt(attr2[1]), Integer.parseInt(attr2[2]), Integer.parseInt(attr2[3]));
			checkbox.setCheckImageRect(checkImageRect);
		}

		// Element 3 must be a Boolean. An editable checkbox gets the list's current size as its
		// index before it is appended; for example, with two editable controls already listed, it
		// gets index 2. A non-editable checkbox is neither changed nor listed.
		boolean isEditable = (boolean) json.get(3);
		if(isEditable){
			checkbox.setEditable(isEditable);
			checkbox.setEditableIndex(editableList.size());
			editableList.add(checkbox);
		}

		String acc_String = URLDecoder.decode((String)json.get(4), "UTF-8");
		// A decoded string that starts with "@clipreport@" is stored as null instead of as
		// accessibility text.
		if(acc_String.indexOf("@clipreport@") == 0) acc_String = null;
		checkbox.setAccessibilityString(acc_String);
		
		// The braille type is read only when the array has exactly six elements; arrays of any
		// other length leave the checkbox's braille type unchanged.
		int jsonLength = json.size();
		switch(jsonLength){
		case 6:
			long brailleType = (long)(json.get(5));
			checkbox.setBrailleType((int)brailleType);
			break;
		}
	}
}
