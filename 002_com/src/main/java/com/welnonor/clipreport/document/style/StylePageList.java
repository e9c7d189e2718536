/*
 * Interns page layouts and hands out their list index as a key. A layout is paper kind and size,
 * orientation, four margins, and multi-column count, direction and gap. getStyleKey compares all
 * eleven values through StylePage.isEqual, returns the first matching index, and otherwise appends
 * a new StylePage whose key is the list size before the add. Entries are only appended here, so
 * earlier keys keep their meaning until deleteMe clears the list.
 */
package com.welnonor.clipreport.document.style;

import com.welnonor.clipreport.common.enums.MultiColumnDirection;
import com.welnonor.clipreport.common.enums.PaperOrientation;
import com.welnonor.clipreport.common.enums.PaperType;
import com.welnonor.clipreport.document.style.style.StylePage;

import java.util.ArrayList;

public class StylePageList
{

	private ArrayList<StylePage> styleList = new ArrayList<StylePage>();
	
	public void deleteMe()
	{
		for( StylePage sp : styleList ) 
			sp.deleteMe();
		styleList.clear();
	}

	public ArrayList<StylePage> list()
	{
		return styleList;
	}
	
	/**
	 * For example, with pages stored at keys 0 and 1, a layout equal to key 1 returns 1, and a new
	 * layout returns 2.
	 */
	public int getStyleKey( PaperType paperKind, int paperWidth, int paperHeight, PaperOrientation paperOrientation, 
							int topMargin, int bottomMargin, int leftMargin, int rightMargin,
							int multiColumnCount, MultiColumnDirection multiColumnDirection, int multiColumnGap )
	{
		int key = findEqualStyleKey( paperKind, paperWidth, paperHeight, paperOrientation, 
									 topMargin, bottomMargin, leftMargin, rightMargin,
									 multiColumnCount, multiColumnDirection, multiColumnGap );
		if( key == -1 )
			return addNewStyle( paperKind, paperWidth, paperHeight, paperOrientation, 
								 topMargin, bottomMargin, leftMargin, rightMargin,
								 multiColumnCount, multiColumnDirection, multiColumnGap );
		return key;
	}
	
	private int findEqualStyleKey( PaperType paperKind, int paperWidth, int paperHeight, PaperOrientation paperOrientation, 
			 						int topMargin, int bottomMargin, int leftMargin, int rightMargin,
			 						int multiColumnCount, MultiColumnDirection multiColumnDirection, int multiColumnGap )
	{
		int count = styleList.size();
		for( int i = 0 ; i < count ; i++ )
		{
			StylePage stylePage = styleList.get( i );
			if( stylePage.isEqual( paperKind, paperWidth, paperHeight, paperOrientation, 
								   topMargin, bottomMargin, leftMargin, rightMargin,
								   multiColumnCount, multiColumnDirection, multiColumnGap ) )
			{
				return i;
			}
		}
		return -1;
	}
	
	/**
	 * Adds without a search, so a direct call can store a duplicate layout under a second key.
	 */
	public int addNewStyle( PaperType paperKind, int paperWidth, int paperHeight, PaperOrientation paperOrientation, 
			int topMargin, int bottomMargin, int leftMargin, int rightMargin,
			int multiColumnCount, MultiColumnDirection multiColumnDirection, int multiColumnGap )
	{
		int key = styleList.size();
		StylePage sp = new StylePage( paperKind, paperWidth, paperHeight, paperOrientation,
									  topMargin, bottomMargin, leftMargin, rightMargin,
									  multiColumnCount, multiColumnDirection, multiColumnGap );
		styleList.add( sp );
		return key;
	}

	/**
	 * -1 is read as 0; there is no default page, so an empty list makes get throw
	 * IndexOutOfBoundsException.
	 */
	public StylePage getStyle( int index )
	{
		if( index == -1 )
			index = 0;
		return styleList.get( index );
	}

}
