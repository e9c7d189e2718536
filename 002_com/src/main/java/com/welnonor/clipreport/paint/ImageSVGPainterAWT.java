/*
 * Draws an image into a rectangle on an SVG graphics context held by a PainterGraphics, using one
 * of five display methods chosen from the option. Each public drawImage overload stores the image
 * data and the target rectangle in fields, then the no-argument drawImage picks a routine by
 * display method. Each routine computes a destination box (left, top, right, bottom) and a source
 * region from the raw pixel size and the DPI- and zoom-adjusted size. It then draws through
 * drawBase64Image, which casts the graphics to SVGGraphics2D. Because state lives in fields, each
 * call replaces the previous image and rectangle.
 */
package com.welnonor.clipreport.paint;

import com.welnonor.clipreport.common.enums.HorizontalAlignmentMethod;
import com.welnonor.clipreport.common.enums.ImageOption;
import com.welnonor.clipreport.common.enums.VerticalAlignmentMethod;
import com.welnonor.clipreport.document.util.ImageData;
import com.welnonor.org.apache.batik.svggen.SVGGraphics2D;

import java.awt.AlphaComposite;
import java.awt.image.BufferedImage;
import java.awt.image.ImageObserver;
import java.io.File;
import java.io.IOException;
import javax.imageio.ImageIO;
import java.awt.Graphics2D;
import java.awt.Rectangle;

/**
 * Class for Image Paint ( Base 2D )
 */
public class ImageSVGPainterAWT implements ImagePainter
{
	/**
	 * option
	 */
	protected ImageOption option;
	/**
	 * Image Data
	 */
	protected ImageData imageData;
	/**
	 * Paint Area
	 */
	protected Rectangle rect;
	/**
	 * PainterGraphics instance
	 */
	private PainterGraphics pg;
	
	/**
	 * default constructor
	 */
	public ImageSVGPainterAWT(PainterGraphics pg)
	{
		// In PainterAWT this PainterGraphics is the same one given to the other painters, so
		// composite changes made here also reach their drawing.
		this.pg = pg;
		// Starts with a default option, which callers adjust through getOption before drawing.
		option = new ImageOption();
	}
	
	/**
	 * Image option get
	 */
	public ImageOption getOption(){return option;}
	
	/**
	 * image Data 
	 * 
	 * @param image	image byte array
	 * @param rect		paint area Rectangle
	 */
	public void drawImage(byte[] image, Rectangle rect)
	{
		imageData = new ImageData(image, null, "", null);
		this.rect = rect;
		drawImage();
	}
	
	/**
	 * Image path 
	 * 
	 * @param path	Image path
	 * @param rect	paint area Rectangle
	 */
	public void drawImage(String path, Rectangle rect)
	{
		imageData = new ImageData(path, null, "", null);
		this.rect = rect;
		drawImage();
	}
	
	/**
	 * Image Data  
	 * 
	 * @param imageData
	 * @param rect paint area Rectangle
	 */
	public void drawImage(ImageData imageData, Rectangle rect)
	{
		this.imageData = imageData;
		this.rect = rect;
		
		drawImage();
	}
	
	/**
	 * Transparentcy apply
	 */
	private void applyTransparentcy()
	{
		 // Transparency is a percentage, so 40 becomes an alpha of 0.4.
		 setAlpha(getOption().getTransparency() / 100f);
	}
	
	/**
	 * Set Alpha Value
	 * @param alpha
	 */
	private void setAlpha(float alpha)
	{
		Graphics2D g2 = pg.getGraphics2D();
		// Replaces the whole composite with SRC_OVER at this alpha; revertTransparentcy passes 1.0
		// to make drawing opaque again.
		g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, alpha));
	}
	
	/**
	 * Original Transparentcy
	 */
	private void revertTransparentcy()
	{
		setAlpha(1.0f);
	}
	
	/**
	 * Drawing Image
	 */
	protected void drawImage() { 
		// Data whose getIsImage is false draws nothing, as does any display method without a case
		// here.
		if(imageData.getIsImage()) {
			switch (option.getDisplayMethod()){
			case OriginalSize :
				drawImageNormal();
				break;
			case Stretch :
				drawImageStretch();
				break;
			case Tile:
				drawImageTile();
				break;
			case Zoom:
				drawImageZoom();
				break;
			case ZoomOnlyShrink:
				drawImageShrink();
				break;
			}
		}
	}
	
	/**
	 * Original Size Drawing
	 */
	protected void drawImageNormal(){
		
		// The source region uses raw pixel sizes, while dW and dH are the destination sizes after
		// DPI and zoom.
		int imageWidth = getPixelWidth();
		int imageHeight = getPixelHeight();
		
		int dW = getImagetWidth();
		int dH = getImagetHeight();
		
		// Zoom 사이즈 구함
		HorizontalAlignmentMethod horizontalAlignmentMethod = option.getHorizontalAlignment();
		int left = rect.x;
		int right = rect.x + rect.width;
		// Example with rect.x 100, width 300 and dW 200: Left gives 100..300, Middle gives left
		// (100+400-200)/2 = 150 and right 350, Right gives 200..400.
		if (rect.width > dW){
		switch (horizontalAlignmentMethod){
		case Left:
			right-= rect.width - dW;
			break;
		case Middle:
			left = (left + right - dW) / 2;
			right = left + dW;
			break;
		case Right:
			left += rect.width - dW;		
			break;
		}
		}else { //이미지 너비가 사용자 정의보다 클 경우
			// When the rectangle is not wider, the box spans its full width and the source is cut
			// to the part that fits: 400 pixels with dW 500 in width 300 keeps 240 pixels, so
			// nothing is scaled.
			imageWidth = imageWidth * rect.width /dW;
		}

		int top = rect.y;
		int bottom = rect.y + rect.height;
		int imageY = 0;
		VerticalAlignmentMethod verticalAlignmentMethod = option.getVerticalAlignment(); 
		// Start 0 and end 100 mean the whole height; any other pair selects a vertical slice, in
		// percent.
		if (option.getStartPosition() == 0 && option.getEndPosition() == 100){
			if (rect.height >  dH){
				switch (verticalAlignmentMethod){
				case Top:
					bottom -= rect.height - dH;
					break;
				case Center:
					top = (top + bottom - dH) / 2;
					bottom = top + dH;
					break;
				case Bottom:
					top += rect.height - dH;
					break;
				}
			}else { //이미지 높이가 사용자 정의보다 클 경우
				imageHeight = imageHeight * rect.height / dH;
			}
			
		}else {
			// Expands the rectangle height to the height the whole control would have: height 50
			// with start 25 and end 75 gives 50 / 50 * 100 = 100.
			int controlHeight = (int) ((float) rect.height / (option.getEndPosition() - option.getStartPosition()) * 100);
			if (controlHeight <= dH){
				// Example with 400 pixels, dH 200 and controlHeight 100: imageHeight becomes 200,
				// imageY 50 and the bottom source row 150.
				imageHeight = (int) (imageHeight * ((float)controlHeight / dH));
				imageY = (int) (imageHeight *  option.getStartPosition() / 100);
				imageHeight =  (int) (imageHeight * option.getEndPosition() / 100) ;
				
			}else { // controlHeight > dH
				// When the control is taller than the image, sp and ep bound the slice within the
				// control, and the gaps are the blank bands the alignment leaves above and below
				// the image.
				int sp = (int) (controlHeight * option.getStartPosition() / 100);
				int ep = (int) (controlHeight * option.getEndPosition() / 100);
				
				int topGap = 0;
				int bottomGap = 0;
				switch (verticalAlignmentMethod){
				case Top:
					topGap = 0;
					bottomGap = controlHeight - dH;
					break;
				case Center:
					topGap = (controlHeight - dH) / 2;
					bottomGap = (controlHeight - dH) / 2;
					break;
				case Bottom:
					topGap = controlHeight - dH;
					bottomGap = 0;
					break;
				}				
				
				// A slice that lies wholly inside a blank band draws nothing.
				if (sp > (controlHeight - bottomGap) || ep < topGap)
					return;
				
				// If the slice starts in the top gap, the destination top moves down by the blank
				// part; otherwise the source top row follows the offset into the image, e.g.
				// controlHeight 300, dH 200, Center, sp 75: imageY = 25 / 200 * 400 = 50.
				if (sp < topGap)
					top += topGap - sp;
				else
					imageY = (int) ( (float) (sp-topGap) / dH * imageHeight );
				
				// A slice ending in the bottom gap pulls the destination bottom up; otherwise the
				// source bottom row is scaled, e.g. ep 225 gives 175 / 200 * 400 = 350.
				if (ep > (controlHeight - bottomGap)){
					bottom += controlHeight - bottomGap - ep;
				}else { // ep - topGap
					imageHeight = (int) ( (float) (ep-topGap) / dH * imageHeight );
				}
			}
		}
		
		// A zero or negative source size skips drawing.
		if (imageWidth > 0 && imageHeight > 0) {
			// The drawImage form used takes corner coordinates, so imageY and imageHeight are the
			// source top and bottom rows, not an offset and a height.
			drawBase64Image(imageData.getFormatType(), imageData.getImage(),
					left, top, right, bottom,
					0, imageY, imageWidth, imageHeight, null);
		}
	}
	
	/**
	 * Strecth Image Drawing
	 */
	protected void drawImageStretch(){
		int imageWidth = getPixelWidth();
		int imageHeight = getPixelHeight();

		int left = rect.x;
		int right = rect.x + rect.width;
		int top = rect.y;
		int bottom = rect.y + rect.height;
		
		// The start and end percentages select rows that are stretched over the whole rectangle:
		// 400 rows with 25 and 75 take rows 100 to 300.
		int imageY = (int) (imageHeight * option.getStartPosition() / 100);
		imageHeight = (int) (imageHeight * option.getEndPosition() / 100) ;

		if (imageWidth > 0 && imageHeight > 0) {
			// The image is read from its file only for the whole image with a non-empty real path;
			// otherwise the in-memory image is used.
			if ( option.getStartPosition() == 0 && option.getEndPosition() == 100 && !"".equals(imageData.getRealImagePath())) 
			{
				drawBase64Image(imageData.getFormatType(), imageData.getRealImagePath(),
						left, top, right, bottom,
						0, imageY, imageWidth, imageHeight, null);
			} else {
				drawBase64Image(imageData.getFormatType(), imageData.getImage(),
						left, top, right, bottom,
						0, imageY, imageWidth, imageHeight, null);
			}
		}			
	}
	
	/**
	 * Extension Image Drawing
	 */
	protected void drawImageZoom()	{
		int imageWidth = getPixelWidth();
		int imageHeight = getPixelHeight();
		if (imageWidth  > 0 && imageHeight > 0) {
			// 사용자 영역의 이미지 비율
			float imageRate = (float) imageWidth / imageHeight;
			// 이미지 직사각형 비율 구함
			float rectRate = (float) rect.width / rect.height;
			
			int left = rect.x;
			int right = rect.x + rect.width;
			int top = rect.y;
			int bottom = rect.y + rect.height;
			// A relatively wider image keeps the full width and shrinks the height: a 300 by 300
			// rectangle and a 400 by 200 image give height 150, and Center moves the top down by
			// 75. Equal ratios fill the whole rectangle.
			if ( imageRate > rectRate) {
				// 직사각형의 너비가 짧아서 잘릴 경우
				float rate = (float) imageHeight / (float) imageWidth;
				long height = (long) (rect.width * rate);
				// 수직정렬 만큼 비율 이동
				VerticalAlignmentMethod verticalAlignmentMethod = option.getVerticalAlignment(); 
				switch (verticalAlignmentMethod){
				case Top:
					bottom = top + (int)height;
					break;
				case Center:
					top = (top + bottom - (int)height) / 2;
					bottom = top + (int)height;
					break;
				case Bottom:
					top = bottom - (int)height;
					break;
				}
			} else if( imageRate < rectRate) {
				// 직사각형의 높이가 짧아서 잘릴 경우
				float rate = (float) imageWidth / (float) imageHeight;
				long width = (long) (rect.height * rate);
				// 수평정렬 만큼 비율 이동	
				HorizontalAlignmentMethod horizontalAlignmentMethod = option.getHorizontalAlignment();
				switch (horizontalAlignmentMethod){
				case Left:
					right = left + (int)width;
					break;
				case Middle:
					left = (left + right - (int)width) / 2;
					right = left + (int)width;
					break;
				case Right:
					left = right - (int)width;		
					break;
				}
			} 
			drawBase64Image(imageData.getFormatType(), imageData.getImage(),
					left, top, right, bottom,
					0, 0, imageWidth, imageHeight, null);
		}
	}

	/**
	 * Shrink Image Drawing
	 */
	protected void drawImageShrink(){
		int dW = getImagetWidth();
		int dH = getImagetHeight();
	
		// An image that fits at its adjusted size is drawn at that size; otherwise it is scaled
		// into the rectangle keeping its aspect ratio.
		if (rect.width >= dW && rect.height >= dH) {
			drawImageNormal();
		}
		else {
			drawImageZoom();
		}
	}
	
	/**
	 * Tile Image Drawing
	 */
	protected void drawImageTile()	{
		int imageWidth = getPixelWidth();
		int imageHeight = getPixelHeight();
		int dW = getImagetWidth();
		int dH = getImagetHeight();

		// Without this check a zero dW or dH would keep left or top from advancing and the loop
		// would never end.
		if( dW == 0 || dH == 0) return;
		
		int left = rect.x;
		int right = rect.x + rect.width;
		int top = rect.y;
		int bottom = rect.y + rect.height;
		if (imageWidth > 0 && imageHeight > 0) {
			// Tiles go left to right, then row by row; a tile crossing the right or bottom edge is
			// clipped and its source cut in proportion, e.g. width 250 with dW 100 gives a last
			// tile of 50 that uses half the source width.
			while (left < right && top < bottom) {
				int width = left + dW;
				int height = top + dH;
				int imageDrawWidth = imageWidth;
				int imageDrawHeight = imageHeight;
				
				if (width >= right) {
					width = right;
					float rate = imageDrawWidth *  ((float) width - (float) left) / dW;
					imageDrawWidth = (int) rate;
				}
				if (height >= bottom) {
					height = bottom;
					float rate = imageDrawHeight*  ((float) height- (float) top) / (float) dH;
					imageDrawHeight = (int) rate;
				}
				
				drawBase64Image(imageData.getFormatType(), imageData.getImage(),
						left, top, width, height,
						0, 0, imageDrawWidth, imageDrawHeight, null);
				left += dW;
				// Past the right edge, the next row starts back at the rectangle's left.
				if ( left >= right){
					left = rect.x;
					top += dH;
				}
			}
		}
	}
	/**
	 * Image Width get
	 * @return Image Width
	 */
	protected int getImagetWidth(){
		// A DPI of 0 or 1 keeps the pixel count; otherwise, e.g. 300 pixels at 96 DPI give 76200 /
		// 96 = 793 after integer division, then zoom 100 keeps 793.
		int width = imageData.getImageWidth();
		int dPI = imageData.getDPIX();
		if ( dPI > 1 ){
			width = (width * 254) / dPI;
		}
						
		width = (width * option.getZoomRate()) / 100;
		
		return width;
	}
	
	/**
	 * Image Height get
	 * 
	 * @return Image Height
	 */
	protected int getImagetHeight(){
		// Same as the width, using the vertical DPI.
		int height = imageData.getImageHeight();
		int dPI = imageData.getDPIY();
		if ( dPI > 1)
			height = (height * 254) / dPI;	
		
		height = (height  * option.getZoomRate()) / 100;

		return height;
	}
	
	/**
	 * Pxiel Width
	 * @return	Pixel Width
	 */
	protected int getPixelWidth() {
		// Raw pixel counts bound the source region in every display method.
		return imageData.getImageWidth();
	}

	/**
	 * Pxiel Hegith
	 * @return Pixel Height
	 */
	protected int getPixelHeight() {
		return imageData.getImageHeight();
	}

	/**
	 * Draws the source part of the image into the destination box of the SVG graphics, which
	 * embeds it as Base64 data.
	 */
	private void drawBase64Image(String formatType, BufferedImage image, int dx1, int dy1, int dx2, int dy2,
			int sx1, int sy1, int sx2, int sy2, ImageObserver observer) {
		((SVGGraphics2D) pg.getGraphics()).drawImage(image, dx1, dy1, dx2, dy2, sx1, sy1, sx2, sy2, observer);
	}

	/** As above, reading the image from its file path. */
	private void drawBase64Image(String formatType, String imagePath, int dx1, int dy1, int dx2, int dy2,
			int sx1, int sy1, int sx2, int sy2, ImageObserver observer) {
		try {
			// ImageIO.read returns null when no reader accepts the file, and then nothing is
			// drawn; an IOException is printed and also draws nothing.
			BufferedImage image = ImageIO.read(new File(imagePath));
			if (image != null)
				drawBase64Image(formatType, image, dx1, dy1, dx2, dy2, sx1, sy1, sx2, sy2, observer);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
