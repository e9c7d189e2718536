/*
 * Produces SVG output for DRM viewing by overriding parts of the SVG string engine and marking the
 * engine as a viewer. Chart, barcode and voice-eye controls produce nothing. Label, table cell and
 * crosstab cell text is drawn through drawTextDRM on the shared painter. Backgrounds, outlines,
 * checkboxes and cell lines still use the inherited drawing helpers.
 */
package com.welnonor.clipreport.export.engine.image;

import com.welnonor.clipreport.common.enums.ShapeType;
import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.control.DocumentBarcode;
import com.welnonor.clipreport.document.control.DocumentControlBase;
import com.welnonor.clipreport.document.control.DocumentControlType;
import com.welnonor.clipreport.document.control.DocumentLabel;
import com.welnonor.clipreport.document.control.chart.DocumentChartControl;
import com.welnonor.clipreport.document.control.crosstab.DocumentCrosstabCellNormal;
import com.welnonor.clipreport.document.control.crosstab.DocumentCrosstabMatrix;
import com.welnonor.clipreport.document.control.expand.DocumentMarkAnyVoiceEye;
import com.welnonor.clipreport.document.control.expand.DocumentVoiceEye;
import com.welnonor.clipreport.document.control.table.DocumentTable;
import com.welnonor.clipreport.document.control.table.DocumentTableCellNormal;
import com.welnonor.clipreport.document.style.style.StyleShape;
import com.welnonor.clipreport.document.text.TextInfo;

public class EngineForDRMSVGString extends EngineForSVGString {
	public EngineForDRMSVGString(int dpi) {
		super(dpi);
		
		isViewer  =true;
	}
	
	// Charts, barcodes and voice-eye controls are not rendered in DRM output.
	@Override
	protected void exportChart(DocumentChartControl label) {
	}
	
	@Override
	protected void exportBarcode(DocumentBarcode label) {}
	
	@Override
	protected void exportVoiceEye(DocumentVoiceEye voiceEye) {}

	@Override
	protected void exportMarkAnyVoice(DocumentMarkAnyVoiceEye voiceEye) {}
	
	@Override
	protected void exportLabel(DocumentLabel label) {
		// Labels with an empty rectangle are skipped entirely. Otherwise the background, outline
		// and text are painted in that order, so the text lies on top.
		if (!label.getRect().isEmpty()) {
			drawBackground(label.getRectInPage(),
					getBackgroundStyle(label.getBackgroundStyleKey()),
					getShapeStyle(label.getShapeStyleKey()));
			drawOutterline(label.getRectInPage(),
					getLineStyle(label.getOutterlineStyleKey()),
					getShapeStyle(label.getShapeStyleKey()));
			
			TextInfo textInfo = label.getDetailTextInfo();
			ip.getPainter().getTextPainter2().drawTextDRM(textInfo, label.getRectInPage());
		}
	}
	
	@Override
	protected void drawCellsBackgroundText(DocumentTable table) {
		for (int i = 0; i < table.getRowCount(); i++) {
			for (int j = 0; j < table.getColumnCount(); j++) {
				DocumentTableCellNormal cell = table.getTableCellNormal(i, j);

				// Null entries are skipped, so grid positions that have no cell object draw
				// nothing.
				if (cell != null) {
					setCellPosition(i, j, cell);

					drawCellBackground(cell);
					
					// A checkbox cell is shifted and drawn as a checkbox instead of its text. The
					// background above is drawn in either case.
					if(cell.isCheckbox()){
						this.shiftCheckboxPosition(cell);
						this.exportCheckbox(cell.getDocumentCheckbox());
					}else {
						TextInfo textInfo = cell.getDetailTextInfo();
						ip.getPainter().getTextPainter2().drawTextDRM(textInfo,
								cell.getRectInPage());
					}
				}
			}
		}
	}

	
	@Override
	protected void drawMatrixCells(DocumentCrosstabMatrix matrix) {
		int rowCount = matrix.getRowCount();
		int colCount = matrix.getColumnCount();

		// One square-cornered rectangle shape is shared by every cell background, and no per-cell
		// shape style is looked up.
		StyleShape styleShape = new StyleShape();
		styleShape.setShapeType(ShapeType.Rectangle);
		styleShape.setRoundRate(0);

		for (int i = 0; i < rowCount; i++) {
			for (int j = 0; j < colCount; j++) {	
				DocumentControlBase cellBase = matrix.getCrosstabBaseCell(i,j);
				// Only cells of type TableCell are cast and drawn. Any other entries returned by
				// getCrosstabBaseCell are passed over in both passes.
				if (cellBase.getType() == DocumentControlType.TableCell) {
					
					DocumentCrosstabCellNormal cell = (DocumentCrosstabCellNormal) cellBase;
					Rect rect = cell.getRectInPage();

					drawBackground(rect, getBackgroundStyle(cell.getBackgroundStyleKey()), styleShape);

					TextInfo textInfo = cell.getDetailTextInfo();
					ip.getPainter().getTextPainter2().drawTextDRM(textInfo, rect);
				}
			}
		}	
		
		// Cell lines are drawn in a second pass so backgrounds do not cover them.
		for (int i = 0; i < rowCount; i++) {
			for (int j = 0; j < colCount; j++) {	
				DocumentControlBase cellBase = matrix.getCrosstabBaseCell(i,j);
				if (cellBase.getType() == DocumentControlType.TableCell) {
					
					DocumentCrosstabCellNormal cell = (DocumentCrosstabCellNormal) cellBase;
					drawCellLine(cell);
				}
			}
		}
	}
}
