package com.welnonor.clipreport.export.engine.html.stylesheet;

import com.welnonor.clipreport.document.style.style.StyleTextOption;
import com.welnonor.clipreport.export.engine.html.converter.ValueConverterForCSS;

public class StyleSheetTextOption {

	private StyleTextOption styleTextOption;
	/**
	 * Stays 0 until setFontSize is called. It takes part in isEqual, so an entry whose size was
	 * never set only matches a lookup with size 0.
	 */
	private int fontSize;

	
	public StyleSheetTextOption(StyleTextOption styleTextOption){
		this.styleTextOption = styleTextOption;
	}

	/**
	 * Also deletes the wrapped StyleTextOption, which this object owns.
	 */
	public void deleteMe(){
		this.styleTextOption.deleteMe();
	}

	public boolean isEqual(StyleTextOption styleTextOption, int fontSize){
		// Both the option and the font size must match. For example, the same option at sizes 9
		// and 10 gives two separate entries.
		if( this.styleTextOption.isEqual(styleTextOption) && this.fontSize == fontSize){
			return true;
		}
		return false;
	}
	
	/**
	 * 스타일속성을 반환한다.
	 * @return StyleTextOption
	 */
	public StyleTextOption getStyleTextOption() {
		return styleTextOption;
	}

	/**
	 * 스타일속성을 내용을 설정한다.
	 * @param styleTextOption
	 */
	public void setStyleTextOption(StyleTextOption styleTextOption) {
		this.styleTextOption = styleTextOption;
	}
	
	/**
	 * 폰트의 Size를 설정한다.
	 * @param fontSize
	 */
	public void setFontSize(int fontSize) {
		this.fontSize = fontSize;
	}

	/**
	 * 폰트의 Size값을 반환한다.
	 * @return FontSize
	 */
	public int getFontSize(){
		return this.fontSize;
	}
	
	/**
	 * Style.css 파일에 쓰일 스타일 한 아이템을 만들어 반환한다.
	 * @param styleTextOptionKey
	 * @return Item.css
	 */
	public String createStyleTextOption(int styleTextOptionKey){
		return ValueConverterForCSS.getStyleTextOption( this, styleTextOptionKey );
	}

	
}
