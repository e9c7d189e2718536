/*
 * Writes what goes inside a cell that is not empty. Text alone goes to LabelAdder and an image
 * alone goes to ImageAdder. When a cell has both, they are wrapped in a GroupBox control, with the
 * image written before the text. The labelAdder and imageAdder are shared with the caller, and all
 * output goes to the same body buffer.
 */
package com.welnonor.clipreport.export.engine.eform.epp.adder.table;

import com.welnonor.clipreport.document.control.table.DocumentTableCellNormal;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.export.engine.eform.epp.adder.Adder;
import com.welnonor.clipreport.export.engine.eform.epp.adder.ControlID;
import com.welnonor.clipreport.export.engine.eform.epp.adder.LabelAdder;
import com.welnonor.clipreport.export.engine.eform.epp.adder.image.ImageAdder;

public class CellContentAdder extends Adder {

	private LabelAdder labelAdder;
	private ImageAdder imageAdder;

	public CellContentAdder(ControlID controlID, StyleManager styleManager, StringBuffer sbForBody, LabelAdder labelAdder, ImageAdder imageAdder) {
		super(controlID, styleManager, sbForBody);
		this.labelAdder = labelAdder;
		this.imageAdder = imageAdder;
	}
	
	/**
	 * If both flags are false, nothing is written. CellAdder never calls this method in that case.
	 */
	public void add(DocumentTableCellNormal cell, boolean includeText, boolean includeImage) {
		if(includeText && includeImage){
			// includeImage is always true on this branch. It is false on the text-only branch
			// below.
			addContentWithGroup(cell, includeImage);
		}else if(includeText){
			addText(cell, includeImage);
		}else if(includeImage){
			addImage(cell);
		}
	}

	private void addContentWithGroup(DocumentTableCellNormal cell, boolean includeImage) {
		setInformation(cell);
		startGroup();

		addImage(cell);
		addText(cell, includeImage);
		
		endGroup();
	}
	
	/**
	 * Fills the inherited fields that the group's property helpers use. Clearing the shape, line
	 * and background styles keeps values left over from an earlier control out of the group.
	 */
	private void setInformation(DocumentTableCellNormal cell) {
		area = cell.getRect();
		// Offsetting by its own left and top moves the rectangle to the origin while keeping its
		// size. For example, a 50 by 30 rectangle at 20, 10 becomes a 50 by 30 rectangle at 0, 0.
		area.offset(-area.getLeft(), -area.getTop());
		styleShape = null;
		styleLine = null;
		styleBackground = null;
	}

	private void startGroup() {
		sbForBody.append("<control ").append("use-caption=\"False\" ").append("caption=\"GroupBox\" ")
				.append("font=\"{name=\ub9d1\uc740 \uace0\ub515,size=10,style=Regular}\" ").append("fore-color=\"{a=255,r=0,g=0,b=0}\" ").append("border-type=\"Rectangle\" ");
		propertyBorder();
		propertyBackgound();
 		sbForBody.append("accessible-control-order=\"0\" ").append("accessible-name=\"\" ").append("is-protecting-user-entry-value=\"False\" ").append("control-type=\"GroupBox\" ");
		propertyID();
		sbForBody.append("tag=\"\" ");
		propertyArea();
		sbForBody.append("enable=\"True\" ")
				.append("visible=\"True\" ")
				.append("hide-control-on-print-or-save-image=\"False\">");
	}

	private void addImage(DocumentTableCellNormal cell) {
		imageAdder.add(cell);
	}

	private void addText(DocumentTableCellNormal cell, boolean includeImage) {
		labelAdder.add(cell, includeImage);
	}

	private void endGroup() {
		sbForBody.append("</control>");
	}


}
