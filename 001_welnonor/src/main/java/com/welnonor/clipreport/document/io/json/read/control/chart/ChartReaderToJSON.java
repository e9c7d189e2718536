/*
 * Builds a chart control from a positional JSON array and appends it to the control list last.
 * Element 1 gives the bounds and one visibility style key, and elements 2 to 4 give the image path
 * and DPI. Elements 5 and 6 hold the accessibility text and web link, element 7 an optional chart
 * document, and elements 8 and 9 the braille type and description. The chart document is built by
 * a separate ChartReadFromJson instance.
 */
package com.welnonor.clipreport.document.io.json.read.control.chart;

import com.welnonor.clipreport.document.DocumentSubSection;
import com.welnonor.clipreport.document.control.DocumentControlList;
import com.welnonor.clipreport.document.control.chart.DocumentChart;
import com.welnonor.clipreport.document.control.chart.DocumentChartControl;
import com.welnonor.clipreport.document.io.json.read.control.WebLinkInfoReaderToJSON;
import com.welnonor.org.json.simple.JSONArray;
import com.welnonor.org.json.simple.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class ChartReaderToJSON
{

    public static void read(JSONArray json, DocumentControlList controlList, DocumentSubSection subSection) throws UnsupportedEncodingException{
        DocumentChartControl chart = new DocumentChartControl();
        chart.setParentSubSection(subSection);

        String[] attr = ((String)json.get(1)).split(",");
        chart.getRect().set(Integer.parseInt(attr[0]), Integer.parseInt(attr[1]), Integer.parseInt(attr[2]), Integer.parseInt(attr[3]));
        // This attribute string has only five fields. Field 4 is the visibility style key here,
        // whereas in the label and video strings it is field 7.
        chart.setVisibleOptionStyleKey(Short.parseShort(attr[4]));

        String imageFilePath = (String)json.get(2);
        chart.setImageFilePath(imageFilePath);
        
        // DPI values are read as Long, the type json-simple uses for integers, and then narrowed
        // to int.
        long dpiX = (Long)json.get(3);
        chart.setDpiX((int)dpiX);
        
        long dpiY = (Long)json.get(4);
        chart.setDpiY((int)dpiY);
        
        String acc_String = (String)json.get(5);
        acc_String = URLDecoder.decode(acc_String, "UTF-8");
        if( acc_String.indexOf("@clipreport@") == 0 )
            acc_String = null;
        chart.setAccessibilityString( acc_String );
        
        JSONObject jsonWebLinkInfo = (JSONObject)json.get(6);
        
        WebLinkInfoReaderToJSON.read(jsonWebLinkInfo, chart.getWebLinkInfo());
        
        JSONObject jsonChart = (JSONObject)json.get(7);
        // A null element 7 leaves the control without a chart document. A fresh builder is made
        // for each chart.
        if(jsonChart != null)
        {
            ChartReadFromJson docBuilder = new ChartReadFromJson();
            DocumentChart docChart = docBuilder.make(jsonChart);
            chart.setDocument(docChart);
        }
        
        // The braille fields are read unconditionally, so the array must have at least ten
        // elements.
        long brailleType = (Long)json.get(8);
        String brailleDescription = (String)json.get(9);
        brailleDescription = java.net.URLDecoder.decode(brailleDescription, "UTF-8"); //저장할때 인코딩하고 읽어올때 디코딩.
        
        chart.getBrailleControl().setBrailleType((int)brailleType);
        chart.getBrailleControl().setBrailleAlternativeText(brailleDescription);
        
        controlList.addControl(chart);
    }
}
