/*
 * Exports a label control by loading its area, shape, line and background styles, text settings
 * and optional image into the DrawingAdder, then asking that adder to write either a full drawing
 * or only the paragraph text. The DrawingAdder carries these settings from the setters to the
 * final write, so setInfomation must run before add() or addOnlyParaText(). Both public methods
 * share the same setup and differ only in that last call.
 */
package com.welnonor.clipreport.export.engine.wordx.adder;

import com.welnonor.clipreport.document.control.DocumentControlType;
import com.welnonor.clipreport.document.control.DocumentLabel;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.document.style.style.StyleBackgroundImage;
import com.welnonor.clipreport.document.style.style.StyleFont;
import com.welnonor.clipreport.document.style.style.StyleTextMargin;
import com.welnonor.clipreport.document.style.style.StyleTextOption;
import com.welnonor.clipreport.document.text.TextInfo;
import com.welnonor.clipreport.document.util.ImageData;
import com.welnonor.clipreport.export.engine.common.ExportChecker;
import com.welnonor.clipreport.export.engine.common.TextFirstFontFinder;

/**
 * WordX Control을 Export 하기 위한 클래스
 * 
 */
public class LabelAdder {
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
	public LabelAdder(DrawingAdder drawingAdder, StyleManager styleManager) {
		this.drawingAdder = drawingAdder;
		this.styleManager = styleManager;
	}

	// Create Method
	/**
	 * Label Control Export
	 * 
	 * @param label
	 *            DocumentLabel
	 */
	public void add(DocumentLabel label) {
		setInfomation(label);
		drawingAdder.add();
	}

	private void setInfomation(DocumentLabel label) {
		// Common Information Control
		drawingAdder.setControlType(DocumentControlType.Label);
		drawingAdder.setArea(label.getRectInPage());

		drawingAdder.setStyleShape(styleManager.forShape().getStyle(label.getShapeStyleKey()));
		drawingAdder.setStyleLine(styleManager.forLine().getStyle(label.getOutterlineStyleKey()));
		drawingAdder.setStyleBackground(styleManager.forBackground().getStyle(label.getBackgroundStyleKey()));

		// Text Information Control
		drawingAdder.setHasText(true);

		TextInfo textInfo = label.getDetailTextInfo();

		// The font is taken from the detail text info, but the option and margin style keys on the
		// next lines come from getTextInfo(), so two different text infos feed this text setup.
		StyleFont styleFont = TextFirstFontFinder.find(label.getDetailTextInfo(), styleManager);

		StyleTextOption styleTextOption = styleManager.forTextOption().getStyle(label.getTextInfo().getTextOptionStyleKey());
		StyleTextMargin styleTextMargin = styleManager.forTextMargin().getStyle(label.getTextInfo().getTextMarginStyleKey());

		// The text box uses the same page rectangle as the drawing area set above, so the text is
		// laid out over the whole label.
		drawingAdder.getTextAdder().setTextInfo(label.getRectInPage(), textInfo, styleFont, styleTextOption, styleTextMargin);

		// Image Information Control
		if (ExportChecker.validImage(label, drawingAdder.getPageImageList()) ) {

			// Reached only when ExportChecker accepts the label's image against the page image
			// list, so the image data key is expected to resolve in that list.
			ImageData imageData = drawingAdder.getPageImageList().getImageData(label.getImageInfo().getImageDataKey());
			StyleBackgroundImage styleBackgroundImage = styleManager.forBackgroundImage().getStyle(label.getImageInfo().getBackgroundImageStyleKey());

			drawingAdder.setRidForMakingImage(imageData, styleBackgroundImage);
		} else {
			// Without a valid image the image reference is set to null, so the drawing is written
			// with no picture.
			drawingAdder.setRidForImage(null);
		}
	}


	/**
	 * Label의 텍스트만 페이지 Paragraph에 추가
	 * 
	 * @param label
	 *            DocumentLabel
	 */
	public void addToPageParagraph(DocumentLabel label) {
		setInfomation(label);
		// Runs the same full setup as add(), including the image step, but only the paragraph text
		// is written to the page.
		drawingAdder.addOnlyParaText();
	}
}
