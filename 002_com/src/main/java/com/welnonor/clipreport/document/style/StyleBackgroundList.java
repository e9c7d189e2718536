/*
 * Keeps one instance of each distinct background setting and hands out list indexes as keys. A
 * setting is the back style and color plus fill style, fill color, gradient type and gradient
 * start and end colors. getStyleKey reuses the first entry that StyleBackground.isEqual matches
 * and otherwise appends a new one, so the key of a new entry is the list size before the add. Keys
 * stay stable because this class only appends, until deleteMe empties the list.
 */
package com.welnonor.clipreport.document.style;

import com.welnonor.clipreport.common.enums.BackStyleType;
import com.welnonor.clipreport.common.enums.FillStyle;
import com.welnonor.clipreport.common.enums.GradientType;
import com.welnonor.clipreport.document.style.style.StyleBackground;

import java.util.ArrayList;

public class StyleBackgroundList
{
	private ArrayList<StyleBackground> styleList = new ArrayList<StyleBackground>();
	
	public void deleteMe()
	{
		for( StyleBackground sb : styleList ) 
			sb.deleteMe();
		styleList.clear();
	}

	public ArrayList<StyleBackground> list()
	{
		return styleList;
	}
	
	/**
	 * Short form for plain backgrounds: fill defaults to FillStyle.None with color 0, gradient to
	 * GradientType.None with 0xffffff at both ends. A later full call with these same defaults
	 * gets the same key.
	 */
	public int getStyleKey( BackStyleType backStyle, int backColor )
	{
		return getStyleKey( backStyle, backColor, FillStyle.None, 0, GradientType.None, 0xffffff, 0xffffff );
	}

	public int getStyleKey( BackStyleType backStyle, int backColor, FillStyle fillStyle, int fillColor, GradientType gradientStyle, int gradientBeginColor, int gradientEndColor )
	{
		int key = findEqualStyleKey( backStyle, backColor, fillStyle, fillColor, gradientStyle, gradientBeginColor, gradientEndColor );
		if( key == -1 )
			return addNewStyleKey( backStyle, backColor, fillStyle, fillColor, gradientStyle, gradientBeginColor, gradientEndColor );
		return key;
	}
	
	private int findEqualStyleKey( BackStyleType backStyle, int backColor, FillStyle fillStyle, int fillColor, GradientType gradientStyle, int gradientBeginColor, int gradientEndColor )
	{
		int count = styleList.size();
		for( int i = 0 ; i < count ; i++ )
		{
			StyleBackground bgStyle = styleList.get( i );
			if( bgStyle.isEqual( backStyle, backColor, fillStyle, fillColor, gradientStyle, gradientBeginColor, gradientEndColor ) )
			{
				return i;
			}
		}
		return -1;
	}
	
	/**
	 * No search is done, so a direct call can add an entry equal to an existing one.
	 */
	public int addNewStyleKey( BackStyleType backStyle, int backColor, FillStyle fillStyle, int fillColor, GradientType gradientStyle, int gradientBeginColor, int gradientEndColor )
	{
		int key = styleList.size();
		StyleBackground sf = new StyleBackground( backStyle, backColor, fillStyle, fillColor, gradientStyle, gradientBeginColor, gradientEndColor );
		styleList.add( sf );
		return key;
	}

	/**
	 * Reads -1 as index 0 and adds no default, so on an empty list this throws
	 * IndexOutOfBoundsException.
	 */
	public StyleBackground getStyle( int index )
	{
		if( index == -1 )
			index = 0;
		return styleList.get( index );
	}
}
