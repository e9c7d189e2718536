/*
 * Emits a ctrl element holding one colPr with fixed values: NEWSPAPER type, LEFT layout, a single
 * column and an empty id. It keeps no state, so every call yields identical output.
 */
package com.welnonor.clipreport.export.hwpx.contents.body;

import com.welnonor.clipreport.export.hwpx.utils.ElementBuilder;

import org.w3c.dom.Element;

public class Ctrl implements BodyCtrlIF {

	@Override
	public Element create(ElementBuilder eb) {
		Element schema = eb.createElement("hp:ctrl");
		schema.appendChild(eb.createElement("hp:colPr", 
				"id", "", 
				"type", "NEWSPAPER", 
				"layout", "LEFT", 
				"colCount", "1", 
				"sameSz", "1",
				"sameGap", "0"));
		return schema;
	}
}
