/*
 * Expands the row-group side of a crosstab into document rows. build walks the grouped record tree
 * recursively: each deepest group becomes detail rows, each higher group may add subtotal rows,
 * and a grand-total block goes before or after them depending on the row-total-on-top flag. Each
 * emitted row block appends its template cell to formRowCellList and its record group (null for
 * the grand total) to the caller's recordNodeGroupList, so the two lists grow in step. Header
 * cells are created unmerged first; crosstabRowCellMerge, crosstabTotalCellMerge and a final pass
 * in build then fold neighbours into dummy cells that point at one spanning normal cell.
 * ConditionCheckData is updated before each styled cell so conditional styles see the current
 * group, text and first record.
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

public class ControlCrosstabMatrixRowBuilder {	
	

	
	private Context context;
	private StyleManager styleManager;
	
	private DocumentCrosstabMatrix documentMatrix;
	private FormControlCrosstab formCrosstab;
	
 

	
	
	/**
	 * Shared with the caller, which may already hold entries; gets one entry per emitted row
	 * block, in the same order as formRowCellList.
	 */
	private ArrayList<RecordNodeGroup> recordNodeGroupList;
	/**
	 * Grouped record tree for the row groups; null until build runs.
	 */
	private RecordNodeList nodeList;
	/**
	 * Template cell for each emitted row block, in emission order; build returns this list.
	 */
	private ArrayList<FormCrosstabCellNormal> formRowCellList; 
	
	
	public ControlCrosstabMatrixRowBuilder(Context context, StyleManager styleManager, DocumentCrosstabMatrix documentMatrix, FormControlCrosstab formCrosstab, ArrayList<RecordNodeGroup> recordNodeGroupList) {
		super();
		
		this.context = context;
		this.styleManager = styleManager;
		
		this.documentMatrix = documentMatrix;
		this.formCrosstab = formCrosstab;
		 
		this.recordNodeGroupList = recordNodeGroupList;
		 
		
		formRowCellList = new ArrayList<FormCrosstabCellNormal>();
	}
	
	/**
	 * Each call appends rows to documentMatrix and entries to both lists, so calling it again on
	 * the same builder adds the rows a second time.
	 */
	public ArrayList<FormCrosstabCellNormal> build(ConditionCheckData checkData){
		nodeList = ControlCrosstabUtil.getGroupNodeList(
				context.getRecordSetViewManager()
				, formCrosstab.getFromCrosstabObjectManager().getRowGroupList()
				, formCrosstab.getGroupIndex()
				);
		
		// The row node list is published on the record set view manager before any cell text is
		// resolved.
		context.getRecordSetViewManager().setCrosstabRowRecordNodeList(nodeList);
		//sort 했음으로 toptotal, 하단합계표시 설정값이 첫번재 rowGroup에 설정되어 있으므로 첫번재 rowGroup객체를 가져온다.
		FormGroup rowGroup = formCrosstab.getFromCrosstabObjectManager().getRowGroupList().get(0);
		
		// The grand total comes before the group rows when totals go on top and after them
		// otherwise; the first row group's total flag decides whether it appears at all.
		if(
				formCrosstab.isRowTotalOnTop() 
				&& rowGroup.isTotalVisible()) {
			addLastTotalRow(checkData);
		}
		buildRowGroupTable(nodeList, null, checkData);
		
		if(
				formCrosstab.isRowTotalOnTop() == false 
				&& rowGroup.isTotalVisible()) {
			addLastTotalRow(checkData);
		}
		
		
		
		//셀병합
		int rowCount = documentMatrix.getRowCount();
		// Horizontal merge pass: in each group column set to IfOneChildCell.Merge, a cell absorbs
		// its right neighbour when the two differ by equals, have the same row span, and
		// ControlCrosstabUtil.mergeCell accepts their texts. rowCount is read once because this
		// pass adds no rows.
		int size =  formCrosstab.getFromCrosstabObjectManager().getRowGroupList().size();
		for (int columnGroupIndex = 0; columnGroupIndex < size; columnGroupIndex++) {
			
			FormGroup formGroup = formCrosstab.getFromCrosstabObjectManager().getRowGroupList().get(columnGroupIndex);
			{
				//하위그룹이 1개일시 병합여부 체크
				if(formGroup.getIfOneChildCell() == IfOneChildCell.Merge) {
					
					//헤더여러줄 같은 데이터 병합시켜주기
					for (int i = 0; i < rowCount ; i++) {
						DocumentCrosstabCellNormal pMergeCell1 = documentMatrix.getCrosstabCellNormal(i, columnGroupIndex);
						
						// The last group column has no right neighbour, so it is never merged.
						if(columnGroupIndex + 1 < size) {
							DocumentCrosstabCellNormal pMergeCell2 = documentMatrix.getCrosstabCellNormal(i, columnGroupIndex + 1);
							//서로 다른 셀이고 RowSpan 이 같을 경우
							if(pMergeCell1.equals(pMergeCell2) == false && pMergeCell1.getRowSpan() == pMergeCell2.getRowSpan()) {
								
								FormCrosstabCellNormal formCellNormal = formCrosstab.getFromCrosstabMatrixRowGroup().getCrosstabGroupCellList().get(columnGroupIndex);
								if(ControlCrosstabUtil.mergeCell(formCellNormal, pMergeCell1.getTextInfo().getText(),pMergeCell2.getTextInfo().getText())) {
									
									//병합 시켜주기
									DocumentCrosstabCellDumy dummyCell = new DocumentCrosstabCellDumy();
									// The right cell is replaced by a dummy that points at the
									// left cell, and the left cell's column span grows by one.
									dummyCell.setBaseCell(pMergeCell1);
									documentMatrix.getCrosstabRow(i).setCrosstabCell(columnGroupIndex + 1, dummyCell);
									
									//ColSpan 증가
									pMergeCell1.setColSpan(pMergeCell1.getColSpan() + 1);
									
									//RowSpan 만큼 더하기
									int rowSpan = pMergeCell2.getRowSpan();
									// When the neighbour spans several rows, the dummies below it
									// are repointed at the left cell; e.g. i = 4 with row span 3
									// repoints rows 5 and 6.
									if(rowSpan > 1){
										int pp = i + rowSpan;
										for (int j = i + 1; j < pp; j++) {
											DocumentCrosstabCellDumy obj =  (DocumentCrosstabCellDumy) documentMatrix.getCrosstabBaseCell(j, columnGroupIndex + 1);
											obj.setBaseCell(pMergeCell1);
										}
									}
								}
								
							}
						}
					}
				}
			}
			
		}
		// The per-level group index and name fields written during the walk are cleared once all
		// rows exist.
		checkData.clearCrosstabGroupField();
		return formRowCellList;
	}
	
	
	
	/**
	 * Returns null until build has run.
	 */
	public RecordNodeList getRecordNodeList() {
		return nodeList;
	}
	
	
	
	
	/**
	 * Handles one level of the record tree, skipping non-group nodes; paretnNodeGroup is null at
	 * the top level. Rows are appended in display order, so the row count read before and after a
	 * step gives that step's row range.
	 */
	private void buildRowGroupTable(RecordNodeList recordNodeList, RecordNodeGroup paretnNodeGroup, ConditionCheckData checkData){
		
		 
		for (RecordNode node : recordNodeList) {
			if(node.isGroup() == false) {
				continue;
			}
			RecordNodeGroup nodeGroup = (RecordNodeGroup)node;
			
			nodeGroup.setParentGroup(paretnNodeGroup);
			
			// Stored per level and 1-based, so conditions evaluated for deeper cells still see the
			// indexes and names of every enclosing group.
			checkData.setCrosstabRowGroupIndex(nodeGroup.getGroupLevel(),nodeGroup.getGroupIndex() + 1);
			checkData.setCrosstabRowGroupName(nodeGroup.getGroupLevel(), nodeGroup.getGroupName());
			
			
			// A node at the last index of the group cell list becomes detail rows; a node at a
			// higher level recurses and may add a subtotal.
			if(nodeGroup.getGroupLevel() == formCrosstab.getFromCrosstabMatrixRowGroup().getCrosstabGroupCellList().size() - 1){
				//최하위 그룹이면 행을 추가한다.
				addRow(formCrosstab.getFromCrosstabMatrixRowGroup(), nodeGroup, checkData);
				
			}else{
				// First row of this group, so its header cell can later be merged across all of
				// its detail and subtotal rows.
				int start = documentMatrix.getRowCount();
				//테이블이 경우 하위 데이터를 먼저 만들어야 한다.
				if(formCrosstab.isRowTotalOnTop() == false){
					buildRowGroupTable(nodeGroup.getNodeList(), nodeGroup, checkData);				
				}
				//하위 그룹을 더한 합계
				
				int gruopIndex = nodeGroup.getGroupLevel() + 1 ;
				FormGroup formGroup = formCrosstab.getFromCrosstabObjectManager().getRowGroupList().get(gruopIndex);
				if(formGroup.isTotalVisible()){
					//하위그룹이 1개일시 처리여부 체크
					
					FormGroup preFormGroup = formCrosstab.getFromCrosstabObjectManager().getRowGroupList().get(gruopIndex - 1);
					// The subtotal is left out when the group has exactly one child and the
					// enclosing row group's IfOneChildCell is anything but None.
					if(nodeGroup.getNodeList().size() != 1 || preFormGroup.getIfOneChildCell() == IfOneChildCell.None){
						
						// Each total template cell yields as many document rows as its row span,
						// with heights copied from the template rows it covers.
						ArrayList<FormCrosstabCellNormal> cellList = (ArrayList) formCrosstab.getFromCrosstabMatrixRowGroup().getCrosstabTotalCellList().get(gruopIndex);
						
						
						for (int i = 0; i < cellList.size(); i++) {
							FormCrosstabCellNormal formCell = cellList.get(i);
							
							//행데이터 높이를 넣어준다.
							for (int j = formCell.getBaseRowIndex(); j < formCell.getBaseRowIndex() + formCell.getRowSpan(); j++) {
								int h = formCrosstab.getFromCrosstabMatrixRowGroup().getRowHeight(j);
								documentMatrix.addRowHeight(h);
							}
							
							// Pairs the template cell with this group in the two parallel lists
							// before its rows are added.
							formRowCellList.add(formCell);

							recordNodeGroupList.add(nodeGroup);
							for (int j = formCell.getBaseRowIndex(); j < formCell.getBaseRowIndex() + formCell.getRowSpan(); j++) {
								DocumentCrosstabRow crosstabRow = new DocumentCrosstabRow(documentMatrix);
								documentMatrix.addCrosstabRow(crosstabRow);
								
								// row total
								addRowTotalCellList(crosstabRow, formCell, nodeGroup, j, formCrosstab.getFromCrosstabMatrixRowGroup().getCrosstabTotalCellList().size(), checkData);
								 
								//summary
								addRowLabelCellList(crosstabRow, formCrosstab.getFromCrosstabMatrixRowGroup(), nodeGroup, j, formCrosstab.getFromCrosstabMatrixRowGroup().getCrosstabTotalCellList().size(), checkData,false);
								
								
								// Runs after every spanned row so rows appended later are also
								// repointed; columns already turned into dummies are only
								// repointed, so each column adds to the span once.
								int size = formCrosstab.getFromCrosstabMatrixRowGroup().getCrosstabTotalCellList().size();
								crosstabTotalCellMerge(size ,nodeGroup.getGroupLevel());
							}
						}
					}
				}
				
				
				// With totals on top, the children come after the subtotal rows.
				if(formCrosstab.isRowTotalOnTop()){
					buildRowGroupTable(nodeGroup.getNodeList(), nodeGroup, checkData);				
				}
				
				//merge
				crosstabRowCellMerge(formCrosstab.getFromCrosstabMatrixRowGroup().getCrosstabGroupCellList(), nodeGroup, start, documentMatrix.getRowCount(), checkData);
				
				
			}
		}
		 
		
		
	}
	
	/**
	 * Emits the detail rows of one deepest group; the last group cell of the template decides how
	 * many rows are added and which template rows give their heights and data cells.
	 */
	private void addRow(FromCrosstabMatrix formMatrix, RecordNodeGroup nodeGroup, ConditionCheckData checkData) {
		ArrayList<FormCrosstabCellNormal> formGroupCellList = formMatrix.getCrosstabGroupCellList();
		
		
		// 컬럼, 로우 병합시 크로스탭 셀의 기준이 되는 셀객체
		FormCrosstabCellNormal formCell = formGroupCellList.get(formGroupCellList.size() - 1);

		
		// Row count before any row is added; it starts the range merged at the end.
		int start = documentMatrix.getRowCount();
		
		//행데이터 높이를 넣어준다.
		for (int i = formCell.getBaseRowIndex(); i < formCell.getBaseRowIndex() + formCell.getRowSpan(); i++) {
			int h = formMatrix.getRowHeight(i);
			documentMatrix.addRowHeight(h);
		}
		
		formRowCellList.add(formCell);
		recordNodeGroupList.add(nodeGroup);
		for (int i = formCell.getBaseRowIndex(); i < formCell.getBaseRowIndex() + formCell.getRowSpan(); i++) {
			DocumentCrosstabRow crosstabRow = new DocumentCrosstabRow(documentMatrix);
			documentMatrix.addCrosstabRow(crosstabRow);
			
			// Group columns start as empty 1x1 cells; the merge below and the merges of the
			// enclosing groups later give them text, style and spans.
			addRowGroupCellList(crosstabRow, formGroupCellList,  nodeGroup);
			//summary
			addRowLabelCellList(crosstabRow, formMatrix, nodeGroup, i, formGroupCellList.size(), checkData,false);
			 
						
		}
		crosstabRowCellMerge(formGroupCellList, nodeGroup, start, documentMatrix.getRowCount(), checkData);
		
		
	}
	
	/**
	 * Emits the grand total block from total cell list 0. Each template cell becomes one normal
	 * label cell in column 0, with dummies filling every other header slot on its rows, followed
	 * by the data cells. The block is paired with null in recordNodeGroupList because it belongs
	 * to no single group.
	 */
	private void addLastTotalRow(ConditionCheckData checkData) {
		// Index of the last header column; the number of header columns equals the number of total
		// cell lists.
		int count  = formCrosstab.getFromCrosstabMatrixRowGroup().getCrosstabTotalCellList().size() -1;
		ArrayList<FormCrosstabCellNormal> cellList = (ArrayList) formCrosstab.getFromCrosstabMatrixRowGroup().getCrosstabTotalCellList().get(0);
		
		for (int i = 0; i < cellList.size(); i++) {
			FormCrosstabCellNormal baseCell = cellList.get(i);
			
			formRowCellList.add(baseCell);
			recordNodeGroupList.add(null);
			//행데이터 높이를 넣어준다.
			for (int j = baseCell.getBaseRowIndex(); j < baseCell.getBaseRowIndex() + baseCell.getRowSpan(); j++) {
				int h = formCrosstab.getFromCrosstabMatrixRowGroup().getRowHeight(j);
				documentMatrix.addRowHeight(h);
			}
			
			
			//label
			DocumentCrosstabRow crosstabRow = new DocumentCrosstabRow(documentMatrix);
			documentMatrix.addCrosstabRow(crosstabRow);
			
			DocumentCrosstabCellNormal documentCrosstabCell = new DocumentCrosstabCellNormal(crosstabRow);
			crosstabRow.addCrosstabCell(documentCrosstabCell);
			
			documentCrosstabCell.setCanGrow(baseCell.isCanGrow());
			documentCrosstabCell.setRowSpan(baseCell.getRowSpan());
			documentCrosstabCell.setColSpan(baseCell.getColSpan());
			
			// The first top-level group, if there is one, supplies the record context for the
			// label text and conditions; with no data the label is built with a null group and
			// checkData is not updated.
			RecordNodeGroup nodeGroup = null;
			if(nodeList.size() > 0) {
				nodeGroup = (RecordNodeGroup) nodeList.get(0);
			}
			//라벨 값을 넣어준다.
			ControlCrosstabUtil.setLabelText(context.getRecordSetViewManager(), nodeGroup, baseCell, documentCrosstabCell, true);

			
			if(nodeGroup != null){
				checkData.setThisText(documentCrosstabCell.getTextInfo().getText());
				checkData.setCurrentRow(nodeGroup.getNodeList().getRow(nodeGroup.getFirstRowIndex()));
			}

			ControlCrosstabUtil.setCrosstabCellStyle(documentCrosstabCell, baseCell, styleManager, checkData);
			OutPutFormatSetter.setOutputFormat(documentCrosstabCell.getTextInfo(), styleManager, context.getLog());
			documentCrosstabCell.setAccessibilityString(AccessibilityInfoSetter.getAccessibilityInfo(context, baseCell.getAccessibility(), documentCrosstabCell.getTextInfo().getText()));
			documentCrosstabCell.getBrailleControl().setBrailleType(baseCell.getBrailleType());
			
			for (int j = baseCell.getBaseRowIndex(); j < baseCell.getBaseRowIndex() + baseCell.getRowSpan(); j++) {
				// The first spanned row reuses the row that already holds the label cell; each
				// later row is new.
				if(j != baseCell.getBaseRowIndex()){
					crosstabRow = new DocumentCrosstabRow(documentMatrix);
					documentMatrix.addCrosstabRow(crosstabRow);				
				}
				
				
				for (int columIndex = 0; columIndex <= count; columIndex++) {
					//dummy cell
					if(j == baseCell.getBaseRowIndex() && columIndex == 0){
						continue;
					}
					DocumentCrosstabCellDumy dummyCell = new DocumentCrosstabCellDumy();
					dummyCell.setBaseCell(documentCrosstabCell);
					crosstabRow.addCrosstabCell(dummyCell);
				}
				
				
				
				// Data cells read a record row through the group, so with an empty node list the
				// block gets header cells only.
				if(nodeList.size() > 0){
					addRowLabelCellList(crosstabRow, formCrosstab.getFromCrosstabMatrixRowGroup(), (RecordNodeGroup) nodeList.get(0), j, formCrosstab.getFromCrosstabMatrixRowGroup().getCrosstabTotalCellList().size(), checkData,true);
				}
				
			}
			
		}
		
	}
	
	/**
	 * Only the braille type is copied from the template here; text and style are applied later,
	 * when crosstabRowCellMerge processes the top cell of each column.
	 */
	private void addRowGroupCellList(DocumentCrosstabRow crosstabRow, ArrayList<FormCrosstabCellNormal> formCellList, RecordNodeGroup nodeGroup){
		for (int col = 0; col < formCellList.size(); col++) {
			
			DocumentCrosstabCellNormal documentCrosstabCell = new DocumentCrosstabCellNormal(crosstabRow);
			
			FormCrosstabCellNormal formCell = formCellList.get(col);
			crosstabRow.addCrosstabCell(documentCrosstabCell);
			
			documentCrosstabCell.setRowSpan(1);
			documentCrosstabCell.setColSpan(1);
			
			documentCrosstabCell.getBrailleControl().setBrailleType(formCell.getBrailleType());
		}
	}
	
	
	/**
	 * Fills header columns 0 to columCount − 1 of one subtotal row. On the template cell's first
	 * row, each column gets a normal cell built from the same template and spanning its rows; on
	 * later rows, each column gets a dummy.
	 */
	private void addRowTotalCellList(DocumentCrosstabRow crosstabRow, FormCrosstabCellNormal formCell, RecordNodeGroup nodeGroup, int rowIndex, int columCount, ConditionCheckData checkData){
		 for (int columnIndex = 0; columnIndex < columCount; columnIndex++) {
			if(rowIndex == formCell.getBaseRowIndex()){
		 		DocumentCrosstabCellNormal documentCrosstabCell = new DocumentCrosstabCellNormal(crosstabRow);
				crosstabRow.addCrosstabCell(documentCrosstabCell);
				
				documentCrosstabCell.setCanGrow(formCell.isCanGrow());
				documentCrosstabCell.setRowSpan(formCell.getRowSpan());
				documentCrosstabCell.setColSpan(1);
				
				//add data
				ControlCrosstabUtil.setLabelText(context.getRecordSetViewManager(), nodeGroup, formCell, documentCrosstabCell, false);
				 
				checkData.setThisText(documentCrosstabCell.getTextInfo().getText());
				checkData.setCurrentRow(nodeGroup.getNodeList().getRow(nodeGroup.getFirstRowIndex()));
				
				ControlCrosstabUtil.setCrosstabCellStyle(documentCrosstabCell, formCell, styleManager, checkData);
				documentCrosstabCell.setAccessibilityString(AccessibilityInfoSetter.getAccessibilityInfo(context, formCell.getAccessibility(), documentCrosstabCell.getTextInfo().getText()));
				documentCrosstabCell.getBrailleControl().setBrailleType(formCell.getBrailleType());
				
				OutPutFormatSetter.setOutputFormat(documentCrosstabCell.getTextInfo(), styleManager, context.getLog());
				
				documentCrosstabCell.getBrailleControl().setBrailleType(formCell.getBrailleType());
				
			}else{
				//dummy
				DocumentCrosstabCellDumy dummyCell = new DocumentCrosstabCellDumy();
				// rowCount − 2 is the row before the one just appended; e.g. with row span 2, the
				// second row's dummies point at the first row's cells.
				dummyCell.setBaseCell(documentMatrix.getCrosstabCellNormal(documentMatrix.getRowCount() -2, columnIndex));
				
				crosstabRow.addCrosstabCell(dummyCell);
			}
		}
	}
	
	/**
	 * Widens the subtotal label cell in column groupLevel + 1 across the remaining header columns;
	 * e.g. with 3 header columns and groupLevel 0, the cell in column 1 absorbs column 2 and its
	 * span goes from 1 to 2. Columns up to groupLevel are left to the group merges.
	 */
	private void crosstabTotalCellMerge(int columnCount, int groupLevel) {
		DocumentCrosstabCellNormal cell = documentMatrix.getCrosstabCellNormal(documentMatrix.getRowCount() - 1, groupLevel + 1);
		for (int i = cell.getRowIndex(); i < cell.getRowIndex() + cell.getRowSpan(); i++) {
			for (int j = groupLevel + 2; j < columnCount ; j++) {
				
				DocumentControlBase base = documentMatrix.getCrosstabBaseCell(i, j);
				if(base != null){
					if(base.getType() == DocumentControlType.TableCell) {
						cell.setColSpan(cell.getColSpan() + 1);
						DocumentCrosstabCellDumy dummy = new DocumentCrosstabCellDumy();
						dummy.setBaseCell(cell);
						documentMatrix.getCrosstabRow(i).setCrosstabCell(j, dummy);
					} 
					else {
						DocumentCrosstabCellDumy dummy  = (DocumentCrosstabCellDumy)base;
						dummy.setBaseCell(cell);
					 
					} 
				}
			}
		}
	}

	/**
	 * Fills the data columns of one document row, from colCount to the matrix column count,
	 * reading template row row with column col − colCount. Normal template cells become styled
	 * normal cells, and spanned slots become dummies.
	 */
	private void addRowLabelCellList(DocumentCrosstabRow crosstabRow, FromCrosstabMatrix formMatrix, RecordNodeGroup nodeGroup, int row,  int colCount, ConditionCheckData checkData, boolean lastCell){
	
		DocumentCrosstabCellNormal documentCrosstabCell = null;
		 
		for (int col = colCount; col < documentMatrix.getColumnWidthList().size(); col++) {

			// The template column is offset by colCount because the document's first colCount
			// columns hold the header cells.
			FormCrosstabCell formCrosstabCell = formMatrix.getCrosstabCellbyColumn(row, col - colCount);
			if(formCrosstabCell.getCrosstabCellType() == FormCrosstabCellType.Normal){
				FormCrosstabCellNormal formCrosstabCellNormal = (FormCrosstabCellNormal)formCrosstabCell;
					documentCrosstabCell = new DocumentCrosstabCellNormal(crosstabRow);
					crosstabRow.addCrosstabCell(col, documentCrosstabCell);
					
					documentCrosstabCell.setCanGrow(formCrosstabCellNormal.isCanGrow());
					documentCrosstabCell.setRowSpan(formCrosstabCellNormal.getRowSpan());
					documentCrosstabCell.setColSpan(formCrosstabCellNormal.getColSpan());
					
					//add data
					ControlCrosstabUtil.setLabelText(context.getRecordSetViewManager(), nodeGroup, formCrosstabCellNormal, documentCrosstabCell, lastCell);
					
					
					//라벨 값을 넣어준다.
					checkData.setThisText(documentCrosstabCell.getTextInfo().getText());
					// Conditions are evaluated against the group's first record.
					checkData.setCurrentRow(nodeGroup.getNodeList().getRow(nodeGroup.getFirstRowIndex()));
					
					ControlCrosstabUtil.setCrosstabCellStyle(documentCrosstabCell, formCrosstabCellNormal, styleManager, checkData);
					
					OutPutFormatSetter.setOutputFormat(documentCrosstabCell.getTextInfo(), styleManager, context.getLog());
					
					documentCrosstabCell.getBrailleControl().setBrailleType(formCrosstabCellNormal.getBrailleType());
					
					documentCrosstabCell.setAccessibilityString(AccessibilityInfoSetter.getAccessibilityInfo(context, formCrosstabCellNormal.getAccessibility(), documentCrosstabCell.getTextInfo().getText()));
				
			}else{
				//dummy
				DocumentCrosstabCellDumy cellDumy = new DocumentCrosstabCellDumy();
				// With no normal cell yet in this row, the dummy points at the previous row's cell
				// at the template's base column; otherwise it points at the latest normal cell in
				// this row, which covers horizontal spans.
				if(documentCrosstabCell == null){
					int normalRowIndex = documentMatrix.getRowCount() - 2;
					cellDumy.setBaseCell(documentMatrix.getCrosstabCellNormal(normalRowIndex, formCrosstabCell.getBaseColIndex()));
					
				}else{
					cellDumy.setBaseCell(documentCrosstabCell);
				}
				
				
				crosstabRow.addCrosstabCell(col, cellDumy);
			}
		}
	 
	}
	
	
	/**
	 * Folds the group column of rows start to end − 1 into the cell at row start: normal cells add
	 * their row span and become dummies, and existing dummies are repointed. E.g. two detail rows
	 * of span 1 plus a subtotal row of span 2 give 1 + 1 + 2 = 4.
	 */
	private void crosstabRowCellMerge(ArrayList<FormCrosstabCellNormal> formCellList, RecordNodeGroup nodeGroup, int start, int end, ConditionCheckData checkData) {
	 
		DocumentCrosstabCellNormal doucmentCell = documentMatrix.getCrosstabCellNormal(start, nodeGroup.getGroupLevel());
		// Without a normal cell at the start row, the range is left unmerged and unstyled.
		if(doucmentCell == null){
			return;
			
		}
		
		for (int i = start + 1; i < end; i++) {
			DocumentControlBase doucmentbaseCell = documentMatrix.getCrosstabBaseCell(i, nodeGroup.getGroupLevel());
			if(doucmentbaseCell.getType() == DocumentControlType.TableCell){
				DocumentCrosstabCellNormal nextDocumentCell = (DocumentCrosstabCellNormal)doucmentbaseCell;
				
				
			 
				
				doucmentCell.setRowSpan(doucmentCell.getRowSpan() + nextDocumentCell.getRowSpan());
				
				
				DocumentCrosstabCellDumy documentDumyCell = new DocumentCrosstabCellDumy();
				documentDumyCell.setBaseCell(doucmentCell);
				documentMatrix.getCrosstabRow(i).setCrosstabCell(nodeGroup.getGroupLevel(), documentDumyCell);
			}else{
				DocumentCrosstabCellDumy documentDumyCell = (DocumentCrosstabCellDumy)doucmentbaseCell;
				documentDumyCell.setBaseCell(doucmentCell);
				
			}
		}

		FormCrosstabCellNormal formCell = formCellList.get(nodeGroup.getGroupLevel());

		doucmentCell.setCanGrow(formCell.isCanGrow());
		
		// The group name replaces whatever the top cell held, such as the subtotal label when
		// totals are on top.
		doucmentCell.getTextInfo().setText(nodeGroup.getGroupName());
		

		//add data
		checkData.setThisText(doucmentCell.getTextInfo().getText());
		// Conditions for the group header use the group's first record.
		checkData.setCurrentRow(nodeGroup.getNodeList().getRow(nodeGroup.getFirstRowIndex()));
		
		ControlCrosstabUtil.setCrosstabCellStyle(doucmentCell, formCell, styleManager, checkData);
		
		doucmentCell.setAccessibilityString(AccessibilityInfoSetter.getAccessibilityInfo(context, formCell.getAccessibility(), doucmentCell.getTextInfo().getText()));
		
		OutPutFormatSetter.setOutputFormat(doucmentCell.getTextInfo(), styleManager, context.getLog());
		
	}
}
