/*
 * Interns text layout options and hands out list indexes as keys. An option is horizontal and
 * vertical alignment, word wrap, word breaking, word and line spacing, sub-paragraph level and
 * indent, and auto font sizing. getStyleKey finds the first entry whose StyleTextOption.isEqual
 * matches all nine values and otherwise appends a new one, so its key is the previous list size.
 * getStyle supplies a default option when the list is empty, which StyleManager.getFormattedText
 * relies on.
 */
package com.welnonor.clipreport.document.style;

import com.welnonor.clipreport.common.enums.AutoFontSizeMethod;
import com.welnonor.clipreport.common.enums.HorizontalAlignmentMethod;
import com.welnonor.clipreport.common.enums.VerticalAlignmentMethod;
import com.welnonor.clipreport.common.enums.WordBreakingType;
import com.welnonor.clipreport.document.style.style.StyleTextOption;

import java.util.ArrayList;

public class StyleTextOptionList
{
	private ArrayList<StyleTextOption> styleList = new ArrayList<StyleTextOption>();
	
	public void deleteMe()
	{
		for( StyleTextOption sto : styleList ) 
			sto.deleteMe();
		styleList.clear();
	}

	public ArrayList<StyleTextOption> list()
	{
		return styleList;
	}
	
	/**
	 * The spacing values are floats, so they match only as far as StyleTextOption.isEqual compares
	 * them.
	 */
	public int getStyleKey( HorizontalAlignmentMethod hAlign, VerticalAlignmentMethod vAlign, boolean wordWrap, WordBreakingType wordBreaking, 
							float spaceBetweenWord, float spaceBetweenLine, short subParaLevel, String subParaIndent, AutoFontSizeMethod autoFontSize )
	{
		int key = findEqualStyleKey( hAlign, vAlign, wordWrap, wordBreaking,
									 spaceBetweenWord, spaceBetweenLine, subParaLevel, subParaIndent, autoFontSize );
		if( key == -1 )
			return addNewStyle( hAlign, vAlign, wordWrap, wordBreaking,
					 spaceBetweenWord, spaceBetweenLine, subParaLevel, subParaIndent, autoFontSize );
		return key;
	}
	
	private int findEqualStyleKey( HorizontalAlignmentMethod hAlign, VerticalAlignmentMethod vAlign, boolean wordWrap, WordBreakingType wordBreaking, 
									float spaceBetweenWord, float spaceBetweenLine, short subParaLevel, String subParaIndent, AutoFontSizeMethod autoFontSize )
	{
		int count = styleList.size();
		for( int i = 0 ; i < count ; i++ )
		{
			StyleTextOption textOption = styleList.get( i );
			if( textOption.isEqual( hAlign, vAlign, wordWrap, wordBreaking, spaceBetweenWord, spaceBetweenLine, subParaLevel, subParaIndent, autoFontSize ) )
			{
				return i;
			}
		}
		return -1;
	}
	
	/**
	 * Appends without a search; callers wanting reuse must go through getStyleKey.
	 */
	public int addNewStyle( HorizontalAlignmentMethod hAlign, VerticalAlignmentMethod vAlign, boolean wordWrap, WordBreakingType wordBreaking, 
							 float spaceBetweenWord, float spaceBetweenLine, short subParaLevel, String subParaIndent, AutoFontSizeMethod autoFontSize )
	{
		int key = styleList.size();
		StyleTextOption ss = new StyleTextOption( hAlign, vAlign, wordWrap, wordBreaking, spaceBetweenWord, spaceBetweenLine, subParaLevel, subParaIndent, autoFontSize );
		styleList.add( ss );
		return key;
	}

	public StyleTextOption getStyle( int index )
	{
		if( index == -1 )
			index = 0;
		// The default added on an empty list is left/top aligned with word wrap on, no word
		// breaking, zero spacing, level 0, an empty indent and no auto font size.
		if( styleList.size() == 0 )
			addNewStyle( HorizontalAlignmentMethod.Left, VerticalAlignmentMethod.Top, true, WordBreakingType.None,
						 0, 0, ( short )0,"", AutoFontSizeMethod.None );
		return styleList.get( index );
	}

}
