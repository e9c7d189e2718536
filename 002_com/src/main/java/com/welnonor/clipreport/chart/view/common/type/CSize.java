/*
 * Holds a mutable integer width and height, with a shared Zero instance that always reports itself
 * as zero.
 */
package com.welnonor.clipreport.chart.view.common.type;

public class CSize {
	public static final CSizeZero Zero = new CSizeZero();
	
	public int width = 0;
	public int height = 0;

	/**
	 * 생성자
	 */
	public CSize() {
	}
	
	/**
	 * 생성자
	 */
	public CSize(final int width, final int height) {
		this.width  = width;
		this.height = height;
	}
	
	/**
	 * 생성자
	 */
	public CSize(final CSize size) {
		this.width  = size.width;
		this.height = size.height;
	}
	
	
	@Override
	public String toString() {
		return new String("width:"+width+",height:"+height);
	}

	/**
	 * Both sides must be zero, so a size of 0 by 5 is not zero.
	 */
	public boolean isZero() {
		if(width == 0 && height == 0) {
			return true;
		}
		return false;
	}
	
	/**
	 * Overrides isZero to return true whatever its fields hold.
	 */
	private static class CSizeZero extends CSize {
		@Override
		public boolean isZero() {
			return true;
		}
	}
}
