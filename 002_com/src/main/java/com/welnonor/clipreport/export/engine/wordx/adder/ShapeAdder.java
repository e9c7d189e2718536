package com.welnonor.clipreport.export.engine.wordx.adder;

import com.welnonor.clipreport.common.enums.ShapeType;
import com.welnonor.clipreport.document.DocumentSubSection;
import com.welnonor.clipreport.document.control.DocumentControlType;
import com.welnonor.clipreport.document.control.DocumentShape;
import com.welnonor.clipreport.document.control.report.DocumentReportControlSubSection;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.document.style.style.StyleShape;

/**
 * WordX Control을 Export 하기 위한 클래스
 * 
 */
public class ShapeAdder {

	// Attributes

	private DrawingAdder drawingAdder;
	private StyleManager styleManager;

	// Constructor
	/**
	 * 생성자
	 * 
	 * @param drawingAdder
	 *            Drawing 추가하는 객체
	 * @param styleManager
	 *            StyleManager
	 */
	public ShapeAdder(DrawingAdder drawingAdder, StyleManager styleManager) {
		this.drawingAdder = drawingAdder;
		this.styleManager = styleManager;
	}

	// Create Method
	/**
	 * Sub Section Export
	 * 
	 * @param subSection
	 *            DocumentSubSection
	 */
	public void addForSubSection(DocumentSubSection subSection) {
		// Settings must be applied before add() reads them.
		setInfomation(subSection);
		drawingAdder.add();
	}

	/**
	 * A sub-section is drawn as a plain rectangle filled with its background. It has no outline,
	 * text or image, and its area comes from getArea().
	 */
	private void setInfomation(DocumentSubSection subSection) {
		// Common Information Control
		drawingAdder.setControlType(DocumentControlType.Shape);
		drawingAdder.setArea(subSection.getArea());

		// Shape Information Control ( Apply Rectangle Shape )
		drawingAdder.setStyleShape(new StyleShape(ShapeType.Rectangle, 0));

		// Line Information Control
		drawingAdder.setStyleLine(null);

		// Background Information Control
		drawingAdder.setStyleBackground(styleManager.forBackground().getStyle(subSection.getBackgroundStyleKey()));

		// Text Information Control
		drawingAdder.setHasText(false);

		// Image Information Control
		drawingAdder.setRidForImage(null);
	}

	// Create Methods

	/**
	 * Shape Control Export
	 * 
	 * @param shape
	 *            DocumentShape
	 */
	public void add(DocumentShape shape) {
		setInfomation(shape);
		drawingAdder.add();
	}

	/**
	 * Shape, outline and background are taken from the shape's own style keys. Text and image are
	 * cleared so an earlier control's values are not reused.
	 */
	private void setInfomation(DocumentShape shape) {
		// Common Information Control
		drawingAdder.setControlType(DocumentControlType.Shape);
		drawingAdder.setArea(shape.getRectInPage());

		// Shape Information Control
		drawingAdder.setStyleShape(styleManager.forShape().getStyle(shape.getShapeStyleKey()));

		// Line Information Control
		drawingAdder.setStyleLine(styleManager.forLine().getStyle(shape.getOutterlineStyleKey()));

		// Background Information Control
		drawingAdder.setStyleBackground(styleManager.forBackground().getStyle(shape.getBackgroundStyleKey()));

		// Text Information Control
		drawingAdder.setHasText(false);

		// Image Information Control
		drawingAdder.setRidForImage(null);
	}


	/**
	 * Same rectangle as addForSubSection, but placed at the report control's rectangle in the
	 * page.
	 */
	public void addForReportControlSubSection(DocumentReportControlSubSection subSection) {
		
		setInformationForSubReportControl(subSection);
		drawingAdder.add();
	}
	

	/**
	 * Every DrawingAdder field is set, including the empty ones, so no value from an earlier
	 * control is kept.
	 */
	private void setInformationForSubReportControl(DocumentReportControlSubSection subSection) {
		
		// Common Information Control
		drawingAdder.setControlType(DocumentControlType.Shape);
		drawingAdder.setArea(subSection.getControlRectInPage());

		// Shape Information Control ( Apply Rectangle Shape )
		drawingAdder.setStyleShape(new StyleShape(ShapeType.Rectangle, 0));

		// Line Information Control
		drawingAdder.setStyleLine(null);

		// Background Information Control
		drawingAdder.setStyleBackground(styleManager.forBackground().getStyle(subSection.getBackgroundStyleKey()));

		// Text Information Control
		drawingAdder.setHasText(false);

		// Image Information Control
		drawingAdder.setRidForImage(null);
	}
}
