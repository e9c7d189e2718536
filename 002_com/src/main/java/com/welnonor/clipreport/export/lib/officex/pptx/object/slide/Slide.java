/*
 * Holds the in-memory model of one slide: its common slide data, an optional color map override,
 * transition and timing, three show flags kept as strings, the index of the layout it uses, and
 * the list of image and hyperlink references it needs. Optional parts stay null until their create
 * method is called. setDefault hands the object to SettingDefaultSlide to fill in starting values.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.object.slide;

import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.colormapping.ColorMappingOverride;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.CommonSlideData;
import com.welnonor.clipreport.export.lib.officex.pptx.object.slideLayout.SlideTiming;
import com.welnonor.clipreport.export.lib.officex.pptx.object.slideLayout.SlideTransition;

public class Slide{
	
	/**
	 * Created in the constructor, so getcSld never returns null and SettingDefaultSlide can reach
	 * its shape tree directly.
	 */
	private CommonSlideData cSld;
	
	private ColorMappingOverride clrMapOvr=null;
	
	//SlideTransition - 한 슬라이드에서 다른 슬라이드로 전이하는 속성을 지정
	//필수 아님
	private SlideTransition transition=null;
	
	//SlideTimng - 애니메이션 정보(필수 아님)
	private SlideTiming timing=null;
	
	private String showMasterPhAnim=null;
	private String showMasterSp=null;
	private String show=null;
	/**
	 * Starts at 0 from the constructor; SettingDefaultSlide.set changes it to 6.
	 */
	private int usedSlideLayoutIndex;
	
	/**
	 * One list per slide, so the relationship ids it hands out start again from rId1 for each
	 * slide.
	 */
	private UsedLinkInfoList usedLinkInfoList = new UsedLinkInfoList();
	
	public Slide(){
		this.cSld= new CommonSlideData();
		this.clrMapOvr=null;
		this.transition=null;
		this.timing=null;
		this.showMasterPhAnim=null;
		this.showMasterSp=null;
		this.show=null;
		usedSlideLayoutIndex = 0;
	}

	public CommonSlideData getcSld() {
		return cSld;
	}

	/**
	 * Creates the override on the first call and returns that same instance afterwards, while
	 * getClrMapOvr returns null until this has run; createTransition and createTiming follow the
	 * same rule.
	 */
	public ColorMappingOverride createClrMapOvr(){
		if(null==clrMapOvr){
			clrMapOvr = new ColorMappingOverride();
		}
		return clrMapOvr;
	}
	
	public ColorMappingOverride getClrMapOvr(){
		return clrMapOvr;
	}
	
	public SlideTransition createTransition(){
		if(null==transition){
			transition = new SlideTransition();
		}
		return transition;
	}
	
	public SlideTransition getTransition(){return transition;}
	
	public SlideTiming createTiming(){
		if(null==timing){
			timing = new SlideTiming();
		}
		return timing;
	}
	
	public SlideTiming getTiming(){return timing;}
	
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
	
	public String getShow() {
		return show;
	}

	public void setShow(String show) {
		this.show = show;
	}
	
	public int getUsedSlideLayoutIndex() {
		return usedSlideLayoutIndex;
	}
	public void setUsedSlideLayoutIndex(int usedSlideLayoutIndex) {
		this.usedSlideLayoutIndex = usedSlideLayoutIndex;
	}
	
	public UsedLinkInfoList getUsedLinkInfoList(){
		return usedLinkInfoList;
	}
	
	/**
	 * 기본적으로 만들어지는 slide 정보에 대한 초기화 값 설정<br>
	 * Default 설정된 cSld 정보로 설정됨.
	 */
	public void setDefault(){
		SettingDefaultSlide.set(this);
	}

	
}
