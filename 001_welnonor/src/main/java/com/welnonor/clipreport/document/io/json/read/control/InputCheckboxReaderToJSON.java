/*
 * Builds a DocumentInputCheckbox from one control entry and appends it to the control list.
 * Element 1 is a comma-separated attribute string read by fixed position, from index 0 to 17, and
 * element 2 is the text-info array. Index 12 holds the primary name and index 13 the accessibility
 * text, both URL-decoded with UTF-8. The text info is read before the control is added.
 */
package com.welnonor.clipreport.document.io.json.read.control;

import com.welnonor.clipreport.common.enums.SelectArea;
import com.welnonor.clipreport.common.enums.SelectType;
import com.welnonor.clipreport.document.DocumentSubSection;
import com.welnonor.clipreport.document.control.DocumentControlList;
import com.welnonor.clipreport.document.control.DocumentInputCheckbox;
import com.welnonor.clipreport.document.io.json.read.text.TextInfoReaderToJSON;
import com.welnonor.org.json.simple.JSONArray;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class InputCheckboxReaderToJSON {
	
	public static void read(JSONArray arrayControl, 
			DocumentControlList controlList,
			DocumentSubSection subSection) throws UnsupportedEncodingException {
		
		DocumentInputCheckbox inputCheckbox = new DocumentInputCheckbox();
		inputCheckbox.setParentSubSection(subSection);
		
		// Fields are split before they are URL-decoded, so a literal comma inside the name or
		// accessibility field would shift every later index. A string with fewer than 18 fields
		// throws ArrayIndexOutOfBoundsException, and split also drops trailing empty fields.
		String[] attr = ((String)arrayControl.get(1)).split(",");
		
		inputCheckbox.getRect().set(Integer.parseInt(attr[0]), Integer.parseInt(attr[1]), Integer.parseInt(attr[2]), Integer.parseInt(attr[3]));
		inputCheckbox.setOutterlineStyleKey(Short.parseShort(attr[4]));   
		inputCheckbox.setVisibleOptionStyleKey(Short.parseShort(attr[5]));
		// Only the exact string "1" counts as true here and at index 7; "true" or "2" gives false.
		boolean visible				= attr[6].equals("1");
		inputCheckbox.setVisible(visible);

		boolean conditionVisible = attr[7].equals("1") ? true : false;
		inputCheckbox.setConditionVisible(conditionVisible);
		inputCheckbox.setPageCountConditionType(Integer.parseInt(attr[8]));
		inputCheckbox.setCheckSize(Integer.parseInt(attr[9]));
		inputCheckbox.setSelectType(SelectType.valueOf(Short.parseShort(attr[10])));
		inputCheckbox.setSelectArea(SelectArea.valueOf(Short.parseShort(attr[11])));
		inputCheckbox.setPrimaryName(URLDecoder.decode(attr[12],"UTF-8"));
		

		// a leading "@clipreport@" marker means no accessibility text
		String acc_String = URLDecoder.decode(attr[13],"UTF-8");
		if(acc_String.indexOf("@clipreport@") == 0)
			acc_String = null;
		
		inputCheckbox.setAccessibilityString(acc_String);
		// Unlike the "1" flags, this uses Boolean.parseBoolean, so it needs "true" in any case,
		// and "1" gives false.
		inputCheckbox.setUseText(Boolean.parseBoolean(attr[14]));
		inputCheckbox.setShapeStyleKey(Integer.parseInt(attr[15]));
		inputCheckbox.setBackgroundStyleKey(Integer.parseInt(attr[16]));
		inputCheckbox.setGuideTransparency(Integer.parseInt(attr[17]));
		
		// Fills the checkbox's own detail text info in place, before the checkbox is added to the
		// list.
		TextInfoReaderToJSON.read((JSONArray) arrayControl.get(2), inputCheckbox.getDetailTextInfo());
		controlList.addControl(inputCheckbox);
		
	}
}
