/*
 * Buffers row and cell records by row index in a sorted map. Whenever at least 64 rows are held,
 * it turns the 64 lowest into a block closed by a DBCell, recording each block's total and DBCell
 * sizes in a parallel list. Callers reach cells and heights through getCell and setRowHeight.
 * saveRowCellDBCellsToTempFile flushes full blocks, while write and getSize first flush every
 * remaining row. getFileOffsetListDBCell turns the recorded sizes into DBCell positions.
 */
package com.welnonor.clipreport.export.lib.xls.recordgroup;

import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.export.lib.Writer;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;
import java.util.Vector;

/*
 * 문서에서 말하는 datablock을 의미한다.
 * row와 cell을 임시로 보관하다가 64개 row가 모이면 DBCell을 포함한 묶음으로 만든다.
 * isLast가 true이면 나머지 모든 row도 묶음으로 만든다.
 */
public class RecordGroupBufferedCellTable extends RecordGroup
{
	private Rect	rectCellArea;					// 셀이 쓰인 row,col 영역.

	// 이 순서를 지켜야 한다. 순서가 같아야함.
	private Vector<RecordGroupRowCellDBCell> rowCellDbCellList;					// 64개 일때 flush.
	// map으로 key는 row index로 해서. 같은 key를 가진 객체는 한번만 들어가도록 처리.
	// 그래서 이것이 64개가 되면 dbcell을 만들게 된다.
	private Map<Integer, TemporaryRowCell> rowCellTemporaryList;

	// 묶음마다 총 사이즈와 DBCell의 size를 보관한다.
	private Vector<RecordGroupRowCellDBCellSize> rowCellDbCellSizeList;


	public RecordGroupBufferedCellTable()
	{
		// getRowColArea treats left 255 with right 0, or top 65535 with bottom 0, as untouched;
		// the min and max updates narrow these as rows and columns arrive.
		rectCellArea = new Rect(255, 65535, 0, 0);
		
		rowCellDbCellList = new Vector<RecordGroupRowCellDBCell>();
		// A TreeMap keeps keys ascending, so blocks always take the lowest row indexes first,
		// whatever order rows were requested in.
		rowCellTemporaryList = new TreeMap<Integer,TemporaryRowCell>();
		rowCellDbCellSizeList = new Vector<RecordGroupRowCellDBCellSize>();
	}

	@Override
	public long write(Writer outputStream) throws IOException
	{
		// Flushing with isLast true turns every buffered row into a block first, so none are left
		// out of the output.
		makeRowCellDBCellFromRowCellTemporaryList(true);
	
		long nResult = 0;
		
		// 이 순서를 지켜야 한다. 순서가 같아야함.
		for(int index = 0, count = getRowCellDBCellList().size(); index < count; index++)
		{
			nResult += getRowCellDBCell(index).write(outputStream);
		}
		
		return nResult;
	}

	@Override
	public long getSize()
	{
		// 보관해 둔 묶음별 총 사이즈를 누적한다.
		makeRowCellDBCellFromRowCellTemporaryList(true);
		
		long nResult = 0;
		

		int size = getRowCellDBCellList().size();

		for(int index = 0; index < size; index++)
		{
			// The size list is appended in the same step as the block list, so index i of each
			// names the same block.
			nResult += rowCellDbCellSizeList.get(index).getTotalSize();
		}

		return nResult;
	}

	public void saveRowCellDBCellsToTempFile(boolean isLast) throws IOException
	{
		makeRowCellDBCellFromRowCellTemporaryList(isLast);
	}

	// 이 순서를 지켜야 한다. 순서가 같아야함.
	public Vector<RecordGroupRowCellDBCell> getRowCellDBCellList()
	{
		return rowCellDbCellList;
	}

	public int getRowCellDBCellCount()
	{
		return getRowCellDBCellList().size();
	}

	public RecordGroupRowCellDBCell	getRowCellDBCell(int index)
	{
		return getRowCellDBCellList().get(index);
	}

	public void deleteAllRowCellDBCell()
	{
		rowCellDbCellList.clear();
	}

	protected void setCellAreaByRowIndex(int rowIndex)
	{
		rectCellArea.setTop(Math.min(rectCellArea.getTop(), rowIndex));
		// Bottom is stored one past the last row, while right keeps the last column itself: rows 3
		// and 10 give top 3 and bottom 11.
		rectCellArea.setBottom(Math.max(rectCellArea.getBottom(), rowIndex + 1));
	}

	protected void setCellAreaByColIndex(int colIndex)
	{
		rectCellArea.setLeft(Math.min(rectCellArea.getLeft(), colIndex));
		rectCellArea.setRight(Math.max(rectCellArea.getRight(), colIndex));
	}

	// row col이 하나도 쓰이지 않는 상황이면 빈값이어야 한다.
	public Rect	getRowColArea()
	{
		// The field itself is returned, and the sentinel reset is written into it rather than into
		// a copy.
		Rect rectRet = rectCellArea;
		// 초기값 그대로이면 0으로 수정.
		if (rectRet.getLeft() == 255 && rectRet.getRight() == 0)
		{
			rectRet.setLeft(0);
			rectRet.setRight(0);
		}

		if (rectRet.getTop() == 65535 && rectRet.getBottom() == 0)
		{
			rectRet.setTop(0);
			rectRet.setBottom(0);
		}

		return rectRet;
	}

	protected Vector<RecordGroupRowCellDBCellSize> getRowCellDBCellSizeList()
	{
		return rowCellDbCellSizeList;
	}


	protected void deleteAllRowCellDBCellSize()
	{
		rowCellDbCellSizeList.clear();
	}


	protected void rememberRecordGroupDBCellSize(RecordGroupRowCellDBCell rowCellDbCell)
	{
		RecordGroupRowCellDBCellSize pElement = new RecordGroupRowCellDBCellSize();
		pElement.setTotalSize((int)rowCellDbCell.getSize());
		pElement.setDBCellSize((int)rowCellDbCell.getDBCell().getSize());
		rowCellDbCellSizeList.add(pElement);
	}


	public Vector<Long>	getFileOffsetListDBCell()
	{
		Vector<Long> ret = new Vector<Long>();

		long fileIndex = 0;

		for(int index = 0, count = getRowCellDBCellSizeList().size(); index < count; index++)
		{
			RecordGroupRowCellDBCellSize pElement = getRowCellDBCellSizeList().get(index);
			fileIndex += pElement.getTotalSize();
			// Offsets run from the start of the first block: sizes 1000 with a 20-byte DBCell,
			// then 500 with a 12-byte one, give 980 and 1488.
			long nOffset = fileIndex - pElement.getDBCellSize();

			ret.add(nOffset);
		}

		return ret;
	}


	protected int getTemporaryRowCount()
	{
		return this.rowCellTemporaryList.size();
	}

	protected TemporaryRowCell getTemporaryRow(int index){
		TemporaryRowCell retRow = rowCellTemporaryList.get(index);
		if(retRow != null)
		{
			return retRow;
		}

		return addNewTemporaryRow(index);
	}

	protected TemporaryRowCell addNewTemporaryRow(int rowIndex){

		TemporaryRowCell row = new TemporaryRowCell();
		row.getRow().setRW(rowIndex);
		// The row extent is widened only here, when a row is first created; getCell widens the
		// column extent on every call.
		this.rowCellTemporaryList.put(rowIndex, row);

		// row의 모든 객체가 만들어질때마다
		this.setCellAreaByRowIndex(rowIndex);

		return row;
	}

	protected void deleteAllTemporaryRow()
	{
		rowCellTemporaryList.clear();
	}

	protected void deleteFirst64TemporaryRow()
	{
		Iterator<Integer> itr = rowCellTemporaryList.keySet().iterator();
		int index = 0;
		while(index < 64)
		{
			if(!itr.hasNext())
			{
				break;
			}

			Object key = itr.next();
			rowCellTemporaryList.remove(key);
			index ++;
			// The iterator is recreated after each removal because removing through the map breaks
			// a live TreeMap iterator. Each pass drops the current lowest key, and with fewer than
			// 64 rows the map is simply emptied.
			itr = rowCellTemporaryList.keySet().iterator();
		}

	}

	public void setRowHeight(int rowIndex, int height)
	{
		// A row already flushed into a block is no longer in the map, so it is created again here
		// as a new buffered row.
		TemporaryRowCell temporaryRow = getTemporaryRow(rowIndex);
		temporaryRow.getRow().setMIYRW(height);
	}

	public RecordGroupCell getCell(int rowIndex, int colIndex)
	{
		// Any call, even one that only reads a cell, creates the row if it is absent.
		this.setCellAreaByColIndex(colIndex);

		TemporaryRowCell rowCell = getTemporaryRow(rowIndex);
		return rowCell.getCellByColIndex(colIndex);
	}

	protected void makeRowCellDBCellFromRowCellTemporaryList(boolean isLast)
	{
		while (true)
		{
			// Example: with 150 rows buffered, two 64-row blocks are made and 22 rows stay; with
			// isLast true those 22 form a third, smaller block.
			if(getTemporaryRowCount() < 64)
			{
				break;
			}

			RecordGroupRowCellDBCell rowCellDBCell = makeRowCellDBCellFromFirst64RowCell();
			rowCellDbCellList.add(rowCellDBCell);

			// totalSize 와 DBCell size 보관.
			rememberRecordGroupDBCellSize(rowCellDBCell);

			// Rows are removed only after the block and its sizes are stored, since the block was
			// built by reading them from the map.
			deleteFirst64TemporaryRow();
		}

		if (isLast && getTemporaryRowCount() > 0)
		{
			RecordGroupRowCellDBCell rowCellDBCell = makeRowCellDBCellFromRemainedRowCell();
			rowCellDbCellList.add(rowCellDBCell);
			// totalSize 와 DBCell size 보관.
			rememberRecordGroupDBCellSize(rowCellDBCell);
			deleteAllTemporaryRow();
		}
	}


	protected RecordGroupRowCellDBCell makeRowCellDBCellFromFirst64RowCell(){
		RecordGroupRowCellDBCell row = new RecordGroupRowCellDBCell();
		Iterator<Integer> itr = this.rowCellTemporaryList.keySet().iterator();
		// Requires at least 64 buffered rows, or itr.next throws NoSuchElementException; the rows
		// stay in the map for the caller to delete.
		for(int index = 0; index < 64 ; index++)
		{
			Object key = itr.next();
			moveRowCellToRecordGroupRowCellDBCell(row, this.rowCellTemporaryList.get(key));
		}
		row.setDBCell();

		return row;
	}

	protected RecordGroupRowCellDBCell makeRowCellDBCellFromRemainedRowCell()
	{
		RecordGroupRowCellDBCell row = new RecordGroupRowCellDBCell();
		Iterator<Integer> itr = this.rowCellTemporaryList.keySet().iterator();
		while(itr.hasNext())
		{
			Object key = itr.next();
			moveRowCellToRecordGroupRowCellDBCell(row, this.rowCellTemporaryList.get(key));
		}
		row.setDBCell();
		return row;
	}

	protected void moveRowCellToRecordGroupRowCellDBCell(RecordGroupRowCellDBCell rowCellDbCell,TemporaryRowCell rowCell)
	{
		rowCellDbCell.addRow(rowCell.getRow());
		// The row record goes in before its cells, which follow in the row's own list order.
		for(int cellIndex = 0, cellCount = rowCell.getCellCountInRow(); cellIndex < cellCount; cellIndex++)
		{
			rowCellDbCell.addCell(rowCell.getCellByListIndex(cellIndex));
		}
	}
}
