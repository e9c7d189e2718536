package com.welnonor.clipreport.export.lib.officex.pptx.object.presentation;

import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.HavingRIdElement;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.text.TextFont;

/**
 *  이 요소는 임베디드 글꼴을 정의합니다.
 */
public class EmbeddedFont {
	//field
	private TextFont font;
	/**
	 * Each style reference stays null until its create method is called, so a null getter means
	 * that style is absent.
	 */
	private HavingRIdElement regular;
	private HavingRIdElement bold;
	private HavingRIdElement italic;
	private HavingRIdElement boldItalic;
	
	//ctor
	public EmbeddedFont(){
		font = new TextFont();
		regular = null;
		bold = null;
		italic = null;
		boldItalic = null;
	}
	
	//getter, setter
	public TextFont getFont () {
		return font;
	}
	
	/**
	 * 새 Regular 개체를 추가합니다.
	 * @return
	 */
	public HavingRIdElement createRegular () {
		// A repeat call returns the existing reference rather than a fresh one, so anything
		// already set on it is kept.
		if(regular == null){
			regular = new HavingRIdElement();
		}
		return regular;
	}
	
	public HavingRIdElement getRegular () {
		return regular;
	}
	
	/**
	 * 새 Bold 개체를 추가합니다.
	 * @return
	 */
	public HavingRIdElement createBold () {
		if(bold == null){
			bold = new HavingRIdElement();
		}
		return bold;
	}
	
	public HavingRIdElement getBold () {
		return bold;
	}
	
	/**
	 * 새 Italic 개체를 추가합니다.
	 * @return
	 */
	public HavingRIdElement createItalic () {
		if(italic == null){
			italic = new HavingRIdElement();
		}
		return italic;
	}
	
	public HavingRIdElement getItalic () {
		return italic;
	}
	
	/**
	 * 새 Bold Italic 개체를 추가합니다.
	 * @return
	 */
	public HavingRIdElement createBoldItalic () {
		if(boldItalic == null){
			boldItalic = new HavingRIdElement();
		}
		return boldItalic;
	}
	
	public HavingRIdElement getBoldItalic () {
		return boldItalic;
	}
}
