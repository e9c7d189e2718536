/*
 * Contract for drawing a barcode string into a rectangle, configured through its returned option.
 */
package com.welnonor.clipreport.paint;

import com.welnonor.clipreport.paint.barcodes.BarcodeOption;

import java.awt.Rectangle;

public interface BarcodePainter {
	public BarcodeOption getOption();
	public void drawBarcode(String value, Rectangle rect);
}
