/*
 * Groups the parts of one workbook: its sheet list, relationships, style sheet and shared string
 * table, all created together, with shared strings buffered under the given temp directory.
 * Callers fill sheets, styles and strings through the getters, then call postSetting once to
 * register the relationships and finish the string file.
 */
package com.welnonor.clipreport.export.lib.officex.xlsx.object.workbook;

import com.welnonor.clipreport.export.lib.officex.common.object.relationshlip.Relationships;
import com.welnonor.clipreport.export.lib.officex.xlsx.object.workbook.sharedstring.SharedStringTable;
import com.welnonor.clipreport.export.lib.officex.xlsx.object.workbook.styles.StyleSheet;

public class WorkBookDirectory {

	private WorkBook workbook;
	private Relationships rels;
	private StyleSheet styles;
	private SharedStringTable sst;

	public WorkBookDirectory(String tempDirectoryPath) {
		this.rels = new Relationships();
		this.styles = new StyleSheet();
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

	/**
	 * Sheet relationships come first, then styles at count+1 and shared strings at count+2. With
	 * two sheets added as sheetId 1 and 2, they get rId1 and rId2, styles gets rId3 and
	 * sharedStrings gets rId4. Run this only after all sheets and strings are in, because it
	 * flushes the last strings and closes the temp file.
	 */
	public void postSetting() {
		for(Sheet s : workbook.getSheets()){
			// Each target path uses the sheet number, so sheetId 2 points to
			// worksheets/sheet2.xml.
			rels.add(s.getId(), "http://schemas.openxmlformats.org/officeDocument/2006/relationships/worksheet", "worksheets/sheet"+s.getSheetId()+".xml");
		}
		int styleId = workbook.getSheets().count() + 1;
		rels.add("rId"+styleId, "http://schemas.openxmlformats.org/officeDocument/2006/relationships/styles", "styles.xml");
		int sstId = workbook.getSheets().count() + 2;
		rels.add("rId"+sstId, "http://schemas.openxmlformats.org/officeDocument/2006/relationships/sharedStrings", "sharedStrings.xml");
		sst.postSetting();
	}

}
