package com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.fill;

import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.color.Color;

/**
 * One stop of a gradient: its position and color (a:gs). Values are kept as the strings written to the XML; null leaves
 * the attribute out.
 */
public class GradientStop extends Color {
	private String pos = null;

	public String getPos() {
		return pos;
	}

	public void setPos(String pos) {
		this.pos = pos;
	}
}
