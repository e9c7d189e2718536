/*
 * Holds the workbook's sheet list, which is created empty with the workbook.
 */
package com.welnonor.clipreport.export.lib.officex.xlsx.object.workbook;

public class WorkBook {

	private SheetList sheets;

	public WorkBook() {
		sheets = new SheetList();
	}

	public SheetList getSheets() {
		return sheets;
	}

}
