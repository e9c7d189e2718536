/*
 * Holds four optional children, each null until its create_ method runs. Unlike PPr's create_
 * methods, these return nothing, so callers must fetch the new object through the matching get_
 * afterwards.
 */
package com.welnonor.clipreport.export.lib.officex.docx.object.commontype.ppr;

import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.OnlyLongValueElement;
import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.OnlyStringValueElement;
import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.TrackChange;

public class NumPr {
	private TrackChange ins;
	private OnlyStringValueElement ilvl;
	private TrackChangeNumbering numberingChange;
	private OnlyLongValueElement numId;
	
	public NumPr()
	{
		ins = null;
		ilvl = null;
		numberingChange = null;
		numId = null;
	}
	
	public void create_ilvl()
	{
		// ilvl is created wrapping an empty string, to be filled in through get_ilvl.
		ilvl = new OnlyStringValueElement("");
	}
	public OnlyStringValueElement get_ilvl()
	{
		return ilvl;
	}
	public void create_ins()
	{
		ins = new TrackChange();
	}
	public TrackChange get_ins()
	{
		return ins;
	}
	
	public void create_numberingChange()
	{
		numberingChange = new TrackChangeNumbering();
	}
	public TrackChangeNumbering get_numberingChange()
	{
		return numberingChange;
	}
	
	public void create_numId()
	{
		// numId starts at 0L until it is set through get_numId.
		numId = new OnlyLongValueElement(0L);
	}
	public OnlyLongValueElement get_numId()
	{
		return numId;
	}

}
