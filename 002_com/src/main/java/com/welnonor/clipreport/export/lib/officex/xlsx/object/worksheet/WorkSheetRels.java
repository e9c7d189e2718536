/*
 * Pairs a Relationships object with a new WorkSheet; the directory path goes unchanged to the
 * WorkSheet constructor, which passes it to SheetData.
 */
package com.welnonor.clipreport.export.lib.officex.xlsx.object.worksheet;

import com.welnonor.clipreport.export.lib.officex.common.object.relationshlip.Relationships;

public class WorkSheetRels {
	private Relationships rels;
	private WorkSheet sheet;
	
	public WorkSheetRels(String tempDirectoryPath){
		rels = new Relationships();
		sheet = new WorkSheet(tempDirectoryPath);
	}
	
	public Relationships getRels(){
		return rels;
	}
	
	public WorkSheet getSheet(){
		return sheet;
	}
}
