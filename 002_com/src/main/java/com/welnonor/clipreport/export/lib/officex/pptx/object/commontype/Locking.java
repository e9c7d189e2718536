/*
 * Holds ten optional lock settings for a shape, each kept as a raw String with no parsing or
 * validation, and each null until its setter is called.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.object.commontype;

public class Locking {
	/**
	 * Every field stays null until its setter runs, so a writer can tell a setting that was never
	 * given from one that was given any value.
	 */
	private String noAdjustHandles;
	private String noChangeArrowheads;
	private String noChangeAspect;
	private String noChangeShapeType;
	private String noEditPoints;
	private String noGrp;
	private String noMove;
	private String noResize;
	private String noRot;
	private String noSelect;

	/**
	 * Assigns null explicitly to every field, which Java would already do by default, so the unset
	 * starting state is visible here.
	 */
	public Locking() {
		noAdjustHandles = null;
		noChangeArrowheads = null;
		noChangeAspect = null;
		noChangeShapeType = null;
		noEditPoints = null;
		noGrp = null;
		noMove = null;
		noResize = null;
		noRot = null;
		noSelect = null;
	}

	public String getNoAdjustHandles() {
		return noAdjustHandles;
	}

	/**
	 * Accepts any string, including null, which puts the setting back to unset; nothing limits the
	 * value to a boolean-like form.
	 */
	public void setNoAdjustHandles(String noAdjustHandles) {
		this.noAdjustHandles = noAdjustHandles;
	}

	public String getNoChangeArrowheads() {
		return noChangeArrowheads;
	}

	public void setNoChangeArrowheads(String noChangeArrowheads) {
		this.noChangeArrowheads = noChangeArrowheads;
	}

	public String getNoChangeAspect() {
		return noChangeAspect;
	}

	public void setNoChangeAspect(String noChangeAspect) {
		this.noChangeAspect = noChangeAspect;
	}

	public String getNoChangeShapeType() {
		return noChangeShapeType;
	}

	public void setNoChangeShapeType(String noChangeShapeType) {
		this.noChangeShapeType = noChangeShapeType;
	}

	public String getNoEditPoints() {
		return noEditPoints;
	}

	public void setNoEditPoints(String noEditPoints) {
		this.noEditPoints = noEditPoints;
	}

	public String getNoGrp() {
		return noGrp;
	}

	public void setNoGrp(String noGrp) {
		this.noGrp = noGrp;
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

	public String getNoRot() {
		return noRot;
	}

	public void setNoRot(String noRot) {
		this.noRot = noRot;
	}

	public String getNoSelect() {
		return noSelect;
	}

	public void setNoSelect(String noSelect) {
		this.noSelect = noSelect;
	}

}
