/*
 * Adds camera settings to the inherited input control. These are a text, whether the gallery may
 * be used, whether the original camera image is saved, a display mode, the file name, file format
 * and source of the image, and whether the control icon shows on a printed or saved image.
 * getObjectID returns OID_ControlEFormCamera for this type.
 */
package com.welnonor.clipreport.base.controls.eform;

import com.welnonor.clipreport.base.enums.ObjectID;

/**
 * A camera (photo) input control of an e-form.
 */
public class ControlEFormCamera extends ControlEFormInput {

	/**
	 * Every string field here starts empty and every flag starts false, and each setter stores its
	 * value unchecked.
	 */
	private String text = "";
	private boolean galleryEnable = false;
	private boolean saveOriginalCameraImage = false;
	private String displayMode = "";
	/**
	 * The file name and file format are separate strings, and nothing checks that one matches the
	 * other.
	 */
	private String imageFileNameWhenSaving = "";
	private String imageFileFormatWhenSaving = "";
	private String imageSource = "";
	private boolean showControlIconOnPrintSaveImage = false;

	@Override
	public int getObjectID() {
		// This id marks the object as a camera control rather than another e-form input.
		return ObjectID.OID_ControlEFormCamera;
	}

	public String getText() { return text; }
	public void setText(String text) { this.text = text; }

	public boolean isGalleryEnable() { return galleryEnable; }
	public void setGalleryEnable(boolean galleryEnable) { this.galleryEnable = galleryEnable; }

	public boolean isSaveOriginalCameraImage() { return saveOriginalCameraImage; }
	public void setSaveOriginalCameraImage(boolean saveOriginalCameraImage) { this.saveOriginalCameraImage = saveOriginalCameraImage; }

	public String getDisplayMode() { return displayMode; }
	public void setDisplayMode(String displayMode) { this.displayMode = displayMode; }

	public String getImageFileNameWhenSaving() { return imageFileNameWhenSaving; }
	public void setImageFileNameWhenSaving(String imageFileNameWhenSaving) { this.imageFileNameWhenSaving = imageFileNameWhenSaving; }

	public String getImageFileFormatWhenSaving() { return imageFileFormatWhenSaving; }
	public void setImageFileFormatWhenSaving(String imageFileFormatWhenSaving) { this.imageFileFormatWhenSaving = imageFileFormatWhenSaving; }

	public String getImageSource() { return imageSource; }
	public void setImageSource(String imageSource) { this.imageSource = imageSource; }

	public boolean isShowControlIconOnPrintSaveImage() { return showControlIconOnPrintSaveImage; }
	public void setShowControlIconOnPrintSaveImage(boolean showControlIconOnPrintSaveImage) { this.showControlIconOnPrintSaveImage = showControlIconOnPrintSaveImage; }
}
