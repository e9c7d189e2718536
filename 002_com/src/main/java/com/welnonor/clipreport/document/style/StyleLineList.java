/*
 * Keeps each distinct line style once, identified by style, width and color, and returns its list
 * index as the key. getStyleKey reuses an entry that StyleLine.isEqual matches, comparing only the
 * low 24 bits of the color, and otherwise appends a new one.
 */
package com.welnonor.clipreport.document.style;

import com.welnonor.clipreport.common.enums.LineStyle;
import com.welnonor.clipreport.common.enums.LineWidth;
import com.welnonor.clipreport.document.style.style.StyleLine;

import java.util.ArrayList;

public class StyleLineList
{
	private ArrayList<StyleLine> styleList = new ArrayList<StyleLine>();
	
	public void deleteMe()
	{
		for( StyleLine sl : styleList ) 
			sl.deleteMe();
		styleList.clear();
	}

	public ArrayList<StyleLine> list()
	{
		return styleList;
	}
	
	public int getStyleKey( LineStyle lineStyle, LineWidth lineWidth, int lineColor )
	{
		int key = findEqualStyleKey( lineStyle, lineWidth, lineColor );
		if( key == -1 )
			return addNewStyleKey( lineStyle, lineWidth, lineColor );
		return key;
	}
	
	private int findEqualStyleKey( LineStyle lineStyle, LineWidth lineWidth, int lineColor )
	{
		int count = styleList.size();
		// Only RGB is compared: 0xFF112233 is tested as 0x112233. addNewStyleKey is still given
		// the caller's unmasked color.
		lineColor &= 0xffffff;
		
		for( int i = 0 ; i < count ; i++ )
		{
			StyleLine line = styleList.get( i );
			if( line.isEqual( lineStyle, lineWidth, lineColor ) )
			{
				return i;
			}
		}
		return -1;
	}
	
	public int addNewStyleKey( LineStyle lineStyle, LineWidth lineWidth, int lineColor )
	{
		int key = styleList.size();
		StyleLine sl = new StyleLine( lineStyle, lineWidth, lineColor );
		styleList.add( sl );
		return key;
	}

	public StyleLine getStyle( int index )
	{
		if( index == -1 )
			index = 0;
		// On an empty list a default line (no style, no width, color 0) is added first so that
		// index 0 exists.
		if( styleList.size() == 0 )
			addNewStyleKey( LineStyle.None, LineWidth.None, 0 );
		return styleList.get( index );
	}
}
