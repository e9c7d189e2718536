/*
 * Builds one DOM element for a body control using an ElementBuilder.
 */
package com.welnonor.clipreport.export.hwpx.contents.body;

import com.welnonor.clipreport.export.hwpx.utils.ElementBuilder;

import org.w3c.dom.Element;

public interface BodyCtrlIF {
	public Element create(ElementBuilder eb);
}
