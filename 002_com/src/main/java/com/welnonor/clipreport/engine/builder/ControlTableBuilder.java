/*
 * Turns a form table into a document table. It places and styles the table, copies row heights and
 * column widths into the row/column arranger, and builds every row, handing each cell to
 * ControlTableCellBuilder. A delete-empty flag is threaded through every cell build. If it is
 * still true at the end, the table is discarded and null is returned. Otherwise the context's
 * can-grow table adjusts it, and the accessibility, merge, split-line, diagonal-line and braille
 * settings are copied.
 */
package com.welnonor.clipreport.engine.builder;

import com.welnonor.clipreport.common.logging.Log;
import com.welnonor.clipreport.document.control.DocumentControl;
import com.welnonor.clipreport.document.control.table.DocumentAccessibilityDirectionType;
import com.welnonor.clipreport.document.control.table.DocumentTable;
import com.welnonor.clipreport.document.control.table.DocumentTableRow;
import com.welnonor.clipreport.document.control.table.RowColArranger;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.engine.builder.manager.SubSectionKeepBuffer;
import com.welnonor.clipreport.engine.builder.setter.AccessibilityInfoSetter;
import com.welnonor.clipreport.engine.builder.style.ConditionStyleRun;
import com.welnonor.clipreport.engine.builder.style.StyleKeySetter;
import com.welnonor.clipreport.engine.context.Context;
import com.welnonor.clipreport.engine.data.ConditionCheckData;
import com.welnonor.clipreport.engine.form.control.FormControlTable;
import com.welnonor.clipreport.engine.form.control.table.FormTableCell;
import com.welnonor.clipreport.engine.form.functions.Accessibility.FormAccessibilityOrderType;
import com.welnonor.clipreport.engine.form.functions.condtionalstyle.FormConditionalStyle;

public class ControlTableBuilder 
{
	private Context context;
	/**
	 * Created once per table builder and reused for every cell of every table it builds.
	 */
	ControlTableCellBuilder tableCellBuilder = null; 
	private StyleManager styleManager;
	public ControlTableBuilder(Context context,StyleManager styleManager)
	{
		this.styleManager = styleManager;
		this.context = context;
		tableCellBuilder = new ControlTableCellBuilder(context,styleManager);
	}
	public void deleteMe()
	{
	}

	/**
	 * Can return null when the cell pass decides the table is dropped, so callers have to handle a
	 * missing control. Cells are built before the can-grow adjustment, and that adjustment is
	 * skipped for a dropped table.
	 */
	public DocumentControl buildTable(SubSectionKeepBuffer subSectionBuffer, FormControlTable table, int pageIndex, ConditionCheckData checkData) 
	{
		DocumentTable documentTable = new DocumentTable();
		documentTable.setParentSubSection(subSectionBuffer.getDocSubSection());
		setTableRect(documentTable,table,checkData);
		setTableStyle(documentTable,table,checkData);
		setTableRowColArranger(documentTable,table);

		setTableInfo(documentTable,table);
		boolean tableDeleteEmptyAllRow =setTableCell(subSectionBuffer,documentTable,table,pageIndex,context.getLog(),checkData);
		// The flag is whatever the last cell build returned. When it is true, the partly built
		// table is released with deleteMe before null is returned.
		if(tableDeleteEmptyAllRow ==true)
		{
			documentTable.deleteMe();
			documentTable =null;
			return documentTable;
		}
		context.getCanGrowTable().adjust(styleManager, subSectionBuffer.getDocSubSection(), documentTable, pageIndex);

		//Accessibility
		documentTable.setAccessibilityString(AccessibilityInfoSetter.getAccessibilityInfo(context,table.getAccessibility(),""));
		// Only ColumnFirst maps to column direction; any other order type falls back to row
		// direction.
		if(table.getAccessibility().getOrderType() == FormAccessibilityOrderType.ColumnFirst)
			documentTable.setAccessibilityDirectionType(DocumentAccessibilityDirectionType.Column);
		else
			documentTable.setAccessibilityDirectionType(DocumentAccessibilityDirectionType.Row);


		//셀 머지 설정 
		documentTable.setCellMergeOrder(table.getCellMergeOrder());

		//-line split
		documentTable.setTableUseSplitLine(table.isTableUseSplitLine());
		documentTable.setLineSplitStyleKey(table.getLineSplitStyleKey());
		
		//Diagonal line
		int styleKey=0;
		// The forward and backward diagonal keys are resolved through the conditional list the
		// same way as the outline key, so the check data can replace either form key.
		styleKey = StyleKeySetter.setFDiagonalLineStyleKey( table.getLineFDiagonaStyleKey(), table.getConditionalStyleList(),checkData, styleManager);
		documentTable.setLineFDiagonaStyleKey(styleKey);
		styleKey = StyleKeySetter.setBDiagonalLineStyleKey( table.getLineBDiagonaStyleKey(), table.getConditionalStyleList(),checkData, styleManager);
		documentTable.setLineBDiagonaStyleKey(styleKey);
		
		//Braille
		documentTable.getBrailleTableControl().setBrailleType(table.getBrailleType());		
		documentTable.getBrailleTableControl().setBrailleTableUpperCaption(table.getBrailleTableUpperCaption());		
		documentTable.getBrailleTableControl().setBrailleTableBottomCaption(table.getBrailleTableBottomCaption());		
		documentTable.getBrailleTableControl().setBrailleTableRepeatPartRowCount(table.getBrailleTableRepeatPartRowCount());
		documentTable.getBrailleTableControl().setBrailleCommand(table.getBrailleCommand());
		documentTable.getBrailleTableControl().setBrailleTableTitle(table.getBrailleTableTitle());

		return documentTable;
	}

	private void setTableInfo(DocumentTable documentTable,FormControlTable table)
	{
		//테이블 자동 머지 
		documentTable.setTableAutoMerge(table.getTableAutoMerge());  
		documentTable.setTableAutoMergeSide(table.getTableAutoMergeSide());
		documentTable.setTableKeepTogether(table.getTableKeepTogether());
		documentTable.setTableSectionExpand(table.getTableSectionExpand());
	}
	private void setTableRowColArranger(DocumentTable documentTable,FormControlTable table)
	{
		// Heights are added in row order and widths in column order, so arranger entry i matches
		// form row or column i. A table with zero rows or columns adds nothing for that side.
		int count = table.getRowCount();
		RowColArranger rowColArranger = documentTable.getRowColArranger();
		for(int i=0; i<count; i++)
		{
			rowColArranger.addRowHeight( table.getRowHeight(i) );
		}
		count = table.getColumnCount();
		for(int i=0; i<count; i++)
		{
			rowColArranger.addColumnWidth( table.getColumnWidth(i) );
		}
		rowColArranger=null;
	}

	private void setTableRect(DocumentTable documentTable, FormControlTable table,ConditionCheckData checkData)
	{
		int x1,y1, width,height;
		x1 = table.getX1();
		y1 = table.getY1();

		width = table.getWidth();
		height = table.getHeight();
		
		// conditional x1 (5850) / y1 (5900)
		FormConditionalStyle conditionalStyle=null;
		conditionalStyle = table.getConditionalStyleList().find(5850);
		String value;	
		value = ConditionStyleRun.run(conditionalStyle,checkData);
		// As in the other builders, an unparsable conditional x1 keeps the form value and a parsed
		// double is truncated, so "45.9" gives 45. The right edge is then x1 plus the form width,
		// so the table keeps its size.
		if(value !=null)
		{
			try{
				x1 = (int)Double.parseDouble(value);;
			}catch(NumberFormatException e){}
		}
		
		conditionalStyle = table.getConditionalStyleList().find(5900);
		value = ConditionStyleRun.run(conditionalStyle,checkData);
		if(value !=null)
		{
			try{
				y1 = (int)Double.parseDouble(value);;
			}catch(NumberFormatException e){}
		}
		documentTable.getRect().set(x1, y1, x1+width, y1+height);
	}

	private void setTableStyle(DocumentTable documentTable, FormControlTable table,ConditionCheckData checkData)
	{
		int styleKey=0;

		// Only the outline key goes through the conditional list here. The visible-option key and
		// the four corner roundings are copied unchanged.
		styleKey = StyleKeySetter.setLineStyleKey( table.getOutterlineStyleKey(), table.getConditionalStyleList(),checkData, styleManager);
		documentTable.setOutterlineStyleKey(styleKey);
		documentTable.setVisibleOptionStyleKey(table.getVisibleOptionStyleKey());

		documentTable.setRoundLeftBottom(table.getRoundLeftBottom());
		documentTable.setRoundLeftTop(table.getRoundLeftTop());
		documentTable.setRoundRightBottom(table.getRoundRightBottom());
		documentTable.setRoundRightTop(table.getRoundRightTop());
	}
	private boolean setTableCell(SubSectionKeepBuffer subSectionBuffer, DocumentTable documentTable, FormControlTable table, int pageIndex, Log log,ConditionCheckData checkData)
	{
		int columnCount = table.getColumnCount();
		int rowCount = table.getRowCount();
		DocumentTableRow tableRow = null; 

		
		// Starts from the form's delete-empty-rows setting. Each cell build receives the current
		// value and returns the next one, so the result reflects the whole pass, not just one row.
		boolean tableDeleteEmptyAllRow = table.getTableDeleteEmptyAllRow();; 

		for(int row = 0; row < rowCount; row++)
		{
			// A row object is created and added for each form row before its cells are built, so
			// every form row has a document row regardless of what its cells produce.
			tableRow = new DocumentTableRow(documentTable);
			tableRow.setParentSubSection(subSectionBuffer.getDocSubSection());
			documentTable.addTableRow(tableRow);

			for(int col=0; col<columnCount; col++)
			{
				
				// Clears the check data's this-text before each cell so that no text left from an
				// earlier cell or from the caller is in place when this cell is built.
				checkData.setThisText(null);
				FormTableCell formTableCell = table.getTableCell(row, col);
				tableDeleteEmptyAllRow = tableCellBuilder.build(formTableCell,tableRow,subSectionBuffer,pageIndex,tableDeleteEmptyAllRow,checkData);
			}
		}
		return tableDeleteEmptyAllRow;
	}
}
