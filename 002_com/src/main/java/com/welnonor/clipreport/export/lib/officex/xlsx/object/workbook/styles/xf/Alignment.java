/*
 * Holds the text alignment settings of a cell format and offers two tests over all nine fields:
 * equal matches another alignment, and applied tells whether any setting differs from the
 * constructor defaults. XF relies on equal when deciding whether two formats are the same.
 */
package com.welnonor.clipreport.export.lib.officex.xlsx.object.workbook.styles.xf;

public class Alignment
{
	private String horizontal;
	private int indent;
	private boolean justifyLastLine;
	private int readingOrder;
	private int relativeIndent;
	private boolean shrinkToFit;
	private int textRotation;
	private String vertical;
	private boolean wrapText;
	
	/**
	 * Strings start empty rather than null because equal and applied call equals and length on
	 * them; a null horizontal or vertical makes those calls throw.
	 */
	public Alignment()
	{
		horizontal = "";
		indent = 0;
		justifyLastLine = false;
		readingOrder = 0;
		relativeIndent = 0;
		shrinkToFit = false;
		textRotation = 0;
		vertical = "";
		wrapText = false;		
	}

	public String getHorizontal() 
	{
		return horizontal;
	}

	public void setHorizontal(String horizontal) 
	{
		this.horizontal = horizontal;
	}

	public int getIndent() 
	{
		return indent;
	}

	public void setIndent(int indent) 
	{
		this.indent = indent;
	}

	public boolean isJustifyLastLine() 
	{
		return justifyLastLine;
	}

	public void setJustifyLastLine(boolean justifyLastLine) 
	{
		this.justifyLastLine = justifyLastLine;
	}

	public int getReadingOrder() 
	{
		return readingOrder;
	}

	public void setReadingOrder(int readingOrder) 
	{
		this.readingOrder = readingOrder;
	}

	public int getRelativeIndent() 
	{
		return relativeIndent;
	}

	public void setRelativeIndent(int relativeIndent) 
	{
		this.relativeIndent = relativeIndent;
	}

	public boolean isShrinkToFit() 
	{
		return shrinkToFit;
	}

	public void setShrinkToFit(boolean shrinkToFit) 
	{
		this.shrinkToFit = shrinkToFit;
	}

	public int getTextRotation() 
	{
		return textRotation;
	}

	public void setTextRotation(int textRotation) 
	{
		this.textRotation = textRotation;
	}

	public String getVertical() 
	{
		return vertical;
	}

	public void setVertical(String vertical) 
	{
		this.vertical = vertical;
	}

	public boolean isWrapText()
	{
		return wrapText;
	}

	public void setWrapText(boolean wrapText) 
	{
		this.wrapText = wrapText;
	}

	/**
	 * Compares field by field with no tolerance; the argument must be non-null, which XF checks
	 * before calling.
	 */
	public boolean equal(Alignment a)
	{
		if( horizontal.equals(a.horizontal) && 
			indent == a.indent &&
			justifyLastLine == a.justifyLastLine &&
			readingOrder == a.readingOrder &&
			relativeIndent == a.relativeIndent &&
			shrinkToFit == a.shrinkToFit &&
			textRotation == a.textRotation &&
			vertical.equals(a.vertical) &&
			wrapText == a.wrapText)
			return true;
		return false;
	}

	/**
	 * Returns false only when every field still holds its constructor default; for example,
	 * setting just wrapText to true, or vertical to "center", makes it return true.
	 */
	public boolean applied()
	{
		if( horizontal.length() <= 0 && 
			indent == 0 &&
			justifyLastLine == false &&
			readingOrder == 0 &&
			relativeIndent == 0 &&
			shrinkToFit == false &&
			textRotation == 0 &&
			vertical.length() <= 0 &&
			wrapText == false)
			return false;
		return true;
	}
}
