/*
 * Interns shape settings, a shape type plus a round rate, returning the list index of the first
 * equal entry or appending a new one, so equal shapes share one key.
 */
package com.welnonor.clipreport.document.style;

import com.welnonor.clipreport.common.enums.ShapeType;
import com.welnonor.clipreport.document.style.style.StyleShape;

import java.util.ArrayList;

public class StyleShapeList
{
	private ArrayList<StyleShape> styleList = new ArrayList<StyleShape>();
	
	public void deleteMe()
	{
		for( StyleShape ss : styleList ) 
			ss.deleteMe();
		styleList.clear();
	}

	public ArrayList<StyleShape> list()
	{
		return styleList;
	}
	
	/**
	 * With one stored shape and no match, the new key is 1.
	 */
	public int getStyleKey( ShapeType shapeType, int roundRate )
	{
		int key = findEqualStyleKey( shapeType, roundRate );
		if( key == -1 )
			return addNewStyle( shapeType, roundRate );
		return key;
	}
	
	private int findEqualStyleKey( ShapeType shapeType, int roundRate )
	{
		int count = styleList.size();
		for( int i = 0 ; i < count ; i++ )
		{
			StyleShape shape = styleList.get( i );
			if( shape.isEqual( shapeType, roundRate ) )
			{
				return i;
			}
		}
		return -1;
	}
	
	public int addNewStyle( ShapeType shapeType, int roundRate )
	{
		int key = styleList.size();
		StyleShape ss = new StyleShape( shapeType, roundRate );
		styleList.add( ss );
		return key;
	}

	/**
	 * -1 is read as 0; with no default, an empty list throws IndexOutOfBoundsException.
	 */
	public StyleShape getStyle( int index )
	{
		if( index == -1 )
			index = 0;
		return styleList.get( index );
	}

}
