/*
 * Models one table cell as an optional text body, optional cell properties, and four span or merge
 * attributes kept as raw strings. The two child objects are created lazily, and hasChild reports
 * whether either exists; the span and merge strings do not count toward it.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.graphicalobjectframe.table;

import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.shape.textbody.TextBody;

public class TableCell {
	
	private TextBody txBody = null;
	private TableCellProperties tcPr = null;
	private String rowSpan = null;
	private String gridSpan = null;
	private String hMerge = null;
	private String vMerge = null;
	public TextBody createTxBody()
	{
		if(txBody == null)
		{
			txBody = new TextBody();
		}
		return txBody;
	}
	public TextBody getTxBody()
	{
		return txBody;
	}
	public TableCellProperties createTcPr()
	{
		if(tcPr == null)
		{
			tcPr = new TableCellProperties();
		}
		return tcPr;
	}
	public TableCellProperties getTcPr()
	{
		return tcPr;
	}
	
	public String getRowSpan() {
		return rowSpan;
	}
	public void setRowSpan(String rowSpan) {
		this.rowSpan = rowSpan;
	}
	public String getGridSpan() {
		return gridSpan;
	}
	public void setGridSpan(String gridSpan) {
		this.gridSpan = gridSpan;
	}
	public String gethMerge() {
		return hMerge;
	}
	public void sethMerge(String hMerge) {
		this.hMerge = hMerge;
	}
	public String getvMerge() {
		return vMerge;
	}
	public void setvMerge(String vMerge) {
		this.vMerge = vMerge;
	}
	/**
	 * True once createTxBody or createTcPr has run at least once; the getters never create
	 * objects, so reading a cell cannot change this answer.
	 */
	public boolean hasChild()
	{
		if(txBody != null || tcPr != null)
		{
			return true;
		}
		return false;
	}
}
