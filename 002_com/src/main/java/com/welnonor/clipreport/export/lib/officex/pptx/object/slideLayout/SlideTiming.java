/*
 * Has no fields; SlideLayout creates one on demand through createTiming.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.object.slideLayout;

public class SlideTiming {
	
}
