/*
 * Stores font styles once each and returns their list index as the key callers keep. Font names
 * are not stored in the styles directly: each name is turned into an index in the shared
 * StyleFontNameList, which is also handed to every new StyleFont. Matching uses that name index
 * with size, bold, italic, underline and strike settings and color. An English-name index is
 * resolved through the engine config's font manager only when a new style has to be created.
 */
package com.welnonor.clipreport.document.style;

import com.welnonor.clipreport.common.enums.LineStyle;
import com.welnonor.clipreport.common.enums.LineWidth;
import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.document.style.style.StyleFont;

import java.util.ArrayList;

public class StyleFontList
{
	private ArrayList<StyleFont> stylelist = new ArrayList<StyleFont>();
	
	/**
	 * Shared with the owner, so names added here through findFontName are visible to every other
	 * user of the same name list.
	 */
	private StyleFontNameList fontNameList;
	
	public StyleFontList( StyleFontNameList fontNameList )
	{
		this.fontNameList = fontNameList;
	}
	
	public void deleteMe()
	{
		for( StyleFont sf : stylelist ) 
			sf.deleteMe();
		stylelist.clear();
	}

	public ArrayList<StyleFont> list()
	{
		return stylelist;
	}
	
	/**
	 * findFontName also registers an unseen name, so even a lookup that ends up matching an
	 * existing style can grow the name list. A null name gives index -1.
	 */
	public int getStyleKey( String fontName, short fontSize, boolean isBold, boolean isItalic, boolean isUnderLine, boolean isStrikeLine,
			int fontColor, 
			LineStyle underLineStyle, int underLineColor, LineWidth underLineWidth, boolean isAutoUnderWidth,
			LineStyle strikeLineStyle, int strikeLineColor, LineWidth strikeLineWidth, boolean isAutoStrikeWidth, EngineConfig config )
	{
		int fontNameIndex = fontNameList.findFontName( fontName );
		
		int key = findEqualStyleKey( fontNameIndex, fontSize, isBold, isItalic, isUnderLine, isStrikeLine, fontColor, 
				underLineStyle, underLineColor, underLineWidth, isAutoUnderWidth, 
				strikeLineStyle, strikeLineColor, strikeLineWidth, isAutoStrikeWidth );
		// The English-name index is not part of the match, so two calls with the same font name
		// always share a key however the English name resolves.
		if( key == -1 )
		{
			String fontNameEng = "";
			
			int fontNameEngIndex = fontNameIndex;
			// Without a config the English-name index falls back to the plain name index, and
			// fontNameEng stays empty.
			if( config != null )
			{
				fontNameEng = config.getFontManager().getFontNameEng( fontName );
				fontNameEngIndex = fontNameList.findFontName( fontNameEng );
			}
			
			return addNewStyleKey( fontNameIndex, fontNameEngIndex, fontSize, isBold, isItalic, isUnderLine, isStrikeLine, fontColor, 
					underLineStyle, underLineColor, underLineWidth, isAutoUnderWidth, 
					strikeLineStyle, strikeLineColor, strikeLineWidth, isAutoStrikeWidth );
		}
		return key;
	}
	
	private int findEqualStyleKey( int fontNameIndex, short fontSize, boolean isBold, boolean isItalic, boolean isUnderLine, boolean isStrikeLine, 
			int fontColor, 
			LineStyle underLineStyle, int underLineColor, LineWidth underLineWidth, boolean isAutoUnderWidth, 
			LineStyle strikeLineStyle, int strikeLineColor, LineWidth strikeLineWidth, boolean isAutoStrikeWidth )
	{
		int count = stylelist.size();
		for( int i = 0 ; i < count ; i++ )
		{
			StyleFont sf = stylelist.get( i );
			if( sf.isEqual( fontNameIndex, fontSize, isBold, isItalic, isUnderLine, isStrikeLine, fontColor, 
					 				underLineStyle, underLineColor, underLineWidth,  isAutoUnderWidth, 
					 				strikeLineStyle, strikeLineColor, strikeLineWidth, isAutoStrikeWidth ) )
			{
				return i;
			}
		}
		return -1;
	}
	
	/**
	 * Appends without a search; the key is the list size before the add.
	 */
	public int addNewStyleKey( int fontNameIndex, int fontNameIndexEng, short fontSize, boolean isBold, boolean isItalic, boolean isUnderLine, boolean isStrikeLine, 
			int fontColor, 
			LineStyle underLineStyle, int underLineColor, LineWidth underLineWidth, boolean isAutoUnderWidth, 
			LineStyle strikeLineStyle, int strikeLineColor, LineWidth strikeLineWidth, boolean isAutoStrikeWidth )
	{
		int key = stylelist.size();
		StyleFont sf = new StyleFont( fontNameIndex, fontNameIndexEng, fontSize, isBold, isItalic, isUnderLine, isStrikeLine, fontColor, 
				underLineStyle, underLineColor, underLineWidth, isAutoUnderWidth, 
				strikeLineStyle, strikeLineColor, strikeLineWidth, isAutoStrikeWidth, fontNameList );
		stylelist.add( sf );
		return key;
	}

	/**
	 * An index of -1 is read as 0.
	 */
	public StyleFont getStyle( int index )
	{
		if( index == -1 )
			index = 0;
		// On an empty list a default style is created first: a fixed font name, size 10, no bold,
		// italic, underline or strike, color 0, and null config, so its English index equals its
		// name index.
		if( stylelist.size() == 0 )
			getStyleKey( "나눔고딕", ( short )10, false, false, false, false, 0, LineStyle.None, 0, LineWidth.None, true, LineStyle.None, 0, LineWidth.None, true, null );
		return stylelist.get( index );
	}

}
