/*
 * Holds up to four optional parts of a table-style cell: a border style, a direct fill, a fill
 * reference and 3D cell settings. Each part stays null until its create method is called. That
 * call builds the part once and returns the same instance on every later call. The matching get
 * method returns null for a part that was never created, and hasChild reports whether any part
 * exists.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.graphicalobjectframe.table.properties;

import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.StyleMatrixReference;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.fill.FillProperties;

public class TableStyleCellStyle {

	private TableCellBorderStyle tcBdr = null;
	private FillProperties fill = null;
	private StyleMatrixReference fillRef = null;
	private Cell3D cell3D = null;

	public TableCellBorderStyle createTcBdr() {
		if (tcBdr == null) 
			tcBdr = new TableCellBorderStyle();
		return tcBdr;
	}

	public TableCellBorderStyle getTcBdr() {
		return tcBdr;
	}

	public FillProperties createFill()
	{
		if(fill == null)
			fill = new FillProperties();
		return fill;
	}
	
	public FillProperties getFill()
	{
		return fill;
	}

	public StyleMatrixReference createFillRef()
	{
		if(fillRef == null)
			fillRef = new StyleMatrixReference();
		return fillRef;
	}
	
	public StyleMatrixReference getFillRef()
	{
		return fillRef;
	}

	public Cell3D createCell3D()
	{
		if(cell3D == null)
			cell3D = new Cell3D();
		return cell3D;
	}
	
	public Cell3D getCell3D()
	{
		return cell3D;
	}

	/**
	 * Returns false only while all four parts are still null. Creating any one part makes this
	 * true, even if that part is left empty.
	 */
	public boolean hasChild() {
		if (tcBdr == null
				&& fill == null
				&& fillRef == null
				&& cell3D == null)
			return false;
		return true;
	}
}
