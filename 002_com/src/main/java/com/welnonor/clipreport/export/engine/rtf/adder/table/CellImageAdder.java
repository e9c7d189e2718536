/*
 * Writes the background images of table cells as separate images placed over the cells' page
 * rectangles. For each grid cell that passes ExportChecker.validImage against the page image list,
 * it renders a bitmap from the cell's background and background-image styles and passes it to an
 * ImageAdder that shares the same buffer.
 */
package com.welnonor.clipreport.export.engine.rtf.adder.table;

import com.welnonor.clipreport.common.util.Size;
import com.welnonor.clipreport.document.DocumentPage;
import com.welnonor.clipreport.document.ImageList;
import com.welnonor.clipreport.document.control.table.DocumentTable;
import com.welnonor.clipreport.document.control.table.DocumentTableCellNormal;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.document.style.style.StyleBackground;
import com.welnonor.clipreport.document.style.style.StyleBackgroundImage;
import com.welnonor.clipreport.document.style.style.StyleShape;
import com.welnonor.clipreport.document.util.ImageData;
import com.welnonor.clipreport.export.engine.common.ExportChecker;
import com.welnonor.clipreport.export.engine.common.ImageMaker;
import com.welnonor.clipreport.export.engine.rtf.adder.Adder;
import com.welnonor.clipreport.export.engine.rtf.adder.ImageAdder;
import com.welnonor.clipreport.export.engine.rtf.util.ObjectZOrder;

import java.awt.image.BufferedImage;

public class CellImageAdder extends Adder {
	/**
	 * This must be set before add, because both the validity check and the image data lookup read
	 * it.
	 */
	private ImageList pageImageList;
	
	private ImageAdder imageAdder;
	
	public CellImageAdder(StringBuffer tags, StyleManager styleManager, ObjectZOrder zorder) {
		super(tags, styleManager, zorder);
		imageAdder = new ImageAdder(tags, styleManager, zorder);
	}
	
	public void setPageImageList(ImageList pageImageList){
    	this.pageImageList = pageImageList;
    }
	
	/**
	 * The inner ImageAdder places the pictures, so it needs the same page margins as this adder.
	 */
	@Override
	public void setPageLeftTopMargin(DocumentPage page){	
    	super.setPageLeftTopMargin(page);
    	imageAdder.setPageLeftTopMargin(page);
    }
	
	public void add(DocumentTable table){
		int rowCount = table.getRowCount();
        int colCount = table.getColumnCount();
        
        // Every row and column position is visited, and positions for which getTableCellNormal
        // returns null are skipped.
        for(int rowIndex = 0 ; rowIndex < rowCount ; rowIndex++){
        	for(int colIndex = 0 ; colIndex < colCount ; colIndex++){
        		DocumentTableCellNormal cell = table.getTableCellNormal(rowIndex, colIndex);
        		if(cell != null){
        			if(ExportChecker.validImage(cell, pageImageList)){
        				imageAdder.add(getCellImage(cell), cell.getRectInPage());
        			}
        		}
        	}
        }
		
	}
	
	/**
	 * The bitmap size comes from the cell's own width and height in getRect, while placement uses
	 * getRectInPage. A fresh default StyleShape is passed in place of a cell shape style.
	 */
	private BufferedImage getCellImage(DocumentTableCellNormal cell){
		StyleBackground sb = styleManager.forBackground().getStyle(cell.getBackgroundStyleKey());
		StyleBackgroundImage sbi = styleManager.forBackgroundImage().getStyle(cell.getImageInfo().getBackgroundImageStyleKey());
		ImageData id = pageImageList.getImageData(cell.getImageInfo().getImageDataKey());
		
		return ImageMaker.createImage(new Size(cell.getRect().getWidth(), cell.getRect().getHeight()), new StyleShape(), sb, sbi, id);
	}
}
