/*
 * Writes checkboxes as image boxes along two paths. A standalone checkbox is placed at its page
 * rectangle and drawn with its control area. A checkbox inside a table cell is placed at the
 * cell's checkbox area and drawn with an outer line using the style manager.
 */
package com.welnonor.clipreport.export.engine.eform.epp.adder.image;

import com.welnonor.clipreport.document.control.DocumentCheckbox;
import com.welnonor.clipreport.document.control.table.DocumentTableCellNormal;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.export.engine.common.CheckboxImageMaker;
import com.welnonor.clipreport.export.engine.eform.epp.adder.ControlID;

public class ImageAdderForCheckbox extends ImageAdderCore{
	protected ImageAdderForCheckbox(ControlID controlID, StyleManager styleManager, StringBuffer sbForBody) {
		super(controlID, styleManager, sbForBody);
	}
	
	public void add(DocumentCheckbox checkbox) {
		this.setInformation(checkbox);
		this.makeImage(checkbox);
		this.addImage();
	}

	private void setInformation(DocumentCheckbox checkbox) {
		this.area = checkbox.getRectInPage();
		this.styleShape = null;
		this.styleLine = null;
		this.styleBackground = null;
	}

	private void makeImage(DocumentCheckbox checkbox) {
		this.image = CheckboxImageMaker.createCheckboxImageWithControlArea(checkbox);
	}
	
	/**
	 * Used for the checkbox held by a table cell, where the cell supplies both the area and the
	 * DocumentCheckbox.
	 */
	public void add(DocumentTableCellNormal cell) {
		this.setInformation(cell);
		this.makeImage(cell);
		this.addImage();
	}

	private void setInformation(DocumentTableCellNormal cell) {
		this.area = cell.getCheckboxArea();
		this.styleShape = null;
		this.styleLine = null;
		this.styleBackground = null;
	}

	private void makeImage(DocumentTableCellNormal cell) {
		this.image = CheckboxImageMaker.createCheckboxImageWithOutterLine(cell.getDocumentCheckbox(), this.styleManager);
	}
}
