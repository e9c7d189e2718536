/*
 * Describes a gradient as a type plus two colours held as int values, with plain getters and
 * setters and its own object ID.
 */
package com.welnonor.clipreport.base.functions;

import com.welnonor.clipreport.base.RexObject;
import com.welnonor.clipreport.base.enums.ObjectID;
import com.welnonor.clipreport.common.enums.GradientType;

/**
 * A gradient fill: its direction and its start and end colours.
 */
public class GradientInfo extends RexObject {

	private GradientType type = GradientType.None;
	/**
	 * Both colours start at the same value, 0xffffff, so a gradient left at its defaults has no
	 * change of colour from start to end.
	 */
	private int startColor = 0xffffff;
	private int endColor = 0xffffff;

	@Override
	public int getObjectID() {
		return ObjectID.OID_GradientInfo;
	}

	public GradientType getType() { return type; }
	public void setType(GradientType type) { this.type = type; }
	public int getStartColor() { return startColor; }
	public void setStartColor(int startColor) { this.startColor = startColor; }
	public int getEndColor() { return endColor; }
	public void setEndColor(int endColor) { this.endColor = endColor; }
}
