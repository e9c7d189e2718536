/*
 * Holds one cell's row, column and pending CellXFInfo formatting until it is applied to the sheet.
 */
package com.welnonor.clipreport.export.engine.excel.file;

import com.welnonor.clipreport.export.lib.xls.basetypes.CellXFInfo;

public class CellStyle 
{
	public CellXFInfo xfInfo;
	public int row;
	public int col;
	public CellStyle(int row, int col)
	{		
		this.row = row;
		this.col = col;
		xfInfo = new CellXFInfo();
	}
}
