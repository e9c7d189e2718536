/*
 * Builds the in-memory model of one xlsx package: content types, package-level relationships, the
 * workbook directory, per-sheet models and a media list that all sheets share, all rooted in one
 * temporary directory path. Callers add sheets with addSheet, which registers each name in the
 * workbook's sheet list and creates a matching SheetInfo under the same numeric id. They then fill
 * cells, images and links through that SheetInfo. postSetting must run once, after every sheet and
 * image is in place, because it derives content-type overrides from the final sheet list and then
 * lets the workbook and each sheet finish their own parts.
 */
package com.welnonor.clipreport.export.lib.officex.xlsx.object;

import com.welnonor.clipreport.export.lib.officex.common.object.contenttypes.ContentTypes;
import com.welnonor.clipreport.export.lib.officex.common.object.mediafile.MediaFileList;
import com.welnonor.clipreport.export.lib.officex.common.object.relationshlip.Relationships;
import com.welnonor.clipreport.export.lib.officex.xlsx.object.common.SheetInfo;
import com.welnonor.clipreport.export.lib.officex.xlsx.object.common.SheetInfoList;
import com.welnonor.clipreport.export.lib.officex.xlsx.object.workbook.WorkBookDirectory;

/**
 * xlsx 파일 개체 정보 
 *
 */
public class ExcelXFile {
	/**
	 * Next id that addSheet hands out, starting at 1. The same value names the sheet in the
	 * workbook, keys its SheetInfo and becomes the number in the sheetN.xml and drawingN.xml part
	 * names. Each call increments it, so ids are not reused within one file.
	 */
	private int sheetID = 1;

	private ContentTypes contentTypes;
	private Relationships rels;

	private WorkBookDirectory workbookDirectory;
	private SheetInfoList sheetInfoList;
	private MediaFileList mediaFileList;
	
	

	/**
	 * The media list is created before the sheet list because every SheetInfo receives it, so
	 * images from any sheet land in one shared media collection under the same temp path.
	 */
	public ExcelXFile(String tempDirectoryPath) {
		contentTypes = new ContentTypes();
		rels = new Relationships();
		workbookDirectory = new WorkBookDirectory(tempDirectoryPath);
		mediaFileList = new MediaFileList(tempDirectoryPath);
		sheetInfoList = new SheetInfoList(mediaFileList, tempDirectoryPath);
		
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
	 * The workbook entry and the SheetInfo get the same id before the counter advances: the first
	 * call uses id 1 and leaves sheetID at 2. The name is passed through without any duplicate
	 * check here.
	 */
	public SheetInfo addSheet(String name) {
		workbookDirectory.getWorkbook().getSheets().add(sheetID, name);
		SheetInfo si = sheetInfoList.addNew(sheetID);
		sheetID++;
		return si;		
	}
	
	
	
	
	/**
	 * Call only after all images are anchored, because setContentTypes decides per sheet whether
	 * to declare a drawing part from hasDrawing, which depends on the anchors already added.
	 */
	public void postSetting() {
		setContentTypes();
		setContentTypesRels();
		workbookDirectory.postSetting();
		sheetInfoList.postSetting();
	}

	
	
	/**
	 * Default entries map file extensions to MIME types, and override entries name single parts.
	 * Each sheet gets one worksheet override, and a drawing override is added only if that sheet
	 * has at least one anchor. For example, with two sheets and an image on the second, this
	 * yields /xl/worksheets/sheet1.xml, sheet2.xml and /xl/drawings/drawing2.xml. Styles and
	 * sharedStrings are always declared.
	 */
	private void setContentTypes(){
		contentTypes.addDefault("application/vnd.openxmlformats-package.relationships+xml", "rels");
		contentTypes.addDefault("application/xml", "xml");
		contentTypes.addDefault("image/png", "png");
		contentTypes.addDefault("image/jpg", "jpg");
		
		contentTypes.addOverride("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet.main+xml", "/xl/workbook.xml");
		
		for(SheetInfo si : sheetInfoList){
			contentTypes.addOverride("application/vnd.openxmlformats-officedocument.spreadsheetml.worksheet+xml", "/xl/worksheets/sheet" + si.getSheetId() + ".xml");
		}
		
		contentTypes.addOverride("application/vnd.openxmlformats-officedocument.spreadsheetml.styles+xml", "/xl/styles.xml");
		contentTypes.addOverride("application/vnd.openxmlformats-officedocument.spreadsheetml.sharedStrings+xml", "/xl/sharedStrings.xml");
		
		for(SheetInfo si : sheetInfoList){
			if(si.hasDrawing())
				contentTypes.addOverride("application/vnd.openxmlformats-officedocument.drawing+xml", "/xl/drawings/drawing" + si.getSheetId() + ".xml");
		}
		
		contentTypes.addOverride("application/vnd.openxmlformats-package.core-properties+xml", "/docProps/core.xml");
		contentTypes.addOverride("application/vnd.openxmlformats-officedocument.extended-properties+xml", "/docProps/app.xml");
	}
	
	/**
	 * Relationship ids here are fixed, with rId1 pointing at the workbook. These targets are
	 * relative to the package root with no leading slash, unlike the override part names above.
	 */
	private void setContentTypesRels(){
		rels.add("rId3", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/extended-properties", "docProps/app.xml");
		rels.add("rId2", "http://schemas.openxmlformats.org/package/2006/relationships/metadata/core-properties", "docProps/core.xml");
		rels.add("rId1", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/officeDocument", "xl/workbook.xml");
	}
}
