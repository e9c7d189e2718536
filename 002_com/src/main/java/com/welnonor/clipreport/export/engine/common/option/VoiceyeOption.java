package com.welnonor.clipreport.export.engine.common.option;

import java.awt.image.BufferedImage;

/**
 * In and out values of a VoiceEye 2D barcode: the width asked for, then the image and its height
 * that the maker sets.
 */
public class VoiceyeOption {

	private int width = 0;
	private int height = 0;
	private BufferedImage image = null;

	public void deleteMe() {
		image = null;
	}

	public int getWidth() {
		return width;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public int getHeight() {
		return height;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	public BufferedImage getImage() {
		return image;
	}

	public void setImage(BufferedImage image) {
		this.image = image;
	}
}
