/*
 * Stores a picture as a PNG media file and links it to the current slide, returning the
 * relationship ID that shapes use to reference it. The two convenience overloads first render a
 * picture, either from styles and image data or from a table cell's checkbox, and then go through
 * add(BufferedImage). setActiveSlide must be called before adding, because each link is registered
 * on that slide.
 */
package com.welnonor.clipreport.export.engine.pptx.adder;

import com.welnonor.clipreport.common.util.Size;
import com.welnonor.clipreport.document.control.table.DocumentTableCellNormal;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.document.style.style.StyleBackground;
import com.welnonor.clipreport.document.style.style.StyleBackgroundImage;
import com.welnonor.clipreport.document.style.style.StyleShape;
import com.welnonor.clipreport.document.util.ImageData;
import com.welnonor.clipreport.export.engine.common.CheckboxImageMaker;
import com.welnonor.clipreport.export.engine.common.ImageMaker;
import com.welnonor.clipreport.export.engine.common.ImageToFile;
import com.welnonor.clipreport.export.lib.officex.common.object.mediafile.MediaFileList;
import com.welnonor.clipreport.export.lib.officex.pptx.object.slide.Slide;

import java.awt.image.BufferedImage;

public class ImageAdder {
	private StyleManager styleManager;
	private MediaFileList mediaFileList;
	private Slide activeSlide;
	
	public ImageAdder(StyleManager styleManager, MediaFileList mediaFileList) {
		this.styleManager = styleManager;
		this.mediaFileList = mediaFileList;
	}


	public void setActiveSlide(Slide activeSlide) {
		this.activeSlide = activeSlide;
	}
	
	public String add(Size imageSize, StyleShape ss, StyleBackground sb, StyleBackgroundImage sbi, ImageData id) {
		BufferedImage bi = ImageMaker.createImage(imageSize, ss, sb, sbi, id);
		return add(bi);
	}
	
	/**
	 * The media list returns the stored file name, and the link points to it through the
	 * "../media/" relative prefix.
	 */
	public String add(BufferedImage bi) {
		String imageFilename = mediaFileList.addImageFile(ImageToFile.toByteArray(bi, "png"), "png");
		return activeSlide.getUsedLinkInfoList().addImageLink("../media/" + imageFilename);
	}
	
	public String addForCheckBox(DocumentTableCellNormal cell) {
		BufferedImage bi = CheckboxImageMaker.createCheckboxImageInCell(cell, styleManager);
		return add(bi);		
	}	
}
