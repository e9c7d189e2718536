/*
 * Holds two optional effect objects, each null until its create method builds it once; later
 * create calls return that same instance, while getters return null if nothing was created.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.effect;

public class EffectProperties {
	private EffectContainer effectDag = null;
	private EffectList effectLst = null;
	
	public EffectProperties() {
		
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

	public EffectList createEffectLst() {
		if(effectLst == null) {
			effectLst = new EffectList();
		}
		return effectLst;
	}

	public EffectList getEffectLst() {
		return effectLst;
	}

}
