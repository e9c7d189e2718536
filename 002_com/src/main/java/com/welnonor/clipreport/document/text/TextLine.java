/*
 * One laid-out line of text: its position and height, the character batches holding its text, and
 * the decoration shapes drawn with it. addTextCharacter routes each character into a batch of
 * matching style, and the line's Y2 feeds TextInfo's height and the paint check.
 */
package com.welnonor.clipreport.document.text;

import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.document.style.style.StyleFont;

import java.awt.Rectangle;
import java.util.ArrayList;

public class TextLine {

	private ArrayList<TextCharacterBatch> characterBatchList;
	private int yPosition;
	private int height;
	private int xPosition;

	private ArrayList<TextShape> textShapeList;

    /**
     * A line marked as continuing gets no newline after it in TextInfo.getText.
     */
    private boolean continuesLine;
    private String text;

    private int eraseSpaceCount;

	public TextLine() {
		this.continuesLine = false;
		this.eraseSpaceCount = 0 ;
		characterBatchList = new ArrayList<TextCharacterBatch>();
		textShapeList = new ArrayList<TextShape>();
	}

	public void deleteMe() {
		deleteAllTextCharacter();
		text = null;
		deleleAllShapeInfo();
	}

	private void deleteAllTextCharacter() {
		for (TextCharacterBatch tcb : characterBatchList) {
			tcb.deleteMe();
		}
		characterBatchList.clear();
	}

	private void deleleAllShapeInfo() {
		for (TextShape ts : textShapeList) {
			ts.deleteMe();
		}
		textShapeList.clear();
	}

	public void addTextCharacter(int fontStyleKey, boolean small, boolean sup, boolean sub, String character, int xPosition) {
		TextCharacterBatch textCharacterBatch = findCharacterBatch(fontStyleKey, small, sup, sub);
		textCharacterBatch.addTextCharacter(character, xPosition);
	}

	/**
	 * Compares only with the last batch: a matching style reuses it and anything else starts a new
	 * one, so styles A, B, A produce three batches rather than rejoining the first.
	 */
	public TextCharacterBatch findCharacterBatch(int fontStyleKey, boolean small, boolean sup, boolean sub) {
		TextCharacterBatch textCharacterBatch=null;
		int count = characterBatchList.size();
		if (count == 0) {
			textCharacterBatch = new TextCharacterBatch(fontStyleKey, small, sup, sub);
			characterBatchList.add(textCharacterBatch);
		} else {
			TextCharacterBatch tcb = characterBatchList.get(count - 1);
			if (tcb.isEqual(fontStyleKey, small, sup, sub)) {
				textCharacterBatch = tcb;
			} else {
				textCharacterBatch = new TextCharacterBatch(fontStyleKey, small, sup, sub);
				characterBatchList.add(textCharacterBatch);
			}
		}
		return textCharacterBatch;
	}

	public int getCharacterBatchCount() {
		return characterBatchList.size();
	}
	
	public void addCharacterBatch(TextCharacterBatch batch) {
		characterBatchList.add(batch);
	}

	public TextCharacterBatch getCharacterBatch(int index) {
		return characterBatchList.get(index);
	}

	public int getY2() {
		return yPosition + height;
	}
	
	public int getYPosition() {
		return yPosition;
	}

	public void setYPosition(int yPosition) {
		this.yPosition = yPosition;
	}

	public int getHeight() {
		return height;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	public int getXPosition() {
		return xPosition;
	}

	public void setXPosition(int xPosition) {
		this.xPosition = xPosition;
	}
	
	public String getText() {
		return text;
	}
	public void setText(String text) {
		this.text = text;
	}

	public boolean isContinuesLine() {
		return continuesLine;
	}

	public void setContinuesLine(boolean continuesLine) {
		this.continuesLine = continuesLine;
	}

	public TextShape addNewTextShape(Rectangle rect, TextShapeType shapeType, short lineStyleKey) {
		TextShape ts = new TextShape(rect, shapeType, lineStyleKey);
		textShapeList.add(ts);
		return ts;
	}
	
	public ArrayList<TextShape> getTextShapeList() {
		return textShapeList;
	}

	/**
	 * Changes each shape's rectangle in place, moving it down by gap and, for Line shapes, growing
	 * its height by gap too; the caller moves yPosition itself.
	 */
	public void setShiftTextPosition(int gap) {
		for (TextShape ts : textShapeList) {
			ts.getRect().y += gap;
			if (ts.getShapeType() == TextShapeType.Line) {
				ts.getRect().height += gap;
			}
		}
	}

	/**
	 * Painted when the bottom overflows the area by at most 15% of the line height, or for the
	 * first line. Area 100, y 83, height 20 gives Y2 103 against a limit of 103, so it paints; at
	 * y 84 it paints only as index 0.
	 */
	public boolean isPaint(int areaHeight, int lineIndex) {
		if (getY2() <= (areaHeight + getHeight() * 0.15f) || lineIndex == 0) {
			return true;
		}
		return false;
	}

	public int getEraseSpaceCount() {
		return this.eraseSpaceCount;
	}

	public void setEraseSpaceCount(int count) {
		this.eraseSpaceCount = count;
	}
	
	/**
	 * Looks up each batch's font and keeps the largest size: batches of 10, 14 and 12 give 14, and
	 * a line with no batches gives 0.
	 */
	public int getMaxFontSize(StyleManager styleManager) {

		int maxFontSize = 0;
		StyleFont styleFont;
		int fontSize;

		int count = characterBatchList.size();
		for (int index = 0; index < count; index++) {
			styleFont = styleManager.forFont().getStyle(characterBatchList.get(index).getFontStyleKey());
			fontSize = styleFont.getSize();
			maxFontSize = Math.max(maxFontSize, fontSize);
		}	

		return maxFontSize;
	}
}
