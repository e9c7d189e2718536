/*
 * Draws the picture held by a table cell as a separate image laid over the table. add scans every
 * row and column position and keeps the normal cells that ExportChecker.validImage accepts against
 * the drawing adder's page image list. For each kept cell, setInformation configures the shared
 * DrawingAdder as a borderless, text-less label covering the cell's page rectangle. It then calls
 * add(). The picture is rendered by ImageMaker from the cell's background style, its
 * background-image style and the image data looked up from the same page image list.
 */
package com.welnonor.clipreport.export.engine.wordx.adder.table;

import com.welnonor.clipreport.common.enums.ShapeType;
import com.welnonor.clipreport.common.util.Size;
import com.welnonor.clipreport.document.control.DocumentControlType;
import com.welnonor.clipreport.document.control.table.DocumentTable;
import com.welnonor.clipreport.document.control.table.DocumentTableCellNormal;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.document.style.style.StyleBackground;
import com.welnonor.clipreport.document.style.style.StyleBackgroundImage;
import com.welnonor.clipreport.document.style.style.StyleShape;
import com.welnonor.clipreport.document.util.ImageData;
import com.welnonor.clipreport.export.engine.common.ExportChecker;
import com.welnonor.clipreport.export.engine.common.ImageMaker;
import com.welnonor.clipreport.export.engine.wordx.adder.DrawingAdder;

import java.awt.image.BufferedImage;

/**
 * 표셀안의 이미지를 D.O.M. 추가<br/>
 * <br/>
 * 셀에 이미지가 있을 경우 이미지 사진을 그래픽 이미지로 만들어 표셀안에 add시키기 위한 객체
 *
 */
public class CellImageAdder
{
	private DrawingAdder drawingAdder;
	private StyleManager styleManager;

	public CellImageAdder(DrawingAdder drawingAdder, StyleManager styleManager)
	{
		this.drawingAdder = drawingAdder;
		this.styleManager = styleManager;
	}

	public void add(DocumentTable table)
	{
		int rc = table.getRowCount();
		int cc = table.getColumnCount();
		for (int rIndex = 0; rIndex < rc; rIndex++)
		{
			for (int cIndex = 0; cIndex < cc; cIndex++)
			{
				DocumentTableCellNormal normalCell = table.getTableCellNormal(rIndex, cIndex);
				// The image check uses the drawing adder's page image list, so that list must
				// already be set for the current page before add is called.
				if (normalCell != null && ExportChecker.validImage(normalCell, drawingAdder.getPageImageList()))
				{
					setInformation(normalCell);
					drawingAdder.add();
				}
			}
		}
	}

	private void setInformation(DocumentTableCellNormal cell)
	{
		drawingAdder.setControlType(DocumentControlType.Label);
		// The drawing is placed by the cell's rectangle in page coordinates, while the image
		// itself is sized from getRect in getCellImage.
		drawingAdder.setArea(cell.getRectInPage());
		drawingAdder.setStyleShape(new StyleShape(ShapeType.Rectangle, 0));
		// Line, background and text are all cleared so that only the rendered image shows; any
		// cell border is drawn separately as table cell borders.
		drawingAdder.setStyleLine(null);
		drawingAdder.setStyleBackground(null);
		drawingAdder.setHasText(false);
		drawingAdder.setRidForImageFromBufferedImage(getCellImage(cell));
	}


	/**
	 * Builds the image from three lookups: the background style by the cell's key, the
	 * background-image style by the image info's key, and the image data from the page image list
	 * by the image data key.
	 */
	private BufferedImage getCellImage(DocumentTableCellNormal cell)
	{
		StyleBackground sb = styleManager.forBackground().getStyle(cell.getBackgroundStyleKey());
		StyleBackgroundImage sbi = styleManager.forBackgroundImage().getStyle(cell.getImageInfo().getBackgroundImageStyleKey());
		ImageData id = drawingAdder.getPageImageList().getImageData(cell.getImageInfo().getImageDataKey());

		// Only the width and height of getRect are used, so the image matches the cell size
		// whatever the cell's position.
		return ImageMaker.createImage(new Size(cell.getRect().getWidth(), cell.getRect().getHeight()), new StyleShape(), sb, sbi, id);
	}
}
