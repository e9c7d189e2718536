/*
 * Image settings attached to a control: a file path, a format, style and data keys, a start and
 * end position, and optionally loaded ImageData. It holds a back reference to its parent control,
 * and deleteMe releases the image data and clears the references.
 */
package com.welnonor.clipreport.document.control;

import com.welnonor.clipreport.common.enums.ImageFormatType;
import com.welnonor.clipreport.document.util.ImageData;

public class DocumentImageInfo {
	private DocumentControlBase parent;
	private String imageFilePath;
	private ImageFormatType imageFormatType;
	private int backgroundImageStyleKey;
	private int imageDataKey;
	private float startPosition;
	private float endPosition;

	private ImageData imageData;
	
	/**
	 * Defaults are no format, an empty path, both keys -1, positions 0 and 100, and no image data
	 * until setImageData is called.
	 */
	public DocumentImageInfo(DocumentControlBase parent) {
		this.parent = parent;
		this.imageData = null;
		imageFilePath = "";
		imageFormatType = ImageFormatType.None;
		backgroundImageStyleKey = -1;
		imageDataKey = -1;
		startPosition = 0;
		endPosition = 100;
	}
	
	/**
	 * Releases the loaded image through its own deleteMe first, then drops it; afterwards
	 * getImageData, getImageFilePath and getImageFormatType return null, so the object shouldn't
	 * be reused.
	 */
	public void deleteMe() {
		this.parent = null;
		if (imageData != null) {
			imageData.deleteMe();
		}
		imageData = null;
		imageFilePath = null;
		imageFormatType = null;
	}
	
	public int getBackgroundImageStyleKey() {
		return backgroundImageStyleKey;
	}
	
	public void setBackgroundImageStyleKey(int backgroundImageStyleKey) {
		this.backgroundImageStyleKey = backgroundImageStyleKey;
	}
	
	public ImageFormatType getImageFormatType() {
		return imageFormatType;
	}
	
	public void setImageFormatType(ImageFormatType imageFormatType) {
		this.imageFormatType = imageFormatType;
	}
	
	public String getImageFilePath() {
		return imageFilePath;
	}
	
	public void setImageFilePath(String imageFilePath) {
		this.imageFilePath = imageFilePath;
	}
	
	public DocumentControlBase getParentControl() {
		return this.parent;
	}
	
	public ImageData getImageData() {
		return imageData;
	}
	
	public void setImageData(ImageData imageData) {
		this.imageData = imageData;
	}
	
	public int getImageDataKey() {
		return imageDataKey;
	}
	
	public void setImageDataKey(int imageDataKey) {
		this.imageDataKey = imageDataKey;
	}
	
	public float getStartPosition() {
		return startPosition;
	}
	
	public void setStartPosition(float position) {
		this.startPosition = position;
	}
	
	public float getEndPosition() {
		return endPosition;
	}
	
	public void setEndPosition(float position) {
		this.endPosition = position;
	}
}
