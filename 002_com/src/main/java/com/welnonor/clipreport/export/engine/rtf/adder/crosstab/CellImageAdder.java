/*
 * Draws crosstab cell images into the RTF output by rasterizing each qualifying cell. Each picture
 * goes to an inner ImageAdder that shares this adder's tags buffer, style manager and z-order.
 * setPageImageList must be called before add, because both the validity check and the image data
 * lookup read that list.
 */
package com.welnonor.clipreport.export.engine.rtf.adder.crosstab;

import com.welnonor.clipreport.common.util.Size;
import com.welnonor.clipreport.document.DocumentPage;
import com.welnonor.clipreport.document.ImageList;
import com.welnonor.clipreport.document.control.crosstab.DocumentCrosstab;
import com.welnonor.clipreport.document.control.crosstab.DocumentCrosstabCellNormal;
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

public class CellImageAdder extends Adder{	
		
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
	 * Also forwards the page margins to the inner ImageAdder, so the pictures it places use the
	 * same page offset.
	 */
	@Override
	public void setPageLeftTopMargin(DocumentPage page){
		super.setPageLeftTopMargin(page);
		imageAdder.setPageLeftTopMargin(page);
	}
	
	/**
	 * Visits every grid position. It skips a position where getCrosstabCellNormal gives null, and
	 * a cell that ExportChecker.validImage rejects. CellPropertiesAdder uses the same test to
	 * decide which cells get a background fill.
	 */
	public void add(DocumentCrosstab crosstab){
		
		int rowCount = crosstab.getRowCount();
		int colCount = crosstab.getColCount();
		
		DocumentCrosstabCellNormal cell;		
		for(int row=0; row<rowCount; row++){
			for(int col=0; col<colCount; col++){
				cell = crosstab.getCrosstabCellNormal(row, col);
				if(cell != null){
					if(!ExportChecker.validImage(cell, pageImageList))
						continue;
					imageAdder.add(getCellImage(cell), cell.getRectInPage());
				}
			}
		}
	}
	
	/**
	 * Renders at the cell's own width and height with a default StyleShape, combining the
	 * background style, the background-image style and the page image data. The caller then places
	 * the result at the cell's rect within the page.
	 */
	private BufferedImage getCellImage(DocumentCrosstabCellNormal cell){		
		StyleBackground sb = styleManager.forBackground().getStyle(cell.getBackgroundStyleKey());
		StyleBackgroundImage sbi = styleManager.forBackgroundImage().getStyle(cell.getImageInfo().getBackgroundImageStyleKey());
		ImageData id = pageImageList.getImageData(cell.getImageInfo().getImageDataKey()); 			
		return ImageMaker.createImage(new Size(cell.getRect().getWidth(), cell.getRect().getHeight()), new StyleShape(), sb, sbi, id);
	}
}
