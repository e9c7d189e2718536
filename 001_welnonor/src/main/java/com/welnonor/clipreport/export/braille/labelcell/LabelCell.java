/*
 * Turns one text-bearing control into braille bytes: a position tag followed by the bytes of its
 * Text. The first two constructors tag free-standing labels and cells of non-braille tables with a
 * LabelHeader holding a rectangle. The third tags cells of braille tables and crosstabs with a
 * CellAttribute holding grid position, spans, slash and type.
 */
package com.welnonor.clipreport.export.braille.labelcell;

import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.control.BrailleTextControlIF;
import com.welnonor.clipreport.document.control.DocumentControl;
import com.welnonor.clipreport.document.control.DocumentControlBase;
import com.welnonor.clipreport.document.control.crosstab.DocumentCrosstabCellNormal;
import com.welnonor.clipreport.document.control.table.DocumentTable;
import com.welnonor.clipreport.document.control.table.DocumentTableCellNormal;
import com.welnonor.clipreport.export.braille.BrailleControlObject;
import com.welnonor.clipreport.export.braille.BrailleObject;
import com.welnonor.clipreport.export.braille.BrailleTag;
import com.welnonor.clipreport.export.braille.BrailleTagObject;
import com.welnonor.clipreport.export.braille.text.Text;

import java.io.ByteArrayOutputStream;

/**
 * 레이블 또는 셀 하나를 점자 데이터로 만드는 클래스
 */
public class LabelCell implements BrailleObject, BrailleControlObject {

	private Text text;
	private BrailleTagObject tag; // 태그

	public LabelCell(DocumentControl cell) throws Exception {
		// Other controls are rejected with a plain Exception rather than a ClipServerException, so
		// Page's IGNORE_DATA handling would not catch it; Page only passes BrailleTextControlIF
		// controls here.
		if (!(cell instanceof BrailleTextControlIF)) {
			throw new Exception();
		}

		text = new Text((BrailleTextControlIF) cell);
		tag = BrailleTag.LABEL_HEADER.getObject();

		Rect rect = cell.getRectInPage();
		((LabelHeader) tag).setPosition(rect.left, rect.top, rect.getWidth(), rect.getHeight());
	}

	public LabelCell(DocumentControlBase cell, DocumentTable table) throws Exception {
		text = new Text((BrailleTextControlIF) cell);
		tag = BrailleTag.LABEL_HEADER.getObject();
		// Width and height are right minus left and bottom minus top of the cell's rectangle, e.g.
		// left 10, right 60 gives width 50.
		Rect r = ((DocumentTableCellNormal) cell).getRect();
		((LabelHeader) tag).setPosition(r.left, r.top, r.right - r.left, r.bottom - r.top);
	}

	public LabelCell(DocumentControlBase cell, int x, int y) throws Exception {
		CellAttribute cellAttribute = (CellAttribute) BrailleTag.CELL_ATTRIBUTE.getObject();
		// x and y are grid indices, not page coordinates; Table passes the column index as x and
		// the row index as y.
		cellAttribute.setY(y);
		cellAttribute.setX(x);

		// For a cell of any other kind only x and y are set here.
		if (cell instanceof DocumentCrosstabCellNormal) {
			DocumentCrosstabCellNormal c = (DocumentCrosstabCellNormal) cell;
			cellAttribute.setRowspan(c.getRowSpan());
			cellAttribute.setColspan(c.getColSpan());
			cellAttribute.setHasSlash((c.getFrontDiagonalLineStyleKey() == 1));
			cellAttribute.setCellType(c.getBrailleControl().getBrailleType());
		} else if (cell instanceof DocumentTableCellNormal) {
			DocumentTableCellNormal c = (DocumentTableCellNormal) cell;
			cellAttribute.setRowspan(c.getRowSpan());
			cellAttribute.setColspan(c.getColSpan());
			cellAttribute.setHasSlash((c.getFrontDiagonalLineStyleKey() == 1));
			cellAttribute.setCellType(c.getBrailleControl().getBrailleType());
		}

		tag = cellAttribute;
		text = new Text((BrailleTextControlIF) cell);

	}

	@Override
	public byte[] buildBytes() throws Exception {

		ByteArrayOutputStream stream = new ByteArrayOutputStream();
		try {
			// Page-title and org-mission text is written without its position tag.
			if (!text.isPageTitle() && !text.isOrgMission())
				stream.write(tag.buildByteArray());

			stream.write(text.buildBytes());

			return stream.toByteArray();

		} finally {
			stream.close();
		}
	}
}
