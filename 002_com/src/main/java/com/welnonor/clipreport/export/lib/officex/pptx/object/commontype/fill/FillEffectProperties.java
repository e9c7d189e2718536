/*
 * Extends the fill model with two lazily created effect objects; each create method builds its
 * object on the first call and returns the same one afterwards.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.fill;

import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.effect.EffectContainer;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.effect.EffectList;

public class FillEffectProperties extends FillProperties {
	private EffectContainer effectDag = null;
	private EffectList effectList = null;
	
	public FillEffectProperties() {
		
	}
	
	public EffectContainer createEffectDag() {
		if(effectDag == null) {
			effectDag = new EffectContainer();
		}
		return effectDag;
	}
	
	public EffectContainer getEffectDag() {
		return effectDag;
	}
	
	public EffectList createEffectList() {
		if(effectList == null) {
			effectList = new EffectList();
		}
		return effectList;
	}
	
	public EffectList getEffectList() {
		return effectList;
	}
	
	/**
	 * True when either effect object exists; otherwise defers to the inherited check, so a plain
	 * fill such as noFill set to true still counts.
	 */
	public boolean hasChild() {
		if(effectDag == null && effectList == null) {
			if(super.hasChild() == false) {
				return false;
			}
		}
		return true;
	}
}
