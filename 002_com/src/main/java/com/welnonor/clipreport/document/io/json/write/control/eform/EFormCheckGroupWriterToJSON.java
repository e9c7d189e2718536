/*
 * Writes an e-form check box group as a JSON object whose keys are the strings "1" to "7", not
 * names. The entries are the type, the packed rectangle, the encoded value and data field, the
 * required flag and its message, and, under "7", an array of the member check boxes. Each member
 * is written by EFormCheckWriterToJSON, so the group object nests one keyed object per check box.
 */
package com.welnonor.clipreport.document.io.json.write.control.eform;

import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.control.eform.DocumentEFormCheck;
import com.welnonor.clipreport.document.control.eform.DocumentEFormCheckGroup;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

/**
 * 전자서식 체크박스 그룹 컨트롤을 JSON 형태로 쓰는 객체.
 */
public class EFormCheckGroupWriterToJSON {
    public static void write(StringBuffer writer, DocumentEFormCheckGroup control) throws UnsupportedEncodingException
    {
		Rect rect = control.getRect();
		writer.append("{");
		
		writer.append("\"1\":").append(control.getType().getValue()).append(",");								//type
		writer.append("\"2\":\"").append(rect.left).append(",");																//2-1
		writer.append(rect.top).append(",");																//2-2
		writer.append(rect.right).append(",");																//2-3
		writer.append(rect.bottom).append("\",");																//2-4
		// The value, data field and error message must be non-null, because URLEncoder.encode
		// throws on null.
		writer.append("\"3\":\"").append(URLEncoder.encode(control.getValue(), "UTF-8")).append("\",");								//3	
		writer.append("\"4\":\"").append(URLEncoder.encode(control.getDataField(), "UTF-8")).append("\",");				//4
		writer.append("\"5\":").append(control.isRequiredInput()).append(",");													//5
		writer.append("\"6\":\"").append(URLEncoder.encode(control.getRequiredErrorMessage(), "UTF-8")).append("\",");						//6	
		// No comma follows key "7", because the member array is the last entry before the closing
		// brace.
		writer.append("\"7\":");													//7

        childsWrite(writer, control.getCheckList());
		writer.append("}");
    }
    
    /**
     * For 3 checks, items 0 and 1 get a trailing comma and item 2 does not. An empty list yields
     * [], so key "7" is always present.
     */
    private static void childsWrite(StringBuffer writer, ArrayList<DocumentEFormCheck> arrayList) throws UnsupportedEncodingException{
    	writer.append("[");
    	int count = arrayList.size();
    	if(count > 0){
    		DocumentEFormCheck check = null;
    		int i=0;
    		for(; i<count-1;i++){
    			check = arrayList.get(i);
    			EFormCheckWriterToJSON.write(writer, check);
    			writer.append(",");
    		}
    		check = arrayList.get(i);
    		EFormCheckWriterToJSON.write(writer, check);
    	}
    	writer.append("]");
    }
}
