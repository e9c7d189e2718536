package com.welnonor.clipreport.engine.form.creator.control;

import com.welnonor.clipreport.base.RexObjectList;
import com.welnonor.clipreport.base.controls.ControlCrosstab;
import com.welnonor.clipreport.base.controls.crosstabs.CrosstabCell;
import com.welnonor.clipreport.base.controls.crosstabs.CrosstabCellDummy;
import com.welnonor.clipreport.base.controls.crosstabs.CrosstabCellNormal;
import com.welnonor.clipreport.base.controls.crosstabs.CrosstabColumn;
import com.welnonor.clipreport.base.controls.crosstabs.CrosstabRow;
import com.welnonor.clipreport.base.enums.CrosstabCellType;
import com.welnonor.clipreport.base.functions.VisibleOption;
import com.welnonor.clipreport.base.groups.Group;
import com.welnonor.clipreport.base.sections.Section;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.engine.form.control.FormControlCrosstab;
import com.welnonor.clipreport.engine.form.control.FormControlList;
import com.welnonor.clipreport.engine.form.control.crosstab.FormCrosstabCell;
import com.welnonor.clipreport.engine.form.control.crosstab.FormCrosstabCellNormal;
import com.welnonor.clipreport.engine.form.creator.control.crosstab.ControlCrosstabCellCreator;
import com.welnonor.clipreport.engine.form.creator.function.ConditionalStyleCreator;
import com.welnonor.clipreport.engine.form.creator.function.FormAccessibilityCreator;
import com.welnonor.clipreport.engine.form.creator.group.FormGroupCreator;
import com.welnonor.clipreport.engine.form.group.FormGroup;

import java.util.ArrayList;

/**
 * @ 크로스탭 컨트롤 Creator 클래스
 * @설명 각 개별 속성들의 데이터는 모두 스타일 관리자에서의 각 스타일 처리기술자 클래스를 통해 매핑되는 스타일 키들을 얻어와서 set해줍니다.
 * 
 */
public class ControlCrosstabCreator
{

	/**
	 * @ 개별 컨트롤을 생성하는 메서드
	 * @설명 번역 작업 수행 후 완성된 변환 컨트롤 객체를 전달받아 이 객체의 내용을 리포트 엔진에서 사용하는 객체로 채워넣는 메서드
	 * @param oCreateControl 번역이 완료된 통일컨트롤
	 * @param oTargetControlList 해당 컨트롤의 소유권을 갖게될 섹션의 컨트롤 컬렉션 (해당 컬렉션에 이 객체가 추가됨)
	 * @param oStyleManager 해당 컨트롤에 대한 스타일 키들을 등록하게될 스타일 관리자 객체
	 * @param oTargetSection 해당 컨트롤이 소속된 섹션
	 * @param nLoopCount 그룹 레벨 (헤더부/푸터부 섹션인 경우 그룹 인덱스로 설정됨)
	 */
	public static void addNew(ControlCrosstab oCreateControl,
			FormControlList oTargetControlList, StyleManager oStyleManager,
			Section oTargetSection, int nLoopCount)
	{

		// Steps run in a fixed order: header, row labels, column labels, then the summarized body.
		// Each target matrix is filled only from its own source matrix. The group index and the
		// row and column groups are set before the control is added to the section list.
		FormControlCrosstab oTargetControl = new FormControlCrosstab();
		
		// 고정 컬럼 너비 설정
		oTargetControl.setFixWidth(oCreateControl.getFixWidth());
		
		// 컨트롤 정보 설정 ( 컨트롤명, 좌표, 크기, 잠금 등등 )
		fillControlInfo(oTargetControl , oCreateControl);

		// 외곽선 정보에 대한 스타일 키 설정
		setOutterlineStyleKey(oTargetControl , oCreateControl, oStyleManager);

		// 엘리먼트 정보 설정 ( 라벨 반복여부 , 합계 위치 )
		setAttributeInfo(oTargetControl , oCreateControl);

		// 출력옵션에 대한 정보 설정
		setVisibleOptionStyleKey(oTargetControl , oCreateControl.getVisibleOption() , oStyleManager);
	
	
		// 조건부 스타일에 대한 개별 정보들을 설정합니다. (평션 및 스타일)
		setCondtionalStyles(oTargetControl , oCreateControl);

		//접근성 구성정보
		FormAccessibilityCreator.set(oTargetControl.getAccessibility(), oCreateControl.getAccessibility());
		
		// 크로스탭 헤더 그리기
		createFormCrosstabHeader(oCreateControl, oTargetControl, oStyleManager, oTargetSection, nLoopCount);
		
		// 크로스탭 행 그리기
		createFormCrosstabRow(oCreateControl, oTargetControl, oStyleManager, oTargetSection, nLoopCount);
		
		// 크로스탭 열 그리기
		createFormCrosstabColumn(oCreateControl, oTargetControl, oStyleManager, oTargetSection, nLoopCount);
		
		// 각 행별 높이값들을 추가합니다.
		for (int i = 0; i < oCreateControl.getMatrixSummarized().getRowCount(); i++) 
		{
			// One height per summarized row, in row order. A matrix with zero rows adds none.
			oTargetControl.getFromCrosstabMatrixSummarized().addRowHeight(oCreateControl.getMatrixSummarized().getRow(i).getHeight());
		}

		// The cell list container is created once: after all heights and before the first column's
		// cell list is added.
		oTargetControl.getFromCrosstabMatrixSummarized().createCrosstabCellList(); 
		
		// 각 열의 너비 및 열별 셀 리스트를 추가합니다.
		for (int index_column = 0; index_column < oCreateControl.getMatrixSummarized().getColumnCount(); index_column++) 
		{
			// Width and cell list are added in the same pass, so the n-th width and the n-th cell
			// list describe the same column.
			CrosstabColumn oColumn = oCreateControl.getMatrixSummarized().getColumn(index_column);
			oTargetControl.getFromCrosstabMatrixSummarized().addColumnWidth(oColumn.getWidth());
			FormCrosstabCell[] poCellList = createFormCrosstabCellList(oColumn.getCellList(), oStyleManager, oTargetSection, nLoopCount);
			// 하나의 열에 포함된 셀 리스트들을 추가합니다.
			oTargetControl.getFromCrosstabMatrixSummarized().addCrosstabCellList(poCellList);
		}
		
		// 섹션이 헤더부이거나 푸터부인경우 그룹레벨 설정
		if (oTargetSection.getObjectID() == 3850 
			|| oTargetSection.getObjectID() == 3900) 
		{
			// For any other section setGroupIndex is not called, and nLoopCount is not used here.
			oTargetControl.setGroupIndex(nLoopCount);
		}

		// 컨트롤에 링크된 개별 로우, 컬럼 그룹들을 연결합니다.
		for (int i=0;i<oCreateControl.getObjectManager().getGroupRowList().size();i++)
		{
			
			// One new FormGroup per row group, appended in source list order. An empty group list
			// adds none.
			FormGroup oFormGroup = new FormGroup();
			FormGroupCreator.set(
					oFormGroup ,
					(Group) oCreateControl.getObjectManager().getGroupRowList().get(i));
			
			
			oTargetControl.getFromCrosstabObjectManager().addRowGroup(oFormGroup);
		
		}
		
		for (int i=0;i<oCreateControl.getObjectManager().getGroupColumnList().size();i++)
		{

			// Column groups follow the same pattern in their own list, so row and column groups
			// never mix.
			FormGroup oFormGroup = new FormGroup();
			FormGroupCreator.set(
					oFormGroup ,
					(Group) oCreateControl.getObjectManager().getGroupColumnList().get(i));
		

			oTargetControl.getFromCrosstabObjectManager().addColumnGroup(oFormGroup);
		
		}

		

		// 최종적으로 해당 객체의 소속 섹션의 컨트롤 리스트에 등록처리
		oTargetControlList.add(oTargetControl);
		
		
		
		// 최종적으로 점자로 변환될 대상의 형태와 연계된 속성들을 설정해줍니다.
		oTargetControl.setBrailleType(oCreateControl.getBrailleType());
		// The captions and the repeat row count are copied as given, with no checks.
		oTargetControl.setBrailleTableUpperCaption(oCreateControl.getBrailleTableUpperCaption());
		oTargetControl.setBrailleTableBottomCaption(oCreateControl.getBrailleTableBottomCaption());
		oTargetControl.setBrailleTableRepeatPartRowCount(oCreateControl.getBrailleTableRepeatPartRowCount());
		

		
	}

	/**
	 * Copies the header matrix. All row heights go first, then one width and one cell list per
	 * column, in column order. Cells are kept column by column, so the i-th cell list pairs with
	 * the i-th width.
	 */
	private static void createFormCrosstabHeader(ControlCrosstab oCreateControl, FormControlCrosstab oTargetControl, StyleManager oStyleManager, Section oTargetSection, int loopIndex) 
	{
		// 각 행별 높이값들을 추가합니다.
		for (int i = 0; i < oCreateControl.getMatrixHeader().getRowCount(); i++) 
		{
			oTargetControl.getFromCrosstabMatrixHeader().addRowHeight(oCreateControl.getMatrixHeader().getRow(i).getHeight());
		}

		oTargetControl.getFromCrosstabMatrixHeader().createCrosstabCellList();
		
		// 각 열의 너비 및 열별 셀 리스트를 추가합니다.
		for (int index_column = 0; index_column < oCreateControl.getMatrixHeader().getColumnCount(); index_column++) 
		{
			CrosstabColumn oColumn = oCreateControl.getMatrixHeader().getColumn(index_column);
			oTargetControl.getFromCrosstabMatrixHeader().addColumnWidth(oColumn.getWidth());
			FormCrosstabCell[] poCellList = createFormCrosstabCellList(oColumn.getCellList(), oStyleManager, oTargetSection, loopIndex);
			// 하나의 열에 포함된 셀 리스트들을 추가합니다.
			oTargetControl.getFromCrosstabMatrixHeader().addCrosstabCellList(poCellList);
		}
	}
	
	/**
	 * Splits the row label matrix by column. The first columns, one per row group, are walked cell
	 * by cell: RowLabel cells go to the group cell list and RowTotal cells go into runs of total
	 * lists. The remaining columns are copied whole, one cell list per column, as in the header.
	 * The matrix must have at least as many columns as there are row groups.
	 */
	private static void createFormCrosstabRow(ControlCrosstab oCreateControl, FormControlCrosstab oTargetControl, StyleManager oStyleManager, Section oTargetSection, int loopIndex) 
	{

		oTargetControl.getFromCrosstabMatrixRowGroup().createCrosstabGroupCellList();
		oTargetControl.getFromCrosstabMatrixRowGroup().createCrosstabTotalCellList();
		
		// tempCell holds the first cell of the current total run, not the last one added. It lives
		// across columns, so a run can continue from one group column into the next. Example:
		// RowTotal colSpans 2, 2, 1, 2 give the lists [2, 2], [1], [2].
		FormCrosstabCellNormal tempCell = null;
		
		int groupIndexCount = oCreateControl.getObjectManager().getGroupRowList().size();
		
		for(int index_column = 0; index_column < groupIndexCount; index_column++ ) 
		{
			for(int index_row = 0; index_row < oCreateControl.getMatrixRowLabel().getRowCount(); index_row++)
			{
				if (index_column == 0)
				{
					oTargetControl.getFromCrosstabMatrixRowGroup().addRowHeight(oCreateControl.getMatrixRowLabel().getRow(index_row).getHeight());
				}
		
				if (index_row == 0)
				{
					// Each group column's width is added once, while its first row is visited.
					oTargetControl.getFromCrosstabMatrixRowGroup().addColumnWidth(oCreateControl.getMatrixRowLabel().getColumn(index_column).getWidth());
				}
				CrosstabCell cell = oCreateControl.getMatrixRowLabel().getCell(index_row, index_column);
				
				// 일반 셀(8250)만 처리
				if (cell.getObjectID() == 8250) 
				{
					CrosstabCellNormal poCell = (CrosstabCellNormal) cell;
				  	
					FormCrosstabCellNormal formCell = new FormCrosstabCellNormal();
					ControlCrosstabCellCreator.addNew(formCell,  poCell, oStyleManager, oTargetSection, loopIndex);
					
					if (poCell.getCellType() == CrosstabCellType.RowLabel) 
					{
						oTargetControl.getFromCrosstabMatrixRowGroup().addCrosstabGroupCell(formCell);
					}
					else if (poCell.getCellType() == CrosstabCellType.RowTotal)
					{
						// A new list starts on the first total cell, or when colSpan differs from
						// the run's first cell. Otherwise the cell joins the last list.
						formCell.setTotalCell(true);
						
						// 열 병합 수가 이전 합계 셀과 같으면 마지막 합계 리스트에 추가
						if ( tempCell == null || (tempCell.getColSpan() != formCell.getColSpan()) )
						{
							ArrayList<FormCrosstabCellNormal> crosstabTotalList = new ArrayList<FormCrosstabCellNormal>();
							crosstabTotalList.add(formCell);
							oTargetControl.getFromCrosstabMatrixRowGroup().addCrosstabTotalCellList(crosstabTotalList);
							
							tempCell = formCell;
						}
						else
						{
							// This branch is reached only after an earlier total cell created a
							// list, so the list of total lists is never empty here. The raw cast
							// relies on every entry being an ArrayList built in the branch above.
							ArrayList<FormCrosstabCellNormal> list = (ArrayList) oTargetControl.getFromCrosstabMatrixRowGroup().getCrosstabTotalCellList().get(oTargetControl.getFromCrosstabMatrixRowGroup().getCrosstabTotalCellList().size() - 1);
							list.add(formCell);
						}
						
					}
				}
				
			}
		}

		// If every column belongs to a group, no cell list container is created and the loop below
		// runs zero times.
		if ( groupIndexCount < oCreateControl.getMatrixRowLabel().getColumnCount())
		{
			oTargetControl.getFromCrosstabMatrixRowGroup().createCrosstabCellList();
		}
		
		// Copying starts at groupIndexCount, so no group column is copied again as a plain cell
		// list.
		for(int index_column = groupIndexCount; index_column < oCreateControl.getMatrixRowLabel().getColumnCount(); index_column++ ) 
		{
			CrosstabColumn oColumn = oCreateControl.getMatrixRowLabel().getColumn(index_column);
			oTargetControl.getFromCrosstabMatrixRowGroup().addColumnWidth(oColumn.getWidth());
			FormCrosstabCell[] poCellList = createFormCrosstabCellList(oColumn.getCellList(), oStyleManager, oTargetSection, loopIndex);
			
			// 하나의 열에 포함된 셀 리스트들을 추가합니다.
			oTargetControl.getFromCrosstabMatrixRowGroup().addCrosstabCellList(poCellList);
			
		}
		
	}
	
	/**
	 * This is the same split as the row side, turned on its side. The first rows, one per column
	 * group, are walked cell by cell into group and total lists. The rows after them are copied
	 * whole. The matrix must have at least as many rows as there are column groups.
	 */
	private static void createFormCrosstabColumn(ControlCrosstab oCreateControl, FormControlCrosstab oTargetControl, StyleManager oStyleManager, Section oTargetSection, int loopIndex) 
	{

		oTargetControl.getFromCrosstabMatrixColumnGroup().createCrosstabGroupCellList();
		oTargetControl.getFromCrosstabMatrixColumnGroup().createCrosstabTotalCellList();
		
		// As on the row side, tempCell marks the first cell of the current total run. Here a run
		// breaks when rowSpan changes. Cells are visited row by row, so a run can carry over from
		// one group row into the next.
		FormCrosstabCellNormal tempCell = null;
		
		int groupIndexCount = oCreateControl.getObjectManager().getGroupColumnList().size();
		
		for(int index_row = 0; index_row < groupIndexCount; index_row++ ) 
		{
			// One height per group row, added before that row's cells.
			oTargetControl.getFromCrosstabMatrixColumnGroup().addRowHeight(oCreateControl.getMatrixColumnLabel().getRow(index_row).getHeight());
			
			for(int index_column = 0; index_column < oCreateControl.getMatrixColumnLabel().getColumnCount(); index_column++)
			{
				if (index_row == 0)
				{
					// Column widths are added only during the first group row, one per column.
					oTargetControl.getFromCrosstabMatrixColumnGroup().addColumnWidth(oCreateControl.getMatrixColumnLabel().getColumn(index_column).getWidth());
				}
				CrosstabCell cell = oCreateControl.getMatrixColumnLabel().getCell(index_row, index_column);
				
				// 일반 셀(8250)만 처리
				if (cell.getObjectID() == 8250) 
				{
					CrosstabCellNormal poCell = (CrosstabCellNormal) cell;
				  	
					FormCrosstabCellNormal formCell = new FormCrosstabCellNormal();
					ControlCrosstabCellCreator.addNew(formCell,  poCell, oStyleManager, oTargetSection, loopIndex);
					
					if (poCell.getCellType() == CrosstabCellType.ColumnLabel) 
					{
						oTargetControl.getFromCrosstabMatrixColumnGroup().addCrosstabGroupCell(formCell);
					}
					else if (poCell.getCellType() == CrosstabCellType.ColumnTotal)
					{
					
						formCell.setTotalCell(true);
						
						// 행 병합 수가 이전 합계 셀과 같으면 마지막 합계 리스트에 추가
						if ( tempCell == null || (tempCell.getRowSpan() != formCell.getRowSpan()) )
						{
							ArrayList<FormCrosstabCellNormal> crosstabTotalList = new ArrayList<FormCrosstabCellNormal>();
							crosstabTotalList.add(formCell);
							oTargetControl.getFromCrosstabMatrixColumnGroup().addCrosstabTotalCellList(crosstabTotalList);
							
							tempCell = formCell;
						}
						else
						{
							// This branch is only reached once a list exists, as on the row side.
							ArrayList<FormCrosstabCellNormal> list = (ArrayList) oTargetControl.getFromCrosstabMatrixColumnGroup().getCrosstabTotalCellList().get(oTargetControl.getFromCrosstabMatrixColumnGroup().getCrosstabTotalCellList().size() - 1);
							list.add(formCell);
						}
					}
				}
			}
		}

		// The container is created only when rows remain after the group rows.
		if ( groupIndexCount < oCreateControl.getMatrixColumnLabel().getRowCount())
		{
			oTargetControl.getFromCrosstabMatrixColumnGroup().createCrosstabCellList();
		}
		
		for(int index_row = groupIndexCount; index_row < oCreateControl.getMatrixColumnLabel().getRowCount(); index_row++ ) 
		{
			CrosstabRow row = oCreateControl.getMatrixColumnLabel().getRow(index_row);
			oTargetControl.getFromCrosstabMatrixColumnGroup().addRowHeight(oCreateControl.getMatrixColumnLabel().getRow(index_row).getHeight());
			
			// Unlike the other matrices, these cell lists are per row. Each entry holds one row's
			// cells and pairs with the height added just above.
			FormCrosstabCell[] poCellList = createFormCrosstabCellList(row.getCellList(), oStyleManager, oTargetSection, loopIndex);
			
			// 하나의 행에 포함된 셀 리스트들을 추가합니다.
			oTargetControl.getFromCrosstabMatrixColumnGroup().addCrosstabCellList(poCellList);
			
		}
		
	}
	
	/**
	 * Converts one column's or row's cells, keeping their positions.
	 */
	private static FormCrosstabCell[] createFormCrosstabCellList(RexObjectList<CrosstabCell> poCrosstabCellList, StyleManager oStyleManager, Section oTargetSection, int loopIndex) 
	{
		// The array has the same length and order as the source list, so an empty list gives an
		// empty array. Every slot is filled by one of the two branches.
		FormCrosstabCell[] poCellList = new FormCrosstabCell[poCrosstabCellList.size()];

		for (int i = 0; i < poCellList.length; i++) 
		{
			CrosstabCell cell = poCrosstabCellList.get(i);
			
			// 일반 셀(8250)이 아니면 병합된 더미 셀로 처리
			if (cell.getObjectID() == 8250) 
			{
				FormCrosstabCellNormal formCell = new FormCrosstabCellNormal();
				ControlCrosstabCellCreator.addNew(formCell, (CrosstabCellNormal)cell, oStyleManager, oTargetSection, loopIndex);
				poCellList[i] = formCell;
			}
			else
			{
				// Any cell that is not a normal cell is cast to CrosstabCellDummy. It keeps only
				// the row and column index of the base cell whose merge covers this slot.
				FormCrosstabCell formCell = new FormCrosstabCell();
				CrosstabCellDummy oDumy = (CrosstabCellDummy)cell;
				formCell.setBaseColIndex(oDumy.getBaseCellColIndex());
				formCell.setBaseRowIndex(oDumy.getBaseCellRowIndex());
				
				poCellList[i] = formCell;
			}
		}

		return poCellList;
	}
	
	/**
	 * @ 공통된 형태의 개별 컨트롤 클래스들로부터 공통된 기본 속성인 컨트롤 정보 등록 메서드
	 * @설명 컨트롤명 , 좌표값 , 크기 , 보기 옵션 , 잠금 등의 속성들을 설정하는 기본 메서드
	 * @param oTargetControl
	 * @param oCreateControl
	 */
	private static void fillControlInfo(FormControlCrosstab oTargetControl , ControlCrosstab oCreateControl)
	{
		
		// 컨트롤명 , 좌표값 , 크기 설정
		oTargetControl.setName(oCreateControl.getName());
		oTargetControl.setX1(oCreateControl.getX1());
		oTargetControl.setY1(oCreateControl.getY1());
		oTargetControl.setWidth(oCreateControl.getWidth());
		oTargetControl.setHeight(oCreateControl.getHeight());
		
		// 보기 옵션 , 잠금 설정
		oTargetControl.setVisible(oCreateControl.getVisible());
		oTargetControl.setLockPosition(oCreateControl.getLockPosition());

	}

	


	/**
	 * @ 개별 컨트롤의 외곽선 정보 설정 스타일 키값 얻어오는 메서드
	 * @설명 스타일 관리자 객체에서 해당 컨트롤이 표현될 외곽선에 대한 정보에 대한 스타일 키값을 얻어오는 메서드
	 * @param oTargetControl
	 * @param oCreateControl
	 * @param oStyleManager 스타일관리자(스타일 키가 날라갈 곳)
	 */
	private static void setOutterlineStyleKey(FormControlCrosstab oTargetControl, ControlCrosstab oCreateControl, StyleManager oStyleManager)
	{
		// Style, width and color are looked up together as one key. The control stores only that
		// key.
		int nStyleKey = oStyleManager.forLine().getStyleKey(
				oCreateControl.getLineInfo().getLineStyle(), 
				oCreateControl.getLineInfo().getLineWidth(),
				oCreateControl.getLineInfo().getLineColor());
		
		oTargetControl.setOutterlineStyleKey(nStyleKey);

	}

	/**
	 * @ 개별 컨트롤의 출력 여부 설정 스타일 키값 얻어오는 메서드
	 * @설명 스타일 관리자 객체에서 해당 컨트롤의 출력 여부에 대한 스타일 키값을 얻어오는 메서드
	 * @param oTargetControl
	 * @param visibleOption
	 * @param oStyleManager
	 */
	private static void setVisibleOptionStyleKey(FormControlCrosstab oTargetControl, VisibleOption visibleOption, StyleManager oStyleManager) 
	{

		// The twelve flags are positional, so their order must match the parameter order of
		// getStyleKey.
		int nStyleKey = oStyleManager.forOuputOption().getStyleKey(
				visibleOption.getVisibleViewer(),
				visibleOption.getVisiblePrinter(),
				visibleOption.getVisibleXLS(),
				visibleOption.getVisiblePDF(),
				visibleOption.getVisibleHWP(),
				visibleOption.getVisibleHTM(),
				visibleOption.getVisiblePPT(),
				visibleOption.getVisibleRTF(),
				visibleOption.getVisibleBMP(),
				visibleOption.getVisibleJPG(),
				visibleOption.getVisibleTIF(),
				visibleOption.getVisibleTXT());
		
		oTargetControl.setVisibleOptionStyleKey(nStyleKey);
	}

	/**
	 * @ 크로스탭 컨트롤의 라벨 반복 여부 및 합계 위치 속성 설정

	 * @param oTargetControl 크로스탭 컨트롤 객체
	 * @param oCreateControl 부모 컨트롤 객체
	 */
	private static void setAttributeInfo(FormControlCrosstab oTargetControl, ControlCrosstab oCreateControl) 
	{
		
		// 반복 여부 설정
		oTargetControl.setRepeatRowLabel(oCreateControl.getRepeatRowLabel());
		oTargetControl.setRepeatColLabel(oCreateControl.getRepeatColumnLabel());
		
		// 합계값 레이블 위치기반 정렬(왼쪽/상단)
		oTargetControl.setRowTotalOnTop(oCreateControl.getRowTotalOnTop());
		oTargetControl.setColumnTotalOnLeft(oCreateControl.getColumnTotalOnLeft());

	}

/**
	 * @개별 컨트롤별 조건부 스타일 리스트 설정 메서드
	 * @설명 조건부 스타일 컬렉션을 하나씩 조회하여 스타일과 조건부 수식들을 번역함
	 * @param oTargetControl - 폼에 추가될 컨트롤
	 * @param oCreateControl - 번역할 컨트롤
	 */
	private static void setCondtionalStyles(FormControlCrosstab oTargetControl , ControlCrosstab oCreateControl) 
	{
		// The control's visibility is passed along with the style list.
		ConditionalStyleCreator.set(oTargetControl.getConditionalStyleList(), oCreateControl.getConditionalStyleList(), oCreateControl.getVisible());
	}

}
