/*
 * Finds the font of a text's first character: the first character batch of the first line that has
 * any batches decides it. When there are no lines, or every line is empty, the font key of the
 * original text info is used instead.
 */
package com.welnonor.clipreport.export.engine.common;

import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.document.style.style.StyleFont;
import com.welnonor.clipreport.document.text.TextInfo;
import com.welnonor.clipreport.document.text.TextLine;

public class TextFirstFontFinder {
	
	public static StyleFont find(TextInfo ti, StyleManager styleManager){
		
		// 첫번째 글자 모양을 찾음
		if(ti.getTextLineCount() > 0){
			int count = ti.getTextLineCount();
			for(int index = 0; index < count; index++){
				TextLine tl = ti.getTextLine(index);
				if(tl.getCharacterBatchCount() > 0){
					return styleManager.forFont().getStyle(tl.getCharacterBatch(0).getFontStyleKey());
				}
			}
		}
		return styleManager.forFont().getStyle(ti.getOriginalTextInfo().getFontStyleKey());
	}
}
