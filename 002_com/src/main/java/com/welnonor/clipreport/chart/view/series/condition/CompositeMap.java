/*
 * Map wrapper whose get never returns a missing value: an absent key gets a fresh value from the
 * subclass's instance(), which is stored before being returned. Keys keep insertion order, and
 * that fixes the order callers see in values, keySet and toString.
 */
package com.welnonor.clipreport.chart.view.series.condition;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public abstract class CompositeMap<KEY, VALUE> {

	private Map<KEY, VALUE> store = new LinkedHashMap<KEY, VALUE>();

	/**
	 * Reading a key therefore adds it; use containsKey to test without creating an entry.
	 */
	public VALUE get(KEY key) {
		if (store.containsKey(key)) {
			return store.get(key);
		} else {
			VALUE ret = instance();
			store.put(key, ret);
			return ret;
		}
	}

	public Collection<VALUE> values() {
		// values and keySet are live views of the backing map.
		return store.values();
	}

	public Set<KEY> keySet() {
		return store.keySet();
	}

	public boolean containsKey(KEY key) {
		return store.containsKey(key);
	}

	public VALUE remove(KEY key) {
		return store.remove(key);
	}

	abstract public VALUE instance();

	@Override
	public String toString() {
		// Each entry prints as a separator, the key line, then the value's own text.
		String se = System.getProperty("line.separator");
		StringBuffer ret = new StringBuffer();
		for (KEY key : store.keySet()) {
			ret.append(se);
			ret.append("-- key : ").append(key.toString());
			ret.append(se);
			ret.append(store.get(key).toString());
		}
		return ret.toString();
	}

}
