/*
 * Holds a section's line numbering settings: the counting interval, the distance, the restart mode
 * and the starting number.
 */
package com.welnonor.clipreport.export.lib.officex.docx.object.commontype.sectpr;

public class LineNumber
{
	/**
	 * Numeric fields start at zero, and no setter checks that a value is positive.
	 */
	private long countBy = 0;
	private long distance = 0; // unsignedInt, twipsMeasure
	/**
	 * Defaults to the empty string until setRestart is called.
	 */
	private String restart = ""; // ST_LineNumberRestart
	private long start = 0;
	
	public long getCountBy()
	{
		return countBy;
	}
	public void setCountBy(long countBy)
	{
		this.countBy = countBy;
	}
	public long getDistance()
	{
		return distance;
	}
	public void setDistance(long distance)
	{
		this.distance = distance;
	}
	public String getRestart()
	{
		return restart;
	}
	public void setRestart(String restart)
	{
		this.restart = restart;
	}
	public long getStart()
	{
		return start;
	}
	public void setStart(long start)
	{
		this.start = start;
	}
}
