/*
 * Holds a path string and an optional rectangle created on the first createFillToRect call and
 * reused afterwards.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.fill;

public class PathShadeProperties {
	private RelativeRect fillToRect = null;
	private String path = null;

	public PathShadeProperties() {
		
	}
	
	public RelativeRect createFillToRect() {
		if(fillToRect == null) {
			fillToRect = new RelativeRect();
		}
		return fillToRect;
	}

	public RelativeRect getFillToRect() {
		return fillToRect;
	}
	
	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}
	
	/**
	 * Tests only the rectangle; a path string alone gives false.
	 */
	public boolean hasChild() {
		if(fillToRect != null) {
			return true;
		}
		return false;
	}
}
