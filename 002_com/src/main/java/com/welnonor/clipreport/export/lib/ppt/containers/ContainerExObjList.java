/*
 * Keeps a list of external objects. generate adds a list atom as the first child, and each
 * addExternalHyperlink call appends a hyperlink container with the next id.
 */
package com.welnonor.clipreport.export.lib.ppt.containers;

import com.welnonor.clipreport.export.lib.ppt.atom.AtomExObjList;

public class ContainerExObjList extends Container {

	/**
	 * Next hyperlink id to hand out. It starts at 1 and goes up by one per added hyperlink.
	 */
	private int exObjIdSeed = 1;
	
	public ContainerExObjList() {
		super(15, 0, 1033);
	}

	public void generate(){
		AtomExObjList out = new AtomExObjList();	
		addChildRecord(out);
	}
	
	/**
	 * The id is post-incremented as it is passed to generate, so returning seed minus one yields
	 * the id just used: the first call uses and returns 1, the second 2.
	 */
	public int addExternalHyperlink(String in_DisplayText , String in_Hyperlink){
		ContainerExternalHyperlink hyperlink = new ContainerExternalHyperlink();
		
		hyperlink.generate(exObjIdSeed++, in_DisplayText,in_Hyperlink);
		
		addChildRecord(hyperlink);
		
		return exObjIdSeed-1;
	}
	
	/**
	 * Relies on generate having added the list atom as the first child, so more than one child
	 * means at least one hyperlink. Without generate, a single hyperlink would report false.
	 */
	public boolean hasExObj() {
		boolean out = false;
		if(getChildRecordCount() > 1) {
			return true;
		}
		
		return out;
	}
	
}
