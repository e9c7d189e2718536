/*
 * Holds the laid-out form of one document control's text as an ordered list of TextLine objects,
 * plus an OriginalTextInfo with the source text and style keys. Layout code adds lines with
 * addNewTextLine and fills them, then getHeight, getText and usedMultiFont read them back. The
 * shift methods move every line and its shapes to apply vertical alignment. deleteMe tears down
 * lines, original text and parent link, while clear removes only the lines.
 */
package com.welnonor.clipreport.document.text;

import com.welnonor.clipreport.document.control.DocumentControlBase;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.document.style.style.StyleTextOption;

import java.util.ArrayList;

public class TextInfo {

	private DocumentControlBase parent;
	private ArrayList<TextLine> textLineList;
	private OriginalTextInfo originalTextInfo;
	
	private boolean isPageCount;
	private boolean isTotalPageCount;
	private boolean pageFormula; 
	/**
	 * Stays -1 until a formula field index is set.
	 */
	private int formulaFieldIndex;
	private String scriptString;
	

	private boolean useMultiLanguage ;
	public TextInfo(DocumentControlBase parent) {
		isPageCount = false;
		isTotalPageCount = false;
		textLineList = new ArrayList<TextLine>();
		originalTextInfo = new OriginalTextInfo();

		this.parent = parent;

		useMultiLanguage = false;
		pageFormula = false;
		formulaFieldIndex = -1;
		scriptString = "";
	}
	
	public void deleteMe() {
		deleteAllLineInfo();
		originalTextInfo.deleteMe();
		parent = null;
	}

	public DocumentControlBase getParent() {
		return parent;
	}

	private void deleteAllLineInfo() {
		for (TextLine tl : textLineList) {
			tl.deleteMe();
		}
		textLineList.clear();
	}

	/**
	 * Uses the bottom (Y2) of the last line, so it is the text height only while lines stay in
	 * top-to-bottom order; with no lines it returns 0, which avoids the exception getLastTextLine
	 * would throw.
	 */
	public int getHeight() {
		if (textLineList.size() == 0) {
			return 0;
		}
		TextLine lastLine = getLastTextLine();
		return lastLine.getY2();
	}

	public TextLine getLastTextLine() {
		return textLineList.get(textLineList.size() - 1);
	}

	/**
	 * Collects lines that end at or above yPosition: a line at y 40 with height 20 is included for
	 * yPosition 60 but not for 59.
	 */
	public ArrayList<TextLine> getTextLinesUntilYPosition(int yPosition) {
		ArrayList<TextLine> list = new ArrayList<TextLine>();
		for (TextLine tl : textLineList) {
			if (yPosition >= tl.getY2()) {
				list.add(tl);
			}
		}
		return list;
	}

	public TextLine addNewTextLine() {
		TextLine tl = new TextLine();
		textLineList.add(tl);
		return tl;
	}

	public int getTextLineCount() {
		return textLineList.size();
	}

	public TextLine getTextLine(int index) {
		return textLineList.get(index);
	}

	public OriginalTextInfo getOriginalTextInfo() {
		return originalTextInfo;
	}

	public void setOriginalTextInfo(OriginalTextInfo originalTextInfo) {
		this.originalTextInfo = originalTextInfo;
	}

	// 세로 정렬에 맞춰 남는 높이만큼 텍스트 위치를 내린다
	public void xxxsetTextOptionForShiftPosition(StyleManager style, int gap) {
		// Reads the key without the -1 check made by getStyleTextOption, so a text option style
		// must be assigned first. Center moves lines by half the gap with integer division (gap 7
		// gives 3), Bottom by all of it.
		StyleTextOption textOption = style.forTextOption().getStyle(originalTextInfo.getTextOptionStyleKey());
		switch (textOption.getVerticalAlignment()) {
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

	/**
	 * Moves each line's y and, through TextLine.setShiftTextPosition, its shapes by the same gap
	 * so both stay aligned.
	 */
	public void setShiftTextPosition(int gap) {
		for (TextLine tl : textLineList) {
			tl.setYPosition(tl.getYPosition() + gap);
			tl.setShiftTextPosition(gap);
		}
	}

	public ArrayList<TextLine> getTextLineList() {
		return textLineList;
	}

	public void setTextLineList(ArrayList<TextLine> textLineList) {
		this.textLineList = textLineList;
	}

	public void clear() {
		deleteAllLineInfo();
	}

	public boolean isPageCount() {
		return isPageCount;
	}

	public void setPageCount(boolean isPageCount) {
		this.isPageCount = isPageCount;
	}

	public boolean isTotalPageCount() {
		return isTotalPageCount;
	}

	public void setTotalPageCount(boolean isTotalPageCount) {
		this.isTotalPageCount = isTotalPageCount;
	}

	public void removeTextLine(int lineIndex) {
		textLineList.remove(lineIndex);
	}

	public void insertTextLine(int index, TextLine textLine) {
		textLineList.add(index, textLine);
	}

	public void setUseMultiLanguage(boolean useMultiLanguage) {
		this.useMultiLanguage = useMultiLanguage;
	}

	public boolean getUseMultiLanguage() {
		return this.useMultiLanguage;
	}

	public boolean isPageFormula() {
		return pageFormula;
	}

	public void setPageFormula(boolean pageFormula) {
		this.pageFormula = pageFormula;
	}

	public int getFormulaFieldIndex() {
		return formulaFieldIndex;
	}

	public void setFormulaFieldIndex(int formulaFieldIndex) {
		this.formulaFieldIndex = formulaFieldIndex;
	}
	
	/**
	 * Concatenates every batch of every line; a newline follows a line only when it is not marked
	 * as continuing and is not the last, so wrapped lines join without a break and no trailing
	 * newline appears.
	 */
	public String getText() {
		StringBuffer sb = new StringBuffer();
		int lineCount = getTextLineCount();
		for (int lineIndex = 0; lineIndex < lineCount; lineIndex++) {
			TextLine tl = getTextLine(lineIndex);
			int batchCount = tl.getCharacterBatchCount();
			for (int batchIndex = 0; batchIndex < batchCount; batchIndex++) {
				TextCharacterBatch tcb = tl.getCharacterBatch(batchIndex);
				sb.append(tcb.getText());
			}
			if (tl.isContinuesLine() == false && lineIndex < lineCount - 1) {
				sb.append("\n");
			}
		}
		return sb.toString();
	}

	public boolean usedMultiFont() {

		int startFontStyleKey = -1;

		//다른 font키를 가진 텍스트 originalFont 체크
		int lineCount = getTextLineCount();
		// With a single line holding a single batch, a key differing from the original font key
		// overwrites that original key, and the text counts as single-font.
		if (lineCount == 1) {
			TextLine tl = getTextLine(0);
			int batchCount = tl.getCharacterBatchCount();
			if (batchCount == 1) {
				TextCharacterBatch tcb = tl.getCharacterBatch(0);
				startFontStyleKey = tcb.getFontStyleKey();
				
				if (startFontStyleKey != getOriginalTextInfo().getFontStyleKey()) {
					getOriginalTextInfo().setFontStyleKey(startFontStyleKey);
					return false;
				}
			}
		}

		// Otherwise the first batch key seen is the reference and any later different key means
		// multiple fonts; keys 3, 3, 5 return true at the third batch.
		for (int lineIndex = 0; lineIndex < lineCount; lineIndex++) {
			TextLine tl = getTextLine(lineIndex);
			int batchCount = tl.getCharacterBatchCount();
			for (int batchIndex = 0; batchIndex < batchCount; batchIndex++) {
				TextCharacterBatch tcb = tl.getCharacterBatch(batchIndex);
				if (startFontStyleKey == -1) {
					startFontStyleKey = tcb.getFontStyleKey();
				} else if(startFontStyleKey != tcb.getFontStyleKey()){ 
					return true;
				}
			}
		}
		return false;
	}

	public String getScriptString() {
		return scriptString;
	}

	public void setScriptString(String scriptString) {
		this.scriptString = scriptString;
	}
}
