/*
 * Keeps an ordered list of Tab entries; addNew_Tab appends a fresh Tab and returns it.
 */
package com.welnonor.clipreport.export.lib.officex.docx.object.commontype.ppr;

import java.util.ArrayList;

public class Tabs {
	private ArrayList<Tab> tabList;

	public Tabs()
	{
		tabList = new  ArrayList<Tab> ();
	}
	
	public Tab addNew_Tab()
	{
		Tab t  = new Tab();
		tabList.add(t);
		return t;
	}
	public int getCount_Tab()
	{
		return tabList.size();
	}
	/**
	 * Throws IndexOutOfBoundsException unless index is from 0 to getCount_Tab() minus 1.
	 */
	public Tab get_Tab(int index)
	{
		return tabList.get(index);
	}
}
