/*
 * Describes a section's column layout: flags for equal widths and separators, a column count, a
 * default spacing, and an ordered list of per-column Col entries.
 */
package com.welnonor.clipreport.export.lib.officex.docx.object.commontype.sectpr;

import java.util.ArrayList;

public class Cols
{
	private boolean  equalWidth = false;
	/**
	 * num is stored on its own, and nothing here keeps it equal to the number of entries in
	 * colList.
	 */
	private long     num = 0;
	private boolean  sep = false;
	private long     space = 0; // unsignedInt, twipsMeasure

	private ArrayList<Col> colList;
	
	public Cols()
	{
		colList = new ArrayList<Col>();
	}
	
	public boolean isEqualWidth()
	{
		return equalWidth;
	}
	public void setEqualWidth(boolean equalWidth)
	{
		this.equalWidth = equalWidth;
	}
	public long getNum()
	{
		return num;
	}
	public void setNum(long num)
	{
		this.num = num;
	}
	public boolean isSep()
	{
		return sep;
	}
	public void setSep(boolean sep)
	{
		this.sep = sep;
	}
	public long getSpace()
	{
		return space;
	}
	public void setSpace(long space)
	{
		this.space = space;
	}

	/**
	 * Appends a fresh zero-valued Col and returns it for the caller to fill in.
	 */
	public Col addNew_Col(){Col obj = new Col();colList.add(obj);return obj;}
	public int getCount_Col(){return colList.size();}
	/**
	 * Throws IndexOutOfBoundsException for an index outside 0 to getCount_Col()-1.
	 */
	public Col get_Col(int index){{return colList.get(index);}}
}
