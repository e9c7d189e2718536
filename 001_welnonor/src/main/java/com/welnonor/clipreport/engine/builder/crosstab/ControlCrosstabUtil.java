/*
 * Static helpers for building a crosstab document: they build group node lists, compute the text
 * of group label cells from fixed text, a field or a summary, copy replace and suppress text, and
 * resolve style keys through conditional styles. removeRow and removeColumn delete one row or
 * column from a DocumentCrosstabMatrix while keeping spans consistent between normal cells and the
 * dummy cells that point back to them. setLabelText shares state with the summary code through the
 * current record set view, whose total node list it swaps in and then restores. mergeCell decides
 * from a cell's merge option whether two neighbouring label texts may merge.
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
import com.welnonor.clipreport.engine.data.summary.SummaryNodeCondition;
import com.welnonor.clipreport.engine.data.summary.SummaryNodeDistinct;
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

/**
 * 크로스탭 유틸 클래스입니다.
 * 
 * 
 */
public class ControlCrosstabUtil {

	/**
	 * 새로운 그룹 및 부그룹 RecordNodeList를 생성합니다.
	 * 
	 * 
	 * @param recordSetViewManager
	 * @param groupList
	 * @param index
	 * @return
	 */
	public static RecordNodeList getGroupNodeList(RecordSetViewManager recordSetViewManager, ArrayList<FormGroup> groupList, int index) {
		// The list starts empty and ControlGroupBuilder.build fills it in place for the given
		// group index, so callers always get a new list rather than a shared one.
		RecordNodeList nodeList = new RecordNodeList();
		ControlGroupBuilder.build(nodeList, groupList, recordSetViewManager, index);
		return nodeList;
	}

	/**
	 * 그룹의 레벨에 해당하는 라벨텍스트를 설정합니다.
	 * 
	 * 
	 * @param recordSetViewManager
	 * @param nodeGroup
	 * @param formCell
	 * @param documentCell
	 */
	public static void setLabelText(RecordSetViewManager recordSetViewManager, RecordNodeGroup nodeGroup, FormCrosstabCellNormal formCell,
			DocumentCrosstabCellNormal documentCell, boolean lastCell) {

		String labelText = "";

		// The view's total node list is saved here and swapped for the group's rows, so that field
		// and summary evaluation below sees only this group; it is put back after the text is
		// computed.
		RecordNodeList preTotalNodeList = recordSetViewManager.getCurrentRecordSetView().getTotalNodeList();
		recordSetViewManager.getCurrentRecordSetView().setTotalNodeList(nodeGroup.getNodeList());

		// Only Text, Field and Summary text types set a value; any other type leaves labelText as
		// the empty string.
		if (formCell.getTextInfo().getFormTextType() == FormTextType.Text) {
			FormText formText = formCell.getTextInfo();
			labelText = formText.getText();
		} else if (formCell.getTextInfo().getFormTextType() == FormTextType.Field) {
			// A field label takes the value from the group's first row only, located by
			// getFirstRowIndex in the group's node list.
			RecordNodeRow recordNodeRow = nodeGroup.getNodeList().getRow(nodeGroup.getFirstRowIndex());
			FormTextField formText = (FormTextField) formCell.getTextInfo();
			labelText = SummaryField.string(recordNodeRow, formText.getField(), recordSetViewManager, false);
		} else if (formCell.getTextInfo().getFormTextType() == FormTextType.Summary) {

			FormTextSummary formSummary = (FormTextSummary) formCell.getTextInfo();
			RecordNodeList nodeList = nodeGroup.getNodeList();

			// For the last cell the list is re-read from the view's total node list, which at this
			// point is the one installed from nodeGroup above.
			if (lastCell) {
				nodeList = recordSetViewManager.getCurrentRecordSetView().getTotalNodeList();
			}

			// The summary's condition filters the rows first, then distinct selection narrows
			// them, so the Text branch and the numeric function both work on the filtered,
			// de-duplicated list.
			nodeList = SummaryNodeCondition.selectForm(nodeList, formSummary.getSummary().getCondition(), recordSetViewManager);
			
			nodeList = SummaryNodeDistinct.select(nodeList, formSummary.getSummary());

			if (formSummary.getSummary().getFunction() == SummaryFunctionType.Text) {

				// Appends row values until labelText is no longer empty by StringLib.isEmpty, so
				// the result is the first non-empty value: for rows "", "", "A", "B" the label
				// becomes "A".
				for (RecordNode rowNode : nodeList) {
					RecordNodeRow node = (RecordNodeRow)rowNode;
					if (!StringLib.isEmpty(labelText))
						break;
					labelText = labelText + SummaryField.string(node, formSummary.getSummary().getSummaryField(), recordSetViewManager, false);
				}

			} else {
				// The numeric summary is turned into text with BigDecimal.toString, which can give
				// exponent notation for some scales, for example "1E+3".
				BigDecimal summaryValue = SummaryFunctionZeroBase.call(nodeList, formSummary.getSummary(), recordSetViewManager, false);
				labelText = summaryValue.toString();
			}
		}

		recordSetViewManager.getCurrentRecordSetView().setTotalNodeList(preTotalNodeList);

		// Each tab is replaced by tabWidth spaces: with tabWidth 4, "a\tb" becomes "a    b". A
		// zero width leaves tabs as they are, and a negative width builds an empty replacement, so
		// tabs are removed.
		int tabWidth = recordSetViewManager.getEngineOption().getTabWidth();

		if (tabWidth != 0) {
			StringBuffer tabText = new StringBuffer();
			for (int i = 0; i < tabWidth; i++) {
				tabText.append(" ");
			}
			labelText = labelText.replaceAll("\t", tabText.toString());
			tabText = null;
		}

		documentCell.getTextInfo().setText(labelText);
	}

	/**
	 * 텍스트 정보를 Document에 설정합니다.
	 * 
	 * 
	 * @param context
	 * @param styleManager
	 * @param subSectionBuffer
	 * @param documentCrosstabCell
	 * @param formCrosstabCellNormal
	 * @param index
	 */
	public static void setTextInfo(Context context, StyleManager styleManager, SubSectionKeepBuffer subSectionBuffer, DocumentCrosstabCellNormal documentCrosstabCell, FormCrosstabCellNormal formCrosstabCellNormal, int index) {

		// Replace text is copied onto the cell's text info, while suppress text is registered with
		// the sub-section buffer against the current row of the current record set view.
		SuppressReplaceTextInfoSetter.setDataReplaceText(formCrosstabCellNormal.getTextInfo(), documentCrosstabCell.getTextInfo());
		SuppressReplaceTextInfoSetter.addDataSuppressText(subSectionBuffer, formCrosstabCellNormal.getTextInfo(), documentCrosstabCell.getDetailTextInfo(), context.getCurrentRecordSetView().getCurrentRow());
	}

	/**
	 * 크로스탭에 로우를 삭제합니다.
	 * 
	 * 
	 * @param documentCrosstabMatrix
	 * @param index
	 */
	public static void removeRow(DocumentCrosstabMatrix documentCrosstabMatrix, int index) {

		// Each column of the row is visited before the row is removed, so every span that crosses
		// this row first loses one row.
		DocumentCrosstabRow crosstabRow = documentCrosstabMatrix.getCrosstabRow(index);

		int colCount = crosstabRow.getColumnCount();
		DocumentCrosstabCellNormal baseCell = null;
		DocumentCrosstabCellNormal normalCell = null;
		for (int j = 0; j < colCount; j++) {
			
			DocumentControlBase cell = crosstabRow.getCrosstabCell(j);
			// A TableCell is the base cell itself; when it spans further rows it is shrunk by one
			// and moved into the next row at column j, replacing the dummy there, so it survives
			// the deletion. That row must exist whenever rowSpan is above 1.
			if (cell.getType() == DocumentControlType.TableCell) {
				baseCell = (DocumentCrosstabCellNormal) cell;
				normalCell = baseCell;
				int rowSpan = baseCell.getRowSpan();
				if (rowSpan > 1) {
					baseCell.setRowSpan(baseCell.getRowSpan() - 1);

					DocumentCrosstabRow crosstabRowNext = documentCrosstabMatrix.getCrosstabRow(index + 1);
					crosstabRowNext.changeCrosstabCell(j, normalCell);
				}
			} else {
				DocumentCrosstabCellDumy dumyCell = (DocumentCrosstabCellDumy)cell;
				// Consecutive dummies sharing the base cell tracked in normalCell belong to one
				// horizontal span, so they are skipped and the base loses only one row: a base
				// with rowSpan 3 and colSpan 2 crossing this row drops to rowSpan 2, not 1.
				if((normalCell != null) && normalCell.equals(dumyCell.getBaseCell()))
					continue;
				baseCell = dumyCell.getBaseCell();

				normalCell = baseCell;
				int rowSpan = baseCell.getRowSpan();
				if (rowSpan > 1) {
					baseCell.setRowSpan(rowSpan - 1);
				}
			}
		}

		// Removal happens after all spans are adjusted, because the loop above reads cells from
		// this row and the next one by index.
		documentCrosstabMatrix.removeTableRow(index);
	}

	/**
	 * 크로스탭에 컬럼을 삭제합니다.
	 * 
	 * 
	 * @param documentCrosstabMatrix
	 * @param index
	 */
	public static void removeColumn(DocumentCrosstabMatrix documentCrosstabMatrix, int index) {
		// normalCell persists across rows, so dummies in later rows that point to the same base
		// cell are recognised as one vertical span and its colSpan is shrunk only once.
		DocumentCrosstabCellNormal baseCell = null;
		DocumentCrosstabCellNormal normalCell = null;
		int rowCount = documentCrosstabMatrix.getRowCount();
		for (int j = 0; j < rowCount; j++) {
			DocumentCrosstabRow crosstabRow = documentCrosstabMatrix.getCrosstabRow(j);

			DocumentControlBase cell = crosstabRow.getCrosstabCell(index);
			if (cell.getType() == DocumentControlType.TableCell) {
				baseCell = (DocumentCrosstabCellNormal) cell;
				normalCell = baseCell;
				int colSpan = baseCell.getColSpan();

				if (colSpan > 1) {
					// A base cell spanning further columns is shrunk by one and written into
					// column index + 1, so after column index is removed it shifts left into place
					// and stays the owner of its remaining span.
					baseCell.setColSpan(colSpan - 1);
					crosstabRow.setCrosstabCell(index + 1, normalCell);
				}

			} else {
				DocumentCrosstabCellDumy dumyCell = (DocumentCrosstabCellDumy)cell;
				// A dummy whose base differs from the last one handled starts a new span and takes
				// one column off it; for a base with colSpan 3 crossed by this column, colSpan
				// becomes 2.
				if ((normalCell == null) || !normalCell.equals(dumyCell.getBaseCell())) {
					baseCell = dumyCell.getBaseCell();

					normalCell = baseCell;
					int colSpan = baseCell.getColSpan();
					if (colSpan > 1) {
						baseCell.setColSpan(colSpan - 1);
					}
				}
			}
			// The cell at index is removed in every row, including rows whose base cell was moved
			// one column to the right above.
			crosstabRow.removeCrosstabCell(index);
		}
	}

	/**
	 * 크로스탭 Cell 스타일을 설정합니다.
	 * 
	 * 
	 * @param documentCrosstabCell
	 * @param formCrosstabCellNormal
	 * @param styleManager
	 * @param checkData
	 */
	public static void setCrosstabCellStyle(DocumentCrosstabCellNormal documentCrosstabCell, FormCrosstabCellNormal formCrosstabCellNormal, StyleManager styleManager, ConditionCheckData checkData) {
		// Text styles are resolved before the cell's background and line styles; both read the
		// same conditional style list and checkData.
		setTextStyleKey(documentCrosstabCell, formCrosstabCellNormal, styleManager, checkData);
		setStyleKey(documentCrosstabCell, formCrosstabCellNormal, styleManager, checkData);
	}

	/**
	 * Cell에 텍스트와 관련된 스타일을 설정합니다.
	 * 
	 * @param documentCrosstabCell
	 * @param formCrosstabCellNormal
	 * @param styleManager
	 * @param checkData
	 */
	protected static void setTextStyleKey(DocumentCrosstabCellNormal documentCrosstabCell, FormCrosstabCellNormal formCrosstabCellNormal, StyleManager styleManager, ConditionCheckData checkData) {

		OriginalTextInfo textInfo = documentCrosstabCell.getTextInfo();

		// 텍스트 조건부 스타일
		FormConditionalStyle fcsText = formCrosstabCellNormal.getConditionalStyleList().find(7870);

		// ConditionStyleRun.run returns text only when the conditional style applies; null keeps
		// the text already on the cell, so this replacement is lost if the text is set again
		// later.
		String valueText = ConditionStyleRun.run(fcsText, checkData);

		if (valueText != null) {
			documentCrosstabCell.getTextInfo().setText(valueText);
		}
		// The form's font size is kept as the original size before any conditional font style
		// changes the font style key.
		textInfo.setOriginalFontSize(formCrosstabCellNormal.getTextInfo().getFontSize());
		// Each StyleKeySetter call takes the form's base key plus the conditional style list and
		// checkData and returns the key to store, registered through styleManager; the font, text
		// option, margin and tag keys are resolved the same way.
		int fontStyleKey = StyleKeySetter.setFontStyleKey(formCrosstabCellNormal.getTextInfo().getFontStyleKey(), formCrosstabCellNormal.getConditionalStyleList(), checkData, styleManager);
		textInfo.setFontStyleKey(fontStyleKey);

		int textOptionStyleKey = StyleKeySetter.setTextOptionStyleKey(formCrosstabCellNormal.getTextInfo().getTextOptionStyleKey(), formCrosstabCellNormal.getConditionalStyleList(), checkData,
				styleManager);
		textInfo.setTextOptionStyleKey(textOptionStyleKey);

		int textMarginStyleKey = StyleKeySetter.setTextMarginStyleKey(formCrosstabCellNormal.getTextInfo().getTextMarginStyleKey(), formCrosstabCellNormal.getConditionalStyleList(), checkData,
				styleManager);
		textInfo.setTextMarginStyleKey(textMarginStyleKey);

		int textTagStyleKey = StyleKeySetter.setTextTagStyleKey(formCrosstabCellNormal.getTextInfo().getTextTagStyleKey(), formCrosstabCellNormal.getConditionalStyleList(), checkData, styleManager);
		textInfo.setTextTagStyleKey(textTagStyleKey);
	}

	/**
	 * 셀과 관련한 스타일 키를 설정합니다.
	 * 
	 * 
	 * @param documentCrosstabCell
	 * @param formCrosstabCellNormal
	 * @param styleManager
	 * @param checkData
	 */
	protected static void setStyleKey(DocumentCrosstabCellNormal documentCrosstabCell, FormCrosstabCellNormal formCrosstabCellNormal, StyleManager styleManager, ConditionCheckData checkData) {
		FormConditionalStyleList conditionalStyleList = formCrosstabCellNormal.getConditionalStyleList();
		// The background key and all six line keys, for the four sides and both diagonals, are
		// resolved from the form cell's keys through the same conditional list and then written to
		// the document cell.
		int backStyleKey = StyleKeySetter.setBackStyleKey(formCrosstabCellNormal.getBackgroundStyleKey(), conditionalStyleList, checkData, styleManager);
		documentCrosstabCell.setBackgroundStyleKey(backStyleKey);

		int leftLineStyleKey = StyleKeySetter.setLeftLineStyleKey(formCrosstabCellNormal.getOutterlineLeftStyleKey(), conditionalStyleList, checkData, styleManager);
		documentCrosstabCell.setLeftLineStyleKey(leftLineStyleKey);

		int rightLineStyleKey = StyleKeySetter.setRightLineStyleKey(formCrosstabCellNormal.getOutterlineRightStyleKey(), conditionalStyleList, checkData, styleManager);
		documentCrosstabCell.setRightLineStyleKey(rightLineStyleKey);

		int topLineStyleKey = StyleKeySetter.setTopLineStyleKey(formCrosstabCellNormal.getOutterlineTopStyleKey(), conditionalStyleList, checkData, styleManager);
		documentCrosstabCell.setTopLineStyleKey(topLineStyleKey);

		int bottomLineStyleKey = StyleKeySetter.setBottomLineStyleKey(formCrosstabCellNormal.getOutterlineBottomStyleKey(), conditionalStyleList, checkData, styleManager);
		documentCrosstabCell.setBottomLineStyleKey(bottomLineStyleKey);

		int fDiagonalLineStyleKey = StyleKeySetter.setFDiagonalLineStyleKey(formCrosstabCellNormal.getOutterlineFDiagonaStyleKey(), conditionalStyleList, checkData, styleManager);
		documentCrosstabCell.setFrontDiagonalLineStyleKey(fDiagonalLineStyleKey);

		int bDiagonalLineStyleKey = StyleKeySetter.setBDiagonalLineStyleKey(formCrosstabCellNormal.getOutterlineBDiagonaStyleKey(), conditionalStyleList, checkData, styleManager);
		documentCrosstabCell.setBackDiagonalLineStyleKey(bDiagonalLineStyleKey);
	}

	/**
	 * 크로스탭 셀을 머지할지 여부를 반환합니다.
	 * 
	 * @param formCrosstabCell
	 * @param preLabelText,
	 *            이전 텍스트
	 * @param nextLabelText,
	 *            현재 텍스트
	 * @return 머지가능 여부 true, 머지 불가능 false
	 */
	public static boolean mergeCell(FormCrosstabCellNormal formCrosstabCell, String preLabelText, String nextLabelText) {

		// A missing form cell never merges.
		if (formCrosstabCell == null) {
			return false;
		}

		// Options: 1 always merges; 2 merges equal texts; 3 merges when the next text is empty; 4
		// merges when either holds; any other value never merges. With option 4, pre "Seoul" and
		// next "" gives true, while next "Busan" gives false.
		int mergeOption = formCrosstabCell.getMergeOption();

		if (mergeOption == 1) {
			return true;

		} else if (mergeOption == 2) {

			// preLabelText is dereferenced for options 2 and 4, so it must be non-null there;
			// nextLabelText may be null for these checks.
			return preLabelText.equals(nextLabelText);

		} else if (mergeOption == 3) {
			return StringLib.isEmpty(nextLabelText);

		} else if (mergeOption == 4) {

			if (preLabelText.equals(nextLabelText) || StringLib.isEmpty(nextLabelText)) {

				return true;
			}
		}

		return false;
	}
}
