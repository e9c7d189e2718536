/*
 * Holds a FontGenerate built from the given FontManager and hands it each font property together
 * with the text to render, returning the resulting AWT Font.
 */
package com.welnonor.clipreport.chart.view.paint.awt.text.renew;

import com.welnonor.clipreport.base.controls.charts.prop.element.IPropFont;
import com.welnonor.clipreport.chart.view.paint.awt.text.font.FontGenerate;
import com.welnonor.clipreport.common.server.manager.FontManager;

import java.awt.Font;

public class AWTTextFontGenerator {
	private FontGenerate fontGenerate;	
	
	public AWTTextFontGenerator(FontManager fontManager) {		
		fontGenerate = new FontGenerate(fontManager);
	}
	public Font generate(IPropFont propFont,String text) {
		return fontGenerate.generate(propFont,text);		
	}
}
