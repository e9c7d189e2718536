/*
 * Deduplicates fills and gives each distinct one a sequential id: getId searches with Fill.equal
 * and appends only when nothing matches, so equal fills share one id. Two defaults are stored
 * first.
 */
package com.welnonor.clipreport.export.lib.officex.xlsx.object.workbook.styles.fill;

import java.util.ArrayList;
import java.util.Iterator;

public class FillList implements Iterable<Fill>
{
	private ArrayList<Fill> list;
	private int nextId;
	
	public FillList()
	{
		list = new ArrayList<Fill>();
		nextId = 0;
		makeDefault();
	}
	
	/**
	 * Stores id 0 with no pattern and id 1 with a gray125 pattern, so the first new fill a caller
	 * supplies gets id 2.
	 */
	private void makeDefault()
	{
		Fill f = new Fill();
		add(f);
		
		f = new Fill();
		f.setPattern("gray125", -1, -1);
		add(f);
	}
	
	/**
	 * Returns the id of the first stored fill equal to f; in that case f itself keeps id -1,
	 * because it is only given an id when appended.
	 */
	public int getId(Fill f)
	{
		int id = find(f);
		if( id == -1 )
			id = add(f);
		return id;
	}
	
	private int find(Fill f)
	{
		for(Fill z : list)
		{
			if( z.equal(f) )
				return z.getId();
		}
		return -1;
	}
	
	/**
	 * Overwrites f's id with the counter value; ids equal list positions because nothing is ever
	 * removed.
	 */
	private int add(Fill f)
	{
		f.setId( nextId++ );
		list.add(f);
		return f.getId();
	}

	public int count()
	{
		return list.size();
	}

	@Override
	public Iterator<Fill> iterator() 
	{
		return list.iterator();
	}
}
