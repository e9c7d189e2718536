/*
 * Sends a print object to a named printer through the javax.print lookup, using one shared
 * instance created when the class loads. Each call queries all installed print services again and
 * matches the printer by exact, case-sensitive name. The print methods return false instead of
 * throwing when no service has that name.
 */
package com.welnonor.clipreport.common.util.print;

import java.util.ArrayList;
import java.util.Arrays;

import javax.print.Doc;
import javax.print.DocFlavor;
import javax.print.PrintException;
import javax.print.PrintService;
import javax.print.PrintServiceLookup;
import javax.print.SimpleDoc;
import javax.print.attribute.DocAttributeSet;
import javax.print.attribute.PrintRequestAttributeSet;

public class PrintControl {

	private static PrintControl instance = new PrintControl();
	
	private PrintControl() {
	}
	
	public static PrintControl getInstance() {
		return instance;
	}
	
	public ArrayList<PrintService> getPrintServiceList() {
		PrintService[] printServices = PrintServiceLookup.lookupPrintServices(null, null);
		return new ArrayList<PrintService>(Arrays.asList(printServices));
	}
	
	public PrintService findPrintService(String printerName) {
		ArrayList<PrintService> list = getPrintServiceList();
		for(PrintService ps : list) {
			if(ps.getName().equals(printerName)) {
				return ps;
			}
		}
		return null;
	}

	public boolean hasPrintService(String printerName) {
		PrintService ps = findPrintService(printerName);
		if(ps != null) {
			return true;
		} else {
			return false;
		}
	}
	
	public boolean print(String printerName, Object obj) throws PrintException {
		return print(printerName, obj, null, null);
	}
	
	public boolean print(String printerName, Object obj, DocAttributeSet docAttribute, PrintRequestAttributeSet printAttrubute) throws PrintException {
		PrintService ps = findPrintService(printerName);
		if(ps == null) {
			return false;
		}
		
		// With the AUTOSENSE input-stream flavor, obj must be an InputStream and the print service
		// detects its format. The two-argument print passes null for both attribute sets, and they
		// are forwarded unchanged.
		Doc doc = new SimpleDoc(obj, DocFlavor.INPUT_STREAM.AUTOSENSE, docAttribute);
		ps.createPrintJob().print(doc, printAttrubute);
		return true;
	}
	
}
