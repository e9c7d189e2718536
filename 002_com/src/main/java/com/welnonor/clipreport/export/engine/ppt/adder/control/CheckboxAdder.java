/*
 * Emits each checkbox as a picture-filled OfficeArt shape in the current page's shape group.
 * setInformation loads the area and styles from the control and renders the checkbox to an image;
 * addCheckbox then builds a shape container from the inherited shape record, a property table and
 * an anchor, and appends it to the group. The shared shape ID advances after every shape, so
 * setInformation must run before addCheckbox, which reads the image it stores.
 */
package com.welnonor.clipreport.export.engine.ppt.adder.control;

import com.welnonor.clipreport.common.enums.BackStyleType;
import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.control.DocumentCheckbox;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.document.style.style.StyleBackground;
import com.welnonor.clipreport.export.engine.common.CheckboxImageMaker;
import com.welnonor.clipreport.export.engine.ppt.adder.etc.FillStyleBlipAdder;
import com.welnonor.clipreport.export.engine.ppt.adder.etc.ImageBlipAdder;
import com.welnonor.clipreport.export.lib.ppt.atom.officeart.AtomOfficeArtFOPT;
import com.welnonor.clipreport.export.lib.ppt.containers.Container;

import java.awt.image.BufferedImage;

public class CheckboxAdder extends ShapeAdder {
	private BufferedImage checkImage;
	private ImageBlipAdder imageBlipAdder;
	
	public CheckboxAdder(StyleManager styleManager, ShapeID shapeID, FillStyleBlipAdder fillStyleBlipAdder, ImageBlipAdder imageBlipAdder) {
		super(styleManager, shapeID, fillStyleBlipAdder);
		this.imageBlipAdder = imageBlipAdder;
	}
	
	public void add(DocumentCheckbox control) {
		setInformation(control);
		addCheckbox();
		shapeID.increase();
	}
	
	public void addForCell(DocumentCheckbox control, Rect controlArea) {
		setInformation(control);
		// Assigned after setInformation because setInformation overwrites area with the control's
		// page rectangle; swapping the two lines would lose the cell rectangle.
		area = controlArea;
		addCheckbox();
		shapeID.increase();
	}
	
	private void setInformation(DocumentCheckbox control) {
		area = control.getRectInPage();
		styleShape = styleManager.forShape().getStyle(control.getShapeStyleKey());
		styleLine = styleManager.forLine().getStyle(control.getOutterlineStyleKey());
		// The background is always forced to transparent here, whatever background the control
		// itself carries.
		styleBackground = new StyleBackground(BackStyleType.Transparent, 0);
		
		checkImage = CheckboxImageMaker.createCheckboxImageWithControlArea(control);
	}
	
	private void addCheckbox() {
		// Type 0xF004 with version 15 is the OfficeArt shape container record that holds the
		// shape's child atoms.
		Container officeArtSp = new Container(15, 0, 0xF004);
		addOfficeArtFSPAtom(officeArtSp);
		addOfficeArtFOPTAtom(officeArtSp);
		addOfficeArtClientAnchorAtom(officeArtSp);
		// The group is looked up through officeArtDg, so setOfficeArtDgContainer must have been
		// called before any add.
		getOfficeArtSpgrForPage().addChildRecord(officeArtSp);
	}
	
	protected void addOfficeArtFOPTAtom(Container officeArtSp) {
		AtomOfficeArtFOPT officeArtFOPT = new AtomOfficeArtFOPT();
		addFOPTEForCheckImage(officeArtFOPT);
		addFOPTEForOutterline(officeArtFOPT);
		officeArtSp.addChildRecord(officeArtFOPT);
	}
	
	private void addFOPTEForCheckImage(AtomOfficeArtFOPT officeArtFOPT) {
		// Property 384 is the fill type, and 3 selects a picture fill; property 390 then names the
		// blip holding the rendered checkbox image.
		officeArtFOPT.addFOPTE(384, 3);
		officeArtFOPT.addFOPTE(390, imageBlipAdder.getBlipNo(checkImage), true);
	}
}
