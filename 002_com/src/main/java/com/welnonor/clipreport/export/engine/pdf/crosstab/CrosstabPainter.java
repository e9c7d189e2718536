/*
 * Paints a crosstab onto the current PDF page: the header, row, column and summarized matrices in
 * that order, then the crosstab's outer border. Each matrix gets two passes over its grid. The
 * first fills the background or draws the image and then paints the text of every TableCell
 * control. The second draws that cell's six edge lines. All fills and lines go through the shared
 * ShapePainter, whose style is set just before each fill or line that uses it.
 */
package com.welnonor.clipreport.export.engine.pdf.crosstab;

import com.welnonor.clipreport.common.enums.LineStyle;
import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.control.DocumentControlBase;
import com.welnonor.clipreport.document.control.DocumentControlType;
import com.welnonor.clipreport.document.control.crosstab.DocumentCrosstab;
import com.welnonor.clipreport.document.control.crosstab.DocumentCrosstabCellNormal;
import com.welnonor.clipreport.document.control.crosstab.DocumentCrosstabMatrix;
import com.welnonor.clipreport.document.style.style.StyleLine;
import com.welnonor.clipreport.document.style.style.StyleShape;
import com.welnonor.clipreport.document.util.ImageData;
import com.welnonor.clipreport.export.engine.common.ExportChecker;
import com.welnonor.clipreport.export.engine.common.ImageMaker;
import com.welnonor.clipreport.export.engine.pdf.EngineForPDFIText;
import com.welnonor.clipreport.export.engine.pdf.ImagePainter;
import com.welnonor.clipreport.export.engine.pdf.ShapePainter;
import com.welnonor.clipreport.export.engine.pdf.text.TextPainter;

public class CrosstabPainter {
	private ShapePainter shapePainter;
	private ImagePainter imagePainter;
	private TextPainter textPainter;
	private EngineForPDFIText engine;

	public CrosstabPainter(ShapePainter shapePainter, ImagePainter imagePainter, TextPainter textPainter, EngineForPDFIText engine) {
		this.shapePainter = shapePainter;
		this.imagePainter = imagePainter;
		this.textPainter = textPainter;
		this.engine = engine;
	}

	/**
	 * The outer border is painted after all four matrices, so it lies over the edges of their
	 * cells.
	 */
	public void draw(DocumentCrosstab documentCrosstab) {
		drawCells(documentCrosstab.getMatrixHeader());
		drawCells(documentCrosstab.getMatrixRow());
		drawCells(documentCrosstab.getMatrixColumn());
		drawCells(documentCrosstab.getMatrixSummarized());
		drawOutterLine(documentCrosstab);
	}

	private void drawCells(DocumentCrosstabMatrix matrix) {
		// First pass: fill and text for every cell before any border is drawn, so a later cell's
		// fill cannot cover an edge already drawn for a neighbour in this matrix.
		for (int rowIndex = 0; rowIndex < matrix.getRowCount(); rowIndex++) {
			for (int colIndex = 0; colIndex < matrix.getColumnCount(); colIndex++) {
				DocumentControlBase controlBase = matrix.getCrosstabBaseCell(rowIndex, colIndex);
				// Empty slots are skipped, and only controls of type TableCell are painted; the
				// cast below relies on that type check.
				if (controlBase == null) {
					continue;
				}
				if (controlBase.getType() == DocumentControlType.TableCell) {
					DocumentCrosstabCellNormal cellNormal = (DocumentCrosstabCellNormal) controlBase;
					drawCellForBackground_Text(cellNormal);
				}
			}
		}

		// Second pass: edges for the same cells, drawn over all fills of this matrix.
		for (int rowIndex = 0; rowIndex < matrix.getRowCount(); rowIndex++) {
			for (int colIndex = 0; colIndex < matrix.getColumnCount(); colIndex++) {
				DocumentControlBase controlBase = matrix.getCrosstabBaseCell(rowIndex, colIndex);
				if (controlBase == null) {
					continue;
				}
				if (controlBase.getType() == DocumentControlType.TableCell) {
					DocumentCrosstabCellNormal cellNormal = (DocumentCrosstabCellNormal) controlBase;
					drawCellLine(cellNormal);
				}
			}
		}
	}

	/**
	 * ExportChecker decides, against the current page's image list, whether the cell has a usable
	 * image. Without one, the rect is filled with the cell's background style. With one, the
	 * stored image data is drawn when the import-original-image option is on; otherwise ImageMaker
	 * builds the picture and it is drawn with a null format. Text and web link come last, on top.
	 */
	private void drawCellForBackground_Text(DocumentCrosstabCellNormal cell) {
		Rect area = cell.getRectInPage();
		if (ExportChecker.validImage(cell, engine.getCurrentPage().getImageList()) == false) {
			shapePainter.setStyle(engine.getBackgroundStyle(cell.getBackgroundStyleKey()));
			shapePainter.fill(area, new StyleShape());
		} else {
			if (engine.getOption().isImportOriginImage()) {
				ImageData imageData = engine.getCurrentPage().getImageList().getImageData(cell.getImageInfo().getImageDataKey());
				imagePainter.drawImage(cell.getRectInPage(), imageData.getImage(), imageData.getFormatType());
			} else {
				imagePainter.drawImage(cell.getRectInPage(), ImageMaker.create(cell, engine.getStyleManager(), engine.getCurrentPage().getImageList()), null);
			}
		}
		textPainter.paint(area, cell.getDetailTextInfo(), cell.getWebLinkInfo());
	}

	/**
	 * Each of the six edges is looked up by its own style key.
	 */
	private void drawCellLine(DocumentCrosstabCellNormal cell) {
		Rect area = cell.getRectInPage();
		drawLeftLine(area, engine.getLineStyle(cell.getLeftLineStyleKey()));
		drawTopLine(area, engine.getLineStyle(cell.getTopLineStyleKey()));
		drawRightLine(area, engine.getLineStyle(cell.getRightLineStyleKey()));
		drawBottomLine(area, engine.getLineStyle(cell.getBottomLineStyleKey()));
		drawBDiagonalLine(area, engine.getLineStyle(cell.getBackDiagonalLineStyleKey()));
		drawFDiagonalLine(area, engine.getLineStyle(cell.getFrontDiagonalLineStyleKey()));
	}

	/**
	 * An edge whose style is None is skipped. Any other style, DoubleLine included, is drawn as
	 * one straight segment along the rect's edge, with no margins and no rounding.
	 */
	private void drawLeftLine(Rect area, StyleLine sl) {
		if (sl.getStyle() != LineStyle.None) {
			shapePainter.setStyle(sl);
			this.shapePainter.line(area.left, area.top, area.left, area.bottom);
		}
	}

	private void drawTopLine(Rect area, StyleLine sl) {
		if (sl.getStyle() != LineStyle.None) {
			shapePainter.setStyle(sl);
			this.shapePainter.line(area.left, area.top, area.right, area.top);
		}
	}

	private void drawRightLine(Rect area, StyleLine sl) {
		if (sl.getStyle() != LineStyle.None) {
			shapePainter.setStyle(sl);
			this.shapePainter.line(area.right, area.top, area.right, area.bottom);
		}
	}

	private void drawBottomLine(Rect area, StyleLine sl) {
		if (sl.getStyle() != LineStyle.None) {
			shapePainter.setStyle(sl);
			this.shapePainter.line(area.left, area.bottom, area.right, area.bottom);
		}
	}

	/**
	 * Back diagonal runs from left-top to right-bottom; the front diagonal below runs from
	 * right-top to left-bottom.
	 */
	private void drawBDiagonalLine(Rect area, StyleLine sl) {
		if (sl.getStyle() != LineStyle.None) {
			shapePainter.setStyle(sl);
			this.shapePainter.line(area.left, area.top, area.right, area.bottom);
		}
	}

	private void drawFDiagonalLine(Rect area, StyleLine sl) {
		if (sl.getStyle() != LineStyle.None) {
			shapePainter.setStyle(sl);
			this.shapePainter.line(area.right, area.top, area.left, area.bottom);
		}
	}

	/**
	 * The outer border has no None check here; outterLine receives the crosstab's whole rect on
	 * the page.
	 */
	private void drawOutterLine(DocumentCrosstab documentCrosstab) {
		shapePainter.setStyle(engine.getLineStyle(documentCrosstab.getOutterlineStyleKey()));
		shapePainter.outterLine(documentCrosstab.getRectInPage(), new StyleShape());
	}
}
