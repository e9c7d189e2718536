/*
 * Holds two optional HavingValElement children, spcPct and spcPts, each made on the first create
 * call and reused afterward; get returns null until then.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.text.paragraph;

import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.HavingValElement;

public class TextSpacing {
	private HavingValElement spcPct= null;
	private HavingValElement spcPts= null;
	
	public HavingValElement createSpcPct(){
		if( spcPct == null) spcPct = new HavingValElement();
		return spcPct;
	}
	public HavingValElement getSpcPct(){
		return spcPct;
	}
	
	public HavingValElement createSpcPts(){
		if( spcPts == null) spcPts = new HavingValElement();
		return spcPts;
	}
	public HavingValElement getSpcPts(){
		return spcPts;
	}
	
	public boolean hasChild(){
		boolean has_child= false;
		// Both may be set at once; the result is true if either exists, and false only when
		// neither create method has run.
		if( spcPct != null) has_child= true;
		else if( spcPts != null) has_child= true;
		else has_child= false;
		return has_child;
	}
}
