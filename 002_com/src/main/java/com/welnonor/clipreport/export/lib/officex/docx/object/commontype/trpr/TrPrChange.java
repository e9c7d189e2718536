/*
 * Extends the change-tracking record with a nested set of row properties, which stays null until
 * create_trPr builds a new empty one.
 */
package com.welnonor.clipreport.export.lib.officex.docx.object.commontype.trpr;

import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.TrackChange;

public class TrPrChange extends TrackChange
{
	//요소
	private TrPr trPr = null;
	public TrPr create_trPr()
	{
		trPr = new TrPr();
		return trPr;
	}
	public TrPr get_trPr(){return trPr;}
}
