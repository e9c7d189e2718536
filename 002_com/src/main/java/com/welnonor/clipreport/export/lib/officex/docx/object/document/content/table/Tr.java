/*
 * Represents a table row: optional row properties, which stay null until create_trPr runs, and
 * cells appended in order.
 */
package com.welnonor.clipreport.export.lib.officex.docx.object.document.content.table;

import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.trpr.TrPr;

import java.util.ArrayList;

public class Tr
{
	//요소
	private TrPr trPr = null;
	public TrPr create_trPr()
	{
		trPr = new TrPr();
		return trPr;
	}
	public TrPr get_trPr()
	{
		return trPr;
	}
	
	/**
	 * Cells are read back in the order addNew_tc added them. get_tc throws
	 * IndexOutOfBoundsException for any index past getCount_tc()-1.
	 */
	private ArrayList<Tc> tcs = new ArrayList<Tc>();
	public Tc addNew_tc()
	{
		Tc tc = new Tc();
		tcs.add(tc);
		return tc;
	}
	public int getCount_tc()
	{
		return tcs.size();
	}
	public Tc get_tc(int index)
	{
		return tcs.get(index);
	}
}
