/*
 * Writes a report table into an HWP page as a table control whose cells are added by a CellAdder.
 * add first loads the inherited ControlAdder fields from the table and passes the table to the
 * CellAdder. It then creates the control on pageParagraph and fills the header record, the table
 * record and the per-row cell counts before it adds cells row by row. Only after that does it
 * advance the shared z-order and object ID. attach instead appends another table's cells and rows
 * to a control that already exists, and it creates no new control and does not advance the ID or
 * z-order.
 */
package com.welnonor.clipreport.export.engine.hwp.control.table;

import com.welnonor.clipreport.common.enums.BackStyleType;
import com.welnonor.clipreport.common.enums.FillStyle;
import com.welnonor.clipreport.common.enums.HWPExportMethod;
import com.welnonor.clipreport.common.enums.LineStyle;
import com.welnonor.clipreport.common.enums.LineWidth;
import com.welnonor.clipreport.document.ImageList;
import com.welnonor.clipreport.document.control.DocumentControlType;
import com.welnonor.clipreport.document.control.table.DocumentTable;
import com.welnonor.clipreport.document.control.table.DocumentTableCellNormal;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.export.engine.hwp.EngineCommon;
import com.welnonor.clipreport.export.engine.hwp.ValueConverter;
import com.welnonor.clipreport.export.engine.hwp.commonobject.BorderFillInfo;
import com.welnonor.clipreport.export.engine.hwp.commonobject.CommonObjectAdder;
import com.welnonor.clipreport.export.engine.hwp.control.CheckboxAdder;
import com.welnonor.clipreport.export.engine.hwp.control.ControlAdder;
import com.welnonor.clipreport.export.engine.hwp.control.ObjectIDZOrder;
import com.welnonor.clipreport.export.engine.hwp.text.ParagraphAdder;
import com.welnonor.clipreport.export.lib.hwp.objectlist.control.ControlTbl;
import com.welnonor.clipreport.export.lib.hwp.records.RecordCtrlHeaderTblGso;
import com.welnonor.clipreport.export.lib.hwp.records.RecordTable;
import com.welnonor.clipreport.export.option.HWPOption;

public class TableAdder extends ControlAdder
{
	// 셀 삽입기
	private CellAdder cellAdder;
	
	// 입력 표
	private DocumentTable table;
	
	// 초기화 //
	public TableAdder(HWPOption option, ObjectIDZOrder objectIDZOrder, StyleManager styleManager, CommonObjectAdder commonObjectAdder, ParagraphAdder paragraphAdder, CheckboxAdder checkboxAdder, EngineCommon coreEngine)
	{
		super(option, objectIDZOrder, styleManager, commonObjectAdder);
		// One CellAdder serves every table this adder handles. Its table info is replaced on each
		// add or attach.
		this.cellAdder = new CellAdder(option, styleManager, commonObjectAdder, paragraphAdder, checkboxAdder, coreEngine);
	}
	
	///////////////////////////////////////////////////////////////////////////////
	//
	// public method
	//
	///////////////////////////////////////////////////////////////////////////////
	
	/***
	 * 페이지 이미지 리스트를 설정한다.
	 */
	public void setPageImageList(ImageList pageImageList)
	{
		cellAdder.setPageImageList(pageImageList);
	}
	
	/**
	 * 표를 추가한다.
	 * @param table
	 */
	public ControlTbl add(DocumentTable table)
	{
		// setInformation must run first, because the header and border-fill steps read area and
		// styleLine from the inherited fields it sets.
		setInformation(table);
		
		// 셀 삽입을 위해 표 정보 전달
		cellAdder.setTableInfo(table);
		
		ControlTbl controlTbl = addTable();
		
		// The z-order and ID move on only after the table and all its cells are written, so the
		// next control gets the next values.
		objectIDZOrder.increaseZOrder();		
		objectIDZOrder.increaseID();
		return controlTbl;
	}
	
	/***
	 * 입력할 표 정보를 기반으로 데이터 추출
	 */
	private void setInformation(DocumentTable table)
	{
		// Each field inherited from ControlAdder is overwritten here so nothing carries over from
		// the previous control. A table has no shape style or background style of its own, has no
		// back image (-1) and does not count as text.
		area = table.getRectInPage();
		controlType = DocumentControlType.Table;
		styleShape = null;
		styleLine = styleManager.forLine().getStyle(table.getOutterlineStyleKey());
		styleBackground = null;
		backImageID = -1;
		includedText = false;
		this.table = table;
	}
	
	/**
	 * 표 삽입
	 * @return
	 */
	private ControlTbl addTable()
	{
		// The header and the table record are filled before the cells are added, and this method
		// returns the same control that add returns.
		ControlTbl controlTbl = pageParagraph.addControlTbl();
		setCtrlHeadertblgso(controlTbl.getCtrlHeaderTblGso());
		setTable(controlTbl.getTable());
		
		// 셀 삽입
		addCell(controlTbl);
		
		return controlTbl;
	}
	
	/**
	 * RecordCtrlHeaderTblGso 필드를 설정한다.
	 */
	@Override
	protected void setCtrlHeadertblgso(RecordCtrlHeaderTblGso chtg)
	{
		super.setCtrlHeadertblgso(chtg);
		
		// Every table header gets object number sort 2, whatever the export method is.
		chtg.setObjectNumberSort((short)2);
				
		// Only the ListTableOnly export method changes the placement. Other methods keep what the
		// base class set.
		if (option.getExportMethod() == HWPExportMethod.ListTableOnly)
			setCtrlHeadertblgsoForListTableOnly(chtg);
	}
	
	private void setCtrlHeadertblgsoForListTableOnly(RecordCtrlHeaderTblGso chtg)
	{
		//공통 개체를 한글 문서 영역 내의 어디에 둘 것인가를 결정한다.
		chtg.setHorzRelTo((short)0); //0 : Paper, 1 : Page, 2 : Column
		chtg.setHorzRelToArrange((short)0); //Paper 또는 Page 기준일 때 단을 나누고 영역별로 배치한다.
		chtg.setVertRelTo((short)2); //0 : Paper, 1 : Page, 2 : Para
		chtg.setVertRelToArrange((short)0); //Paper 또는 Page 기준일 때 단을 나누고 영역별로 배치한다.
		chtg.setVertRelToParaLimit(false); //본문 영역 안에 배치한다.
		chtg.setTextFlowMethod((short)1); //어울림
		chtg.setOverlap(this.option.isAllowOverlay()); //옵션에 따른 겹침 허용 여부
		// The x offset uses whichever of area.left and area.right is smaller, plus the page's left
		// margin. For example, with left 10, right 200 and margin 20, changeCoordinate receives
		// 30.
		chtg.setxOffset(ValueConverter.changeCoordinate(Math.min(area.left, area.right) + pageStyle.getLeftMargin()));
		chtg.setyOffset(0L); //Para 기준이므로 0
		chtg.setPutCodeOnSamePage(false); //페이지 나눔 방지 끔		
	}
	
	/**
	 * 표를 설정한다.
	 * @param t
	 */
	private void setTable(RecordTable t)
	{
		// The header row is always repeated, and cell spacing and all four outer margins are 0.
		t.setSplitAtPageBoundary(getSplitAtPageBoundary());
		t.setRepeatTitleRow(true);
		t.setRowCount(table.getRowCount());
		t.setColCount(table.getColumnCount());
		t.setCellSpacing(0);
		t.setTableLeftMargin(0);
		t.setTableRightMargin(0);
		t.setTableTopMargin(0);
		t.setTableBottomMargin(0);
		t.setBorderFillID(getIDForTable());
		
		setCellCountInRow(t);
	}

	/**
	 * 표에 대한 BorderFill ID를 획득한다.
	 */
	public int getIDForTable()
	{
		// All four sides use the table's outer line style. Both diagonals are None with width W050
		// and colour 0, the background is transparent and white with no fill, and no image is set.
		BorderFillInfo bfi = new BorderFillInfo();
		
		bfi.setLeftLineStyle(styleLine.getStyle()); 
		bfi.setLeftLineWidth(styleLine.getWidth());
		bfi.setLeftLineColor(styleLine.getColor());
		
		bfi.setTopLineStyle(styleLine.getStyle());
		bfi.setTopLineWidth(styleLine.getWidth());
		bfi.setTopLineColor(styleLine.getColor());
		
		bfi.setRightLineStyle(styleLine.getStyle());
		bfi.setRightLineWidth(styleLine.getWidth());
		bfi.setRightLineColor(styleLine.getColor());
	
		bfi.setBottomLineStyle(styleLine.getStyle());
		bfi.setBottomLineWidth(styleLine.getWidth());
		bfi.setBottomLineColor(styleLine.getColor());
		
		bfi.setFDiagonalLineStyle(LineStyle.None);
		bfi.setFDiagonalLineWidth(LineWidth.W050);
		bfi.setFDiagonalLineColor(0);
		
		bfi.setBDiagonalLineStyle(LineStyle.None);
		bfi.setBDiagonalLineWidth(LineWidth.W050);
		bfi.setBDiagonalLineColor(0);
		
		bfi.setBackStyle(BackStyleType.Transparent);
		bfi.setBackColor(0xffffff);
		
		bfi.setFillStyle(FillStyle.None);
		bfi.setFillColor(0);
		
		bfi.setImageID(-1);
				
		return commonObjectAdder.forBorderFill().getID(bfi);
	}
	
	/**
	 * 페이지가 넘어가는 표에 대한 방침을 얻는다.
	 * @return
	 */
	private short getSplitAtPageBoundary()
	{
		// split gives 2, splitByCell gives 1 and notSplit gives 0. Any other value reaches the
		// final return and also gives 0.
		switch(option.getTableSplitMethod())
		{
		case split:
			return 0x02;
			
		case splitByCell:
			return 0x01;
			
		case notSplit:
			return 0x00;
		}
		
		return 0;
	}
	
	/**
	 * 각 행당 노말 셀 개수를 설정해준다.
	 * @param t
	 */
	private void setCellCountInRow(RecordTable t)
	{
		int rowCount = table.getRowCount();
		
		// Appends one entry per row, top to bottom, to the record's row cell-count list.
		for(int rowIndex = 0; rowIndex < rowCount; rowIndex++)
			t.getRowCellCountList().add(getNormalCellCountInRow(rowIndex));		
	}
	
	/**
	 * 현재 행에 대한 셀 개수를 구한다.
	 * @param rowIndex
	 * @return
	 */
	private int getNormalCellCountInRow(int rowIndex)
	{
		// Counts the positions where getTableCellNormal returns a cell. For example, in a 4-column
		// row where columns 1 and 2 return null, the count is 2.
		int normalCellCount = 0;
		
		int colCount = table.getColumnCount();
		for(int colIndex = 0; colIndex < colCount; colIndex++)
		{
			DocumentTableCellNormal cell = table.getTableCellNormal(rowIndex, colIndex);
			if (cell != null)
				normalCellCount ++;
		}
		return normalCellCount;
	}
	
	/**
	 * 셀을 삽입한다.
	 */
	private void addCell(ControlTbl controlTbl)
	{
		int rowCount = table.getRowCount();
		int colCount = table.getColumnCount();
		
		// Cells are added row by row, left to right within each row, and null positions are
		// skipped. This is the same order the per-row counts are built in.
		for(int rowIndex = 0; rowIndex < rowCount; rowIndex++)
		{
			for(int colIndex = 0; colIndex < colCount; colIndex++)
			{
				DocumentTableCellNormal cell = table.getTableCellNormal(rowIndex, colIndex);
				if (cell != null)
					this.cellAdder.add(controlTbl, cell);				
			}
		}
	}
	
	/**
	 * 이미 만들어진 표에 입력 표의 셀을 추가한다.
	 * @param previousTable
	 * @param table
	 */
	public void attach(ControlTbl previousTable, DocumentTable table)
	{
		// The previous control keeps its header and border fill. Only the cells, the per-row
		// counts and the row count grow.
		setInformation(table);
		cellAdder.setTableInfo(table);
		attachCell(previousTable);		
		// attachCell must run before addRowCount, because it reads the previous row count that
		// addRowCount then changes.
		addCellCountInRow(previousTable.getTable());
		addRowCount(previousTable.getTable());
	}
	
	/**
	 * 기존 행 개수에 새로 삽입될 행 개수를 추가한다.
	 * @param t
	 */
	private void addRowCount(RecordTable t)
	{
		// The new table's rows are added to the count already in the record. For example, 5
		// existing rows plus 3 new rows gives 8.
		t.setRowCount(t.getRowCount() + table.getRowCount());
	}
	
	/**
	 * 기존에 만들어진 셀 개수 정보에 새로운 개수 정보를 추가한다.
	 * @param t
	 */
	private void addCellCountInRow(RecordTable t)
	{
		// The counts for the new rows are added after the entries the previous table already has,
		// so the list stays in row order.
		int rowCount = table.getRowCount();
		
		for(int rowIndex = 0; rowIndex < rowCount; rowIndex++)
			t.getRowCellCountList().add(getNormalCellCountInRow(rowIndex));		
	}
	
	/**
	 * 기존 표에 셀을 부착한다.
	 * @param previousTable
	 */
	private void attachCell(ControlTbl previousTable)
	{
		int rowCount = table.getRowCount();
		int colCount = table.getColumnCount();
		
		// This is read before addRowCount runs, so each attached cell receives the row count from
		// before this attach.
		int previousRowCount = previousTable.getTable().getRowCount();
		
		for(int rowIndex = 0; rowIndex < rowCount; rowIndex++)
		{
			for(int colIndex = 0; colIndex < colCount; colIndex++)
			{
				DocumentTableCellNormal cell = table.getTableCellNormal(rowIndex, colIndex);
				if (cell != null)
					this.cellAdder.attach(previousTable, cell, previousRowCount);				
			}
		}
	}
}
