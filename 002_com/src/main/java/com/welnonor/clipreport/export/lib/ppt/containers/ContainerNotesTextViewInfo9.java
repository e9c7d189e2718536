/*
 * Builds a notes text view container with one zoom atom at full scale and origin (0, 0).
 */
package com.welnonor.clipreport.export.lib.ppt.containers;

import com.welnonor.clipreport.export.lib.ppt.atom.AtomZoomViewInfo;
import com.welnonor.clipreport.export.lib.ppt.struct.ScalingStruct;

/**
 * ContainerNotesTextViewInfo9
 * <br><br>
 */
public class ContainerNotesTextViewInfo9 extends Container
{
	/**
	 * 컨테이너 노트 텍스트 뷰 인포9
	 */
	public ContainerNotesTextViewInfo9()
	{
		super(15,1,1043);
	}
	
	/**
	 * 생성
	 */
	public void generate()
	{
		generateZoomViewInfoAtom();
	}
	
	/**
	 * 줌 뷰 인포 아톰 생성
	 */
	protected void generateZoomViewInfoAtom()
	{
		AtomZoomViewInfo atom	= new AtomZoomViewInfo();
		
		ScalingStruct	curScale	= new ScalingStruct();
		// A numerator of 100 over a denominator of 100 on both axes gives a scale factor of 1.0,
		// which is 100 percent.
		curScale.getX().setNumer(100);
		curScale.getX().setDenom(100);
		curScale.getY().setNumer(100);
		curScale.getY().setDenom(100);
		atom.setCurScale(curScale);
	
		atom.setOriginxy(0, 0);
		// Variable scaling is on and draft mode is off, the same as the zoom atom in
		// ContainerSlideViewInfo.
		atom.setUseVarScale(true);
		atom.setDraftMode(false);
		addChildRecord(atom);
	}
}
