/*
 * Serialises a voice barcode control as one six-element JSON array appended to the caller's
 * buffer, in the order VoiceBarcodeReaderToJSON expects.
 */
package com.welnonor.clipreport.document.io.json.write.control.expand;

import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.control.expand.DocumentVoiceBarcode;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class VoiceBarcodeWriterToJSON {

	public static void write(StringBuffer writer, DocumentVoiceBarcode control) throws UnsupportedEncodingException {
		
		Rect rect = control.getRect();		
		StringBuffer buffer = writer;
		
		buffer.append("[");
		buffer.append(control.getType().getValue()).append(",");
		// The rect and style key travel as one quoted comma-separated string, for example
		// "10,20,110,120,3", which the reader splits at index 1.
		buffer.append("\"").append(rect.left).append(",").append(rect.top).append(",").append(rect.right).append(",").append(rect.bottom).append(",").append(control.getVisibleOptionStyleKey()).append("\",");		
		
		// URL-encoding keeps quotes and backslashes out of the JSON string literal; for example,
		// "A B" is written as "A+B".
		String data =  URLEncoder.encode(control.getData(), "UTF-8");
		buffer.append("\"").append(data).append("\"").append(",");
		
		buffer.append(control.isPosition());
		
		//バーコード：サイズ
		buffer.append(",").append("\"").append( URLEncoder.encode( control.getSize(), "UTF-8" ) ).append("\"");

		//バーコード：テキスト
		buffer.append(",").append("\"").append( URLEncoder.encode( control.getText(), "UTF-8" ) ).append("\"");
		
		buffer.append("]");
	}
}
