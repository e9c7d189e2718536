/*
 * Turns table and crosstab cells that carry image info into image boxes. For both cell types the
 * cell's rectangle is moved to the origin. An image of that size is then drawn from a plain
 * rectangle shape, the cell's background and background-image styles, and the image data found in
 * imageList, and addImage writes it. imageList must be set before any of this runs.
 */
package com.welnonor.clipreport.export.engine.eform.epp.adder.image;

import com.welnonor.clipreport.common.enums.ShapeType;
import com.welnonor.clipreport.common.util.Size;
import com.welnonor.clipreport.document.control.crosstab.DocumentCrosstabCellNormal;
import com.welnonor.clipreport.document.control.table.DocumentTableCellNormal;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.document.style.style.StyleBackground;
import com.welnonor.clipreport.document.style.style.StyleBackgroundImage;
import com.welnonor.clipreport.document.style.style.StyleShape;
import com.welnonor.clipreport.document.util.ImageData;
import com.welnonor.clipreport.export.engine.common.ImageMaker;
import com.welnonor.clipreport.export.engine.eform.epp.adder.ControlID;

public class ImageAdderForCell extends ImageAdderCore {
	public ImageAdderForCell(ControlID controlID, StyleManager styleManager, StringBuffer sbForBody) {
		super(controlID, styleManager, sbForBody);	
	}
	
	
	public void add(DocumentTableCellNormal cell) {
		this.setInformation(cell);
		this.makeImage(cell);
		super.addImage();
	}

	/**
	 * For example, a cell rect at left 30, top 40, 100 wide and 20 high ends at left 0, top 0 and
	 * is still 100 by 20. makeImage reads only its width and height.
	 */
	private void setInformation(DocumentTableCellNormal cell) {
		this.area = cell.getRect();
		// move the cell area to the origin
		this.area.offset(-this.area.getLeft(), -this.area.getTop());
		
		this.styleShape = null;
		this.styleLine = null;
		this.styleBackground = null;
	}

	private void makeImage(DocumentTableCellNormal cell) {
		// Cells have no shape style of their own here, so a plain rectangle is built, whereas
		// labels look up their own shape style.
		StyleShape ss = new StyleShape(ShapeType.Rectangle, 0);
		StyleBackground sb = this.styleManager.forBackground().getStyle(cell.getBackgroundStyleKey());
		StyleBackgroundImage sbi = this.styleManager.forBackgroundImage().getStyle(cell.getImageInfo().getBackgroundImageStyleKey());
		ImageData id = this.imageList.getImageData(cell.getImageInfo().getImageDataKey());
		
		this.image = ImageMaker.createImage(new Size(this.area.getWidth(), this.area.getHeight()), ss, sb, sbi, id);
	}
	/**
	 * Follows the same steps as the table-cell overload, using the crosstab cell's getters.
	 */
	public void add(DocumentCrosstabCellNormal cell) {
		this.setInformation(cell);
		this.makeImage(cell);
		this.addImage();
	}
	
	private void setInformation(DocumentCrosstabCellNormal cell) {
		this.area = cell.getRect();
		// move the cell area to the origin
		this.area.offset(-this.area.getLeft(), -this.area.getTop());
		
		this.styleShape = null;
		this.styleLine = null;
		this.styleBackground = null;
	}

	private void makeImage(DocumentCrosstabCellNormal cell) {
		StyleShape ss = new StyleShape(ShapeType.Rectangle, 0);
		StyleBackground sb = this.styleManager.forBackground().getStyle(cell.getBackgroundStyleKey());
		StyleBackgroundImage sbi = this.styleManager.forBackgroundImage().getStyle(cell.getImageInfo().getBackgroundImageStyleKey());
		ImageData id = this.imageList.getImageData(cell.getImageInfo().getImageDataKey());
		
		this.image = ImageMaker.createImage(new Size(this.area.getWidth(), this.area.getHeight()), ss, sb, sbi, id);
	}
}
