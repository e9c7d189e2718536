/*
 * Pairs one slide with its own relationships object; both are created with the instance, and the
 * getters always return those same two objects.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.object.slide;

import com.welnonor.clipreport.export.lib.officex.common.object.relationshlip.Relationships;

public class SlideAndRels {
	
	private Slide slide = new Slide();
	private Relationships rels = new Relationships();
	
	public SlideAndRels() {	}
	
	public Slide getSlide(){
		return slide;
	}
	
	public Relationships getRels(){
		return rels;
	}
}
