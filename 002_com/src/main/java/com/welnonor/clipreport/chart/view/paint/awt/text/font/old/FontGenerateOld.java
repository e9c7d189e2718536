package com.welnonor.clipreport.chart.view.paint.awt.text.font.old;

import com.welnonor.clipreport.base.controls.charts.prop.element.IPropFont;
import com.welnonor.clipreport.chart.view.paint.awt.text.ViewPaintAWTTextFontUtil;
import com.welnonor.clipreport.common.server.manager.FontManager;

import java.awt.Font;
import java.util.HashMap;
import java.util.Map;

/**
 * 폰트 생성 클래스<br>
 *
 */
public class FontGenerateOld {

	/**
	 * 폰트 관리를 위한 Map<br>
	 * Map<FontName, Map<FontStyle, Map<FontSize, Font>>>
	 */
	private Map<String, Map<Integer, Map<Integer, Font>>> fontBuf = new HashMap<String, Map<Integer, Map<Integer, Font>>>();
	/**
	 * 디폴트 폰트 이름
	 */
	private String defaultFontName;
	/**
	 * 디폴트 폰트 객체
	 */
	private Font defaultFont;
	/**
	 * 폰트 매니저
	 */
	private FontManager fontManager;

	/**
	 * 생성자<br>
	 * @param fontManager 폰트 매니저
	 */
	public FontGenerateOld(FontManager fontManager){
		// The font manager is stored here and is not read anywhere in this class.
		this.fontManager = fontManager;
	}

	/**
	 * 폰트를 생성한다.<br>
	 * @param propFont 폰트 스타일 설정
	 * @param text 데이터 text
	 * @return 생성된 Font 객체(java.awt.Font)
	 */
	public Font generate(IPropFont propFont, String text){
		// Fonts are cached by name, style and size. The text only decides whether a cached or new
		// font is usable, and is never part of the key.
		return generateFromDefault( propFont,  text);
	}

	/**
	 * 폰트를 생성한다.<br>
	 * @param propFont 폰트 스타일 설정
	 * @param text 데이터 text
	 * @return 생성된 Font객체(java.awt.Font)
	 */
	private Font generateFromDefault(IPropFont propFont, String text){

		// Font의 Style
		int style = ViewPaintAWTTextFontUtil.getFontStyle( propFont );
		// 폰트 사이즈 계산
		int fontSize = ViewPaintAWTTextFontUtil.calcFontSize(propFont);

		// 폰트 이름이 생성된 폰트에 있을경우
		if( containsFont(propFont.getName(), style, fontSize) ){

			// 폰트를 받아온다.
			Font font = getFont(propFont.getName(), style, fontSize);

			// A cached font is re-checked against every new text. If it cannot show this text, the
			// default font is used and the cached entry stays as it is.
			if( canDisplay( font, text) ){
				return font;
			}else{
				font = getDefaultFont(style, fontSize);

				return font;
			}
		}else{// 폰트 이름이 생성된 폰트에 없을경우
			// 폰트를 생성한다.
			Font font = new Font( propFont.getName(), style, fontSize);

			// 생성된 폰트가 문자열을 처리 할 수 있는지 판단한다.
			if( canDisplay( font, text) ){
				// Only a font that can show the current text is cached. A font that fails is built
				// again on every call with that name, style and size.
				addFont( propFont.getName(), style, fontSize, font);

				return font;
			}else{
				// 디폴트 폰트를 생성한다.
				font = getDefaultFont(style, fontSize);

				return font;
			}
		}
	}


	/**
	 * 디폴트 폰트를 반환한다.<br>
	 * @param style 폰트 스타일
	 * @param fontSize 폰트 사이즈
	 * @return 디폴트 폰트 객체 반환
	 */
	private Font getDefaultFontByObject(int style, int fontSize){

		// 디폴트 폰트의 이름
		String fontName = defaultFont.getName();

		// 생성된 폰트에 디폴트 폰트가 있을경우
		if( containsFont( fontName, style, fontSize ) ){

			// The default font shares the cache with requested fonts under its own name, so a
			// request for that name reuses the same entry.
			return getFont( fontName, style, fontSize);
		}

		// 디폴트 폰트 복사
		Font deriveFont = defaultFont.deriveFont(style, fontSize);

		// 디폴트 폰트 추가
		addFont( fontName, style, fontSize, deriveFont );

		return deriveFont;
	}

	/**
	 * 디폴트 폰트를 반환한다.<br>
	 * @param style 폰트 스타일
	 * @param fontSize 폰트 사이즈
	 * @return 디폴트 폰트 객체 반환
	 */
	private Font getDefaultFont(int style, int fontSize){

		// 디폴트 폰트객체가 존재할때
		if( defaultFont != null ){
			// A default font object takes precedence over the default font name.
			return getDefaultFontByObject(style, fontSize);
		}

		// 디폴트 폰트객체가 존재하지 않을때 정의된 디폴트 폰트명으로 폰트를 가져온다.
		return getDefaultFontByName(style, fontSize);
	}

	/**
	 * 디폴트 폰트를 이름을 사용하여 가져온다.<br>
	 * @param style 폰트 스타일
	 * @param fontSize 폰트 사이즈
	 * @return 디폴트 폰트 이름이 존재할때 가져오거나 생성할수 없을경우 자바기본 폰트를 반환한다.<br>
	 *          java.awt.Font.DIALOG
	 */
	private Font getDefaultFontByName(int style, int fontSize){

		// 생성된 폰트에 디폴트폰트가 존재할때
		if( containsFont( defaultFontName, style, fontSize ) ){
			return getFont( defaultFontName, style, fontSize );
		}
		// 디폴트 폰트를 추가한다.
		return addNewFont(defaultFontName, style, fontSize);
	}


	/**
	 * 생성된 폰트가 문자열을 처리할 수 있는지 판단한다.<br>
	 * @param font 판단할 폰트
	 * @param text 처리할 문자열
	 * @return text문자열을 처리할 수 있으면 true<br>
	 *          그렇지 않으면 false
	 */
	private boolean canDisplay(Font font, String text){
		int x,codePoint;

		// Empty text returns true, so any font is accepted for it. Null text throws
		// NullPointerException.
		for(x=0;x<text.length();x+=Character.charCount(codePoint)){
			codePoint = text.codePointAt(x);
			// 하나라도 처리할 수 없는 값이 존재한다면 false 를 반환한다.
			if( font.canDisplay(codePoint) == false ){
				return false;
			}
		}

		// 처리 할 수 있다면 true 를 반환한다.
		return true;
	}


	/**
	 * 생성된 폰트가 있는지 판단한다.<br>
	 * @param fontName 폰트 이름
	 * @param style 폰트 스타일
	 * @param size 폰트 사이즈
	 * @return 판단 결과<br>
	 *          존재한다면 true<br>
	 *          그렇지 않으면 false
	 */
	private boolean containsFont(String fontName, int style, int size){
		// 폰트명이 사전에 포함되어 있는가?
		if( fontBuf.containsKey(fontName) ){

			// 해당 폰트명에 대해서 폰트 스타일을 가져온다.
			Map<Integer, Map<Integer, Font>> fontBufName = fontBuf.get(fontName);

			// Each level is checked before it is read, so a missing name or style returns false
			// instead of failing.
			if(fontBufName.containsKey(style)){
				// 해당 폰트 스타일에 대해서 폰트 사이즈를 가져온다.
				Map<Integer, Font> fontBufStyle =  fontBufName.get(style);

				if( fontBufStyle.containsKey(size) ){
					return true;
				}else{
					return false;
				}
			}else{
				return false;
			}
		}else{
			return false;
		}
	}


	/**
	 * 폰트를 가져온다.<br>
	 * @param fontName 폰트 이름
	 * @param style 폰트 스타일
	 * @param size 사이즈
	 * @return 가져온 폰트 객체<br>
	 *          폰트가 존재하지 않는다면 null 을 반환한다.
	 */
	private Font getFont(String fontName, int style, int size){
		// Each level is read without a null check. Callers call containsFont first, because a
		// missing name or style throws NullPointerException here.
		return getFontBufSize( getFontBufStyle( getFontBufName(fontName), style ) , size);
	}

	/**
	 * 폰트스타일 버퍼를 가져온다.<br>
	 * @param fontName 가져 올 폰트 이름
	 * @return 인자로 지정한 폰트명에 대한 스타일 버퍼 반환<br>
	 *          폰트명이 존재하지 않는 경우 null 이 반환된다.<br>
	 */
	private Map<Integer, Map<Integer, Font>> getFontBufName( String fontName ){
		// 폰트명 버퍼를 가져온다.
		return fontBuf.get(fontName);
	}

	/**
	 * 해당 폰트의 스타일버퍼에 대한 폰트사이즈 버퍼를 가져온다.<br>
	 * @param fontBufStyle 폰트스타일 버퍼
	 * @param style 폰트스타일
	 * @return 지정한 폰트스타일에 대한 폰트사이즈 버퍼 반환<br>
	 *          폰트스타일이 존재하지 않는 경우 null 이 반환된다.
	 */
	private Map<Integer, Font> getFontBufStyle(Map<Integer, Map<Integer, Font>> fontBufStyle, int style){
		// 폰트 스타일에 대한 폰트 사이즈 버퍼를 반환한다.
		return fontBufStyle.get(style);
	}

	/**
	 * 폰트사이즈 버퍼에서 사이즈에 해당하는 폰트를 가져온다.<br>
	 * @param fontBufSize 폰트사이즈 버퍼
	 * @param size 사이즈
	 * @return 해당 사이즈의 폰트, 없으면 null
	 */
	private Font getFontBufSize(Map<Integer, Font> fontBufSize, int size){
		return fontBufSize.get(size);
	}


	/**
	 * 폰트를 추가한다.<br>
	 * @param fontName 추가 할 폰트명
	 * @param style 추가 할 폰트 스타일
	 * @param size 추가 할 폰트 사이즈
	 * @param font 추가할 폰트
	 */
	private void addFont( String fontName, int style, int size, Font font){
		// Missing name and style maps are created as needed. An existing size entry is never
		// replaced.
		addFontBufSize( addFontBufStyle( addFontBufName(fontName), style ) , size, font);
	}

	/**
	 * 추가 할 폰트사이즈 버퍼<br>
	 * @param fontBufSize 폰트사이즈 버퍼
	 * @param size 사이즈
	 * @param font 추가 할 폰트 객체
	 * @return 이미 등록된 폰트, 새로 추가한 경우 이전 값(null)
	 */
	private Font addFontBufSize(Map<Integer, Font> fontBufSize, int size, Font font){

		// 이미 등록되어 있을때 그냥 등록된 폰트를 반환한다.
		if(fontBufSize.containsKey(size)){
			// The first font registered for a size is kept, and later fonts for the same key are
			// dropped.
			return fontBufSize.get(size);
		}

		// 동일한 사이즈가 등록되어 있지 않다면
		// 추가 하려는 폰트를 버퍼에 추가한다.
		return fontBufSize.put(size, font);
	}

	/**
	 * 폰트스타일 버퍼를 가져온다.<br>
	 * 존재하지 않는다면 생성한다.
	 * @param fontBufStyle 폰트스타일 버퍼
	 * @param fontStyle 폰트 스타일
	 * @return 폰트 스타일에 대한 폰트사이즈 버퍼
	 */
	private Map<Integer, Font> addFontBufStyle(Map<Integer, Map<Integer, Font>> fontBufStyle, int fontStyle){
		// 폰트스타일이 이미 등록되어 있다면 등록된 폰트스타일을 반환한다.
		if( fontBufStyle.containsKey( fontStyle ) ){
			return fontBufStyle.get(fontStyle);
		}

		// 생성할 폰트 사이즈 버퍼를 등록한다.
		Map<Integer, Font> fontBufSize = new HashMap<Integer, Font>();
		fontBufStyle.put(fontStyle, fontBufSize);

		return fontBufSize;
	}


	/**
	 * 폰트 이름 버퍼를 가져온다.<br>
	 * 없다면 생성하여 가져온다.
	 * @param fontName 폰트 이름
	 * @return 폰트 이름에 대한 폰트스타일 버퍼
	 */
	private Map<Integer, Map<Integer, Font>> addFontBufName(String fontName){
		// 폰트명이 등록되어 있다면 등록된 폰트명 버퍼를 반환한다.
		if(fontBuf.containsKey(fontName)){
			return fontBuf.get(fontName);
		}

		Map<Integer, Map<Integer, Font>> fontBufStyle = new HashMap<Integer, Map<Integer, Font>>();
		fontBuf.put(fontName, fontBufStyle);

		// 버퍼를 반환한다.
		return fontBufStyle;
	}


	/**
	 * 새로운 폰트를 등록한다.<br>
	 * @param fontName 폰트명
	 * @param fontStyle 폰트스타일
	 * @param fontSize 폰트사이즈
	 * @return 생성된 폰트객체
	 */
	private Font addNewFont(String fontName, int fontStyle, int fontSize){
		// This font is cached without a canDisplay check.
		Font font = new Font( fontName, fontStyle, fontSize);
		addFont( fontName, fontStyle, fontSize ,  font );
		return font;
	}
}
