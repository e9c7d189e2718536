/*
 * A color that also carries a font index as text; the constructor leaves the index null, so it
 * gets a value only through an explicit set.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.shape;

import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.color.Color;

public class FontReference extends Color {
	
	private String		idx;
	public FontReference()
	{
		setIdx(null);
	}
	public String getIdx() {
		return idx;
	}

	public void setIdx(String idx) {
		this.idx = idx;
	}
}
