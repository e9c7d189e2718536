/*
 * Adds to TrackChange one nested PPr, which stays null until create_pPr builds an empty one; read
 * it back through get_pPr.
 */
package com.welnonor.clipreport.export.lib.officex.docx.object.commontype.ppr;

import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.TrackChange;

public class PPrChange extends TrackChange {
	private PPr pPr;
	
	public PPrChange()
	{
		pPr= null;
	}
	
	public void create_pPr()
	{
		pPr = new PPr();
	}
	public PPr get_pPr()
	{
		return pPr;
	}

}
