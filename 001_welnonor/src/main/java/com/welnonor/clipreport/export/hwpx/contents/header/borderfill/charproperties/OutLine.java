/*
 * Wraps a single LineType1 value as the outline part of a CharPr, fixed at construction.
 */
package com.welnonor.clipreport.export.hwpx.contents.header.borderfill.charproperties;

import com.welnonor.clipreport.export.hwpx.enums.LineType1;

public class OutLine {
	private LineType1 type;
	
	public OutLine(LineType1 type) {
		this.type = type;
	}
	
	public LineType1 getType() {
		return type;
	}
}
