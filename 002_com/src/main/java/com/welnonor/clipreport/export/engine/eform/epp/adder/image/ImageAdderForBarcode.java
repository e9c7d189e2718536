/*
 * Renders a barcode control to an image using the engine configuration, then writes it as an image
 * box at the barcode's position on the page.
 */
package com.welnonor.clipreport.export.engine.eform.epp.adder.image;

import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.document.control.DocumentBarcode;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.export.engine.common.BarcodeImageMaker;
import com.welnonor.clipreport.export.engine.eform.epp.adder.ControlID;

public class ImageAdderForBarcode extends ImageAdderCore {

	public ImageAdderForBarcode(ControlID controlID, StyleManager styleManager, StringBuffer sbForBody) {
		super(controlID, styleManager, sbForBody);
	}

	public void add(DocumentBarcode barcode, EngineConfig engineConfig) {
		this.setInformation(barcode);
		this.makeImage(barcode, engineConfig);
		this.addImage();
	}

	/**
	 * The shape, line and background styles are cleared on every call because the adder is reused,
	 * and the fields would otherwise keep the previous control's values.
	 */
	private void setInformation(DocumentBarcode barcode) {
		this.area = barcode.getRectInPage();
		this.styleShape = null;
		this.styleLine = null;
		this.styleBackground = null;
	}

	private void makeImage(DocumentBarcode barcode, EngineConfig engineConfig) {	
		this.image = BarcodeImageMaker.createBarCodeImage(barcode, engineConfig);
	}
}
