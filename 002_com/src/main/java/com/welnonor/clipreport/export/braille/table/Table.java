package com.welnonor.clipreport.export.braille.table;

import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.control.BrailleTableControl;
import com.welnonor.clipreport.document.control.BrailleTableControlIF;
import com.welnonor.clipreport.document.control.DocumentControl;
import com.welnonor.clipreport.document.control.DocumentControlBase;
import com.welnonor.clipreport.document.control.crosstab.DocumentCrosstab;
import com.welnonor.clipreport.document.control.crosstab.DocumentCrosstabCellNormal;
import com.welnonor.clipreport.document.control.crosstab.DocumentCrosstabMatrix;
import com.welnonor.clipreport.document.control.table.DocumentTable;
import com.welnonor.clipreport.document.control.table.DocumentTableCellNormal;
import com.welnonor.clipreport.document.control.table.DocumentTableRow;
import com.welnonor.clipreport.export.braille.BrailleControlObject;
import com.welnonor.clipreport.export.braille.BrailleObject;
import com.welnonor.clipreport.export.braille.BrailleTag;
import com.welnonor.clipreport.export.braille.common.BrailleCommand;
import com.welnonor.clipreport.export.braille.labelcell.LabelCell;
import com.welnonor.server.common.exception.ClipServerException;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

/**
 * 점자표를 만들때 사용한다.
 * 
 */
public class Table implements BrailleObject, BrailleControlObject {

	private TableHeader header;
	
	private TableTitle title;
	
	private TableTopCaption topCaption;
	
	private TableBottomCaption bottomCaption;
	
	private TableAttribute attribute;
	
	private ArrayList<LabelCell> cellList = new ArrayList<LabelCell>();
	
	private BrailleCommand brailleCommand;
	
	/**
	 * For a DocumentTable, a braille type of 0 means the table is not a braille table, and only
	 * its cells are turned into labels. A crosstab is always built as a braille table.
	 */
	public Table(DocumentControl obj) throws Exception {
		
		if (obj instanceof DocumentTable) {
			DocumentTable documentTable = (DocumentTable) obj;
			
			int brailleType = documentTable.getBrailleTableControl().getBrailleType();
			
			// getBrailleType 값이 0 인 경우 라벨 컨트롤로 치환 (TableCell 을 활용해 구성)
			if (brailleType == 0) {
				// On this path header, title, captions, attribute and command stay null, so buildBytes
				// writes only the label cells.
				nonBrailleTableConverToLabel(documentTable);
				return;
			}
		}
		
		buildTable(obj);
		
	}

	private void buildTable(DocumentControl obj) throws Exception {
		BrailleTableControlIF btcIf = (BrailleTableControlIF) obj;
		BrailleTableControl tableControl = btcIf.getBrailleTableControl();

		// 테이블 Header 객체 생성
		buildTableHeaderFromDoc(obj);
		// 테이블 Title 객체 생성
		buildTableTitleFormDoc(tableControl);
		// 테이블 TopCaption 객체 생성
		buildTableTopCaption(tableControl);
		// 테이블 BottomCaption 객체 생성
		buildTableBottomCaption(tableControl);
		// 테이블 Attribute 객체 생성
		buildTableAttribute(obj);
		// 셀 속성 객체 생성 및 List로 관리
		buildCellAttribute(obj);
		// 테이블 브레일 명령객체 생성
		buildBrailleCommand(tableControl);
	}
	
	/**
	 * 점자표 테이블 변환 대상인 문서 컨틀롤중에 일반 테이블이 있는 경우 라벨로 변환하여 처리되기 위한 컨트롤을 테이블 컨트롤 내부에 셀컨컨틀롤로 구성하여 사용
	 * @param obj
	 * @throws Exception 
	 */
	private void nonBrailleTableConverToLabel(DocumentTable obj) throws Exception{
		
		// Each row uses its own column count, so rows of different length are walked without going
		// past their end.
		for(int row = 0 ; row < obj.getRowCount() ; row++){
			for(int cell = 0 ; cell < obj.getTableRow(row).getColumnCount() ; cell++){
				
				insertNonBrailleTableCell(obj, obj.getTableRow(row).getTableCell(cell));
				
			}
		}
		
	}
	
	/**
	 * 일반 테이블 셀중에 라벨 변환 대상만 추출하여 적용
	 * @param obj
	 * @throws Exception 
	 */
	private void insertNonBrailleTableCell(DocumentTable table , DocumentControlBase obj) throws Exception{
		if(obj instanceof DocumentTableCellNormal){
			DocumentTableCellNormal normalCell = (DocumentTableCellNormal) obj;
			
			int braillType = normalCell.getBrailleControl().getBrailleType();
			
			// Only cells whose braille type is -2 become labels. All other cells of a non-braille
			// table are left out.
			if(braillType == -2){
				// This constructor gets the table instead of x/y indexes, unlike the cells built
				// for braille tables.
				cellList.add(new LabelCell(obj , table));
			}
		}
	
	}
	
	/**
	 * 테이블 헤더 객체 생성, ClipReportX에서 Document 로 추출한 테이블객체에 대한 데이터를 buffer에 값을 설정
	 * @param obj
	 */
	private void buildTableHeaderFromDoc(DocumentControl obj) {
		// The header holds the table rectangle in page coordinates: left and top, then width and
		// height.
		TableHeader hd = (TableHeader) BrailleTag.TABLE_HEADER.getObject();
		Rect r = obj.getRectInPage();
		hd.setPosition(r.left, r.top, r.getWidth(), r.getHeight());
		header = hd;
	}
	
	private void buildTableTitleFormDoc(BrailleTableControl control) {
		// The tag object is filled either way, but it is only kept when the title is non-empty.
		// The title must not be null, or the equals call throws.
		TableTitle tt = (TableTitle) BrailleTag.TABLE_TITLE.getObject();
		tt.setTitle(control.getBrailleTableTitle());
		if (!control.getBrailleTableTitle().equals("")) {
			title = tt;	
		}
	}
	
	private void buildTableTopCaption(BrailleTableControl control) {
		// An empty upper caption leaves topCaption null, so no top caption tag is written.
		TableTopCaption ttc = (TableTopCaption) BrailleTag.TABLE_TOP_CAPTION.getObject();
		ttc.setText(control.getBrailleTableUpperCaption());
		if (!control.getBrailleTableUpperCaption().equals("")) {
			topCaption = ttc;
		}
	}
	
	private void buildTableBottomCaption(BrailleTableControl control) {
		// An empty bottom caption leaves bottomCaption null, so no bottom caption tag is written.
		TableBottomCaption tbc = (TableBottomCaption) BrailleTag.TABLE_BOTTOM_CAPTION.getObject();
		tbc.setText(control.getBrailleTableBottomCaption());
		if (!control.getBrailleTableBottomCaption().equals("")) {
			bottomCaption = tbc;
		}
	}
	
	private void buildTableAttribute(DocumentControl obj) throws ClipServerException {
		TableAttribute ta = (TableAttribute) BrailleTag.TABLE_ATTRIBUTE.getObject();
		
		// A control that is neither a table nor a crosstab leaves attribute null, and buildBytes
		// then writes no attribute tag.
		if (obj instanceof DocumentTable) {
			buildTableAttributeFromTable(ta, obj);
		} else if (obj instanceof DocumentCrosstab) {
			buildTableAttributeFromCrosstab(ta, obj);
		}
	}

	private void buildTableAttributeFromTable(TableAttribute ta, DocumentControl obj) throws ClipServerException {
		DocumentTable table = (DocumentTable) obj;
		ta.setType(table.getBrailleTableControl().getBrailleType());
		ta.setNumberOfRows(table.getRowCount());
		ta.setNumberOfColumns(table.getColumnCount());
		ta.setNumberOfRepeatHeader(table.getBrailleTableControl().getBrailleTableRepeatPartRowCount());
		// Only normal cells are counted, so other kinds of cell do not add to the count.
		ta.setCountOfCell(countNumberOfCell(table));
		attribute = ta;
	}
	
	private int countNumberOfCell(DocumentTable obj) {
		int result = 0;
		// This walks the whole table grid with the table-wide column count, not each row's own
		// count.
		for(int y = 0 ; y < obj.getRowCount() ; y++) {
			for (int x = 0 ; x < obj.getColumnCount() ; x++) {
				if (obj.getTableCell(y, x) instanceof DocumentTableCellNormal) {
					result++;
				}
			}
			
		}
		return result;
	}
	
	/**
	 * 크로스탭일 경우 브레일 속성값을 설정
	 * @param obj
	 * @throws ClipServerException 
	 */
	private void buildTableAttributeFromCrosstab(TableAttribute ta, DocumentControl obj) throws ClipServerException {
		DocumentCrosstab crosstab = (DocumentCrosstab) obj;
		ta.setType(crosstab.getBrailleTableControl().getBrailleType());
		ta.setNumberOfRows(crosstab.getRowCount());
		ta.setNumberOfColumns(crosstab.getColCount());
		ta.setNumberOfRepeatHeader(crosstab.getBrailleTableControl().getBrailleTableRepeatPartRowCount());
		ta.setCountOfCell(getCountOfCrosstabMatrixCell(crosstab));
		attribute = ta;
	}
	

	private void buildBrailleCommand(BrailleTableControl control) {
		
		// A null command leaves brailleCommand null. An empty command string is still kept and
		// written.
		BrailleCommand brailleCmd = (BrailleCommand) BrailleTag.BRAILLE_CMD.getObject();
		brailleCmd.setCmd(control.getBrailleCommand());
		
		if (control.getBrailleCommand() != null) {
			brailleCommand = brailleCmd;
		}
		
	}
	
	/**
	 * 크로스탭 BrailleAttribute 셀 개수 구하기
	 * 
	 * @param obj
	 * @return 크로스탭 셀 개수
	 */
	private int getCountOfCrosstabMatrixCell(DocumentCrosstab obj) {

		// The cell count is the sum of normal cells in the header, row, column and summarized
		// matrices.
		int numberOfCell = 0;

		numberOfCell += getCountOfCrosstabMatrixCell(obj.getMatrixHeader());
		numberOfCell += getCountOfCrosstabMatrixCell(obj.getMatrixRow());
		numberOfCell += getCountOfCrosstabMatrixCell(obj.getMatrixColumn());
		numberOfCell += getCountOfCrosstabMatrixCell(obj.getMatrixSummarized());

		return numberOfCell;

	}

	/**
	 * 크로스탭의 셀 개수 BrailleAttribute 추출용
	 * 
	 * @param matrix
	 * @return 크로스탭 매트릭스 cell 개수
	 */
	private int getCountOfCrosstabMatrixCell(DocumentCrosstabMatrix matrix) {

		int cellCount = 0;

		// Only DocumentCrosstabCellNormal positions are counted in this matrix.
		for (int y = 0; y < matrix.getRowCount(); y++) {
			for (int x = 0; x < matrix.getColumnCount(); x++) {
				if (matrix.getCrosstabBaseCell(y, x) instanceof DocumentCrosstabCellNormal) {
					cellCount += 1;
				}
			}
		}

		return cellCount;

	}

	/**
	 * 셀 객체 나열 생성
	 * @param obj
	 * @throws Exception 
	 */
	private void buildCellAttribute(DocumentControl obj) throws Exception {
		if (obj instanceof DocumentTable) {
			buildCellFromTable((DocumentTable) obj);
		} else if (obj instanceof DocumentCrosstab){
			buildCellFromCrosstab(obj);
		}
	}
	
	/**
	 * 일반 테이블의 셀 속성값을 가지고 저장
	 * @param table
	 * @throws Exception 
	 */
	private void buildCellFromTable(DocumentTable table) throws Exception {
		for (int y = 0; y < table.getRowCount(); y++) {
			DocumentTableRow documentRow = table.getTableRow(y);
			for (int x = 0; x < documentRow.getColumnCount(); x++) {
				DocumentControlBase obj = documentRow.getTableCell(x);
				if (obj instanceof DocumentTableCellNormal) {
					buildCellFromDocumentTableCell((DocumentTableCellNormal) obj, x, y);
				}
			}
		}
	}

	/**
	 * DocumentTableCellNormal 객체를 가지고 List 구성
	 * @param cell
	 * @param x
	 * @param y
	 * @throws Exception 
	 */
	private void buildCellFromDocumentTableCell(DocumentTableCellNormal cell, int x, int y) throws Exception {
		LabelCell cellAttribute = new LabelCell(cell, x, y);
		cellList.add(cellAttribute);
	}
	
	/**
	 * Crosstab 의 셀 속성값을 List로 저장
	 * @param obj
	 * @throws Exception 
	 */
	private void buildCellFromCrosstab(DocumentControl obj) throws Exception{
		DocumentCrosstab crosstab = (DocumentCrosstab) obj;
		// Cells are read from the whole crosstab grid. The x and y passed on are crosstab-wide
		// indexes.
		for (int y = 0; y < crosstab.getRowCount(); y++) {
			for (int x = 0; x < crosstab.getColCount(); x++) {
				if (crosstab.getCrosstabCell(y, x) instanceof DocumentCrosstabCellNormal) {
					buildCrosstabCell((DocumentCrosstabCellNormal) crosstab.getCrosstabCell(y, x), x, y);
				}
			}
		}
	}
	
	/**
	 * 크로스탭 속성 셀목록 생성
	 * @param obj
	 * @param x
	 * @param y
	 * @throws Exception 
	 */
	private void buildCrosstabCell(DocumentCrosstabCellNormal obj, int x, int y) throws Exception{
		LabelCell commonLabel = new LabelCell(obj, x, y);
		cellList.add(commonLabel);
	}
	
	/**
	 * This is the number of label cells actually built, on both the braille and the label-only
	 * path.
	 */
	public int getNumberOfCell() {
		return cellList.size();
	}

	@Override
	public byte[] buildBytes() throws Exception {
		// Tags are written in a fixed order: header, title, top caption, bottom caption,
		// attribute, command, then every cell. Parts that are null are skipped.
		ByteArrayOutputStream bo = new ByteArrayOutputStream();
		try {
			if (header != null)
				bo.write(header.buildByteArray());
			if (title != null)
				bo.write(title.buildByteArray());
			if (topCaption != null)
				bo.write(topCaption.buildByteArray());
			if (bottomCaption != null)
				bo.write(bottomCaption.buildByteArray());
			if (attribute != null)
				bo.write(attribute.buildByteArray());
			if (brailleCommand != null)
				bo.write(brailleCommand.buildByteArray());
			for (LabelCell cellAttribute : cellList) {
				bo.write(cellAttribute.buildBytes());
			}
			return bo.toByteArray();
		} finally {
			bo.close();
		}
	}

}
