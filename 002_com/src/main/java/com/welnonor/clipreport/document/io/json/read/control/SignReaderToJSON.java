package com.welnonor.clipreport.document.io.json.read.control;

import com.welnonor.clipreport.common.enums.LineStyle;
import com.welnonor.clipreport.common.enums.LineWidth;
import com.welnonor.clipreport.document.DocumentSubSection;
import com.welnonor.clipreport.document.control.DocumentControlBase;
import com.welnonor.clipreport.document.control.DocumentControlList;
import com.welnonor.clipreport.document.control.DocumentSign;
import com.welnonor.clipreport.document.util.ImageData;
import com.welnonor.org.json.simple.JSONArray;
import com.welnonor.org.json.simple.JSONObject;

import java.io.IOException;
import java.net.URLDecoder;
import java.util.ArrayList;

/**
 * JSONObject 로부터 DocumentSign 을 생성 하고 그를 DocumentControlList 에 추가한다.
 */
public class SignReaderToJSON
{

	/**
	 * JSONObject 로 부터 서명 객체를 생성 하여 controlList 에 추가한다.
	 * 
	 * @param json 원본 서명 JSONObject
	 * @param controlList 전체 컨트롤 리스트
	 * @param subSection 서명 객체가 속할 부모 섹션
	 * @param editableList 편집 가능한 모든 컨트롤 리스트
	 * @throws IOException JSON 파싱 에러 발생시
	 */
	public static void read(JSONArray json, DocumentControlList controlList, DocumentSubSection subSection, ArrayList<DocumentControlBase> editableList) throws IOException
	{
		DocumentSign sign = new DocumentSign();
		sign.setParentSubSection(subSection);
		// Fields 0-7 are laid out as in the shape reader. Field 8 is pen width, 9 pen color and 10
		// primary name. The name is kept verbatim, with no URL decoding.
		String[] attr = ((String)json.get(1)).split(",");

		sign.getRect().set(Integer.parseInt(attr[0]), Integer.parseInt(attr[1]), Integer.parseInt(attr[2]), Integer.parseInt(attr[3]));
		sign.setShapeStyleKey(Integer.parseInt(attr[4]));
		sign.setBackgroundStyleKey(Integer.parseInt(attr[5]));
		sign.setOutterlineStyleKey(Integer.parseInt(attr[6]));
		sign.setVisibleOptionStyleKey(Integer.parseInt(attr[7]));


		sign.setPenWidth(Integer.parseInt(attr[8]));
		sign.setPenColor(Integer.parseInt(attr[9]));
		sign.setPrimaryName(attr[10]);


		// Element 2 must be an object, because readImage reads its keys without a null check.
		JSONObject image = (JSONObject)json.get(2);
		
		readImage(image, sign.getImage());
		
		
		// Elements 3 to 7 must all be present. Casting and unboxing a missing value throws
		// NullPointerException, and numbers arrive as Long.
		boolean necessaryCheck = (Boolean)json.get(3);
		String necessaryName = URLDecoder.decode((String) json.get(4), "UTF-8");
		long guideLineColor = (Long)json.get(5);
		long guideLineWidth = (Long)json.get(6);
		long guideLineStyle = (Long)json.get(7);
		

		sign.setNecessaryCheck(necessaryCheck);
		sign.setNecessaryName(necessaryName);

		sign.setGuideLineColor((int) guideLineColor);
		// Width and style codes are narrowed to short before the enum lookup, so for example 65537
		// becomes 1.
		sign.setGuideLineWidth(LineWidth.valueOf((short)guideLineWidth));
		sign.setGuideLineStyle(LineStyle.valueOf((short)guideLineStyle));
		

		controlList.addControl(sign);
		
		// Signs are always registered as editable, whereas labels are only when flagged. The index
		// is the sign's position in editableList.
		sign.setEditableIndex(editableList.size());
		editableList.add(sign);
	}

	/**
	 * JSON Object 로 부터 image 이미지 정보를 읽어들인다.
	 * @param json 원본 JSONObject 객체
	 * @param imageData 이미지 데이터 객체
	 * @throws IOException JSON 파싱 에러 발생시
	 */
	private static void readImage(JSONObject json, ImageData imageData) throws IOException
	{
		// Keys "a" to "g" must all be present, and numeric ones are Long. Only "e" is URL-decoded,
		// while the file name and format type are stored as given.
		String fileName = (String) json.get("a");

		long x = (Long) json.get("b");
		long y = (Long) json.get("c");
		String formatType = (String) json.get("d");
		String realPath = URLDecoder.decode( (String) json.get("e"), "UTF-8");

		long width = (Long) json.get("f");
		long height = (Long) json.get("g");

		imageData.setDpiX((int) x);
		imageData.setDpiY((int) y);
		imageData.setImageWidth((int) width);
		imageData.setImageHeight((int) height);
		
		imageData.setFilePath(fileName);
		imageData.setFormatType(formatType);
		imageData.setRealImagePath(realPath);
	}

}
