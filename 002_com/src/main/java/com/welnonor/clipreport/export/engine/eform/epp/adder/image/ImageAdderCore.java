/*
 * Shared base for the image adders. A subclass sets area and image, and then addImage writes one
 * self-closing ImageBox control element into sbForBody with the image inlined as a PNG data URI.
 * The fields persist across calls, so each subclass overwrites them for every control.
 */
package com.welnonor.clipreport.export.engine.eform.epp.adder.image;

import com.welnonor.clipreport.document.ImageList;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.export.engine.common.ImageToFile;
import com.welnonor.clipreport.export.engine.eform.epp.adder.Adder;
import com.welnonor.clipreport.export.engine.eform.epp.adder.ControlID;
import com.welnonor.org.apache.commons.codec.binary.Base64;

import java.awt.image.BufferedImage;

public class ImageAdderCore extends Adder {
	protected ImageList imageList;
	/**
	 * Must be set by the subclass before addImage runs, because base64Image encodes whatever this
	 * field holds.
	 */
	protected BufferedImage image;

	protected ImageAdderCore(ControlID controlID, StyleManager styleManager, StringBuffer sbForBody) {
		super(controlID, styleManager, sbForBody);
	}

	/**
	 * Only subclasses that look up image data need this. Calling getImageData while the list is
	 * unset throws a NullPointerException.
	 */
	public void setImageList(ImageList imageList){
		this.imageList = imageList;
	}
	
	/**
	 * Attribute text is appended in a fixed order, and the inherited property helpers are called
	 * at their places in that order. Each literal ends in a space to separate it from the next
	 * attribute.
	 */
	protected void addImage() {
		this.sbForBody
			.append("<control ")
			.append("image-path=\"\" ")
			.append("image-load-type=\"ImageFile\" ")
			.append("display-mode=\"Stretch\" ")
			
			.append("image-source=\"Base64String\" ")
			.append("value=\"data:image/png;base64,").append(this.base64Image()).append("\" ")
			
			.append("parameter-field=\"\" ")
			.append("transform-field=\"\" ")
			.append("data-field=\"\" ")
			.append("is-save-data=\"True\" ")
			.append("text=\"\" ")
			.append("text-visible=\"False\" ")
			.append("vertical-align=\"Middle\" ")
			.append("horizontal-align=\"Center\" ")
			.append("font=\"{name=\ub9d1\uc740 \uace0\ub515,size=10,style=Regular}\" ")
			.append("fore-color=\"{a=255,r=0,g=0,b=0}\" ")
			.append("margin=\"{left=0,top=0,right=0,bottom=0}\" ");
			this.propertyBackgound();
			this.propertyBorder();
		this.sbForBody
			.append("is-protecting-user-entry-value=\"False\" ")
			.append("global-parameter-value-sync=\"False\" ")
			.append("accessible-control-order=\"0\" ")
			.append("accessible-name=\"\" ")
			.append("control-type=\"ImageBox\" ");
			this.propertyID();
		this.sbForBody
			.append("tag=\"\" ");
			this.propertyArea();
		this.sbForBody
			.append("enable=\"True\" ")
			.append("visible=\"True\" ")
			.append("hide-control-on-print-or-save-image=\"False\" ")
			.append("value-hide-on-editing=\"False\" />");
	}

	/**
	 * Converts the image to PNG bytes and encodes them as a Base64 string for the value attribute.
	 */
	private String base64Image() {		
		return Base64.encodeBase64String(ImageToFile.toByteArray(this.image, "png"));
	}

}
