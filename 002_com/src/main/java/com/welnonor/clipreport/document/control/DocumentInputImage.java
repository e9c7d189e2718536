/*
 * Image input control built on a shape: it holds an ImageData created empty, plus the InputAble
 * primary name, a transparency rate, a control name, accessibility text and a linked document
 * instance.
 */
package com.welnonor.clipreport.document.control;

import com.welnonor.clipreport.document.instance.DocumentInstance;
import com.welnonor.clipreport.document.util.ImageData;

public class DocumentInputImage extends DocumentShape implements InputAble {
	private ImageData image;
	private String primaryName;
	private int transparencyRate;
	private String controlName;
	private String accessibilityString;
	private DocumentInstance instance;
	
	public ImageData getImage() {
		return this.image;
	}
	
	/**
	 * Replaces the image object outright; passing null leaves the control with no image.
	 */
	public void setImage(ImageData image) {
		this.image = image;
	}
	
	/**
	 * Only controlName and the image get values here; primaryName and accessibilityString stay
	 * null and transparencyRate 0, unlike DocumentInput, whose primary name starts empty.
	 */
	public DocumentInputImage(){
		controlName = "";
		this.image = new ImageData();
	}
	@Override
	public DocumentControlType getType() {
		return DocumentControlType.InputImage;
	}

	@Override
	public String getPrimaryName() {
		return primaryName;
	}

	@Override
	public void setPrimaryName(String primaryName) {
		this.primaryName = primaryName;
	}
	
	public int getTransparencyRate() {
		return transparencyRate;
	}

	public void setTransparencyRate(int transparencyRate) {
		this.transparencyRate = transparencyRate;
	}
	
	public String getControlName() {
		return controlName;
	}

	public void setControlName(String controlName) {
		this.controlName = controlName;
	}

	public String getAccessibilityString() {
		return accessibilityString;
	}
	
	public void setAccessibilityString(String accessibilityString) {
		this.accessibilityString = accessibilityString;
	}
	
	public DocumentInstance getInstance() {
		return instance;
	}
	
	public void setInstance(DocumentInstance instance) {
		this.instance = instance;
	}
}
