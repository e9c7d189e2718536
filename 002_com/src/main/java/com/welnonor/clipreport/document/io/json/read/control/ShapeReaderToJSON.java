package com.welnonor.clipreport.document.io.json.read.control;

import com.welnonor.clipreport.document.DocumentSubSection;
import com.welnonor.clipreport.document.control.DocumentControlList;
import com.welnonor.clipreport.document.control.DocumentShape;
import com.welnonor.org.json.simple.JSONArray;

/**
 * JSONObject 로부터 DocumentShape 를 생성한다.
 */
public class ShapeReaderToJSON
{

	/**
	 * DocumentShape 를 생성하고 그를 DocumentControlList 에 추가한다.
	 * 
	 * @param json 원 JSONObject
	 * @param controlList 전체 컨트롤 리스트
	 * @param subSection 해당 컨트롤이 속한 서브 섹션
	 */
	public static void read(JSONArray json, DocumentControlList controlList,
			DocumentSubSection subSection)
	{
		DocumentShape shape = new DocumentShape();
		shape.setParentSubSection(subSection);

		// Eleven comma-separated fields are required. Fields 0-3 are the rect and 4-7 the style
		// keys. Fields 8 and 9 are flags where only "1" is true, and field 10 is the page count
		// condition type. Unlike the label reader, fields 8 to 10 are always read.
		String[] attr = ((String) json.get(1)).split(",");

		shape.getRect().set(Integer.parseInt(attr[0]),
				Integer.parseInt(attr[1]), Integer.parseInt(attr[2]),
				Integer.parseInt(attr[3]));
		shape.setShapeStyleKey(Integer.parseInt(attr[4]));
		shape.setBackgroundStyleKey(Integer.parseInt(attr[5]));
		shape.setOutterlineStyleKey(Integer.parseInt(attr[6]));
		shape.setVisibleOptionStyleKey(Integer.parseInt(attr[7]));

		boolean visible = attr[8].equals("1");
		shape.setVisible(visible);

		boolean conditionVisible = attr[9].equals("1");
		shape.setConditionVisible(conditionVisible);

		shape.setPageCountConditionType(Integer.parseInt(attr[10]));

		controlList.addControl(shape);
	}
}
