/*
 * Deduplicates fonts the same way the fill list does: getId returns the id of the first stored
 * font for which Font.equal holds, or appends the font with the next sequential id.
 */
package com.welnonor.clipreport.export.lib.officex.xlsx.object.workbook.styles.font;

import java.util.ArrayList;
import java.util.Iterator;

public class FontList implements Iterable<Font>
{
	private ArrayList<Font> list;
	private int nextId;
	
	public FontList()
	{
		list = new ArrayList<Font>();
		nextId = 0;
		makeDefault();
	}
	
	/**
	 * Runs before any caller font is added, so this font always gets id 0 and the first distinct
	 * caller font gets id 1.
	 */
	private void makeDefault()
	{
		Font f = new Font();
		f.set("맑은 고딕", 11, false, false, false, false, 0);
		add(f);
	}
	
	/**
	 * For example, asking again for a font equal to the default returns 0 without appending, while
	 * a font that matches nothing is appended and its id equals count() minus one.
	 */
	public int getId(Font f)
	{
		int id = find(f);
		if( id == -1 )
			id = add(f);
		return id;
	}
	
	private int find(Font f)
	{
		for(Font z : list)
		{
			if( z.equal(f) )
				return z.getId();
		}
		return -1;
	}
	
	private int add(Font f)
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
	public Iterator<Font> iterator() 
	{
		return list.iterator();
	}
}
