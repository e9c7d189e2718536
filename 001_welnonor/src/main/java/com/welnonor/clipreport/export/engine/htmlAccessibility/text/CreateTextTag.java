/*
 * Turns laid-out report text into markup. makeText emits absolutely positioned HTML spans, one per
 * character or one per line in multi-language mode, and then CSS boxes for the shapes attached to
 * each line. makeSVGText emits the same characters as SVG text elements inside one svg/g wrapper,
 * without the shapes. Both walk the TextInfo's lines in order and stop at the first line whose
 * isPaint check fails against the rect height. All positions are in 1/100 cm and are divided by
 * 100 to give cm, and class names join reportKey with the batch's font style key.
 */
package com.welnonor.clipreport.export.engine.htmlAccessibility.text;

import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.style.StyleLineList;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.document.style.style.StyleFont;
import com.welnonor.clipreport.document.style.style.StyleLine;
import com.welnonor.clipreport.document.text.TextCharacter;
import com.welnonor.clipreport.document.text.TextCharacterBatch;
import com.welnonor.clipreport.document.text.TextInfo;
import com.welnonor.clipreport.document.text.TextLine;
import com.welnonor.clipreport.document.text.TextShape;
import com.welnonor.clipreport.document.text.TextShapeType;
import com.welnonor.clipreport.export.engine.htmlAccessibility.MakerCSSTag;
import com.welnonor.clipreport.export.option.HTMLOption;

import java.util.ArrayList;

public class CreateTextTag {
	
	/**
	 * Scale applied to a small-character batch's font size; it does not apply when the batch is
	 * also a superscript or subscript.
	 */
	private static float smallFontRate = 0.65f;
	/**
	 * Scale applied to both superscript and subscript batches; it takes precedence over
	 * smallFontRate.
	 */
	private static float supScriptFontRate = 0.5f;
	
	// font point size to 1/100 cm
	private static float fontCalculate = 3.5277777f;
	
	/**
	 * Each line writes its text first and then its shapes. When overflow hiding is on, the first
	 * line that isPaint rejects ends the whole method, so no later line is written even if it
	 * would fit.
	 */
	public static void makeText(StringBuffer makeTagBuffer, Rect rect, TextInfo textInfo, StyleManager styleManager, String reportKey, HTMLOption option){
		final boolean useMultiLanguage = textInfo.getUseMultiLanguage();
		
		// With no option, overflow hiding is on, so lines outside the rect height are cut.
		boolean overflowText = true;
		if(option != null)
			overflowText = option.isTextOverflowHidden();
		
		ArrayList<TextLine> lineList = textInfo.getTextLineList();
		
		for(int index = 0; index< lineList.size(); index++){
			
			TextLine tl = lineList.get(index);
			
			if(overflowText){
				
				
				if(!tl.isPaint(rect.getHeight(),index )){
					return;
				}
				//Textline.
				textLine(makeTagBuffer, textInfo,  styleManager, tl, useMultiLanguage, reportKey);
				//TextShape
				textShape(makeTagBuffer, tl,  styleManager);
			}else{
				
				textLine(makeTagBuffer, textInfo,  styleManager, tl, useMultiLanguage, reportKey);
				//TextShape
				textShape(makeTagBuffer, tl,  styleManager);
			}
				
		}
		
	}
	
	/**
	 * The isPaint cutoff always applies here, whatever the options say. It uses break rather than
	 * return so the closing g and svg tags are still appended.
	 */
	public static void makeSVGText(StringBuffer makeTagBuffer, Rect rect, TextInfo textInfo, StyleManager styleManager, String reportKey){
		
		makeTagBuffer.append("<svg fill-opacity=\"1\" xmlns:xlink=\"http://www.w3.org/1999/xlink\" color-rendering=\"auto\" "
				+ "color-interpolation=\"auto\" text-rendering=\"auto\"  style=\"overflow:hidden\" stroke-linecap=\"square\" "
				+ " stroke-miterlimit=\"10\" shape-rendering=\"auto\" stroke-opacity=\"1\" stroke-dasharray=\"none\" "
				+ "font-weight=\"normal\" stroke-width=\"1\"  xmlns=\"http://www.w3.org/2000/svg\" "
				+ "font-style=\"normal\" stroke-linejoin=\"miter\" stroke-dashoffset=\"0\" image-rendering=\"auto\">");
		
		makeTagBuffer.append("<g stroke-linecap=\"butt\" >");
		
		final boolean useMultiLanguage = textInfo.getUseMultiLanguage();
		
		ArrayList<TextLine> lineList = textInfo.getTextLineList();
		
		for(int index = 0; index< lineList.size(); index++){
			
			TextLine tl = lineList.get(index);
			
			if(!tl.isPaint(rect.getHeight() ,index))
				break;
			
			
			//Textline.
			textSVGLine(makeTagBuffer, tl, useMultiLanguage, reportKey);
			
		}
		
		makeTagBuffer.append("</g>");
		makeTagBuffer.append("</svg>");
	}
	
	/**
	 * Without multi-language, characters are placed one by one, and the original text's font style
	 * feeds the descent adjustment of each batch. With multi-language, the whole line text is
	 * written once at x = 0.
	 */
	private static void textLine(StringBuffer makeTagBuffer, TextInfo textInfo, StyleManager styleManager, TextLine tl, final boolean useMultiLanguage, String reportKey){
		
		
		final int y = tl.getYPosition();
		
		if(!useMultiLanguage){
			final int fontStyle= textInfo.getOriginalTextInfo().getFontStyleKey();
			final int count = tl.getCharacterBatchCount();
			for(int i = 0; i<count; i++){
				characterBatch(makeTagBuffer, y, tl.getCharacterBatch(i),tl.getHeight(),styleManager, fontStyle, reportKey);
			}
		}else{
			//line text
			makeLineText(makeTagBuffer,0, y, tl.getText());
		}
	}
	
	/**
	 * SVG y is a baseline, not a box top, so it is set to 85% of the way down the line. For
	 * example, y = 1000 and height = 400 give 1000 + 400 - 60 = 1340, which is written as 13.4cm.
	 */
	private static void textSVGLine(StringBuffer makeTagBuffer, TextLine tl, final boolean useMultiLanguage, String reportKey){
		
		
		final int y = tl.getYPosition();
		
		if(!useMultiLanguage){
			final int count = tl.getCharacterBatchCount();
			for(int i = 0; i<count; i++){
				characterSVGBatch(makeTagBuffer, y+tl.getHeight() - (tl.getHeight() *0.15), tl.getCharacterBatch(i),reportKey);
			}
		}else{
			//line text
			makeLineSVGText(makeTagBuffer,0, y+tl.getHeight() - (tl.getHeight() *0.15), tl.getText());
		}
	}
	
	/**
	 * The descent is adjusted once per batch, so every character in the batch shares the same top,
	 * and only x varies.
	 */
	private static void characterBatch(StringBuffer makeTagBuffer, int y, TextCharacterBatch cb, int lineHeight, StyleManager styleManager, int fontStyle, String reportKey){
		
		final int styleKey = cb.getFontStyleKey();
		
		TextCharacter charter = null;
		
		y = adjustDescent(y, lineHeight, cb, fontStyle, styleKey, styleManager);
		
		for(int j=0; j< cb.getCharacterCount(); j++){
			charter = cb.getCharacter(j);
			makePositionText(makeTagBuffer, styleKey, charter.getXPosition(),y, charter.getCharacter(), reportKey);
		}
	}
	
	private static void characterSVGBatch(StringBuffer makeTagBuffer, double y, TextCharacterBatch cb, String reportKey){
		
		final int styleKey = cb.getFontStyleKey();
		
		TextCharacter charter = null;
		
		for(int j=0; j< cb.getCharacterCount(); j++){
			
			charter = cb.getCharacter(j);
			
			makePositionSVGText(makeTagBuffer, styleKey, charter.getXPosition(),y, charter.getCharacter(), reportKey);
			
		}
	}
	
	/**
	 * A position of x = 250 becomes left:2.5cm. Escaping compares the whole text, so only a text
	 * that is exactly "<", ">" or "&" is replaced.
	 */
	private static void makePositionText(StringBuffer makeTagBuffer, int styleKey, int x, int y, String text, String reportKey){
		

		makeTagBuffer.append("<span class='r_F_S s_"+reportKey+styleKey+"' ");
		makeTagBuffer.append("style='position:absolute;left:"+(x/100.0)+"cm;top:"+ (y/100.0)+"cm;line-height:100%;'>");
		if("<".equals(text)){
			text = "&lt;";
		} else if(">".equals(text)){
			text = "&gt;";
		} else if("&".equals(text)){
			text = "&amp;";
		}
		makeTagBuffer.append(text);
		makeTagBuffer.append("</span>");
	}
	
	/**
	 * This is the SVG counterpart of makePositionText, with y taken as a double baseline from
	 * textSVGLine.
	 */
	private static void makePositionSVGText(StringBuffer makeTagBuffer, int styleKey, int x, double y, String text, String reportKey){
		

		makeTagBuffer.append("<text class='r_F_S s_"+reportKey+styleKey+"' ");
		makeTagBuffer.append("x='"+(x/100.0)+"cm' y='"+ (y/100.0)+"cm' stroke='none'>");
		if("<".equals(text)){
			text = "&lt;";
		} else if(">".equals(text)){
			text = "&gt;";
		} else if("&".equals(text)){
			text = "&amp;";
		}
		makeTagBuffer.append(text);
		makeTagBuffer.append("</text>");
	}
	
	
	/**
	 * The span carries only the shared r_F_S class, not a per-style class, because multi-language
	 * lines have no per-batch style key here.
	 */
	private static void makeLineText(StringBuffer makeTagBuffer, int x, int y, String text){
		
		
		makeTagBuffer.append("<span class='r_F_S' style='position:absolute;left:"+(x/100.0)+"cm;top:"+ (y/100.0)+"cm;line-height:100%;'>");
		
//		&를 &amp; 로 대체, <를찾아서 모두 &lt; 으로 대체
//		>를 &gt;로 대체
		text = text.replaceAll("\\&", "&amp;");
		// This runs after the & replacement. Reversing the order would turn the produced &lt; into
		// &amp;lt;.
		text = text.replaceAll("\\<", "&lt;");
		text = text.replaceAll("\\>", "&gt;");
		
		makeTagBuffer.append(text);
		makeTagBuffer.append("</span>");
	}
	
	private static void makeLineSVGText(StringBuffer makeTagBuffer, int x, double y, String text){
		
		
		makeTagBuffer.append("<text  class='r_F_S' x='"+(x/100.0)+"cm' y='"+ (y/100.0)+"cm' stroke='none'>");
		
//		&를 &amp; 로 대체, <를찾아서 모두 &lt; 으로 대체
//		>를 &gt;로 대체
		text = text.replaceAll("\\&", "&amp;");
		// Same ordering as in makeLineText: & must be replaced before < and > so the new entities
		// are not escaped again.
		text = text.replaceAll("\\<", "&lt;");
		text = text.replaceAll("\\>", "&gt;");
		
		makeTagBuffer.append(text);
		makeTagBuffer.append("</text>");
	}
	

	/**
	 * Each shape's line style is looked up by its key. Line shapes become text lines, while round
	 * rectangles, ellipses and rectangles are all drawn as plain rectangle outlines. Any other
	 * shape type is skipped.
	 */
	private static void textShape(StringBuffer makeTagBuffer, TextLine tl, StyleManager styleManager){
		
		final StyleLineList styleLineList = styleManager.forLine();
		
		ArrayList<TextShape> shapeList = tl.getTextShapeList();
		for(int index=0; index < shapeList.size(); index++){

			TextShape shape = shapeList.get(index);
			StyleLine lineStyle = styleLineList.getStyle(shape.getLineStyleKey());
			
			switch(shape.getShapeType())
			{
			case Line: 
				MakerCSSTag.createStyleTextLine(makeTagBuffer, new Rect(shape.getRect()), lineStyle);
				break;
			
			case RoundRectangle:
			case Ellipse:
			case Rectangle: 
				MakerCSSTag.createStyleLineRect(makeTagBuffer, new Rect(shape.getRect()), lineStyle);
				break;
			default:
				break;
			}
		}
	}
	
	
	/**
	 * sf is the text's original style and real_sf is the batch's own style. A subscript moves down
	 * by its full scaled height, and a small character moves down by 30% of it. Both then shift by
	 * scaled height minus real size. With both styles at 10pt (35), a subscript gives +17 then
	 * 17-35, so -1 in total. A small character gives +6 (6.6 truncated by +=) then 22-35, so -7. A
	 * superscript gives 17-35, so -18.
	 */
	private static int adjustDescent(int yPosition, int lineHeight, TextCharacterBatch characterBatch, int fontStyle, int realFontStyle, StyleManager styleManager){
		
		final StyleFont sf = styleManager.forFont().getStyle(fontStyle);
		final StyleFont real_sf = styleManager.forFont().getStyle(realFontStyle);
		final int realSize = Math.round(real_sf.getSize() * fontCalculate);
		
		boolean smallChar = characterBatch.isSmallChar();		
		boolean sup = characterBatch.isSupScript();		
		boolean sub = characterBatch.isSubScript();
		final int height = getApplyFontSize(sf, smallChar, sup || sub);
	
		if (sub){
			yPosition += height;
		} else if(smallChar){
			yPosition += height * 0.3;
		}
		
		yPosition += height - realSize;
		
		return yPosition;
		
	}
	
	/**
	 * The result is points times fontCalculate, rounded, then truncated after scaling. For
	 * example, 10pt gives 35, a script gives (int)17.5 = 17, and a small character gives
	 * (int)22.75 = 22.
	 */
	private static int getApplyFontSize(StyleFont sf, boolean small, boolean script){
		
		
		int size = Math.round(sf.getSize() * fontCalculate);
		
		
		if(script)
		{
			size = (int)(size * supScriptFontRate);
		}
		else if(small)
		{
			size = (int)(size * smallFontRate);
		}

		return size;
	}
}
