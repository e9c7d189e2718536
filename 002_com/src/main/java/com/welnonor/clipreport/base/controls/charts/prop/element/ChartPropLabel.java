/*
 * Models a chart text label: its text plus a background, text settings and an outer line, each
 * created through createChartObject in initializeProperty. link passes the linker to the base
 * class and then to all three parts, and the getters hand out the parts only through their
 * interfaces.
 */
package com.welnonor.clipreport.base.controls.charts.prop.element;

import com.welnonor.clipreport.base.RefObjectLinker;
import com.welnonor.clipreport.base.controls.charts.prop.common.ChartPropBase;
import com.welnonor.clipreport.base.controls.charts.prop.common.ChartPropObjectID;

public class ChartPropLabel extends ChartPropBase {
	
	protected String text;
	protected ChartPropBackground backgroundInfo;
	protected ChartPropTextInfo textInfo;
	protected ChartPropLine outterLineInfo;
	
	public ChartPropLabel(){
		super();
				
		initializeProperty();
	}
	
	public void initializeProperty(){
		
		text = "";
		backgroundInfo = (ChartPropBackground)createChartObject(ChartPropObjectID.BackgroundInfo);
		textInfo = (ChartPropTextInfo)createChartObject(ChartPropObjectID.TextInfo);
		outterLineInfo = (ChartPropLine)createChartObject(ChartPropObjectID.LineInfo);
		
	}
	
	@Override
	public int getObjectID() {
		return ChartPropObjectID.ChartLabel;
	}

	@Override
	public void link(RefObjectLinker linker) {
		super.link(linker);
		
		backgroundInfo.link(linker);
		textInfo.link(linker);
		outterLineInfo.link(linker);
	}
	
	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}
	
	public IPropLine getOutterline(){
		return outterLineInfo;
	}
	
	public IPropBackground getBackground(){
		return backgroundInfo;
	}
	
	public IPropFont getFont(){
		return textInfo;
	}
	
	/**
	 * Returns the same text settings object as getFont, so a change made through either view
	 * affects both.
	 */
	public IPropTextAlignment getAlignment(){
		return textInfo;
	}
	
}
