/*
 * Walks every row and column of a table and, for each cell that exists and whose image passes
 * ExportChecker.validImage against the drawing adder's page image list, emits a separate drawing
 * that carries the rendered cell image. The DrawingAdder is shared state: setInformation
 * overwrites all of its control, area, shape, line, background, text and image settings for the
 * current cell, and only then may add be called, so settings from one cell never leak into the
 * next. A cell with a link URL gets a linked drawing and the others get a plain one.
 */
package com.welnonor.clipreport.export.engine.wordx.adder.table;

import com.welnonor.clipreport.common.enums.ShapeType;
import com.welnonor.clipreport.common.util.Size;
import com.welnonor.clipreport.document.control.DocumentControlType;
import com.welnonor.clipreport.document.control.DocumentWebLinkInfo;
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
import com.welnonor.server.common.utils.NullChecker;

import java.awt.image.BufferedImage;

public class CellImageAdder {
	private DrawingAdder drawingAdder;
	private StyleManager styleManager;

	public CellImageAdder(DrawingAdder drawingAdder, StyleManager styleManager) {
		this.drawingAdder = drawingAdder;
		this.styleManager = styleManager;
	}

	public void add(DocumentTable table) {
		int rc = table.getRowCount();
		int cc = table.getColumnCount();

		DocumentTableCellNormal nc;
		for (int rIndex = 0; rIndex < rc; rIndex++) {
			for (int cIndex = 0; cIndex < cc; cIndex++) {
				nc = table.getTableCellNormal(rIndex, cIndex);
				// Positions with no normal cell are skipped, and so are cells whose image fails
				// the validity check below.
				if (nc == null)
					continue;

				if (ExportChecker.validImage(nc, drawingAdder.getPageImageList())) {
					setInformation(nc);

					DocumentWebLinkInfo webLinkInfo = nc.getWebLinkInfo();
					// When NullChecker reports no link URL, the drawing is added through the
					// overload without a hyperlink.
					if (NullChecker.isNull(webLinkInfo.getLinkUrl())) {
						drawingAdder.add();
					} else {
						drawingAdder.add(webLinkInfo.getLinkUrl());
					}
				}
			}
		}

	}

	private void setInformation(DocumentTableCellNormal cell) {
		drawingAdder.setControlType(DocumentControlType.Label);
		// The drawing is placed using the cell's page-relative rectangle, while getCellImage sizes
		// the bitmap from getRect, so position and pixel size come from two different rectangles.
		drawingAdder.setArea(cell.getRectInPage());
		// Line and background are cleared because the rendered bitmap already includes the cell
		// background, so drawing them again would paint over or frame the image.
		drawingAdder.setStyleShape(new StyleShape(ShapeType.Rectangle, 0));
		drawingAdder.setStyleLine(null);
		drawingAdder.setStyleBackground(null);
		drawingAdder.setHasText(false);
		drawingAdder.setRidForImageFromBufferedImage(getCellImage(cell));
	}

	private BufferedImage getCellImage(DocumentTableCellNormal cell) {
		StyleBackground sb = styleManager.forBackground().getStyle(cell.getBackgroundStyleKey());
		StyleBackgroundImage sbi = styleManager.forBackgroundImage().getStyle(cell.getImageInfo().getBackgroundImageStyleKey());

		ImageData id = drawingAdder.getPageImageList().getImageData(cell.getImageInfo().getImageDataKey());

		// The bitmap is exactly cell width by cell height and uses a default StyleShape; it
		// combines the background style, the background-image style and the image data found by
		// key in the page image list.
		return ImageMaker.createImage(new Size(cell.getRect().getWidth(), cell.getRect().getHeight()), new StyleShape(), sb, sbi, id);
	}
}
