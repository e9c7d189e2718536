/*
 * Owns one style list per style kind for a document, and each list interns its settings and hands
 * out index keys. Callers get a list through the for… accessors, store the keys, and later read
 * styles back through getStyle with those keys. The font list and the font-name accessor share one
 * StyleFontNameList instance, so font styles and name lookups see the same indexes. deleteMe
 * forwards to each list that has a deleteMe. It also holds the engine config, a report key and a
 * sub-report URL-encode flag set from outside.
 */
package com.welnonor.clipreport.document.style;

import com.welnonor.clipreport.common.enums.MultiColumnDirection;
import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.document.style.style.StylePage;
import com.welnonor.clipreport.document.style.style.StyleTextOption;

public class StyleManager
{
	private StylePageList pageStyleList = new StylePageList();
	private StyleShapeList shapeStyleList = new StyleShapeList();
	private StyleBackgroundList backgroundStyleList = new StyleBackgroundList();
	private StyleLineList lineStyleList = new StyleLineList();
	private StyleFontNameList fontNameList = new StyleFontNameList();
	/**
	 * Relies on fontNameList being initialized on the line above; field initializers run in
	 * declaration order, so moving this line up would pass null.
	 */
	private StyleFontList fontStyleList = new StyleFontList( fontNameList );
	private StyleTextOptionList textoptionStyleList = new StyleTextOptionList();
	private StyleTextTagList texttagStyleList;
	private StyleTextMarginList textmarginStyleList = new StyleTextMarginList();
	private StyleVisibleOptionList visibleOptionList;
	private StyleBackgroundImageList backgroundImageList;
	
	/**
	 * Matches the -1 that the lists' getStyle methods read as index 0.
	 */
	public static final int InvalidKey = -1;
	private EngineConfig config;
	private String reportKey;
	private boolean subReportURLEncode;
	
	/**
	 * config starts null until setConfig is called; StyleFontList.getStyleKey receives its config
	 * as a separate argument.
	 */
	public StyleManager()
	{
		texttagStyleList = new StyleTextTagList();
		visibleOptionList = new StyleVisibleOptionList();
		backgroundImageList = new StyleBackgroundImageList();
		config = null;
		subReportURLEncode = false;
	}
	public void deleteMe()
	{
		pageStyleList.deleteMe();
		shapeStyleList.deleteMe();
		backgroundStyleList.deleteMe();
		lineStyleList.deleteMe();
		fontStyleList.deleteMe();
		textoptionStyleList.deleteMe();
		textmarginStyleList.deleteMe();
		texttagStyleList.deleteMe();
		visibleOptionList.deleteMe();
		backgroundImageList.deleteMe();
	}
	
	public StylePageList forPage()
	{
		return pageStyleList;
	}
	
	public StyleShapeList forShape()
	{
		return shapeStyleList;
	}

	public StyleBackgroundList forBackground()
	{
		return backgroundStyleList;
	}
	
	public StyleBackgroundImageList forBackgroundImage()
	{
		return backgroundImageList;
	}
	
	public StyleLineList forLine()
	{
		return lineStyleList;
	}
	
	public StyleFontNameList forFontName()
	{
		return fontNameList;
	}

	public StyleFontList forFont()
	{
		return fontStyleList;
	}
	
	public StyleTextOptionList forTextOption()
	{
		return textoptionStyleList;
	}

	public StyleTextMarginList forTextMargin()
	{
		return textmarginStyleList;
	}

	public StyleTextTagList forTextTag()
	{
		return texttagStyleList;
	}

	public StyleVisibleOptionList forOuputOption()
	{
		return visibleOptionList;
	}

	/**
	 * StylePageList adds no default, so an unknown key on an empty page list throws
	 * IndexOutOfBoundsException.
	 */
	public MultiColumnDirection getMultiColumnDirectionForPage( int pageKey )
	{
		StylePage stylePage = pageStyleList.getStyle(pageKey);
		return stylePage.getMultiColumnDirection();
	}
	
	/**
	 * StyleTextOptionList creates a default option when empty, so this works even before any text
	 * option was registered.
	 */
	public String getFormattedText( int outputOptionKey, String text )
	{
		StyleTextOption styleTextOption = textoptionStyleList.getStyle( outputOptionKey );
		return styleTextOption.getFormattedText( text );
	}
	
	public EngineConfig getConfig() {
		return config;
	}
	public void setConfig(EngineConfig config) {
		this.config = config;
	}
	public String getReportKey() {
		return reportKey;
	}
	public void setReportKey(String reportKey) {
		this.reportKey = reportKey;
	}
	
	public boolean isSubReportURLEncode() {
		return subReportURLEncode;
	}
	public void setSubReportURLEncode(boolean subReportURLEncode) {
		this.subReportURLEncode = subReportURLEncode;
	}
}
