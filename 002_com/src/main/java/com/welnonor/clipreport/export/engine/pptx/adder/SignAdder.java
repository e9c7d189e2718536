/*
 * Writes a signature control as a shape whose fill is its image, stretched to the shape's area.
 * setInformation gathers the area and styles, then renders and links the image. addSign runs the
 * inherited shape steps but does not advance the shared ID counter.
 */
package com.welnonor.clipreport.export.engine.pptx.adder;

import com.welnonor.clipreport.common.enums.ImageDrawMethod;
import com.welnonor.clipreport.common.util.Size;
import com.welnonor.clipreport.document.control.DocumentSign;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.document.style.style.StyleBackgroundImage;
import com.welnonor.clipreport.export.engine.common.ImageMaker;

import java.awt.image.BufferedImage;

public class SignAdder extends ShapeAdder {
	private ImageAdder imageAdder;
	/**
	 * Owned by each SignAdder instance; the constructor sets it to a new Stretch style.
	 */
	private StyleBackgroundImage stretchStyleBackgroundImage;
	
	public SignAdder(StyleManager styleManager, ShapeID shapeID, ImageAdder imageAdder) {
		super(styleManager, shapeID);
		this.imageAdder = imageAdder;
		stretchStyleBackgroundImage = new StyleBackgroundImage();
		stretchStyleBackgroundImage.setImageDrawMethod(ImageDrawMethod.Stretch);
	}
	
	@Override
	public void addSign(DocumentSign sign) {
		setInformation(sign);
		addShape();		
	}
	
	private void setInformation(DocumentSign sign) {
		area = sign.getRectInPage();
		area.offset(pageLeftMargin, pageTopMargin);
		styleShape = styleManager.forShape().getStyle(sign.getShapeStyleKey());
		styleLine =  styleManager.forLine().getStyle(sign.getOutterlineStyleKey());
		styleBackground = styleManager.forBackground().getStyle(sign.getBackgroundStyleKey());
		imageRId = getImageRId(sign);
	}
	
	private String getImageRId(DocumentSign sign) {
		// A sign has an image only if its real image path is non-null and non-empty. Otherwise
		// imageRId is null and setFill falls back to the background style.
		boolean includedImage = (sign.getImage().getRealImagePath()!=null && sign.getImage().getRealImagePath().length() > 0);
		if(includedImage) {
			// Rendered at the area's size with the Stretch draw method, using the sign's own shape
			// and background styles.
			BufferedImage bi = ImageMaker.createImage(new Size(area.getWidth(), area.getHeight()), styleShape, styleBackground, stretchStyleBackgroundImage, sign.getImage());
			return imageAdder.add(bi);
		}
		return null;		
	}
}
