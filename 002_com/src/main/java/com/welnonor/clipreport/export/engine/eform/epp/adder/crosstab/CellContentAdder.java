/*
 * Writes a crosstab cell's content through the shared label and image adders. With both text and
 * image, it wraps them in a GroupBox control, image first and then text. With only one, it writes
 * just that one, and with neither it writes nothing.
 */
package com.welnonor.clipreport.export.engine.eform.epp.adder.crosstab;

import com.welnonor.clipreport.document.control.crosstab.DocumentCrosstabCellNormal;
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

	public void add(DocumentCrosstabCellNormal cell, boolean includeText, boolean includeImage) {
		if (includeText && includeImage) {
			// includeImage is always true on this path, so the label adder is told that an image
			// shares the cell.
			addContentWithGroup(cell, includeImage);
		} else if (includeText) {
			// On this path includeImage is always false, because the combined case was handled
			// above.
			addText(cell, includeImage);
		} else if (includeImage) {
			addImage(cell);
		}

	}

	private void addContentWithGroup(DocumentCrosstabCellNormal cell, boolean includeImage) {
		setInformation(cell);

		startGroup();
		addImage(cell);
		addText(cell, includeImage);
		endGroup();
	}

	/**
	 * Offsets the rect by its own top-left, so the group's area starts at (0,0) with the cell's
	 * size, e.g. (20,20)-(80,40) becomes (0,0)-(60,20).
	 */
	private void setInformation(DocumentCrosstabCellNormal cell) {
		area = cell.getRect();
		int left = area.getLeft();
		int top = area.getTop();
		area.offset(-left, -top);

		// These style fields are inherited. They are cleared before startGroup writes the group's
		// border and background properties.
		this.styleShape = null;
		this.styleLine = null;
		this.styleBackground = null;
	}

	private void startGroup() {
		sbForBody.append("<control ");
		sbForBody.append("use-caption=\"False\" ");
		sbForBody.append("caption=\"").append("GroupBox").append("\" ");
		// The caption and font are fixed values and are not taken from the cell.
		sbForBody.append("font=\"{name=").append("맑은 고딕").append(",size=").append("10").append(",style=").append("Regular").append("}\" ");
		sbForBody.append("fore-color=\"{a=255,r=0,g=0,b=0}\" ");
		sbForBody.append("border-type=\"Rectangle\" ");
		propertyBorder();
		propertyBackgound();
		sbForBody.append("accessible-control-order=\"0\" accessible-name=\"\" is-protecting-user-entry-value=\"False\" ");
		sbForBody.append("control-type=\"GroupBox\" ");
		propertyID();
		sbForBody.append("tag=\"\" ");
		propertyArea();
		// This tag stays open until endGroup, so the image and label written in between become the
		// group's children.
		sbForBody.append("enable=\"True\" visible=\"True\" hide-control-on-print-or-save-image=\"False\">");
	}

	private void addImage(DocumentCrosstabCellNormal cell) {
		imageAdder.add(cell);
	}

	private void addText(DocumentCrosstabCellNormal cell, boolean includeImage) {
		labelAdder.add(cell, includeImage);
	}

	private void endGroup() {
		sbForBody.append("</control>");
	}
}
