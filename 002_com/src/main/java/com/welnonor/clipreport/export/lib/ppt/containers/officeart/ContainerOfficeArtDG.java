/*
 * Builds a drawing container whose children are, in this order, a drawing-data atom, a group-shape
 * container and a group SP container. The constructor only sets the record header, so generate()
 * must be called to add the children.
 */
package com.welnonor.clipreport.export.lib.ppt.containers.officeart;

import com.welnonor.clipreport.export.lib.ppt.atom.officeart.AtomOfficeArtFDG;
import com.welnonor.clipreport.export.lib.ppt.containers.Container;
import com.welnonor.clipreport.export.lib.ppt.containers.ContainerGroupSP;
import com.welnonor.clipreport.export.lib.ppt.containers.ContainerGroupShape;

/**
 * MS-ODRAW: Office Drawing 파일 포맷
 */
public class ContainerOfficeArtDG extends Container{

	public ContainerOfficeArtDG() {
		super(0x000F, 0x0000, 0xF002);

	}

	public void generate() {
		generateOfficeArtFDGAtom();
		generateGroupShape();
		generateGroupSP();
	}

	/**
	 * The header instance and both counters are fixed constants, so every drawing built here
	 * carries the same values.
	 */
	protected void generateOfficeArtFDGAtom() {
		AtomOfficeArtFDG drawingData = new AtomOfficeArtFDG();
		drawingData.setHeaderInstance(0x0001);
		drawingData.setCsp(0x00000001);
		drawingData.setSpidCur(0x00000402);
		this.addChildRecord(drawingData);
	}
	protected void generateGroupShape(){
		ContainerGroupShape groupShape = new ContainerGroupShape();
		groupShape.generate();
		this.addChildRecord(groupShape);
	}

	protected void generateGroupSP(){
		ContainerGroupSP groupSP = new ContainerGroupSP();
		groupSP.generate();
		this.addChildRecord(groupSP);
	}
}
