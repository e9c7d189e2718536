/*
 * Builds one hv-prefixed version element through the given ElementBuilder, using the Hancom DTD
 * prefix from Utils and fixed targetApplication, major and minor values.
 */
package com.welnonor.clipreport.export.hwpx;

import com.welnonor.clipreport.export.hwpx.utils.ElementBuilder;
import com.welnonor.clipreport.export.hwpx.utils.Utils;

import org.w3c.dom.Element;

public class Version {

	private Element node;
	private ElementBuilder eb;

	public Version(ElementBuilder eb) {
		this.eb = eb;

		// The element is built once here, so every getNode call returns that same element.
		node = createVersion();
	}

	public Element getNode() {
		return node;
	}

	private Element createVersion() {
		Element schema = eb
				.createElement("version", "hv", Utils.getHancomDTD() + "version", "targetApplication",
						"WORDPROCESSOR", "major", "5", "minor", "1");

		return schema;
	}

}
