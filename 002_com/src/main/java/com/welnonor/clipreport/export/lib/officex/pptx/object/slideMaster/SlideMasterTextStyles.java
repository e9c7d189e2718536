/*
 * Holds the title, body and other text list styles of a slide master. Each style stays null until
 * its create method builds it. Later create calls return the same instance, while the getters
 * return null for styles never created.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.object.slideMaster;

import com.welnonor.clipreport.export.lib.officex.pptx.object.presentation.TextListStyle;

public class SlideMasterTextStyles {
	private TextListStyle titleStyle = null;
	private TextListStyle bodyStyle = null;
	private TextListStyle otherStyle = null;
	
	public TextListStyle createTitleStyle() {
		if(titleStyle == null) {
			titleStyle = new TextListStyle();
		}
		return titleStyle;
	}

	public TextListStyle getTitleStyle() {
		return titleStyle;
	}
	
	public TextListStyle createBodyStyle() {
		if(bodyStyle == null) {
			bodyStyle = new TextListStyle();
		}
		return bodyStyle;
	}

	public TextListStyle getBodyStyle() {
		return bodyStyle;
	}
	
	public TextListStyle createOtherStyle() {
		if(otherStyle == null) {
			otherStyle = new TextListStyle();
		}
		return otherStyle;
	}

	public TextListStyle getOtherStyle() {
		return otherStyle;
	}

	/**
	 * Returns false only when all three styles are still null. Returns true as soon as any one
	 * create method has run, even if that style holds no settings yet.
	 */
	public boolean hasChild() {
		if(titleStyle == null && bodyStyle == null && otherStyle == null)
			return false;
		else
			return true;
	}
}
