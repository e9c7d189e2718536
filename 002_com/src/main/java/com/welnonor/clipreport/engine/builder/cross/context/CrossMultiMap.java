/*
 * Groups cross sections under integer keys and flattens them into one list; the backing TreeMap
 * makes getList return keys in ascending order and, within one key, sections in the order they
 * were put.
 */
package com.welnonor.clipreport.engine.builder.cross.context;

import com.welnonor.clipreport.engine.builder.cross.data.CrossSection;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

public class CrossMultiMap {
	private Map<Integer, ArrayList<CrossSection>> multiMap = new TreeMap<Integer, ArrayList<CrossSection>>();
	
	public void put(int key, CrossSection value) {
		if (!multiMap.containsKey(key)) {
			multiMap.put(key, new ArrayList<CrossSection>());
		}
		multiMap.get(key).add(value);
	}
	
	public ArrayList<CrossSection> getList() {
		ArrayList<CrossSection> retSectionList = new ArrayList<CrossSection>();
		ArrayList<ArrayList<CrossSection>> sectionMapList = new ArrayList<ArrayList<CrossSection>>(multiMap.values());
		for (int x=0; x<sectionMapList.size(); x++) {
			for (CrossSection crossSection : sectionMapList.get(x)) {
				retSectionList.add(crossSection);
			}
		}
		
		// Renumbers every returned section by its list position, mutating the sections themselves:
		// put(5,A), put(2,B), put(5,C) yields [B, A, C] with indexes 0, 1, 2.
		for (int x=0; x<retSectionList.size(); x++) {
			retSectionList.get(x).setIndex(x);
		}
		return retSectionList;
	}
	
	public void clear() {
		multiMap.clear();
	}
}
