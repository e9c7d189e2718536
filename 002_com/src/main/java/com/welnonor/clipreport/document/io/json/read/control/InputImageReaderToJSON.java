/*
 * Rebuilds an input image control. All layout, style, visibility, name and transparency fields
 * come from the comma-separated string in element 1. Element 2 holds only the URL-encoded
 * accessibility text, and there is no text-info array.
 */
package com.welnonor.clipreport.document.io.json.read.control;

import com.welnonor.clipreport.document.DocumentSubSection;
import com.welnonor.clipreport.document.control.DocumentControlList;
import com.welnonor.clipreport.document.control.DocumentInputImage;
import com.welnonor.org.json.simple.JSONArray;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class InputImageReaderToJSON {
    public static void read(JSONArray jsonControlList, DocumentControlList documentControlList, DocumentSubSection documentSubSection) throws UnsupportedEncodingException {
        //1. Attr : Rect(left, top, right, bottom), ShapeStyleKey, BackgroundStyleKey, OutterlineStyleKey, VisibleOptionStyleKey, Visible, ConditionVisible, PageCountConditionType, PrimaryName, TransparencyRate
        //2. AccessibilityString : Text

        DocumentInputImage inputImage = new DocumentInputImage();
        inputImage.setParentSubSection(documentSubSection);

        String strAttr = (String)jsonControlList.get(1);
        String[] strArr = strAttr.split(",");
        int nIndex = 0;
        inputImage.getRect().set(Integer.parseInt(strArr[nIndex++]),Integer.parseInt(strArr[nIndex++]),Integer.parseInt(strArr[nIndex++]),Integer.parseInt(strArr[nIndex++]));
        // The style keys are parsed as int here. The Input and InputCheckbox readers parse them
        // with Short.parseShort.
        inputImage.setShapeStyleKey(Integer.parseInt(strArr[nIndex++]));
        inputImage.setBackgroundStyleKey(Integer.parseInt(strArr[nIndex++]));
        inputImage.setOutterlineStyleKey(Integer.parseInt(strArr[nIndex++]));
        inputImage.setVisibleOptionStyleKey(Integer.parseInt(strArr[nIndex++]));
        boolean visible = strArr[nIndex++].equals("1");
        inputImage.setVisible(visible);
        boolean conditionVisible = strArr[nIndex++].equals("1");
        inputImage.setConditionVisible(conditionVisible);
        inputImage.setPageCountConditionType(Integer.parseInt(strArr[nIndex++]));
        inputImage.setPrimaryName(URLDecoder.decode(strArr[nIndex++],"UTF-8"));
        // TransparencyRate is the last field of the attribute string here. Input and
        // InputSelectBox read it from a separate array element.
        int n_transparencyRate = Integer.parseInt(strArr[nIndex]);
        inputImage.setTransparencyRate(n_transparencyRate);
        // 2. AccessibilityString : Text
        inputImage.setAccessibilityString(URLDecoder.decode((String)jsonControlList.get(2),"UTF-8"));

        documentControlList.addControl(inputImage);
    }
}
