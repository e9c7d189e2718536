/*
 * Describes one fill as an optional pattern plus the id a FillList assigns; the id stays -1 until
 * the fill is registered.
 */
package com.welnonor.clipreport.export.lib.officex.xlsx.object.workbook.styles.fill;

public class Fill
{
	private int id;
	private PatternFill pattern;
	
	public Fill()
	{
		id = -1;
		pattern = null;
	}

	public int getId() 
	{
		return id;
	}

	public void setId(int id) 
	{
		this.id = id;
	}

	public PatternFill getPattern() 
	{
		return pattern;
	}
	
	public void setPattern(String patternType, int bgColor, int fgColor)
	{
		pattern = new PatternFill(patternType, bgColor, fgColor);
	}

	/**
	 * Two fills match when both lack a pattern, or when this one has a pattern and
	 * PatternFill.equal accepts the other's; ids are not compared, which lets FillList find a
	 * stored duplicate.
	 */
	public boolean equal(Fill f)
	{
		if( (pattern == null && f.pattern == null) || (pattern != null && pattern.equal(f.getPattern())) )
			return true;
		return false;
	}
}
