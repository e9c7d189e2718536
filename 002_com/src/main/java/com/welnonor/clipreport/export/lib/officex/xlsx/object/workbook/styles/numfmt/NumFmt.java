/*
 * Pairs a number format code with the id a NumFmtList assigns; numFmtId stays -1 until the format
 * is registered.
 */
package com.welnonor.clipreport.export.lib.officex.xlsx.object.workbook.styles.numfmt;

public class NumFmt
{
	private String formatCode;
	private int numFmtId;
	
	public NumFmt(String formatCode)
	{
		this.formatCode = formatCode;
		numFmtId = -1;
	}
	
	/**
	 * Leaves formatCode unset, so setFormatCode must be called before equal is used on or against
	 * this object.
	 */
	public NumFmt()
	{
		numFmtId = -1;
	}
	
	public String getFormatCode() 
	{
		return formatCode;
	}

	public void setFormatCode(String formatCode) 
	{
		this.formatCode = formatCode;
	}

	public int getNumFmtId() 
	{
		return numFmtId;
	}

	public void setNumFmtId(int numFmtId) 
	{
		this.numFmtId = numFmtId;
	}

	/**
	 * Compares only the format code, case-sensitively and ignoring ids, so two objects with the
	 * same code string count as one format.
	 */
	public boolean equal(NumFmt nf)
	{
		if( formatCode.equals(nf.formatCode) )
			return true;
		return false;
	}
}
