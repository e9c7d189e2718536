/*
 * Static helpers that fill crosstab document cells from their form cells and reshape the document
 * matrix. Label text comes from one of three sources: a literal, a field of the group's first row,
 * or a summary over the group's rows (or over all rows for the last cell). Style keys are resolved
 * attribute by attribute through the form cell's conditional style list and stored on the document
 * cell. Row and column removal shrink the spans of any merged cell that crosses the removed line,
 * so the matrix stays consistent. getGroupNodeList hands the grouping work to ControlGroupBuilder,
 * and mergeCell decides whether two neighbouring texts are merged.
 */
package com.welnonor.clipreport.engine.builder.crosstab;

import com.welnonor.clipreport.base.enums.SummaryFunctionType;
import com.welnonor.clipreport.common.util.StringLib;
import com.welnonor.clipreport.document.control.DocumentControlBase;
import com.welnonor.clipreport.document.control.DocumentControlType;
import com.welnonor.clipreport.document.control.crosstab.DocumentCrosstabCellDumy;
import com.welnonor.clipreport.document.control.crosstab.DocumentCrosstabCellNormal;
import com.welnonor.clipreport.document.control.crosstab.DocumentCrosstabMatrix;
import com.welnonor.clipreport.document.control.crosstab.DocumentCrosstabRow;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.document.text.OriginalTextInfo;
import com.welnonor.clipreport.engine.builder.manager.SubSectionKeepBuffer;
import com.welnonor.clipreport.engine.builder.setter.SuppressReplaceTextInfoSetter;
import com.welnonor.clipreport.engine.builder.style.ConditionStyleRun;
import com.welnonor.clipreport.engine.builder.style.StyleKeySetter;
import com.welnonor.clipreport.engine.context.Context;
import com.welnonor.clipreport.engine.context.recordsetview.RecordSetViewManager;
import com.welnonor.clipreport.engine.context.recordsetview.node.RecordNode;
import com.welnonor.clipreport.engine.context.recordsetview.node.RecordNodeList;
import com.welnonor.clipreport.engine.context.recordsetview.node.RecordNodeRow;
import com.welnonor.clipreport.engine.context.recordsetview.node.group.RecordNodeGroup;
import com.welnonor.clipreport.engine.data.ConditionCheckData;
import com.welnonor.clipreport.engine.data.summary.SummaryField;
import com.welnonor.clipreport.engine.data.summary.SummaryFunctionZeroBase;
import com.welnonor.clipreport.engine.form.control.crosstab.FormCrosstabCellNormal;
import com.welnonor.clipreport.engine.form.control.text.FormText;
import com.welnonor.clipreport.engine.form.control.text.FormTextField;
import com.welnonor.clipreport.engine.form.control.text.FormTextSummary;
import com.welnonor.clipreport.engine.form.control.text.FormTextType;
import com.welnonor.clipreport.engine.form.functions.condtionalstyle.FormConditionalStyle;
import com.welnonor.clipreport.engine.form.functions.condtionalstyle.FormConditionalStyleList;
import com.welnonor.clipreport.engine.form.group.FormGroup;

import java.math.BigDecimal;
import java.util.ArrayList;

public class ControlCrosstabUtil {

	/**
	 * Returns a new node list grouped by groupList; index -1 groups every row of the current view,
	 * any other index groups the rows of the current group at that level (see
	 * ControlGroupBuilder.build).
	 */
	public static RecordNodeList getGroupNodeList(RecordSetViewManager recordSetViewManager, ArrayList<FormGroup> groupList, int index) {
		RecordNodeList nodeList = new RecordNodeList();
		ControlGroupBuilder.build(nodeList, groupList, recordSetViewManager, index);
		return nodeList;
	}

	/**
	 * The result depends on the form text type; any type other than Text, Field or Summary leaves
	 * the text empty, and the document cell text is still overwritten.
	 */
	public static void setLabelText(RecordSetViewManager recordSetViewManager, RecordNodeGroup nodeGroup, FormCrosstabCellNormal formCell, DocumentCrosstabCellNormal documentCell, boolean lastCell) {
		String text = "";
		if (formCell.getTextInfo().getFormTextType() == FormTextType.Text) {
			FormText formText = (FormText) formCell.getTextInfo();
			text = formText.getText();
		} else if (formCell.getTextInfo().getFormTextType() == FormTextType.Field) {
			// A field label shows the value from the group's first row only, so rows further down
			// the group never affect it.
			RecordNodeRow recordNodeRow = nodeGroup.getNodeList().getRow(nodeGroup.getFirstRowIndex());
			FormTextField formText = (FormTextField) formCell.getTextInfo();
			text = SummaryField.string(recordNodeRow, formText.getField(), recordSetViewManager, false);

		} else if (formCell.getTextInfo().getFormTextType() == FormTextType.Summary) {
			FormTextSummary formSummary = (FormTextSummary) formCell.getTextInfo();
			RecordNodeList recordNodeList = nodeGroup.getNodeList();
			// For the last cell the summary covers the whole current record set view instead of
			// this group, which gives a grand-total value.
			if (lastCell)
				recordNodeList = recordSetViewManager.getCurrentRecordSetView().getTotalNodeList();

			if (formSummary.getSummary().getFunction() == SummaryFunctionType.Text) {
				// take the first non-empty text value
				for (RecordNode rowNode : recordNodeList) {
					// Every node in the list must be a row node, otherwise this cast throws
					// ClassCastException.
					RecordNodeRow node = (RecordNodeRow) rowNode;
					// The check runs before appending, so the loop stops right after the first
					// non-empty value; if every value is empty the text stays "".
					if (StringLib.isEmpty(text) == false) {
						break;
					}
					text += SummaryField.string(node, formSummary.getSummary().getSummaryField(), recordSetViewManager, false);
				}
			} else {
				// The result is rendered with BigDecimal.toString, so no number formatting is
				// applied here.
				BigDecimal summary = SummaryFunctionZeroBase.call(recordNodeList, formSummary.getSummary(), recordSetViewManager, false);
				text = summary.toString();
			}
		}
		documentCell.getTextInfo().setText(text);
	}

	public static void setTextInfo(Context context, StyleManager styleManager, SubSectionKeepBuffer subSectionBuffer, DocumentCrosstabCellNormal documentCrosstabCell, FormCrosstabCellNormal formCrosstabCellNormal, int pageIndex) {
		
		// Copies the form's replacement text to the cell, then registers suppress text in the
		// subsection buffer against the current row of the current record set view.
		SuppressReplaceTextInfoSetter.setDataReplaceText(formCrosstabCellNormal.getTextInfo(), documentCrosstabCell.getTextInfo());
		SuppressReplaceTextInfoSetter.addDataSuppressText(subSectionBuffer, formCrosstabCellNormal.getTextInfo(), documentCrosstabCell.getDetailTextInfo(),  context.getCurrentRecordSetView().getCurrentRow());
	}

	/**
	 * Removes row index while keeping merged cells intact. A cell anchored in this row with
	 * rowSpan above 1 loses one row of span and moves down into the next row at the same column. A
	 * placeholder whose base cell starts higher up shrinks that base cell's span once. Example: an
	 * anchor at column 0 with rowSpan 3 and colSpan 2 becomes rowSpan 2 in the next row, and the
	 * placeholder at column 1 skips it because it is already in adjustedCells.
	 */
	public static void removeRow(DocumentCrosstabMatrix documentCrosstabMatrix, int index) {
		DocumentCrosstabRow crosstabRow = documentCrosstabMatrix.getCrosstabRow(index);
		int colCount = crosstabRow.getColumnCount();
		// Records the cells already shrunk, so a base cell reached through several placeholders in
		// this row is decremented only once.
		ArrayList<DocumentCrosstabCellNormal> adjustedCells = new ArrayList<DocumentCrosstabCellNormal>();
		for (int colIndex = 0; colIndex < colCount; colIndex++) {
			DocumentControlBase cell = crosstabRow.getCrosstabCell(colIndex);
			if (cell.getType() == DocumentControlType.TableCell) {
				DocumentCrosstabCellNormal normalCell = (DocumentCrosstabCellNormal) cell;
				int rowSpan = normalCell.getRowSpan();
				if (rowSpan > 1) {
					normalCell.setRowSpan(normalCell.getRowSpan() - 1);
					adjustedCells.add(normalCell);
					// A row span above 1 means the next row exists and its slot at this column
					// holds this cell's placeholder, which the anchor replaces.
					DocumentCrosstabRow nextCrosstabRow = documentCrosstabMatrix.getCrosstabRow(index + 1);
					nextCrosstabRow.changeCrosstabCell(colIndex, normalCell);
				}

			} else {
				DocumentCrosstabCellDumy dumyCell = (DocumentCrosstabCellDumy) cell;
				DocumentCrosstabCellNormal normalCell = dumyCell.getBaseCell();
				int rowSpan = normalCell.getRowSpan();
				if (rowSpan > 1 && !adjustedCells.contains(normalCell)) {
					normalCell.setRowSpan(rowSpan - 1);
					adjustedCells.add(normalCell);
				}
			}
		}
		// The row is removed only after every span crossing it has been adjusted.
		documentCrosstabMatrix.removeTableRow(index);
	}

	/**
	 * Removes column index from each row. An anchor with colSpan above 1 shrinks by one and is
	 * moved into the next column so the merge survives. A placeholder shrinks its base cell's
	 * column span.
	 */
	public static void removeColumn(DocumentCrosstabMatrix documentCrosstabMatrix, int index) {
		int rowCount = documentCrosstabMatrix.getRowCount();
		for (int rowIndex = 0; rowIndex < rowCount; rowIndex++) {
			DocumentCrosstabRow crosstabRow = documentCrosstabMatrix.getCrosstabRow(rowIndex);
			DocumentControlBase cell = crosstabRow.getCrosstabCell(index);
			if (cell.getType() == DocumentControlType.TableCell) {
				DocumentCrosstabCellNormal normalCell = (DocumentCrosstabCellNormal) cell;
				int colSpan = normalCell.getColSpan();
				if (colSpan > 1) {
					normalCell.setColSpan(normalCell.getColSpan() - 1);
					// The anchor overwrites its own placeholder at index + 1 before the cell at
					// index is removed below.
					crosstabRow.setCrosstabCell(index + 1, normalCell);
				}
			} else {
				DocumentCrosstabCellDumy dumyCell = (DocumentCrosstabCellDumy) cell;
				DocumentCrosstabCellNormal normalCell = dumyCell.getBaseCell();
				int colSpan = normalCell.getColSpan();
				if (colSpan > 1) {
					normalCell.setColSpan(colSpan - 1);
				}
			}
			// Each row loses exactly one cell, after its span adjustment.
			crosstabRow.removeCrosstabCell(index);
		}
	}

	/**
	 * Both passes are evaluated against the same checkData, so text and cell styles reflect the
	 * same condition state.
	 */
	public static void setCrosstabCellStyle(DocumentCrosstabCellNormal documentCrosstabCell, FormCrosstabCellNormal formCrosstabCellNormal, StyleManager styleManager, ConditionCheckData checkData) {
		setTextStyleKey(documentCrosstabCell, formCrosstabCellNormal, styleManager, checkData);
		setStyleKey(documentCrosstabCell, formCrosstabCellNormal, styleManager, checkData);
	}

	protected static void setTextStyleKey(DocumentCrosstabCellNormal documentCrosstabCell, FormCrosstabCellNormal formCrosstabCellNormal, StyleManager styleManager, ConditionCheckData checkData) {
		int styleKey;
		OriginalTextInfo textInfo = documentCrosstabCell.getTextInfo();

		// The conditional style stored under key 7870 is run first; a non-null result replaces the
		// cell text before any font or text styles are set.
		FormConditionalStyle fcsText = formCrosstabCellNormal.getConditionalStyleList().find(7870);
		String valueText = ConditionStyleRun.run(fcsText, checkData);
		if (valueText != null) {
			documentCrosstabCell.getTextInfo().setText(valueText);
		}

		// Keeps the form's font size as the original size even when a conditional font style
		// changes the key below.
		textInfo.setOriginalFontSize(formCrosstabCellNormal.getTextInfo().getFontSize());
		// Each StyleKeySetter call takes the form's base key plus the conditional list and returns
		// the key to store; the text option, margin and tag keys below follow the same pattern.
		styleKey = StyleKeySetter.setFontStyleKey(formCrosstabCellNormal.getTextInfo().getFontStyleKey(), formCrosstabCellNormal.getConditionalStyleList(), checkData, styleManager);
		textInfo.setFontStyleKey(styleKey);

		styleKey = StyleKeySetter.setTextOptionStyleKey(formCrosstabCellNormal.getTextInfo().getTextOptionStyleKey(), formCrosstabCellNormal.getConditionalStyleList(), checkData, styleManager);
		textInfo.setTextOptionStyleKey(styleKey);

		styleKey = StyleKeySetter.setTextMarginStyleKey(formCrosstabCellNormal.getTextInfo().getTextMarginStyleKey(), formCrosstabCellNormal.getConditionalStyleList(), checkData, styleManager);
		textInfo.setTextMarginStyleKey(styleKey);

		styleKey = StyleKeySetter.setTextTagStyleKey(formCrosstabCellNormal.getTextInfo().getTextTagStyleKey(), formCrosstabCellNormal.getConditionalStyleList(), checkData, styleManager);
		textInfo.setTextTagStyleKey(styleKey);
	}

	/**
	 * Resolves the seven cell-level keys in the same way: background, the four outer lines and the
	 * two diagonals.
	 */
	protected static void setStyleKey(DocumentCrosstabCellNormal documentCrosstabCell, FormCrosstabCellNormal formCrosstabCellNormal, StyleManager styleManager, ConditionCheckData checkData) {
		int styleKey;
		FormConditionalStyleList conditionalStyleList = formCrosstabCellNormal.getConditionalStyleList();

		styleKey = StyleKeySetter.setBackStyleKey(formCrosstabCellNormal.getBackgroundStyleKey(), conditionalStyleList, checkData, styleManager);
		documentCrosstabCell.setBackgroundStyleKey(styleKey);

		styleKey = StyleKeySetter.setLeftLineStyleKey(formCrosstabCellNormal.getOutterlineLeftStyleKey(), conditionalStyleList, checkData, styleManager);
		documentCrosstabCell.setLeftLineStyleKey(styleKey);

		styleKey = StyleKeySetter.setRightLineStyleKey(formCrosstabCellNormal.getOutterlineRightStyleKey(), conditionalStyleList, checkData, styleManager);
		documentCrosstabCell.setRightLineStyleKey(styleKey);

		styleKey = StyleKeySetter.setTopLineStyleKey(formCrosstabCellNormal.getOutterlineTopStyleKey(), conditionalStyleList, checkData, styleManager);
		documentCrosstabCell.setTopLineStyleKey(styleKey);

		styleKey = StyleKeySetter.setBottomLineStyleKey(formCrosstabCellNormal.getOutterlineBottomStyleKey(), conditionalStyleList, checkData, styleManager);
		documentCrosstabCell.setBottomLineStyleKey(styleKey);

		styleKey = StyleKeySetter.setFDiagonalLineStyleKey(formCrosstabCellNormal.getOutterlineFDiagonaStyleKey(), conditionalStyleList, checkData, styleManager);
		documentCrosstabCell.setFrontDiagonalLineStyleKey(styleKey);

		styleKey = StyleKeySetter.setBDiagonalLineStyleKey(formCrosstabCellNormal.getOutterlineBDiagonaStyleKey(), conditionalStyleList, checkData, styleManager);
		documentCrosstabCell.setBackDiagonalLineStyleKey(styleKey);

	}

	/**
	 * A null cell always gives false. Option 1 always merges, option 2 needs equal texts, option 3
	 * needs an empty second text, and option 4 accepts either case; any other option gives false.
	 * Example: option 4 with "A","" gives true and with "A","B" gives false. cell1Text must not be
	 * null for options 2 and 4.
	 */
	public static boolean mergeCell(FormCrosstabCellNormal cell, String cell1Text, String cell2Text) {
		if(cell != null)
		{
			int mergeOption = cell.getMergeOption();
			if (mergeOption == 1) {
				return true;
			} else if (mergeOption == 2) {
				return cell1Text.equals(cell2Text);
			} else if (mergeOption == 3) {
				return StringLib.isEmpty(cell2Text);
			} else if (mergeOption == 4) {
				if (cell1Text.equals(cell2Text) || StringLib.isEmpty(cell2Text)) {
					return true;
				}
			}
		}
		return false;
	}

}
