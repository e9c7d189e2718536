/*
 * A check box item: on top of the shared choice settings, it keeps two flags for leaving out the
 * background color, one in general and one for the checked state. Both are false by default, and
 * getType reports the EFormCheck kind.
 */
package com.welnonor.clipreport.engine.form.control.eform;

import com.welnonor.clipreport.engine.form.control.FormControlType;

/**
 * eForm check box, one item of a check group.
 */
public class FormControlEFormCheck extends FormControlEFormChoice {

	private boolean excludeBackgroundColor = false;
	private boolean excludeBackgroundColorOnChecked = false;

	@Override
	public FormControlType getType() {
		return FormControlType.EFormCheck;
	}

	public boolean isExcludeBackgroundColor() {
		return excludeBackgroundColor;
	}

	public void setExcludeBackgroundColor(boolean value) {
		excludeBackgroundColor = value;
	}

	public boolean isExcludeBackgroundColorOnChecked() {
		return excludeBackgroundColorOnChecked;
	}

	public void setExcludeBackgroundColorOnChecked(boolean value) {
		excludeBackgroundColorOnChecked = value;
	}
}
