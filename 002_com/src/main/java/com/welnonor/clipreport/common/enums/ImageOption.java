/*
 * Holds the settings for drawing an image: a draw method, horizontal and vertical alignment, a
 * zoom rate, a transparency and a start and end position. Each value starts at a default and can
 * be changed on its own through its setter. The first five can also be replaced together through
 * set. No setter checks nulls or ranges, so every value is stored exactly as passed.
 */
package com.welnonor.clipreport.common.enums;

public class ImageOption {
	/**
	 * The defaults are no draw method, top-left alignment, a zoom rate of 100 and a transparency
	 * of 0.
	 */
	protected ImageDrawMethod displayMethod = ImageDrawMethod.None;
	protected HorizontalAlignmentMethod horizontalAlignment = HorizontalAlignmentMethod.Left;
	protected VerticalAlignmentMethod verticalAlignment = VerticalAlignmentMethod.Top;
	protected int zoomRate = 100;
	protected int transparency = 0;

	/**
	 * Unlike the protected fields above, these two are private, so subclasses reach them only
	 * through the accessors; they default to 0 and 100.
	 */
	private float startPosition = 0;
	private float endPosition = 100;

	/**
	 * Overwrites the five protected values in one call but leaves startPosition and endPosition as
	 * they were.
	 */
	public void set(ImageDrawMethod drawMethod, HorizontalAlignmentMethod hAlign, VerticalAlignmentMethod vAlign, int zoomRate, int transparency)
	{
		displayMethod = drawMethod;
		horizontalAlignment = hAlign;
		verticalAlignment = vAlign;
		this.zoomRate = zoomRate;
		this.transparency = transparency;
	}
	
	public ImageDrawMethod getDisplayMethod() {
		return displayMethod;
	}

	public void setDisplayMethod(ImageDrawMethod displayMethod) {
		this.displayMethod = displayMethod;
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

	public int getZoomRate() {
		return zoomRate;
	}

	public void setZoomRate(int zoomRate) {
		this.zoomRate = zoomRate;
	}

	public int getTransparency() {
		return transparency;
	}

	public void setTransparency(int transparency) {
		this.transparency = transparency;
	}

	public float getStartPosition() {
		return startPosition;
	}

	public void setStartPosition(float startPosition) {
		this.startPosition = startPosition;
	}

	public float getEndPosition() {
		return endPosition;
	}

	public void setEndPosition(float endPosition) {
		this.endPosition = endPosition;
	}
}
