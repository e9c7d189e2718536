/*
 * Holds how text sits inside a box: horizontal and vertical alignment, four inner margins, and a
 * style and width for each of the four border lines. The getCalculated*Margin methods add half of
 * each side's converted border width to that side's margin, skipping sides whose style is None.
 * adjustMargin_OutterLineWidth then applies all four results to shrink a rectangle in place. The
 * setters only store values and nothing is cached, so each calculation reflects the latest setter
 * calls.
 */
package com.welnonor.clipreport.paint.text.old;

import com.welnonor.clipreport.common.enums.HorizontalAlignmentMethod;
import com.welnonor.clipreport.common.enums.LineStyle;
import com.welnonor.clipreport.common.enums.LineWidth;
import com.welnonor.clipreport.common.enums.VerticalAlignmentMethod;

import java.awt.Rectangle;

/**
 * 텍스트 그리기 옵션
 */
public class TextAlignment {
	
	
	/**
	 * Defaults are left/top alignment and zero margins; margins are added straight to Rectangle
	 * coordinates in adjustMargin_OutterLineWidth, so they share the rectangle's units.
	 */
	protected HorizontalAlignmentMethod hAlign = HorizontalAlignmentMethod.Left;
	protected VerticalAlignmentMethod vAlign = VerticalAlignmentMethod.Top;
	protected int leftMargin = 0;
	protected int topMargin = 0;
	protected int rightMargin = 0;
	protected int bottomMargin = 0;
	
	/**
	 * 왼쪽 선 스타일
	 */
	protected LineStyle leftLineStyle = LineStyle.Solid;
	
	/**
	 * 오른쪽 선 스타일
	 */
	protected LineStyle rightLineStyle = LineStyle.Solid;
	
	/**
	 * 위쪽 선 스타일
	 */
	protected LineStyle topLineStyle = LineStyle.Solid;
	
	/**
	 * 아래쪽 선 스타일
	 */
	protected LineStyle bottomLineStyle = LineStyle.Solid;
	
	/**
	 * 왼쪽 선 굵기
	 */
	protected LineWidth leftLineWidth = LineWidth.W075;
	
	/**
	 * 오른쪽 선 굵기
	 */
	protected LineWidth rightLineWidth = LineWidth.W075;
	
	/**
	 * 위쪽 선 굵기
	 */
	protected LineWidth topLineWidth = LineWidth.W075;
	
	/**
	 * 아래쪽 선 굵기
	 */
	protected LineWidth bottomLineWidth = LineWidth.W075;
	
	
	
	
	  /**
	   * Sets alignment and all four margins at once; border styles and widths keep their current
	   * values.
	   */
	  public void set(HorizontalAlignmentMethod hAlign, VerticalAlignmentMethod vAlign, int leftMargin, int topMargin, int rightMargin, int bottomMargin) {
		  this.hAlign = hAlign;
		  this.vAlign = vAlign;
		  this.leftMargin = leftMargin;
		  this.topMargin = topMargin;
		  this.rightMargin = rightMargin;
		  this.bottomMargin = bottomMargin;
	  }

	  /**
	   * Parameters come in left, right, top, bottom order, unlike setLineWidth which takes left,
	   * top, right, bottom; mixing up the two orders assigns top and right to the wrong sides.
	   */
	  public void setLineStyle(LineStyle leftLineStyle,
	          LineStyle rightLineStyle,
	          LineStyle topLineStyle,
	          LineStyle bottomLineStyle){
		  
		  this.leftLineStyle = leftLineStyle;
		  this.topLineStyle = topLineStyle;
		  this.rightLineStyle = rightLineStyle;
		  this.bottomLineStyle = bottomLineStyle;
	  }
	  
	  public void setLineWidth(LineWidth leftLineWidth,
			  				   LineWidth topLineWidth,
			  				   LineWidth rightLineWidth,
			  				   LineWidth bottomLineWidth) {
		  
		  
		  this.leftLineWidth = leftLineWidth;
		  this.topLineWidth = topLineWidth;
		  this.rightLineWidth = rightLineWidth;
		  this.bottomLineWidth = bottomLineWidth;

	  }


	  
	  public HorizontalAlignmentMethod gethAlign() {
		  return hAlign;
	  }
	  public void sethAlign(HorizontalAlignmentMethod hAlign) {
		  this.hAlign = hAlign;
	  }

	  
	
	  public VerticalAlignmentMethod getvAlign() {
		  return vAlign;
	  }
	  public void setvAlign(VerticalAlignmentMethod vAlign) {
		  this.vAlign = vAlign;
	  }

	  
	  
	  public int getLeftMargin() {
		  return leftMargin;
	  }
	 
	  
	  public void setLeftMargin(int leftMargin) {
		  this.leftMargin = leftMargin;
	  }
	
	  
	  
	  public int getTopMargin() {
		  return topMargin;
	  }
	  public void setTopMargin(int topMargin) {
		  this.topMargin = topMargin;
	  }

	
	  public int getRightMargin() {
		  return rightMargin;
	  }
	  public void setRightMargin(int rightMargin) {
		  this.rightMargin = rightMargin;
	  }

	  
	  public int getBottomMargin() {
		  return bottomMargin;
	  }
	  public void setBottomMargin(int bottomMargin) {
		  this.bottomMargin = bottomMargin;
	  }
	 
	  /**
	   * Changes the given rectangle in place: the origin moves right and down by the left and top
	   * margins, and the size shrinks by both margins on each axis. Nothing clamps the result, so
	   * margins larger than the rectangle leave a negative width or height.
	   */
	  public void adjustMargin_OutterLineWidth(Rectangle rect) {
		  rect.x = rect.x + getCalculatedLeftMargin();
		  rect.y = rect.y + getCalculatedTopMargin();
		  rect.width = rect.width - (getCalculatedLeftMargin()+getCalculatedRightMargin());
		  rect.height = rect.height - (getCalculatedTopMargin()+getCalculatedBottomMargin());
		  
	  }
	  
	  /**
	   * The width value is scaled by 2.54/72, truncated to int, then halved with integer division.
	   * For a value of 300: 300*2.54/72 = 10.58, truncated to 10, halved to 5. Any value below 57
	   * adds nothing, since 56*2.54/72 = 1.98 truncates to 1 and 1/2 is 0. The other three sides
	   * use the same formula.
	   */
	  public int getCalculatedLeftMargin() {
		  int ret = leftMargin;
		  // A border of style None takes no room, so only the plain margin counts.
		  if(leftLineStyle != LineStyle.None) {
		   ret += (int)((float)getLeftLineWidth().getValue() * 2.54f / 72f)/2;
		  }
		   return ret;
	  }
	  public int getCalculatedTopMargin() {
		  int  ret = topMargin;
		  if(topLineStyle != LineStyle.None) {
		   ret += (int)((float)getTopLineWidth().getValue() * 2.54f / 72f)/2;
		  }
		  return ret;
	  
	  }
	  public int getCalculatedRightMargin() {
		  int ret = rightMargin;
		  if(rightLineStyle != LineStyle.None) {
		   ret += (int)((float)getRightLineWidth().getValue() * 2.54f / 72f)/2;
		  }
		   return  ret;
	  }

	  public int getCalculatedBottomMargin() {
		  int ret = bottomMargin;
		  if(bottomLineStyle != LineStyle.None) {
			  ret += (int)((float)getBottomLineWidth().getValue() * 2.54f / 72f)/2;
		  }
		  return ret;
	  }

	
	  public LineStyle getLeftLineStyle() {
		  return leftLineStyle;
	  }
	  public void setLeftLineStyle(LineStyle leftLineStyle) {
		  this.leftLineStyle = leftLineStyle;
	  }

	  
	  public LineStyle getRightLineStyle() {
		  return rightLineStyle;
	  }
	  public void setRightLineStyle(LineStyle rightLineStyle) {
		  this.rightLineStyle = rightLineStyle;
	  }


	  public LineStyle getTopLineStyle() {
		  return topLineStyle;
	  }
	  public void setTopLineStyle(LineStyle topLineStyle) {
		  this.topLineStyle = topLineStyle;
	  }


	  public LineStyle getBottomLineStyle() {
		  return bottomLineStyle;
	  }
	  public void setBottomLineStyle(LineStyle bottomLineStyle) {
		  this.bottomLineStyle = bottomLineStyle;
	  }
	  

	  
	  public LineWidth getLeftLineWidth() {
		  return leftLineWidth;
	  }
	  public void setLeftLineWidth(LineWidth leftLineWidth) {
		  this.leftLineWidth = leftLineWidth;
	  }

	  
	  public LineWidth getRightLineWidth() {
		  return rightLineWidth;
	  }
	  public void setRightLineWidth(LineWidth rightLineWidth) {
		  this.rightLineWidth = rightLineWidth;
	  }


	  public LineWidth getTopLineWidth() {
		  return topLineWidth;
	  }
	  public void setTopLineWidth(LineWidth topLineWidth) {
		  this.topLineWidth = topLineWidth;
	  }


	  public LineWidth getBottomLineWidth() {
		  return bottomLineWidth;
	  }
	  public void setBottomLineWidth(LineWidth bottomLineWidth) {
		  this.bottomLineWidth = bottomLineWidth;
	  }
	  
	  


}
