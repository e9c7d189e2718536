/*
 * Provides the shared state and helpers that concrete painters use to draw one text block into a
 * PDF content stream. A subclass's paint first calls setInformation, which stores the area, text
 * and font style in fields that the other helpers read, so an instance handles one text at a time.
 * drawText builds an iText ColumnText from a paragraph made by createParagraph and createPDFFont,
 * shrinks the area by the text margins and picks a start height from the vertical alignment. For
 * right-to-left text it sets the column's run direction and passes the text through getBidText
 * first.
 */
package com.welnonor.clipreport.export.engine.pdf.text;

import com.welnonor.clipreport.common.enums.HorizontalAlignmentMethod;
import com.welnonor.clipreport.common.enums.LinkType;
import com.welnonor.clipreport.common.enums.VerticalAlignmentMethod;
import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.control.DocumentWebLinkInfo;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.document.style.style.StyleFont;
import com.welnonor.clipreport.document.style.style.StyleTextMargin;
import com.welnonor.clipreport.document.style.style.StyleTextOption;
import com.welnonor.clipreport.document.text.TextInfo;
import com.welnonor.clipreport.document.text.TextLine;
import com.welnonor.clipreport.document.text.TextShape;
import com.welnonor.clipreport.export.engine.pdf.CoordinateConverter;
import com.welnonor.clipreport.export.engine.pdf.ShapePainter;
import com.welnonor.clipreport.paint.util.ColorCreater;
import com.welnonor.lowagie.text.DocumentException;
import com.welnonor.lowagie.text.Element;
import com.welnonor.lowagie.text.Font;
import com.welnonor.lowagie.text.FontFactory;
import com.welnonor.lowagie.text.Paragraph;
import com.welnonor.lowagie.text.pdf.BaseFont;
import com.welnonor.lowagie.text.pdf.ColumnText;
import com.welnonor.lowagie.text.pdf.PdfContentByte;
import com.welnonor.lowagie.text.pdf.PdfWriter;

import java.text.Bidi;

public abstract class TextPainter {
	protected EngineConfig config;
	protected PdfContentByte content;
	protected CoordinateConverter coordinateConverter;
	protected StyleManager styleManager;
	protected ShapePainter shapePainter;

	/**
	 * Per-call state written by setInformation and read by the font, shape and drawing helpers; it
	 * stays until the next setInformation call.
	 */
	protected Rect area;
	protected TextInfo textInfo;
	protected StyleFont styleFont;
	/**
	 * Set only when the link type is Web and removeHyperlink is false; the constructor starts it
	 * as null.
	 */
	protected String hyperlink;
	protected boolean removeHyperlink;
	/**
	 * When true, font lookups use an empty font name instead of the style's name.
	 */
	private boolean isDisableFont;
	
	public TextPainter(
			EngineConfig config,
			PdfContentByte content,
			CoordinateConverter coordinateConverter,
			StyleManager styleManger,
			ShapePainter shapePainter,
			boolean removeHyperlink){
		this.config = config;
		this.content = content;
		this.coordinateConverter = coordinateConverter;
		this.styleManager = styleManger;
		this.shapePainter = shapePainter;
		this.removeHyperlink = removeHyperlink;
		this.hyperlink = null;
		this.isDisableFont = false;
	}
	
	/**
	 * 폰트 사용 안 함 여부 설정
	 * @param isDisableFont 폰트 사용 안 함 여부
	 */
	public void isDisableFont(boolean isDisableFont){
		this.isDisableFont = isDisableFont;
	}
	
	public boolean isDisableFont() {
		return this.isDisableFont;
	}
	
	public abstract void paint(Rect area, TextInfo textInfo, DocumentWebLinkInfo webLinkInfo);
	
	protected void setInformation(Rect area, TextInfo textInfo, DocumentWebLinkInfo webLinkInfo){
		this.area = area;
		this.textInfo = textInfo;
		// The font style is looked up from the original text info's key, so every helper that
		// reads styleFont depends on this call having run first.
		this.styleFont = styleManager.forFont().getStyle(textInfo.getOriginalTextInfo().getFontStyleKey());
		if (webLinkInfo.getType() == LinkType.Web && removeHyperlink == false){
			this.hyperlink = webLinkInfo.getLinkUrl();
		}
	}
	
	/**
	 * Font 이름 구하기.
	 * @return 폰트 이름
	 */
	protected String getFontName(){
		// With fonts disabled the empty string is returned and no font lookup happens.
		if(isDisableFont){
			return "";
		}
		
		// '@' characters are stripped before lookup. A name FontFactory already has registered is
		// returned as is; otherwise the style name and then the English name are tried, and the
		// first whose family is not "unknown" gives the result, ending in a fixed default name.
		String fontName = styleFont.getName().replaceAll("@", "");
		if (!FontFactory.contains(fontName)){
			Font font = FontFactory.getFont(fontName);
			if (font.getFamilyname().equals("unknown")){
				fontName = styleFont.getNameEng().replaceAll("@", "");
				font = FontFactory.getFont(fontName);
				fontName = font.getFamilyname();
				if (fontName.equals("unknown")){
					fontName = "나눔고딕";
				}			
			}else{
				fontName = font.getFamilyname();
			}
		}
		return fontName;
	}
		
	/**
	 * 도형 정보 그리기
	 * @param tl 도형 정보를 가진 라인
	 * @param textRotation 텍스트 회전
	 */
	protected void textShape(TextLine tl, int textRotation){
		// Each shape may have its own line style, so the painter's style is set before each shape
		// is drawn.
		for(TextShape ts : tl.getTextShapeList()){
			shapePainter.setStyle(styleManager.forLine().getStyle(ts.getLineStyleKey()));
			shapePainter.textShape(ts, area, textRotation);
		}
	}
	
	/**
	 * PDF 폰트 생성
	 * @return PDF 폰트
	 */
	protected Font createPDFFont(){
		Font font ;
		if(isDisableFont()){
			// An empty name is passed when fonts are disabled; both branches request Identity-H
			// encoding.
			font =  FontFactory.getFont("" , BaseFont.IDENTITY_H);
		}else{
			font  =  FontFactory.getFont(styleFont.getName() , BaseFont.IDENTITY_H);
		}
		
		font.setSize(styleFont.getSize());
		font.setColor(ColorCreater.toRGB(styleFont.getColor()));

		// Style flags are combined with bitwise OR, so bold plus underline gives BOLD | UNDERLINE,
		// and a style with no flags stays NORMAL.
		int style = Font.NORMAL;
		if (styleFont.getBold()) style = style | Font.BOLD;
		if (styleFont.getItalic()) style = style | Font.ITALIC;
		if (styleFont.getStrike()) style = style | Font.STRIKETHRU;
		if (styleFont.getUnderline()) style = style | Font.UNDERLINE;
		
		font.setStyle(style);
		return font;
	}
	
	/**
	 * 문단 생성
	 * @param textInfo 텍스트 정보
	 * @param text 문단 텍스트
	 * @return 문단
	 */
	protected Paragraph createParagraph(TextInfo textInfo,String text) {
		// 문단 생성
		Paragraph paragraph = new Paragraph(text, createPDFFont());
		// Leading equals the font size, so consecutive lines are one font size apart, e.g. 10 for
		// a 10-point font.
		paragraph.setLeading(styleFont.getSize());	
		
		// 문단 정렬 설정
		StyleTextOption textOption = textInfo.getOriginalTextInfo().getStyleTextOption(styleManager);
		HorizontalAlignmentMethod hAlign = textOption.getHorizontalAlignment();
		
		// 아랍어 문단 정렬 설정
		// 아랍어 문단 정렬의 경우, 좌정렬은 우정렬, 우정렬은 좌정렬과 같이 설정한다.
		if(textInfo.getOriginalTextInfo().getCharDirection() == 1) {
			// The mirrored mapping pairs with the right-to-left run direction that drawText sets
			// for the same char direction value; any alignment other than Left, Right and Middle
			// leaves the paragraph's default alignment.
			if (hAlign == HorizontalAlignmentMethod.Left)
				paragraph.setAlignment(Element.ALIGN_RIGHT);
			else if (hAlign == HorizontalAlignmentMethod.Right)
				paragraph.setAlignment(Element.ALIGN_LEFT);
			else if (hAlign == HorizontalAlignmentMethod.Middle)
				paragraph.setAlignment(Element.ALIGN_CENTER);
		}
		// 기존 문단 정렬 설정
		// 기존 문단 정렬의 경우, 좌정렬은 좌정렬, 우정렬은 우정렬과 같이 설정한다.
		else {
			if (hAlign == HorizontalAlignmentMethod.Left)
				paragraph.setAlignment(Element.ALIGN_LEFT);
			else if (hAlign == HorizontalAlignmentMethod.Right)
				paragraph.setAlignment(Element.ALIGN_RIGHT);
			else if (hAlign == HorizontalAlignmentMethod.Middle)
				paragraph.setAlignment(Element.ALIGN_CENTER);
		}
		return paragraph;
	}
	
	/**
	 * PDF 텍스트 그리기 
	 * @param textInfo CR 텍스트 정보
	 */
	protected void drawText(TextInfo textInfo){
		// Column 생성
		ColumnText column = new ColumnText(content);
		StyleTextOption textOption = textInfo.getOriginalTextInfo().getStyleTextOption(styleManager);
		StyleTextMargin margin = styleManager.forTextMargin().getStyle(textInfo.getOriginalTextInfo().getTextMarginStyleKey());
		// The margins shrink the shared area in place, so every later use of area in this call
		// sees the inner box.
		area.setLeft(area.getLeft() + margin.getLeft());
		area.setRight(area.getRight() -  margin.getRight());
		area.setTop(area.getTop() + margin.getTop());
		area.setBottom(area.getBottom() - margin.getBottom());
		

		// 시작 Y좌표 설정
		VerticalAlignmentMethod vAlign = textOption.getVerticalAlignment();
		int top = area.top;
		int lineHeight = textInfo.getHeight();
		// Bottom places the line one line height plus 15% above the bottom, e.g. bottom 100 and
		// height 20 give top 77; Center gives (bottom + top - height) / 2, e.g. (100 + 0 - 20) / 2
		// = 40; Top keeps area.top.
		if (vAlign == VerticalAlignmentMethod.Bottom)
			top = area.bottom - lineHeight - (int)(lineHeight * 0.15);
		else if (vAlign == VerticalAlignmentMethod.Center)
			top = (area.bottom + area.top - lineHeight) / 2;
				
		// The column spans the converted left and right edges and runs from the converted top down
		// to PDF y 0, so its height is not bounded by the area's bottom.
		column.setSimpleColumn(coordinateConverter.convertX(area.left), coordinateConverter.convertY(top), coordinateConverter.convertX(area.right), 0);
		// Column 방향 설정
		String text = textInfo.getOriginalTextInfo().getText();
		
		// Char direction 1 switches the column to right-to-left and rewrites brackets with
		// getBidText; every other value is laid out left to right.
		if(textInfo.getOriginalTextInfo().getCharDirection() == 1){
			column.setRunDirection(PdfWriter.RUN_DIRECTION_RTL);
			text = getBidText(text); 
		}
		else 
			column.setRunDirection(PdfWriter.RUN_DIRECTION_LTR);
		// 문단 생성
		column.addElement(createParagraph(textInfo,text));
		// 텍스트 그리기
		try {
			column.go();
		} catch (DocumentException e) {
			// A DocumentException is passed on to the caller as an unchecked exception, since the
			// text could not be drawn.
			throw new IllegalStateException("Failed to render text column", e);
		}
	}
	
	/**
	 * 우->좌 문단 안에서 좌->우 레벨에 놓인 괄호를 방향 제어 문자로 감싼다.
	 * @param text 원본 텍스트
	 * @return 변환된 텍스트
	 */
	protected String getBidText(String text){
		char markStart = (char)0x200F;
		char markEnd = (char)0x202c;
		// Levels come from a Bidi pass over the original string with a right-to-left base, where
		// level 2 marks left-to-right text inside it. The loop walks from the end so that
		// inserting characters at index i never shifts positions below i, which keeps the
		// precomputed levels valid for the indexes still to visit.
		Bidi bidi = new Bidi(text, Bidi.DIRECTION_RIGHT_TO_LEFT);

		for(int i = text.length() -1 ; i >= 0; --i)
		{
			if(text.charAt(i) == ')') {
				if(bidi.getLevelAt(i)==2) {
					// A bracket at level 2 is wrapped between the two control characters, e.g. a
					// ')' at index 4 of a 5-character string ends up at index 5 of a 7-character
					// one.
					text = new StringBuilder(text.substring(0,i)).append(markStart).append(")").append(markEnd).append(text.substring(i+1, text.length())).toString();
				}
			} else if(text.charAt(i) == ']') {
				if(bidi.getLevelAt(i)==2) {
					text = new StringBuilder(text.substring(0,i)).append(markStart).append("]").append(markEnd).append(text.substring(i+1, text.length())).toString();
				}
			} else if(text.charAt(i) == '}') {
				if (bidi.getLevelAt(i) == 2) {
					text = new StringBuilder(text.substring(0, i)).append(markStart).append("}").append(markEnd).append(text.substring(i + 1, text.length())).toString();
				}
			} else if(text.charAt(i) == '(') {
				if(bidi.getLevelAt(i)==2) {
					text = new StringBuilder(text.substring(0,i)).append(markStart).append("(").append(markEnd).append(text.substring(i+1, text.length())).toString();
				}
			} else if(text.charAt(i) == '[') {
				if(bidi.getLevelAt(i)==2) {
					text = new StringBuilder(text.substring(0,i)).append(markStart).append("[").append(markEnd).append(text.substring(i+1, text.length())).toString();
				}
			} else if(text.charAt(i)=='{') {
				if (bidi.getLevelAt(i) == 2) {
					text = new StringBuilder(text.substring(0, i)).append(markStart).append("{").append(markEnd).append(text.substring(i + 1, text.length())).toString();
				}
			}
		}
		return text;
	}
	
	/**
	 * Scans positions i + 1 up to the last index, checking bb before bidi at each: returns false
	 * at the first position where bb has level 1, true at the first where bidi has level 2, and
	 * false if neither occurs or i is already at or past the last index.
	 */
	protected boolean checkCharDirRight(Bidi bidi, Bidi bb, int i){
		boolean result = false;
		for(int j=i; j < bidi.getLength() - 1; ++j){
			if(bb.getLevelAt(j + 1) == 1){
				result= false;
				break;
			}
			if(bidi.getLevelAt(j + 1) == 2) {
				result= true;
				break;
			}
		}
		return result;
	}	
}
