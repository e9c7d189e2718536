/*
 * Models a shape fill as a set of optional choices: blip, gradient, pattern and solid fill objects
 * are created lazily and reused on repeat create calls, while group fill and no fill are boolean
 * flags defaulting to false. Several choices may be set on the same object, and hasChild reports
 * whether any is.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.fill;

import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.color.Color;

public class FillProperties {
	private BlipFillProperties blipFill = null;
	private GradientFillProperties gradFill = null;
	
	private boolean grpFill = false;
	private boolean noFill = false;

	private PatternFillProperties pattFill = null;
	private Color solidFill = null;
	
	public FillProperties() {
		
	}
	
	public BlipFillProperties createBlipFill() {
		if(blipFill == null) {
			blipFill = new BlipFillProperties();
		}
		return blipFill;
	}
	
	public BlipFillProperties getBlipFill() {
		return blipFill;
	}
	
	public GradientFillProperties createGradFill() {
		if(gradFill == null) {
			gradFill = new GradientFillProperties();
		}
		return gradFill;
	}
	
	public GradientFillProperties getGradFill() {
		return gradFill;
	}
	
	public boolean isGrpFill() {
		return grpFill;
	}

	public void setGrpFill(boolean grpFill) {
		this.grpFill = grpFill;
	}
	
	public boolean isNoFill() {
		return noFill;
	}

	public void setNoFill(boolean noFill) {
		this.noFill = noFill;
	}
	
	public PatternFillProperties createPattFill() {
		if(pattFill == null) {
			pattFill = new PatternFillProperties();
		}
		return pattFill;
	}
	
	public PatternFillProperties getPattFill() {
		return pattFill;
	}
	
	/**
	 * Solid fill is held directly as a Color rather than a wrapper object.
	 */
	public Color createSolidFill() {
		if(solidFill == null) {
			solidFill = new Color();
		}
		return solidFill;
	}
	
	public Color getSolidFill() {
		return solidFill;
	}
	
	
	/**
	 * False only when all four objects are null and both flags are false; setting noFill alone
	 * makes this true.
	 */
	public boolean hasChild() {
		if(blipFill == null && gradFill == null && grpFill == false &&
		noFill == false && pattFill == null && solidFill == null) {
			return false;
		}
		return true;
	}
		
}
