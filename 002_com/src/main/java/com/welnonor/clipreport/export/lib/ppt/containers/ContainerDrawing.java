/*
 * Appends one freshly generated OfficeArt drawing container as its child each time generate is
 * called.
 */
package com.welnonor.clipreport.export.lib.ppt.containers;

import com.welnonor.clipreport.export.lib.ppt.containers.officeart.ContainerOfficeArtDG;

public class ContainerDrawing extends Container {
	public ContainerDrawing() {
		super(15,0,1036);
	}
	
	public void generate() {
		generateOfficeArtDG();
	}
	
	protected void generateOfficeArtDG() {
		ContainerOfficeArtDG dg = new ContainerOfficeArtDG();
		dg.generate();
		addChildRecord(dg);
	}
}
