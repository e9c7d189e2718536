/*
 * Parses one voice barcode entry from a JSON array in the layout VoiceBarcodeWriterToJSON
 * produces, fills a new control and appends it to the given control list.
 */
package com.welnonor.clipreport.document.io.json.read.control.expand;

import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.DocumentSubSection;
import com.welnonor.clipreport.document.control.DocumentControlList;
import com.welnonor.clipreport.document.control.expand.DocumentVoiceBarcode;
import com.welnonor.org.json.simple.JSONArray;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class VoiceBarcodeReaderToJSON {
	public static void read(JSONArray list, DocumentControlList controlList, DocumentSubSection subSec) throws UnsupportedEncodingException{
		
		DocumentVoiceBarcode voiceBarcode = new DocumentVoiceBarcode();
		voiceBarcode.setParentSubSection( subSec );
		
		Rect rect;
		String[] tmpStr;
		String rectValue;
		
		// Index 1 is a comma-separated string of left, top, right, bottom and the visible-option
		// style key; for example, "10,20,110,120,3" sets the rect to 10,20,110,120 and the style
		// key to 3.
		rectValue = (String)list.get(1);
		tmpStr = rectValue.split(",");
		
		rect = voiceBarcode.getRect();
		rect.set( Integer.parseInt( tmpStr[0] ), Integer.parseInt( tmpStr[1] ), Integer.parseInt( tmpStr[2] ), Integer.parseInt( tmpStr[3] ) );
		
		voiceBarcode.setVisibleOptionStyleKey( Integer.parseInt(tmpStr[4]) );
			
		String data = (String)list.get(2);
		voiceBarcode.setData( URLDecoder.decode( data, "UTF-8" ) );
		
		boolean position = (Boolean)list.get(3);
		voiceBarcode.setPosition( position );
		
		
		// Size and text are read only when the array has exactly six elements; otherwise they keep
		// the empty strings set by the constructor.
		switch (list.size()) {
		case 6:
			//size
			String size = (String)list.get(4);
			voiceBarcode.setSize( URLDecoder.decode( size, "UTF-8") );
			
			//text
			String text = (String) list.get(5);		
			voiceBarcode.setText( URLDecoder.decode(text, "UTF-8") );

		default:
			break;
		}
		
			

		controlList.addControl(voiceBarcode);
	}
	
}
