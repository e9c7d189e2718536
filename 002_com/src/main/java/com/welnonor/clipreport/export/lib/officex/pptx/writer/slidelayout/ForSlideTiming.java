/*
 * Keeps the element-writer signature used by the slide, layout and master writers. Its empty body
 * appends nothing to the buffer, even when the timing is non-null.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.writer.slidelayout;

import com.welnonor.clipreport.export.lib.officex.common.writer.util.XMLStringBuffer;
import com.welnonor.clipreport.export.lib.officex.pptx.object.slideLayout.SlideTiming;

public class ForSlideTiming {
	// Timing is not written out.
	public static void write(String name, SlideTiming timing, XMLStringBuffer xsb) {
	}
}
