/*
 * Represents a table. Its table properties and grid are each null until created, and its rows are
 * appended in order and read back through getCount_tr and get_tr.
 */
package com.welnonor.clipreport.export.lib.officex.docx.object.document.content.table;

import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.tblpr.TblPr;
import com.welnonor.clipreport.export.lib.officex.docx.object.document.content.Content;
import com.welnonor.clipreport.export.lib.officex.docx.object.document.content.ContentType;

import java.util.ArrayList;

public class Table extends Content
{
	@Override
	public ContentType getContentType() {return ContentType.Table;}
	
	//요소
	private TblPr tblPr = null;
	/**
	 * Calling a create_ method again replaces the previous object and discards anything set on it.
	 */
	public TblPr create_tblPr()
	{
		tblPr = new TblPr();
		return tblPr;
	}
	public TblPr get_tblPr()
	{
		return tblPr;
	}
	
	private TblGrid tblGrid = null;
	public TblGrid create_tblGrid()
	{
		tblGrid = new TblGrid();
		return tblGrid;
	}
	public TblGrid get_tblGrid()
	{
		return tblGrid;
	}
	
	private ArrayList<Tr> trs = new ArrayList<Tr>();
	/**
	 * Each row is added at the end of the list and starts with no cells and null properties.
	 */
	public Tr addNew_tr()
	{
		Tr tr = new Tr();
		trs.add(tr);
		return tr;
	}
	public int getCount_tr()
	{
		return trs.size();
	}
	public Tr get_tr(int index)
	{
		return trs.get(index);
	}
}
