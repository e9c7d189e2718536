/*
 * Writes one text value into a worksheet cell, and picks the cell type from the text. Empty text
 * gives a blank cell. Text that Double.parseDouble accepts, such as "12.5" or "1e3", gives a
 * number cell with that value. Any other text becomes a label cell that points to the string's
 * index in the workbook's shared string table.
 */
package com.welnonor.clipreport.export.engine.excelonlytext;

import com.welnonor.clipreport.document.style.style.StyleTextOption;
import com.welnonor.clipreport.export.lib.xls.ExcelFile;
import com.welnonor.clipreport.export.lib.xls.SubstreamsWorksheet;
import com.welnonor.clipreport.export.lib.xls.basetypes.CellType;
import com.welnonor.clipreport.export.lib.xls.recordgroup.RecordGroupCell;

import java.io.IOException;

public class SheetTextSetter {
	private ExcelFile excelFile;
	private SubstreamsWorksheet worksheet;
	
	public SheetTextSetter(ExcelFile excelFile, SubstreamsWorksheet worksheet) {
		this.excelFile=excelFile;
		this.worksheet=worksheet;
	}
	
	public void setCellText(int row, int col, String text,StyleTextOption sto) {
		
		boolean isString=false; 
		double number=0;
		
		RecordGroupCell cell = worksheet.getCell(row, col);
		if(text.length()==0){
			toBlankCell(cell);	
		} else {
			// A parse failure is how non-numeric text is detected; it is not an error.
			try { number=Double.parseDouble(text); } catch (NumberFormatException e) { isString=true;}
			if (isString) {
				toLabelCell(cell, text,sto);
			} else {
				toNumberCell(cell, number);
			}			
		}
	}

	
	
	private void toBlankCell(RecordGroupCell cell) {
		cell.setCellType(CellType.Blank);	
	}
	
	private void toLabelCell(RecordGroupCell cell,String text,StyleTextOption sto) {
		// The cell type is set before the string index is looked up. If the lookup throws
		// IOException, the trace is printed and the cell is made blank.
		cell.setCellType(CellType.LabelSst);
		try {
			int sstIndex=-1;
			sstIndex = excelFile.getGlobals().getSSTIndex(text);
			cell.getLabelSst().setIsst(sstIndex);
		} catch (IOException e) {
			e.printStackTrace();
			toBlankCell(cell);
		}
	}
	
	private void toNumberCell(RecordGroupCell cell,double number){
		cell.setCellType(CellType.Number);
		cell.getNumber().setNum(number);
	}
 

}
