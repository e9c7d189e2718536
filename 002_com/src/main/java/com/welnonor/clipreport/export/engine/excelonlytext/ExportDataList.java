/*
 * Gathers the text items of one subsection from labels and from every non-null cell of tables and
 * crosstabs. Each item takes its style from the style manager using the text's style key. The
 * ExportData objects are reused from one subsection to the next: count marks how many entries are
 * live, and entries beyond it are kept so they can be overwritten later.
 */
package com.welnonor.clipreport.export.engine.excelonlytext;

import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.control.DocumentLabel;
import com.welnonor.clipreport.document.control.crosstab.DocumentCrosstab;
import com.welnonor.clipreport.document.control.crosstab.DocumentCrosstabCellNormal;
import com.welnonor.clipreport.document.control.table.DocumentTable;
import com.welnonor.clipreport.document.control.table.DocumentTableCellNormal;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.document.style.style.StyleTextOption;
import com.welnonor.clipreport.document.text.OriginalTextInfo;

import java.util.ArrayList;

public class ExportDataList {
	private int count;
	private ArrayList<ExportData> list; 
	private StyleManager styleManager;
	
	public ExportDataList(StyleManager styleManager) {
		count=0;
		list=new ArrayList<ExportData>();
		this.styleManager=styleManager;
	}
	
	/**
	 * Only resets the live count; the objects stay in the list for reuse.
	 */
	public void clear() { count=0;	}
	
	public void addExportData(DocumentLabel label) {
		OriginalTextInfo oti=label.getTextInfo();
		StyleTextOption sto = styleManager.forTextOption().getStyle(oti.getTextOptionStyleKey());
		addExportData(label.getRectInPage(),oti.getOriginalText(),sto);
	}
	
	/**
	 * Overwrites a spare object when one exists past count, and otherwise appends a new one.
	 */
	public void addExportData(Rect rect,String text,StyleTextOption sto) {
		if (count < list.size()) {
			ExportData ed=list.get(count);
			ed.setRect(rect);
			ed.setText(text);
			ed.setStyleTextOption(sto);			
		} else {
			ExportData newObj=new ExportData(rect, text, sto);
			list.add(newObj);
		}
		count++;
	}

	/**
	 * Walks the cells row by row and then column by column. Null cells are skipped; sort puts the
	 * items into page order afterwards.
	 */
	public void addExportData(DocumentTable table) {
		int rowCount=table.getRowCount();
		int colCount=table.getColumnCount();
		for (int r=0;r<rowCount;r++) {
			for (int c=0;c<colCount;c++) {
				DocumentTableCellNormal cell=table.getTableCellNormal(r, c);
				if (cell==null) continue;
			
				OriginalTextInfo oti=cell.getTextInfo();
				StyleTextOption sto = styleManager.forTextOption().getStyle(oti.getTextOptionStyleKey());
				addExportData(cell.getRectInPage(),oti.getOriginalText(),sto);				
			}
		}
	}
	
	public void addExportData(DocumentCrosstab crosstab) {
		int rowCount=crosstab.getRowCount();
		int colCount=crosstab.getColCount();
		for (int r=0;r<rowCount;r++) {
			for (int c=0;c<colCount;c++) {
				DocumentCrosstabCellNormal cell=crosstab.getCrosstabCellNormal(r, c);
				if (cell==null) continue;
			
				OriginalTextInfo oti=cell.getTextInfo();
				StyleTextOption sto = styleManager.forTextOption().getStyle(oti.getTextOptionStyleKey());
				addExportData(cell.getRectInPage(),oti.getOriginalText(),sto);				
			}
		}		
	}
	
	/**
	 * For each i, any later item that lies above or to the left is swapped into place i. For
	 * example, A(top 10, left 50), B(10, 5) and C(5, 0) become C, B, A.
	 */
	public void sort() {//selection sort
		for (int i=0;i<count-1;i++) {
			for(int j=i;j<count;j++) {
				if (list.get(j).isTopOrLeft(list.get(i))) {
					swapExportData(i,j);
				}
			}
		}
	}
	
	private void swapExportData(int i, int j) {
		ExportData tmp=list.get(i);
		list.set(i, list.get(j));
		list.set(j, tmp);		
	}
	
	public int count() { return count; }
	/**
	 * Indexes the whole list and does not check count, so callers stay below count().
	 */
	public ExportData get(int i) { return list.get(i);	}
}
