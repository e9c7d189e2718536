/*
 * Turns a full-text string with embedded '#' commands into positioned DocumentLabel controls on a
 * subsection. createFullText walks the string once, keeping a caret (x, y), a character width
 * width2, a line height, a left margin, a font name and three E-mode flags. Plain characters and
 * '##' go into the current label. '#N' or the end of input places that label into control list 0
 * and starts a new one. createDocumentLabel builds each label from the shared StyleManager, with
 * four character batches that the text loop addresses by index.
 */
package com.welnonor.clipreport.engine.builder.manager;

import com.welnonor.clipreport.common.enums.AutoFontSizeMethod;
import com.welnonor.clipreport.common.enums.BackStyleType;
import com.welnonor.clipreport.common.enums.HorizontalAlignmentMethod;
import com.welnonor.clipreport.common.enums.LineStyle;
import com.welnonor.clipreport.common.enums.LineWidth;
import com.welnonor.clipreport.common.enums.ShapeType;
import com.welnonor.clipreport.common.enums.VerticalAlignmentMethod;
import com.welnonor.clipreport.common.enums.WordBreakingType;
import com.welnonor.clipreport.common.logging.log.ServiceLogger;
import com.welnonor.clipreport.common.util.StringLib;
import com.welnonor.clipreport.document.DocumentSubSection;
import com.welnonor.clipreport.document.control.DocumentLabel;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.document.text.TextCharacterBatch;
import com.welnonor.clipreport.document.text.TextLine;
import com.welnonor.clipreport.engine.context.Context;

/**
 * 전문 내용을 Document객체로 변환하는 생서자 
 * 
 *
 */
public class FullTextManager {

	protected Context context;
	protected StyleManager styleManager;

	public FullTextManager(Context context, StyleManager styleManager) {
		this.context = context;
		this.styleManager = styleManager;
	}

	/**
	 * 기본값 생성하기  
	 * 
	 * @return
	 */
	private DocumentLabel createDocumentLabel(String fontName, short fontSize) {
		DocumentLabel label = new DocumentLabel();

		// Every style key is fixed except the font name and size, so labels differ only in their
		// font style.
		int outterlineStyleKey = styleManager.forLine().getStyleKey(LineStyle.None, LineWidth.W075, 0);
		int shapeStyleKey = styleManager.forShape().getStyleKey(ShapeType.Rectangle, 0);
		int backgroundStyleKey = styleManager.forBackground().getStyleKey(BackStyleType.Transparent, 0);
		int fontStyleKey = styleManager.forFont().getStyleKey(fontName, fontSize, true, false, false, false, 0, LineStyle.Solid, 0, LineWidth.W075, true, LineStyle.Solid, 0, LineWidth.W075, true, context.getConfig());
		int textOptionStyleKey = styleManager.forTextOption().getStyleKey(HorizontalAlignmentMethod.Left, VerticalAlignmentMethod.Top, false, WordBreakingType.None, (float)0.0, (float)0.0, (short)0, "", AutoFontSizeMethod.None );
		int textMarginStyleKey = styleManager.forTextMargin().getStyleKey(0, 0, 0, 0, 0);

		label.setOutterlineStyleKey(outterlineStyleKey);
		label.setBackgroundStyleKey(backgroundStyleKey);
		label.setShapeStyleKey(shapeStyleKey);
		label.getTextInfo().setFontStyleKey(fontStyleKey);
		label.getTextInfo().setTextOptionStyleKey(textOptionStyleKey);
		label.getTextInfo().setTextMarginStyleKey(textMarginStyleKey);

		// The four batches share the font key, and createFullText reaches them by position: 0 for
		// plain text, 1 for EV, 2 for EH and 3 for EX. Their add order must match that.
		TextLine textLine = label.getDetailTextInfo().addNewTextLine();
		TextCharacterBatch batch = new TextCharacterBatch(fontStyleKey, false, false, false);
		TextCharacterBatch batchEV = new TextCharacterBatch(fontStyleKey, false, false, false);
		TextCharacterBatch batchEH = new TextCharacterBatch(fontStyleKey, false, false, false);
		TextCharacterBatch batchEX = new TextCharacterBatch(fontStyleKey, false, false, false);
		textLine.addCharacterBatch(batch);
		textLine.addCharacterBatch(batchEV);
		textLine.addCharacterBatch(batchEH);
		textLine.addCharacterBatch(batchEX);

		return label;
	}

	/**
	 * 전문내용을 생성한다. 
	 * 
	 * @param subSection
	 * @param value
	 * @param width
	 */
	public void createFullText(DocumentSubSection subSection, String value, int width) {

		// A null subsection or an empty value adds nothing.
		if (subSection == null || StringLib.isEmpty(value)) {
			return;
		}

		// \r\n, \r, \n, \n\r 을 #N으로 치환
		value = value.replaceAll("(\r\n|\n\r|\r|\n)", "#N");
		// This also turns the escaped text backslash-r-backslash-n into #N, so real and escaped
		// line breaks both act as the new-line command.
		value = value.replaceAll("\\\\r\\\\n", "#N");

		float x = subSection.getDocPage().getFullTextPositionX();
		float y = subSection.getDocPage().getFullTextPositionY();
		int left = 0;
		float height = 50; //현재라인 높이
		// The default 16.933333 equals 254/15, the width #CP gives for its largest size. Height
		// stays 50 until #LP changes it.
		float width2 = (float) 16.933333;
		String fontName = "돋움체";
		short fontSize = 10;

		boolean EH = false;
		boolean EV = false;
		boolean EX = false;

		//문서 레이블
		DocumentLabel label = null;
		// E로 시작되는 명령어는 한글자크기 캐럿포지션,박스의 높이를 제외한 
		// 텍스트의 높이 같은것들을 변경할때 사용합니다. ("#EH값" "#EV값" "#EX값" "#EN 값")
		for (int index = 0; index < value.length(); index++) {
			char c = value.charAt(index);
			// Each command advances index past its arguments, and the loop increment skips the
			// last one. A '#' followed by an unmatched letter, or a '#' at the very end, is
			// dropped, and the next character is printed as text.
			if (c == '#') {
				// Only NumberFormatException is caught and logged. Because index has not moved,
				// the command letters are then printed as text; for example, '#HZZ' writes H, Z
				// and Z.
				try {
					//#명령어시작
					if (index + 1 < value.length()) {

						char nextChar = value.charAt(index + 1);
						/*#CP글자크기 조정*/
						if (nextChar == 'C') {
							nextChar = value.charAt(index + 2);
							if (nextChar == 'P') {
								nextChar = value.charAt(index + 3);
								// #CPd uses one digit: size is d+10, 11 becomes 10, 14 becomes 13,
								// and anything above 15 becomes 15. width2 is then 254/size, so
								// '#CP2' gives 12 and about 21.17, and '#CP9' is capped at 15,
								// giving about 16.93.
								int cpSize = Integer.parseInt(String.valueOf(nextChar)) + 10;//10을 더해준다. 
								if (cpSize == 11) {//11이면 그냥 10으로 한다.
									cpSize = 10;
								} else if (cpSize == 14) {//14면 그냥 13으로 한다.					
									cpSize = 13;
								} else if(cpSize>15){
									cpSize=15;
								}
								width2 = (float) (254.0/cpSize);
								index += 3;
							}
						}
						/*#LP라인 피치변경*/
						else if (nextChar == 'L') {
							nextChar = value.charAt(index + 2);
							if (nextChar == 'P') {
								nextChar = value.charAt(index + 3);
								int lpSize = Integer.parseInt(String.valueOf(nextChar));
								if (lpSize == 7) {//7이면 그냥 6으로 한다.
									lpSize = 6;
								}
								
								// Integer division happens before widening, so '#LP6' gives 42 and
								// '#LP7' (treated as 6) also gives 42. The new height is used by
								// later line moves and by the rectangle of the next label placed.
								height = (254 / lpSize );
								index += 3;
							}
						}
						/*#값(문자#를 표현하기위한것이다.)*/
						else if (nextChar == '#') {
							// '##' writes a literal '#' to batch 0 regardless of E mode and sets
							// the line height to the current pitch.
							if (label == null) {
								label = createDocumentLabel(fontName, fontSize);
							}

							TextLine textLie = label.getDetailTextInfo().getTextLine(0);
							textLie.setHeight((int) height);
							TextCharacterBatch batch = textLie.getCharacterBatch(0);
							batch.addTextCharacter("#", (int) x);

							x += width2;
							index += 1;
						}
						/*#NN #N을 의미한다. 명령어 문자열 읽는 것을 종료하고 다음 라인으로 이동한다.*/
						else if (nextChar == 'N') {
							// Even with no open label, y still advances, so blank lines take
							// space. x returns to the page start, not to 0.
							if(label!=null){
								label.getRect().set(left, (int)y, width, (int) (y+height));
								subSection.getControlList(0).addControl(label);
								label = null;
							}
							
							x = subSection.getDocPage().getFullTextPositionX();
							index += 1;
							
							y += height;
						}

						/*#HH 캐럿을 위치시킨다.*/
						else if (nextChar == 'H') {
							// Two hex digits give a count of character widths, so '#H0A' moves x
							// right by 10 × width2. index += 3 plus the loop increment consumes
							// all four characters.
							String hexValue = value.substring(index + 2, index + 4);
							int hex = Integer.parseInt(hexValue, 16);
							x += width2 * hex;
							index += 3;
						}
						/*#VV 캐럿을 위치시킨다.*/
						else if (nextChar == 'V') {
							String hexValue = value.substring(index + 2, index + 4);
							int hex = Integer.parseInt(hexValue, 16);
							// v의 경우 라인 높이만큼을 곱해서 계산합니다.
							y += height * hex;
							index += 3;
						}
						/*#EE 글자크기 조정 처리와 닫기 처리 */
						else if (nextChar == 'E') {
							nextChar = value.charAt(index + 2);
							// Width doubles only on the first EH or EX since the last EN, and EN
							// halves it only if one was set. For example, 16.93 becomes 33.87
							// after #EH, stays there after #EX, and returns to 16.93 after #EN.
							if (nextChar == 'H') {
								// EN을 처리하기전에는 한번만 곱함(서울그대로ABC등 텍스트 중간에 넣을때 문자간 간격을 때문)
								if(!EH && !EX){
									width2*=2;
								}
								EH = true;
								index += 2;
							} else if (nextChar == 'V') {
								// EV only routes characters to batch 1; the width is unchanged.
								EV = true;
								index += 2;
							} else if (nextChar == 'X') {
								if(!EH && !EX){
									width2*=2;
								}
								EX = true;
								index += 2;
							} else if (nextChar == 'N') {
								
								if(EX || EH){
									width2 /= 2;
								}
								EH = false;
								EV = false;
								EX = false;
								index += 2;
							}
						}
						/*#FF 폰트체 설정해주는 것  0은 돋움체 1은 바탕체를 의미합니다.*/
						else if (nextChar == 'F') {
							nextChar = value.charAt(index + 2);
							// The font name affects only labels created afterwards, since the open
							// label already holds its font key. Any other character after F leaves
							// index alone, so 'F' and that character are printed.
							if (nextChar == '1') {
								fontName = "바탕체";
								index += 2;
							} else if (nextChar == '0') {
								fontName = "돋움체";
								index += 2;
							}
						}
						/*#MM 왼쪽여백 조정*/
						else if (nextChar == 'M') {
							String hexValue = value.substring(index + 2, index + 4);
							// The margin applies to the next label placed, including the one
							// currently open.
							left = Integer.parseInt(hexValue, 16);
							index += 3;
						}
						/*#RRNC 문자반복표현 반복,문자*/
						else if (nextChar == 'R') {
							// hh is a hex repeat count, the character at index+4 is skipped, and c
							// at index+5 is written hh times into batch 0. A character of Unicode
							// type OTHER_LETTER advances two widths and any other advances one, so
							// '#R03' with 'A' moves x by 3 × width2.
							String temp = value.substring(index + 2, index + 4);
							int hex = Integer.parseInt(temp, 16);
							char ch = value.charAt(index + 5);
							
							if (label == null) {
								label = createDocumentLabel(fontName, fontSize);
							}
							
							TextLine textLie = label.getDetailTextInfo().getTextLine(0);
							textLie.setHeight(35);
							TextCharacterBatch batch = textLie.getCharacterBatch(0);
							
							for (int k = 0; k < hex; k++) {
								batch.addTextCharacter(ch + "", (int) x);
								//x축 위치
								if(Character.getType(ch)==Character.OTHER_LETTER){
									x += width2 * 2;
								}else{
									x += width2;
								}
							}
							// 명령어와 반복 문자를 건너뜁니다.
							index += 5;
							continue;
						}
						/*#YY 캐럿을 위치시킨다.*/
						else if (nextChar == 'Y') {
							String hexValue = value.substring(index + 2, index + 4);
							int hex = Integer.parseInt(hexValue, 16);
							// #Y and #X set the caret absolutely from 0, as hex × line height or
							// hex × width2, rather than relative to the page position.
							y = height * hex;
							index += 3;
						}
						/*#XX 캐럿을 위치시킨다.*/
						else if (nextChar == 'X') {
							String temp = value.substring(index + 2, index + 4);
							int hex = Integer.parseInt(temp, 16);
							x = width2 * hex;
							index += 3;
						}
					}

				} catch (NumberFormatException e) {
					ServiceLogger.getInstance().error(e);
				}
			} else {
				
				//문자열에 대한 처리부분
				if (label == null) {
					label = createDocumentLabel(fontName, fontSize);
				}

				TextLine textLie = label.getDetailTextInfo().getTextLine(0);
				// Plain characters set the line height to 35, while the label's rectangle still
				// uses the current height.
				textLie.setHeight(35);

				// 각 스타일에 맞는 캐릭터 배치가 들어가야 합니다.
				if (EV) {
					// EV takes precedence over EH, which takes precedence over EX. Each mode uses
					// its own batch with charMode 1, 2 or 3.
					TextCharacterBatch batch = textLie.getCharacterBatch(1);
					batch.addTextCharacter(String.valueOf(c), (int) x);
					batch.setCharMode(1);
				} else if (EH) {
					TextCharacterBatch batch = textLie.getCharacterBatch(2);
					batch.addTextCharacter(String.valueOf(c), (int) x);
					batch.setCharMode(2);
				} else if (EX) {
					TextCharacterBatch batch = textLie.getCharacterBatch(3);
					batch.addTextCharacter(String.valueOf(c), (int) x);
					batch.setCharMode(3);
				} else {
					TextCharacterBatch batch = textLie.getCharacterBatch(0);
					batch.addTextCharacter(String.valueOf(c), (int) x);
				}
				// x축 위치
				if(c > 0x80){
					// Characters above 0x80 take two widths, so a Hangul syllable at the default
					// width moves x by about 33.87.
					x += width2 * 2;
				}else{
					x += width2;
				}
			}
		}
		
		//텍스트 박스 생성하기 
		if(label!=null){
			// The label still open at the end is placed like a #N flush, without advancing y.
			label.getRect().set(left, (int)y, width, (int) (y+height));
			subSection.getControlList(0).addControl(label);
			label = null;
		}
		
		

	}

}
