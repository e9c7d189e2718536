/*
 * Builds a FormImage from a BackImageInfo by copying the data type, file path text, binary data,
 * format, pixel size, DPI and repository ID and version one to one. It then fills the image's
 * reference field. The image is returned to the caller and is not added to any list here.
 */
package com.welnonor.clipreport.engine.form.creator.control.image;

import com.welnonor.clipreport.base.functions.BackImageInfo;
import com.welnonor.clipreport.common.logging.Log;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.engine.form.control.image.FormImage;
import com.welnonor.clipreport.engine.form.creator.fields.ReferenceFieldCreator;

public class ControlImageCreator {

	static public FormImage addNew(final BackImageInfo imageInfo, StyleManager styleManager, Log log){
		
		FormImage formControlImage = new FormImage(styleManager, log);
		
		formControlImage.setImageDataType(imageInfo.getImageDataType());
		formControlImage.setImagefilePath(imageInfo.getImageDataValueText());
		formControlImage.setImageDataValueBinary(imageInfo.getImageDataValueBinary());
		
		formControlImage.setImageFormat(imageInfo.getImageFormat());
		formControlImage.setImageWidth(imageInfo.getImageWidth());
		formControlImage.setImageHeight(imageInfo.getImageHeight());
		formControlImage.setImageDPIX(imageInfo.getImageDPIX());
		formControlImage.setImageDPIY(imageInfo.getImageDPIY());
		
		formControlImage.setImageRepositoryID(imageInfo.getImageRepositoryID());		
		formControlImage.setImageRepositoryVersion(imageInfo.getImageRepositoryVersion());
		
		// The image's existing field object is filled in place, not replaced. The fill uses the
		// info's data field, its reference storage and the fixed code 6600 passed to
		// ReferenceFieldCreator.set.
		ReferenceFieldCreator.set(formControlImage.getField(), imageInfo.getImageDataValueField(), imageInfo.getRefStorage(), 6600);
		
		return formControlImage;		
	}
	
}
