/*
 * Holds a position (indexOf, -1 until set), a replacement counter that starts at 0, and a
 * replacement string. increaeReplaceIndex adds one to the counter, and toString prints all three
 * in one bracketed line.
 */
package com.welnonor.clipreport.engine.form.data.util;

public class FormPreparedReplaceInfo
{
	private int indexOf = -1;
	private int replaceIndex = 0;
	private String replaceValue = "";

	public FormPreparedReplaceInfo()
	{

	}

	public int getIndexOf()
	{
		return indexOf;
	}

	public void setIndexOf(int index)
	{
		this.indexOf = index;
	}

	public int getReplaceIndex()
	{
		return replaceIndex;
	}

	/**
	 * Each call adds exactly one; setReplaceIndex can set any value, including a negative one.
	 */
	public void increaeReplaceIndex()
	{
		replaceIndex++;
	}

	public void setReplaceIndex(int replaceIndex)
	{
		this.replaceIndex = replaceIndex;
	}

	public void setReplaceValue(String replaceValue)
	{
		this.replaceValue = replaceValue;
	}

	public String getReplaceValue()
	{
		return replaceValue;
	}

	public String toString()
	{
		return String.format("[IndexOf : %d, ReplaceIndex : %d, ReplaceValue : %s]", indexOf, replaceIndex, replaceValue);
	}
}
