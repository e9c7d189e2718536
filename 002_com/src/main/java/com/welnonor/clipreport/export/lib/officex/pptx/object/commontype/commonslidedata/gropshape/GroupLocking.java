/*
 * Stores seven string flags whose names cover grouping, ungrouping, selection, rotation, aspect
 * change, moving and resizing. Each flag stays null until its setter is called. No value is
 * checked or converted, so whatever text is passed in is returned exactly as given.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.gropshape;

public class GroupLocking {

	/**
	 * A null field means its setter was never called, and there is no hasChild here to summarise
	 * the flags.
	 */
	private String noGrp = null;
	private String noUngrp = null;
	private String noSelect = null;
	private String noRot = null;
	private String noChangeAspect = null;
	private String noMove = null;
	private String noResize = null;
	
	public String getNoGrp() {
		return noGrp;
	}
	public void setNoGrp(String noGrp) {
		this.noGrp = noGrp;
	}
	
	
	public String getNoUngrp() {
		return noUngrp;
	}
	public void setNoUngrp(String noUngrp) {
		this.noUngrp = noUngrp;
	}
	
	
	public String getNoSelect() {
		return noSelect;
	}
	public void setNoSelect(String noSelect) {
		this.noSelect = noSelect;
	}
	
	
	public String getNoRot() {
		return noRot;
	}
	public void setNoRot(String noRot) {
		this.noRot = noRot;
	}
	
	
	public String getNoChangeAspect() {
		return noChangeAspect;
	}
	public void setNoChangeAspect(String noChangeAspect) {
		this.noChangeAspect = noChangeAspect;
	}
	
	
	public String getNoMove() {
		return noMove;
	}
	public void setNoMove(String noMove) {
		this.noMove = noMove;
	}
	
	
	public String getNoResize() {
		return noResize;
	}
	public void setNoResize(String noResize) {
		this.noResize = noResize;
	}
	
	
}
