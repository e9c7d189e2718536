package com.welnonor.clipreport.base.controls.eform;

/**
 * One check box of an e-form check group.
 */
public class ControlEFormCheck extends ControlEFormChoice {

	private boolean excludeBackgroundColor = false;
	private boolean excludeBackgroundColorOnChecked = false;

	@Override
	public int getObjectID() {
		return 4995;
	}

	public boolean isExcludeBackgroundColor() { return excludeBackgroundColor; }
	public void setExcludeBackgroundColor(boolean excludeBackgroundColor) { this.excludeBackgroundColor = excludeBackgroundColor; }

	public boolean isExcludeBackgroundColorOnChecked() { return excludeBackgroundColorOnChecked; }
	public void setExcludeBackgroundColorOnChecked(boolean excludeBackgroundColorOnChecked) { this.excludeBackgroundColorOnChecked = excludeBackgroundColorOnChecked; }
}
