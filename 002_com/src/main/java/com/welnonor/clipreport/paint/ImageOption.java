/*
 * Holds the image-drawing settings (draw method, horizontal and vertical alignment, zoom rate and
 * transparency) in one mutable object. Callers start from the constructor defaults, replace fields
 * through set or the single-field setters, and read them back through the getters.
 */
package com.welnonor.clipreport.paint;

import com.welnonor.clipreport.common.enums.HorizontalAlignmentMethod;
import com.welnonor.clipreport.common.enums.ImageDrawMethod;
import com.welnonor.clipreport.common.enums.VerticalAlignmentMethod;

public class ImageOption {
	protected ImageDrawMethod displayMethod;
	protected HorizontalAlignmentMethod horizontalAlignment;
	protected VerticalAlignmentMethod verticalAlignment;
	protected int zoomRate;
	protected int transparency;

	/**
	 * A fresh instance is usable without calling set: draw method None, left and top alignment,
	 * zoom rate 100 and transparency 0.
	 */
	public ImageOption(){
		this.displayMethod = ImageDrawMethod.None;
		this.horizontalAlignment = HorizontalAlignmentMethod.Left;
		this.verticalAlignment = VerticalAlignmentMethod.Top;
		this.zoomRate = 100;
		this.transparency = 0;
	}

	/**
	 * Overwrites all five fields at once with no checks, so null enums and any int values are
	 * stored exactly as given.
	 */
	public void set(ImageDrawMethod drawMethod, HorizontalAlignmentMethod hAlign, VerticalAlignmentMethod vAlign, int zoomRate, int transparency){
		this.displayMethod = drawMethod;
		this.horizontalAlignment = hAlign;
		this.verticalAlignment = vAlign;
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

	/**
	 * Stores any int unchanged, including zero or negative values.
	 */
	public void setZoomRate(int zoomRate) {
		this.zoomRate = zoomRate;
	}

	public int getTransparency() {
		return transparency;
	}

	public void setTransparency(int transparency) {
		this.transparency = transparency;
	}

}
