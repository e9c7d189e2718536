/*
 * Code 128 barcode whose intiCodeset sets codeset 1 without looking at the value.
 */
package com.welnonor.clipreport.paint.barcodes;

import java.awt.Graphics;

public class SymbologyCode128B extends SymbologyCode128 {

	public SymbologyCode128B(Graphics g) {
		super(g);
	}
	
	@Override
	protected void intiCodeset(String value) {
		codeset = 1;
	}
	
	

}
