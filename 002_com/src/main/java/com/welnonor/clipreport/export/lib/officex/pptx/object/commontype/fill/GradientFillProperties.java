/*
 * Describes a gradient fill through four optional nested objects, each created on the first create
 * call and reused afterwards, plus two string attributes with plain accessors. Linear and path
 * shading are separate fields, and both may be created on one object.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.fill;

public class GradientFillProperties {
	private GradientStopList gsLst = null;
	private LinearShadeProperties lin = null;
	private PathShadeProperties path = null;
	private RelativeRect tileRect = null;
	
	private String filp = null;
	private String rotWithShape = null;
	
	public GradientFillProperties() {

	}

	public GradientStopList createGsLst() {
		if(gsLst == null) {
			gsLst = new GradientStopList();
		}
		return gsLst;
	}
	
	public GradientStopList getGsLst() {
		return gsLst;
	}
	
	public LinearShadeProperties createLin() {
		if(lin == null) {
			lin = new LinearShadeProperties();
		}
		return lin;
	}
	
	public LinearShadeProperties getLin() {
		return lin;
	}
	
	public PathShadeProperties createPath() {
		if(path == null) {
			path = new PathShadeProperties();
		}
		return path;
	}
	
	public PathShadeProperties getPath() {
		return path;
	}
	
	public RelativeRect createTileRect() {
		if(tileRect == null) {
			tileRect = new RelativeRect();
		}
		return tileRect;
	}
	
	public RelativeRect getTileRect() {
		return tileRect;
	}
	
	public String getFilp() {
		return filp;
	}

	public void setFilp(String filp) {
		this.filp = filp;
	}

	public String getRotWithShape() {
		return rotWithShape;
	}

	public void setRotWithShape(String rotWithShape) {
		this.rotWithShape = rotWithShape;
	}

	
	/**
	 * Checks only the four nested objects; the string attributes are ignored, and an empty stop
	 * list made by createGsLst still counts, since only its reference is tested.
	 */
	public boolean hasChild() {
		if(gsLst == null && lin == null && path== null && tileRect == null) {
			return false;
		}
		return true;
	}
}
