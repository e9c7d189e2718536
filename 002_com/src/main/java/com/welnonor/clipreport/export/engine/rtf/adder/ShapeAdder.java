/*
 * Writes rectangular RTF shapes for three inputs: sub-section backgrounds, sub-report control
 * sections and drawn shapes. Each add method fills the area and styles and then uses addShape,
 * which writes the position, z-order, shape type, outline and fill. Afterwards each add method
 * advances the z-order.
 */
package com.welnonor.clipreport.export.engine.rtf.adder;

import com.welnonor.clipreport.common.enums.ShapeType;
import com.welnonor.clipreport.document.DocumentSubSection;
import com.welnonor.clipreport.document.control.DocumentShape;
import com.welnonor.clipreport.document.control.report.DocumentReportControlSubSection;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.document.style.style.StyleShape;
import com.welnonor.clipreport.export.engine.rtf.util.ObjectZOrder;

public class ShapeAdder extends ControlAdder {

	public ShapeAdder(StringBuffer tags, StyleManager styleManager,
			ObjectZOrder zorder) {
		super(tags, styleManager, zorder);
	}

	public void add(DocumentSubSection subSection) {
		setInformation(subSection);
		addShape();
		zorder.increase();
	}

	private void setInformation(DocumentSubSection subSection) {
		area = subSection.getArea();
		// A plain rectangle with round rate 0 means no adjustValue is written, and a null
		// styleLine turns the outline off.
		styleShape = new StyleShape(ShapeType.Rectangle, 0);
		styleLine = null;
		styleBackground = styleManager.forBackground().getStyle(
				subSection.getBackgroundStyleKey());
	}

	public void add(DocumentReportControlSubSection subSection) {
		setInformationForSubReportControl(subSection);
		addShape();
		zorder.increase();
	}

	private void setInformationForSubReportControl(
			DocumentReportControlSubSection subSection) {
		// Uses the control's rectangle in the page rather than the sub-section area.
		area = subSection.getControlRectInPage();
		styleShape = new StyleShape(ShapeType.Rectangle, 0);
		styleLine = null;
		styleBackground = styleManager.forBackground().getStyle(
				subSection.getBackgroundStyleKey());
	}

	private void addShape() {
		start_shp_shpinst();
		addPosition();
		addZOrder();
		add_fhdr0_wr3_wrk0_fblwtxt0();
		add_shapeType_adjustValue();
		addOutterLine();
		addBackFill();
		end_shp_shpinst();
	}

	public final void add(DocumentShape shape) {
		setInformation(shape);
		addShape();
		zorder.increase();
	}

	private void setInformation(DocumentShape shape) {
		area = shape.getRectInPage();
		// Drawn shapes take their shape, line and background from their own style keys, so rounded
		// rectangles and outlines can appear here.
		styleShape = styleManager.forShape().getStyle(shape.getShapeStyleKey());
		styleLine = styleManager.forLine().getStyle(
				shape.getOutterlineStyleKey());
		styleBackground = styleManager.forBackground().getStyle(
				shape.getBackgroundStyleKey());
	}
}
