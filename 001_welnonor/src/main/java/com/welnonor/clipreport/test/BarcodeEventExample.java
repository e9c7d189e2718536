/*
 * Prints the given folder path, after a fixed label, to standard output.
 */
package com.welnonor.clipreport.test;

public class BarcodeEventExample {

	public void barcodeFolder(String folderPath) {
		
		System.out.println("barcode folder : " + folderPath);
		
	}
	
}
