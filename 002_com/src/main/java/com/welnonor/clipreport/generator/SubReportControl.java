/*
 * Wraps a subreport control placed inside a section and gives a CreateReport view of the report it
 * embeds, plus setters for its box and grow behaviour.
 */
package com.welnonor.clipreport.generator;

import com.welnonor.clipreport.base.controls.ControlSubreport;
import com.welnonor.clipreport.base.enums.GrowMethod;

public class SubReportControl {
	private ControlSubreport subreport;
	private CreateReport report;
	public SubReportControl(CreateReport parentReport, String name) {

		subreport = new ControlSubreport();
		subreport.setName(name);
		
		// The inner report shares the parent's report file.
		report = new CreateReport(parentReport.getReportFile(), subreport.getSubreport());
	}
	public ControlSubreport getBaseSubReport() {
		return subreport;
	}
	/**
	 * 
	 * @param subreport 리포트 안에 contorls에 subreportCollection
	 */
	protected SubReportControl(ControlSubreport subreport) {
		this.subreport = subreport;
		// Unlike the public constructor, no report file is passed to the inner CreateReport here.
		report = new CreateReport(null, subreport.getSubreport());
	}

	public CreateReport getReport() {
		return report;
	}

	public void setPosition(int x, int y, int width, int height) {
		subreport.setX1(x);
		subreport.setY1(y);
		subreport.setWidth(width);
		subreport.setHeight(height);
	}
	
	/**
	 * 0 Clone, 1 Resize, 2 None; other values leave the grow method as it was.
	 */
	public void setGrowMethod(int type) {
		switch (type) {
		case 0:
			subreport.setGrowMethod(GrowMethod.Clone);
			break;
		case 1:

			subreport.setGrowMethod(GrowMethod.Resize);
			break;
		case 2:
			subreport.setGrowMethod(GrowMethod.None);
			break;
		default:
			break;
		}
	}
	
	

}
