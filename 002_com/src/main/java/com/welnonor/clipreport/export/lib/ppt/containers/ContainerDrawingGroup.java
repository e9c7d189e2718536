/*
 * Wraps one generated OfficeArt drawing-group record and keeps a reference to that record's image
 * reference list, so callers can reach it without walking the children.
 */
package com.welnonor.clipreport.export.lib.ppt.containers;

import com.welnonor.clipreport.export.lib.ppt.containers.officeart.ContainerOfficeArtDGG;
import com.welnonor.clipreport.export.lib.ppt.containers.officeart.ContainerOfficeArtFBSE;

public class ContainerDrawingGroup extends Container {
	/**
	 * Copied from the drawing-group child during generateOfficeArtDGG, and null before generate
	 * runs.
	 */
	protected ContainerOfficeArtFBSE imageRefList;
	public ContainerDrawingGroup() {
		super(15,0,1035);
	}
	
	public void generate() {
		generateOfficeArtDGG();
	}
	protected void generateOfficeArtDGG() {
		ContainerOfficeArtDGG dgg = new ContainerOfficeArtDGG();
		dgg.generate();
		addChildRecord(dgg);
		imageRefList = dgg.getImageRefList();
	}
	public ContainerOfficeArtFBSE getImageRefList() {
		return imageRefList;
	}
	
	
	
}
