/*
 * Writes rectangle-shape and line-shape control elements into the shared body buffer. Each add
 * first sets the inherited area and style fields, then emits attributes through addShape or
 * addLine, which read those fields. Subsections become plain rectangles that carry only a
 * background. A DocumentShape also brings its shape and outline styles, and a DocumentLine carries
 * only a line style.
 */
package com.welnonor.clipreport.export.engine.eform.epp.adder;

import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.DocumentSubSection;
import com.welnonor.clipreport.document.control.DocumentLine;
import com.welnonor.clipreport.document.control.DocumentShape;
import com.welnonor.clipreport.document.control.report.DocumentReportControlSubSection;
import com.welnonor.clipreport.document.style.StyleManager;

public class ShapeAdder extends Adder {

	public ShapeAdder(ControlID controlID, StyleManager styleManager, StringBuffer sbForBody) {
		super(controlID, styleManager, sbForBody);
	}

	public void add(DocumentSubSection subSection) {
		setInformation(subSection, subSection.getArea());
		addShape();
	}

	/**
	 * The area comes from the caller, so the report-control overload can supply a rectangle other
	 * than the subsection's own area. Shape and line are set to null, which gives radius False and
	 * a hidden border.
	 */
	private void setInformation(DocumentSubSection subSection, Rect area) {
		this.area = area;
		styleShape = null;
		styleBackground = styleManager.forBackground().getStyle(subSection.getBackgroundStyleKey());
		styleLine = null;
	}

	private void addShape() {
		sbForBody.append("<control ");
		propertyBackgound();
		propertyRadius();
		propertyBorder();
		sbForBody.append("accessible-control-order=\"0\" ").append("accessible-name=\"\" ")
				.append("is-protecting-user-entry-value=\"False\" ").append("control-type=\"RectangleShape\" ");

		propertyID();

		sbForBody.append("tag=\"\" ");
		propertyArea();
		sbForBody.append("enable=\"True\" ").append("visible=\"True\" ")
				.append("hide-control-on-print-or-save-image=\"False\" />");
	}

	public void add(DocumentLine line) {
		setInformation(line);
		addLine();
	}

	private void setInformation(DocumentLine line) {
		area = line.getRectInPage();
		styleShape = null;
		styleBackground = null;
		styleLine = styleManager.forLine().getStyle(line.getLineStyleKey());
	}

	/**
	 * propertyLine reads styleLine directly, so the line's style key must resolve to a style here.
	 */
	private void addLine() {
		sbForBody.append("<control ");
		propertyPoint();
		propertyArea();
		this.propertyLine();

		sbForBody.append("accessible-control-order=\"0\" ").append("accessible-name=\"\" ")
				.append("is-protecting-user-entry-value=\"False\" ").append("control-type=\"LineShape\" ");

		propertyID();
		sbForBody.append("tag=\"\" ").append("enable=\"True\" ").append("visible=\"True\" ")
				.append("hide-control-on-print-or-save-image=\"False\" />");
	}

	private void propertyPoint() {
		// Endpoints are ordered so the start never has the larger x. With left 50, top 10, right
		// 20, bottom 40, the start is x=20,y=40 and the end is x=50,y=10, which is the same
		// diagonal.
		if (area.left > area.right) {
			sbForBody.append("start-point=\"{x=").append(area.right).append(",y=").append(area.bottom)
					.append("}\" end-point=\"{x=").append(area.left).append(",y=").append(area.top).append("}\" ");
		} else {
			sbForBody.append("start-point=\"{x=").append(area.left).append(",y=").append(area.top)
					.append("}\" end-point=\"{x=").append(area.right).append(",y=").append(area.bottom).append("}\" ");
		}
	}

	private void propertyLine() {
		sbForBody.append("line-dash-style=\"").append(ValueConverter.changeLineStyle(styleLine.getStyle()))
				.append("\" ").append("line-color=\"").append(ValueConverter.changeColor(styleLine.getColor()))
				.append("\" ").append("line-width=\"").append(ValueConverter.changeLineWidth(styleLine.getWidth()))
				.append("\" ");
	}

	/**
	 * Unlike subsections, this path sets the shape style, so propertyRadius can write ellipse or
	 * rounded corners.
	 */
	public void add(DocumentShape shape) {
		this.setInformation(shape);
		this.addShape();
	}

	private void setInformation(DocumentShape shape) {
		area = shape.getRectInPage();
		styleShape = styleManager.forShape().getStyle(shape.getShapeStyleKey());
		styleBackground = styleManager.forBackground().getStyle(shape.getBackgroundStyleKey());
		styleLine = styleManager.forLine().getStyle(shape.getOutterlineStyleKey());
	}

	public void add(DocumentReportControlSubSection subSection, Rect rect) {
		setInformation(subSection, rect);
		addShape();
	}
}
