/*
 * Turns the laid-out lines of a text item into HWP paragraphs in a given list. It works in one of
 * two modes: one paragraph per drawn line, or one paragraph per logical paragraph that joins
 * continued lines. Each public method first copies its arguments into fields through
 * setInformation. The private helpers then share currentParagraph, textLine and lineIndex, so a
 * paragraph is added first and then given its header, character shapes, line segment and text. If
 * the list is still empty afterwards, EmptyParagraphAdder adds a blank paragraph.
 */
package com.welnonor.clipreport.export.engine.hwp.text;

import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.document.style.style.StyleFont;
import com.welnonor.clipreport.document.style.style.StyleTextMargin;
import com.welnonor.clipreport.document.style.style.StyleTextOption;
import com.welnonor.clipreport.document.text.TextCharacterBatch;
import com.welnonor.clipreport.document.text.TextInfo;
import com.welnonor.clipreport.document.text.TextLine;
import com.welnonor.clipreport.export.engine.hwp.ValueConverter;
import com.welnonor.clipreport.export.engine.hwp.commonobject.CommonObjectAdder;
import com.welnonor.clipreport.export.lib.hwp.objectlist.Paragraph;
import com.welnonor.clipreport.export.lib.hwp.objectlist.ParagraphList;
import com.welnonor.clipreport.export.lib.hwp.records.RecordParaCharShape;
import com.welnonor.clipreport.export.lib.hwp.records.RecordParaHeader;
import com.welnonor.clipreport.export.lib.hwp.records.RecordParaLineSeg;
import com.welnonor.clipreport.export.lib.hwp.struct.LineSegItem;
import com.welnonor.clipreport.export.option.HWPOption;

public class ParagraphAdder
{
	private StyleManager styleManager;
	private CommonObjectAdder commonObjectAdder;
	private HWPOption option;

	private Rect area;
	private StyleFont styleFont;
	private StyleTextOption styleTextOption;
	private StyleTextMargin styleTextMargin;
	private ParagraphList paragraphList;	

	/**
	 * This is the paragraph being filled; every set* helper writes to it, so addNewParagraph must
	 * run before them.
	 */
	private Paragraph currentParagraph;
	
	/**
	 * True when the text has no lines; one paragraph is then written with a single character shape
	 * from the item font and no text.
	 */
	private boolean emptyText;
	/**
	 * Also drives the line segment's vertical position; in paragraph mode it stays at the 0 that
	 * setInformation sets.
	 */
	private int lineIndex;
	private TextLine textLine;
	
	public ParagraphAdder(StyleManager styleManager, CommonObjectAdder commonObjectAdder, HWPOption option)
	{
		this.styleManager = styleManager;		
		this.commonObjectAdder = commonObjectAdder;
		this.option = option;
	}

	//라인별 문단 나누기 옵션용
	public void addParagraphsBySplitLine(ParagraphList paragraphList, TextInfo textInfo, Rect area, StyleFont styleFont, StyleTextOption styleTextOption, StyleTextMargin styleTextMargin)
	{	
		setInformation(paragraphList, textInfo, area, styleFont, styleTextOption, styleTextMargin);
		
		addLines(textInfo);
		// Reached when isPaint rejected every line, so the text box still gets one blank
		// paragraph.
		if(paragraphList.getItemCount() == 0)
		{
			processForEmptyParagraphs();
		}
	}
	
	private void setInformation(ParagraphList paragraphList, TextInfo textInfo, Rect area, StyleFont styleFont, StyleTextOption styleTextOption, StyleTextMargin styleTextMargin)
	{
		this.paragraphList = paragraphList;
		this.area = area;
		this.styleFont = styleFont;
		this.styleTextOption = styleTextOption;
		this.styleTextMargin = styleTextMargin;
		emptyText = textInfo.getTextLineCount() <= 0;
		lineIndex = 0;
	}
	
	private void addLines(TextInfo textInfo)
	{
		int textHeight = 0;
		// For a rotation of 90 or 270 degrees, the height available to lines grows by the left or
		// the right text margin; any other angle uses the area height alone.
		int textRotate = textInfo.getOriginalTextInfo().getTextRotation();
		if(textRotate == 90)
		{
			textHeight = area.getHeight() + styleTextMargin.getLeft();
		}
		else if(textRotate == 270)
		{
			textHeight = area.getHeight() + styleTextMargin.getRight();
		}
		else
		{
			textHeight = area.getHeight();
		}
		
		if(!emptyText)
		{
			int count = textInfo.getTextLineCount();
			
			for(lineIndex = 0;lineIndex < count;++lineIndex)
			{				
				textLine = textInfo.getTextLine(lineIndex);

				// A line that isPaint rejects gets no paragraph, but lineIndex still counts it
				// when later lines' vertical positions are computed.
				if(textLine.isPaint(textHeight, lineIndex))
				{					
					addNewParagraph();
					setParaHeader();
					setParaCharShape(0);
					setParaLineSeq();
					setParaCharacterString();
				}
			}
		}
		else
		{
			addNewParagraph();
			setParaHeader();
			setParaCharShape(0);
			setParaLineSeq();
		}
	}
	
	private void addNewParagraph()
	{
		currentParagraph = new Paragraph();
		paragraphList.addItem(currentParagraph);
	}
		
	//-패러그래프 헤더 설정 ----------------------------
	private void setParaHeader()
	{
		RecordParaHeader paraHeader = currentParagraph.getParaHeader();
		paraHeader.setParaShapeID(commonObjectAdder.forParaShape().getID(styleTextOption.getHorizontalAlignment(), styleTextOption.getLineSpace(), styleFont.getSize()));
		paraHeader.setParaStyleID((short)0);
		paraHeader.setColumnDivideSort((short)0); 
		paraHeader.setRangeTagCount(0);
		paraHeader.setLineAlignCount(1);                                                                         
		paraHeader.setParaInstanceID(0);
	}	
	//-(ControlText 내용) 스타일 설정 ----------------------------
	private void setParaCharShape(int startPosition)
	{
		RecordParaCharShape paraCharShape = currentParagraph.getParaCharShape();
		int textIndex = 0;        
		// textLine is not read when the text is empty.
		int count = (!emptyText)? textLine.getCharacterBatchCount():0;
		if(emptyText || (count == 0))
		{						            	                	
			paraCharShape.addPositedCharShapeID(0, commonObjectAdder.forCharShape().getID(styleFont, styleTextOption.getWordSpace())); 
		}
		else
		{
			for(int i = 0;i < count;++i)
			{
				TextCharacterBatch tcb = textLine.getCharacterBatch(i);
				StyleFont sf = styleManager.forFont().getStyle(tcb.getFontStyleKey());
				
				// Each batch's shape starts at startPosition plus the character counts of the
				// earlier batches. Batches of 3 and 5 characters at startPosition 0 give positions
				// 0 and 3.
				paraCharShape.addPositedCharShapeID(startPosition + textIndex, commonObjectAdder.forCharShape().getID(sf, tcb, styleTextOption.getWordSpace())); 
				textIndex += tcb.getCharacterCount();
			}	
		}
	}	
	//-ControLText 텍스트 가로위치 및 길이 설정 ----------------------------
	private void setParaLineSeq()                 //ControlText 가로위치 및 길이 설정
	{		
		RecordParaLineSeg paraLineSeg = currentParagraph.getParaLineSeg();
		
		LineSegItem lsi = paraLineSeg.addNewLineSegItem();
		lsi.setTextStartPositon(0);
		
		lsi.setLineVerticalPosition
		(
			ValueConverter.changeLineVerticalPosition(lineIndex, styleFont.getSize(), styleTextOption.getLineSpace(), option.getLineSpaceRate())
		);  //수직위치
		
		lsi.setLineHeight(ValueConverter.changeFontSize(styleFont.getSize()));                   							//해당 줄의 높이
		lsi.setTextPartHeight(ValueConverter.changeFontSize(styleFont.getSize()));          							//텍스트 부분의 높이         
		lsi.setDistanceBaseLineToLineVerticalPosition((ValueConverter.changeFontSize(styleFont.getSize()) * 85) / 100); //줄의 세로 위치 ~ base line의 거리		
		lsi.setLineSpace(ValueConverter.changeFontSize(styleTextOption.getLineSpace()));	                              	//줄 간격
		lsi.setStartPositionFromColumn(0); 
       
		// When lines are not split and the left and right margins are both zero, the segment is
		// one unit narrower than the computed width.
		if(!option.isSplitTextByLine() && (styleTextMargin.getLeft() + styleTextMargin.getRight()) == 0)
		{
			lsi.setSegmentWidth(calculteTextWidth(area.getWidth()) - 1);  
		}
		else
		{
			lsi.setSegmentWidth(calculteTextWidth(area.getWidth()));  
		}
		lsi.getTag().setFirstSegmentAtLine(true);                                                       				//줄의 시작 위치에 대한 태그
		lsi.getTag().setLastSegmentAtLine(true);                                       									//줄의 끝 위치에 대한 태그      
	}
	
	private int calculteTextWidth(int controlWidth)
	{
		// Uses the same rounding as EmptyParagraphAdder: converted width minus the converted
		// margins, halved, plus one, then doubled.
		return (((ValueConverter.changeCoordinate(controlWidth) - ValueConverter.changeCoordinate(styleTextMargin.getLeft()) - ValueConverter.changeCoordinate(styleTextMargin.getRight())) / 2) + 1) * 2;
	}
	
	private void setParaCharacterString()
	{
		String temp = textLine.getText().replace("\t", "	");     
		currentParagraph.addCharacterString(temp);
	}
	
	private void processForEmptyParagraphs()
	{
		EmptyParagraphAdder.add(paragraphList, area.getWidth(), styleTextMargin.getLeft(), styleTextMargin.getRight(), commonObjectAdder);
	}
	
	//문단별 문단 나누기 옵션용
	public void addParagraphsBySplitParagraph(ParagraphList paragraphList, TextInfo textInfo, Rect area, StyleFont styleFont, StyleTextOption styleTextOption, StyleTextMargin styleTextMargin)
	{
		setInformation(paragraphList, textInfo, area, styleFont, styleTextOption, styleTextMargin);
		
		addParagraphs(textInfo);
		
		if(paragraphList.getItemCount() == 0)
		{
			processForEmptyParagraphs();
		}
	}
	
	private void addParagraphs(TextInfo textInfo)
	{
		// The first paragraph is opened before any text, so empty text still gets one paragraph.
		addNewLineParagraph();
		
		if(emptyText)
		{
			setParaCharShape(0);
		}
		else
		{
			StringBuffer sbForParagraph = new StringBuffer();
			int count = textInfo.getTextLineCount();
			
			for(int index = 0;index < count;++index)
			{
				textLine = textInfo.getTextLine(index);
				// Shape positions start at the buffer length before this line is appended, so a
				// joined line's shapes land after the earlier lines' characters.
				setParaCharShape(sbForParagraph.length());
				addTextLineWithErasedSpace(sbForParagraph, textLine);
				
				// A line that does not continue ends the paragraph: the joined text is written and
				// the buffer is cleared. A new paragraph is opened only if more lines remain, so
				// no empty paragraph is left at the end.
				if(!textLine.isContinuesLine())
				{
					setParaCharacterString(sbForParagraph.toString());
					sbForParagraph.setLength(0);
					if(index < count - 1) addNewLineParagraph();
				}
			}
			// Text left in the buffer means the last line was a continued line, so it is written
			// into the paragraph that is still open.
			if(sbForParagraph.length() != 0)
			{
				setParaCharacterString(sbForParagraph.toString());
			}
		}
	}
	
	
	/**
	 * Opens a paragraph with only a header and a line segment; addParagraphs adds its character
	 * shapes line by line.
	 */
	private void addNewLineParagraph()
	{
		addNewParagraph();
		setParaHeader();
		setParaLineSeq();
	}
	
	private void addTextLineWithErasedSpace(StringBuffer sbForParagraph, TextLine line)
	{
		// Appends the current textLine's text, followed by as many spaces as getEraseSpaceCount
		// returns.
		sbForParagraph.append(textLine.getText());
		
		int count = textLine.getEraseSpaceCount();
		for(int i = 0;i < count;++i)
		{
			sbForParagraph.append(" ");
		}
	}
	
	private void setParaCharacterString(String text)
	{
		String temp = text.replace("\t", "	");     
		currentParagraph.addCharacterString(temp);
	}
}
