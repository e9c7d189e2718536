/*
 * Stores shape, background and outline style keys, each starting at -1, for a control that
 * inherits from FormControlCross. getType returns whatever type was passed to the constructor, so
 * one class serves several shape kinds.
 */
package com.welnonor.clipreport.engine.form.control;

public class FormControlShape extends FormControlCross {
	private int shapeStyleKey = -1;
	private int backgroundStyleKey = -1;
	private int outterlineStyleKey = -1;
	private FormControlType formControlType;

	/**
	 * The type is fixed here, because no setter changes it.
	 */
	public FormControlShape(FormControlType type) {
		formControlType = type;
	}

	public int getShapeStyleKey() {
		return shapeStyleKey;
	}

	public void setShapeStyleKey(int shapeStyleKey) {
		this.shapeStyleKey = shapeStyleKey;
	}

	public int getBackgroundStyleKey() {
		return backgroundStyleKey;
	}

	public void setBackgroundStyleKey(int backgroundStyleKey) {
		this.backgroundStyleKey = backgroundStyleKey;
	}

	public int getOutterlineStyleKey() {
		return outterlineStyleKey;
	}

	public void setOutterlineStyleKey(int outterlineStyleKey) {
		this.outterlineStyleKey = outterlineStyleKey;
	}

	@Override
	public FormControlType getType() {
		return formControlType;
	}
}
