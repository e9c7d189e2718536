/*
 * Collects the image and hyperlink targets a slide refers to and gives each a relationship id;
 * both link kinds share one numbering, and adding the same path twice makes two entries.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.object.slide;

import java.util.ArrayList;
import java.util.Iterator;

public class UsedLinkInfoList implements Iterable<UsedLinkInfo> {
	private ArrayList<UsedLinkInfo> list = new ArrayList<UsedLinkInfo>();
	
	@Override
	public Iterator<UsedLinkInfo> iterator() {
		return list.iterator();
	}
	
	public int getCount(){
		return list.size();
	}
	
	public UsedLinkInfo get(int index){
		return list.get(index);
	}
	
	public String addImageLink(String path) {

		String rId = newID();
		list.add(new UsedLinkInfo(LinkType.imageLink, rId, path));
		return rId;

	}

	/**
	 * Computed before the add, so the id equals the new entry's 1-based position: an empty list
	 * gives rId1, and after two adds the next id is rId3.
	 */
	private String newID() {
		return "rId" + (list.size() + 1);
	}

	public String addHyperLink(String path) {
		String rId = newID();
		list.add(new UsedLinkInfo(LinkType.hyperLink, rId, path));
		return rId;
	}
}
