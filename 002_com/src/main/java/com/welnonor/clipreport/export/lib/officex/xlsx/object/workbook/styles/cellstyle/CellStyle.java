/*
 * Holds one named cell style as plain mutable fields, with no checks on any value; CellStyleList
 * creates the default entry and callers fill the rest through the setters.
 */
package com.welnonor.clipreport.export.lib.officex.xlsx.object.workbook.styles.cellstyle;

public class CellStyle
{
	private int builtinId;
	private boolean customBuiltin;

	private boolean hidden;
	private int iLevel;
	private String name;
	private int xfId;
	
	/**
	 * Starts every field at zero, false or an empty name, so a style that is never set reads as
	 * built-in id 0 pointing at xfId 0 and its name is never null.
	 */
	public CellStyle()
	{
		builtinId = 0;
		customBuiltin = false;
		hidden = false;
		iLevel = 0;
		name = "";
		xfId = 0;
	}

	public int getBuiltinId() 
	{
		return builtinId;
	}

	public void setBuiltinId(int builtinId) 
	{
		this.builtinId = builtinId;
	}

	public boolean isCustomBuiltin() 
	{
		return customBuiltin;
	}

	public void setCustomBuiltin(boolean customBuiltin) 
	{
		this.customBuiltin = customBuiltin;
	}

	public boolean isHidden() 
	{
		return hidden;
	}

	public void setHidden(boolean hidden) 
	{
		this.hidden = hidden;
	}

	public int getiLevel() 
	{
		return iLevel;
	}

	public void setiLevel(int iLevel) 
	{
		this.iLevel = iLevel;
	}

	public String getName() 
	{
		return name;
	}

	public void setName(String name) 
	{
		this.name = name;
	}

	public int getXfId() 
	{
		return xfId;
	}

	public void setXfId(int xfId) 
	{
		this.xfId = xfId;
	}
}
