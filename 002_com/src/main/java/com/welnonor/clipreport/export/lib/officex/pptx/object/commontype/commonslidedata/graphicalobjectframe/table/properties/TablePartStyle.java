/*
 * Pairs an optional text style and an optional cell style for one part of a table style; each is
 * created lazily and reused, and hasChild is true when either exists.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.graphicalobjectframe.table.properties;

public class TablePartStyle {
	
	private TableStyleTextStyle tcTxStyle = null;
	private TableStyleCellStyle tcStyle = null;
	
	public TableStyleTextStyle createTcTxStyle()
	{
		if(tcTxStyle == null)
		{
			tcTxStyle = new TableStyleTextStyle();
		}
		return tcTxStyle;
	}
	public TableStyleTextStyle getTcTxStyle()
	{
		return tcTxStyle;
	}
	public TableStyleCellStyle createTcStyle()
	{
		if(tcStyle == null)
		{
			tcStyle = new TableStyleCellStyle();
		}
		return tcStyle;
	}
	public TableStyleCellStyle getTcStyle()
	{
		return tcStyle;
	}
	public boolean hasChild()
	{
		if(tcTxStyle != null || tcStyle != null)
		{
			return true;
		}
		return false;
	}
}
