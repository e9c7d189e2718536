/*
 * Builds one DocumentLabel from a positional JSONArray, fills its style keys, visibility, image,
 * text, web link, accessibility and braille settings, then appends it to the control list. Index 1
 * is a comma-separated attribute string, and the later indexes are read by position, so the array
 * layout must match exactly. Image, text and web link parsing go to their own readers, which fill
 * objects obtained from the label.
 */
package com.welnonor.clipreport.document.io.json.read.control;

import com.welnonor.clipreport.document.DocumentSubSection;
import com.welnonor.clipreport.document.control.DocumentControlBase;
import com.welnonor.clipreport.document.control.DocumentControlList;
import com.welnonor.clipreport.document.control.DocumentImageInfo;
import com.welnonor.clipreport.document.control.DocumentLabel;
import com.welnonor.clipreport.document.io.json.read.text.TextInfoReaderToJSON;
import com.welnonor.org.apache.commons.codec.binary.Base64;
import com.welnonor.org.json.simple.JSONArray;
import com.welnonor.org.json.simple.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;

/**
 * JSON Object 로부터 DocumentLabel 를 생성 한다.
 */
public class LabelReaderToJSON
{

	/**
	 * DocumentLabel 를 생성하여 DocumentControlList 에 추가한다.
	 *  편집 가능한 경우 생성된 Label 은 editableList 에 추가된다.
	 * @param json 원본 json
	 * @param controlList DocumentLabel 을 추가할 리스트
	 * @param subSection DocumentLabel 를 추가할 DocumentSubSection 객체
	 * @param editableList 전체 편집 가능한 컨트롤 리스트
	 * @throws UnsupportedEncodingException JSON 디코딩 에러 발생시
	 */
	public static void read(JSONArray json, DocumentControlList controlList,
			DocumentSubSection subSection,
			ArrayList<DocumentControlBase> editableList)
			throws UnsupportedEncodingException
	{
		DocumentLabel label = new DocumentLabel();
		label.setParentSubSection(subSection);

		// attr must hold at least eight values: four for the rect, then the shape, background,
		// outline and visible-option style keys. A shorter string throws
		// ArrayIndexOutOfBoundsException.
		String[] attr = ((String) json.get(1)).split(",");

		label.getRect().set(Integer.parseInt(attr[0]),
				Integer.parseInt(attr[1]), Integer.parseInt(attr[2]),
				Integer.parseInt(attr[3]));
		label.setShapeStyleKey(Short.parseShort(attr[4]));
		label.setBackgroundStyleKey(Short.parseShort(attr[5]));
		label.setOutterlineStyleKey(Short.parseShort(attr[6]));
		label.setVisibleOptionStyleKey(Short.parseShort(attr[7]));

		// A string longer than eight values must carry at least eleven, because indexes 9 and 10
		// are then read without a check. Each flag is true only when its value is exactly "1".
		if (attr.length > 8)
		{
			boolean visible = attr[8].equals("1");
			label.setVisible(visible);

			boolean conditionVisible = attr[9].equals("1");
			label.setConditionVisible(conditionVisible);

			label.setPageCountConditionType(Integer.parseInt(attr[10]));
		}


		// Index 2 may be JSON null, in which case this reader sets no image info on the label.
		JSONObject jsonImageInfo = (JSONObject) json.get(2);
		if (jsonImageInfo != null)
		{
			DocumentImageInfo imageInfo = new DocumentImageInfo(label);
			ImageInfoReaderToJSON.read(jsonImageInfo, imageInfo);
			label.setImageInfo(imageInfo);
		}

		TextInfoReaderToJSON.read((JSONArray) json.get(3), label.getDetailTextInfo());

		WebLinkInfoReaderToJSON.read((JSONObject) json.get(4), label.getWebLinkInfo());
		
		// Index 5 is URL-encoded, so "%20" or "+" decodes to a space.
		label.setAccessibilityString( URLDecoder.decode((String) json.get(5), "UTF-8") );
		
		// An editable label gets the list size before insertion as its index, so the first one
		// gets 0 and the next gets 1, matching their positions in editableList.
		boolean isEditable = (Boolean) json.get(6);
		if(isEditable)
		{
			label.setEditable(isEditable);
			label.setEditableIndex(editableList.size());
			editableList.add(label);
		}
		
		int length = json.size();
		// The cases have no break. A 14-element array sets the barcode flag, then the braille
		// texts, then the braille type. A 13-element array skips only the barcode flag, and an
		// 8-element array reads just the braille type. Any other length, such as 7 or 10, reads
		// none of indexes 7 to 13.
		switch(length)
		{
		case 14:
			boolean useVerifyBarcode = (Boolean) json.get(13);
			label.setUseVerifyBarcode(useVerifyBarcode);
		case 13:
			label.getBrailleControl().setBraillePreTitle( URLDecoder.decode((String) json.get(8), "UTF-8") );
			label.getBrailleControl().setBrailleFooter( URLDecoder.decode((String) json.get(9), "UTF-8") );
			boolean brailleIsPageTitle = (Boolean) json.get(10);
			label.getBrailleControl().setBrailleIsPageTitle( brailleIsPageTitle );
			label.getBrailleControl().setBrailleAlternativeText( URLDecoder.decode((String) json.get(11), "UTF-8") );
			
			// An empty Base64 string decodes to zero bytes, which is stored as null instead of as
			// an empty array.
			byte[] brailleCommand = Base64.decodeBase64( (String) json.get(12) );
			if(brailleCommand.length == 0)
				brailleCommand = null;
			label.getBrailleControl().setBrailleCommand( brailleCommand );
		case 8:
			long brailleType = (Long) json.get(7);
			label.getBrailleControl().setBrailleType((int) brailleType);
		}

		// The label is added last, after every field is set. A parse exception above leaves
		// controlList unchanged, but an editable label may already be in editableList.
		controlList.addControl(label);

	}
}
