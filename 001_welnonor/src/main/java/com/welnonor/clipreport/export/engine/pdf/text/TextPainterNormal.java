/*
 * Draws a text box's characters into a PDF content stream as positioned anchors. paint fills the
 * shared fields through setInformation; when the character direction is 0 it walks each text line
 * that isPaint accepts, drawing it with textLine and then textShape, and any other direction goes
 * to drawText. Multi-language text sets one font up front and draws each line as a single anchor.
 * Other text picks a font per character batch and places each character by rotation. The oldFont
 * fields cache the last font so pdfFont is rebuilt only when name, size or style changes.
 */
package com.welnonor.clipreport.export.engine.pdf.text;

import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.control.DocumentWebLinkInfo;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.document.text.TextCharacter;
import com.welnonor.clipreport.document.text.TextCharacterBatch;
import com.welnonor.clipreport.document.text.TextInfo;
import com.welnonor.clipreport.document.text.TextLine;
import com.welnonor.clipreport.export.engine.pdf.CoordinateConverter;
import com.welnonor.clipreport.export.engine.pdf.ShapePainter;
import com.welnonor.clipreport.paint.util.ColorCreater;
import com.welnonor.lowagie.text.Anchor;
import com.welnonor.lowagie.text.Element;
import com.welnonor.lowagie.text.Font;
import com.welnonor.lowagie.text.FontFactory;
import com.welnonor.lowagie.text.pdf.BaseFont;
import com.welnonor.lowagie.text.pdf.ColumnText;
import com.welnonor.lowagie.text.pdf.PdfContentByte;

import java.util.ArrayList;

/**
 * TextBox에 글자를 직접 쓰는 방식일때 쓰는 클래스.<br>
 * Use it when direct writing to TextBox is applied
 *
 */
public class TextPainterNormal extends TextPainter {
	/**
	 * Last font name, full names, style and size used to build pdfFont; setPDFFont compares
	 * against these to skip rebuilding, and checkBoldFont reads the full names.
	 */
	private String oldFontName;
	private String[][] oldFontFullName;
	private int oldFontStyle;
	private int oldFontSize;
	private Font pdfFont;
	/**
	 * Half the gap between the font size and the ascent of "T", added as a vertical offset when a
	 * baseline is placed.
	 */
	private float fontGap;
	/**
	 * Height of the line being drawn, set in textLine before its batches and read by character.
	 */
	private int height;

	private int textY;


	public TextPainterNormal(EngineConfig config, PdfContentByte content, CoordinateConverter coordinateConverter, StyleManager styleManger, ShapePainter shapePainter, boolean removeHyperlink) {
		super(config, content, coordinateConverter, styleManger, shapePainter, removeHyperlink);
	}

	@Override
	public void paint(Rect area, TextInfo textInfo, DocumentWebLinkInfo webLinkInfo) {
		setInformation(area, textInfo, webLinkInfo);
		if (textInfo.getOriginalTextInfo().getCharDirection() ==0) {
			calculateFontGap();
			if (textInfo.getUseMultiLanguage()) {
				setPDFFont(null);
			}

			int textRotation = textInfo.getOriginalTextInfo().getTextRotation();

			int checkAreaHeight = area.getHeight();
			// At 90 or 270 degrees the lines stack across the area's width, so visibility is
			// tested against the width instead.
			if (textRotation == 90 || textRotation == 270) {
				checkAreaHeight = area.getWidth();
			}

			ArrayList<TextLine> lineList = textInfo.getTextLineList();
			for(int i=0; i<lineList.size(); i++) {
				TextLine tl = lineList.get(i);
				if(tl.isPaint(checkAreaHeight, i)){
					textLine(tl,textRotation);
					textShape(tl, textRotation);
				}
			}
		} else {
			drawText(textInfo);
		}
	}

	private int getBoldItalicType() {
		int boldItalicType = -1;
		if(styleFont.getBold() && styleFont.getItalic()){
			boldItalicType = com.welnonor.lowagie.text.Font.BOLDITALIC;
		}else if(styleFont.getBold()){
			boldItalicType = com.welnonor.lowagie.text.Font.BOLD;
		}else if(styleFont.getItalic()){
			boldItalicType = com.welnonor.lowagie.text.Font.ITALIC;
		}

		return boldItalicType;
	}

	private void calculateFontGap(){
		// Sizes of zero or less are clamped to 1, so a font is never requested at size 0.
		int fontSize = styleFont.getSize() <= 0 ? 1 : (int) (styleFont.getSize());
		try {
			Font f = FontFactory.getFont(getFontName(), BaseFont.IDENTITY_H, true, fontSize, getBoldItalicType());
			BaseFont baseFont = f.getCalculatedBaseFont(true);
			// Example: size 10 with a "T" ascent of 7 gives a gap of 1.5. On an exception the
			// previous gap is kept.
			fontGap = (f.getCalculatedSize() - baseFont.getAscentPoint("T", fontSize)) / 2;
		}
		catch (Exception e) {

		}
	}

	private void textLine(TextLine tl,int rotation) {

		content.setLineDash(0);

		content.setLineWidth(0f);

		// textY and height are kept in fields because character recomputes its own position from
		// them.
		textY = tl.getYPosition();
		float y = coordinateConverter.convertY(area.top + tl.getHeight() + tl.getYPosition());

		if(!textInfo.getUseMultiLanguage()){
			int count = tl.getCharacterBatchCount();
			height = tl.getHeight();

			for (int i = 0; i < count; i++) {
				characterBatch(y, tl.getCharacterBatch(i),rotation);
			}
		}else{
			line(y, tl);
		}
	}

	private void line(float y, TextLine tl) {
		float x =  coordinateConverter.convertX(area.left);
		Anchor anchor = new Anchor(tl.getText(), pdfFont);
		if(hyperlink != null && hyperlink.length() > 0){
			anchor.setReference(hyperlink);
		}
		// Multi-language lines are drawn unrotated at the area's left edge, raised by fontGap.
		ColumnText.showTextAligned(content, Element.ALIGN_LEFT, anchor, x, y + fontGap, 0);
	}

	private void characterBatch(float y, TextCharacterBatch cb,int rotation) {
		setPDFFont(cb);
		for (int j = 0; j < cb.getCharacterCount(); j++) {
			character(y, cb.getCharacter(j), cb.isSmallChar(), cb.isSupScript(), rotation);
		}
	}

	private void setPDFFont(TextCharacterBatch cb) {

		if(cb != null){
			styleFont = styleManager.forFont().getStyle(cb.getFontStyleKey());
		}

		String fontName = getFontName();
		int fontSize = styleFont.getSize() <= 0 ? 1 : (int) (styleFont.getSize());
		// Example: sub- or superscript halves size 11 to 5 by integer division, and a small char
		// turns 10 into 6, since the compound assignment truncates.
		if(cb != null && (cb.isSupScript() || cb.isSubScript())){
			fontSize /= 2;
		}else if(cb != null && cb.isSmallChar()){
			fontSize *= 0.65f;
		}

		int fontStyle = getBoldItalicType();

		if(oldFontName !=fontName ||oldFontSize!=fontSize||oldFontStyle!=fontStyle){
			try {
				pdfFont = FontFactory.getFont(fontName, BaseFont.IDENTITY_H, true, fontSize, fontStyle);
			}
			catch (Exception e) {}

			oldFontName = fontName;
			oldFontSize = fontSize;
			oldFontStyle = fontStyle;

			// The full font names come from the explicit base font or, if none is set, from the
			// computed one.
			if (pdfFont.getBaseFont() == null)
				oldFontFullName = pdfFont.getCalculatedBaseFont(true).getFullFontName();
			else
				oldFontFullName = pdfFont.getBaseFont().getFullFontName();

			// A new font changes the ascent, so the gap is recomputed.
			calculateFontGap();
		}

		// Style and colour are applied on every call, including when the cached font is reused,
		// because the batch's style may differ in colour or bold/italic.
		setPDFFontOption();
	}

	private void setPDFFontOption() {
		if(styleFont.getBold() && styleFont.getItalic()) {
			pdfFont.setStyle(com.welnonor.lowagie.text.Font.BOLDITALIC);
		}else if(styleFont.getBold() && (!checkBoldFont())) {
			// only apply a synthetic bold when the font itself is not a bold face
			pdfFont.setStyle(com.welnonor.lowagie.text.Font.BOLD);
		}else if(styleFont.getItalic()) {
			pdfFont.setStyle(com.welnonor.lowagie.text.Font.ITALIC);
		} else {
			pdfFont.setStyle(com.welnonor.lowagie.text.Font.NORMAL);
		}

		pdfFont.setColor(ColorCreater.toRGB(styleFont.getColor()));
	}

	/**
	 * True when any full font name contains "bold" in any letter case.
	 */
	private boolean checkBoldFont() {
		for(String[] fontNames : oldFontFullName){
			for(String fontName : fontNames){
				if(fontName.toLowerCase().indexOf("bold") != -1){
					return true;
				}
			}
		}
		return false;
	}

	private void character(float y, TextCharacter c, boolean smallChar, boolean superScript,int rotation) {
		// Example: with a gap of 1.5, superscript gives 5.25. A small char then adds 4% of the
		// line height, so height 20 adds 0.8.
		float offset = superScript ? fontGap * 3.5f : fontGap;
		if(smallChar) {
			offset += height * 0.04f;
		}
		float x = 0;
		// Each rotation maps the character's x position along a different edge of the area. Any
		// other rotation leaves x at 0 and y as passed in.
		if(rotation == 0){
			x =  coordinateConverter.convertX(area.left + c.getXPosition());
			y = coordinateConverter.convertY(area.top + height + textY)+offset;
		}else if(rotation == 90){
			x =  coordinateConverter.convertX(area.left + height + textY )-offset;
			y = coordinateConverter.convertY(area.bottom - c.getXPosition());
		}else if(rotation == 180){
			x =  coordinateConverter.convertX(area.right - c.getXPosition());
			y = coordinateConverter.convertY(area.bottom - height - textY ) -offset;
		}else if(rotation == 270){
			x =  coordinateConverter.convertX(area.right - height - textY)+offset;
			y = coordinateConverter.convertY(area.top + c.getXPosition());
		}

		Anchor anchor = new Anchor(c.getCharacter(), pdfFont);
		if(hyperlink != null && hyperlink.length() > 0){
			anchor.setReference(hyperlink);
		}
		// The rotation is passed as the anchor's angle, so the glyph turns with its placement.
		ColumnText.showTextAligned(content, Element.ALIGN_LEFT, anchor, x, y, rotation);
	}
}
