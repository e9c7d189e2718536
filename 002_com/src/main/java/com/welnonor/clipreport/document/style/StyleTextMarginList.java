/*
 * Interns text margins, four sides plus a split type, so each distinct combination is stored once
 * and referenced by its list index. getStyleKey reuses the first entry StyleTextMargin.isEqual
 * matches and otherwise appends one.
 */
package com.welnonor.clipreport.document.style;

import com.welnonor.clipreport.document.style.style.StyleTextMargin;

import java.util.ArrayList;

public class StyleTextMarginList
{
	private ArrayList<StyleTextMargin> styleList = new ArrayList<StyleTextMargin>();

	public void deleteMe()
	{
		for( StyleTextMargin sm : styleList ) 
			sm.deleteMe();
		styleList.clear();
	}

	public ArrayList<StyleTextMargin> list()
	{
		return styleList;
	}
	
	/**
	 * Returns an existing index on a match; otherwise the new key equals the list size before the
	 * add.
	 */
	public int getStyleKey( int left, int top, int right, int bottom, int splitType )
	{
		int key = findEqualStyleKey( left, top, right, bottom, splitType );
		if( key == -1 )
			return addNewStyleKey( left, top, right, bottom, splitType );
		return key;
	}
	
	private int findEqualStyleKey( int left, int top, int right, int bottom, int splitType )
	{
		int count = styleList.size();
		for( int i = 0 ; i < count ; i++ )
		{
			StyleTextMargin textMargin = styleList.get( i );
			if( textMargin.isEqual( left, top, right, bottom, splitType ) )
			{
				return i;
			}
		}
		return -1;
	}
	
	public int addNewStyleKey( int left, int top, int right, int bottom, int splitType )
	{
		int key = styleList.size();
		StyleTextMargin sm = new StyleTextMargin( left, top, right, bottom, splitType );
		styleList.add( sm );
		return key;
	}

	/**
	 * An empty list first gets an all-zero margin with split type 0, so index 0 always exists; -1
	 * is read as 0.
	 */
	public StyleTextMargin getStyle( int index )
	{
		if( index == -1 )
			index = 0;
		if( styleList.size() == 0 )
			addNewStyleKey( 0, 0, 0, 0, 0 );
		return styleList.get( index );
	}
}
