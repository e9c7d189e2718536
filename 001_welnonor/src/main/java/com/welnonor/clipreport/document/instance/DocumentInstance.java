/*
 * Holds one set of named values as a JSON object. It is filled from another JSON object, either by
 * copying entries as they are or by URL-decoding string values on the way in.
 */
package com.welnonor.clipreport.document.instance;

import com.welnonor.clipreport.document.Document;
import com.welnonor.clipreport.document.control.InputAble;
import com.welnonor.org.json.simple.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Iterator;

public class DocumentInstance extends JSONObject {
	private static final long serialVersionUID = 1925367350902540541L;

	/**
	 * True only when "visible" is present and is Boolean true. A missing key gives false, and a
	 * non-Boolean value throws ClassCastException.
	 */
	public boolean checkVisible() {
		Object isVisible = get("visible");
		if (isVisible == null) {
			return false;
		}
		if (((Boolean) isVisible).booleanValue() == false) {
			return false;
		}
		return true;
	}
	
	public String getValue(String key) {
		// The stored value must be a String or null, otherwise the cast throws.
		return (String)get(key);
	}

	public void setValue(String key,String value) {
		put(key, value);
	}

	@SuppressWarnings("unchecked")
	public void setJsonObject(JSONObject jsonStorage) throws UnsupportedEncodingException {
		Iterator<Object> keys = jsonStorage.keySet().iterator();
		while (keys.hasNext()) {
			Object key = keys.next();
			put(key, jsonStorage.get(key));
		}
	}

	/**
	 * Null values are skipped, so any entry already under that key is kept. String values are
	 * URL-decoded as UTF-8, except under the key "image"; for example, "a%20b+c" becomes "a b c".
	 * Other values are put unchanged.
	 */
	@SuppressWarnings("unchecked")
	public void setJsonEncodingObject(JSONObject jsonStorage) throws UnsupportedEncodingException {
		Iterator<Object> keys = jsonStorage.keySet().iterator();
		while (keys.hasNext()) {
			Object key = keys.next();
			Object objValue = jsonStorage.get(key);

			if (objValue == null) {
				continue;
			}

			// "image" 값은 디코딩하지 않고 그대로 저장
			if (objValue instanceof String) {
				if (!"image".equals(key)) {
					put(key, URLDecoder.decode((String) objValue, "UTF-8"));
				} else {
					put(key, objValue);
				}
			} else {
				put(key, objValue);
			}
		}
	}

	public static DocumentInstance getInputInstance(Document document, InputAble input) {
		// Looks up the instance held in the document's storage under the input's primary name.
		return document.getDocStorage().getInstance(input.getPrimaryName());
	}
}
