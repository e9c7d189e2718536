/*
 * Describes an HTML control on a form: its width and height, the reference field whose value
 * supplies the HTML, and the defaults to fall back on, namely font, font size, control height,
 * word spacing and control spacing. getType always reports HTML.
 */
package com.welnonor.clipreport.engine.form.control;

import com.welnonor.clipreport.engine.form.data.fields.FormReferenceField;

/**
 * HTML control: the field whose value is an HTML text, laid out as labels and tables with the
 * control's default font and spacing.
 */
public class FormControlHTML extends FormControl {
	private int width = 0;
	private int height = 0;
	/**
	 * The field object is created together with the control and has no setter. Callers configure
	 * it in place through getField instead of replacing it.
	 */
	private FormReferenceField field = new FormReferenceField();
	private String defaultFont = "";
	private int defaultFontSize = 0;
	private int defaultControlHeight = 0;
	/**
	 * defaultWordSpace is the only float among the defaults. The others are ints that start at
	 * zero, and the font name starts empty.
	 */
	private float defaultWordSpace = 0;
	private int defaultControlSpace = 0;

	@Override
	public FormControlType getType() {
		return FormControlType.HTML;
	}

	public int getWidth() {
		return width;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	public FormReferenceField getField() {
		return field;
	}

	public String getDefaultFont() {
		return defaultFont;
	}

	public void setDefaultFont(String defaultFont) {
		this.defaultFont = defaultFont;
	}

	public int getDefaultFontSize() {
		return defaultFontSize;
	}

	public void setDefaultFontSize(int defaultFontSize) {
		this.defaultFontSize = defaultFontSize;
	}

	public int getDefaultControlHeight() {
		return defaultControlHeight;
	}

	public void setDefaultControlHeight(int defaultControlHeight) {
		this.defaultControlHeight = defaultControlHeight;
	}

	public float getDefaultWordSpace() {
		return defaultWordSpace;
	}

	public void setDefaultWordSpace(float defaultWordSpace) {
		this.defaultWordSpace = defaultWordSpace;
	}

	public int getDefaultControlSpace() {
		return defaultControlSpace;
	}

	public void setDefaultControlSpace(int defaultControlSpace) {
		this.defaultControlSpace = defaultControlSpace;
	}
}
