package com.welnonor.clipreport.export.engine.html.stylesheet;

import com.welnonor.clipreport.document.DocumentPage;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.document.style.style.StyleBackground;
import com.welnonor.clipreport.document.style.style.StyleFont;
import com.welnonor.clipreport.document.style.style.StyleLine;
import com.welnonor.clipreport.document.style.style.StyleShape;
import com.welnonor.clipreport.document.style.style.StyleTextMargin;
import com.welnonor.clipreport.document.style.style.StyleTextOption;
import com.welnonor.clipreport.export.engine.html.stylesheet.enums.StyleSheetBorderLineType;
import com.welnonor.clipreport.export.option.HTMLOption;

/**
 * Front for the HTML export's styles. Lookups and registrations go to StyleSheetInfo, CSS text
 * comes from StyleSheetBuilder, and the written output goes through StyleSheetFile.
 */
public class StyleSheetManager {
	/** 스타일이 없을 경우 -1값이 반환 된다. */
	public static final int InvalidKey = -1;
	
	
	private boolean styleSheet;
	private HTMLOption htmlOption;
	private StyleManager styleManager;
	private StyleSheetFile styleSheetFile;
	private StyleSheetInfo styleSheetInfo;
	private StyleSheetBuilder styleSheetBuilder;

	
	public StyleSheetManager(boolean styleSheet, HTMLOption htmlOption, StyleManager styleManager){
		this.styleSheet = styleSheet;
		this.htmlOption = htmlOption;
		this.styleManager = styleManager;
		// StyleSheetInfo is created first because the builder is given this same instance. Styles
		// registered through this manager are then visible to the builder.
		this.styleSheetInfo = new StyleSheetInfo(htmlOption);
		this.styleSheetBuilder = new StyleSheetBuilder(styleManager, this.styleSheetInfo, htmlOption);
		this.styleSheetFile = new StyleSheetFile();
		
	}

	/**
	 * Only the registries held by StyleSheetInfo are released. The builder and the file are left
	 * as they are.
	 */
	public void deleteMe(){
		this.styleSheetInfo.deleteMe();
	}

	
	/**
	 * @return the isStyleSheet
	 */
	public boolean isStyleSheet() {
		return styleSheet;
	}

	/**
	 * @return the htmlOption
	 */
	public HTMLOption getHTMLOption() {
		return this.htmlOption;
	}
	
	
	
	
	/**
	 * @return the styleManager
	 */
	public StyleManager getStyleManager() {
		return styleManager;
	}
	
	/**
	 * getStyleSheetFile.
	 */
	public StyleSheetFile getStyleSheetFile() {
		return this.styleSheetFile;
	}
	
	/**
	 * @return the StyleSheetInfo
	 */
	public StyleSheetInfo getStyleSheetInfo(){
		return this.styleSheetInfo;
	}
	
	/**
	 * @return the StyleSheetBuilder
	 */
	public StyleSheetBuilder getStyleSheetBuilderr(){
		return this.styleSheetBuilder;
	}
	
	/**
	 * StyleSheet를 초기화 한다.
	 */
	public void clearStyleSheet(){
		this.styleSheetBuilder.clearStyleSheet();
	}
	
	
	/**
	 * 1페이지의 정보로 StyleSheet를 만들어 파일로 쓴다.
	 * @param currentPage
	 * @param pageIndex
	 */
	public void writeStyleSheet( DocumentPage currentPage, int pageIndex){
		// The whole sheet for the page is built before anything is written to the file.
		String styleSheetContent = styleSheetBuilder.buildStyleSheet( currentPage, pageIndex );
		this.styleSheetFile.writeStyleSheet(styleSheetContent);
	}

	/**
	 * StyleSheetFile의 초기화 작업
	 */
	public void initializeStylePosition() {
		this.styleSheetFile.initializeStylePosition();
	}

	public void createStyleSheetFile(String newStyleSheetPath) {
		this.styleSheetFile.createStyleSheetFile(newStyleSheetPath);
	}
	
	
	/**
	 * StyleSheetLine을 추가한다.
	 * @param styleSheetBorderLineType
	 * @param styleLine
	 * @return String : Selecotr ClassName
	 */
	public String addNewStyleSheetLine(StyleSheetBorderLineType styleSheetBorderLineType, StyleLine styleLine){
		return this.styleSheetInfo.addNewStyleSheetLine(styleSheetBorderLineType, styleLine);
	}
	
	/**
	 * StyleSheetLine을 Key만 등록하고 Style은 저장하지 않는다.
	 * @param styleSheetBorderLineType
	 * @param styleLine
	 * @return StyleKey
	 */
	public int addNewStyleSheetLineKey(StyleSheetBorderLineType styleSheetBorderLineType, StyleLine styleLine){
		return this.styleSheetInfo.addNewStyleSheetLineKey(styleSheetBorderLineType, styleLine);
	}
	
	/**
	 * 지정된 styleLine을 등록여부 확인하여 StyleLineKey 반환
	 * @param styleSheetBorderLineType
	 * @param styleLine
	 * @return StyleKey
	 */
	public int findStyleSheetLineKey(StyleSheetBorderLineType styleSheetBorderLineType, StyleLine styleLine){
		// Returns InvalidKey (-1) when the line is not registered under this border type.
		return this.styleSheetInfo.findStyleSheetLineKey(styleSheetBorderLineType, styleLine);
	}
	
	
	/**
	 * StyleShape에 해당하는 StyleSheetShape의 Key값을 반환한다.
	 * @param styleShape
	 * @return StyleShape Key (-1:미존재)
	 */
	public int findStyleSheetShapeKey(StyleShape styleShape) {
		return this.styleSheetInfo.findStyleSheetShapeKey(styleShape);
	}
	
	/**
	 * StyleBackground에 해당하는 StyleSheetBackground의 Key값을 반환한다.
	 * @param styleBackground
	 * @return Background Key (-1:미존재)
	 */
	public int findStyleSheetBackgroundKey(StyleBackground styleBackground) {
		return this.styleSheetInfo.findStyleSheetBackgroundKey(styleBackground);
	}

	/**
	 * StyleFont에 해당하는 StyleSheetFont의 Key값을 반환한다.
	 * @param styleFont
	 * @return Font Key (-1:미존재)
	 */
	public int findStyleSheetFontKey(StyleFont styleFont) {
		return this.styleSheetInfo.findStyleSheetFontKey(styleFont);
	}
	

	/**
	 * StyleMargin의 StyleSheetMargin의 Key값을 반환한다.
	 * @param styleTextMargin
	 * @param parentWidth
	 * @return stylePadding Key (-1:미존재)
	 */
	public int findStyleSheetTextMarginKey(StyleTextMargin styleTextMargin, int parentWidth){
		return this.styleSheetInfo.findStyleSheetTextMarginKey(styleTextMargin, parentWidth);
	}

	/**
	 * styleTextOption의 StyleSheetTextOption의 Key값을 반환한다.
	 * @param styleTextOption
	 * @param fontSize
	 * @return styleTextOption Key (-1:미존재)
	 */
	public int findStyleSheetTextOption(StyleTextOption styleTextOption, int fontSize){
		// Returns a key, not a selector. Returns InvalidKey (-1) when no equal option with this
		// font size is registered.
		return this.styleSheetInfo.findStyleSheetTextOptionKey(styleTextOption, fontSize);
	}
	
}
