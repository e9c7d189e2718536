/*
 * Turns a report barcode into a rectangle shape in the HWP export. It looks up the barcode's
 * shape, outline and background styles and registers the barcode with the common image adder. It
 * stores all of this in the fields inherited from ControlAdder, then calls addRectangleControl and
 * advances the shared z-order and object ID counters.
 */
package com.welnonor.clipreport.export.engine.hwp.control;

import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.document.control.DocumentBarcode;
import com.welnonor.clipreport.document.control.DocumentControlType;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.export.engine.hwp.commonobject.CommonObjectAdder;
import com.welnonor.clipreport.export.option.HWPOption;

public class BarcodeAdder extends ShapeAdder {

	public BarcodeAdder(HWPOption option, ObjectIDZOrder objectIDZOrder, StyleManager styleManager, CommonObjectAdder commonObjectAdder) {
		super(option, objectIDZOrder, styleManager, commonObjectAdder);
	}

	public void add(DocumentBarcode barcode, EngineConfig config) {
		setInfomation(barcode, config);

		addRectangleControl();

		// ControlAdder's header and component setters read the current z-order and ID, so
		// advancing both after the add leaves the next control with fresh values.
		objectIDZOrder.increaseZOrder();
		objectIDZOrder.increaseID();
	}

	private void setInfomation(DocumentBarcode barcode, EngineConfig config) {
		area = barcode.getRectInPage();
		controlType = DocumentControlType.Barcode;
		styleShape = styleManager.forShape().getStyle(barcode.getShapeStyleKey());
		styleLine = styleManager.forLine().getStyle(barcode.getOutterlineStyleKey());
		styleBackground = styleManager.forBackground().getStyle(barcode.getBackgroundStyleKey());
		// An image ID other than -1 makes setShapeComponentOfFillInfo choose the image fill even
		// when a background style exists.
		backImageID = getImageID(barcode, config);
		includedText = false;
	}

	private int getImageID(DocumentBarcode barcode, EngineConfig config) {
		return commonObjectAdder.forImage().addImage(barcode, config);
	}
}
