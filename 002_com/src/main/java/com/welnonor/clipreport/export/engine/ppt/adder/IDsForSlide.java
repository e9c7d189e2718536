/*
 * Holds three counters that start at 0. initialize sets them to 256, 3 and 3, and increase
 * advances all three together, so one increase after initialize gives 257, 4 and 4.
 */
package com.welnonor.clipreport.export.engine.ppt.adder;

public class IDsForSlide {

	private int slideID = 0;
	private int persistID = 0;
	private int officeDrawGroupID = 0;

	public void initialize() {
		this.slideID = 256;
		this.persistID = 3;
		this.officeDrawGroupID = 3;
	}
	
	public void increase() {
		this.slideID++;
		this.persistID++;
		this.officeDrawGroupID++;
	}
	
	public int getSlideID() {
		return this.slideID;
	}
	
	public int getPersistID() {
		return this.persistID;
	}
	
	public int getOfficeDrawGroupID() {
		return this.officeDrawGroupID;
	}
}
