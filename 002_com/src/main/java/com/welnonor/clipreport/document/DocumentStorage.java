package com.welnonor.clipreport.document;

import com.welnonor.clipreport.document.instance.DocumentInstance;
import com.welnonor.org.json.simple.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * The values of the input (eForm) controls of a document: one DocumentInstance per control key.
 */
public class DocumentStorage extends JSONObject {

	private static final long serialVersionUID = 1L;

	public DocumentInstance getInstance(String key) {
		return (DocumentInstance) get(key);
	}

	@SuppressWarnings("unchecked")
	public void setInstance(String key, DocumentInstance instance) {
		put(key, instance);
	}

	/** Takes each object member of the given object as the instance stored under its key. */
	public void setJsonObject(JSONObject jsonStorage) throws UnsupportedEncodingException {
		for (Object key : jsonStorage.keySet()) {
			Object value = jsonStorage.get(key);
			if (!(value instanceof JSONObject))
				continue;
			DocumentInstance instance = new DocumentInstance();
			instance.setJsonObject((JSONObject) value);
			setInstance((String) key, instance);
		}
	}

	/** Reads what toEncodingJSONString wrote: string values come URL-encoded. */
	public void setJsonEncodingObject(JSONObject jsonStorage) throws UnsupportedEncodingException {
		for (Object key : jsonStorage.keySet()) {
			DocumentInstance instance = new DocumentInstance();
			instance.setJsonEncodingObject((JSONObject) jsonStorage.get(key));
			setInstance((String) key, instance);
		}
	}

	/**
	 * The storage as JSON with each string value URL-encoded (UTF-8), except "image" values,
	 * which setJsonEncodingObject keeps as they are.
	 */
	@SuppressWarnings("unchecked")
	public String toEncodingJSONString() throws UnsupportedEncodingException {
		JSONObject encoded = new JSONObject();
		for (Object key : keySet()) {
			JSONObject instance = (JSONObject) get(key);
			JSONObject encodedInstance = new JSONObject();
			for (Object name : instance.keySet()) {
				Object value = instance.get(name);
				if (value instanceof String && !"image".equals(name))
					value = URLEncoder.encode((String) value, "UTF-8");
				encodedInstance.put(name, value);
			}
			encoded.put(key, encodedInstance);
		}
		return encoded.toJSONString();
	}

	public void deleteMe() {
		clear();
	}
}
