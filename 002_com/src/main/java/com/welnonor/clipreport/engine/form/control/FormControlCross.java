package com.welnonor.clipreport.engine.form.control;

/**
 * A control that may reach across sections (lines and rectangles): its end point, and the section
 * and sub-section (relative to that section) where it ends.
 */
public abstract class FormControlCross extends FormControl {
	private int x2 = 0;
	private int y2 = 0;
	private int crossEndSectionIndex = 0;
	private int crossEndSubSectionIndex = 0;

	public int getX2() {
		return x2;
	}

	public void setX2(int x2) {
		this.x2 = x2;
	}

	public int getY2() {
		return y2;
	}

	public void setY2(int y2) {
		this.y2 = y2;
	}

	public int getCrossEndSectionIndex() {
		return crossEndSectionIndex;
	}

	public void setCrossEndSectionIndex(int crossEndSectionIndex) {
		this.crossEndSectionIndex = crossEndSectionIndex;
	}

	public int getCrossEndSubSectionIndex() {
		return crossEndSubSectionIndex;
	}

	public void setCrossEndSubSectionIndex(int crossEndSubSectionIndex) {
		this.crossEndSubSectionIndex = crossEndSubSectionIndex;
	}
}
