/*
 * Holds an optional offset point, an optional size and three raw String attributes for rotation
 * and flips; off and ext exist only after their create methods have run.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.object.commontype;

public class Transform2D {
	private Point2D off;
	private PositiveSize2D ext;

	private String rot;
	private String flipH;
	private String flipV;

	public Transform2D() {
		off = null;
		ext = null;

		rot = null;
		flipH = null;
		flipV = null;

	}

	/**
	 * The first call allocates the Point2D and later calls return the same one, so getOff returns
	 * null until this has been called once.
	 */
	public Point2D createOff() {
		if (off == null) {
			off = new Point2D();
		}
		return off;
	}

	public Point2D getOff() {
		return off;
	}

	public PositiveSize2D createExt() {
		if (ext == null) {
			ext = new PositiveSize2D();
		}
		return ext;
	}

	public PositiveSize2D getExt() {
		return ext;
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
	 * Checks only off and ext, so rot, flipH or flipV set on their own still give false.
	 */
	public boolean hasChild() {
		if (off != null || ext != null){
			return true;
		} else {
			return false;
		}

	}
}
