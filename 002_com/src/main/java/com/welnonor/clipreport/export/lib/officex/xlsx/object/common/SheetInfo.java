package com.welnonor.clipreport.export.lib.officex.xlsx.object.common;

import com.welnonor.clipreport.export.lib.officex.common.object.mediafile.MediaFileList;
import com.welnonor.clipreport.export.lib.officex.common.writer.util.StringUtil;
import com.welnonor.clipreport.export.lib.officex.xlsx.object.drawing.WsDrRels;
import com.welnonor.clipreport.export.lib.officex.xlsx.object.drawing.anchor.TwoCellAnchor;
import com.welnonor.clipreport.export.lib.officex.xlsx.object.worksheet.Col;
import com.welnonor.clipreport.export.lib.officex.xlsx.object.worksheet.PageMargins;
import com.welnonor.clipreport.export.lib.officex.xlsx.object.worksheet.PageSetup;
import com.welnonor.clipreport.export.lib.officex.xlsx.object.worksheet.WorkSheetRels;
import com.welnonor.clipreport.export.lib.officex.xlsx.object.worksheet.sheetdata.Cell;
import com.welnonor.clipreport.export.lib.officex.xlsx.object.worksheet.sheetdata.Row;

public class SheetInfo {
	private int sheetId;
	private WorkSheetRels sheet_rels;
	private WsDrRels drawing_rels;
	private MediaFileList mediaFileList;

	/**
	 * The drawing relationship is created only when the drawing holds an anchor, so sheets without
	 * images get no drawing reference. The id returned by the relationship list is written into
	 * the sheet's drawing element so both sides match. The target path reuses the sheet id,
	 * matching the drawingN override in ExcelXFile.
	 */
	public void postSetting() {
		if (drawing_rels.valid()) {
			String id = sheet_rels
					.getRels()
					.add("http://schemas.openxmlformats.org/officeDocument/2006/relationships/drawing",
							"../drawings/drawing" + sheetId + ".xml");
			sheet_rels.getSheet().getDrawing().setId(id);
		}
		
		// Runs whether or not a drawing exists.
		sheet_rels.getSheet().getSheetData().closeTempfile();
	}

	public SheetInfo(int sheetId,MediaFileList mediaFileList,  String tempDirectoryPath) {
		this.sheetId = sheetId;
		sheet_rels = new WorkSheetRels(tempDirectoryPath);
		drawing_rels = new WsDrRels();
		this.mediaFileList = mediaFileList;
	}

	public WorkSheetRels getSheetRels() {
		return sheet_rels;
	}

	public WsDrRels getWsDrRels() {
		return drawing_rels;
	}

	public boolean hasDrawing() {
		return drawing_rels.valid();
	}

	public int getSheetId() {
		return sheetId;
	}

	public void setSheetId(int sheetId) {
		this.sheetId = sheetId;
	}

	public Cell getCell(int row, int column){
		return sheet_rels.getSheet().getSheetData().getCell(row, column);
	}
	
	
	public PageSetup getPageSetup(){
		return sheet_rels.getSheet().getPageSetup();	
	}
	
	public PageMargins getPageMargins(){
		return sheet_rels.getSheet().getPageMargins();	
	}
	
	
	
	/**
	 * Row index is zero-based, so row 0 is stored as row 1. The custom-height flag is set together
	 * with the height.
	 */
	public void setRowHeight(int row, double height){
		Row r = sheet_rels.getSheet().getSheetData().getRow(row + 1);
		r.setCustomHeight(true);
		r.setHt(height);
	}

	/**
	 * Column index is zero-based, so column 0 becomes Col 1.
	 */
	public void setColWidth(int col, double width){
		Col c = sheet_rels.getSheet().getCols().get(col + 1);
		c.setWidth(width);
		c.setCustomWidth(true);
	}
	
	
	
	/**
	 * The returned anchor still has both markers at cell zero; the caller must position it.
	 */
	public TwoCellAnchor addImageAnchor(byte[] imageBinary, String imageType) {
		String fileName = mediaFileList.addImageFile(imageBinary, imageType);
		String rid = drawing_rels.getRels().addRelForImage("../media/"
				+ fileName);

		return drawing_rels.getDrawing().addImage(rid);
	}
	
	/**
	 * Reuses a relationship id obtained from addImage, so the same stored image can be anchored
	 * again without another media entry.
	 */
	public TwoCellAnchor addImageAnchor(String rid){
		return drawing_rels.getDrawing().addImage(rid);
	}
	
	/**
	 * Only registers the image and returns its relationship id. hasDrawing stays false until an
	 * anchor is added, so this alone does not cause a drawing to be declared.
	 */
	public String addImage(byte[] imageBinary, String imageType){
		String fileName = mediaFileList.addImageFile(imageBinary, imageType);
		return drawing_rels.getRels().addRelForImage("../media/"+ fileName);
	} 
	

	
	
	/**
	 * Bounds are zero-based and each is shifted by one before the reference is built: left 0, top
	 * 0, right 2, bottom 1 becomes 1, 1, 3, 2. The link id comes from the sheet's own relationship
	 * list.
	 */
	public void addHyperlink(int left, int top, int right, int bottom, String url){
		String rid = sheet_rels.getRels().addRelForHyperlink(url);
		sheet_rels.getSheet().getHyperLinks().add(StringUtil.toRef(left+1, top+1, right+1, bottom+1), rid);
	}

	

	public void storeRowDataToTempfile(){
		sheet_rels.getSheet().getSheetData().storeToTempfile();
	}

	
	
	
	/**
	 * Uses the same one-based shift as addHyperlink.
	 */
	public void setCellMerge(int left, int top, int right, int bottom){
		sheet_rels.getSheet().getMergeCells().addRef(StringUtil.toRef(left+1, top+1, right+1, bottom+1));		
	}

	
	
	
	/**
	 * Each call appends a new sheet view rather than changing an existing one.
	 */
	public void setRightToLeft(){
		sheet_rels.getSheet().getSheetViews().addNew().setRightToLeft(true);
	}	
	
}
