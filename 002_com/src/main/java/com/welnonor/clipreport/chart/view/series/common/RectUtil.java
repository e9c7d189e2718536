/*
 * Clips one CRect to another by way of AWT rectangles, and reorders a CRect's edges so they run
 * left to right and top to bottom. rectA and rectB are reused on every intersect call, so each
 * call overwrites them.
 */
package com.welnonor.clipreport.chart.view.series.common;

import com.welnonor.clipreport.chart.view.common.type.CRect;

import java.awt.Rectangle;

public class RectUtil
{
	private Rectangle rectA = new Rectangle();
	private Rectangle rectB = new Rectangle();	
	
	public void intersect(CRect target,CRect src)
	{		
		initA(target);
		initB(src);		
		intersectAB(target);
	}

	
	private void intersectAB(CRect target) 
	{
		// If the rectangles do not overlap, target keeps its old bounds rather than becoming
		// empty.
		if(rectA.intersects(rectB))
		{
			Rectangle intersectRect = rectA.intersection(rectB);
			target.setRect(
				intersectRect.x,
				intersectRect.y,
				intersectRect.width,
				intersectRect.height);
		}		
	}

	private void initA(CRect target) 
	{
		rectA.setRect(target.left,target.top,target.getWidth(),target.getHeight());
	}
	
	private void initB(CRect src) 
	{
		rectB.setRect(src.left,src.top,src.getWidth(),src.getHeight());
	}
	
	public void adjustReverse(CRect itemRect)
	{
		// Example: left 50, right 10 becomes left 10, right 50.
		if(isInvertedHorz(itemRect)) 
		{ 
			int left = itemRect.left;
			itemRect.left = itemRect.right;
			itemRect.right = left;
		}
		if(isInvertedVert(itemRect)) 
		{ 
			int top = itemRect.top;
			itemRect.top = itemRect.bottom;
			itemRect.bottom = top;
		}
	}

	private boolean isInvertedHorz(CRect itemRect)
	{
		if(itemRect.right < itemRect.left)
			return true;
		return false;
	}

	private boolean isInvertedVert(CRect itemRect)
	{
		if(itemRect.bottom < itemRect.top)
			return true;
		return false;
	}
}
