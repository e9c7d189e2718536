/*
 * Builds a shape container holding a group-bounds atom with all four coordinates at zero, followed
 * by a shape atom with spid 0x400 flagged as group and patriarch. generate() must be called to add
 * them, and it adds the bounds atom first.
 */
package com.welnonor.clipreport.export.lib.ppt.containers.officeart;

import com.welnonor.clipreport.export.lib.ppt.atom.officeart.AtomOfficeArtFSP;
import com.welnonor.clipreport.export.lib.ppt.atom.officeart.AtomOfficeArtFSPGR;
import com.welnonor.clipreport.export.lib.ppt.containers.Container;

/**
 * MS-ODRAW: Office Drawing 파일 포맷
 */
public class ContainerOfficeArtSP extends Container {

	public ContainerOfficeArtSP() {
		super(0x000F, 0x0000, 0xF004);
	}

	public void generate() {
		generateOfficeArtFSPGR();
		generateOfficeArtFSP();
	}

	public void generateOfficeArtFSPGR() {
		AtomOfficeArtFSPGR shapeGroup = new AtomOfficeArtFSPGR();
		shapeGroup.setxLeft(0);
		shapeGroup.setyTop(0);
		shapeGroup.setxRight(0);
		shapeGroup.setyBottom(0);
		this.addChildRecord(shapeGroup);
	}

	public void generateOfficeArtFSP() {
		AtomOfficeArtFSP shapeProp = new AtomOfficeArtFSP();
		shapeProp.setHeaderInstance(0x0000);
		shapeProp.setSpid(0x00000400);
		shapeProp.setGroup(true);
		shapeProp.setPatriarch(true);
		this.addChildRecord(shapeProp);
	}
}
