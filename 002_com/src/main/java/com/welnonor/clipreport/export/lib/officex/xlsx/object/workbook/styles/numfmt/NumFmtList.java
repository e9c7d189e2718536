/*
 * Deduplicates number formats by format code and numbers each distinct one from 176 upward; unlike
 * the other style lists it starts empty, so iteration yields only formats that callers registered.
 */
package com.welnonor.clipreport.export.lib.officex.xlsx.object.workbook.styles.numfmt;

import java.util.ArrayList;
import java.util.Iterator;

public class NumFmtList implements Iterable<NumFmt>
{
	private ArrayList<NumFmt> list;
	private int nextId;
	
	public NumFmtList()
	{
		list = new ArrayList<NumFmt>();
		// The first registered format gets 176 and the next distinct one 177, so count() always
		// equals nextId minus 176.
		nextId = 176;
	}
	
	/**
	 * A code that is already stored returns its existing id and leaves the passed object's id at
	 * -1.
	 */
	public int getId(NumFmt nf)
	{
		int id = find(nf);
		if( id == -1 )
			id = add(nf);
		return id;
	}
	
	private int find(NumFmt nf)
	{
		for(NumFmt z : list)
		{
			if( z.equal(nf) )
				return z.getNumFmtId();
		}
		return -1;
	}
	
	private int add(NumFmt nf)
	{
		nf.setNumFmtId( nextId++ );
		list.add(nf);
		return nf.getNumFmtId();
	}

	public int count()
	{
		return list.size();
	}

	@Override
	public Iterator<NumFmt> iterator() 
	{
		return list.iterator();
	}
}
