/*
 * Renders a label's shape, background, background image and image data into one image the size of
 * its page rectangle, and writes it as an image box at that rectangle. Unlike a cell, the label
 * keeps its page position and uses its own shape style.
 */
package com.welnonor.clipreport.export.engine.eform.epp.adder.image;

import com.welnonor.clipreport.common.util.Size;
import com.welnonor.clipreport.document.control.DocumentLabel;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.document.style.style.StyleBackground;
import com.welnonor.clipreport.document.style.style.StyleBackgroundImage;
import com.welnonor.clipreport.document.style.style.StyleShape;
import com.welnonor.clipreport.document.util.ImageData;
import com.welnonor.clipreport.export.engine.common.ImageMaker;
import com.welnonor.clipreport.export.engine.eform.epp.adder.ControlID;

public class ImageAdderForLabel extends ImageAdderCore{
	public ImageAdderForLabel(ControlID controlID, StyleManager styleManager, StringBuffer sbForBody) {
		super(controlID, styleManager, sbForBody);
	}
	
	
	public void add(DocumentLabel label) {
		this.setInformation(label);
		this.makeImage(label);
		this.addImage();
	}

	private void setInformation(DocumentLabel label) {
		this.area = label.getRectInPage();
		this.styleShape = null;
		this.styleLine = null;
		this.styleBackground = null;
	}

	/**
	 * Each style is looked up by the key the label holds. The image data comes from imageList,
	 * which must be set first.
	 */
	private void makeImage(DocumentLabel label) {
		StyleShape ss = this.styleManager.forShape().getStyle(label.getShapeStyleKey());
		StyleBackground sb = this.styleManager.forBackground().getStyle(label.getBackgroundStyleKey());
		StyleBackgroundImage sbi = this.styleManager.forBackgroundImage().getStyle(label.getImageInfo().getBackgroundImageStyleKey());
		ImageData id = this.imageList.getImageData(label.getImageInfo().getImageDataKey());
		
		// The size is taken from the area set in setInformation, so that call must come first.
		this.image = ImageMaker.createImage(new Size(this.area.getWidth(), this.area.getHeight()), ss, sb, sbi, id);
	}
}
