/*
 * Renders a report image into a new BufferedImage for a label, a table cell or a crosstab cell.
 * Each public entry point looks up the shape, background and background-image styles plus the
 * image data through StyleManager and ImageList keys, then hands them to a shared builder. The
 * builder sizes a canvas from the control's page rectangle, picks a DPI and pixel format, fills
 * the background shape when one is given, applies the background-image drawing options, and
 * finally paints the image data over the whole canvas.
 */
package com.welnonor.clipreport.export.engine.common;

import com.welnonor.clipreport.common.enums.BackStyleType;
import com.welnonor.clipreport.common.enums.ShapeType;
import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.common.util.Size;
import com.welnonor.clipreport.document.ImageList;
import com.welnonor.clipreport.document.control.DocumentImageInfo;
import com.welnonor.clipreport.document.control.DocumentLabel;
import com.welnonor.clipreport.document.control.crosstab.DocumentCrosstabCellNormal;
import com.welnonor.clipreport.document.control.table.DocumentTableCellNormal;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.document.style.style.StyleBackground;
import com.welnonor.clipreport.document.style.style.StyleBackgroundImage;
import com.welnonor.clipreport.document.style.style.StyleShape;
import com.welnonor.clipreport.document.util.ImageData;
import com.welnonor.clipreport.export.engine.image.util.ImagePainter;

import java.awt.Rectangle;
import java.awt.image.BufferedImage;

public class ImageMaker {
	/**
	 * Fallback DPI used whenever the source image's horizontal DPI is below 151; this one shared
	 * instance is handed to every such canvas.
	 */
	private static Size defaultImageDPI = new Size(150, 150);
	
	/**
	 * Image를 생성한다.
	 */
	public static BufferedImage create(DocumentLabel label, StyleManager styleManager, ImageList pageImageList) {
		// A label supplies its own shape style key, so rounded or other shapes from the style
		// manager shape its background fill.
		StyleShape ss = styleManager.forShape().getStyle(label.getShapeStyleKey());
		StyleBackground sb = styleManager.forBackground().getStyle(label.getBackgroundStyleKey());
		StyleBackgroundImage sbi = styleManager.forBackgroundImage().getStyle(label.getImageInfo().getBackgroundImageStyleKey());
		ImageData id = pageImageList.getImageData(label.getImageInfo().getImageDataKey());
		
		// When the image data is not flagged as an image, nothing is built and null is returned,
		// so callers must check for null before using the result.
		if (id.getIsImage()) {
			// The canvas size is the control's width and height in page units, taken from its
			// rectangle in the page.
			return ImageMaker.createImage(new Size(label.getRectInPage().getWidth(), label.getRectInPage().getHeight()), ss, sb, sbi, id);
		}
		return null;
	}
	
	/**
	 * 지정한 DPI로 Image를 생성한다.
	 */
	public static BufferedImage createWithDPI(DocumentLabel label, StyleManager styleManager, ImageList pageImageList, int imageDPI) {
		StyleShape ss = styleManager.forShape().getStyle(label.getShapeStyleKey());
		StyleBackground sb = styleManager.forBackground().getStyle(label.getBackgroundStyleKey());
		StyleBackgroundImage sbi = styleManager.forBackgroundImage().getStyle(label.getImageInfo().getBackgroundImageStyleKey());
		ImageData id = pageImageList.getImageData(label.getImageInfo().getImageDataKey());
		
		// Unlike create, the caller's DPI goes through unchanged, with no 151 to 254 clamping.
		if (id.getIsImage()) {
			return ImageMaker.createImageWithDPI(new Size(label.getRectInPage().getWidth(), label.getRectInPage().getHeight()), ss, sb, sbi, id, imageDPI);
		}
		return null;
	}
	
	/**
	 * Image를 생성한다.
	 */
	public static BufferedImage create(DocumentTableCellNormal cell, StyleManager styleManager, ImageList pageImageList) {
		// Table cells carry no shape style here, so a plain rectangle with round rate 0 is built
		// and the background fills the whole cell rectangle.
		StyleShape ss = new StyleShape(ShapeType.Rectangle, 0);
		StyleBackground sb = styleManager.forBackground().getStyle(cell.getBackgroundStyleKey());
		StyleBackgroundImage sbi = styleManager.forBackgroundImage().getStyle(cell.getImageInfo().getBackgroundImageStyleKey());
		ImageData id = pageImageList.getImageData(cell.getImageInfo().getImageDataKey());
		
		if (id.getIsImage()) {
			return ImageMaker.createImage(new Size(cell.getRectInPage().getWidth(), cell.getRectInPage().getHeight()), ss, sb, sbi, id);
		}
		return null;
	}
	
	/**
	 * 지정한 DPI로 Image를 생성한다.
	 */
	public static BufferedImage createWithDPI(DocumentTableCellNormal cell, StyleManager styleManager, ImageList pageImageList, int imageDPI) {
		StyleShape ss = new StyleShape(ShapeType.Rectangle, 0);
		StyleBackground sb = styleManager.forBackground().getStyle(cell.getBackgroundStyleKey());
		StyleBackgroundImage sbi = styleManager.forBackgroundImage().getStyle(cell.getImageInfo().getBackgroundImageStyleKey());
		ImageData id = pageImageList.getImageData(cell.getImageInfo().getImageDataKey());
		
		if (id.getIsImage()) {
			return ImageMaker.createImageWithDPI(new Size(cell.getRectInPage().getWidth(), cell.getRectInPage().getHeight()), ss, sb, sbi, id, imageDPI);
		}
		return null;
	}
	
	/**
	 * Image를 생성한다.
	 */
	public static BufferedImage create(DocumentCrosstabCellNormal cell, StyleManager styleManager, ImageList pageImageList) {
		// Crosstab cells follow the same path as table cells: a fixed rectangle shape and the
		// cell's own background and image styles.
		StyleShape ss = new StyleShape(ShapeType.Rectangle, 0);
		StyleBackground sb = styleManager.forBackground().getStyle(cell.getBackgroundStyleKey());
		StyleBackgroundImage sbi = styleManager.forBackgroundImage().getStyle(cell.getImageInfo().getBackgroundImageStyleKey());
		ImageData id = pageImageList.getImageData(cell.getImageInfo().getImageDataKey());
		
		if (id.getIsImage()) {
			return ImageMaker.createImage(new Size(cell.getRectInPage().getWidth(), cell.getRectInPage().getHeight()), ss, sb, sbi, id);
		}
		return  null;
	}
	
	/**
	 * 지정한 DPI로 Image를 생성한다.
	 */
	public static BufferedImage createWithDPI(DocumentCrosstabCellNormal cell, StyleManager styleManager, ImageList pageImageList, int imageDPI) {
		StyleShape ss = new StyleShape(ShapeType.Rectangle, 0);
		StyleBackground sb = styleManager.forBackground().getStyle(cell.getBackgroundStyleKey());
		StyleBackgroundImage sbi = styleManager.forBackgroundImage().getStyle(cell.getImageInfo().getBackgroundImageStyleKey());
		ImageData id = pageImageList.getImageData(cell.getImageInfo().getImageDataKey());
		
		if (id.getIsImage()) {
			return ImageMaker.createImageWithDPI(new Size(cell.getRectInPage().getWidth(), cell.getRectInPage().getHeight()), ss, sb, sbi, id, imageDPI);
		}
		return null;
	}
	
	/**
	 * 배경 없이 Image를 생성한다.
	 */
	public static BufferedImage createImage(Rect rectArea, StyleManager styleManager, DocumentImageInfo imageInfo, ImageList pageImageList) {
		// Only the image style and data are looked up; passing null shape and background styles
		// makes the builder skip drawBackground, and no getIsImage check is made, so a canvas is
		// always built.
		StyleBackgroundImage sbi = styleManager.forBackgroundImage().getStyle(imageInfo.getBackgroundImageStyleKey());
		ImageData id = pageImageList.getImageData(imageInfo.getImageDataKey());
		return ImageMaker.createImage(new Size(rectArea.getWidth(), rectArea.getHeight()), null, null, sbi, id);
	}
	
	/**
	 * Image를 생성한다.
	 * DPI는 원본 DPI를 따르되 254를 넘으면 254로, 151 미만이면 기본값(150)으로 한다.
	 * PNG 타입은 형식 2, 그 외에는 형식 1로 생성한다.
	 */
	public static BufferedImage createImage(Size imageSize, StyleShape ss, StyleBackground sb, StyleBackgroundImage sbi, ImageData id) {
		ImagePainter ip = new ImagePainter();
		Size newImageDPI = null;
		// Only the horizontal DPI decides the case: DPIX 300 gives 254x254, DPIX 96 gives the
		// 150x150 default, and DPIX 200 with DPIY 180 keeps 200x180.
		if(id.getDPIX() > 254)
		{
			newImageDPI = new Size(254, 254);
		}
		else if(id.getDPIX() < 151)
		{
			newImageDPI = defaultImageDPI;
		}
		else
		{
			newImageDPI = new Size(id.getDPIX(), id.getDPIY());
		}
		
		// The format check ignores case, so "PNG" and "png" both take format 2 with the fifth flag
		// false; every other format takes format 1 with that flag true.
		if(id.getFormatType().equalsIgnoreCase("png"))
			ip.createNewImage(imageSize, newImageDPI, false, 2, false, false, false);
		else
			ip.createNewImage(imageSize, newImageDPI, false, 1, true, false, false);
		
		// The background is filled only when both the shape and background styles are present, and
		// it is filled first so the image is painted over it.
		if (ss != null && sb != null) {
			drawBackground(ip, imageSize, sb, ss);
		}
		// Options go onto the painter before drawImage, which draws through that same image
		// painter.
		setImageOption(ip, sbi);
		drawImage(ip, imageSize, id);
		
		return ip.getImage();
	}
	
	/**
	 * 분할 시작/끝 위치를 지정하여 Image를 생성한다.
	 * @param splitSP 분할 시작 위치
	 * @param splitEP 분할 끝 위치
	 */
	public static BufferedImage createImage(Size imageSize, StyleShape ss, StyleBackground sb, StyleBackgroundImage sbi, ImageData id, float splitSP, float splitEP) {
		ImagePainter ip = new ImagePainter();
		Size newImageDPI = null;
		// Same DPI clamping as the unsplit builder: above 254 is capped, below 151 falls back to
		// 150.
		if(id.getDPIX() > 254)
		{
			newImageDPI = new Size(254, 254);
		}
		else if(id.getDPIX() < 151)
		{
			newImageDPI = defaultImageDPI;
		}
		else
		{
			newImageDPI = new Size(id.getDPIX(), id.getDPIY());
		}
		
		if(id.getFormatType().equalsIgnoreCase("png"))
			ip.createNewImage(imageSize, newImageDPI, false, 2, false, false, false);
		else
			ip.createNewImage(imageSize, newImageDPI, false, 1, true, false, false);
		
		if (ss != null && sb != null) {
			drawBackground(ip, imageSize, sb ,ss);
		}
		setImageOption(ip, sbi);
		// The split start and end positions are set after the general options, on the same option
		// object, and before drawing, so the draw sees both the style options and the split range.
		ip.getPainter().getImagePainter().getOption().setStartPosition(splitSP);
		ip.getPainter().getImagePainter().getOption().setEndPosition(splitEP);
		drawImage(ip, imageSize, id);
		
		return ip.getImage();
	}
	
	/**
	 * Builds the canvas at an exact caller-given DPI, using the same format choice, background
	 * fill and image drawing as createImage but without clamping.
	 */
	private static BufferedImage createImageWithDPI(Size imageSize, StyleShape ss, StyleBackground sb, StyleBackgroundImage sbi, ImageData id, int imageDPI) {
		ImagePainter ip = new ImagePainter();
		// One value serves both axes, so 300 gives a 300x300 canvas DPI.
		Size newImageDPI = new Size(imageDPI, imageDPI);
		
		if(id.getFormatType().equalsIgnoreCase("png"))
			ip.createNewImage(imageSize, newImageDPI, false, 2, false, false, false);
		else
			ip.createNewImage(imageSize, newImageDPI, false, 1, true, false, false);
		
		if (ss != null && sb != null) {
			drawBackground(ip, imageSize, sb, ss);
		}
		setImageOption(ip, sbi);
		drawImage(ip, imageSize, id);
		
		return ip.getImage();
	}
	
	private static void drawBackground(ImagePainter ip, Size imageSize, StyleBackground sb, StyleShape ss) {
    	// Only the Normal back style fills anything; any other back style leaves the canvas as
    	// createNewImage made it.
    	if (sb.getBackStyle() == BackStyleType.Normal) {
    		ip.getPainter().getShapePainter().setBrush(sb.getBackStyle(), sb.getBackColor(), sb.getFillStyle(), sb.getFillColor(), sb.getGradientStyle(), sb.getGradientStartColor(), sb.getGradientEndColor());
    		// The shape is filled in a rectangle anchored at 0,0 that spans the full canvas width
    		// and height.
    		ip.getPainter().getShapePainter().fillShape(ss.getShapeType(), ss.getRoundRate(), new Rectangle(imageSize.getCX(), imageSize.getCY()));
    	}
	}
	
	private static void setImageOption(ImagePainter ip, StyleBackgroundImage sbi) {
		// sbi is read unconditionally, so every caller must supply a background-image style.
		ip.getPainter().getImagePainter().getOption().set(sbi.getImageDrawMethod(), 
				sbi.getHorizontalAlignment(), sbi.getVerticalAlignment(), sbi.getRate(), sbi.getTransparency());
	}
	
	private static void drawImage(ImagePainter ip, Size imageSize, ImageData imageData) { 	
		// The image is drawn into a rectangle at 0,0 covering the whole canvas; the options set
		// earlier decide how it fits within it.
		ip.getPainter().getImagePainter().drawImage(imageData, new Rectangle(imageSize.getCX(), imageSize.getCY()));
	}
}
