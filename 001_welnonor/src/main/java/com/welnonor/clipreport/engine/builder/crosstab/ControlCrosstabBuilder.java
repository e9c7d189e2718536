/*
 * Builds the document-side crosstab for one form crosstab on a page. It applies the outline and
 * visibility styles, then fills the header, row and column matrices with their own builders. The
 * summarized builder receives the group node lists and cell lists from those builders and fills
 * the value cells from either the whole record set or the current group. After that it removes
 * hidden label rows and columns, stretches the column area to the form's fixed width and runs the
 * can-grow step on all four matrices, recomputing the rect after each change. Last, it enlarges
 * the sub-section to fit and copies the accessibility and braille settings.
 */
package com.welnonor.clipreport.engine.builder.crosstab;

import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.control.DocumentControl;
import com.welnonor.clipreport.document.control.crosstab.DocumentCrosstab;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.engine.builder.manager.SubSectionKeepBuffer;
import com.welnonor.clipreport.engine.builder.setter.AccessibilityInfoSetter;
import com.welnonor.clipreport.engine.builder.setter.ConditionalStyleRun;
import com.welnonor.clipreport.engine.builder.style.StyleKeySetter;
import com.welnonor.clipreport.engine.context.Context;
import com.welnonor.clipreport.engine.context.recordsetview.node.RecordNodeList;
import com.welnonor.clipreport.engine.context.recordsetview.node.group.RecordNodeGroup;
import com.welnonor.clipreport.engine.data.ConditionCheckData;
import com.welnonor.clipreport.engine.form.control.FormControlCrosstab;
import com.welnonor.clipreport.engine.form.control.crosstab.FormCrosstabCellNormal;
import com.welnonor.clipreport.engine.form.functions.condtionalstyle.FormConditionalStyleList;

import java.util.ArrayList;

public class ControlCrosstabBuilder {
	private Context context = null;
	private StyleManager styleManager = null;
 

	public ControlCrosstabBuilder(Context context, StyleManager styleManager) {
		this.styleManager = styleManager;
		this.context = context;
	}
	
	public void deleteMe() {
	}

	public DocumentControl build(SubSectionKeepBuffer subSectionBuffer, FormControlCrosstab formCrosstab, int pageIndex,
			ConditionCheckData checkData) {
		DocumentCrosstab documentCrosstab = new DocumentCrosstab();
		documentCrosstab.setParentSubSection(subSectionBuffer.getDocSubSection());
		

		boolean crosstabSummaryBlank = this.context.getEngineOption().isCrosstabSummaryBlank();

		// Crosstab 스타일 셋팅
		setCrosstabStyle(documentCrosstab, formCrosstab, checkData);

		// MatrixHeader 생성
		ControlCrosstabMatrixHeaderBuilder headerBuilder = new ControlCrosstabMatrixHeaderBuilder(this.context, this.styleManager, documentCrosstab.getMatrixHeader(),
				formCrosstab);
		headerBuilder.build(checkData);
		headerBuilder=null;
		
		// MatrixRow 생성
		ArrayList<RecordNodeGroup> rowGroupNodeList = new ArrayList<RecordNodeGroup>();
		ControlCrosstabMatrixRowBuilder rowBuilder = new ControlCrosstabMatrixRowBuilder(this.context, this.styleManager, documentCrosstab.getMatrixRow(),
				formCrosstab, rowGroupNodeList);
		ArrayList<FormCrosstabCellNormal> rowCellList = rowBuilder.build(checkData);
		rowBuilder=null;

		// MatrixColumn 생성
		ArrayList<RecordNodeGroup> columnGroupNodeList = new ArrayList<RecordNodeGroup>();
		ControlCrosstabMatrixColumnBuilder columnBuilder = new ControlCrosstabMatrixColumnBuilder(this.context, this.styleManager,
				documentCrosstab.getMatrixColumn(), formCrosstab, columnGroupNodeList);
		ArrayList<FormCrosstabCellNormal> columnCellList = columnBuilder.build(checkData);
		columnBuilder=null;

		ControlCrosstabMatrixSummarizedBuilder summarizedBuilder = new ControlCrosstabMatrixSummarizedBuilder(this.context, this.styleManager, subSectionBuffer);
		RecordNodeList nodeList = null;
		// A group index of -1 makes the crosstab summarize the whole record set view; any other
		// index takes the node list of that current group.
		if (formCrosstab.getGroupIndex() == -1) {
			nodeList = this.context.getCurrentRecordSetView().getTotalNodeList();
		} else {
			nodeList = this.context.getCurrentRecordSetView().getCurrentGroup(formCrosstab.getGroupIndex()).getNodeList();
		}

		summarizedBuilder.build(documentCrosstab, formCrosstab, rowGroupNodeList, columnGroupNodeList, nodeList, rowCellList, columnCellList, pageIndex,
				checkData, crosstabSummaryBlank);
		summarizedBuilder=null;
		// Hidden labels are removed before the rect is first computed, so the rect covers only the
		// rows and columns that remain.
		setLavelVisible(documentCrosstab, formCrosstab);
		setCrosstabRect(documentCrosstab, formCrosstab);

		//Column Width 색정
		int width = 0 ;
		int columnCount = documentCrosstab.getMatrixHeader().getColumnWidthList().size();		
		for(int i = 0 ; i < columnCount ; i ++){
			width += documentCrosstab.getMatrixHeader().getColumnWidth(i); 
		}
		
		int fixWidth = formCrosstab.getFixWidth();
		if(fixWidth > width){
			int addWidth = fixWidth - width;
			// The rect set above spans all columns, so subtracting the header width leaves the
			// current width of the column area, which is the base for each column's share.
			int columnWidth = documentCrosstab.getRect().getWidth() - width;			
			int temp =0;
			int count = documentCrosstab.getMatrixColumn().getColumnWidthList().size();			
			// Each column except the last is set to its share of addWidth, truncated to int, and
			// the last takes what is left, so the column area totals exactly addWidth. Example:
			// header 100, fixWidth 400 and rect width 250 give addWidth 300 and base 150; columns
			// of 50 and 100 become 100 and 200, and the crosstab becomes 400 wide.
			for(int i = 0 ; i < count ; i ++){
				if(i==count-1){					
					documentCrosstab.getMatrixColumn().setColumnWidth(i, addWidth - temp);
				}else{
					float rate = ((float)documentCrosstab.getMatrixColumn().getColumnWidth(i)/(float)columnWidth);					
					int addWidthPlus = (int) (addWidth * rate) ;
					temp +=addWidthPlus;
					documentCrosstab.getMatrixColumn().setColumnWidth(i, addWidthPlus);
				}				
			}
			setCrosstabRect(documentCrosstab, formCrosstab);		
		}


		// The can-grow adjustment runs after the fixed-width stretch on each of the four matrices;
		// the rect is recomputed afterwards, so the sub-section check below reads a bottom based
		// on the adjusted sizes.
		this.context.getCanGrowCrosstab().adjust(this.context, this.styleManager, documentCrosstab.getMatrixHeader());
		this.context.getCanGrowCrosstab().adjust(this.context, this.styleManager, documentCrosstab.getMatrixRow());
		this.context.getCanGrowCrosstab().adjust(this.context, this.styleManager, documentCrosstab.getMatrixColumn());
		this.context.getCanGrowCrosstab().adjust(this.context, this.styleManager, documentCrosstab.getMatrixSummarized());

		setCrosstabRect(documentCrosstab, formCrosstab);

		documentCrosstab.setAccessibilityString(AccessibilityInfoSetter.getAccessibilityInfo(this.context, formCrosstab.getAccessibility(), ""));

		
		// The sub-section area only grows: its height is raised to the crosstab's bottom when that
		// bottom lies lower, and is otherwise left as it is.
		Rect subSectionRect = subSectionBuffer.getDocSubSection().getArea();
		if (subSectionRect.getHeight() < documentCrosstab.getRect().bottom) {
			subSectionRect.setHeight(documentCrosstab.getRect().bottom);
		}

		documentCrosstab.getBrailleTableControl().setBrailleType(formCrosstab.getBrailleType());
		documentCrosstab.getBrailleTableControl().setBrailleTableUpperCaption(formCrosstab.getBrailleTableUpperCaption());
		documentCrosstab.getBrailleTableControl().setBrailleTableBottomCaption(formCrosstab.getBrailleTableBottomCaption());
		documentCrosstab.getBrailleTableControl().setBrailleTableRepeatPartRowCount(formCrosstab.getBrailleTableRepeatPartRowCount());
		documentCrosstab.getBrailleTableControl().setBrailleCommand(formCrosstab.getBrailleCommand());

		 
		return documentCrosstab;
	}

	/**
	 * Walks each group list from the last index down to 0 so that removing entry i never shifts
	 * indices still to be visited. A hidden row label at i removes column i from the header and
	 * row matrices plus the row matrix's width entry; a hidden column label at i removes row i
	 * from the header and column matrices plus the column matrix's height entry.
	 */
	private void setLavelVisible(DocumentCrosstab documentCrosstab, FormControlCrosstab formCrosstab) {
		//row Label Visible == false 일 경우 처리
		int rowCount = formCrosstab.getFromCrosstabObjectManager().getRowGroupList().size()-1;
		
		for(int i = rowCount; i >=0; i--){
			boolean isRowLabelVisible = formCrosstab.getFromCrosstabObjectManager().getRowGroupList().get(i).isLabelVisible();
			if(isRowLabelVisible==false){
				ControlCrosstabUtil.removeColumn(documentCrosstab.getMatrixHeader(), i);
				ControlCrosstabUtil.removeColumn(documentCrosstab.getMatrixRow(), i);
				documentCrosstab.getMatrixRow().removeColumnWidth(i);
			}		
		}		

		//column Label Visible == false 일 경우 처리
		int columnCount = formCrosstab.getFromCrosstabObjectManager().getColumnGroupList().size()-1;
		for(int i = columnCount; i >=0; i--){	
			boolean isColumnLabelVisible = formCrosstab.getFromCrosstabObjectManager().getColumnGroupList().get(i).isLabelVisible();
			if(isColumnLabelVisible==false){
				ControlCrosstabUtil.removeRow(documentCrosstab.getMatrixHeader(), i);
				ControlCrosstabUtil.removeRow(documentCrosstab.getMatrixColumn(), i);
				documentCrosstab.getMatrixColumn().removeRowHeight(i);
			}

		}		

	}

	/**
	 * crosstab rect를 재설정한다.
	 * 
	 * @param documentCrosstab
	 * @param formCrosstab
	 */
	private void setCrosstabRect(DocumentCrosstab documentCrosstab, FormControlCrosstab formCrosstab) {
		// x1 and y1 come from the form unless the conditional style list returns a value for key
		// 5850 or 5900, which is parsed as an int and replaces x1 or y1. Width and height are
		// rebuilt from the sums of all column widths and row heights, so calling this again after
		// any size change gives up-to-date bounds.
		int x1 = formCrosstab.getX1();
		int y1 = formCrosstab.getY1();

		FormConditionalStyleList conditionalStyleList = formCrosstab.getConditionalStyleList();
		if (conditionalStyleList.getSize() > 0) {
			String valueX1 = ConditionalStyleRun.run(formCrosstab.getConditionalStyleList(), 5850, this.context.getRecordSetViewManager());
			if (valueX1 != null) {
				x1 = Integer.parseInt(valueX1);
				valueX1 = null;
			}

			String valueY1 = ConditionalStyleRun.run(formCrosstab.getConditionalStyleList(), 5900, this.context.getRecordSetViewManager());
			if (valueY1 != null) {
				y1 = Integer.parseInt(valueY1);
				valueY1 = null;

			}
		}

		// Height재설정
		int height = 0;
		int rowCount = documentCrosstab.getRowCount();
		for (int row = 0; row < rowCount; row++) {
			int rowHeight = documentCrosstab.getRowHeight(row);
			height += rowHeight;
		}

		// Width재설정
		int width = 0;
		int colCount = documentCrosstab.getColCount();
		for (int col = 0; col < colCount; col++) {
			int colWidth = documentCrosstab.getColumnWidth(col);
			width += colWidth;
		}

		documentCrosstab.getRect().set(x1, y1, (x1 + width), (y1 + height));
	}

	/**
	 * crosstab 스타일 셋팅
	 * 
	 * @param documentCrosstab
	 * @param formCrosstab
	 * @param checkData
	 */
	private void setCrosstabStyle(DocumentCrosstab documentCrosstab, FormControlCrosstab formCrosstab, ConditionCheckData checkData) {
		// 외곽선 스타일
		int lineStyleKey = StyleKeySetter.setLineStyleKey(formCrosstab.getOutterlineStyleKey(), formCrosstab.getConditionalStyleList(), checkData, this.styleManager);
		// The key from StyleKeySetter already reflects the conditional style list and checkData;
		// the visibility key and the row and column label repeat flags below are copied from the
		// form unchanged.
		documentCrosstab.setOutterlineStyleKey(lineStyleKey);

		// visible 옵션
		documentCrosstab.setVisibleOptionStyleKey(formCrosstab.getVisibleOptionStyleKey());

		// 라벨 row 반복
		documentCrosstab.setRepeatRow(formCrosstab.isRepeatRowLabel());

		// 라벨 column 반복
		documentCrosstab.setRepeatColumn(formCrosstab.isRepeatColLabel());

	}

}
