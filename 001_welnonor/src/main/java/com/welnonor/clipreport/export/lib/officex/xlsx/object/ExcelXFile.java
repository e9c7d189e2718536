/*
 * Holds the parts of an xlsx package being built in a temporary directory: content types, package
 * relationships, the workbook directory, per-sheet info and media files. addSheet registers each
 * sheet both in the workbook's sheet list and in SheetInfoList under the same increasing id,
 * starting at 1. postSetting builds content-type overrides from the sheet list as it stands at
 * that moment, then finalizes the workbook and sheets. Sheets added after postSetting get no
 * worksheet or drawing override.
 */
package com.welnonor.clipreport.export.lib.officex.xlsx.object;

import com.welnonor.clipreport.export.lib.officex.common.object.contenttypes.ContentTypes;
import com.welnonor.clipreport.export.lib.officex.common.object.mediafile.MediaFileList;
import com.welnonor.clipreport.export.lib.officex.common.object.relationshlip.Relationships;
import com.welnonor.clipreport.export.lib.officex.xlsx.object.common.SheetInfo;
import com.welnonor.clipreport.export.lib.officex.xlsx.object.common.SheetInfoList;
import com.welnonor.clipreport.export.lib.officex.xlsx.object.workbook.WorkBookDirectory;
import com.welnonor.clipreport.export.option.ExcelXOption;

public class ExcelXFile {
 	private ContentTypes 	contentTypes 	= new ContentTypes();
	private Relationships 	rels 			= new Relationships();
	private WorkBookDirectory workbookDirectory;
	private SheetInfoList sheetInfoList;
	/**
	 * Next sheet id; starts at 1 and grows by one per addSheet, so ids are never reused within one
	 * file.
	 */
	private int sheetID = 1;
	
	private MediaFileList mediaFileList;
	
	public ExcelXFile(String tempDirectory,ExcelXOption option)
	{
		// The media list is created before the sheet list because SheetInfoList takes it as a
		// constructor argument.
		workbookDirectory = new WorkBookDirectory(tempDirectory,option);
		mediaFileList = new MediaFileList(tempDirectory);
		sheetInfoList = new SheetInfoList(mediaFileList,tempDirectory);
	}
	public ContentTypes getContentTypes() {
		return contentTypes;
	}
	
	public Relationships getRels() {
		return rels;
	}
	
	public WorkBookDirectory getWorkBookDirectory() {
		return workbookDirectory;
	}
	
	public SheetInfoList getSheetInfoList() {
		return sheetInfoList;
	}
	
	public MediaFileList getMediaFileList() {
		return mediaFileList;
	}
	
	/**
	 * The same id goes to the workbook entry and the SheetInfo, so the first call yields id 1 and
	 * the second id 2. The name is not checked for duplicates here.
	 */
	public SheetInfo addSheet(String sheetName){
		workbookDirectory.getWorkbook().getSheets().add(sheetID, sheetName);
		SheetInfo si = sheetInfoList.addNew(sheetID);
		sheetID++;
		return si;
	}
	
	
	public void postSetting() {
		setContentTypes();
		setContentTypesRels();
		workbookDirectory.postSetting();
		sheetInfoList.postSetting();
	}
 
	private void setContentTypes() {
		
		contentTypes.addDefault("application/vnd.openxmlformats-package.relationships+xml", "rels");
		contentTypes.addDefault("application/xml", "xml");
		contentTypes.addDefault("image/png", "png");
		contentTypes.addDefault("image/jpg", "jpg");
		
		contentTypes.addOverride("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet.main+xml","/xl/workbook.xml");
		
		// One worksheet override per sheet, named by its id, so sheet id 2 maps to
		// /xl/worksheets/sheet2.xml.
		for(SheetInfo si : sheetInfoList)
			contentTypes.addOverride("application/vnd.openxmlformats-officedocument.spreadsheetml.worksheet+xml","/xl/worksheets/sheet" + si.getSheetId() + ".xml");

		contentTypes.addOverride("application/vnd.openxmlformats-officedocument.spreadsheetml.styles+xml","/xl/styles.xml");
		contentTypes.addOverride("application/vnd.openxmlformats-officedocument.spreadsheetml.sharedStrings+xml","/xl/sharedStrings.xml");
		

		for(SheetInfo si : sheetInfoList)
		{
			// Drawing parts are registered only for sheets that report a drawing, and the file
			// name reuses the sheet id.
			if(si.hasDrawing())
				contentTypes.addOverride("application/vnd.openxmlformats-officedocument.drawing+xml","/xl/drawings/drawing" + si.getSheetId() + ".xml");
		}
		
		contentTypes.addOverride("application/vnd.openxmlformats-package.core-properties+xml","/docProps/core.xml");
		contentTypes.addOverride("application/vnd.openxmlformats-officedocument.extended-properties+xml", "/docProps/app.xml");
	}
	
	private void setContentTypesRels() {

		// Package-level relationships use the fixed ids rId1 to rId3 for the workbook, core
		// properties and app properties parts.
		rels.add("rId3","http://schemas.openxmlformats.org/officeDocument/2006/relationships/extended-properties","docProps/app.xml");
		rels.add("rId2","http://schemas.openxmlformats.org/package/2006/relationships/metadata/core-properties","docProps/core.xml");
		rels.add("rId1","http://schemas.openxmlformats.org/officeDocument/2006/relationships/officeDocument","xl/workbook.xml");
	}



	
	
}
