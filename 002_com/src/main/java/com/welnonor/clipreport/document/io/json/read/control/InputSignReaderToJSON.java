/*
 * Rebuilds an input sign control. Rectangle, style keys, pen settings and PrimaryName come from
 * the comma-separated string in element 1. The remaining nine values are separate array elements.
 * Where they start depends on the type of element 2, which gives an offset that works with both
 * layouts.
 */
package com.welnonor.clipreport.document.io.json.read.control;

import com.welnonor.clipreport.common.enums.HorizontalAlignmentMethod;
import com.welnonor.clipreport.common.enums.LineStyle;
import com.welnonor.clipreport.common.enums.LineWidth;
import com.welnonor.clipreport.common.enums.VerticalAlignmentMethod;
import com.welnonor.clipreport.document.DocumentSubSection;
import com.welnonor.clipreport.document.control.DocumentControlList;
import com.welnonor.clipreport.document.control.DocumentInputSign;
import com.welnonor.org.json.simple.JSONArray;

import java.io.IOException;
import java.net.URLDecoder;

public class InputSignReaderToJSON {
    public static void read(JSONArray jsonControlList, DocumentControlList documentControlList, DocumentSubSection documentSubSection) throws IOException {
        //1. Attr : Rect(left, top, right, bottom), ShapeStyleKey, BackgroundStyleKey, OutterlineStyleKey, VisibleOptionStyleKey, PenWidth, PenColor, PrimaryName
        //2. 이전 버전 문서는 이 위치에 Boolean이 아닌 값이 하나 더 있음
        //3. NecessaryCheck
        //4. NecessaryName
        //5. GuideLineColor
        //6. GuideLineWidth
        //7. GuideLineStyle
        //8. TransparencyRate
        //9. HorizontalAlignmentMethod
        //10. VerticalAlignmentMethod
        //11. AccessibilityString

        DocumentInputSign inputSign = new DocumentInputSign();
        inputSign.setParentSubSection(documentSubSection);

        String strAttr = (String)jsonControlList.get(1);
        // 1. Rect(left, top, right, bottom), ShapeStyleKey, BackgroundStyleKey, OutterlineStyleKey, VisibleOptionStyleKey, PenWidth, PenColor, PrimaryName
        String[] strArr = strAttr.split(",");
        int nIndex = 0;
        // The arguments are evaluated left to right, so the four increments read left, top, right
        // and bottom in that order.
        inputSign.getRect().set(Integer.parseInt(strArr[nIndex++]),Integer.parseInt(strArr[nIndex++]),Integer.parseInt(strArr[nIndex++]),Integer.parseInt(strArr[nIndex++]));
        inputSign.setShapeStyleKey(Integer.parseInt(strArr[nIndex++]));
        inputSign.setBackgroundStyleKey(Integer.parseInt(strArr[nIndex++]));
        inputSign.setOutterlineStyleKey(Integer.parseInt(strArr[nIndex++]));
        inputSign.setVisibleOptionStyleKey(Integer.parseInt(strArr[nIndex++]));
        inputSign.setPenWidth(Integer.parseInt(strArr[nIndex++]));
        inputSign.setPenColor(Integer.parseInt(strArr[nIndex++]));
        // PrimaryName ends the attribute string, and nIndex is not used again after this.
        inputSign.setPrimaryName(URLDecoder.decode(strArr[nIndex++],"UTF-8"));

        // 이전 버전 호환: 2번 값이 Boolean이 아니면 이후 값이 한 칸씩 밀림
        int nAddIndex = 0;
        // In the current layout element 2 is a Boolean and the offset stays 0, so NecessaryCheck
        // is at 2 and AccessibilityString at 10. Otherwise the offset is 1: the reads move to
        // elements 3 through 11, and element 2 is skipped.
        if(!((jsonControlList.get(2)) instanceof Boolean))
        {
            nAddIndex++;
        }

        // All nine values are parsed into locals before any setter runs. A cast failure therefore
        // throws before any of these fields is set on the control.
        boolean necessaryCheck = (Boolean)jsonControlList.get(2 + nAddIndex);
        String necessaryName = URLDecoder.decode((String)jsonControlList.get(3 + nAddIndex),"UTF-8");
        int guideLineColor = (int)((long)(Long)jsonControlList.get(4 + nAddIndex));
        // The width, style and alignment codes are narrowed from long to short because the enum
        // lookups below take a short.
        short guideLineWidth =(short)((long)(Long)  jsonControlList.get(5 + nAddIndex));
        short guideLineStyle = (short)((long)(Long)  jsonControlList.get(6 + nAddIndex));
        int ntransparencyRate = (int)((long)(Long)  jsonControlList.get(7 + nAddIndex));
        short horizontalAlignmentMethod = (short)((long)(Long)  jsonControlList.get(8 + nAddIndex));
        short verticalAlignmentMethod = (short)((long)(Long)  jsonControlList.get(9 + nAddIndex));
        String accessibilityString = URLDecoder.decode((String)jsonControlList.get(10 + nAddIndex),"UTF-8");

        inputSign.setNecessaryCheck(necessaryCheck);
        inputSign.setNecessaryName(necessaryName);
        inputSign.setGuideLineColor(guideLineColor);
        inputSign.setGuideLineWidth(LineWidth.valueOf(guideLineWidth));
        inputSign.setGuideLineStyle(LineStyle.valueOf(guideLineStyle));
        inputSign.setTransparencyRate(ntransparencyRate);
        inputSign.setHorizontalAlignmentMethod(HorizontalAlignmentMethod.valueOf(horizontalAlignmentMethod));
        inputSign.setVerticalAlignmentMethod(VerticalAlignmentMethod.valueOf(verticalAlignmentMethod));
        inputSign.setAccessibilityString(accessibilityString);

        // The control is appended only after every value has been read and set.
        documentControlList.addControl(inputSign);
    }
}
