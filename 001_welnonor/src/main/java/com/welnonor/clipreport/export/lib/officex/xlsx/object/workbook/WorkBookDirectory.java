/*
 * Holds the workbook-level parts of an xlsx export (relationships, style sheet, shared string
 * table and workbook) and ties them together once the sheets are known. The constructor builds
 * each part, which also opens the shared string table's temp file. Callers then register sheets,
 * styles and strings through the getters. postSetting is called at the end, so that relationships
 * are added for every sheet and the shared strings are flushed and closed.
 */
package com.welnonor.clipreport.export.lib.officex.xlsx.object.workbook;

import com.welnonor.clipreport.export.lib.officex.common.object.relationshlip.Relationships;
import com.welnonor.clipreport.export.lib.officex.xlsx.object.workbook.sharedstring.SharedStringTable;
import com.welnonor.clipreport.export.lib.officex.xlsx.object.workbook.styles.StyleSheet;
import com.welnonor.clipreport.export.option.ExcelXOption;

public class WorkBookDirectory {

	/**
	 * Starts empty; postSetting adds the worksheet, styles and sharedStrings entries to it.
	 */
	private Relationships rels = new Relationships();
	private StyleSheet styles;
	private SharedStringTable sst;
	private WorkBook workbook;
	
	public WorkBookDirectory(String tempDirectoryPath, ExcelXOption option)
	{
		this.styles = new StyleSheet(option);
		this.sst = new SharedStringTable(tempDirectoryPath);
		this.workbook = new WorkBook();
	}
	public Relationships getRels() {
		return rels;
	}
	public StyleSheet getStyles() {
		return styles;
	}
	public WorkBook getWorkbook() {
		return workbook;
	}
	public SharedStringTable getSst() {
		return sst;
	}
	
	public void postSetting()
	{
		// Each sheet's relationship uses the sheet's own id as the key, and its target file name
		// uses the sheet number.
		for(Sheet sheet : workbook.getSheets())
		{
			rels.add(sheet.getId(),"http://schemas.openxmlformats.org/officeDocument/2006/relationships/worksheet", "worksheets/sheet" + sheet.getSheetId()+ ".xml");
		}
				
		// Styles and shared strings take the two ids after the sheet count. For example, 3 sheets
		// give rId4 for styles and rId5 for shared strings.
		int lastOfSheet = workbook.getSheets().count();
		int styleId = lastOfSheet + 1;
		rels.add("rId" + styleId,"http://schemas.openxmlformats.org/officeDocument/2006/relationships/styles", "styles.xml");
		int sstId = lastOfSheet + 2;
		rels.add("rId" + sstId,"http://schemas.openxmlformats.org/officeDocument/2006/relationships/sharedStrings", "sharedStrings.xml");
		// Runs last because it writes any strings still buffered and closes the temp file, so no
		// string should be registered after this.
		sst.postSetting();		
	}
	
	
}
