/*
 * Deduplicates cell formats with XF.equal and gives each distinct one a sequential id, with a
 * default format at id 0.
 */
package com.welnonor.clipreport.export.lib.officex.xlsx.object.workbook.styles.xf;

import java.util.ArrayList;
import java.util.Iterator;

public class XFList implements Iterable<XF>
{
	private ArrayList<XF> list;
	private int nextId;
	
	public XFList()
	{
		list = new ArrayList<XF>();
		nextId = 0;
		makeDefault();
	}
	
	/**
	 * The default format has an alignment with vertical set to center, so a new XF with no
	 * alignment object never matches it and is stored under a separate id.
	 */
	private void makeDefault()
	{
		XF xf = new XF();
		
		xf.createAlignment();
		xf.getAlignment().setVertical("center");
		
		add(xf);
	}
	
	/**
	 * Returns the existing id when an equal format is stored; otherwise it appends xf and returns
	 * the new id, which equals count() minus one.
	 */
	public int getId(XF xf)
	{
		int id = find(xf);
		if( id == -1 )
			id = add(xf);
		return id;
	}
	
	private int find(XF xf)
	{
		for(XF z : list)
		{
			if( z.equal(xf) )
				return z.getId();
		}
		return -1;
	}
	
	private int add(XF xf)
	{
		xf.setId( nextId++ );
		list.add(xf);
		return xf.getId();
	}
	
	public int count()
	{
		return list.size();
	}

	@Override
	public Iterator<XF> iterator() 
	{
		return list.iterator();
	}
}
