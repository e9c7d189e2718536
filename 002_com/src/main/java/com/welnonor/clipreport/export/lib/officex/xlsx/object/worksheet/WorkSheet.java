/*
 * Groups the parts of one worksheet and creates all of them in the constructor, so every getter
 * returns a ready object and never null. Only SheetData receives the temporary directory path. The
 * getters hand back the held instances, so callers edit the sheet through them.
 */
package com.welnonor.clipreport.export.lib.officex.xlsx.object.worksheet;

import com.welnonor.clipreport.export.lib.officex.xlsx.object.worksheet.sheetdata.SheetData;

public class WorkSheet {
	private Dimension dimension;
	private SheetViews sheetViews;
	private ColList cols;
	private SheetData sheetData;
	private MergeCells mergeCells;
	private Hyperlinks hyperlinks;
	private PageMargins pageMargins;
	private PageSetup pageSetup;
	private Drawing drawing;
	private boolean fitToPageWhenPrinting;
	
	public WorkSheet(String tempDirectoryPath){
		dimension = new Dimension();
		sheetViews = new SheetViews();
		cols = new ColList();
		sheetData = new SheetData(tempDirectoryPath);
		mergeCells = new MergeCells();
		hyperlinks = new Hyperlinks();
		pageMargins = new PageMargins();
		pageSetup = new PageSetup();
		drawing = new Drawing();
		// This flag is kept apart from PageSetup's fitToHeight and fitToWidth, and nothing here
		// links them.
		fitToPageWhenPrinting = false;
	}
	
	public void setFitToPageWhenPrinting(boolean fitToPageWhenPrinting){
		this.fitToPageWhenPrinting = fitToPageWhenPrinting;
	}
	
	public boolean isFitToPageWhenPrinting(){
		return fitToPageWhenPrinting;
	}
	
	public Dimension getDimension(){
		return dimension;
	}
	
	public SheetViews getSheetViews(){
		return sheetViews;
	}

	/**
	 * Calling getCols().get(index) adds a column entry if none exists for that index.
	 */
	public ColList getCols()
	{
		return cols;
	}
	
	public SheetData getSheetData(){
		return sheetData;
	}
	
	public MergeCells getMergeCells(){
		return mergeCells;
	}
	
	public Hyperlinks getHyperLinks(){
		return hyperlinks;
	}
	
	public PageMargins getPageMargins(){
		return pageMargins;
	}
	
	public PageSetup getPageSetup(){
		return pageSetup;
	}

	public Drawing getDrawing(){
		return drawing;
	}
}
