/*
 * Holds TempStorage objects by name in a plain HashMap, with one name marked as current so callers
 * can fetch that storage without passing the name again.
 */
package com.welnonor.clipreport.common.server.manager;

import com.welnonor.clipreport.common.server.beans.TempStorage;

import java.util.HashMap;
import java.util.Map;

public class TempStorageManager {

	private String currentName;
	private Map<String,TempStorage> map = new HashMap<String,TempStorage>();

	public void setCurrentName(String currentName) {
		this.currentName = currentName;
	}

	public String getCurrentName() {
		return currentName;
	}

	/**
	 * Returns null while the current name has no stored entry.
	 */
	public TempStorage getCurrentStorage() {
		return map.get(currentName);
	}
	
	public void put(String key, TempStorage value) {
		map.put(key, value);
	}
	
	public TempStorage get(String key) {
		return map.get(key);
	}

	public boolean containsKey(String key) {
		return map.containsKey(key);
	}
}
