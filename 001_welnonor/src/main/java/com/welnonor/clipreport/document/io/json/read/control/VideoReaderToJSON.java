/*
 * Builds a video control from a positional JSON array and appends it to the control list. Element
 * 1 holds a twelve-field comma-separated attribute string, element 2 the transparency rate and
 * element 3 the accessibility text.
 */
package com.welnonor.clipreport.document.io.json.read.control;

import com.welnonor.clipreport.document.DocumentSubSection;
import com.welnonor.clipreport.document.control.DocumentControlList;
import com.welnonor.clipreport.document.control.DocumentVideo;
import com.welnonor.org.json.simple.JSONArray;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class VideoReaderToJSON
{

    public static void read(JSONArray json, DocumentControlList controlList, DocumentSubSection subSection) throws UnsupportedEncodingException{
        DocumentVideo vidio = new DocumentVideo();
        vidio.setParentSubSection(subSection);

        // Unlike the label reader, this reader requires all twelve fields. A shorter string throws
        // ArrayIndexOutOfBoundsException before anything is added.
        String[] attr = ((String)json.get(1)).split(",");
        vidio.getRect().set(Integer.parseInt(attr[0]), Integer.parseInt(attr[1]), Integer.parseInt(attr[2]), Integer.parseInt(attr[3]));
        vidio.setShapeStyleKey(Short.parseShort(attr[4]));
        vidio.setBackgroundStyleKey(Short.parseShort(attr[5]));
        vidio.setOutterlineStyleKey(Short.parseShort(attr[6]));
        vidio.setVisibleOptionStyleKey(Short.parseShort(attr[7]));
        
        boolean visible = attr[8].equals("1");
        vidio.setVisible(visible);
        
        boolean conditionVisible = attr[9].equals("1");
        vidio.setConditionVisible(conditionVisible);
        
        vidio.setPageCountConditionType(Integer.parseInt(attr[10]));
        // The name is URL-decoded only after the split, so any comma in it must arrive
        // percent-encoded to survive the split.
        vidio.setPrimaryName(URLDecoder.decode(attr[11], "UTF-8"));
        
        long transparencyRate = (Long)json.get(2);
        vidio.setTransparencyRate((int)transparencyRate);
        
        String acc_String = (String)json.get(3);
        acc_String = URLDecoder.decode(acc_String, "UTF-8");
        // A decoded value that starts with @clipreport@ is stored as null, as in the other control
        // readers.
        if( acc_String.indexOf("@clipreport@") == 0 )
            acc_String = null;
        vidio.setAccessibilityString(acc_String);
            
        controlList.addControl(vidio);
    }
}
