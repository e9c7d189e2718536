/*
 * Pairs TrackChange data with a nested section property set. create_sectPr builds that set but
 * returns nothing, so read it through get_sectPr.
 */
package com.welnonor.clipreport.export.lib.officex.docx.object.commontype.sectpr;

import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.TrackChange;

public class SectPrChange extends TrackChange
{
	private SectPr sectPr = null;
	public void create_sectPr(){sectPr = new SectPr();}
	public SectPr get_sectPr(){return sectPr;}
}
