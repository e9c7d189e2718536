/*
 * Collects the temporary storage entries of hidden sections in the order they were added;
 * getHideSectionList returns the live list, so callers' changes show here, and clear empties it
 * for reuse.
 */
package com.welnonor.clipreport.engine.builder.cross.data;

import com.welnonor.clipreport.engine.builder.manager.temporarystorage.CrossControlTemporaryStorage;

import java.util.ArrayList;

public class CrossHideSectionData {
	private ArrayList<CrossControlTemporaryStorage> hideSectionList = new ArrayList<CrossControlTemporaryStorage>();

	public void addSection(CrossControlTemporaryStorage crossControlTemporaryStorage) {
		this.hideSectionList.add(crossControlTemporaryStorage);
	}
	
	public ArrayList<CrossControlTemporaryStorage> getHideSectionList() {
		return hideSectionList;
	}

	public boolean isEmpty() {
		return hideSectionList.isEmpty();
	}

	public void clear() {
		hideSectionList.clear(); 
	}
}
