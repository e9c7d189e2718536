/*
 * Adds a group transform, a 3D scene and a bwMode string on top of the fill and effect properties
 * inherited from FillEffectProperties. The transform and scene are created lazily on the first
 * create call and reused afterwards; bwMode is a plain string.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.gropshape;

import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.Scene3D;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.fill.FillEffectProperties;

public class GroupShapeProperties extends FillEffectProperties{

	private GroupTransform2D xfrm = null;
	
	private Scene3D scene3d = null;
	
	private String bwMode = null;
	
	
	public GroupTransform2D createXfrm()
	{
		if(xfrm == null)
			xfrm = new GroupTransform2D();
		return xfrm;
	}
	
	public GroupTransform2D getXfrm()
	{
		return xfrm;
	}
	
	
	public Scene3D createScene3d()
	{
		if(scene3d == null)
			scene3d = new Scene3D();
		return scene3d;
	}
	
	public Scene3D getScene3d()
	{
		return scene3d;
	}
	
	
	
	public String getBwMode() {
		return bwMode;
	}
	public void setBwMode(String bwMode) {
		this.bwMode = bwMode;
	}
	/**
	 * True if the base class reports a child, or if either the transform or the scene has been
	 * created. Setting bwMode alone does not make it true.
	 */
	@Override
	public boolean hasChild() {
		if ( super.hasChild() == false
				&& xfrm == null
				&& scene3d == null)
			return false;
		return true;
	}
}
