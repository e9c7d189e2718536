/*
 * Draws a label's text into a PDF by painting it with Java 2D on a PdfTemplate sized to the text
 * area, then placing that template on the page. paint runs setInformation, createPDFTemplate,
 * drawText and addPDFTemplate in that order, and the helpers share pdfTemplate, pdfGraphics2D and
 * the inherited area and styleFont fields between those steps. In multi-language mode whole lines
 * are drawn as strings, with alignment computed here; otherwise the graphics are rotated and each
 * line's character batches are drawn at their stored x positions, switching font per batch,
 * followed by the line's shapes.
 */
package com.welnonor.clipreport.export.engine.pdf.text;

import com.welnonor.clipreport.common.enums.HorizontalAlignmentMethod;
import com.welnonor.clipreport.common.enums.VerticalAlignmentMethod;
import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.control.DocumentWebLinkInfo;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.document.style.style.StyleFont;
import com.welnonor.clipreport.document.style.style.StyleTextMargin;
import com.welnonor.clipreport.document.style.style.StyleTextOption;
import com.welnonor.clipreport.document.text.TextCharacter;
import com.welnonor.clipreport.document.text.TextCharacterBatch;
import com.welnonor.clipreport.document.text.TextInfo;
import com.welnonor.clipreport.document.text.TextLine;
import com.welnonor.clipreport.export.engine.pdf.CoordinateConverter;
import com.welnonor.clipreport.export.engine.pdf.ShapePainter;
import com.welnonor.clipreport.paint.util.ColorCreater;
import com.welnonor.lowagie.text.pdf.PdfContentByte;
import com.welnonor.lowagie.text.pdf.PdfTemplate;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.font.FontRenderContext;
import java.awt.font.TextAttribute;
import java.awt.font.TextLayout;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;
import java.text.AttributedString;

/**
 * Label 오브젝트내 텍스트를 PDf에 그려넣기 위해 PdfTemplate을 Geaphics2D로 처리하는 로직 
 */
public class TextPainterByAWT extends TextPainter{

	/**
	 * Recreated on every paint call by createPDFTemplate; drawing uses template-local coordinates
	 * whose origin is the template's top-left corner.
	 */
	private PdfTemplate pdfTemplate;
	private Graphics2D pdfGraphics2D;
	/**
	 * Size factors used by getApplyFontSize: small characters are scaled to 65% and sub- or
	 * superscripts to 50%, while fontCalculate leaves the style size unchanged.
	 */
	private final float smallFontRate = 0.65f;
	private final float supScriptFontRate = 0.5f;
	private final float fontCalculate = 1.0f;
	
	public TextPainterByAWT(
			EngineConfig config,
			PdfContentByte content, 
			CoordinateConverter coordinateConverter, 
			StyleManager styleManger, 
			ShapePainter shapePainterByG2D,
			boolean removeHyperlink){
		super(config, content, coordinateConverter, styleManger, shapePainterByG2D, removeHyperlink);
	}
	
	/**
	 * ClipReport Label 오브젝트의 텍스트를 PDF에 그리는 부분
	 * @param textInfo ClipReport 오브젝트내 텍스트 정보
	 */
	@Override
	public void paint(Rect area, TextInfo textInfo,DocumentWebLinkInfo webLinkInfo) {
		setInformation(area, textInfo, webLinkInfo);
		
		createPDFTemplate();
		drawText(textInfo.getOriginalTextInfo().getTextRotation());
		
		addPDFTemplate();
	}

	/**
	 * pdf Graphics2D 생성
	 */
	private void createPDFTemplate() {
		Rectangle2D.Float pdfArea = coordinateConverter.convertRect(area);
		pdfTemplate = content.createTemplate(pdfArea.width, pdfArea.height);
		pdfGraphics2D = pdfTemplate.createGraphicsShapes(pdfArea.width, pdfArea.height);
	}
	
	/**
	 * 텍스트 그리기
	 */
	private void drawText(int textRotation) {
		// The multi-language branch applies no rotation and sets the font from styleFont alone,
		// because no batch is passed.
		if (textInfo.getUseMultiLanguage()) {
			setAWTFont(null);
			drawTextForMultiLanguageMode();
		} else {
			AffineTransform at = new AffineTransform();
			int rotation = textRotation;
			// 90 and 270 are swapped before rotating, while drawTextLines still receives the
			// unswapped value, which drawString uses to shift coordinates into the rotated frame.
			if (textRotation == 90) {
				rotation = 270;
			} else if (textRotation == 270) {
				rotation = 90;
			}
			at.rotate(Math.toRadians(rotation));
			pdfGraphics2D.transform(at);
			drawTextLines(textInfo.getOriginalTextInfo().getTextRotation());
			pdfGraphics2D.dispose();
		}
	}
	
	/**
	 * MultiLanguage 모드로 텍스트 그리기
	 */
	private void drawTextForMultiLanguageMode() {
		// 생성
		int fontStyle = textInfo.getOriginalTextInfo().getFontStyleKey();
		styleManager.forFont().getStyle(fontStyle);
		
		// Top, Left, Rigth, Bottom 여백
		StyleTextMargin margin = styleManager.forTextMargin().getStyle(textInfo.getOriginalTextInfo().getTextMarginStyleKey());
		// The area is shrunk by the margins here and grown back at the end, so addPDFTemplate
		// still places the template at the unshrunk area.
		area.setLeft(area.getLeft() + margin.getLeft());
		area.setRight(area.getRight() -  margin.getRight());
		area.setTop(area.getTop() + margin.getTop());
		area.setBottom(area.getBottom() - margin.getBottom());
		
		StyleTextOption option = styleManager.forTextOption().getStyle(textInfo.getOriginalTextInfo().getTextOptionStyleKey());
		HorizontalAlignmentMethod ha = option.getHorizontalAlignment();
		VerticalAlignmentMethod va = option.getVerticalAlignment();
		
		// 전체 문단 시작 Y좌표
		int top = area.top;
		int lineHeight = textInfo.getHeight();
		if (va == VerticalAlignmentMethod.Bottom){
			top = area.bottom - lineHeight - (int)(lineHeight * 0.15);
		}else if (va == VerticalAlignmentMethod.Center){
			top = (area.bottom + area.top - lineHeight) / 2;
		}
		// Converts the page-space start into template-local space, e.g. area.top 50 with top
		// margin 2 becomes 52 after shrinking, and a Top-aligned start of 52 turns into 52 - 52 +
		// 2 = 2.
		top = top - area.top + margin.getTop();
		
		// 문단 Line별 그리기
		int count = textInfo.getTextLineCount();
		for(int index =0; index < count; ++index){
			TextLine info = textInfo.getTextLine(index);
			// X좌표
			int tx = area.left;
			
			// Y좌표 
			int ty = top;
			ty += info.getY2();
			
			if (ha == HorizontalAlignmentMethod.Right) {
				FontMetrics fm = pdfGraphics2D.getFontMetrics();
				// The width from the current Graphics2D font metrics is divided by 0.2831 before
				// it is taken from the area edges; Right puts the line's end at area.right, and
				// Middle centres the line between left and right.
				int strWidth = (int) (fm.stringWidth(info.getText()) / 0.2831); // mm로 변환
				tx = area.right - strWidth;
			} else if (ha == HorizontalAlignmentMethod.Middle) {
				FontMetrics fm = pdfGraphics2D.getFontMetrics();
				int strWidth = (int) (fm.stringWidth(info.getText()) / 0.2831); // mm로 변환
				tx = (area.right + area.left - strWidth) / 2;
			}
			tx = tx - area.left + margin.getLeft();
			
			// A line is drawn only while its y stays within the shrunk height plus the top margin
			// plus 15% of the line height; the first line past that ends the loop, so no later
			// line is drawn.
			if(ty <= area.bottom - area.top + margin.getTop()  +  lineHeight * 0.15){
				int ststus = textInfo.getOriginalTextInfo().getCharDirection();
				if (ststus == 0) {
					// 영문
					drawString(info.getText(), tx, ty);
				} else {
					boolean run_direction = TextAttribute.RUN_DIRECTION_LTR;
					String text = info.getText();
					// Right-to-left text goes through getBidText and then a TextLayout with RTL
					// run direction, so Java 2D orders the characters instead of drawString.
					if (1 == ststus) {
						// 아랍어
						run_direction = TextAttribute.RUN_DIRECTION_RTL;
						text = getBidText(text);
						AttributedString attstring = new AttributedString(text);
						attstring.addAttribute(TextAttribute.FONT, pdfGraphics2D.getFont());
						attstring.addAttribute(TextAttribute.RUN_DIRECTION, run_direction);
						FontRenderContext frc = pdfGraphics2D.getFontRenderContext();
						TextLayout t = new TextLayout(attstring.getIterator(), frc);
						float newX = 0;
						newX = tx;
						t.draw(pdfGraphics2D, coordinateConverter.calculate(newX), coordinateConverter.calculate(ty));
					}
				}
			}
			else{
				break;
			}
		}
		area.setLeft(area.getLeft() - margin.getLeft());
		area.setRight(area.getRight() + margin.getRight());
		area.setTop(area.getTop() - margin.getTop());
		area.setBottom(area.getBottom() + margin.getBottom());
	}
	
	private void setAWTFont(TextCharacterBatch cb){
		// 폰트 설정
		if(cb != null){
			// A non-null batch replaces the shared styleFont, so colour, font and the later size
			// check in adjustDescent use the batch's own style.
			styleFont = styleManager.forFont().getStyle(cb.getFontStyleKey());
		}
		pdfGraphics2D.setFont(getAWFFont(cb));
		pdfGraphics2D.setColor(ColorCreater.toRGB(styleFont.getColor()));
	}
	
	private Font getAWFFont(TextCharacterBatch cb){
		Font font = null;
		String fontName = styleFont.getName();
		// A bold style with this font name is swapped to another fixed name before lookup;
		// disabled fonts then override any name with the empty string.
		if (fontName.equals("돋움")){
			if (styleFont.getBold()){
				fontName = "나눔고딕";
			}
		}
		if(isDisableFont()){
			fontName = "";
		}
		if (config != null){
			font = config.getFontManager().getFont(fontName);
		}
		// A font from the engine's font manager is preferred and only resized and restyled;
		// without a config or a match, a Java font is built from the name directly.
		if (font != null){
			font = font.deriveFont(getAWTFontStyle(styleFont), getApplyFontSize(styleFont, cb));
		}else{
			font = new Font(fontName, getAWTFontStyle(styleFont), getApplyFontSize(styleFont, cb));
		}
		
		return font;
	}
	
	private int getApplyFontSize(StyleFont sf, TextCharacterBatch cb) {
		int size = Math.round(sf.getSize()*fontCalculate);
		if(cb != null){
			// Sub- and superscript take priority over small characters, e.g. size 10 gives 5 for a
			// script batch and (int) 6.5 = 6 for a small batch; a null batch keeps the rounded
			// style size.
			boolean script = (cb.isSubScript() | cb.isSupScript()); 
			if(script){
				size = (int)(size*supScriptFontRate);
			}else{
				if(cb.isSmallChar()){
					size = (int)(size*smallFontRate);
				}
			}
		}
		return size;
	}
	
	private int getAWTFontStyle(StyleFont sf){
		int style = Font.PLAIN;
		if(sf.getBold())
			style |= Font.BOLD;
		if(sf.getItalic())
			style |= Font.ITALIC;
		return style;
	}
	
	/**
	 * 문자 그리기
	 * @param s 그릴 문자
	 * @param x X 좌표
	 * @param y Y 좌표
	 * @param textRotation 텍스트 회전
	 */
	private void drawString(String s, int x, int y, int textRotation) {
		// Shifts coordinates into the frame rotated in drawText, e.g. at 90 degrees with area
		// height 100, x 10 becomes -(100 - 10) = -90; 180 shifts both axes and 270 only y.
		if (textRotation == 90) {
			x = -(area.getHeight() - x);
		} else if (textRotation == 180) {
			x = -(area.getWidth() - x);
			y = -(area.getHeight() - y);
		} else if (textRotation == 270) {
			y = -(area.getWidth() - y);
		}

		drawString(s, x, y);
	}
	
	/**
	 * 문자열 그리기
	 * @param s 문자열
	 * @param x x좌표
	 * @param y y좌표
	 */
	private void drawString(String s, int x, int y){
		//문자열이 폰트에서 커버되지 않아 깨지는 현상을 방지 하기 위해 해당 폰트의 스타일을 없는 것으로 처리
		Font font = null;
		// Only the first character is checked, and an empty string draws nothing. If that character cannot be
		// shown, bold and italic are dropped for this string and the font is restored afterwards.
		if (s.isEmpty()){
			return;
		}
		boolean iscan = pdfGraphics2D.getFont().canDisplay(s.charAt(0));
		if (!iscan){
			font = pdfGraphics2D.getFont();
			pdfGraphics2D.setFont(font.deriveFont(Font.PLAIN));
		}
		
		pdfGraphics2D.drawString(s, coordinateConverter.calculate(x), coordinateConverter.calculate(y));
		if(font != null){
			pdfGraphics2D.setFont(font);
		}
	}
	
	/**
	 * 라인 그리기
	 * @param textRotation 텍스트 회전
	 */
	private void drawTextLines(int textRotation) {
		
		int areaHeight = area.getHeight();
		// When rotated by 90 or 270, lines run along the area's width, so the width is passed to
		// isPaint as the available height.
		if (textRotation == 90 || textRotation == 270) {
			areaHeight = area.getWidth();
		}

		for (int index = 0; index < textInfo.getTextLineCount(); index++) {
			TextLine tl = textInfo.getTextLine(index);
			// Shapes for a line are drawn after its characters, and the loop stops at the first
			// line isPaint rejects.
			if (tl.isPaint(areaHeight, index)) {
				textLine(tl, textRotation);
				textShape(tl, textRotation);
			} else {
				break;
			}
		}
	}
	
	/**
	 * 라인 그리기 메소드
	 * @param textLine 라인 정보
	 * @param textRotation 텍스트 회전
	 */
	private void textLine(TextLine textLine, int textRotation){
		// Resets the content stream's dash pattern to solid before the line's batches are drawn.
		content.setLineDash(0f);
		for(int index = 0; index < textLine.getCharacterBatchCount() ; ++index){
			characterBatch(textLine.getCharacterBatch(index), textLine.getYPosition(), textLine.getHeight(),textRotation);
		}
	}
	

	/**
	 * 배치 그리기 메소드
	 * @param characterBatch 문자 배치
	 * @param yPosition y 좌표
	 * @param lineHeight 라인 높이 
	 * @param textRotation 텍스트 회전
	 */
	private void characterBatch(TextCharacterBatch characterBatch, int yPosition, int lineHeight, int textRotation) {
		// The font must be set first, because adjustDescent reads the size of the styleFont that
		// setAWTFont has just switched to.
		setAWTFont(characterBatch);
		
		yPosition = adjustDescent(yPosition, lineHeight, characterBatch);
		characters(characterBatch, yPosition, textRotation);
	}
	
	/**
	 * yPosition 보정
	 * @param yPosition y좌표
	 * @param lineHeight 라인 높이
	 * @param cb 배치
	 * @return 보정된 y좌표
	 */
	private int adjustDescent(int yPosition, int lineHeight, TextCharacterBatch cb){
		boolean smallChar = cb.isSmallChar();
		boolean sub = cb.isSubScript();
		int height = getApplyFontSize(styleFont, cb);
		if(sub){
			yPosition += height;
		}else if(smallChar){
			yPosition -=  (height*0.8);
		}
		// Gives the baseline as the line top plus 85% of the line height, after a subscript shift
		// down by its font size or a small-character shift up by 0.8 of it, e.g. y 0 and height 20
		// give 17, or 22 for a 5-point subscript.
		return (int) (yPosition+ lineHeight -  lineHeight * 0.15 );
	}

	/**
	 * 문자들 그리기
	 * @param characterBatch 문자 배치
	 * @param yPosition y좌표
	 * @param textRotation 텍스트 회전
	 */
	private void characters(TextCharacterBatch characterBatch, int yPosition, int textRotation) {
		for(int index = 0; index < characterBatch.getCharacterCount() ; ++index){
			TextCharacter tc = characterBatch.getCharacter(index);
			// All characters of a batch share one baseline; only x comes from each character.
			drawString(tc.getCharacter(), tc.getXPosition(), yPosition, textRotation);
		}
	}

	/**
	 * PDF Graphics2D 추가
	 */
	private void addPDFTemplate(){
		// The graphics are disposed before the template is added, and the template is anchored at
		// the converted left and bottom because PDF places templates by their lower-left corner.
		pdfGraphics2D.dispose();
		content.addTemplate(pdfTemplate, coordinateConverter.convertX(area.left), coordinateConverter.convertY(area.bottom));
	}
}
