/*
 * Collects one drawing's image anchors and numbers the pictures placed in it.
 */
package com.welnonor.clipreport.export.lib.officex.xlsx.object.drawing;

import com.welnonor.clipreport.export.lib.officex.xlsx.object.drawing.anchor.TwoCellAnchor;

import java.util.ArrayList;
import java.util.Iterator;

public class WsDr implements Iterable<TwoCellAnchor>{
	private ArrayList<TwoCellAnchor> anchorList;
	private int imageId;
	
	public WsDr() {
		anchorList = new ArrayList<TwoCellAnchor>();
		imageId = 0;		
	}

	public TwoCellAnchor addNew(){
		TwoCellAnchor anchor = new TwoCellAnchor();
		anchorList.add(anchor);
		return anchor;
	}
	
	public int anchorCount(){
		return anchorList.size();
	}
	
	public Iterator<TwoCellAnchor> iterator() {
		return anchorList.iterator();
	}

	/**
	 * The counter counts images in this drawing only. The first call gives picture id 2 and name
	 * "그림 1", and the second gives id 3 and "그림 2". Anchors made by addNew alone do not advance
	 * it.
	 */
	public TwoCellAnchor addImage(String rid){
		imageId++;
		TwoCellAnchor anchor = addNew();
		anchor.getPic().setId(imageId + 1);
		anchor.getPic().setName("그림 " + String.valueOf(imageId));
		anchor.getPic().setBlipId(rid);
		return anchor;
	}
	
}
