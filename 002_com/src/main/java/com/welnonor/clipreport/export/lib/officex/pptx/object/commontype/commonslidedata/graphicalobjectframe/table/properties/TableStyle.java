/*
 * Defines a table style as an optional background plus thirteen optional part styles, together
 * with an id string and a name string. The part styles cover the whole table, four bands, the
 * first and last rows and columns, and the four corner cells. Each object slot is null until its
 * create method builds it, and later calls return the same instance, so settings accumulate rather
 * than reset. hasChild checks all fourteen object slots but not styleId or styleName.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.graphicalobjectframe.table.properties;

public class TableStyle {
	
	/**
	 * tblBg has a different type from the part styles: it holds background fill and effect parts,
	 * whereas each part slot pairs text and cell styling through TablePartStyle.
	 */
	private TableBackgroundStyle tblBg = null;
	private TablePartStyle wholeTbl = null;
	/**
	 * The band slots form a horizontal pair and a vertical pair. Each slot is independent, so
	 * creating one leaves its partner null.
	 */
	private TablePartStyle band1H = null;
	private TablePartStyle band2H = null;
	private TablePartStyle band1V = null;
	private TablePartStyle band2V = null;
	private TablePartStyle lastCol = null;
	private TablePartStyle firstCol = null;
	private TablePartStyle lastRow = null;
	/**
	 * The four corner slots are separate from the first and last row and column slots; creating
	 * firstRow does not create neCell or nwCell.
	 */
	private TablePartStyle seCell = null;
	private TablePartStyle swCell = null;
	private TablePartStyle firstRow = null;
	private TablePartStyle neCell = null;
	private TablePartStyle nwCell = null;
	/**
	 * styleId and styleName are plain strings with no format check, and they take no part in
	 * hasChild.
	 */
	private String styleId = null;
	private String styleName = null;
	public TableBackgroundStyle createTblBg()
	{
		if(tblBg == null)
		{
			tblBg = new TableBackgroundStyle();
		}
		return tblBg;
	}
	public TableBackgroundStyle getTblBg()
	{
		return tblBg;
	}
	public TablePartStyle createWholeTbl()
	{
		if(wholeTbl == null)
		{
			wholeTbl = new TablePartStyle();
		}
		return wholeTbl;
	}
	public TablePartStyle getWholeTbl()
	{
		return wholeTbl;
	}
	public TablePartStyle createBand1H()
	{
		if(band1H == null)
		{
			band1H = new TablePartStyle();
		}
		return band1H;
	}
	public TablePartStyle getBand1H()
	{
		return band1H;
	}
	public TablePartStyle createBand2H()
	{
		if(band2H == null)
		{
			band2H = new TablePartStyle();
		}
		return band2H;
	}
	public TablePartStyle getBand2H()
	{
		return band2H;
	}
	public TablePartStyle createBand1V()
	{
		if(band1V == null)
		{
			band1V = new TablePartStyle();
		}
		return band1V;
	}
	public TablePartStyle getBand1V()
	{
		return band1V;
	}
	public TablePartStyle createBand2V()
	{
		if(band2V == null)
		{
			band2V = new TablePartStyle();
		}
		return band2V;
	}
	public TablePartStyle getBand2V()
	{
		return band2V;
	}
	public TablePartStyle createLastCol()
	{
		if(lastCol == null)
		{
			lastCol = new TablePartStyle();
		}
		return lastCol;
	}
	public TablePartStyle getLastCol()
	{
		return lastCol;
	}
	public TablePartStyle createFirstCol()
	{
		if(firstCol == null)
		{
			firstCol = new TablePartStyle();
		}
		return firstCol;
	}
	public TablePartStyle getFirstCol()
	{
		return firstCol;
	}
	public TablePartStyle createLastRow()
	{
		if(lastRow == null)
		{
			lastRow = new TablePartStyle();
		}
		return lastRow;
	}
	public TablePartStyle getLastRow()
	{
		return lastRow;
	}
	public TablePartStyle createSeCell()
	{
		if(seCell == null)
		{
			seCell = new TablePartStyle();
		}
		return seCell;
	}
	public TablePartStyle getSeCell()
	{
		return seCell;
	}
	public TablePartStyle createSwCell()
	{
		if(swCell == null)
		{
			swCell = new TablePartStyle();
		}
		return swCell;
	}
	public TablePartStyle getSwCell()
	{
		return swCell;
	}
	public TablePartStyle createFirstRow()
	{
		if(firstRow == null)
		{
			firstRow = new TablePartStyle();
		}
		return firstRow;
	}
	public TablePartStyle getFirstRow()
	{
		return firstRow;
	}
	public TablePartStyle createNeCell()
	{
		if(neCell == null)
		{
			neCell = new TablePartStyle();
		}
		return neCell;
	}
	public TablePartStyle getNeCell()
	{
		return neCell;
	}
	public TablePartStyle createNwCell()
	{
		if(nwCell == null)
		{
			nwCell = new TablePartStyle();
		}
		return nwCell;
	}
	public TablePartStyle getNwCell()
	{
		return nwCell;
	}
	public String getStyleId() {
		return styleId;
	}
	public void setStyleId(String styleId) {
		this.styleId = styleId;
	}
	public String getStyleName() {
		return styleName;
	}
	public void setStyleName(String styleName) {
		this.styleName = styleName;
	}
	/**
	 * Example: a style on which only setStyleName was called returns false. After createSeCell it
	 * returns true even if that TablePartStyle is left empty, because only presence is tested, not
	 * content.
	 */
	public boolean hasChild()
	{
		if(tblBg != null
				|| wholeTbl != null
				|| band1H != null
				|| band2H != null
				|| band1V != null
				|| band2V != null
				|| lastCol != null
				|| firstCol != null
				|| lastRow != null
				|| seCell != null
				|| swCell != null
				|| firstRow != null
				|| neCell != null
				|| nwCell != null
				)
		{
			return true;
		}
		return false;
	}
}
