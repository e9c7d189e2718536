/*
 * Exports a checkbox as a drawing shape. It loads the checkbox's shape and outline styles, renders
 * the box to an image, hands both to the shared DrawingAdder, and then has it emit the drawing.
 */
package com.welnonor.clipreport.export.engine.wordx.adder;

import com.welnonor.clipreport.document.control.DocumentCheckbox;
import com.welnonor.clipreport.document.control.DocumentControlType;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.export.engine.common.CheckboxImageMaker;

public class CheckboxAdder {
	private DrawingAdder drawingAdder;
	private StyleManager styleManager;
	
	public CheckboxAdder(DrawingAdder drawingAdder, StyleManager styleManager) {
		this.drawingAdder = drawingAdder;
		this.styleManager = styleManager;
	}
	
	/**
	 * setInformation must run first, because add() reads the state it sets on the shared
	 * DrawingAdder.
	 */
	public void add(DocumentCheckbox checkbox) {
		setInformation(checkbox);
		drawingAdder.add();
	}

	private void setInformation(DocumentCheckbox checkbox) {
		drawingAdder.setControlType(DocumentControlType.Label);
		drawingAdder.setArea( checkbox.getRectInPage() );
		drawingAdder.setStyleShape( styleManager.forShape().getStyle(checkbox.getShapeStyleKey()) );
		drawingAdder.setStyleLine(	styleManager.forLine().getStyle(checkbox.getOutterlineStyleKey()) );
		drawingAdder.setStyleBackground(null);
		drawingAdder.setHasText(false);
		
		// The rendered image becomes the shape's fill. A null image leaves no image id, and with
		// the background null the shape then gets no fill.
		drawingAdder.setRidForImageFromBufferedImage( CheckboxImageMaker.createCheckboxImageWithControlArea(checkbox) );
	}
}
