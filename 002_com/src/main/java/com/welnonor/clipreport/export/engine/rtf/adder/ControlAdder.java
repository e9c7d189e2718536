/*
 * Provides the RTF building blocks shared by control shapes: opening and closing the shape groups,
 * page-relative position, z-order, wrap flags, shape type, outline, fill and a text group.
 * Subclasses load area and the three style fields, then call these between start_shp_shpinst and
 * end_shp_shpinst so the braces balance. Each property is written as a name/value pair through
 * addProperty.
 */
package com.welnonor.clipreport.export.engine.rtf.adder;

import com.welnonor.clipreport.common.enums.BackStyleType;
import com.welnonor.clipreport.common.enums.FillStyle;
import com.welnonor.clipreport.common.enums.LineStyle;
import com.welnonor.clipreport.common.enums.ShapeType;
import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.document.style.style.StyleBackground;
import com.welnonor.clipreport.document.style.style.StyleLine;
import com.welnonor.clipreport.document.style.style.StyleShape;
import com.welnonor.clipreport.export.engine.rtf.ValueConverter;
import com.welnonor.clipreport.export.engine.rtf.util.ObjectZOrder;

public class ControlAdder extends Adder {

	/**
	 * Rectangle of the current control in page coordinates without margins; addPosition adds the
	 * margins.
	 */
	protected Rect area;
	protected StyleShape styleShape;
	protected StyleLine styleLine;
	protected StyleBackground styleBackground;

	public ControlAdder(StringBuffer tags, StyleManager styleManager,
			ObjectZOrder zorder) {
		super(tags, styleManager, zorder);
	}

	/**
	 * Opens two groups that end_shp_shpinst closes; every shape property must be written between
	 * the two calls.
	 */
	protected void start_shp_shpinst() {
		tags.append("{\\shp{\\*\\shpinst");
	}

	/**
	 * Each edge is the area edge plus a page margin, converted by changeRex; e.g. a left of 100
	 * with a left margin of 50 converts 150. Right and bottom use the left and top margins because
	 * all four are offsets from the same page origin.
	 */
	protected void addPosition() {
		tags.append("\\shpbxpage");
		tags.append("\\shpbypage");

		tags.append("\\shpleft").append(
				ValueConverter.changeRex(area.getLeft() + pageLeftMargin));
		tags.append("\\shptop").append(
				ValueConverter.changeRex(area.getTop() + pageTopMargin));
		tags.append("\\shpright").append(
				ValueConverter.changeRex(area.getRight() + pageLeftMargin));
		tags.append("\\shpbottom").append(
				ValueConverter.changeRex(area.getBottom() + pageTopMargin));
	}

	protected void addZOrder() {
		// Writes the counter's current value; callers increase it only after the shape is
		// finished, so consecutive shapes get consecutive values.
		tags.append("\\shpz").append(zorder.get());
	}

	protected void add_fhdr0_wr3_wrk0_fblwtxt0() {
		tags.append("\\shpfhdr0"); // shpfhdr : flag head or foot
		tags.append("\\shpwr3"); // shpwr : wrap
		tags.append("\\shpwrk0");
		tags.append("\\shpfblwtxt0");
	}

	protected void add_shapeType_adjustValue() {
		addProperty("shapeType", ValueConverter.changeShape(styleShape
				.getShapeType()));

		// Only rounded rectangles get adjustValue, so a Rectangle style writes shapeType alone.
		if (styleShape.getShapeType() == ShapeType.RoundRectangle) {
			addProperty("adjustValue",
					ValueConverter.changeRoundRate(styleShape.getRoundRate()));
		}
	}

	/**
	 * Produces {\sp{\sn name}{\sv value}}; e.g. fLine and 0 become {\sp{\sn fLine}{\sv 0}}.
	 */
	protected void addProperty(String name, int value) {
		tags.append("{\\sp{\\sn ").append(name).append("}");
		tags.append("{\\sv ").append(value).append("}}");
	}

	protected void addOutterLine() {
		// A missing line style or LineStyle.None turns the outline off, and no dashing, width or
		// color is written.
		if (styleLine == null
				|| styleLine.getStyle() == LineStyle.None) {
			addProperty("fLine", 0);
			return;
		}

		addProperty("lineDashing",
				ValueConverter.changeLineStyle(styleLine.getStyle()));
		addProperty("lineWidth",
				ValueConverter.changeLineWidth(styleLine.getWidth()));
		addProperty("lineColor", styleLine.getColor());
	}

	protected void addBackFill() {
		// No background, or a transparent one, marks the shape unfilled. Otherwise the plain back
		// color is used when there is no fill style, and a pattern with fill and back colors when
		// there is one.
		if (styleBackground == null
				|| styleBackground.getBackStyle() == BackStyleType.Transparent) {
			addProperty("fFilled", 0);
			return;
		}

		if (styleBackground.getFillStyle() == FillStyle.None) {
			addProperty("fillColor", styleBackground.getBackColor());
		} else {
			addProperty("fillType", 1); // 1 : pattern
			addProperty("fillColor", styleBackground.getFillColor());
			addProperty("fillBackColor", styleBackground.getBackColor());
			addProperty("fillBlip", ValueConverter
					.changeFillStyle(styleBackground.getFillStyle()));
		}
	}

	/**
	 * Same group layout as the int overload, for values built as text such as picture data.
	 */
	protected void addProperty(String name, StringBuffer value) {
		tags.append(new StringBuilder().append("{\\sp{\\sn ").append(name)
				.append("}").append("{\\sv ").append(value).append("}}")
				.toString());
	}

	protected void end_shp_shpinst() {
		tags.append("}}");
	}

	/**
	 * Opens the text group; end_shptxt closes it and must run before end_shp_shpinst.
	 */
	protected void start_shptext() {
		tags.append("{\\shptxt");
	}

	protected void end_shptxt() {
		tags.append("}");
	}
}
