/*
 * Writes one block of rows, then every cell group, then a DBCell record that indexes them. Both
 * write and getSize first rebuild the DBCell from the current lists through setDBCell, so its
 * offsets follow whatever rows and cells were added. setDBCell assumes cells are stored in the
 * same row order as the rows, with each row's cells next to each other.
 */
package com.welnonor.clipreport.export.lib.xls.recordgroup;

import com.welnonor.clipreport.export.lib.Writer;
import com.welnonor.clipreport.export.lib.xls.record.RecordDBCell;
import com.welnonor.clipreport.export.lib.xls.record.RecordRow;

import java.io.IOException;
import java.util.Vector;

/**
 * 참조 [MS-XLS]
 * Row, Cell, DBCell Block
 *
 */
public class RecordGroupRowCellDBCell extends RecordGroup{
	private Vector<RecordRow> rowList = new Vector<RecordRow>();
	private Vector<RecordGroupCell> cellList = new Vector<RecordGroupCell>();
	private RecordDBCell dbCell = new RecordDBCell();
	public RecordGroupRowCellDBCell(){
		
	}
	
	@Override
	public long write(Writer writer) throws IOException {
		// The DBCell is rebuilt here because its contents depend on row and cell sizes that may
		// have changed since it was last computed.
		setDBCell();
		long wrote =0;
		for(RecordRow row: rowList)
		{
			wrote += row.write(writer);
		}
		
		for(RecordGroupCell item: cellList)
		{
			wrote += item.write(writer);
		}
		wrote+=dbCell.write(writer);
		return wrote;
	}

	@Override
	public long getSize() {
		// The rebuild must happen before dbCell.getSize is read, since the number of offsets
		// changes that record's size.
		setDBCell();
		long size=0;
		size+=getSizeRowList();
		size+=getSizeCellList();
		size+=dbCell.getSize();
		return size;
	}
	
	protected long getSizeRowList(){
		long size=0;
		for(RecordRow row: rowList)
		{
			size+=row.getSize();
		}		
		return size;
	}
	
	protected long getSizeCellList(){
		long size=0;
		for(RecordGroupCell item: cellList)
		{
			size+=item.getSize();
		}
		return size;
	}
	
	public int getRowCount(){
		return rowList.size();
	}
	public RecordRow getRow(int indexRow){
		return rowList.get(indexRow);
	}
	
	public RecordRow addNewRow(){
		RecordRow newItem  = new RecordRow();
		rowList.add(newItem);
		return newItem;		
	}
	public void addRow(RecordRow row){
		rowList.add(row);
	}
	public void deleteAllRow(){
		rowList.clear();
	}
	
	public int getCellCount(){
		return cellList.size();
	}
	public RecordGroupCell getCell(int cellIndex){
		return cellList.get(cellIndex);
	}
	
	public RecordGroupCell addNewCell(){
		RecordGroupCell newItem  = new RecordGroupCell();
		cellList.add(newItem);
		return newItem;		
	}
	public void addCell(RecordGroupCell cell){
		cellList.add(cell);
	}
	public void deleteAllCell(){
		cellList.clear();
	}
	
	public RecordDBCell getDBCell() {
		return dbCell;
	}
	
	/**
	 * First stores the total size of rows plus cells. It then clears the offset list and adds one
	 * offset for the first row, plus one for each of the first countRow-1 rows. With no rows, the
	 * list stays empty.
	 */
	public void setDBCell() {
		int countRow = getRowCount();
		int countCell = getCellCount();
		
		long totalRowSize = getSizeRowList();
		long totalCellSize = getSizeCellList();
		
		getDBCell().setDbRtrw(totalRowSize + totalCellSize);
		getDBCell().deleteAllRGDB();
		if(countRow >0){
			// The first offset is the size of all rows after the first one. For example, three
			// rows of 20 bytes give 60 - 20 = 40.
			getDBCell().addRGDB((int)(totalRowSize - getRow(0).getSize()));
			
			int startCellIndex  = 0;
			// Each row's cells are summed while their row index equals the row's RW, resuming at
			// the first cell that did not match. For example, two 10-byte cells for row 0 and then
			// one 12-byte cell for row 1 give offsets 20 and 12. A row with no matching cell at
			// startCellIndex adds 0.
			for(int index =0;index<countRow-1;index++)
			{
				int rowIndex = getRow(index).getRW();
				
				long cellSizeInOneRow =0;
				for(int cellIndex=startCellIndex;cellIndex<countCell;cellIndex++)
				{
					RecordGroupCell cell = getCell(cellIndex);
					if(rowIndex == cell.getRowIndex())
						cellSizeInOneRow += cell.getSize();
					else
					{
						startCellIndex = cellIndex;
						break;
					}
				}
				
				getDBCell().addRGDB((int)cellSizeInOneRow);
			}
		}
	}
}
