/*
 * Industrial 2-of-5 painter that only swaps in shorter start and stop marks.
 */
package com.welnonor.clipreport.paint.barcodes;

import java.awt.Graphics;

public class Symbology2of5IATA extends Symbology2of5Industrial {
	public Symbology2of5IATA(Graphics A_Graphics) {
		super(A_Graphics);
	}
	
	protected String startCode() {
		return "NN";
	}
	
	protected String endCode() {
		return "WN";
	}
}
