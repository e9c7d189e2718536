/*
 * A JSON object keyed by control ID that stores each control's value. It can be filled from
 * another JSONObject either unchanged or with string values URL-decoded as UTF-8; values under the
 * key "image" are never decoded.
 */
package com.welnonor.clipreport.document.instance;

import com.welnonor.org.json.simple.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class DocumentInstance extends JSONObject{

	private static final long serialVersionUID = 1925367350902540541L;
	
	/**
	 * Returns null for a missing ID; a stored value that is not a String throws
	 * ClassCastException.
	 */
	public String getValue(String controlID) {
		String value = (String)get(controlID); 
		return value;
    }
	
	public void setValue(String controlID, String controlValue) {
		put(controlID,controlValue);
    }
	
	public void setJsonObject(JSONObject jsonStorage) throws UnsupportedEncodingException{
    	for( Object key : jsonStorage.keySet() ){
    		put(key, jsonStorage.get(key));
    	}
    }
	
	/**
	 * Keys whose value is null are skipped entirely. A string such as "a%20b" is stored as "a b",
	 * except under "image", which keeps its raw text.
	 */
	@SuppressWarnings("unchecked") 
	public void setJsonEncodingObject(JSONObject jsonStorage) throws UnsupportedEncodingException{
	
		for( Object key : jsonStorage.keySet() ){
			Object objValue = jsonStorage.get(key);
			if(objValue != null){
				if( objValue instanceof String ){
					if("image".equals(key)){
						put(key,objValue);
					}else{
						put(key,URLDecoder.decode((String)objValue,"UTF-8"));	
					}	
				}else{
					put(key,objValue);
				}
			}
    	}
	}
	
}
