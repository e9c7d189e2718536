/*
 * Fills the summarized body matrix of a crosstab document, one cell per position of the form's
 * summarized template, repeated for every row-header and column-header cell. For each cell it
 * collects the records shared by that cell's row and column groups. It then sets the cell's text
 * as a literal, the joined field values or a summary, and applies style, output format, braille
 * and accessibility. build runs three passes in a fixed order: create every row and cell, point
 * each dummy at the normal cell whose span covers it, then merge vertically adjacent cells whose
 * text repeats. While each cell's text is computed, the current record set view's total node list
 * is swapped for that cell's records and then put back.
 */
package com.welnonor.clipreport.engine.builder.crosstab;

import com.welnonor.clipreport.base.enums.SummaryFunctionType;
import com.welnonor.clipreport.common.enums.LineStyle;
import com.welnonor.clipreport.common.util.StringLib;
import com.welnonor.clipreport.document.control.DocumentControlBase;
import com.welnonor.clipreport.document.control.DocumentControlType;
import com.welnonor.clipreport.document.control.crosstab.DocumentCrosstab;
import com.welnonor.clipreport.document.control.crosstab.DocumentCrosstabCellDumy;
import com.welnonor.clipreport.document.control.crosstab.DocumentCrosstabCellNormal;
import com.welnonor.clipreport.document.control.crosstab.DocumentCrosstabMatrix;
import com.welnonor.clipreport.document.control.crosstab.DocumentCrosstabRow;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.document.style.style.StyleLine;
import com.welnonor.clipreport.engine.builder.manager.SubSectionKeepBuffer;
import com.welnonor.clipreport.engine.builder.setter.AccessibilityInfoSetter;
import com.welnonor.clipreport.engine.builder.setter.OutPutFormatSetter;
import com.welnonor.clipreport.engine.context.Context;
import com.welnonor.clipreport.engine.context.recordsetview.node.RecordNode;
import com.welnonor.clipreport.engine.context.recordsetview.node.RecordNodeList;
import com.welnonor.clipreport.engine.context.recordsetview.node.RecordNodeRow;
import com.welnonor.clipreport.engine.context.recordsetview.node.group.RecordNodeGroup;
import com.welnonor.clipreport.engine.data.ConditionCheckData;
import com.welnonor.clipreport.engine.data.summary.SummaryField;
import com.welnonor.clipreport.engine.data.summary.SummaryFunctionZeroBase;
import com.welnonor.clipreport.engine.data.summary.SummaryNodeCondition;
import com.welnonor.clipreport.engine.data.summary.SummaryNodeDistinct;
import com.welnonor.clipreport.engine.form.control.FormControlCrosstab;
import com.welnonor.clipreport.engine.form.control.crosstab.FormCrosstabCell;
import com.welnonor.clipreport.engine.form.control.crosstab.FormCrosstabCellNormal;
import com.welnonor.clipreport.engine.form.control.crosstab.FormCrosstabCellType;
import com.welnonor.clipreport.engine.form.control.text.FormTextField;
import com.welnonor.clipreport.engine.form.control.text.FormTextSummary;
import com.welnonor.clipreport.engine.form.control.text.FormTextType;

import java.math.BigDecimal;
import java.util.ArrayList;

public class ControlCrosstabMatrixSummarizedBuilder {
	private Context context;
	private StyleManager styleManager;
	/**
	 * Passed unchanged to ControlCrosstabUtil.setTextInfo for every normal cell.
	 */
	private SubSectionKeepBuffer subSectionBuffer;

	public ControlCrosstabMatrixSummarizedBuilder(Context context, StyleManager styleManager, SubSectionKeepBuffer subSectionBuffer) {
		this.context = context;
		this.styleManager = styleManager;
		this.subSectionBuffer = subSectionBuffer;
	}
	
	/**
	 * rowGroupNodeList and columnGroupNodeList are read by the same index as rowCellList and
	 * columnCellList, so each must hold at least as many entries; a null entry means that side
	 * imposes no grouping. The passes must run in this order: linking and merging read cells in
	 * later rows and columns, so the whole matrix has to exist first.
	 */
	public void build(DocumentCrosstab documentCrosstab, FormControlCrosstab crosstab, 
			ArrayList<RecordNodeGroup> rowGroupNodeList, ArrayList<RecordNodeGroup> columnGroupNodeList, 
			RecordNodeList allNodeList, ArrayList<FormCrosstabCellNormal> rowCellList, ArrayList<FormCrosstabCellNormal> columnCellList,
			int pageIndex, ConditionCheckData checkData, boolean crosstabSummaryBlank) {
		setSummarizedTableCell(documentCrosstab, crosstab, rowGroupNodeList, columnGroupNodeList, allNodeList, rowCellList, columnCellList, pageIndex, checkData, crosstabSummaryBlank);
		setCrosstabNormalCell(documentCrosstab.getMatrixSummarized());
		crosstabCellMerge(documentCrosstab.getMatrixSummarized());
		// setCheckDataCondition leaves the group indexes and names of the last cell in checkData,
		// so they are cleared once the whole matrix is done.
		checkData.clearCrosstabGroupField();
	}
	
	/**
	 * For every normal cell, visits the rectangle its rowSpan and colSpan cover and sets that cell
	 * as the base of each dummy found there. The normal cell itself fails the dummy check, so it
	 * is skipped. Example: a normal cell at (0,0) with rowSpan 2 and colSpan 2 becomes the base of
	 * the dummies at (0,1), (1,0) and (1,1).
	 */
	private void setCrosstabNormalCell(DocumentCrosstabMatrix matrix) {
		int rowCount = matrix.getRowCount();
		int colCount = matrix.getColumnCount();
		
		for (int rowIndex = 0; rowIndex < rowCount; rowIndex++) {
			for (int colIndex = 0; colIndex < colCount; colIndex++) {
				DocumentControlBase baseCell = matrix.getCrosstabBaseCell(rowIndex, colIndex);
				if (baseCell.getType() == DocumentControlType.TableCell) {
					DocumentCrosstabCellNormal normalCell = (DocumentCrosstabCellNormal)baseCell; 
					for (int row = rowIndex; row < rowIndex + normalCell.getRowSpan(); row++) {
						for (int column = colIndex; column < colIndex + normalCell.getColSpan(); column++) {
							DocumentControlBase cell = matrix.getCrosstabBaseCell(row, column);
							if (cell.getType() == DocumentControlType.TableCellDumy) {
								DocumentCrosstabCellDumy cellDumy = (DocumentCrosstabCellDumy)cell;
								cellDumy.setBaseCell(normalCell);
							}
						}
					}
				}
			}
		}
	}
	
	/**
	 * Walks each column from top to bottom and merges a cell into the one above it. Both cells
	 * must be flagged for row data duplication, and their reference texts and texts must be equal.
	 * Example: two single-row cells both reading "A" with reference "all" become one cell with
	 * rowSpan 2, and the lower position becomes a dummy.
	 */
	private void crosstabCellMerge(DocumentCrosstabMatrix matrix) {
		int rowCount = matrix.getRowCount();
		int colCount = matrix.getColumnCount();
		for (int colIndex = 0; colIndex < colCount; colIndex++) {
			for (int rowIndex = 0; rowIndex < rowCount - 1; rowIndex++) {
				DocumentCrosstabCellNormal cell = matrix.getCrosstabCellNormal(rowIndex, colIndex);
				if (cell.isCellMergeRowDataDuplication()) {
					DocumentControlBase nextCell = matrix.getCrosstabBaseCell(rowIndex + 1, colIndex);
					if (nextCell.getType() == DocumentControlType.TableCell) {
						DocumentCrosstabCellNormal normalCell = (DocumentCrosstabCellNormal)nextCell;
						if (normalCell.isCellMergeRowDataDuplication()) {
							String rowReferenceText = normalCell.getCellMergeRowReferenceText();
							// Equal reference texts keep a merge inside the same row-header value,
							// or inside the whole table when both hold "all".
							if (cell.getCellMergeRowReferenceText().equals(rowReferenceText)) {
								if (cell.getTextInfo().getText().equals(normalCell.getTextInfo().getText())) {
									// 셀병합
									cell.setRowSpan(cell.getRowSpan() + normalCell.getRowSpan());
									
									DocumentCrosstabCellDumy newDummy = new DocumentCrosstabCellDumy();
									newDummy.setBaseCell(cell);
									
									// Replaces the lower normal cell in its row, so later lookups
									// at that position find a dummy pointing at the upper cell.
									matrix.getCrosstabRow(rowIndex + 1).setCrosstabCell(colIndex, newDummy);
									
									//테두리 스타일 강제 적용
									StyleLine rightLine = styleManager.forLine().getStyle(cell.getRightLineStyleKey());
									StyleLine leftLine = styleManager.forLine().getStyle(normalCell.getLeftLineStyleKey());
									// The merged cell takes the lower cell's left line as its
									// right line only when its own right line is None and the
									// lower cell's left line is not.
									if (rightLine.getStyle() == LineStyle.None && leftLine.getStyle() != LineStyle.None) {
										cell.setRightLineStyleKey(normalCell.getLeftLineStyleKey());
									}
									// The merged cell now ends where the lower cell ended, so it
									// takes that cell's bottom border.
									cell.setBottomLineStyleKey(normalCell.getBottomLineStyleKey());
									
									// Re-points every position the lower cell covered, from
									// rowIndex+1 through rowIndex+its rowSpan, to the upper cell,
									// starting with the dummy just placed. Example: a lower
									// rowSpan of 2 updates rows rowIndex+1 and rowIndex+2. The
									// cast requires that each of these positions already holds a
									// dummy.
									for (int index = rowIndex + 1; index < rowIndex + 1 + normalCell.getRowSpan(); index++) {
										DocumentCrosstabCellDumy dumy = (DocumentCrosstabCellDumy)matrix.getCrosstabRow(index).getCrosstabCell(colIndex);
										dumy.setBaseCell(cell);
									}
								}
							}
						}
					}
				}
			}
		}
	}
	
	/**
	 * Each row-header cell expands into the template rows baseRowIndex .. baseRowIndex+rowSpan-1.
	 * Each column-header cell likewise expands into its template columns, so the same template
	 * rows are reused for every header cell. Example: two row-header cells with rowSpan 1 and
	 * three column-header cells with colSpan 2 give 2 document rows of 6 cells each. A non-normal
	 * template position still adds a dummy, so every row has the same width for the index-based
	 * lookups in the later passes.
	 */
	private void setSummarizedTableCell(DocumentCrosstab documentCrosstab, FormControlCrosstab crosstab, 
			ArrayList<RecordNodeGroup> rowGroupNodeList, ArrayList<RecordNodeGroup> columnGroupNodeList, 
			RecordNodeList allNodeList, ArrayList<FormCrosstabCellNormal> rowCellList, ArrayList<FormCrosstabCellNormal> columnCellList,
			int pageIndex, ConditionCheckData checkData, boolean crosstabSummaryBlank) {
		DocumentCrosstabMatrix matrix = documentCrosstab.getMatrixSummarized();
		int rowCount = rowCellList.size();
		int columnCount = columnCellList.size();
		DocumentCrosstabRow crosstabRow = null;
		DocumentCrosstabCellNormal documentCrosstabCell = null;

		for (int rowIndex = 0; rowIndex < rowCount; rowIndex++) {
			FormCrosstabCellNormal rowCell = rowCellList.get(rowIndex);
			RecordNodeGroup rowGroup = rowGroupNodeList.get(rowIndex);
			for (int row = rowCell.getBaseRowIndex(); row < rowCell.getBaseRowIndex() + rowCell.getRowSpan(); row++) {
				crosstabRow = new DocumentCrosstabRow(matrix);
				matrix.addCrosstabRow(crosstabRow);
				for (int colIndex = 0; colIndex < columnCount; colIndex++) {
					FormCrosstabCellNormal columnCell = columnCellList.get(colIndex);
					RecordNodeGroup columnGroup = columnGroupNodeList.get(colIndex);
					for (int column = columnCell.getBaseColIndex(); column < columnCell.getBaseColIndex() + columnCell.getColSpan(); column++) {
						FormCrosstabCell formCrosstabCell = crosstab.getFromCrosstabMatrixSummarized().getCrosstabCellbyColumn(row, column);

						if (formCrosstabCell.getCrosstabCellType() == FormCrosstabCellType.Normal) {
							FormCrosstabCellNormal formCrosstabCellNormal = (FormCrosstabCellNormal) formCrosstabCell;
							documentCrosstabCell = new DocumentCrosstabCellNormal(crosstabRow);
							documentCrosstabCell.setCanGrow(formCrosstabCellNormal.isCanGrow());
							documentCrosstabCell.setRowSpan(formCrosstabCellNormal.getRowSpan());
							documentCrosstabCell.setColSpan(formCrosstabCellNormal.getColSpan());

							crosstabRow.addCrosstabCell(documentCrosstabCell);
							
							RecordNodeList reslutNodeList = null;
							
							// With no group on either side, the cell covers every record,
							// flattened from allNodeList.
							if (rowGroup == null && columnGroup == null) {
								reslutNodeList = new RecordNodeList();
								getNodeList(reslutNodeList, allNodeList);
							} else
								reslutNodeList = getIntersectionNodeList(rowGroup, columnGroup);
							
							RecordNodeRow nodeRow = null;
							// The first matching record becomes the current row for condition
							// checks; with no records it stays null.
							if (reslutNodeList.size() > 0)
								nodeRow = (RecordNodeRow) reslutNodeList.get(0);
							
							//cell merge
							if (formCrosstabCellNormal.isCellMergeRowDataDuplication()) {
								documentCrosstabCell.setCellMergeRowDataDuplication(true);
								int rowGroupIndex = formCrosstabCellNormal.getCellMergeRowReferenceGroupIndex();
								// -1 means no reference group. The literal "all" is stored so that
								// all such cells compare equal when merging. Otherwise the
								// reference is the text of the row-header matrix cell at
								// (rowIndex, rowGroupIndex), where rowIndex counts header cells,
								// not expanded rows.
								if (rowGroupIndex == -1) {
									documentCrosstabCell.setCellMergeRowReferenceText("all");
								} else {
									documentCrosstabCell.setCellMergeRowReferenceText(
											documentCrosstab.getMatrixRow().getCrosstabCellNormal(
													rowIndex, rowGroupIndex).getTextInfo().getText());
								}
							}
							
							if (formCrosstabCellNormal.isCellMergeColumnDataDuplication()) {
								documentCrosstabCell.setCellMergeColumnDataDuplication(true);
								int columnGroupIndex = formCrosstabCellNormal.getCellMergeColumnReferenceGroupIndex();
								if (columnGroupIndex == -1) {
									documentCrosstabCell.setCellMergeColumnReferenceText("all");
								} else {
									// The column-header matrix is indexed as (group index,
									// column), the transpose of the row-header lookup above.
									documentCrosstabCell.setCellMergeColumnReferenceText(
											documentCrosstab.getMatrixColumn().getCrosstabCellNormal(
													columnGroupIndex, colIndex).getTextInfo().getText());
								}
							}
							
							setCrosstabCellText(documentCrosstabCell, formCrosstabCellNormal, reslutNodeList, crosstabSummaryBlank);
							ControlCrosstabUtil.setTextInfo(context, styleManager, subSectionBuffer, documentCrosstabCell, formCrosstabCellNormal, pageIndex);

							// Runs after the text is set because it reads the final text. It fills
							// checkData before setCrosstabCellStyle, which receives it.
							setCheckDataCondition(rowGroup, columnGroup, nodeRow, documentCrosstabCell.getTextInfo().getText(), checkData);

							ControlCrosstabUtil.setCrosstabCellStyle(documentCrosstabCell, formCrosstabCellNormal, styleManager, checkData);
							documentCrosstabCell.getBrailleControl().setBrailleType(formCrosstabCellNormal.getBrailleType());
							OutPutFormatSetter.setOutputFormat(documentCrosstabCell.getTextInfo(), styleManager, context.getLog());
							documentCrosstabCell.setAccessibilityString(AccessibilityInfoSetter.getAccessibilityInfo(context, formCrosstabCellNormal.getAccessibility(), documentCrosstabCell.getTextInfo().getText()));
						} else {
							// Left without a base cell here; setCrosstabNormalCell links it once
							// all cells exist.
							DocumentCrosstabCellDumy cellDumy = new DocumentCrosstabCellDumy();
							crosstabRow.addCrosstabCell(cellDumy);
						}
					}
				}
			}
		}
	}
	
	/**
	 * Walks from the cell's group up through its parents and records, for each level, the 1-based
	 * group index and the group name. Example: a group with index 0 at level 2 stores 1 for level
	 * 2. Row and column groups are recorded separately, and a null group records nothing for that
	 * side.
	 */
	private void setCheckDataCondition(RecordNodeGroup rowGroup, RecordNodeGroup columnGroup, RecordNodeRow curretnRow, String thisText, ConditionCheckData checkData) {
		while (rowGroup != null) {
			int groupIndex = rowGroup.getGroupIndex() + 1;
			checkData.setCrosstabRowGroupIndex(rowGroup.getGroupLevel(), groupIndex);
			checkData.setCrosstabRowGroupName(rowGroup.getGroupLevel(), rowGroup.getGroupName());
			rowGroup = rowGroup.getParentGroup();
		}
		while (columnGroup != null) {
			int groupIndex = columnGroup.getGroupIndex() + 1;
			checkData.setCrosstabColGroupIndex(columnGroup.getGroupLevel(), groupIndex);
			checkData.setCrosstabColGroupName(columnGroup.getGroupLevel(), columnGroup.getGroupName());
			columnGroup = columnGroup.getParentGroup();
		}
		checkData.setThisText(thisText);
		checkData.setCurrentRow(curretnRow);
	}
	
	/**
	 * Text literals are copied as they are. Field cells join each record's value with CRLF, adding
	 * a separator only once the text so far is non-empty. Example: values "", "B", "C" give
	 * "B\r\nC", while "A", "", "C" give "A\r\n\r\nC". Any other text type leaves the text unset
	 * before tab handling.
	 */
	private void setCrosstabCellText(DocumentCrosstabCellNormal documentCell, FormCrosstabCellNormal formCelll, RecordNodeList reslutNodeList, boolean crosstabSummaryBlank) {
		RecordNodeList preTotalNodeList = context.getRecordSetViewManager().getCurrentRecordSetView().getTotalNodeList();
		// Swapped in so that summary and field evaluation see only this cell's records; restored
		// at the end.
		context.getRecordSetViewManager().getCurrentRecordSetView().setTotalNodeList(reslutNodeList);
		FormTextType type = formCelll.getTextInfo().getFormTextType();
		if (type == FormTextType.Text) {
			documentCell.getTextInfo().setText(formCelll.getTextInfo().getText());
		} else if (type == FormTextType.Field) {
			FormTextField formTextField = (FormTextField) formCelll.getTextInfo();
			String text = "";
			for (RecordNode rowNode : reslutNodeList) {
				RecordNodeRow node = (RecordNodeRow) rowNode;
				if (!StringLib.isEmpty(text))
					text += "\r\n";
				text += SummaryField.string(node, formTextField.getField(), context.getRecordSetViewManager(), false);
			}
			documentCell.getTextInfo().setText(text);
		} else if (type == FormTextType.Summary) {
			FormTextSummary formSummary = (FormTextSummary) formCelll.getTextInfo();
			if (formSummary.getSummary().getFunction() == SummaryFunctionType.Text) {
				String text = "";
				for (RecordNode rowNode : reslutNodeList) {
					RecordNodeRow node = (RecordNodeRow) rowNode;
					// A Text summary keeps the first non-empty value. Example: values "", "X", "Y"
					// give "X".
					if (!StringLib.isEmpty(text))
						break;
					text += SummaryField.string(node, formSummary.getSummary().getSummaryField(), context.getRecordSetViewManager(), false);
				}
				documentCell.getTextInfo().setText(text);
			} else {
				// Other summaries first filter the records by the summary's condition, then by
				// distinct, and compute over what remains.
				reslutNodeList = SummaryNodeCondition.selectForm(reslutNodeList, formSummary.getSummary().getCondition(), context.getRecordSetViewManager());
				reslutNodeList = SummaryNodeDistinct.select(reslutNodeList, formSummary.getSummary());
				
				// When no record survives and crosstabSummaryBlank is set, the cell shows an empty
				// string. Otherwise the function still runs on the possibly empty list.
				if (reslutNodeList.size() <= 0 && crosstabSummaryBlank) {
					documentCell.getTextInfo().setText("");
				} else {
					BigDecimal summary = SummaryFunctionZeroBase.call(reslutNodeList, formSummary.getSummary(), context.getRecordSetViewManager(), false);
					documentCell.getTextInfo().setText(summary.toString());
				}
				
			}
		}
		
		int tabWidth = context.getEngineOption().getTabWidth();
		// Each tab becomes tabWidth spaces. Example: tabWidth 4 turns "a\tb" into "a    b". A
		// negative width builds an empty string, so tabs are deleted.
		if(tabWidth != 0){	// replace tabs with spaces
			String text = documentCell.getTextInfo().getText();
			StringBuffer buffer = new StringBuffer();
			for (int i = 0; i < tabWidth; i++) {
				buffer.append(" ");
			}
			text = text.replaceAll("\t", buffer.toString());
			buffer = null;
			documentCell.getTextInfo().setText(text);
		}
		
		context.getRecordSetViewManager().getCurrentRecordSetView().setTotalNodeList(preTotalNodeList);
	}
	
	/**
	 * With one side null, returns the other side's records flattened. With both sides present, it
	 * keeps each row-side record whose data record is the very same object as one on the column
	 * side. Results follow the row side's order, and a record matched twice on the column side is
	 * added twice.
	 */
	private RecordNodeList getIntersectionNodeList(RecordNodeGroup rowNodeGroup, RecordNodeGroup columnNodeGroup) {
		if (rowNodeGroup == null) {
			RecordNodeList reslutNodeList = new RecordNodeList();
			getNodeList(reslutNodeList, columnNodeGroup.getNodeList());
			return reslutNodeList;
		}
			
		if (columnNodeGroup == null) {
			RecordNodeList reslutNodeList = new RecordNodeList();
			getNodeList(reslutNodeList, rowNodeGroup.getNodeList());
			return reslutNodeList;
		}
		
		RecordNodeList reslutRowNodeList = new RecordNodeList();
		getNodeList(reslutRowNodeList, rowNodeGroup.getNodeList());
		
		RecordNodeList reslutColumnNodeList = new RecordNodeList();
		getNodeList(reslutColumnNodeList, columnNodeGroup.getNodeList());

		RecordNodeList reslutNodeList = new RecordNodeList();
		
		for (RecordNode rowNode : reslutRowNodeList) {
			for (RecordNode columnNode : reslutColumnNodeList) {
				RecordNodeRow node1 = (RecordNodeRow) rowNode;
				RecordNodeRow node2 = (RecordNodeRow) columnNode;
				if (node1.getDataRecord() == node2.getDataRecord()) {
					reslutNodeList.add(node1);
				}
			}
		}
		
		return reslutNodeList;
	}
	
	/**
	 * Depth-first flattening that appends leaf nodes in order and recurses into group nodes.
	 * Callers cast the leaves to RecordNodeRow.
	 */
	private void getNodeList(RecordNodeList returnNodeList, RecordNodeList nodeList) {
		for (RecordNode node : nodeList) {
			if (node.isGroup())
				getNodeList(returnNodeList, node.getNodeList());
			else
				returnNodeList.add(node);
		}
	}
}
