/*
 * Holds the settings of a camera input control as plain values: each field starts empty or false,
 * and each getter returns exactly what its setter last stored, with no checks, so an empty string
 * stands for an unset value. The data field, the required flag and the input order come from the
 * inherited input base. getType reports the EFormCamera kind, so callers can tell this control
 * apart without testing its class.
 */
package com.welnonor.clipreport.engine.form.control.eform;

import com.welnonor.clipreport.engine.form.control.FormControlType;

/**
 * eForm camera control: takes a photo or an image into the form.
 */
public class FormControlEFormCamera extends FormControlEFormInput {

	private String text = "";
	/**
	 * This flag, the one below and the print icon flag all default to false, so a new control
	 * leaves them off until set.
	 */
	private boolean galleryEnable = false;
	private boolean saveOriginalCameraImage = false;
	private String displayMode = "";
	/**
	 * The name and format for the saved image are free strings with no check, empty while unset.
	 */
	private String imageFileNameWhenSaving = "";
	private String imageFileFormatWhenSaving = "";
	private String imageSource = "";
	private boolean showControlIconOnPrintSaveImage = false;

	/**
	 * Fixed for the class, so every camera control reports the same kind whatever its settings.
	 */
	@Override
	public FormControlType getType() {
		return FormControlType.EFormCamera;
	}

	public String getText() {
		return text;
	}

	public void setText(String value) {
		text = value;
	}

	public boolean isGalleryEnable() {
		return galleryEnable;
	}

	public void setGalleryEnable(boolean value) {
		galleryEnable = value;
	}

	public boolean isSaveOriginalCameraImage() {
		return saveOriginalCameraImage;
	}

	public void setSaveOriginalCameraImage(boolean value) {
		saveOriginalCameraImage = value;
	}

	public String getDisplayMode() {
		return displayMode;
	}

	public void setDisplayMode(String value) {
		displayMode = value;
	}

	public String getImageFileNameWhenSaving() {
		return imageFileNameWhenSaving;
	}

	public void setImageFileNameWhenSaving(String value) {
		imageFileNameWhenSaving = value;
	}

	public String getImageFileFormatWhenSaving() {
		return imageFileFormatWhenSaving;
	}

	public void setImageFileFormatWhenSaving(String value) {
		imageFileFormatWhenSaving = value;
	}

	public String getImageSource() {
		return imageSource;
	}

	public void setImageSource(String value) {
		imageSource = value;
	}

	public boolean isShowControlIconOnPrintSaveImage() {
		return showControlIconOnPrintSaveImage;
	}

	public void setShowControlIconOnPrintSaveImage(boolean value) {
		showControlIconOnPrintSaveImage = value;
	}
}
