/*
 * Gives each constant a short code, and the codes are not contiguous, with gaps such as 7 to 9 and
 * 22 to 39.
 */
package com.welnonor.clipreport.common.enums;

public enum BarcodeSymbology {
	Unknown((short)0), Code39((short)1), Code39A((short)2), Code93((short)3), Code93A((short)4), 
	Codabar((short)5), Code11((short)6), Code128((short)10), Code128A((short)11), Code128B((short)12),
	Code128C((short)13), IATA_2of5((short)15), Matrix_2of5((short)16), Industrial_2of5((short)17), 
	Interleaved_2of5((short)18), EAN8((short)20), EAN13((short)21), KoreanPostalCode((short)40),
	QRCode((short)50), DataMatrix((short)51), PDF417((short)52);
	
	private short value;
	private BarcodeSymbology(short value) {this.value = value;}
	public short getValue() {return value;}
	
	/**
	 * An unknown code falls back to Code39 rather than Unknown. For example, 7 gives Code39, while
	 * 0 gives Unknown.
	 */
	public static BarcodeSymbology valueOf(short value) {
		for (BarcodeSymbology ls : values())
	    	if (ls.value == value) return ls;
		return Code39;
	}
}
