/*
 * Holds the placement of a group: offset and extent, child offset and child extent, plus rotation
 * and horizontal and vertical flip kept as strings. Each point or size is created only when its
 * create method is first called and is reused afterwards. Its getter returns null until that call.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.gropshape;

import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.Point2D;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.PositiveSize2D;

public class GroupTransform2D {

	
	private Point2D off = null;
	private PositiveSize2D ext = null;
	private Point2D chOff = null;
	private PositiveSize2D chExt = null;
	/**
	 * rot, flipH and flipV are stored as text, with no parsing or range check on what the setters
	 * receive.
	 */
	private String rot = null;
	private String flipH = null;
	private String flipV = null;
	public Point2D createOff() {
		if (off == null) 
			off = new Point2D();
		return off;
	}
	public Point2D getOff() {
		return off;
	}
	public PositiveSize2D createExt() {
		if (ext == null) 
			ext = new PositiveSize2D();
		return ext;
	}
	public PositiveSize2D getExt() {
		return ext;
	}
	public Point2D createChOff() {
		if (chOff == null) 
			chOff = new Point2D();
		return chOff;
	}
	public Point2D getChOff() {
		return chOff;
	}
	public PositiveSize2D createChExt() {
		if (chExt == null) 
			chExt = new PositiveSize2D();
		return chExt;
	}
	public PositiveSize2D getChExt() {
		return chExt;
	}
	public String getRot() {
		return rot;
	}
	public void setRot(String rot) {
		this.rot = rot;
	}
	public String getFlipH() {
		return flipH;
	}
	public void setFlipH(String flipH) {
		this.flipH = flipH;
	}
	public String getFlipV() {
		return flipV;
	}
	public void setFlipV(String flipV) {
		this.flipV = flipV;
	}
	
	
	/**
	 * Looks only at the four point and size parts. A transform with just rot or a flip set still
	 * reports false.
	 */
	public boolean hasChild() {
		if (off == null
				&& ext == null
				&& chOff == null
				&& chExt == null)
			return false;
		return true;
	}

}
