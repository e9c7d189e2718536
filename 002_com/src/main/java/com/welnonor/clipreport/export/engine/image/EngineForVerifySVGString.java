/*
 * An SVG export engine for labels and table cells flagged for a verification barcode. It draws
 * their background, back image and outline, or their cell background, but not their text. For each
 * one it instead appends a position record to a text string: page position shifted by the page
 * margins, original font size, size, and horizontal and vertical alignment values. startPage
 * caches the current page's margins, so records made while a page is exported use that page's
 * offsets. Unflagged labels go to the base engine, and getVerifyPosition returns everything
 * recorded so far.
 */
package com.welnonor.clipreport.export.engine.image;

import com.welnonor.clipreport.common.enums.HorizontalAlignmentMethod;
import com.welnonor.clipreport.common.enums.VerticalAlignmentMethod;
import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.control.DocumentLabel;
import com.welnonor.clipreport.document.control.table.DocumentTable;
import com.welnonor.clipreport.document.control.table.DocumentTableCellNormal;
import com.welnonor.clipreport.document.style.style.StylePage;
import com.welnonor.clipreport.document.style.style.StyleTextOption;
import com.welnonor.clipreport.export.engine.common.ExportChecker;

public class EngineForVerifySVGString extends EngineForSVGString {
	/**
	 * Collects records from every page in export order; startPage never clears it, so it grows for
	 * the life of the engine.
	 */
	private String verifyPosition = "";
	/**
	 * Left and top margins of the page being exported; both stay zero until the first startPage
	 * call.
	 */
	private int leftMargin = 0;
	private int topMargin = 0;

	public EngineForVerifySVGString() {
		super();
	}

	public EngineForVerifySVGString(int dpi) {
		super(dpi);
	}

	public String getVerifyPosition() {
		return verifyPosition;
	}

	@Override
	protected void startPage() {
		super.startPage();

		// Caching the margins here lets each record made while this page is exported be shifted by
		// this page's own margins.
		StylePage pageStyle = getPageStyle(getCurrentPage().getPageStyleKey());
		leftMargin = pageStyle.getLeftMargin();
		topMargin = pageStyle.getTopMargin();
	}

	@Override
	protected void exportLabel(DocumentLabel label) {
		if (label.isUseVerifyBarcode()) {
			// A flagged label with an empty rectangle is neither drawn nor recorded.
			if (!label.getRect().isEmpty()) {
				drawBackground(label.getRectInPage(), getBackgroundStyle(label.getBackgroundStyleKey()), getShapeStyle(label.getShapeStyleKey()));

				if (ExportChecker.validImage(label, getCurrentPage().getImageList()))
					drawBackImage(label.getRectInPage(), label.getImageInfo(), getCurrentPage());

				drawOutterline(label.getRectInPage(), getLineStyle(label.getOutterlineStyleKey()), getShapeStyle(label.getShapeStyleKey()));

				buildPageCount(label);

				StyleTextOption option = styleManager.forTextOption().getStyle(label.getTextInfo().getTextOptionStyleKey());

				HorizontalAlignmentMethod ha = option.getHorizontalAlignment();
				VerticalAlignmentMethod va = option.getVerticalAlignment();

				// Record field order is x, y, original font size, width, height, horizontal value,
				// vertical value; only x and y get the margins, e.g. left 10 with left margin 5
				// records 15.
				Rect verfifyPo = label.getRectInPage();

				// Entries are separated by "|", fields within an entry by "^"
				if (verifyPosition.length() > 0)
					verifyPosition += "|";
				verifyPosition += (verfifyPo.getLeft() + leftMargin);
				verifyPosition += "^";
				verifyPosition += (verfifyPo.getTop() + topMargin);
				verifyPosition += "^";
				verifyPosition += label.getTextInfo().getOriginalFontSize();
				verifyPosition += "^";
				verifyPosition += verfifyPo.getWidth();
				verifyPosition += "^";
				verifyPosition += verfifyPo.getHeight();
				verifyPosition += "^";
				verifyPosition += ha.getValue();
				verifyPosition += "^";
				verifyPosition += va.getValue();
			}
		} else {
			// Unflagged labels keep the base engine's full rendering, text included.
			super.exportLabel(label);
		}
	}

	@Override
	protected void drawCellsBackgroundText(DocumentTable table) {
		// Replaces the base table pass, visiting each cell in row-major order; null cells are
		// skipped.
		for (int row = 0; row < table.getRowCount(); row++) {
			for (int col = 0; col < table.getColumnCount(); col++) {
				DocumentTableCellNormal cell = table.getTableCellNormal(row, col);

				if (cell != null) {
					setCellPosition(row, col, cell);

					drawCellBackground(cell);

					if (ExportChecker.validImage(cell, getCurrentPage().getImageList()))
						drawBackImage(cell.getRectInPage(), cell.getImageInfo(), getCurrentPage());

					// Checkbox cells never add a record, even when flagged, because the verify
					// flag is tested only in the non-checkbox branch.
					if (cell.isCheckbox()) {
						shiftCheckboxPosition(cell);
						exportCheckbox(cell.getDocumentCheckbox());
					} else {
						buildPageCount(cell);
						// Flagged cells add a record in the same format as labels instead of
						// drawing their text.
						if (cell.isUseVerifyBarcode()) {
							StyleTextOption option = styleManager.forTextOption().getStyle(cell.getTextInfo().getTextOptionStyleKey());

							HorizontalAlignmentMethod ha = option.getHorizontalAlignment();
							VerticalAlignmentMethod va = option.getVerticalAlignment();

							Rect verfifyPo = cell.getRectInPage();

							if (verifyPosition.length() > 0)
								verifyPosition += "|";
							verifyPosition += (verfifyPo.getLeft() + leftMargin);
							verifyPosition += "^";
							verifyPosition += (verfifyPo.getTop() + topMargin);
							verifyPosition += "^";
							verifyPosition += cell.getTextInfo().getOriginalFontSize();
							verifyPosition += "^";
							verifyPosition += verfifyPo.getWidth();
							verifyPosition += "^";
							verifyPosition += verfifyPo.getHeight();
							verifyPosition += "^";
							verifyPosition += ha.getValue();
							verifyPosition += "^";
							verifyPosition += va.getValue();
						} else
							drawText(cell.getRectInPage(), cell.getDetailTextInfo());
					}

					// Runs for every non-null cell, checkbox or not.
					setWebLinkInfo(cell.getRectInPage(), cell.getWebLinkInfo());
				}
			}
		}
	}

}
