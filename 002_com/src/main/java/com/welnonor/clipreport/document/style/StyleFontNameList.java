/*
 * Maps font names to stable indexes by appending unseen names to a list and never removing any, so
 * an index once returned keeps naming the same font.
 */
package com.welnonor.clipreport.document.style;

import java.util.ArrayList;

public class StyleFontNameList
{
	private ArrayList<String> fontNameList = new ArrayList<String>();
	public ArrayList<String> getFontNameList()
	{
		return fontNameList;
	}
	
	/**
	 * Linear search with equals; an absent name is appended and its new index returned, and a null
	 * name returns -1 without being added.
	 */
	public int findFontName( String fontName )
	{
		int fontIndex = -1;
		if( fontName != null )
		{
			int count = fontNameList.size();
			for( int i = 0 ; i < count ; i++ )
			{
				if( fontName.equals( fontNameList.get( i ) ) )
				{
					fontIndex = i;
					break;
				}
			}
			if( fontIndex == -1 )
			{
				fontIndex = fontNameList.size();
				fontNameList.add( fontName );
			}
		}
		
		
		return fontIndex;
	}
	
	/**
	 * Out-of-range indexes, including -1 from a null name, yield an empty string.
	 */
	public String getFontName( int fontIndex )
	{
		if( fontIndex < 0 || fontIndex >= fontNameList.size() )
			return "";
		
		return fontNameList.get( fontIndex );
	}
}
