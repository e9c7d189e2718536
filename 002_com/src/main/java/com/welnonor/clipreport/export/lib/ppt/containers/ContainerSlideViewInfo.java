/*
 * Builds a slide view info container. generate adds four children in order: view flags with
 * snap-to-grid on, a zoom atom at 48 percent, then a horizontal guide and a vertical guide. Each
 * child is built and attached in its own method, so one part can be changed without touching the
 * others.
 */
package com.welnonor.clipreport.export.lib.ppt.containers;

import com.welnonor.clipreport.export.lib.ppt.atom.AtomGuide;
import com.welnonor.clipreport.export.lib.ppt.atom.AtomSlideViewInfo;
import com.welnonor.clipreport.export.lib.ppt.atom.AtomZoomViewInfo;
import com.welnonor.clipreport.export.lib.ppt.struct.ScalingStruct;

/**
 * ContainerSlideViewInfo
 * <br><br>
 */
public class ContainerSlideViewInfo extends Container
{
	public ContainerSlideViewInfo()
	{
		super(15,0,1018);
	}
	
	public void generate()
	{
		generateSlideViewInfoAtom();
		generateZoomViewInfoAtom();
		generateGuideAtomHorizontal();
		generateGuideAtomVertical();
	}
	
	protected void generateSlideViewInfoAtom()
	{
		AtomSlideViewInfo	atom	= new AtomSlideViewInfo();
		atom.setSnapToGrid(true);
		atom.setSnapToShape(false);
		
		addChildRecord(atom);
	}
	
	protected void generateZoomViewInfoAtom()
	{
		AtomZoomViewInfo atom	= new AtomZoomViewInfo();
		
		ScalingStruct	curScale	= new ScalingStruct();
		// Both axes use a numerator of 48 over a denominator of 100, so the scale is 0.48. The
		// notes view in ContainerNotesTextViewInfo9 uses 100 over 100 instead.
		curScale.getX().setNumer(48);
		curScale.getX().setDenom(100);
		curScale.getY().setNumer(48);
		curScale.getY().setDenom(100);
		atom.setCurScale(curScale);
	
		// The view origin is shifted to (-1434, -102), while the notes view keeps (0, 0).
		atom.setOriginxy(-1434, -102);
		atom.setUseVarScale(true);
		atom.setDraftMode(false);
		addChildRecord(atom);
	}
	
	protected void generateGuideAtomHorizontal()
	{
		AtomGuide	atom	= new AtomGuide();
		// The type value 0L marks this guide as the horizontal one, and 1L in
		// generateGuideAtomVertical marks the vertical one. Both guides sit at position 0.
		atom.setType(0L);
		atom.setPOS(0);
		addChildRecord(atom);
	}
	
	protected void generateGuideAtomVertical()
	{
		AtomGuide	atom	= new AtomGuide();
		atom.setType(1L);
		atom.setPOS(0);
		addChildRecord(atom);
	}
	
	
}
