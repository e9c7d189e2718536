/*
 * Fills the column-header part of a crosstab document matrix from the column-group record tree.
 * The header has one row per group level and label rows below them. It holds one column block per
 * leaf group, optional subtotal blocks for inner groups, and an optional grand-total block at the
 * left or right. build walks the tree through the recursive buildColumnGroupTable, which adds leaf
 * blocks with addColumn and subtotal blocks with addColumnTotalCellList and
 * addColumnLabelCellList, then spreads each group's header cell over its columns with
 * crosstabColumnCellMerge. Columns or rows covered by a span hold dummy cells that point at their
 * normal base cell. Every block appends its form cell to formColumnCellList and its record group
 * (null for the grand total) to recordNodeGroupList, so the two lists stay index-aligned, and
 * ConditionCheckData is updated before each styling call.
 */
package com.welnonor.clipreport.engine.builder.crosstab;

import com.welnonor.clipreport.base.enums.IfOneChildCell;
import com.welnonor.clipreport.document.control.DocumentControlBase;
import com.welnonor.clipreport.document.control.DocumentControlType;
import com.welnonor.clipreport.document.control.crosstab.DocumentCrosstabCellDumy;
import com.welnonor.clipreport.document.control.crosstab.DocumentCrosstabCellNormal;
import com.welnonor.clipreport.document.control.crosstab.DocumentCrosstabMatrix;
import com.welnonor.clipreport.document.control.crosstab.DocumentCrosstabRow;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.engine.builder.setter.AccessibilityInfoSetter;
import com.welnonor.clipreport.engine.builder.setter.OutPutFormatSetter;
import com.welnonor.clipreport.engine.context.Context;
import com.welnonor.clipreport.engine.context.recordsetview.node.RecordNode;
import com.welnonor.clipreport.engine.context.recordsetview.node.RecordNodeList;
import com.welnonor.clipreport.engine.context.recordsetview.node.group.RecordNodeGroup;
import com.welnonor.clipreport.engine.data.ConditionCheckData;
import com.welnonor.clipreport.engine.form.control.FormControlCrosstab;
import com.welnonor.clipreport.engine.form.control.crosstab.FormCrosstabCell;
import com.welnonor.clipreport.engine.form.control.crosstab.FormCrosstabCellNormal;
import com.welnonor.clipreport.engine.form.control.crosstab.FormCrosstabCellType;
import com.welnonor.clipreport.engine.form.control.crosstab.FromCrosstabMatrix;
import com.welnonor.clipreport.engine.form.group.FormGroup;

import java.util.ArrayList;
import java.util.Iterator;

public class ControlCrosstabMatrixColumnBuilder {

	private Context context;
	private StyleManager styleManager;
	private DocumentCrosstabMatrix documentMatrix;
	private FormControlCrosstab formCrosstab;
	/**
	 * Caller-supplied list that gets one entry per column block, in step with formColumnCellList;
	 * grand-total blocks add null, so readers of this list must allow null entries.
	 */
	private ArrayList<RecordNodeGroup> recordNodeGroupList;
	/**
	 * Form cell behind each column block in left-to-right block order; build returns this list.
	 */
	private ArrayList<FormCrosstabCellNormal> formColumnCellList;
	/**
	 * Top-level column group nodes, assigned at the start of build; addLastTotalColumn reads its
	 * first entry, so it must be set before any column is added.
	 */
	private RecordNodeList nodeList;

	public ControlCrosstabMatrixColumnBuilder(Context context, StyleManager styleManager,
			DocumentCrosstabMatrix documentMatrix, FormControlCrosstab formCrosstab,
			ArrayList<RecordNodeGroup> recordNodeGroupList) {
		this.context = context;
		this.styleManager = styleManager;
		this.documentMatrix = documentMatrix;
		this.formCrosstab = formCrosstab;
		this.recordNodeGroupList = recordNodeGroupList;
		// A new empty list per builder; the caller's recordNodeGroupList, by contrast, is appended
		// to directly.
		this.formColumnCellList = new ArrayList<FormCrosstabCellNormal>();
	}

	public ArrayList<FormCrosstabCellNormal> build(ConditionCheckData checkData) {

		// The column node tree is kept both here and in the record set view manager as its
		// crosstab column node list.
		nodeList = ControlCrosstabUtil.getGroupNodeList(context.getRecordSetViewManager(),
				formCrosstab.getFromCrosstabObjectManager().getColumnGroupList(), formCrosstab.getGroupIndex());
		context.getRecordSetViewManager().setCrosstabColumnRecordNodeList(nodeList);
		// 헤더의 row만큼 row 생성
		int rowCount = formCrosstab.getFromCrosstabMatrixHeader().getRowCount();
		// Rows are created up front because every add call below places cells into existing rows
		// by index: group header rows first, label rows after them.
		for (int i = 0; i < rowCount; i++) {
			documentMatrix.addCrosstabRow(new DocumentCrosstabRow(documentMatrix));
		}

		// get(0) requires at least one column group; its total flag decides whether a grand-total
		// block is built at all.
		FormGroup firstColumnGroup = formCrosstab.getFromCrosstabObjectManager().getColumnGroupList().get(0);

		// 왼쪽 최상단 토탈 셀 생성
		if (formCrosstab.isColumnTotalOnLeft() && firstColumnGroup.isTotalVisible()) {
			addLastTotalColumn(checkData);
		}

		// 그룹에 대한 셀 생성
		buildColumnGroupTable(nodeList, null, checkData);

		// 왼쪽 최상단 토탈 셀이 아닌경우 마지막에 최상단 토탈 셀 생성
		if (!formCrosstab.isColumnTotalOnLeft() && firstColumnGroup.isTotalVisible()) {
			addLastTotalColumn(checkData);
		}

		// 상단 그룹 셀들에 대한 머지 작업
		int colCount = documentMatrix.getColumnCount();
		int groupCount = formCrosstab.getFromCrosstabObjectManager().getColumnGroupList().size();

		for (int i = 0; i < groupCount; i++) {
			FormGroup formGroup = formCrosstab.getFromCrosstabObjectManager().getColumnGroupList().get(i);
			// Vertical merge: for each level set to Merge, each header cell is compared with the
			// cell under it in the next level's row.
			if (formGroup.getIfOneChildCell() == IfOneChildCell.Merge) {
				for (int col = 0; col < colCount; col++) {
					DocumentCrosstabCellNormal pMergeCell1 = documentMatrix.getCrosstabCellNormal(i, col);

					// The last group level has no group row below it, so it is never merged
					// downward here.
					if (i + 1 < groupCount) {
						DocumentCrosstabCellNormal pMergeCell2 = documentMatrix.getCrosstabCellNormal(i + 1, col);
						// Merges only two distinct cells covering the same number of columns, so
						// the taller cell stays a rectangle; ControlCrosstabUtil.mergeCell then
						// decides from the level's form group cell and both texts. Example:
						// level-0 cell and level-1 cell at column 5, both colSpan 1, accepted by
						// mergeCell: row 1 gets a dummy and the level-0 row span goes from 1 to 2.
						if ((!pMergeCell1.equals(pMergeCell2)) && (pMergeCell1.getColSpan() == pMergeCell2.getColSpan()))
						{
							FormCrosstabCellNormal formCellNormal = formCrosstab.getFromCrosstabMatrixColumnGroup()
									.getCrosstabGroupCellList().get(i);

							if (ControlCrosstabUtil.mergeCell(formCellNormal, pMergeCell1.getTextInfo().getText(),
									pMergeCell2.getTextInfo().getText())) {

								DocumentCrosstabCellDumy dumy = new DocumentCrosstabCellDumy();
								dumy.setBaseCell(pMergeCell1);

								documentMatrix.getCrosstabRow(i + 1).setCrosstabCell(col, dumy);
								pMergeCell1.setRowSpan(pMergeCell1.getRowSpan() + 1);
								int colSpan = pMergeCell2.getColSpan();
								// The lower cell's other columns already hold dummies; they are
								// repointed to the upper cell so none still refers to the cell
								// just replaced. The cast requires those positions to be dummies.
								if (colSpan > 1) {

									int max = col + colSpan;
									for (int index = col + 1; index < max; index++) {
										DocumentCrosstabCellDumy dummyCell = (DocumentCrosstabCellDumy) documentMatrix
												.getCrosstabBaseCell(i + 1, index);
										dummyCell.setBaseCell(pMergeCell1);

									}
								}
							}
						}
					}
				}
			}
		}

		// Group index and name entries set during the walk are cleared so later condition checks
		// do not see the last visited column group.
		checkData.clearCrosstabGroupField();
		return formColumnCellList;

	}

	public RecordNodeList getRecordNodeList() {
		// Null until build has run.
		return nodeList;
	}

	/**
	 * Depth-first walk over one level of the column tree; nodes that are not groups are skipped. A
	 * leaf-level group gets a data block; an inner group gets its children, an optional subtotal
	 * block whose side follows isColumnTotalOnLeft, and finally one header cell stretched over
	 * every column those produced.
	 */
	private void buildColumnGroupTable(RecordNodeList recordNodeList, RecordNodeGroup prentRecordNodeGroup,
			ConditionCheckData checkData) {

		for (Iterator<RecordNode> it = recordNodeList.iterator(); it.hasNext();) {
			RecordNode recordNode = it.next();
			if (recordNode.isGroup()) {

				RecordNodeGroup recordNodeGroup = (RecordNodeGroup) recordNode;
				// 부모 그룹설정
				recordNodeGroup.setParentGroup(prentRecordNodeGroup);
				// 현재 그룹 트리
				checkData.setCrosstabColGroupIndex(recordNodeGroup.getGroupLevel(),
						recordNodeGroup.getGroupIndex() + 1);

				checkData.setCrosstabColGroupName(recordNodeGroup.getGroupLevel(), recordNodeGroup.getGroupName());

				// A group is a leaf when its level is the last index of the form group cell list,
				// e.g. level 2 when there are three group header rows.
				if (recordNodeGroup.getGroupLevel() == formCrosstab.getFromCrosstabMatrixColumnGroup()
						.getCrosstabGroupCellList().size() - 1) {

					addColumn(formCrosstab.getFromCrosstabMatrixColumnGroup(), recordNodeGroup, checkData);

				} else {

					// Column count before any of this group's columns; together with the count
					// after them it bounds the columns merged into this group's header cell.
					int lastColumnCount = documentMatrix.getColumnCount(); // 그룹단위로
																			// 머지필요한
																			// 셀에
																			// 대한
																			// 셀
																			// merge
																			// 위한.

					// 하위 그룹셀 생성
					if (!formCrosstab.isColumnTotalOnLeft()) {

						buildColumnGroupTable(recordNodeGroup.getNodeList(), recordNodeGroup, checkData);
					}

					// 그룹 토탈에 대한 셀 생성
					FormGroup formGroup = formCrosstab.getFromCrosstabObjectManager().getColumnGroupList()
							.get(recordNodeGroup.getGroupLevel() + 1);
					if (formGroup.isTotalVisible() == true) {

						FormGroup checkGroup = formCrosstab.getFromCrosstabObjectManager().getColumnGroupList()
								.get(recordNodeGroup.getGroupLevel());
						// No subtotal for a group with exactly one child when its level's
						// IfOneChildCell is anything but None; a group with two children always
						// gets one if the total is visible.
						if (!(recordNodeGroup.getNodeList().size() == 1
								&& checkGroup.getIfOneChildCell() != IfOneChildCell.None)) {

							ArrayList<FormCrosstabCellNormal> formCellList = formCrosstab
									.getFromCrosstabMatrixColumnGroup()
									.getCrosstabTotalCellList().get(recordNodeGroup.getGroupLevel() + 1);

							for (int k = 0; k < formCellList.size(); k++) {

								FormCrosstabCellNormal formCell = formCellList.get(k);
								// One document width per form column the subtotal cell covers,
								// e.g. baseColIndex 3 and colSpan 2 add the widths of form columns
								// 3 and 4.
								for (int colIndex = formCell.getBaseColIndex(); colIndex < formCell.getBaseColIndex()
										+ formCell.getColSpan(); colIndex++) {

									// 각 그룹별 총계 뢰 열
									documentMatrix.addColumnWidth(
											formCrosstab.getFromCrosstabMatrixColumnGroup().getColumnWidth(colIndex));
								}

								// Form cell and group are appended together to keep both block
								// lists index-aligned.
								formColumnCellList.add(formCell);

								recordNodeGroupList.add(recordNodeGroup);

								for (int col = formCell.getBaseColIndex(); col < formCell.getBaseColIndex()
										+ formCell.getColSpan(); col++) {

									// Read per column because each pass places its cells at this
									// index, so the next pass lands one column further right.
									int currentColCount = documentMatrix.getColumnCount();

									// 그룹별 총계에 대한 총계 셀 생성
									addColumnTotalCellList(formCell, recordNodeGroup, col,
											formCrosstab.getFromCrosstabMatrixColumnGroup().getCrosstabTotalCellList()
													.size(),
											currentColCount, checkData);

									// 레이블 셀리스트 생성
									addColumnLabelCellList(formCrosstab.getFromCrosstabMatrixColumnGroup(),
											recordNodeGroup,
											formCrosstab.getFromCrosstabMatrixColumnGroup().getCrosstabTotalCellList()
													.size(),
											col, currentColCount, checkData, false);
								}
							}
						}
					}

					// 하위 그룹셀 생성
					if (formCrosstab.isColumnTotalOnLeft()) {
						// With totals on the left, children are built after the subtotal so the
						// subtotal block sits to their left.
						buildColumnGroupTable(recordNodeGroup.getNodeList(), recordNodeGroup, checkData);
					}

					// ********
					// 그룹단위 셀 merge
					// ********
					crosstabColumnCellMerge(formCrosstab.getFromCrosstabMatrixColumnGroup().getCrosstabGroupCellList(),
							lastColumnCount, documentMatrix.getColumnCount(), recordNodeGroup, checkData);
				}

			}

		}

	}

	// 최하위 그룹 레벨에서 호출
	private void addColumn(FromCrosstabMatrix fromCrosstabMatrixColumnGroup, RecordNodeGroup recordNodeGroup,
			ConditionCheckData checkData) {

		// A leaf block is laid out by the last group cell of the form, the lowest header row; its
		// colSpan decides how many document columns the block gets.
		ArrayList<FormCrosstabCellNormal> formCellList = fromCrosstabMatrixColumnGroup.getCrosstabGroupCellList();
		FormCrosstabCellNormal formCell = formCellList.get(formCellList.size() - 1);

		for (int col = formCell.getBaseColIndex(); col < formCell.getBaseColIndex() + formCell.getColSpan(); col++) {
			documentMatrix.addColumnWidth(fromCrosstabMatrixColumnGroup.getColumnWidth(col));
		}

		// Start column for the merge at the end, which joins this block's cells in the leaf
		// level's row.
		int colCountStartIndex = documentMatrix.getColumnCount(); // 셀머지

		formColumnCellList.add(formCell);
		recordNodeGroupList.add(recordNodeGroup);

		for (int col = formCell.getBaseColIndex(); col < formCell.getBaseColIndex() + formCell.getColSpan(); col++) {

			int currentColCount = documentMatrix.getColumnCount();

			// 그룹 셀 생성
			addColumnGroupCellList(formCellList, currentColCount);

			// 레이블 셀리스트 생성
			addColumnLabelCellList(fromCrosstabMatrixColumnGroup, recordNodeGroup, formCellList.size(), col,
					currentColCount, checkData, false);

		}

		// ********
		// 그룹단위 셀 merge
		// ********

		crosstabColumnCellMerge(formCellList, colCountStartIndex, documentMatrix.getColumnCount(), recordNodeGroup,
				checkData);

	}

	// 최상단 총계 열 생성
	private void addLastTotalColumn(ConditionCheckData checkData) {

		// Total cell list 0 holds the grand-total cells; each becomes its own block paired with a
		// null group.
		ArrayList<FormCrosstabCellNormal> formCellList = formCrosstab.getFromCrosstabMatrixColumnGroup()
				.getCrosstabTotalCellList().get(0);

		for (int k = 0; k < formCellList.size(); k++) {
			FormCrosstabCellNormal baseCell = formCellList.get(k);

			formColumnCellList.add(baseCell);

			recordNodeGroupList.add(null);

			// Only the base column's width is added here; the widths of further spanned columns
			// are added in the loop below.
			documentMatrix.addColumnWidth(
					formCrosstab.getFromCrosstabMatrixColumnGroup().getColumnWidth(baseCell.getBaseColIndex()));

			int columnCount = documentMatrix.getColumnCount();

			DocumentCrosstabRow crosstabRow;

			crosstabRow = documentMatrix.getCrosstabRow(0);
			DocumentCrosstabCellNormal cell = new DocumentCrosstabCellNormal(crosstabRow);
			crosstabRow.addCrosstabCell(columnCount, cell);

			cell.setCanGrow(baseCell.isCanGrow());
			cell.setRowSpan(baseCell.getRowSpan());
			cell.setColSpan(baseCell.getColSpan());

			RecordNodeGroup recordNodeGroup = null;

			// With no column groups the label gets a null group, checkData's text and row are left
			// as they were, and the label rows below are not filled.
			if (nodeList.size() > 0) {
				recordNodeGroup = (RecordNodeGroup) nodeList.get(0);
			}
			ControlCrosstabUtil.setLabelText(context.getRecordSetViewManager(), recordNodeGroup, baseCell, cell, true);

			if (recordNodeGroup != null) {
				checkData.setThisText(cell.getTextInfo().getText());
				checkData.setCurrentRow(recordNodeGroup.getNodeList().getRow(recordNodeGroup.getFirstRowIndex()));
			}
			ControlCrosstabUtil.setCrosstabCellStyle(cell, baseCell, styleManager, checkData);

			OutPutFormatSetter.setOutputFormat(cell.getTextInfo(), styleManager, context.getLog());

			cell.getBrailleControl().setBrailleType(baseCell.getBrailleType());
			cell.setAccessibilityString(AccessibilityInfoSetter.getAccessibilityInfo(context, baseCell.getAccessibility(),
					cell.getTextInfo().getText()));
			
			// Example: baseColIndex 2, colSpan 2, baseRowIndex 0, rowSpan 2 adds the width of
			// column 2 first, a dummy in row 1, then the width of column 3, moves columnCount one
			// right, and adds dummies in rows 0 and 1.
			for (int col = baseCell.getBaseColIndex(); col < baseCell.getBaseColIndex() + baseCell.getColSpan(); col++) {

				if (col != baseCell.getBaseColIndex()) {
					documentMatrix.addColumnWidth(formCrosstab.getFromCrosstabMatrixColumnGroup().getColumnWidth(col));
					columnCount++;
				}

				for (int row = baseCell.getBaseRowIndex(); row < (baseCell.getBaseRowIndex()
						+ baseCell.getRowSpan()); row++) {
					// The base position already holds the normal cell, so only the other positions
					// get dummies.
					if ((col != baseCell.getBaseColIndex()) || (row != baseCell.getBaseRowIndex())) {
						crosstabRow = documentMatrix.getCrosstabRow(row);
						DocumentCrosstabCellDumy dumyCell = new DocumentCrosstabCellDumy();
						dumyCell.setBaseCell(cell);
						crosstabRow.addCrosstabCell(columnCount, dumyCell);
					}
				}

				// Label cells get true as setLabelText's last argument, the same flag the
				// grand-total header cell got.
				if (nodeList.size() > 0) {
					recordNodeGroup = (RecordNodeGroup) nodeList.get(0);
					addColumnLabelCellList(formCrosstab.getFromCrosstabMatrixColumnGroup(), recordNodeGroup,
							formCrosstab.getFromCrosstabMatrixColumnGroup().getCrosstabTotalCellList().size(), col,
							columnCount, checkData, true);
				}
			}
		}

	}

	private void addColumnGroupCellList(ArrayList<FormCrosstabCellNormal> formCellList, int columnCount) {

		// One 1x1 cell per header row at the given column; braille type is the only form setting
		// copied here.
		for (int k = 0; k < formCellList.size(); k++) {

			DocumentCrosstabRow crosstabRow = documentMatrix.getCrosstabRow(k);
			DocumentCrosstabCellNormal groupCell = new DocumentCrosstabCellNormal(crosstabRow);
			crosstabRow.addCrosstabCell(columnCount, groupCell);

			FormCrosstabCellNormal formCell = formCellList.get(k);

			groupCell.setRowSpan(1);
			groupCell.setColSpan(1);
			groupCell.getBrailleControl().setBrailleType(formCell.getBrailleType());

		}
	}

	/**
	 * Fills header rows 0 to cellListCount - 1 for one subtotal column, then applies the form
	 * cell's vertical span.
	 */
	private void addColumnTotalCellList(FormCrosstabCellNormal cell, RecordNodeGroup recordNodeGroup, int col,
			int cellListCount, int columnCount, ConditionCheckData checkData) {

		DocumentCrosstabRow crosstabRow;
		for (int k = 0; k < cellListCount; k++) {
			crosstabRow = documentMatrix.getCrosstabRow(k);
			// Only the form cell's first column gets a normal cell, carrying the whole colSpan;
			// later columns get dummies that point at the cell one document column to the left.
			if (col == cell.getBaseColIndex()) {
				DocumentCrosstabCellNormal baseCell = new DocumentCrosstabCellNormal(crosstabRow);
				crosstabRow.addCrosstabCell(columnCount, baseCell);

				baseCell.setCanGrow(cell.isCanGrow());

				baseCell.setRowSpan(1);
				baseCell.setColSpan(cell.getColSpan());

				ControlCrosstabUtil.setLabelText(context.getRecordSetViewManager(), recordNodeGroup, cell, baseCell,
						false);
				checkData.setThisText(baseCell.getTextInfo().getText());
				// Styling conditions see the first record row of the subtotalled group.
				checkData.setCurrentRow(recordNodeGroup.getNodeList().getRow(recordNodeGroup.getFirstRowIndex()));
				ControlCrosstabUtil.setCrosstabCellStyle(baseCell, cell, styleManager, checkData);


				baseCell.setAccessibilityString(AccessibilityInfoSetter.getAccessibilityInfo(context, cell.getAccessibility(),
						baseCell.getTextInfo().getText()));
				baseCell.getBrailleControl().setBrailleType(cell.getBrailleType());
				
				OutPutFormatSetter.setOutputFormat(baseCell.getTextInfo(), styleManager, context.getLog());
			} else { // baseColIndex보다 큰 colindex들에 대한 더미만 생성

				DocumentCrosstabCellDumy dumyCell = new DocumentCrosstabCellDumy();
				dumyCell.setBaseCell(documentMatrix.getCrosstabCellNormal(k, columnCount - 1));
				crosstabRow.addCrosstabCell(columnCount, dumyCell);

			}
		}

		// Cells spanning one row need no vertical fix-up.
		if (cell.getRowSpan() <= 1) {
			return;
		}

		DocumentCrosstabCellNormal baseCell = documentMatrix.getCrosstabCellNormal(cell.getBaseRowIndex(), columnCount);
		// Rows below baseRowIndex are replaced by dummies to the base cell, which gets the full
		// span; e.g. rowSpan 3 from row 0 puts dummies in rows 1 and 2.
		for (int row = cell.getBaseRowIndex(); row < (cell.getBaseRowIndex() + cell.getRowSpan()); row++) {

			crosstabRow = documentMatrix.getCrosstabRow(row);

			if (row == cell.getBaseRowIndex()) {
				baseCell.setRowSpan(cell.getRowSpan());
				if (col == cell.getBaseColIndex()) {
					crosstabRow.setCrosstabCell(columnCount, baseCell);
				}
			} else {
				DocumentCrosstabCellDumy dumyCell = new DocumentCrosstabCellDumy();
				dumyCell.setBaseCell(baseCell);
				crosstabRow.setCrosstabCell(columnCount, dumyCell);
			}
		}

	}

	private void addColumnLabelCellList(FromCrosstabMatrix formCrosstabMatrixColumnGroup,
			RecordNodeGroup recordNodeGroup, int formHeaderCellCount, int colIndex, int columnCount,
			ConditionCheckData checkData, boolean isLastCell) {

		DocumentCrosstabCellNormal labelCell = null;
		// Label rows follow the header rows; document row r reads form label row r -
		// formHeaderCellCount in this form column.
		for (int rowCount = formHeaderCellCount; rowCount < documentMatrix.getRowCount(); rowCount++) {

			DocumentCrosstabRow crosstabRow = documentMatrix.getCrosstabRow(rowCount);
			FormCrosstabCell formCrosstabCell = formCrosstabMatrixColumnGroup
					.getCrosstabCellbyRow(rowCount - formHeaderCellCount, colIndex);

			if (formCrosstabCell.getCrosstabCellType() == FormCrosstabCellType.Normal) {
				FormCrosstabCellNormal formCrosstabCellNormal = (FormCrosstabCellNormal) formCrosstabCell;

				labelCell = new DocumentCrosstabCellNormal(crosstabRow);
				crosstabRow.addCrosstabCell(columnCount, labelCell);
				labelCell.setCanGrow(formCrosstabCellNormal.isCanGrow());
				labelCell.setRowSpan(formCrosstabCellNormal.getRowSpan());
				labelCell.setColSpan(formCrosstabCellNormal.getColSpan());
				ControlCrosstabUtil.setLabelText(context.getRecordSetViewManager(), recordNodeGroup,
						formCrosstabCellNormal, labelCell, isLastCell);
				checkData.setThisText(labelCell.getTextInfo().getText());
				// Styling conditions see the first record row of the group, so recordNodeGroup
				// must not be null here.
				checkData.setCurrentRow(recordNodeGroup.getNodeList().getRow(recordNodeGroup.getFirstRowIndex()));
				ControlCrosstabUtil.setCrosstabCellStyle(labelCell, formCrosstabCellNormal, styleManager, checkData);


				labelCell.setAccessibilityString(AccessibilityInfoSetter.getAccessibilityInfo(context,
						formCrosstabCellNormal.getAccessibility(), labelCell.getTextInfo().getText()));
				
				OutPutFormatSetter.setOutputFormat(labelCell.getTextInfo(), styleManager, context.getLog());

				labelCell.getBrailleControl().setBrailleType(formCrosstabCellNormal.getBrailleType());
				
			} else {
				DocumentCrosstabCellDumy dumyCell = new DocumentCrosstabCellDumy();
				// A covered form cell points at the last label cell made in this column; if none
				// was made yet, it points at the cell in the previous document column at the form
				// cell's base row index.
				if (labelCell == null) {
					labelCell = documentMatrix.getCrosstabCellNormal(formCrosstabCell.getBaseRowIndex(),
							columnCount - 1);
				}

				dumyCell.setBaseCell(labelCell);
				crosstabRow.addCrosstabCell(columnCount, dumyCell);
			}
		}
	}

	/**
	 * Works only on the row equal to the group's level. Example: a group whose columns run from 4
	 * up to 7 keeps the cell at column 4, adds the colSpans of normal cells at columns 5 and 6 to
	 * it, and replaces them by dummies; existing dummies are repointed to it.
	 */
	private void crosstabColumnCellMerge(ArrayList<FormCrosstabCellNormal> cellList, int colCountStartIndex,
			int colCountEndIndex, RecordNodeGroup recordNodeGroup, ConditionCheckData checkData) {

		DocumentCrosstabCellNormal baseCell = documentMatrix.getCrosstabCellNormal(recordNodeGroup.getGroupLevel(),
				colCountStartIndex);

		for (int index = colCountStartIndex + 1; index < colCountEndIndex; index++) {
			DocumentControlBase object = documentMatrix.getCrosstabBaseCell(recordNodeGroup.getGroupLevel(), index);

			if (object.getType() == DocumentControlType.TableCell) {

				DocumentCrosstabCellNormal baseCell2 = (DocumentCrosstabCellNormal) object;
				baseCell.setColSpan(baseCell.getColSpan() + baseCell2.getColSpan());


				DocumentCrosstabCellDumy dumyCell = new DocumentCrosstabCellDumy();
				dumyCell.setBaseCell(baseCell);

				documentMatrix.getCrosstabRow(recordNodeGroup.getGroupLevel()).setCrosstabCell(index, dumyCell);
			} else {

				DocumentCrosstabCellDumy baseCell2 = (DocumentCrosstabCellDumy) object;
				baseCell2.setBaseCell(baseCell);
			}
			
		}

		// The level's form group cell supplies canGrow, style and accessibility settings for the
		// merged cell.
		FormCrosstabCellNormal formcell = cellList.get(recordNodeGroup.getGroupLevel());
		baseCell.setCanGrow(formcell.isCanGrow());
		// The header shows the group name, replacing any text the cell had before.
		baseCell.getTextInfo().setText(recordNodeGroup.getGroupName());
		checkData.setThisText(baseCell.getTextInfo().getText());
		checkData.setCurrentRow(recordNodeGroup.getNodeList().getRow(recordNodeGroup.getFirstRowIndex()));
		ControlCrosstabUtil.setCrosstabCellStyle(baseCell, formcell, styleManager, checkData);


		baseCell.setAccessibilityString(AccessibilityInfoSetter.getAccessibilityInfo(context, formcell.getAccessibility(),
				baseCell.getTextInfo().getText()));
		
		OutPutFormatSetter.setOutputFormat(baseCell.getTextInfo(), styleManager, context.getLog());
	}
}
