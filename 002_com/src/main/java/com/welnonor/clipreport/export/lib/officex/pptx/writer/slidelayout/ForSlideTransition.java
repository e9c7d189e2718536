/*
 * Keeps the element-writer signature used by the slide, layout and master writers. Its empty body
 * appends nothing, even when the transition is non-null.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.writer.slidelayout;

import com.welnonor.clipreport.export.lib.officex.common.writer.util.XMLStringBuffer;
import com.welnonor.clipreport.export.lib.officex.pptx.object.slideLayout.SlideTransition;

public class ForSlideTransition {
	// Transitions are not written out.
	public static void write(String name, SlideTransition transition, XMLStringBuffer xsb) {
	}
}
