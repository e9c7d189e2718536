/*
 * Abstract base for a section band. It holds the name, visibility, height and the drilling and
 * expand flags as protected fields, so subclasses may read and write them directly, plus a list of
 * conditional styles. Every setter stores its value as given.
 */
package com.welnonor.clipreport.base.sections;

import com.welnonor.clipreport.base.RexObject;
import com.welnonor.clipreport.base.RexObjectList;
import com.welnonor.clipreport.base.enums.ObjectID;
import com.welnonor.clipreport.base.functions.ConditionalStyle;

/**
 * A band of a section: its name, height, visibility and the conditional styles that change it.
 */
public abstract class SubSection extends RexObject {

	protected String name = "";
	/**
	 * Visible by default, unlike drilling and expand, which both start false.
	 */
	protected boolean visible = true;
	/**
	 * Height starts at 0 and any int is accepted, negatives included.
	 */
	protected int height = 0;
	protected boolean drilling = false;
	protected boolean expand = false;

	/**
	 * Created per instance through createObject; the getter below returns this live list, so edits
	 * made through it change the band's own styles.
	 */
	@SuppressWarnings("unchecked")
	protected RexObjectList<ConditionalStyle> conditionalStyleList = (RexObjectList<ConditionalStyle>) createObject(ObjectID.OID_ConditionalStyleList);

	public String getName() { return name; }
	public void setName(String name) { this.name = name; }
	public boolean getVisible() { return visible; }
	public void setVisible(boolean visible) { this.visible = visible; }
	public int getHeight() { return height; }
	public void setHeight(int height) { this.height = height; }
	public boolean getDrilling() { return drilling; }
	public void setDrilling(boolean drilling) { this.drilling = drilling; }
	public boolean getExpand() { return expand; }
	public void setExpand(boolean expand) { this.expand = expand; }

	public RexObjectList<ConditionalStyle> getConditionalStyleList() {
		return conditionalStyleList;
	}
}
