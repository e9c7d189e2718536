/*
 * Holds a picture's non-visual settings: an optional picture-locking child made on demand, and a
 * resize preference kept as raw text.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.picture;

public class NonVisualPictureProperties
{
	private PictureLocking	 picLocks=null;
	private String			 preferRelativeResize=null;	
	
	public PictureLocking createPicLocks()
	{
		if (picLocks==null) picLocks=new PictureLocking();
		return picLocks;
	}
	public PictureLocking getPicLocks()
	{
		return picLocks;
	}
	
	public String getPreferRelativeResize() {
		return preferRelativeResize;
	}
	public void setPreferRelativeResize(String preferRelativeResize) {
		this.preferRelativeResize = preferRelativeResize;
	}
	/**
	 * True only once createPicLocks has run; the resize preference alone does not count as a
	 * child.
	 */
	public  boolean hasChild()
	{
		if (picLocks!=null) return true;
		return false;
	}
}
