/*
 * Models a line's outline: the fill choice (gradient, none, pattern or solid color), the dash
 * style (custom stop list or preset), the join style (bevel, miter or round), head and tail end
 * objects, and four string attributes. Object-valued parts are built lazily by create methods that
 * return the existing instance on repeat calls, and their getters return null until then. Boolean
 * parts default to false. No member clears another, so several fills, dash styles or joins can be
 * set together.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.line;

import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.HavingValElement;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.color.Color;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.fill.GradientFillProperties;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.fill.PatternFillProperties;

public class LineProperties {
	/**
	 * Fill options; unlike the general fill model there is no blip or group fill here.
	 */
	private GradientFillProperties gradFill = null;
	private boolean noFill = false;
	private PatternFillProperties pattFill = null;
	private Color soildFill = null;
	
	/**
	 * Dash choices: custDush holds explicit stops, prstDash a HavingValElement.
	 */
	private DashStopList custDush = null;
	private HavingValElement prstDash = null;

	/**
	 * Join choices: bevel and round are flags, while miter is an object because it carries the lim
	 * attribute.
	 */
	private boolean bevel = false;
	private LineJoinMiterProperties miter = null;
	private boolean round = false;

	private LineEndProperties headEnd = null;
	private LineEndProperties tailEnd = null;
	
	/**
	 * Plain string attributes; they are stored as given and not counted by hasChild.
	 */
	private String w = null;
	private String cap = null;
	private String cmpd = null;
	private String algn = null;
	
	public LineProperties() {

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
	
	public Color createSoildFill() {
		if(soildFill == null) {
			soildFill = new Color();
		}
		return soildFill;
	}
	
	public Color getSoildFill() {
		return soildFill;
	}
	
	public DashStopList createCustDush() {
		if(custDush == null) {
			custDush = new DashStopList();
		}
		return custDush;
	}
	
	public DashStopList getCustDush() {
		return custDush;
	}
	
	public HavingValElement createPrstDash() {
		if(prstDash == null) {
			prstDash = new HavingValElement();
		}
		return prstDash;
	}
	
	public HavingValElement getPrstDash() {
		return prstDash;
	}
	
	public boolean isBevel() {
		return bevel;
	}

	public void setBevel(boolean bevel) {
		this.bevel = bevel;
	}
	
	public LineJoinMiterProperties createMiter() {
		if(miter == null) {
			miter = new LineJoinMiterProperties();
		}
		return miter;
	}
	
	public LineJoinMiterProperties getMiter() {
		return miter;
	}

	public boolean isRound() {
		return round;
	}

	public void setRound(boolean round) {
		this.round = round;
	}

	public LineEndProperties createHeadEnd() {
		if(headEnd == null) {
			headEnd = new LineEndProperties();
		}
		return headEnd;
	}
	
	public LineEndProperties getHeadEnd() {
		return headEnd;
	}
	
	public LineEndProperties createTailEnd() {
		if(tailEnd == null) {
			tailEnd = new LineEndProperties();
		}
		return tailEnd;
	}
	
	public LineEndProperties getTailEnd() {
		return tailEnd;
	}

	public String getW() {
		return w;
	}

	public void setW(String w) {
		this.w = w;
	}

	public String getCap() {
		return cap;
	}

	public void setCap(String cap) {
		this.cap = cap;
	}

	public String getCmpd() {
		return cmpd;
	}

	public void setCmpd(String cmpd) {
		this.cmpd = cmpd;
	}

	public String getAlgn() {
		return algn;
	}

	public void setAlgn(String algn) {
		this.algn = algn;
	}

	
	/**
	 * False only when every object field is null and all three flags are false; w, cap, cmpd and
	 * algn do not count, so a line with only a width reports false.
	 */
	public boolean hasChild() {
		if ( gradFill == null && noFill == false && pattFill == null && soildFill == null &&
		custDush == null && prstDash == null && bevel == false && miter == null && round == false &&
		headEnd == null && tailEnd == null) {
			return false;
		}
		return true;
	}
	

}
