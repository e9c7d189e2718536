/*
 * Models one slide master. The common slide data and the color mapping exist from construction.
 * The layout id list, transition, timing, header/footer and text styles stay null until their
 * create method is called. Each create method builds its part on the first call and returns that
 * same instance on later calls. The plain getter returns null until then, so a writer can treat
 * null as an absent part. Only the header/footer and the preserve string can be replaced directly
 * through a setter.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.object.slideMaster;

import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.colormapping.ColorMapping;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.CommonSlideData;
import com.welnonor.clipreport.export.lib.officex.pptx.object.slideLayout.HeaderFooter;
import com.welnonor.clipreport.export.lib.officex.pptx.object.slideLayout.SlideTiming;
import com.welnonor.clipreport.export.lib.officex.pptx.object.slideLayout.SlideTransition;

public class SlideMaster {
	private CommonSlideData cSld = new CommonSlideData();
	private ColorMapping clrMap = new ColorMapping();
	private SlideLayoutIdList sldLayoutIdLst = null;
	private SlideTransition transition = null;
	private SlideTiming timing = null;
	private HeaderFooter hf = null;
	private SlideMasterTextStyles txStyles = null;
	private String preserve = null;
	
	public CommonSlideData getcSld() {
		return cSld;
	}

	public ColorMapping getClrMap() {
		return clrMap;
	}

	/**
	 * Repeat calls return the list built on the first call, so entries added earlier are kept.
	 */
	public SlideLayoutIdList createSldLayoutIdLst() {
		if(sldLayoutIdLst == null) {
			sldLayoutIdLst = new SlideLayoutIdList();
		}
		return sldLayoutIdLst;
	}
	
	public SlideLayoutIdList getSldLayoutIdLst() {
		return sldLayoutIdLst;
	}

	public SlideTransition createTransition() {
		if(transition == null) {
			transition = new SlideTransition();
		}
		return transition;
	}

	public SlideTransition getTransition() {
		return transition;
	}

	public SlideTiming createTiming() {
		if(timing == null) {
			timing = new SlideTiming();
		}
		return timing;
	}

	public SlideTiming getTiming() {
		return timing;
	}

	public HeaderFooter createHf() {
		if(hf == null) {
			hf = new HeaderFooter();
		}
		return hf;
	}

	public HeaderFooter getHf() {
		return hf;
	}
	
	/**
	 * Replaces the header/footer outright. Passing null makes getHf return null, and the next
	 * createHf call then builds a fresh one.
	 */
	public void setHf(HeaderFooter hf) {
		this.hf = hf;
	}	
	
	public SlideMasterTextStyles createTxStyles() {
		if(txStyles == null) {
			txStyles = new SlideMasterTextStyles();
		}
		return txStyles;
	}

	public SlideMasterTextStyles getTxStyles() {
		return txStyles;
	}

	public String getPreserve() {
		return preserve;
	}

	public void setPreserve(String preserve) {
		this.preserve = preserve;
	}
}
