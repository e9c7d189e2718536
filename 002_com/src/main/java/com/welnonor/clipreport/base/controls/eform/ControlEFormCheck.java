/*
 * Adds to the shared choice properties two flags on excluding the background colour, one in
 * general and one for the checked state. Both default to false.
 */
package com.welnonor.clipreport.base.controls.eform;

import com.welnonor.clipreport.base.enums.ObjectID;

/**
 * One check box of an e-form check group.
 */
public class ControlEFormCheck extends ControlEFormChoice {

	private boolean excludeBackgroundColor = false;
	private boolean excludeBackgroundColorOnChecked = false;

	@Override
	public int getObjectID() {
		// This id tells a check box apart from its group, which returns
		// OID_ControlEFormCheckGroup.
		return ObjectID.OID_ControlEFormCheck;
	}

	public boolean isExcludeBackgroundColor() { return excludeBackgroundColor; }
	public void setExcludeBackgroundColor(boolean excludeBackgroundColor) { this.excludeBackgroundColor = excludeBackgroundColor; }

	public boolean isExcludeBackgroundColorOnChecked() { return excludeBackgroundColorOnChecked; }
	public void setExcludeBackgroundColorOnChecked(boolean excludeBackgroundColorOnChecked) { this.excludeBackgroundColorOnChecked = excludeBackgroundColorOnChecked; }
}
