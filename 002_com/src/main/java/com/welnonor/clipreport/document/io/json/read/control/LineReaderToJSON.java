package com.welnonor.clipreport.document.io.json.read.control;

import com.welnonor.clipreport.document.DocumentSubSection;
import com.welnonor.clipreport.document.control.DocumentControlList;
import com.welnonor.clipreport.document.control.DocumentLine;
import com.welnonor.org.json.simple.JSONArray;

/**
 * JSONObject 로부터 DocumentLine 를 생성 한다.
 */
public class LineReaderToJSON
{

	/**
	 * DocumentLine 을 생성 하고 DocumentControlList 에 그를 추가한다.
	 * @param json 원본 json object
	 * @param controlList DocumentControlList 객체
	 * @param subSection DocumentSubSection 객체
	 */
	public static void read(JSONArray json, DocumentControlList controlList,
			DocumentSubSection subSection)
	{
		DocumentLine line = new DocumentLine();
		line.setParentSubSection(subSection);

		// Nine comma-separated fields are required: 0-3 rect, 4 line style key, 5 visible option
		// style key, 6 visible flag, 7 condition visible flag, 8 page count condition type. Unlike
		// labels, none of them are optional.
		String[] attr = ((String) json.get(1)).split(",");

		line.getRect().set(Integer.parseInt(attr[0]),
				Integer.parseInt(attr[1]), Integer.parseInt(attr[2]),
				Integer.parseInt(attr[3]));
		line.setLineStyleKey(Integer.parseInt(attr[4]));
		line.setVisibleOptionStyleKey(Integer.parseInt(attr[5]));

		// Only the exact text "1" counts as true.
		boolean visible = attr[6].equals("1");
		line.setVisible(visible);

		boolean conditionVisible = attr[7].equals("1");
		line.setConditionVisible(conditionVisible);

		line.setPageCountConditionType(Integer.parseInt(attr[8]));

		controlList.addControl(line);
	}

}
