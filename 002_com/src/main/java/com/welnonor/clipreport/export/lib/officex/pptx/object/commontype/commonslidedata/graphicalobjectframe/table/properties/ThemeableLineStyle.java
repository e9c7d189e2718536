/*
 * Pairs an optional line definition with an optional style-matrix reference for that line. Each is
 * created on first request through its create method and reused afterwards, and hasChild tells
 * whether either exists.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.graphicalobjectframe.table.properties;

import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.StyleMatrixReference;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.line.LineProperties;

public class ThemeableLineStyle {

	private LineProperties ln = null;
	private StyleMatrixReference lnRef = null;
	
	public LineProperties createLn() {
		if (ln == null)
			ln = new LineProperties();
		return ln;
	}
	
	public LineProperties getLn() {
		return ln;
	}
	
	public StyleMatrixReference createLnRef() {
		if (lnRef == null)
			lnRef = new StyleMatrixReference();
		return lnRef;
	}
	
	public StyleMatrixReference getLnRef() {
		return lnRef;
	}
	
	
	/**
	 * Returns false only while both ln and lnRef are still null.
	 */
	public boolean hasChild() {
		if ( ln == null
				&& lnRef == null)
			return false;
		return true;
	}
	
}
