/*
 * Describes how a background image is placed: draw method, rotation frame, horizontal and vertical
 * alignment, size rate, transparency, and whether it may grow. Unlike StyleBackground it can be
 * changed through setters. isEqual compares all seven values with ==, so changing an instance
 * after it was matched changes whether it matches the same arguments again.
 */
package com.welnonor.clipreport.document.style.style;

import com.welnonor.clipreport.common.enums.HorizontalAlignmentMethod;
import com.welnonor.clipreport.common.enums.ImageDrawMethod;
import com.welnonor.clipreport.common.enums.VerticalAlignmentMethod;

public class StyleBackgroundImage extends Style{
	
	protected ImageDrawMethod imageDrawMethod;	//그리기 타입
	protected short imageFrame;					//회전 각도
	protected HorizontalAlignmentMethod horizontalAlignment; //수평 정렬
	protected VerticalAlignmentMethod verticalAlignment;	//수직 정렬
	protected short rate; 						//크기 비율
	protected short  transparency;				//투명도
	protected boolean canGrow; 					//크기 증대 유무
	
	
	/**
	 * The defaults are original size, no rotation, Middle and Center alignment, rate 100,
	 * transparency 0 and growth off.
	 */
	public StyleBackgroundImage()
	{
		imageDrawMethod = ImageDrawMethod.OriginalSize;
		imageFrame = 0;
		horizontalAlignment = HorizontalAlignmentMethod.Middle;
		verticalAlignment = VerticalAlignmentMethod.Center;
		canGrow = false;
		rate	= 100;
		transparency = 0;
	}
	
	@Override
	public StyleType getType() {
		return StyleType.BackgroundImage;
	}
	
	@Override
	public void deleteMe() {
		// Only the three enum fields are cleared. After this, their comparisons in isEqual succeed
		// only for null arguments.
		imageDrawMethod = null;
		horizontalAlignment = null;
		verticalAlignment = null;
	}

	/**
	 * Takes canGrow before rate and transparency, the same order isEqual uses. Callers passing int
	 * literals for the two short parameters must cast them.
	 */
	public StyleBackgroundImage(ImageDrawMethod imageDrawMethod, short imageFrame, HorizontalAlignmentMethod horizontalAlignment, VerticalAlignmentMethod verticalAlignment, boolean canGrow, short rate, short transparency) {
		this.imageDrawMethod = imageDrawMethod;
		this.imageFrame = imageFrame;
		this.horizontalAlignment = horizontalAlignment;
		this.verticalAlignment = verticalAlignment;
		this.canGrow = canGrow;
		this.rate = rate;
		this.transparency = transparency;
	}

	/**
	 * Enums compare by identity, and the shorts and the boolean compare by value; all seven must
	 * agree for a true result.
	 */
	public boolean isEqual(ImageDrawMethod imageDrawMethod, short imageFrame, HorizontalAlignmentMethod horizontalAlignment, VerticalAlignmentMethod verticalAlignment,
			boolean canGrow, short rate, short transparency) {
		
		if ( this.imageDrawMethod == imageDrawMethod 
				&& this.imageFrame == imageFrame 
				&& this.horizontalAlignment == horizontalAlignment 
				&& this.verticalAlignment == verticalAlignment
				&& this.canGrow == canGrow
				&& this.rate == rate
				&& this.transparency == transparency){
			
			return true;
		}
		
		return false;
	}
	


	public ImageDrawMethod getImageDrawMethod() {
		return imageDrawMethod;
	}

	/**
	 * Each setter in this class changes a value that isEqual compares.
	 */
	public void setImageDrawMethod(ImageDrawMethod imageDrawMethod) {
		this.imageDrawMethod = imageDrawMethod;
	}

	public short getImageFrame() {
		return imageFrame;
	}

	public void setImageFrame(short imageFrame) {
		this.imageFrame = imageFrame;
	}

	public HorizontalAlignmentMethod getHorizontalAlignment() {
		return horizontalAlignment;
	}

	public void setHorizontalAlignment(HorizontalAlignmentMethod horizontalAlignment) {
		this.horizontalAlignment = horizontalAlignment;
	}

	public VerticalAlignmentMethod getVerticalAlignment() {
		return verticalAlignment;
	}

	public void setVerticalAlignment(VerticalAlignmentMethod verticalAlignment) {
		this.verticalAlignment = verticalAlignment;
	}

	public boolean isCanGrow() {
		return canGrow;
	}

	public void setCanGrow(boolean canGrow) {
		this.canGrow = canGrow;
	}

	public short getRate() {
		return rate;
	}

	public void setRate(short rate) {
		this.rate = rate;
	}

	public short getTransparency() {
		return transparency;
	}

	public void setTransparency(short transparency) {
		this.transparency = transparency;
	}	
}
