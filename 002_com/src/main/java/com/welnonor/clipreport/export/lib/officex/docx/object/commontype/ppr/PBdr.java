/*
 * Holds six optional Border slots, each null until its create_ method stores a new Border. create_
 * returns nothing, so fetch the Border through the matching get_ method to set it.
 */
package com.welnonor.clipreport.export.lib.officex.docx.object.commontype.ppr;

import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.Border;

public class PBdr {
	private Border top;
	private Border left;
	private Border bottom;
	private Border right;
	private Border between;
	private Border bar;
	
	public void create_bar()
	{
		// A new Border starts with val empty, color "auto" and sz 0; calling this again replaces
		// the previous one.
		bar =  new Border();
	}
	public Border get_bar()
	{
		return bar;
	}
	public void create_between()
	{
		between = new Border();
	}
	public Border get_between()
	{
		return between;
	}
	public void create_bottom()
	{
		bottom = new Border();
	}
	public Border get_bottom()
	{
		return bottom;
	}
	public void create_left()
	{
		left = new Border();
	}
	public Border get_left()
	{
		return left;
	}
	public void create_right()
	{
		right = new Border();
	}
	public Border get_right()
	{
		return right;
	}
	public void create_top()
	{
		top = new Border();
	}
	public Border get_top()
	{
		return top;
	}
	
	public PBdr()
	{
		top = null;
		left = null;
		bottom = null;
		right = null;
		between = null;
		bar = null;
	}
	
	
}
