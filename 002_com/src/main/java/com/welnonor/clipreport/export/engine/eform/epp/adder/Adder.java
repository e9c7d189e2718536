/*
 * Base for writers that append one control element's attributes to a shared StringBuffer body. A
 * subclass first fills the protected area and style fields from a document control. It then calls
 * the property methods, each of which appends attributes as name="value" followed by a space, so
 * successive calls build a space-separated attribute list. The body buffer and the ControlID
 * counter come from the creator and are shared, so output from several adders collects in one
 * buffer and their ids keep counting up.
 */
package com.welnonor.clipreport.export.engine.eform.epp.adder;

import com.welnonor.clipreport.common.enums.BackStyleType;
import com.welnonor.clipreport.common.enums.LineStyle;
import com.welnonor.clipreport.common.enums.ShapeType;
import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.document.style.style.StyleBackground;
import com.welnonor.clipreport.document.style.style.StyleLine;
import com.welnonor.clipreport.document.style.style.StyleShape;

public class Adder {

	protected StyleManager styleManager;
	protected StringBuffer sbForBody;
	protected ControlID controlID;

	/**
	 * A subclass sets these before any property method runs, and a null style selects that
	 * method's default attributes.
	 */
	protected Rect area;
	protected StyleShape styleShape;
	protected StyleLine styleLine;
	protected StyleBackground styleBackground;

	protected Adder(ControlID controlID, StyleManager styleManager, StringBuffer sbForBody) {
		this.controlID = controlID;
		this.styleManager = styleManager;
		this.sbForBody = sbForBody;
	}

	protected void propertyBackgound() {
		// A null style and a Transparent back style both write opaque white with visibility False,
		// so a colour is present but not shown.
		if (styleBackground != null && styleBackground.getBackStyle() != BackStyleType.Transparent) {
			sbForBody.append("background-color=\"").append(ValueConverter.changeColor(styleBackground.getBackColor()))
					.append("\" ").append("background-color-visible=\"True\" ");
		} else {
			sbForBody.append("background-color=\"").append("{a=255,r=255,g=255,b=255}").append("\" ")
					.append("background-color-visible=\"False\" ");
		}
	}

	protected void propertyRadius() {
		// Ellipse maps to a 100 percent radius and RoundRectangle passes its round rate through. A
		// null style and Rectangle write radius False, and any other shape type appends no radius
		// attributes.
		if (styleShape == null || styleShape.getShapeType() == ShapeType.Rectangle) {
			sbForBody.append("radius=\"False\" ").append("radius-percent=\"1\" ");
		} else if (styleShape.getShapeType() == ShapeType.Ellipse) {
			sbForBody.append("radius=\"True\" ").append("radius-percent=\"100\" ");
		} else if (styleShape.getShapeType() == ShapeType.RoundRectangle) {
			sbForBody.append("radius=\"True\" ").append("radius-percent=\"")
					.append(styleShape.getRoundRate()).append("\" ");
		}
	}

	protected void propertyBorder() {
		if (styleLine == null || styleLine.getStyle() == LineStyle.None) {
			sbForBody.append("border-dash-style=\"Solid\" ").append("border-color=\"{a=0,r=0,g=0,b=0}\" ")
					.append("border-width=\"0.75\" ").append("border-visible=\"False\" ");
		} else {
			sbForBody.append("border-dash-style=\"").append(ValueConverter.changeLineStyle(styleLine.getStyle()))
					.append("\" ").append("border-color=\"").append(ValueConverter.changeColor(styleLine.getColor()))
					.append("\" ").append("border-width=\"").append(ValueConverter.changeLineWidth(styleLine.getWidth()))
					.append("\" ").append("border-visible=\"True\" ");
		}
	}

	protected void propertyArea() {
		sbForBody.append("location=\"").append(ValueConverter.changeLocation(area)).append("\" ").append("size=\"")
				.append(ValueConverter.changeSize(area)).append("\" ");
	}

	protected void propertyID() {
		sbForBody.append("id=\"Control").append(controlID.newID()).append("\" ");
	}

}
