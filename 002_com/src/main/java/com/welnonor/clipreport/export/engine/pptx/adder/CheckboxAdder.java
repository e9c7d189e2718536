/*
 * Turns a checkbox control into a slide shape whose fill is a rendered checkbox picture. Both
 * entry points first gather the geometry, styles and picture into the inherited fields. They then
 * run the inherited shape-building steps. add also advances the shared ID counter, while addInCell
 * does not.
 */
package com.welnonor.clipreport.export.engine.pptx.adder;

import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.control.DocumentCheckbox;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.export.engine.common.CheckboxImageMaker;

import java.awt.image.BufferedImage;

public class CheckboxAdder extends ShapeAdder {

	private ImageAdder imageAdder;
	
	public CheckboxAdder(StyleManager styleManager, ShapeID shapeID, ImageAdder imageAdder) {
		super(styleManager, shapeID);
		this.imageAdder = imageAdder;
	}

	public void add(DocumentCheckbox checkbox) {
		setInformation(checkbox);
		addShape();		
		shapeID.increase();
	}
	
	/**
	 * setInformation runs first, so the picture and styles come from the checkbox. The area is
	 * then replaced by checkboxArea, and the margin offset is applied to that passed Rect object
	 * itself.
	 */
	public void addInCell(DocumentCheckbox checkbox, Rect checkboxArea) {
		setInformation(checkbox);
		setAreaForCell(checkboxArea);
		addShape();
	}
	
	private void setInformation(DocumentCheckbox checkbox) {
		area = checkbox.getRectInPage();
		area.offset(pageLeftMargin, pageTopMargin);
		styleShape = styleManager.forShape().getStyle(checkbox.getShapeStyleKey());
		styleLine =  styleManager.forLine().getStyle(checkbox.getOutterlineStyleKey());
		styleBackground = null;
		imageRId = getImageRId(checkbox);		
	}
	
	private String getImageRId(DocumentCheckbox checkbox) {
		BufferedImage bi = CheckboxImageMaker.createCheckboxImageWithControlArea(checkbox);
		return imageAdder.add(bi);
	}
	
	private void setAreaForCell(Rect checkboxArea) {
		area = checkboxArea;
		area.offset(pageLeftMargin, pageTopMargin);
	}
}
