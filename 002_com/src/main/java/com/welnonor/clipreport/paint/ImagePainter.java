/*
 * Contract for drawing an image, given as bytes, a path or ImageData, into a rectangle, with
 * settings exposed through getOption.
 */
package com.welnonor.clipreport.paint;

import com.welnonor.clipreport.common.enums.ImageOption;
import com.welnonor.clipreport.document.util.ImageData;

import java.awt.Rectangle;

public interface ImagePainter {
	public ImageOption getOption();

	public void drawImage(byte[] image, Rectangle rect);

	public void drawImage(String path, Rectangle rect);

	public void drawImage(ImageData imageData, Rectangle rect);

}
