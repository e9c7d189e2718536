/*
 * Collects a shape's visual properties on top of the inherited fill and effect settings:
 * transform, preset or custom geometry, line, 3D scene, 3D shape and a black-and-white mode
 * string. Each child is null until its create method builds it, and later create calls return that
 * existing instance. Get methods return null when nothing was made, and hasChild lets callers tell
 * whether any child exists at all.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.shape;

import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.Scene3D;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.Transform2D;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.fill.FillEffectProperties;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.line.LineProperties;

public class ShapeProperties extends FillEffectProperties
{
	private Transform2D							xfrm=null;
	private PresetGeometry2D					prstGeom=null;
	private CustomGeometry2D					custGeom=null;
	
	
	private LineProperties						ln=null;
	private Scene3D								scene3d=null;
	private Shape3D								sp3d=null;
	
	private String								bwMode=null;
	
	
	public Transform2D createXfrm()
	{
		if (xfrm==null) xfrm=new Transform2D();
		return xfrm;
	}
	public Transform2D getXfrm()
	{
		return xfrm;
	}
	
	
	public PresetGeometry2D createPrstGeom()
	{
		if (prstGeom==null) prstGeom=new PresetGeometry2D();
		return prstGeom;
	}
	public PresetGeometry2D getPrstGeom()
	{
		return prstGeom;
	}
	public CustomGeometry2D createCustGeom()
	{
		if (custGeom==null) custGeom=new CustomGeometry2D();
		return custGeom;
	}
	public CustomGeometry2D getCustGeom()
	{
		return custGeom;
	}
	 
	/* Line --------------------------------------------*/
	public LineProperties createLn()
	{
		if (ln==null) ln=new LineProperties();
		return ln;
	}
	public LineProperties getLn()
	{
		return ln;
	}
	 
	
	
	/* Scene3d --------------------------------------------*/
	public Scene3D createScene3d()
	{
		if (scene3d==null) scene3d=new Scene3D();
		return scene3d;
	}
	public Scene3D getScene3d()
	{
		return scene3d;
	}

	/* Shape3d --------------------------------------------*/
	public Shape3D createSp3d()
	{
		if (sp3d==null) sp3d=new Shape3D();
		return sp3d;
	}
	public Shape3D getSp3d()
	{
		return sp3d;
	}
	
	
	
	public String getBwMode() {
		return bwMode;
	}

	public void setBwMode(String bwMode) {
		this.bwMode = bwMode;
	}
	 
	/**
	 * Returns false only when the inherited check finds nothing and all six children are null; the
	 * text-only bwMode does not count. For example, an object on which only createLn was called
	 * returns true.
	 */
	public  boolean hasChild()
	{
		if (super.hasChild()==false) 
		if (xfrm==null && prstGeom==null && custGeom==null && 
				ln==null && scene3d==null && sp3d==null)
		return false;
		
		return true;
	}
	 
}
