/*
 * Renders a report control's image (a label, a table or crosstab cell, an input image or a bare
 * area) into a BufferedImage. Each public entry point first looks up the shape, background and
 * background-image styles and the image data by the control's keys. It then runs one rendering
 * sequence: create a canvas of the control's page size at a chosen DPI, fill the background shape,
 * apply the image draw options, and draw the image on top. When the image data is not an image,
 * the control entry points return null instead of a blank canvas.
 */
package com.welnonor.clipreport.export.engine.common;

import com.welnonor.clipreport.common.enums.BackStyleType;
import com.welnonor.clipreport.common.enums.HorizontalAlignmentMethod;
import com.welnonor.clipreport.common.enums.ImageDrawMethod;
import com.welnonor.clipreport.common.enums.ShapeType;
import com.welnonor.clipreport.common.enums.VerticalAlignmentMethod;
import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.common.util.Size;
import com.welnonor.clipreport.document.ImageList;
import com.welnonor.clipreport.document.control.BackgroundAbleBoxIF;
import com.welnonor.clipreport.document.control.DocumentImageInfo;
import com.welnonor.clipreport.document.control.DocumentInputImage;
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
	 * Fallback DPI used when an image reports a horizontal DPI below 151. The same instance is
	 * shared by every such call.
	 */
	private static Size defaultImageDPI = new Size(150, 150);
	
	/**
	 * Uses the label's own shape style, so the background is filled in the label's shape. The
	 * canvas takes the label's width and height on the page.
	 */
	public static BufferedImage create(DocumentLabel label, StyleManager styleManger, ImageList pageImageList){
		
		StyleShape ss = styleManger.forShape().getStyle(label.getShapeStyleKey());
		StyleBackground sb = styleManger.forBackground().getStyle(label.getBackgroundStyleKey());
		StyleBackgroundImage sbi = styleManger.forBackgroundImage().getStyle(label.getImageInfo().getBackgroundImageStyleKey());
		ImageData id = pageImageList.getImageData(label.getImageInfo().getImageDataKey());
		if(id.getIsImage()){
			return createImage(new Size(label.getRectInPage().getWidth(), label.getRectInPage().getHeight()), ss, sb, sbi, id);
		}
		
		return null;
	}
		
	/**
	 * Unlike create, the caller's DPI is used as given, with no clamping. A DocumentInputImage
	 * takes its image data from the control rather than the page image list. Its background-image
	 * style key is requested for fixed settings: original size, centred, rate 100.
	 */
	public static BufferedImage createWithDPI(BackgroundAbleBoxIF control, StyleManager styleManager, ImageList pageImageList, int imageDPI) {
		int shapeStyleKey = control.getShapeStyleKey();
		
		// 도형 스타일이 없으면 기본 사각형 사용
		StyleShape ss = shapeStyleKey == -1 ? new StyleShape(ShapeType.Rectangle, 0) : styleManager.forShape().getStyle(shapeStyleKey);
		
		StyleBackground sb = styleManager.forBackground().getStyle(control.getBackgroundStyleKey());
		
		int styleBackgrounImageKey;
		if(control instanceof DocumentInputImage) {
			styleBackgrounImageKey = styleManager.forBackgroundImage().getStyleKey(ImageDrawMethod.OriginalSize, (short)0, HorizontalAlignmentMethod.Middle, VerticalAlignmentMethod.Center, false, (short)100, (short)1);
		}else {
			styleBackgrounImageKey = control.getImageInfo().getBackgroundImageStyleKey();
		}
		
		StyleBackgroundImage sbi = styleManager.forBackgroundImage().getStyle(styleBackgrounImageKey);
		ImageData id;
		
		if(control instanceof DocumentInputImage) {
			id = ((DocumentInputImage )control).getImage();
		}else {
			id = pageImageList.getImageData(control.getImageInfo().getImageDataKey());
		}
		
		if(id.getIsImage()){
			Size size = new Size(control.getRectInPage().getWidth(), control.getRectInPage().getHeight());
			return createImageWithDPI(size, ss, sb, sbi, id, imageDPI );
		}
		
		return null;
	}
	
	/**
	 * Table cells are given a plain rectangle with round rate 0 as the background shape.
	 */
	public static BufferedImage create(DocumentTableCellNormal cell, StyleManager styleManger, ImageList pageImageList){
		
		StyleShape ss = new StyleShape(ShapeType.Rectangle, 0);
		StyleBackground sb = styleManger.forBackground().getStyle(cell.getBackgroundStyleKey());
		StyleBackgroundImage sbi = styleManger.forBackgroundImage().getStyle(cell.getImageInfo().getBackgroundImageStyleKey());
		ImageData id = pageImageList.getImageData(cell.getImageInfo().getImageDataKey());
		if(id.getIsImage()){
			return createImage(new Size(cell.getRectInPage().getWidth(), cell.getRectInPage().getHeight()), ss, sb, sbi, id);
		}
		
		return null;
	}
	
	/**
	 * Same as the table-cell overload, for crosstab cells.
	 */
	public static BufferedImage create(DocumentCrosstabCellNormal cell, StyleManager styleManger, ImageList pageImageList){
		
		StyleShape ss = new StyleShape(ShapeType.Rectangle, 0);
		StyleBackground sb = styleManger.forBackground().getStyle(cell.getBackgroundStyleKey());
		StyleBackgroundImage sbi = styleManger.forBackgroundImage().getStyle(cell.getImageInfo().getBackgroundImageStyleKey());
		ImageData id = pageImageList.getImageData(cell.getImageInfo().getImageDataKey());
		if(id.getIsImage()){
			return createImage(new Size(cell.getRectInPage().getWidth(), cell.getRectInPage().getHeight()), ss, sb, sbi, id);
		}
		
		return null;
	}
	
	/**
	 * Passes null shape and background styles, so no background is filled and only the image is
	 * drawn. The image-data flag is not checked here.
	 */
	public static BufferedImage createImage(Rect rectArea, StyleManager styleManager, DocumentImageInfo imageInfo, ImageList pageImageList) {
		StyleBackgroundImage sbi = styleManager.forBackgroundImage().getStyle(imageInfo.getBackgroundImageStyleKey());
		ImageData id = pageImageList.getImageData(imageInfo.getImageDataKey());
		return createImage(new Size(rectArea.getWidth(),rectArea.getHeight()), null, null, sbi, id);
	}
	
	/**
	 * DPI is chosen from the horizontal DPI alone. Above 254 it is capped at 254 on both axes, and
	 * below 151 the shared 150x150 default is used; otherwise the image's own X and Y are kept.
	 * Example: 300 gives 254x254, 96 gives 150x150, and 200 with Y 180 gives 200x180. PNG, matched
	 * case-insensitively, gets different canvas settings from every other format.
	 */
	public static BufferedImage createImage(Size imageSize, StyleShape ss,StyleBackground sb,StyleBackgroundImage sbi, ImageData id){

		ImagePainter ip = new ImagePainter();
		
		Size newImageDPI = null;
		if(id.getDPIX() > 254){
			newImageDPI = new Size(254, 254);
		}else if(id.getDPIX() < 151){
			newImageDPI = defaultImageDPI;
		}else{
			newImageDPI = new Size(id.getDPIX(), id.getDPIY());
		}
		
		if(id.getFormatType().equalsIgnoreCase("png")){
			ip.createNewImage(imageSize, newImageDPI, false, 2, false, false, false);	
		}else{
			ip.createNewImage(imageSize, newImageDPI, false, 1, true, false, false);
		}
		
		// The background is filled only when both styles are present. It is filled before the
		// image so the image lands on top of it.
		if(ss != null && sb != null){
			drawBackground(ip, imageSize, sb, ss);	
		}
		
		setImageOption(ip, sbi);
		
		drawImage(ip, imageSize, id);
		
		return ip.getImage();
	}
	
	/**
	 * Same steps as the plain createImage, plus split start and end positions on the image draw
	 * option. These are set after the style options and before drawing, so they are in place when
	 * the image is drawn.
	 */
	public static BufferedImage createImage(Size imageSize, StyleShape ss,StyleBackground sb,StyleBackgroundImage sbi, ImageData id,float splitSP,float splitEP ){

		ImagePainter ip = new ImagePainter();
		
		Size newImageDPI = null;
		if(id.getDPIX() > 254){
			newImageDPI = new Size(254, 254);
		}else if(id.getDPIX() < 151){
			newImageDPI = defaultImageDPI;
		}else{
			newImageDPI = new Size(id.getDPIX(), id.getDPIY());
		}
		
		if(id.getFormatType().equalsIgnoreCase("png")){
			ip.createNewImage(imageSize, newImageDPI, false, 2, false, false, false);	
		}else{
			ip.createNewImage(imageSize, newImageDPI, false, 1, true, false, false);
		}
		
		if(ss != null && sb != null){
			drawBackground(ip, imageSize, sb, ss);	
		}
		
		setImageOption(ip, sbi);
		
		ip.getPainter().getImagePainter().getOption().setStartPosition(splitSP);
		ip.getPainter().getImagePainter().getOption().setEndPosition(splitEP);
		
		drawImage(ip, imageSize, id);
		
		return ip.getImage();
	}
	
	
	
	/**
	 * Uses the given DPI on both axes, without the range checks of createImage.
	 */
	private static BufferedImage createImageWithDPI(Size imageSize, StyleShape ss,StyleBackground sb,StyleBackgroundImage sbi, ImageData id, int imageDPI ){

		ImagePainter ip = new ImagePainter();
		
		Size newImageDPI = new Size(imageDPI, imageDPI);
		
		if(id.getFormatType().equalsIgnoreCase("png")){
			ip.createNewImage(imageSize, newImageDPI, false, 2, false, false, false);	
		}else{
			ip.createNewImage(imageSize, newImageDPI, false, 1, true, false, false);
		}
		
		if(ss != null && sb != null){
			drawBackground(ip, imageSize, sb, ss);	
		}
		
		setImageOption(ip, sbi);
		
		drawImage(ip, imageSize, id);
		
		return ip.getImage();
	}
	
	
	
	private static void drawBackground(ImagePainter ip, Size imageSize, StyleBackground sb, StyleShape ss){
		// Fills the full canvas rectangle from the origin only when the back style is Normal. Any
		// other back style leaves the canvas as created.
		if(sb.getBackStyle() == BackStyleType.Normal){
			
			ip.getPainter().getShapePainter().setBrush(sb.getBackStyle(),
					sb.getBackColor(),
					sb.getFillStyle(),
					sb.getFillColor(),
					sb.getGradientStyle(),
					sb.getGradientStartColor(),
					sb.getGradientEndColor());
			
			ip.getPainter().getShapePainter().fillShape(ss.getShapeType(), 
					ss.getRoundRate(), 
					new Rectangle(imageSize.getCX(), imageSize.getCY()));
		}
	}
	
	private static void setImageOption(ImagePainter ip, StyleBackgroundImage sbi){
		
		ip.getPainter().getImagePainter().getOption().set(sbi.getImageDrawMethod(),
				sbi.getHorizontalAlignment(),
				sbi.getVerticalAlignment(),
                sbi.getRate(),
                sbi.getTransparency());
	}
		
	/**
	 * Draws into the full canvas rectangle from the origin. Placement inside it follows the
	 * options applied by setImageOption.
	 */
	private static void drawImage(ImagePainter ip, Size imageSize, ImageData imageData){
		ip.getPainter().getImagePainter().drawImage(imageData, new Rectangle(imageSize.getCX(), imageSize.getCY()));
	}
}
