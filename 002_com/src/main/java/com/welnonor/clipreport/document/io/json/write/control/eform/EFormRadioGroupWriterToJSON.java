/*
 * Writes an e-form radio group as a positional JSON array, unlike the keyed object used for check
 * box groups. The array holds the type, the packed rectangle, the encoded value and data field,
 * the required flag and its message, the release-on-reselect flag, an array of the member radios
 * written by EFormRadioWriterToJSON, and the checkbox display flag. Each member radio is itself a
 * keyed object, so the group mixes both styles.
 */
package com.welnonor.clipreport.document.io.json.write.control.eform;

import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.control.eform.DocumentEFormRadio;
import com.welnonor.clipreport.document.control.eform.DocumentEFormRadioGroup;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

/**
 * 전자서식 라디오 그룹 컨트롤을 JSON 형태로 쓰는 객체.
 */
public class EFormRadioGroupWriterToJSON {
    public static void write(StringBuffer writer, DocumentEFormRadioGroup control) throws UnsupportedEncodingException
    {
		Rect rect = control.getRect();
		writer.append("[");
		
		
		writer.append(control.getType().getValue()).append(",");							//1								//type
		writer.append("\"").append(rect.left).append(",");																//2-1
		writer.append(rect.top).append(",");																//2-2
		writer.append(rect.right).append(",");																//2-3
		writer.append(rect.bottom).append("\",");																//2-4
		// The value, data field and error message must be non-null, because URLEncoder.encode
		// throws on null.
		writer.append("\"").append(URLEncoder.encode(control.getValue(), "UTF-8")).append("\",");								//3	
		writer.append("\"").append(URLEncoder.encode(control.getDataField(), "UTF-8")).append("\",");				//4
		writer.append(control.isRequiredInput()).append(",");															//5
		writer.append("\"").append(URLEncoder.encode(control.getRequiredErrorMessage(), "UTF-8")).append("\",");						//6	
		writer.append(control.isReleaseWhenAgainSelect()).append(",");													//7
		// childsWrite adds no separator of its own. The comma after position 7 and the one before
		// the checkbox display flag are written around it.
		childsWrite(writer, control.getRadioList());																//8
		writer.append(",").append(control.isCheckboxDisplay());
		writer.append("]");
    }
    
    /**
     * For 2 radios, the loop writes item 0 with a comma and then item 1 alone. An empty list gives
     * [], and the group still has all nine elements.
     */
    private static void childsWrite(StringBuffer writer, ArrayList<DocumentEFormRadio> arrayList) throws UnsupportedEncodingException{
    	writer.append("[");
    	int count = arrayList.size();
    	if(count > 0){
    		DocumentEFormRadio radio = null;
    		int i=0;
    		for(; i<count-1;i++){
    			radio = arrayList.get(i);
    			EFormRadioWriterToJSON.write(writer, radio);
    			writer.append(",");
    		}
    		radio = arrayList.get(i);
    		EFormRadioWriterToJSON.write(writer, radio);
    	}
    	writer.append("]");
    }
}
