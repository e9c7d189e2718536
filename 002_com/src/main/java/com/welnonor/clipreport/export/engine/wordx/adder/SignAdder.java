/*
 * Exports a sign control as a drawing by looking up its shape, line and background styles, passing
 * them to the DrawingAdder, and then writing the drawing. If the sign image has a non-empty real
 * image path, ImageMaker renders a bitmap the size of the area from the shape, the background and
 * the stretched sign image, and that bitmap becomes the drawing's image. Otherwise the drawing has
 * no image.
 */
package com.welnonor.clipreport.export.engine.wordx.adder;

import com.welnonor.clipreport.common.enums.ImageDrawMethod;
import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.common.util.Size;
import com.welnonor.clipreport.document.control.DocumentControlType;
import com.welnonor.clipreport.document.control.DocumentSign;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.document.style.style.StyleBackground;
import com.welnonor.clipreport.document.style.style.StyleBackgroundImage;
import com.welnonor.clipreport.document.style.style.StyleLine;
import com.welnonor.clipreport.document.style.style.StyleShape;
import com.welnonor.clipreport.export.engine.common.ImageMaker;

import java.awt.image.BufferedImage;

/**
 * WordX Control을 Export 하기 위한 클래스
 * 
 */
public class SignAdder {

	// Attributes

	private DrawingAdder drawingAdder;
	private StyleManager styleManager;
	/**
	 * Owned by each SignAdder instance. The constructor sets it to a new Stretch style, so
	 * sign images always fill the area.
	 */
	private StyleBackgroundImage stretchStyleBackgroundImage;

	// Constructor
	/**
	 * 생성자
	 * 
	 * @param drawingAdder
	 *            Drawing 추가하는 객체
	 * @param styleManager
	 *            StyleManager
	 */
	public SignAdder(DrawingAdder drawingAdder, StyleManager styleManager) {
		this.drawingAdder = drawingAdder;
		this.styleManager = styleManager;
		stretchStyleBackgroundImage = new StyleBackgroundImage();
		stretchStyleBackgroundImage.setImageDrawMethod(ImageDrawMethod.Stretch);
	}

	// Create Method
	/**
	 * Sign Control Export
	 * 
	 * @param sign
	 *            DocumentSign
	 */
	public void add(DocumentSign sign) {
		setInformation(sign);
		drawingAdder.add();
	}

	private void setInformation(DocumentSign sign) {
		Rect area = sign.getRectInPage();
		StyleShape styleShape = styleManager.forShape().getStyle(sign.getShapeStyleKey());
		StyleLine styleLine = styleManager.forLine().getStyle(sign.getOutterlineStyleKey());
		StyleBackground styleBackground = styleManager.forBackground().getStyle(sign.getBackgroundStyleKey());
		// The sign is passed to the drawing with the Label control type.
		drawingAdder.setControlType(DocumentControlType.Label);
		drawingAdder.setArea(area);
		drawingAdder.setStyleShape(styleShape);
		drawingAdder.setStyleLine(styleLine);
		drawingAdder.setStyleBackground(styleBackground);
		// Signs carry no text, so no text box is set up.
		drawingAdder.setHasText(false);
		// A null or empty real image path both mean the sign has no image.
		boolean includedImage = sign.getImage().getRealImagePath() != null && sign.getImage().getRealImagePath().length() > 0;
		if (includedImage) {
			// The bitmap matches the area size, e.g. an area 120 wide and 40 high gives a 120 by
			// 40 image, and the fixed stretch style makes the sign image fill it.
			BufferedImage bi = ImageMaker.createImage(new Size(area.getWidth(), area.getHeight()), styleShape, styleBackground, stretchStyleBackgroundImage, sign.getImage());

			drawingAdder.setRidForImageFromBufferedImage(bi);
		} else {
			drawingAdder.setRidForImage(null);
		}
	}
}
