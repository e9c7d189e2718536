/*
 * Stretches or shrinks a run of table rows so their combined height approaches a target, sharing
 * the change among rows in proportion to their current heights. Row heights live in the table's
 * row/column arranger, which init must capture before any other call. One modRowSize overload also
 * moves each row's parent subsection bottom and the table rectangle's bottom down by the same
 * per-row amount; the other only rewrites row heights.
 */
package com.welnonor.clipreport.engine.builder.text.extendable;

import com.welnonor.clipreport.document.DocumentSubSection;
import com.welnonor.clipreport.document.control.table.DocumentTable;
import com.welnonor.clipreport.document.control.table.RowColArranger;

public class CanGrowTableRowArrange {
	private RowColArranger rowColArranger;
	
	public void init(DocumentTable documentTable){
		rowColArranger = documentTable.getRowColArranger();
	}
	
	public void modRowSize(DocumentTable documentTable,int startRow,int endRow,int rowHeight)
	{
		int originHeight = getRowHeight(startRow,endRow);
		
		int x = startRow;
		int incresedHeight = rowHeight-originHeight;
		
		// The change becomes a ratio of the range's current total; e.g. rows of 100 and 50 with a
		// target of 180 give 30/150 = 0.2, so the rows become 120 and 60.
		double increaseRate = (double)incresedHeight/originHeight;
		
		for(x = startRow;x<endRow+1;x++)
		{
			int currHeight = getRowHeight(x);
			
			int increasedHeight = (int)Math.floor(currHeight*increaseRate+0.5);
			
			DocumentSubSection documentSubSection = documentTable.getTableRow(x).getParentSubSection();
			// Each row's own increment is added here, so the subsection and table grow by exactly
			// what that row grew.
			documentSubSection.getArea().setBottom(documentSubSection.getArea().getBottom()+increasedHeight);
			documentTable.getRect().setBottom(documentTable.getRect().getBottom()+increasedHeight);
			int arrangedheight = currHeight+increasedHeight;
			
			setRowHeight(x,arrangedheight);
		}	
	}
	
	
	/**
	 * CanGrow TableRow Size 조절하는 함수
	 * @param startRow	SubSectionData Y
	 * @param endRow	SubSectionData Y
	 * @param rowHeight 	TableRow 의 Height
	 */
	public void modRowSize(int startRow,int endRow,int rowHeight)
	{
		int originHeight = getRowHeight(startRow,endRow);
		int incresedHeight = rowHeight-originHeight;
		double increaseRate = (double)incresedHeight/originHeight;
		
		for(int x = startRow; x < endRow + 1; x++)
		{
			int currHeight = getRowHeight(x);			
			// Each row is rounded half up on its own, so the sum can miss the target; e.g. three
			// rows of 10 aimed at 31 each get floor(0.33+0.5) = 0 and stay 10.
			int increasedHeight = (int)Math.floor(currHeight*increaseRate+0.5);			
			int arrangedheight = currHeight+increasedHeight;			
			setRowHeight(x,arrangedheight);
		}	
	}
	
	private int getRowHeight(int x)
	{
		return rowColArranger.getRowHeight(x);
	}
	
	private void setRowHeight(int rowIndex,int arrangedHeight){
		rowColArranger.setRowHeight(rowIndex, arrangedHeight);
	}
	
	/**
	 * Both ends of the range are included in the sum.
	 */
	private int getRowHeight(int startRow,int endRow)
	{
		int h =0;
		for(int x = startRow;x<endRow+1;x++)
		{
			h += rowColArranger.getRowHeight(x);
		}
		return h;
	}
	
	public int getAllRowHeight()
	{
		int allRowHeight = 0;
		
		for(int rowHeight : rowColArranger.getRowHeightList())
			allRowHeight += rowHeight;
		
		return allRowHeight;
	}
}
