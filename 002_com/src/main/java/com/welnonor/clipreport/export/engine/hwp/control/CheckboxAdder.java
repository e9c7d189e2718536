/*
 * Exports a checkbox as an ellipse or rectangle shape, picked from the shape type of its shape
 * style. It uses the checkbox's outline style and an image from the common image adder, and never
 * a background style. add places the checkbox by its page rectangle, while addInCell puts it
 * inside a table cell by swapping in the cell's checkbox area. Both paths advance the shared
 * z-order and ID counters after the shape is added.
 */
package com.welnonor.clipreport.export.engine.hwp.control;

import com.welnonor.clipreport.common.enums.ShapeType;
import com.welnonor.clipreport.document.control.DocumentCheckbox;
import com.welnonor.clipreport.document.control.DocumentControlType;
import com.welnonor.clipreport.document.control.table.DocumentTableCellNormal;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.export.engine.hwp.commonobject.CommonObjectAdder;
import com.welnonor.clipreport.export.option.HWPOption;

public class CheckboxAdder extends ShapeAdder {

	public CheckboxAdder(HWPOption option, ObjectIDZOrder objectIDZOrder, StyleManager styleManager, CommonObjectAdder commonObjectAdder) {
		super(option, objectIDZOrder, styleManager, commonObjectAdder);
	}

	public void add(DocumentCheckbox checkbox) {
		setInfomation(checkbox);

		// Any shape type other than Ellipse falls back to a rectangle control.
		if (styleShape.getShapeType() == ShapeType.Ellipse) {
			addEllipseContorl();
		} else {
			addRectangleControl();
		}

		objectIDZOrder.increaseZOrder();
		objectIDZOrder.increaseID();
	}

	private void setInfomation(DocumentCheckbox checkbox) {
		area = checkbox.getRectInPage();
		controlType = DocumentControlType.Checkbox;
		styleShape = styleManager.forShape().getStyle(checkbox.getShapeStyleKey());
		styleLine = styleManager.forLine().getStyle(checkbox.getOutterlineStyleKey());
		styleBackground = null;
		backImageID = getImageID(checkbox);
		includedText = false;
	}

	private int getImageID(DocumentCheckbox checkbox) {
		return commonObjectAdder.forImage().addImage(checkbox, styleManager);
	}

	public void addInCell(DocumentCheckbox checkbox, DocumentTableCellNormal cell) {
		setInfomation(checkbox);		
		// Must run after setInfomation, which sets area to the checkbox's page rectangle; swapping
		// the two calls would leave the page position instead of the cell area.
		setAreaInCell(checkbox, cell);

		if (styleShape.getShapeType() == ShapeType.Ellipse) {
			addEllipseContorl();
		} else {
			addRectangleControl();
		}

		objectIDZOrder.increaseZOrder();
		objectIDZOrder.increaseID();
	}

	private void setAreaInCell(DocumentCheckbox checkbox, DocumentTableCellNormal cell) {
		area = cell.getCheckboxArea();
	}
}
