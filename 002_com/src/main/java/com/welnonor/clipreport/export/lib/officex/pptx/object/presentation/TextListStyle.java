/*
 * Holds up to ten paragraph property sets: one default and one for each outline level 1 to 9.
 * Every slot starts null and is built lazily. A create method makes its object on the first call
 * and returns that same object on later calls, while the matching get method only reads and
 * returns null if create never ran. hasChild reports whether any slot has been created.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.object.presentation;

import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.text.paragraph.TextParagraphProperties;

public class TextListStyle
{
	// < ----------------------------------------------------------------------------------
	// < defPPr
	private TextParagraphProperties defPPr = null;
	/**
	 * The first call stores a new TextParagraphProperties and later calls return it unchanged, so
	 * settings written through an earlier reference are kept rather than replaced.
	 */
	public TextParagraphProperties createDefPPr()
	{
		if(defPPr == null)
			defPPr = new TextParagraphProperties();
		return defPPr;
	}
	/**
	 * Reading never creates the slot, so this returns null until createDefPPr has run.
	 */
	public TextParagraphProperties getDefPPr()
	{
		return defPPr;
	}
	
	// < ----------------------------------------------------------------------------------
	// < lvl1pPr
	private TextParagraphProperties lvl1pPr = null;
	/**
	 * Lazy in the same way as defPPr: a level that is never created keeps a null slot, which
	 * getLvl1pPr returns and hasChild counts as absent.
	 */
	public TextParagraphProperties createLvl1pPr()
	{
		if(lvl1pPr == null)
			lvl1pPr = new TextParagraphProperties();
		return lvl1pPr;
	}
	public TextParagraphProperties getLvl1pPr()
	{
		return lvl1pPr;
	}
	
	// < ----------------------------------------------------------------------------------
	// < lvl2pPr
	private TextParagraphProperties lvl2pPr = null;
	public TextParagraphProperties createLvl2pPr()
	{
		if(lvl2pPr == null)
			lvl2pPr = new TextParagraphProperties();
		return lvl2pPr;
	}
	public TextParagraphProperties getLvl2pPr()
	{
		return lvl2pPr;
	}
	
	// < ----------------------------------------------------------------------------------
	// < lvl3pPr
	private TextParagraphProperties lvl3pPr = null;
	public TextParagraphProperties createLvl3pPr()
	{
		if(lvl3pPr == null)
			lvl3pPr = new TextParagraphProperties();
		return lvl3pPr;
	}
	public TextParagraphProperties getLvl3pPr()
	{
		return lvl3pPr;
	}
	
	// < ----------------------------------------------------------------------------------
	// < lvl4pPr
	private TextParagraphProperties lvl4pPr = null;
	public TextParagraphProperties createLvl4pPr()
	{
		if(lvl4pPr == null)
			lvl4pPr = new TextParagraphProperties();
		return lvl4pPr;
	}
	public TextParagraphProperties getLvl4pPr()
	{
		return lvl4pPr;
	}
	
	// < ----------------------------------------------------------------------------------
	// < lvl5pPr
	private TextParagraphProperties lvl5pPr = null;
	public TextParagraphProperties createLvl5pPr()
	{
		if(lvl5pPr == null)
			lvl5pPr = new TextParagraphProperties();
		return lvl5pPr;
	}
	public TextParagraphProperties getLvl5pPr()
	{
		return lvl5pPr;
	}
	
	// < ----------------------------------------------------------------------------------
	// < lvl6pPr
	private TextParagraphProperties lvl6pPr = null;
	public TextParagraphProperties createLvl6pPr()
	{
		if(lvl6pPr == null)
			lvl6pPr = new TextParagraphProperties();
		return lvl6pPr;
	}
	public TextParagraphProperties getLvl6pPr()
	{
		return lvl6pPr;
	}

	// < ----------------------------------------------------------------------------------
	// < lvl7pPr
	private TextParagraphProperties lvl7pPr = null;
	public TextParagraphProperties createLvl7pPr()
	{
		if(lvl7pPr == null)
			lvl7pPr = new TextParagraphProperties();
		return lvl7pPr;
	}
	public TextParagraphProperties getLvl7pPr()
	{
		return lvl7pPr;
	}
	
	// < ----------------------------------------------------------------------------------
	// < lvl8pPr
	private TextParagraphProperties lvl8pPr = null;
	public TextParagraphProperties createLvl8pPr()
	{
		if(lvl8pPr == null)
			lvl8pPr = new TextParagraphProperties();
		return lvl8pPr;
	}
	public TextParagraphProperties getLvl8pPr()
	{
		return lvl8pPr;
	}

	// < ----------------------------------------------------------------------------------
	// < lvl9pPr
	private TextParagraphProperties lvl9pPr = null;
	public TextParagraphProperties createLvl9pPr()
	{
		if(lvl9pPr == null)
			lvl9pPr = new TextParagraphProperties();
		return lvl9pPr;
	}
	public TextParagraphProperties getLvl9pPr()
	{
		return lvl9pPr;
	}
	
	/**
	 * Returns false only when all ten slots are null. Creating any single slot, even one left with
	 * no settings, makes it true; createLvl9pPr alone is enough.
	 */
	public boolean hasChild()
	{
		if(defPPr == null && lvl1pPr == null && lvl2pPr == null &&
			lvl3pPr == null && lvl4pPr == null && lvl5pPr == null &&
			lvl6pPr == null && lvl7pPr == null && lvl8pPr == null &&
			lvl9pPr == null)
		{
			return false;
		}
		
		return true;
	}
}
