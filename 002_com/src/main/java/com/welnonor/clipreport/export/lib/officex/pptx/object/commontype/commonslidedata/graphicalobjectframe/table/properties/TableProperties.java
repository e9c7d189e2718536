/*
 * Adds a table style to the inherited fill and effect model, either as an embedded TableStyle or
 * as a Guid identifier, plus seven flag attributes kept as strings. Objects are built lazily by
 * their create methods and reused after that. hasChild ignores the string flags and looks only at
 * the two style objects and the inherited check.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.graphicalobjectframe.table.properties;

import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.fill.FillEffectProperties;

public class TableProperties extends FillEffectProperties {
	
	private TableStyle tableStyle = null;
	private Guid tableStyleId = null;
	/**
	 * Flags such as rtl and firstRow are stored verbatim, so any value is accepted, and null means
	 * the flag was never set.
	 */
	private String rtl = null;
	private String firstRow = null;
	private String firstCol = null;
	private String lastRow = null;
	private String lastCol = null;
	private String bandRow = null;
	private String bandCol = null;
	public TableStyle createTableStyle()
	{
		if(tableStyle == null)
		{
			tableStyle = new TableStyle();
		}
		return tableStyle;
	}
	public TableStyle getTableStyle()
	{
		return tableStyle;
	}
	/**
	 * Both tableStyle and tableStyleId may be created on the same instance; nothing here makes
	 * them mutually exclusive.
	 */
	public Guid createTableStyleId()
	{
		if(this.tableStyleId == null)
		{
			tableStyleId = new Guid();
		}
		return tableStyleId;
	}
	public Guid getTableStyleId()
	{
		return tableStyleId;
	}
	public String getRtl() {
		return rtl;
	}
	public void setRtl(String rtl) {
		this.rtl = rtl;
	}
	public String getFirstRow() {
		return firstRow;
	}
	public void setFirstRow(String firstRow) {
		this.firstRow = firstRow;
	}
	public String getFirstCol() {
		return firstCol;
	}
	public void setFirstCol(String firstCol) {
		this.firstCol = firstCol;
	}
	public String getLastRow() {
		return lastRow;
	}
	public void setLastRow(String lastRow) {
		this.lastRow = lastRow;
	}
	public String getLastCol() {
		return lastCol;
	}
	public void setLastCol(String lastCol) {
		this.lastCol = lastCol;
	}
	public String getBandRow() {
		return bandRow;
	}
	public void setBandRow(String bandRow) {
		this.bandRow = bandRow;
	}
	public String getBandCol() {
		return bandCol;
	}
	public void setBandCol(String bandCol) {
		this.bandCol = bandCol;
	}
	/**
	 * Example: after setFirstRow alone this returns false unless the inherited check reports
	 * something. After createTableStyleId it returns true even while the Guid text is still null.
	 */
	public boolean hasChild()
	{
		if(tableStyle != null || tableStyleId != null || super.hasChild())
		{
			return true;
		}
		
		return false;
	}
}
