/*
 * Rebuilds an input checkbox control from its serialized array. Element 1 is a comma-separated
 * attribute string read in a fixed order through the running index nIndex. Element 2 is the
 * text-info array handed to TextInfoReaderToJSON. The finished control is then appended to the
 * control list.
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
    public static void read(JSONArray jsonControlList, DocumentControlList documentControlList, DocumentSubSection documentSubSection) throws UnsupportedEncodingException {
        //1. Attr : Rect(left, top, right, bottom), OutterlineStyleKey, VisibleOptionStyleKey, Visible, ConditionVisible, PageCountConditionType, CheckSize, SelectType, SelectArea,
        //          PrimaryName, AccessibilityString, UseText, ShapeStyleKey, BackgroundStyleKey, GuideTransparency
        //2. DetailTextInfo

        DocumentInputCheckbox inputCheckbox = new DocumentInputCheckbox();
        // The parent sub-section is set first, before any field is parsed.
        inputCheckbox.setParentSubSection(documentSubSection);

        String strAttr = (String)jsonControlList.get(1);
        // 1. Rect(left, top, right, bottom), OutterlineStyleKey, VisibleOptionStyleKey, Visible, ConditionVisible, PageCountConditionType, CheckSize, SelectType, SelectArea
        String[] strArr = strAttr.split(",");
        int nIndex = 0;
        // Java evaluates arguments left to right, so the four increments read left, top, right and
        // bottom in that order.
        inputCheckbox.getRect().set(Integer.parseInt(strArr[nIndex++]),Integer.parseInt(strArr[nIndex++]),Integer.parseInt(strArr[nIndex++]),Integer.parseInt(strArr[nIndex++]));
        inputCheckbox.setOutterlineStyleKey(Short.parseShort(strArr[nIndex++]));
        inputCheckbox.setVisibleOptionStyleKey(Short.parseShort(strArr[nIndex++]));
        // Only the exact string "1" means true. "0", "true" or any other text gives false.
        boolean visible = strArr[nIndex++].equals("1");
        inputCheckbox.setVisible(visible);
        boolean conditionVisible = strArr[nIndex++].equals("1");
        inputCheckbox.setConditionVisible(conditionVisible);
        inputCheckbox.setPageCountConditionType(Integer.parseInt(strArr[nIndex++]));
        inputCheckbox.setCheckSize(Integer.parseInt(strArr[nIndex++]));
        inputCheckbox.setSelectType(SelectType.valueOf(Short.parseShort(strArr[nIndex++])));
        inputCheckbox.setSelectArea(SelectArea.valueOf(Short.parseShort(strArr[nIndex++])));
        // PrimaryName : 구분자
        inputCheckbox.setPrimaryName(URLDecoder.decode(strArr[nIndex++],"UTF-8"));
        // AccessibilityString : Text
        inputCheckbox.setAccessibilityString(URLDecoder.decode(strArr[nIndex++],"UTF-8"));
        // UseText : true/false
        boolean b_UseText = Boolean.parseBoolean(strArr[nIndex++]);
        inputCheckbox.setUseText(b_UseText);
        // ShapeStyleKey
        int n_ShapeStyleKey = Integer.parseInt(strArr[nIndex++]);
        inputCheckbox.setShapeStyleKey(n_ShapeStyleKey);
        int n_BackgroundStyleKey = Integer.parseInt(strArr[nIndex++]);
        inputCheckbox.setBackgroundStyleKey(n_BackgroundStyleKey);
        // GuideTransparency
        int n_GuideTransparency = Integer.parseInt(strArr[nIndex]);
        inputCheckbox.setGuideTransparency(n_GuideTransparency);

        // 2. DetailTextInfo
        TextInfoReaderToJSON.read((JSONArray)jsonControlList.get(2), inputCheckbox.getDetailTextInfo());


        // The control is added only after every field has parsed, so an exception earlier leaves
        // documentControlList unchanged.
        documentControlList.addControl(inputCheckbox);
    }
}
