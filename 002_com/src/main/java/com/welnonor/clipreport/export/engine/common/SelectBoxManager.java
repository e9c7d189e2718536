/*
 * Returns the label L of the first entry in a JSON array whose value V equals selectValue, or an
 * empty string when no entry matches.
 */
package com.welnonor.clipreport.export.engine.common;

import com.welnonor.org.json.simple.JSONArray;
import com.welnonor.org.json.simple.JSONObject;

public class SelectBoxManager {
	public static String getLabel(String selectValue, JSONArray jsonArrayAll) {
		String label = "";
		int size = jsonArrayAll.size();
		String compare;
		for (int i = 0; i < size; i++) {
			JSONObject jsonObject = (JSONObject) jsonArrayAll.get(i);
			compare = (String) jsonObject.get("V");
			if (selectValue.equals(compare)) {
				label = (String) jsonObject.get("L");
				break;
			}
		}
		return label;
	}
}
