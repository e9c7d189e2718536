/*
 * Rebuilds an input select box. Unlike the other input readers, the attribute string in element 1
 * holds only the rectangle and three style keys. The name, the accessibility text, the
 * transparency and the text-info array each sit in their own array element, 2 through 5.
 */
package com.welnonor.clipreport.document.io.json.read.control;

import com.welnonor.clipreport.document.DocumentSubSection;
import com.welnonor.clipreport.document.control.DocumentControlList;
import com.welnonor.clipreport.document.control.DocumentInputSelectBox;
import com.welnonor.clipreport.document.io.json.read.text.TextInfoReaderToJSON;
import com.welnonor.org.json.simple.JSONArray;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class InputSelectBoxReaderToJSON {
    public static void read(JSONArray jsonControlList, DocumentControlList documentControlList, DocumentSubSection documentSubSection) throws UnsupportedEncodingException {
        //1. Attr : Rect(left, top, right, bottom), ShapeStyleKey, BackgroundStyleKey, OutterlineStyleKey
        //2. PrimaryName : 구분자
        //3. AccessibilityString : Text
        //4. TransparencyRate : 투명도
        //5. DetailTextInfo

        DocumentInputSelectBox inputSelectBox = new DocumentInputSelectBox();
        inputSelectBox.setParentSubSection(documentSubSection);

        // This attribute string has no visibility flags or condition fields, so it needs exactly
        // seven comma-separated values.
        String strAttr = (String)jsonControlList.get(1);
        // 1. Rect(left, top, right, bottom), ShapeStyleKey, BackgroundStyleKey, OutterlineStyleKey
        String[]  strArr    = strAttr.split(",");
        int       nIndex    = 0;
        inputSelectBox.getRect().set(Integer.parseInt(strArr[nIndex++]),
                Integer.parseInt(strArr[nIndex++]),
                Integer.parseInt(strArr[nIndex++]),
                Integer.parseInt(strArr[nIndex++]));

        inputSelectBox.setShapeStyleKey(Short.parseShort(strArr[nIndex++]));
        inputSelectBox.setBackgroundStyleKey(Short.parseShort(strArr[nIndex++]));
        inputSelectBox.setOutterlineStyleKey(Short.parseShort(strArr[nIndex++]));
        // 2. PrimaryName : 구분자
        inputSelectBox.setPrimaryName(URLDecoder.decode((String)jsonControlList.get(2), "UTF-8"  ));
        // 3. AccessibilityString : Text
        inputSelectBox.setAccessibilityString(URLDecoder.decode((String)jsonControlList.get(3), "UTF-8"  ));
        // 4. TransparencyRate : 투명도
        inputSelectBox.setTransparencyRate((int)(long)((Long)jsonControlList.get(4)));
        // 5. DetailTextInfo
        TextInfoReaderToJSON.read((JSONArray)jsonControlList.get(5), inputSelectBox.getDetailTextInfo());



        // The control is added last, so a failure in any step above leaves the list untouched.
        documentControlList.addControl(inputSelectBox);
    }
}
