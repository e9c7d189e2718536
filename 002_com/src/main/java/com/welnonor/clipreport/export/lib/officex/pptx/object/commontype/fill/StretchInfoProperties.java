/*
 * Wraps one optional rectangle, built by the first createFillRect call and returned unchanged by
 * later ones; hasChild is true once it exists.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.fill;

public class StretchInfoProperties {
	private RelativeRect fillRect = null;
	
	public StretchInfoProperties() {
		
	}
	
	public RelativeRect createFillRect() {
		if(fillRect == null) {
			fillRect = new RelativeRect();
		}
		return fillRect;
	}
	
	public RelativeRect getFillRect() {
		return fillRect;
	}
	
	public boolean hasChild() {
		if(fillRect != null) {
			return true;
		}
		return false;
	}
}
