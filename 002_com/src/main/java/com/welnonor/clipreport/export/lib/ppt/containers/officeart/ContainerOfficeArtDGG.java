/*
 * Builds the document-level drawing group container. generate() appends four children in order: a
 * block of fixed drawing-group counters, an empty image-reference container, a property table and
 * a split-menu color atom. The image-reference container is also kept in a field. After generate()
 * has run, callers can add image entries to it through getImageRefList(). Before that, the getter
 * returns null.
 */
package com.welnonor.clipreport.export.lib.ppt.containers.officeart;

import com.welnonor.clipreport.export.lib.ppt.atom.officeart.AtomOfficeArtFDGGBlock;
import com.welnonor.clipreport.export.lib.ppt.atom.officeart.AtomOfficeArtFOPT;
import com.welnonor.clipreport.export.lib.ppt.atom.officeart.AtomOfficeArtSplitMenuColorContainer;
import com.welnonor.clipreport.export.lib.ppt.containers.Container;
import com.welnonor.clipreport.export.lib.ppt.struct.officeart.OfficeArtIDCL;

public class ContainerOfficeArtDGG extends Container {
	protected ContainerOfficeArtFBSE imageRefList;

	public ContainerOfficeArtDGG() {
		super(0x000F, 0x0000, 0xF000);
	}

	public void generate() {
		generateOfficeArtFDGGBlock();
		generateImageRefList();
		generateOfficeArtFOPT();
		generateOfficeArtSplitMenuColorContainer();
	}

	protected void generateOfficeArtFDGGBlock() {
		AtomOfficeArtFDGGBlock officeArtFDGGBlock = new AtomOfficeArtFDGGBlock();
		officeArtFDGGBlock.gethead().setSpidMax(0x00000803);//Shape ID 중 가장 큰 값
		officeArtFDGGBlock.gethead().setCdicl(3);//OfficeArtIDCL 개수
		officeArtFDGGBlock.gethead().setCspSaved(2);//저장된 Shape 개수
		officeArtFDGGBlock.gethead().setCdgSaved(2);//저장된 그리기 개수
		
		// Two identifier-cluster entries are added, for drawing ids 1 and 3, each with a cspidCur
		// of 3. The counters set above are constants and are not derived from these entries.
		OfficeArtIDCL officeArtIDCL1 = new OfficeArtIDCL();
		officeArtIDCL1.setDgid(0x00000001);//dg의 id
		officeArtIDCL1.setCspidCur(3);
		officeArtFDGGBlock.addItergidcl(officeArtIDCL1);
		
		OfficeArtIDCL officeArtIDCL2 = new OfficeArtIDCL();
		officeArtIDCL2.setDgid(0x00000003);//dg의 id
		officeArtIDCL2.setCspidCur(3);
		officeArtFDGGBlock.addItergidcl(officeArtIDCL2);
		
		addChildRecord(officeArtFDGGBlock);		
	}

	protected void generateImageRefList() {
		imageRefList = new ContainerOfficeArtFBSE();
		addChildRecord(imageRefList);
	}

	protected void generateOfficeArtFOPT() {
		// 문서 전체적으로 적용되는 옵션
		AtomOfficeArtFOPT officeArtFOPT = new AtomOfficeArtFOPT();
		
		// Each entry pairs a property id with a 32-bit value and a boolean flag. Ids are added in
		// ascending order, and all values are fixed constants.
		officeArtFOPT.addFOPTE(0x0181, 0x08000004, false);
		officeArtFOPT.addFOPTE(0x0183, 0x08000000, false);
		officeArtFOPT.addFOPTE(0x0186, 0x00000000, true);
		
		officeArtFOPT.addFOPTE(0x01BF, 0x00100010, false);
		officeArtFOPT.addFOPTE(0x01C0, 0x08000001, false);
		officeArtFOPT.addFOPTE(0x01C5, 0x00000000, true);
		
		officeArtFOPT.addFOPTE(0x01FF, 0x00080008, false);
		officeArtFOPT.addFOPTE(0x0201, 0x08000002, false);

		addChildRecord(officeArtFOPT);
	}

	protected void generateOfficeArtSplitMenuColorContainer() {
		AtomOfficeArtSplitMenuColorContainer officeArtSplitMenuColorContainer = new AtomOfficeArtSplitMenuColorContainer();
		addChildRecord(officeArtSplitMenuColorContainer);
	}

	public ContainerOfficeArtFBSE getImageRefList() {
		return imageRefList;
	}

}
