/*
 * Draws each checkbox found in a table's cells as a separate picture on top of the table. add
 * scans every row and column position and picks the normal cells marked as checkboxes. For each
 * one, setInformation loads the shared DrawingAdder with a text-less label placed at the cell's
 * checkbox area. The label uses the checkbox's shape and outline styles and an image made from the
 * checkbox. add() then emits it, so each configure-then-add pair must stay in that order.
 */
package com.welnonor.clipreport.export.engine.wordx.adder.table;

import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.control.DocumentCheckbox;
import com.welnonor.clipreport.document.control.DocumentControlType;
import com.welnonor.clipreport.document.control.table.DocumentTable;
import com.welnonor.clipreport.document.control.table.DocumentTableCellNormal;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.export.engine.common.CheckboxImageMaker;
import com.welnonor.clipreport.export.engine.wordx.adder.DrawingAdder;

/**
 * 표 셀안에 있는 체크박스 drawing 추가<br/>
 * <br/>
 * 체크박스를 그래픽 이미지로 만들어 표셀안에 add시키기 위한 객체
 *
 */
public class CellCheckBoxAdder
{
	/**
	 * Stateful drawing builder: every setter call below overwrites what the next add() emits, so
	 * nothing from an earlier cell may be relied on.
	 */
	private DrawingAdder drawingAdder;
	private StyleManager styleManager;

	public CellCheckBoxAdder(DrawingAdder drawingAdder, StyleManager styleManager)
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
				// Positions that yield no normal cell are skipped, so a table with no checkbox
				// cells adds nothing.
				if (normalCell != null && normalCell.isCheckbox())
				{
					setInformation(normalCell);
					drawingAdder.add();
				}
			}
		}
	}

	private void setInformation(DocumentTableCellNormal normalCell)
	{
		drawingAdder.setControlType(DocumentControlType.Label);

		Rect area = new Rect(normalCell.getCheckboxArea());

		drawingAdder.setArea(area);

		DocumentCheckbox checkbox = normalCell.getDocumentCheckbox();

		// Shape and outline styles come from the checkbox's own style keys, not from the cell's
		// styles.
		drawingAdder.setStyleShape(styleManager.forShape().getStyle(checkbox.getShapeStyleKey()));
		drawingAdder.setStyleLine(styleManager.forLine().getStyle(checkbox.getOutterlineStyleKey()));
		// No background and no text, so the rendered checkbox image set next is the only visible
		// content.
		drawingAdder.setStyleBackground(null);
		drawingAdder.setHasText(false);

		drawingAdder.setRidForImageFromBufferedImage(CheckboxImageMaker.createCheckboxImageWithControlArea(checkbox));
	}
}
