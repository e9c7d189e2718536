/*
 * Holds up to eight optional border line styles: four outer edges, the inner horizontal and
 * vertical lines, and the two diagonals. Every slot starts null and is filled only by its create
 * method, which builds a ThemeableLineStyle once and hands back the same object on every later
 * call. hasChild is true as soon as any of the eight slots exists.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.graphicalobjectframe.table.properties;

public class TableCellBorderStyle {
	
	private ThemeableLineStyle left = null;
	private ThemeableLineStyle right = null;
	private ThemeableLineStyle top = null;
	private ThemeableLineStyle bottom = null;
	/**
	 * insideH and insideV are separate from the four edges, so setting only the outer edges leaves
	 * the inner lines null.
	 */
	private ThemeableLineStyle insideH = null;
	private ThemeableLineStyle insideV = null;
	private ThemeableLineStyle tl2br = null;
	private ThemeableLineStyle tr2bl = null;
	/**
	 * Getters never create, so code that reads a border must allow for null, while code that
	 * writes should go through the create method.
	 */
	public ThemeableLineStyle createLeft()
	{
		if(left == null)
		{
			left = new ThemeableLineStyle();
		}
		return left;
	}
	public ThemeableLineStyle getLeft()
	{
		return left;
	}
	public ThemeableLineStyle createRight()
	{
		if(right == null)
		{
			right = new ThemeableLineStyle();
		}
		return right;
	}
	public ThemeableLineStyle getRight()
	{
		return right;
	}
	public ThemeableLineStyle createTop()
	{
		if(top == null)
		{
			top = new ThemeableLineStyle();
		}
		return top;
	}
	public ThemeableLineStyle getTop()
	{
		return top;
	}
	public ThemeableLineStyle createBottom()
	{
		if(bottom == null)
		{
			bottom = new ThemeableLineStyle();
		}
		return bottom;
	}
	public ThemeableLineStyle getBottom()
	{
		return bottom;
	}
	public ThemeableLineStyle createInsideH()
	{
		if(insideH == null)
		{
			insideH = new ThemeableLineStyle();
		}
		return insideH;
	}
	public ThemeableLineStyle getInsideH()
	{
		return insideH;
	}
	public ThemeableLineStyle createInsideV()
	{
		if(insideV == null)
		{
			insideV = new ThemeableLineStyle();
		}
		return insideV;
	}
	public ThemeableLineStyle getInsideV()
	{
		return insideV;
	}
	public ThemeableLineStyle createTl2br()
	{
		if(tl2br == null)
		{
			tl2br = new ThemeableLineStyle();
		}
		return tl2br;
	}
	public ThemeableLineStyle getTl2br()
	{
		return tl2br;
	}
	public ThemeableLineStyle createTr2bl()
	{
		if(tr2bl == null)
		{
			tr2bl = new ThemeableLineStyle();
		}
		return tr2bl;
	}
	public ThemeableLineStyle getTr2bl()
	{
		return tr2bl;
	}
	public boolean hasChild()
	{
		if(left != null || right != null || top != null || bottom != null
				|| insideH != null || insideV != null
				|| tl2br != null || tr2bl != null
				)
		{
			return true;
		}
		return false;
	}
}
