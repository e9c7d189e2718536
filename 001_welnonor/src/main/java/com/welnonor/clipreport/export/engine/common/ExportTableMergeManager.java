/*
 * Joins two report tables into one by moving the second table's contents into the first, either
 * side by side (autoMergeSide) or one above the other (autoMerge). First, sameRowCount or
 * sameColumnCount cuts both tables at each other's boundaries so rows or columns line up. splitRow
 * and splitColumn find each cut, and divideRow and divideColumn perform it, filling the new row or
 * column with dummy cells that point back to the split cell and widening that cell's span. The
 * first table is changed in place and returned.
 */
package com.welnonor.clipreport.export.engine.common;

import com.welnonor.clipreport.document.control.DocumentControlBase;
import com.welnonor.clipreport.document.control.DocumentControlType;
import com.welnonor.clipreport.document.control.MergeTableIF;
import com.welnonor.clipreport.document.control.crosstab.DocumentCrosstab;
import com.welnonor.clipreport.document.control.table.DocumentTable;
import com.welnonor.clipreport.document.control.table.DocumentTableCellDumy;
import com.welnonor.clipreport.document.control.table.DocumentTableCellNormal;
import com.welnonor.clipreport.document.control.table.DocumentTableRow;

public class ExportTableMergeManager{

	
	/**
	 * Aligning row boundaries first makes row r the same vertical band in both tables. Each of the
	 * second table's cells is then appended to the end of the matching baseTable row, and its
	 * column widths follow baseTable's. The right-hand corner rounding now belongs to the merged
	 * table's right edge, so it is taken from the second table. Passing the same object twice
	 * returns it untouched.
	 */
	public static MergeTableIF autoMergeSide(MergeTableIF baseTable, MergeTableIF table){
		
		if(baseTable == table){
			return baseTable;
		}
		
        sameRowCount(baseTable, table);

        baseTable.setRoundRightTop(table.isRoundRightTop());
        baseTable.setRoundRightBottom(table.isRoundRightBottom());
		
		for(int row=0;row<table.getRowCount();row++){
			
			DocumentTableRow tableRow = baseTable.getTableRow(row);
			
            for(int col=0;col<table.getColumnCount();col++){
            	
            	DocumentControlBase cell = table.getTableBaseCell(row, col);
                tableRow.addTableCell(cell);
                
                // Only normal cells are re-pointed to the baseTable row they now live in; other
                // cell kinds are appended as they are.
                if(cell.getType() == DocumentControlType.TableCell){
                	DocumentTableCellNormal normalCell = (DocumentTableCellNormal) cell;
                	normalCell.setTableRow(tableRow);	
                }
                
            }
		}
		
		for(int col=0;col<table.getColumnCount();col++){
			 
			int copyVal = table.getRowColArranger().getColumnWidth(col);
			baseTable.getRowColArranger().addColumnWidth(copyVal);
		}
		
		return baseTable;
		
		
	}
	
	/**
	 * Links the second table's subsection to baseTable, cuts columns to common boundaries and
	 * takes the bottom rounding from the lower table. Rows and their heights are moved over only
	 * when baseTable is a DocumentTable.
	 */
	protected static MergeTableIF autoMerge(MergeTableIF baseTable, MergeTableIF table){
		
		if(baseTable == table){
			return baseTable;
		}
		
		table.getParentSubSection().setMergeTable(baseTable);
		
        sameColumnCount(baseTable, table);

        baseTable.setRoundLeftBottom(table.isRoundLeftBottom());
        baseTable.setRoundRightBottom(table.isRoundRightBottom());

        if(baseTable instanceof DocumentTable){
        	for(int row=0;row<table.getRowCount();row++){

        		DocumentTableRow tableRow = table.getTableRow(row);

        		tableRow.setTable((DocumentTable) baseTable);
        		((DocumentTable) baseTable).addTableRow(tableRow);

        		int copyVal = table.getRowColArranger().getRowHeight(row);

        		baseTable.getRowColArranger().addRowHeight(copyVal);
        	}	
        }
        
		

		return baseTable;
		
	}
	
	/**
	 * Splits each table at every cumulative row bottom of the other, so both end up with the same
	 * boundaries. Example: heights 10,20 and 15,15 both become 10,5,15. Returns early when the
	 * counts and row heights already match.
	 */
	protected static void sameRowCount(MergeTableIF baseTable, MergeTableIF table){
        // The count check runs first, so sameRowHeights, which indexes by the second table's rows,
        // runs only when both tables have the same number of rows.
        if(baseTable.getRowCount() == table.getRowCount() && sameRowHeights(baseTable, table)){
            return;
        }


        int pos = 0;

        for (int row=0;row<table.getRowCount();row++) {
        	 
            pos += table.getRowColArranger().getRowHeight(row);
            splitRow(baseTable, pos);
        }

        pos= 0;
        for (int row=0;row<baseTable.getRowCount();row++) {
            pos += baseTable.getRowColArranger().getRowHeight(row);
            splitRow(table,pos);
        }
    }

	private static boolean sameRowHeights(MergeTableIF baseTable, MergeTableIF table){
        for (int row=0;row<table.getRowCount();row++) {
            if(baseTable.getRowColArranger().getRowHeight(row) != table.getRowColArranger().getRowHeight(row)){
                return false;
            }
        }
        return true;
    }
	
	/**
	 * Walks the cumulative row bottoms. If pos is the top of row i, nothing changes and i is
	 * returned. If pos falls inside row i, that row is divided. Example: heights 10,20 and pos 15:
	 * the sums are 10, then 30, so row 1 becomes 5, a row of 15 follows, and 2 is returned. A pos
	 * at or past the total height changes nothing and returns -1.
	 */
	protected static int splitRow(MergeTableIF table,int pos){
        int row = -1;
        int height = 0;
        int count = table.getRowCount();
        for (int i=0;i<count;i++) {
        	

            if(pos == height){//정확히 줄 단일때
            	
                row = i;
                break;
            }


            int size = table.getRowColArranger().getRowHeight(i);
            height += size;


            
            if(pos < height){
            	
                int newSize = size - (height-pos);

                divideRow(table, i, newSize);
                row = i+1;
                break;
            }
        }
        return row;
    }

    /**
     * Keeps row nRow at nRatio and inserts the remaining height after it, so the total height is
     * unchanged. For a DocumentTable, the inserted row gets one dummy per column pointing to the
     * normal cell at (nRow, col). That cell's row span grows only at the column where the cell
     * starts, so a cell spanning several columns grows once. For other table types only the
     * heights change.
     */
    protected static boolean divideRow(MergeTableIF table,int nRow, int nRatio){

    	int rowSize = table.getRowColArranger().getRowHeight(nRow);
         
        table.getRowColArranger().setRowHeight(nRow, nRatio);
        table.getRowColArranger().addRowHeight(nRow+1, rowSize-nRatio);

        DocumentTableRow tableRow = null;
        if(table instanceof DocumentTable){
        	tableRow = new DocumentTableRow((DocumentTable) table);
            ((DocumentTable) table).insertTableRow(nRow+1, tableRow);
        }else if(table instanceof DocumentCrosstab){

        }
        

        if(table instanceof DocumentTable){
        	int count = table.getColumnCount();
            for (int col=0;col<count;col++) {

                DocumentTableCellDumy newDumy = new DocumentTableCellDumy();

                DocumentTableCellNormal baseCell = table.getTableCell(nRow, col);
                newDumy.setBaseCell(baseCell);

                if(baseCell.getColIndex() == col){
                    baseCell.setRowSpan(baseCell.getRowSpan() + 1);
                }

                tableRow.addTableCell(newDumy);
            }	
        }

        return true;
    }
	
	/**
	 * Same two-pass cutting as sameRowCount, but on widths and with no early return. When the
	 * columns already match, every cut lands on an existing edge and nothing is divided.
	 */
	protected static void sameColumnCount(MergeTableIF baseTable, MergeTableIF table){
        
        int pos = 0;

        for (int col=0;col<table.getColumnCount();col++) {
            pos += table.getRowColArranger().getColumnWidth(col);

            splitColumn(baseTable, pos);
        }
        
        pos=0;

        for (int col=0;col<baseTable.getColumnCount();col++) {
            pos += baseTable.getRowColArranger().getColumnWidth(col);
            splitColumn(table, pos);
        }

    }
	
	/**
	 * Column counterpart of splitRow. A pos on a left edge returns that index. A pos inside column
	 * i divides it and returns i+1. A pos at or past the right edge returns -1.
	 */
	protected static int splitColumn(MergeTableIF table,int pos){
        int column = -1;
        int width = 0;
        int count = table.getColumnCount();
        for (int i=0;i<count;i++) {
            if(pos == width){//정확히 칸 단일때
                column = i;
                break;
            }

            int size = table.getRowColArranger().getColumnWidth(i);
            width += size;
            
            if(pos < width){
                int newSize = size - (width-pos);

                divideColumn(table,i, newSize);
                column = i+1;
                break;
            }
        }
        return column;
    }

    /**
     * Inserts a dummy at nColumn+1 in every row, whatever the table type. The column span grows
     * only in the row where the cell starts, so a cell spanning several rows widens once.
     */
    protected static boolean divideColumn(MergeTableIF table,int nColumn, int nRatio){

    	int colSize = table.getRowColArranger().getColumnWidth(nColumn);
         
        table.getRowColArranger().setColumnWidth(nColumn, nRatio);
        table.getRowColArranger().addColumnWidth(nColumn+1, colSize-nRatio);

        

        int count = table.getRowCount();
        for (int row=0;row<count;row++) {

            DocumentTableCellDumy newDumy = new DocumentTableCellDumy();

            DocumentTableCellNormal baseCell = table.getTableCell(row, nColumn);
            newDumy.setBaseCell(baseCell);

            if(baseCell.getRowIndex() == row){
                baseCell.setColSpan(baseCell.getColSpan() + 1);
            }

            table.getTableRow(row).addTableCell(nColumn + 1, newDumy);
        }
        

        return true;
    }
	
}
