/*
 * Holds one slide layout: the common slide data, which always exists, plus optional parts and
 * attribute strings that stay null until they are set. Optional parts come in create/get pairs.
 * createX builds the part on its first call and returns that same instance on every later call.
 * getX returns null until createX has run, so code that only reads must check for null.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.object.slideLayout;

import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.colormapping.ColorMappingOverride;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.CommonSlideData;

public class SlideLayout  {
	
	/**
	 * Created eagerly, so getcSld never returns null and fillers such as
	 * SettingDefaultSlideLayout9 can write into it straight away.
	 */
	private CommonSlideData cSld = new CommonSlideData(); //<p:cSld> 
	private ColorMappingOverride clrMapOvr = null; //<p:clrMapOvr>
	private SlideTransition transition = null;
	private SlideTiming timing = null; //<p:timing>
	private HeaderFooter hf = null; //<p:hf> 
	
	private String showMasterPhAnim = null;
	private String showMasterSp = null;
	private String matchingName = null;
	private String type = null;
	private String preserve = null;
	private String userDrawn = null;
	
	/**
	 * A plain int, so it reads 0 until setUsedMasterIndex is called.
	 */
	private int usedMasterIndex;

	public CommonSlideData getcSld() {
		return cSld;
	}

	public ColorMappingOverride createClrMapOvr() {
		if(clrMapOvr == null){
			clrMapOvr = new ColorMappingOverride();
		}
		
		return clrMapOvr;
	}

	public ColorMappingOverride getClrMapOvr() {
		return clrMapOvr;
	}
	
	public SlideTransition createTransition() {
		if(transition == null){
			transition = new SlideTransition();
		}
		
		return transition;
	}

	public SlideTransition getTransition() {
		return transition;
	}
	public SlideTiming createTiming() {
		if(timing == null){
			timing = new SlideTiming();
		}
		
		return timing;
	}

	public SlideTiming getTiming() {
		return timing;
	}

	public HeaderFooter createHf() {
		if(hf == null){
			hf = new HeaderFooter();
		}
		
		return hf;
	}

	public HeaderFooter getHf() {
		return hf;
	}

	public String getShowMasterPhAnim() {
		return showMasterPhAnim;
	}

	public void setShowMasterPhAnim(String showMasterPhAnim) {
		this.showMasterPhAnim = showMasterPhAnim;
	}

	public String getShowMasterSp() {
		return showMasterSp;
	}

	public void setShowMasterSp(String showMasterSp) {
		this.showMasterSp = showMasterSp;
	}

	public String getMatchingName() {
		return matchingName;
	}

	public void setMatchingName(String matchingName) {
		this.matchingName = matchingName;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getPreserve() {
		return preserve;
	}

	public void setPreserve(String preserve) {
		this.preserve = preserve;
	}

	public String getUserDrawn() {
		return userDrawn;
	}

	public void setUserDrawn(String userDrawn) {
		this.userDrawn = userDrawn;
	}

	public int getUsedMasterIndex() {
		return usedMasterIndex;
	}

	public void setUsedMasterIndex(int usedMasterIndex) {
		this.usedMasterIndex = usedMasterIndex;
	}

	/**
	 * Returns true whatever the optional parts hold.
	 */
	public boolean hasChild() {
		
		return true;
	}

}
