/*
 * Stores each distinct set of background-image settings once and gives callers its list index as a
 * key. Settings are draw method, rotation in degrees, horizontal and vertical alignment, auto-crop
 * and left/right crop. getStyleKey scans the list with StyleBackgroundImage.isEqual and appends a
 * new entry only when no match is found, so repeated identical settings reuse one key. This class
 * only appends, so a key stays valid until deleteMe clears the list.
 */
package com.welnonor.clipreport.document.style;

import com.welnonor.clipreport.common.enums.HorizontalAlignmentMethod;
import com.welnonor.clipreport.common.enums.ImageDrawMethod;
import com.welnonor.clipreport.common.enums.VerticalAlignmentMethod;
import com.welnonor.clipreport.document.style.style.StyleBackgroundImage;

import java.util.ArrayList;

public class StyleBackgroundImageList
{
	private ArrayList<StyleBackgroundImage> styleList = new ArrayList<StyleBackgroundImage>();
	
	public void deleteMe()
	{
		for( StyleBackgroundImage sf : styleList ) 
			sf.deleteMe();
		styleList.clear();
	}

	/**
	 * Returns the index of the first equal entry, or appends one and returns its index; with two
	 * stored entries and no match, the new key is 2.
	 */
	public int getStyleKey( ImageDrawMethod imageDrawMethod, short degrees, 
			HorizontalAlignmentMethod hAlign, VerticalAlignmentMethod vAlign, boolean autoCrop, short cropLeft, short cropRight)
	{
		int key = findEqualStyleKey( imageDrawMethod, degrees, hAlign, vAlign, autoCrop, cropLeft, cropRight );
		if( key == -1 )
			return addNewStyleKey( imageDrawMethod, degrees, hAlign, vAlign, autoCrop, cropLeft, cropRight );
		return key;
	}
	
	private int findEqualStyleKey( ImageDrawMethod imageDrawMethod, short degrees, 
			HorizontalAlignmentMethod hAlign, VerticalAlignmentMethod vAlign, boolean autoCrop, short cropLeft, short cropRight )
	{
		int count = styleList.size();
		for( int i = 0 ; i < count ; i++ )
		{
			StyleBackgroundImage bgImage = styleList.get( i );
			if( bgImage.isEqual( imageDrawMethod, degrees, hAlign, vAlign, autoCrop, cropLeft, cropRight ) )
			{
				return i;
			}
		}
		return -1;
	}
	
	/**
	 * Appends without searching, so calling this directly can store duplicates; the key is the
	 * list size before the add.
	 */
	public int addNewStyleKey( ImageDrawMethod imageDrawMethod, short degrees, 
			HorizontalAlignmentMethod hAlign, VerticalAlignmentMethod vAlign, boolean autoCrop, short cropLeft, short cropRight )
	{
		int key = styleList.size();
		StyleBackgroundImage sf = new StyleBackgroundImage( imageDrawMethod, degrees, hAlign, vAlign, autoCrop, cropLeft, cropRight );
		styleList.add( sf );
		return key;
	}

	public ArrayList<StyleBackgroundImage> list()
	{
		return styleList;
	}

	/**
	 * A key of -1 is read as 0; no default entry is created here, so an empty list makes get throw
	 * IndexOutOfBoundsException.
	 */
	public StyleBackgroundImage getStyle( int index )
	{
		if( index == -1 )
			index = 0;
		return styleList.get( index );
	}
	
}
