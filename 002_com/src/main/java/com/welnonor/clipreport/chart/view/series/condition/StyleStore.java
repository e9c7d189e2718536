/*
 * Builds a tree of style entries: each node holds an optional value and Integer-keyed child nodes
 * created on first access, so a path such as store.get(a).get(b).value() never returns null.
 */
package com.welnonor.clipreport.chart.view.series.condition;

public class StyleStore extends CompositeMap<Integer, StyleStore> {

	private StyleStoreValue value;
	
	@Override
	public StyleStore instance() {
		return new StyleStore();
	}
	
	/**
	 * Created lazily, so toString skips nodes whose value was never touched.
	 */
	public StyleStoreValue value(){
		if (value == null) {
			value = new StyleStoreValue();
		}
		return value;
	}
	
	@Override
	public String toString() {
		StringBuffer ret = new StringBuffer();
		if (value != null) {
			ret.append(value.toString());
		}
		ret.append(super.toString());
		return ret.toString();
	}
}
