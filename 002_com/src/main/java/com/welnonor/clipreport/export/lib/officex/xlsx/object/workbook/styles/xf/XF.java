/*
 * Represents one cell format record that combines font, fill, border and number format ids, apply
 * flags, and optional alignment and protection objects. XFList compares instances with equal to
 * deduplicate them and then writes the assigned position into id. Because equal compares the
 * stored ids, callers must set them before passing the format to XFList.getId for a match to be
 * found.
 */
package com.welnonor.clipreport.export.lib.officex.xlsx.object.workbook.styles.xf;

public class XF
{
	/**
	 * Position assigned by XFList; -1 means not yet registered, and equal ignores it.
	 */
	private int id;
	private boolean applyAlignment;
	private boolean applyBorder;
	private boolean applyFill;
	private boolean applyFont;
	private boolean applyNumberForm;
	private boolean applyProtection;
	private int borderId;
	private int fillId;
	private int fontId;
	private int numFmtId;
	private boolean pivotButton;
	private boolean quotePrefix;
	private int xfId;
	private Alignment alignment;
	private Protection protection;
	
	/**
	 * Every referenced id defaults to 0, and alignment and protection stay null until they are
	 * created or set.
	 */
	public XF()
	{
		id = -1;
		applyAlignment = false;
		applyBorder = false;
		applyFill = false;
		applyFont = false;
		applyNumberForm = false;
		applyProtection = false;
		borderId = 0;
		fillId = 0;
		fontId = 0;
		numFmtId = 0;
		pivotButton = false;
		quotePrefix = false;
		xfId = 0;
		alignment = null;
		protection = null;
	}

	public int getId() 
	{
		return id;
	}

	public void setId(int id) 
	{
		this.id = id;
	}

	public boolean isApplyAlignment()
	{
		return applyAlignment;
	}

	public void setApplyAlignment(boolean applyAlignment) 
	{
		this.applyAlignment = applyAlignment;
	}

	public boolean isApplyBorder() 
	{
		return applyBorder;
	}

	public void setApplyBorder(boolean applyBorder) 
	{
		this.applyBorder = applyBorder;
	}

	public boolean isApplyFill() 
	{
		return applyFill;
	}

	public void setApplyFill(boolean applyFill) 
	{
		this.applyFill = applyFill;
	}

	public boolean isApplyFont() 
	{
		return applyFont;
	}

	public void setApplyFont(boolean applyFont) 
	{
		this.applyFont = applyFont;
	}

	public boolean isApplyNumberForm() 
	{
		return applyNumberForm;
	}

	public void setApplyNumberForm(boolean applyNumberForm) 
	{
		this.applyNumberForm = applyNumberForm;
	}

	public boolean isApplyProtection() 
	{
		return applyProtection;
	}

	public void setApplyProtection(boolean applyProtection) 
	{
		this.applyProtection = applyProtection;
	}

	public int getBorderId()
	{
		return borderId;
	}

	public void setBorderId(int borderId) 
	{
		this.borderId = borderId;
	}

	public int getFillId() 
	{
		return fillId;
	}

	public void setFillId(int fillId) 
	{
		this.fillId = fillId;
	}

	public int getFontId() 
	{
		return fontId;
	}

	public void setFontId(int fontId) 
	{
		this.fontId = fontId;
	}

	public int getNumFmtId() 
	{
		return numFmtId;
	}

	public void setNumFmtId(int numFmtId) 
	{
		this.numFmtId = numFmtId;
	}

	public boolean isPivotButton() 
	{
		return pivotButton;
	}

	public void setPivotButton(boolean pivotButton) 
	{
		this.pivotButton = pivotButton;
	}

	public boolean isQuotePrefix() 
	{
		return quotePrefix;
	}

	public void setQuotePrefix(boolean quotePrefix)
	{
		this.quotePrefix = quotePrefix;
	}

	public int getXfId() 
	{
		return xfId;
	}

	public void setXfId(int xfId)
	{
		this.xfId = xfId;
	}

	/**
	 * Replaces any existing alignment with a fresh one holding only defaults; callers then
	 * configure it through getAlignment, as XFList does for its default entry.
	 */
	public void createAlignment()
	{
		alignment = new Alignment();
	}
	
	/**
	 * Keeps the given object by reference, so later changes to it also change this format and how
	 * it compares with others.
	 */
	public void setAligment(Alignment a)
	{
		alignment = a;
	}
	
	public Alignment getAlignment()
	{
		return alignment;
	}
	
	/**
	 * Protection can only be created here and cannot be passed in; getProtection returns null
	 * until this runs.
	 */
	public void createProtection()
	{
		protection = new Protection();
	}

	public Protection getProtection()
	{
		return protection;
	}
	
	/**
	 * Compares every field except id, with alignment and protection going through the null-aware
	 * helpers below; for example, two formats that differ only in fontId, 0 versus 1, are not
	 * equal.
	 */
	public boolean equal(XF xf)
	{
		if( applyAlignment == xf.applyAlignment && 
			applyBorder == xf.applyBorder &&
			applyFill == xf.applyFill &&
			applyFont == xf.applyFont &&
			applyNumberForm == xf.applyNumberForm &&
			applyProtection == xf.applyProtection &&
			borderId == xf.borderId &&
			fillId == xf.fillId &&
			fontId == xf.fontId &&
			numFmtId == xf.numFmtId &&
			pivotButton == xf.pivotButton &&
			quotePrefix == xf.quotePrefix &&
			xfId == xf.xfId &&
			equalAlignment(alignment, xf.alignment) &&
			equalProtection(protection, xf.protection))
			return true;
		return false;
	}

	/**
	 * Both null counts as equal; if this side is null and the other is present they differ, and
	 * otherwise Protection.equal decides.
	 */
	private boolean equalProtection(Protection one, Protection two)
	{
		if( (one == null && two == null) || (one != null && one.equal(two)) )
			return true;
		return false;
	}

	/**
	 * Both null counts as equal and one null counts as different, so a format whose alignment
	 * object holds only defaults does not match one with no alignment object.
	 */
	private boolean equalAlignment(Alignment one, Alignment two)
	{
		if( (one == null && two == null) || (one != null && two != null && one.equal(two)) )
			return true;
		return false;
	}
}
