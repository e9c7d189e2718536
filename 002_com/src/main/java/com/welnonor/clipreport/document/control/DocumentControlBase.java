package com.welnonor.clipreport.document.control;

import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.DocumentSubSection;

/**
 * Base of every control in a built page, including table and crosstab cells that are not
 * DocumentControls themselves.
 */
public abstract class DocumentControlBase {
	private String name = "";

	public abstract DocumentControlType getType();

	public abstract DocumentSubSection getParentSubSection();

	public abstract Rect getRect();

	public abstract Rect getRectInPage();

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
