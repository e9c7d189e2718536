package com.welnonor.clipreport.document.text;

import com.welnonor.clipreport.document.control.DocumentControlBase;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.document.style.style.StyleTextOption;

import java.util.ArrayList;

/**
 * Laid-out text of a control, held as lines in list order, together with the original text
 * settings.
 */
public class TextInfo
{
	private boolean isPageCount = false;
	private boolean isTotalPageCount = false;
	
	private boolean useMultiLanguage;
	private ArrayList<TextLine> textLineList;
	private OriginalTextInfo originalTextInfo;
	private DocumentControlBase parent;
	private boolean pageFormula;
	private int	formulaFieldIndex;
	private String scriptString;
	private int fieldType;
	private int fieldIndex;
	
	public TextInfo(DocumentControlBase parent)
	{
		textLineList = new ArrayList<TextLine>();
		originalTextInfo = new OriginalTextInfo();
		this.parent = parent;
		useMultiLanguage = false;
		pageFormula = false;
		// -1 marks the formula and field indexes and the field type as unset.
		formulaFieldIndex = -1;
		scriptString = "";
		fieldType = -1;
		fieldIndex = -1;
	}

	//메모리 해제
	public void deleteMe()
	{
		deleteAllLineInfo();
		originalTextInfo.deleteMe();
		parent = null;
	}

	public DocumentControlBase getParent()
	{
		return parent;
	}
	
	//라인 정보 모두 삭제
	private void deleteAllLineInfo()
	{
		for (TextLine tl : textLineList)
			tl.deleteMe();
		textLineList.clear();
	}

	//텍스트 높이 구하기
	public int getHeight()
	{
		// The height is the last line's Y2, so lines must stay in top-to-bottom order. With no
		// lines, the height is 0.
		if (textLineList.size() == 0)
			return 0;
		TextLine lastLine = getLastTextLine();
		return lastLine.getY2();
	}
	
	//마지막 라인 정보 구하기
	public TextLine getLastTextLine()
	{
		// Throws IndexOutOfBoundsException when there are no lines, so check the count first, as
		// getHeight does.
		return textLineList.get(textLineList.size() - 1);
	}
	
	//Y2가 파라미터 Y 이하인 라인들만 리턴한다.
	public ArrayList<TextLine> getTextLinesUntilYPosition (int yPosition)
	{
		// Only Y2 is tested: a line ending exactly at yPosition is kept, while one crossing it is
		// dropped. Kept lines stay in list order.
		ArrayList<TextLine> list = new ArrayList<TextLine>();
		
		for (TextLine tl : textLineList)
		{
			if(yPosition >= tl.getY2())
				list.add(tl);
		}
		
		return list;
		
	}

	//새로운 라인 추가
	public TextLine addNewTextLine()
	{
		TextLine tl = new TextLine();
		textLineList.add(tl);
		return tl;
	}

	//라인 개수 구하기
	public int getTextLineCount()
	{
		return textLineList.size();
	}

	//라인 정보 구하기
	public TextLine getTextLine(int index)
	{
		return textLineList.get(index);
	}

	//원본 텍스트 정보 구하기
	public OriginalTextInfo getOriginalTextInfo()
	{
		return originalTextInfo;
	}

	//원본 텍스트 정보 설정
	public void setOriginalTextInfo(OriginalTextInfo originalTextInfo)
	{
		// Replaces the reference without calling deleteMe on the previous info.
		this.originalTextInfo = originalTextInfo;
	}

	//텍스트 옵션에따른 텍스트 위치 이동 적용
	public void xxxsetTextOptionForShiftPosition(StyleManager style, int gap)
	{
		// Center uses integer division, so a gap of 7 shifts by 3. Top and any other value leave
		// the lines where they are.
		StyleTextOption style_textOption = style.forTextOption().getStyle(originalTextInfo.getTextOptionStyleKey());
		switch (style_textOption.getVerticalAlignment())
		{
			case Center:
				setShiftTextPosition(gap / 2);
				break;
			case Bottom:
				setShiftTextPosition(gap);
				break;
			default:
				break;
		}
	}

	//텍스트 위치 이동처리
	public void setShiftTextPosition(int gap)
	{
		// Each line's Y and its content are moved by the same gap, so they stay aligned.
		for (TextLine tl : textLineList)
		{
			tl.setYPosition(tl.getYPosition() + gap);
			tl.setShiftTextPosition(gap);
		}
	}

	//라인 정보 리스트 구하기
	public ArrayList<TextLine> getTextLineList()
	{
		// Returns the live list, so changes by the caller affect this object.
		return textLineList;
	}

	//라인 정보 리스트 설정
	public void setTextLineList(ArrayList<TextLine> textLineList)
	{
		// The old lines are not released; the new list is used from here on.
		this.textLineList = textLineList;
	}

	//텍스트 라인 모두 삭제
	public void clear()
	{
		deleteAllLineInfo();
	}
	
	//페이지 카운트 텍스트인가?
	public boolean isPageCount ()
	{
		return isPageCount;
	}
	
	//페이지 카운트 텍스트 설정
	public void setPageCount ( boolean isPageCount )
	{
		this.isPageCount = isPageCount;
	}

	//전체 페이지 카운트 텍스트인가?
	public boolean isTotalPageCount()
	{
		return isTotalPageCount;
	}

	//전체 페이지 카운트 텍스트 설정
	public void setTotalPageCount ( boolean isTotalPageCount )
	{
		this.isTotalPageCount = isTotalPageCount;
	}

	//텍스트 라인 삭제
	public void removeTextLine(int lineIndex)
	{
		textLineList.remove(lineIndex);
	}
	
	//텍스트 라인 삽입
	public void insertTextLine(int index, TextLine textLine)
	{
		textLineList.add(index, textLine);
	}
	
	//다국어 사용 여부 설정
	public void setUseMultiLanguage (boolean useMultiLanguage )
	{
		this.useMultiLanguage = useMultiLanguage;
	}
	
	//다국어를 사용하는지 여부 구하기
	public boolean getUseMultiLanguage()
	{
		return useMultiLanguage;
	}

	//수식인지 여부 체크
	public boolean isPageFormula()
	{
		return pageFormula;
	}

	//수식 여부 설정
	public void setPageFormula(boolean pageFormula)
	{
		this.pageFormula = pageFormula;
	}

	//포뮬라 필드 인덱스 설정
	public void setFormulaFieldIndex(int formulaFieldIndex)
	{
		this.formulaFieldIndex = formulaFieldIndex;
	}
	
	public int getFormulaFieldIndex()
	{
		return this.formulaFieldIndex;
	}

	//전체 문자열 구하기
	public String getText()
	{
		StringBuffer sb = new StringBuffer();
		int lineCount = getTextLineCount();
		// For a line A marked continuing followed by B, this gives "AB", while getSplitedText
		// gives "A\nB".
		for (int lineIndex = 0; lineIndex < lineCount; lineIndex++)
		{
			TextLine tl = getTextLine(lineIndex);

			int batchCount = tl.getCharacterBatchCount();
			for (int batchIndex = 0; batchIndex < batchCount; batchIndex++)
			{
				TextCharacterBatch tcb = tl.getCharacterBatch(batchIndex);
				sb.append(tcb.getText());
			}
			//연속 라인이 아니면서, 마지막 라인이 아닐때만 줄바꿈 추가
			if (!tl.isContinuesLine() && lineIndex < lineCount - 1)
				sb.append("\n");
		}
		return sb.toString();
	}

	//라인마다 줄바꿈을 넣은 문자열 구하기
	public String getSplitedText()
	{
		StringBuffer sb = new StringBuffer();
		int lineCount = getTextLineCount();
		for (int lineIndex = 0; lineIndex < lineCount; lineIndex++)
		{
			TextLine tl = getTextLine(lineIndex);

			int batchCount = tl.getCharacterBatchCount();
			for (int batchIndex = 0; batchIndex < batchCount; batchIndex++)
			{
				TextCharacterBatch tcb = tl.getCharacterBatch(batchIndex);
				sb.append(tcb.getText());
			}
			
			// Every line gets a line break, continuing or not, except the last.
			if (lineIndex < lineCount - 1)
				sb.append("\n");
		}
		return sb.toString();
	}

	//이 텍스트가 여러개의 폰트를 사용하는가?
	public boolean usedMultiFont()
	{
		int startFontStyleKey = -1;

		//라인과 배치가 하나뿐이면 원본 텍스트 정보의 폰트 키를 맞춰준다
		int lineCount = getTextLineCount();
		// This query has a side effect. With exactly one line and one batch, it rewrites the
		// original font key when it differs and returns false without scanning.
		if (lineCount == 1)
		{
			TextLine tl = getTextLine(0);

			int batchCount = tl.getCharacterBatchCount();
			if (batchCount == 1)
			{
				TextCharacterBatch tcb = tl.getCharacterBatch(0);
				startFontStyleKey = tcb.getFontStyleKey();
				if (startFontStyleKey != getOriginalTextInfo().getFontStyleKey())
				{
					getOriginalTextInfo().setFontStyleKey(startFontStyleKey);
					return false;
				}
			}
		}

		// The first batch's key seeds the scan, and the first differing key returns true. No lines
		// or no batches give false. A real key of -1 counts as unset and is overwritten by the
		// next key.
		for (int lineIndex = 0; lineIndex < lineCount; lineIndex++)
		{
			TextLine tl = getTextLine(lineIndex);

			int batchCount = tl.getCharacterBatchCount();
			for (int batchIndex = 0; batchIndex < batchCount; batchIndex++)
			{
				TextCharacterBatch tcb = tl.getCharacterBatch(batchIndex);
				if(startFontStyleKey == -1)
					startFontStyleKey = tcb.getFontStyleKey();
				else if (startFontStyleKey != tcb.getFontStyleKey())
					return true;
			}
		}
		return false;
	}
	
	//Formula가 포함된 Text Script
	public String getScriptString()
	{
		return scriptString;
	}
	//Formula가 포함된 Text Script
	public void setScriptString(String scriptString)
	{
		this.scriptString = scriptString;
	}

	public int getFieldType()
	{
		return fieldType;
	}

	public void setFieldType(int fieldType)
	{
		this.fieldType = fieldType;
	}

	public int getFieldIndex()
	{
		return fieldIndex;
	}

	public void setFieldIndex(int fieldIndex)
	{
		this.fieldIndex = fieldIndex;
	}
}
