package com.welnonor.clipreport.export.engine.wordx.adder;

import com.welnonor.clipreport.document.control.DocumentControlType;
import com.welnonor.clipreport.document.control.DocumentLine;
import com.welnonor.clipreport.document.style.StyleManager;

/**
 * WordX Line Control을 Export 하기 위한 클래스
 * 
 */
public class LineAdder {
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
	public LineAdder(DrawingAdder drawingAdder, StyleManager styleManager) {
		this.drawingAdder = drawingAdder;
		this.styleManager = styleManager;
	}

	// Create Method
	/**
	 * Line Control Export
	 * 
	 * @param line
	 *            DocumentLine
	 */
	public void add(DocumentLine line) {

		// Settings must be applied before add() reads them.
		setInfomation(line);
		drawingAdder.add();
	}

	/**
	 * A line has only a line style. Shape, background, text and image are explicitly emptied so
	 * values left by an earlier control on the same DrawingAdder are not reused.
	 */
	private void setInfomation(DocumentLine line) {

		// Common Information Control
		drawingAdder.setControlType(DocumentControlType.Line);
		drawingAdder.setArea(line.getRectInPage());

		// Holds Shape Information
		drawingAdder.setStyleShape(null);
		// Holds Line Information
		drawingAdder.setStyleLine(styleManager.forLine().getStyle(line.getLineStyleKey()));
		// Holds Background Information
		drawingAdder.setStyleBackground((null));

		// Text Information Control
		drawingAdder.setHasText(false);

		// Image Information Control
		drawingAdder.setRidForImage(null);
	}
}
