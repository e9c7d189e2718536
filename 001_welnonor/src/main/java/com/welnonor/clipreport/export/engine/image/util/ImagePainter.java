/*
 * Owns the drawing surface for one page at a time, either a BufferedImage or a Batik
 * SVGGraphics2D, and hands its Graphics to a PainterAWT that does the drawing. Each createNew
 * method first drops any previous surface, converts the page size to pixels and creates the
 * surface. It then fills the surface white when asked, applies the 90-degree rotation and binds
 * the painter with a zoom derived from DPI. The save methods write the current image or SVG tree
 * to files or streams through format-specific savers or ImageIO, and addImageList collects page
 * images for multi-page TIF output. processImage converts an image to 1-bit with Floyd–Steinberg
 * error diffusion.
 */
package com.welnonor.clipreport.export.engine.image.util;

import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.common.util.Size;
import com.welnonor.clipreport.export.util.ExportUtils;
import com.welnonor.clipreport.paint.PainterAWT;
import com.welnonor.clipreport.paint.util.GradientExtensionHandler;
import com.welnonor.org.apache.batik.dom.GenericDOMImplementation;
import com.welnonor.org.apache.batik.svggen.SVGGeneratorContext;
import com.welnonor.org.apache.batik.svggen.SVGGraphics2D;
import com.welnonor.org.apache.batik.svggen.SVGGraphics2DIOException;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.awt.image.WritableRaster;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.io.Writer;
import java.util.ArrayList;

import javax.imageio.ImageIO;

import org.w3c.dom.DOMImplementation;
import org.w3c.dom.Document;

public class ImagePainter {

	private PainterAWT painter;
	/**
	 * Pages gathered by addImageList for the multi-page TIF savers; the list is created on the
	 * first add.
	 */
	private ArrayList<BufferedImage> imageList;
	private BufferedImage image;
	private Size imageSize;
	/**
	 * DPI of the current surface. deleteImage clears it, so any saver that needs it must run
	 * before that.
	 */
	private Size imageDPI;
	/**
	 * Set when a binary image type is requested; the surface itself is still 8-bit gray.
	 */
	private boolean blackWhite;
	private Graphics graphics;

	public ImagePainter() {
		painter = new PainterAWT();
		imageList = null;
		image = null;
		imageSize = null;
		graphics = null;
		blackWhite = false;
	}

	/**
	 * Without a config this falls back to the default painter, so the viewer flag only reaches a
	 * painter built from a config.
	 */
	public ImagePainter(EngineConfig config, boolean isViewer) {
		if (config == null) {
			painter = new PainterAWT();
		} else {
			painter = new PainterAWT(config, isViewer);
		}
		image = null;
		imageSize = null;
		graphics = null;
	}

	public void deleteMe() {
		deleteImage();
		painter = null;
	}

	public void createNewImage(Size size, Size dpi, boolean isRotate90, int imageType, boolean fillToWhite, boolean multiPage, boolean faxTif) {
		deleteImage();
		setImageSize(size, dpi, isRotate90, faxTif);
		createImage(imageType);
		if (fillToWhite)
			fillImageToWhite();
		// For fax TIF, setImageSize has already made the canvas portrait, so a portrait page gets
		// no coordinate rotation.
		if (faxTif && size.getCX() < size.getCY())
			isRotate90 = false;
		rotateCoordinate(isRotate90);
		setPainterFromImage();
	}

	public void createNewBMPImage(Size size, Size dpi, boolean isRotate90, int imageType, boolean fillToWhite, boolean multiPage) {
		deleteImage();
		setImageSize(size, dpi, isRotate90, false);
		createBMPImage(imageType);
		if (fillToWhite)
			fillImageToWhite();
		rotateCoordinate(isRotate90);
		setPainterFromImage();
	}

	public void createNewSVG(Size size, Size dpi, boolean isRotate90, EngineConfig config) {
		deleteImage();
		setImageSize(size, dpi, isRotate90, false);
		createSVG(config);
		fillImageToWhite();
		rotateCoordinate(isRotate90);
		setPainterFromImage();
	}

	/**
	 * Sizes are treated as tenths of a millimetre (254 per inch): at 96 DPI a 2100 x 2970 page
	 * becomes 793 x 1122 pixels after integer division. A dimension that comes out as 0 is raised
	 * to 1.
	 */
	private void setImageSize(Size size, Size dpi, boolean isRotate90, boolean faxTif) {
		if (isRotate90) {
			// When rotating for fax TIF, the sides are ordered so that width is never greater than
			// height, whatever the page orientation.
			if (faxTif) {
				int CX = size.getCX();
				int CY = size.getCY();
				if (CX > CY) {
					CX = size.getCY();
					CY = size.getCX();
				}
				imageSize = new Size(CX, CY);
			} else {
				imageSize = new Size(size.getCY(), size.getCX());
			}
		} else {
			imageSize = new Size(size.getCX(), size.getCY());
		}
		imageDPI = new Size(dpi.getCX(), dpi.getCY());
		int width = (imageSize.getCX() * imageDPI.getCX()) / 254;
		int height = (imageSize.getCY() * imageDPI.getCY()) / 254;
		imageSize.setCX(width > 0 ? width : 1);
		imageSize.setCY(height > 0 ? height : 1);
	}

	private void createImage(int imageType) {
		try {
			// A binary request is drawn on an 8-bit gray canvas and only flagged as
			// black-and-white.
			if (imageType == BufferedImage.TYPE_BYTE_BINARY) {
				blackWhite = true;
				imageType = BufferedImage.TYPE_BYTE_GRAY;
			}

			image = new BufferedImage(imageSize.getCX(), imageSize.getCY(), imageType);
			graphics = image.getGraphics();

			setAlphaComposite();
			setAntiAliasing();
		} catch (OutOfMemoryError ome) {
			throw ome;
		}
	}

	/**
	 * Performs the same steps as createImage.
	 */
	private void createBMPImage(int imageType) {
		try {
			if (imageType == BufferedImage.TYPE_BYTE_BINARY) {
				blackWhite = true;
				imageType = BufferedImage.TYPE_BYTE_GRAY;
			}

			image = new BufferedImage(imageSize.getCX(), imageSize.getCY(), imageType);
			graphics = image.getGraphics();

			setAlphaComposite();
			setAntiAliasing();
		} catch (OutOfMemoryError ome) {
			throw ome;
		}
	}

	private void setAlphaComposite() {
		Graphics2D g2 = (Graphics2D) graphics;
		// Src makes drawn pixels replace what lies beneath, alpha included, instead of blending
		// with it.
		g2.setComposite(AlphaComposite.Src);
	}

	private void setAntiAliasing() {
		Graphics2D g2 = (Graphics2D) graphics;
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g2.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BICUBIC);
	}

	/**
	 * Builds an empty SVG DOM and a Batik graphics over it. The false argument keeps text as text
	 * rather than outlines, and the canvas size is the pixel size from setImageSize.
	 */
	private void createSVG(EngineConfig config) {
		try {
			DOMImplementation domImpl = GenericDOMImplementation.getDOMImplementation();
			String svgNS = "http://www.w3.org/2000/svg";
			Document doc = domImpl.createDocument(svgNS, "svg", null);
			SVGGeneratorContext ctx = SVGGeneratorContext.createDefault(doc);

			ctx.setExtensionHandler(new GradientExtensionHandler());
			
			Font defaultFont = null;
			// Without a config, the SVG graphics keeps its own default font.
			if (config != null) defaultFont = config.getFontManager().getDefaultFont();
			
			graphics = new SVGGraphics2D(ctx, false);
			if (defaultFont != null) graphics.setFont(defaultFont);
			((SVGGraphics2D) graphics).setSVGCanvasSize(new Dimension(imageSize.getCX(), imageSize.getCY()));
		} catch (OutOfMemoryError ome) {
			throw ome;
		}
	}

	/**
	 * For SVG this writes a white background rectangle into the markup.
	 */
	private void fillImageToWhite() {
		if(graphics != null){
			graphics.setColor(Color.WHITE);
			graphics.fillRect(0, 0, imageSize.getCX(), imageSize.getCY());
		}
	}

	/**
	 * The rotation is set on the graphics before the painter is bound, so all later drawing goes
	 * through it; the pivot is half the canvas width on both axes.
	 */
	private void rotateCoordinate(boolean isRotate90) {
		if (isRotate90 && graphics != null) {
			Graphics2D g2 = (Graphics2D) graphics;
			g2.rotate(Math.PI / 2.0D, imageSize.getCX() / 2, imageSize.getCX() / 2);
		}
	}

	private void setPainterFromImage() {
		if(graphics != null){
			painter.setGraphics(graphics);
			// Zoom is a percentage relative to 96 DPI: 96 DPI gives 100 and 200 DPI gives 208.
			painter.setZoomRate(100 * imageDPI.getCX() / 96);
			painter.setEnableMultiLanguge(false);
		}
	}

	public PainterAWT getPainter() {
		return painter;
	}

	/**
	 * Detaches the painter's graphics and forgets the image, size and DPI, so a page must be saved
	 * before this runs.
	 */
	public void deleteImage() {
		painter.setGraphics(null);
		image = null;
		imageSize = null;
		imageDPI = null;
	}

	/**
	 * With no raster image, as after createNewSVG, the saver returns false.
	 */
	public boolean savePNG(String filePath) {
		PNGSaver saver = new PNGSaver();
		boolean ret = saver.savePNG(image, filePath);
		saver.deleteMe();
		return ret;
	}

	public boolean saveBMP(String filePath) {
		BMPSaver saver = new BMPSaver();
		boolean ret = saver.saveBMP(image, filePath);		
		saver.deleteMe();
		return ret;
	}

	public boolean saveJPG(String filePath, int quality) {
		JPGSaver saver = new JPGSaver();
		boolean ret = saver.saveJPG(image, filePath, imageDPI, quality);
		saver.deleteMe();
		return ret;
	}

	public boolean saveMultiTIF(String filePath, int height, int width, String compression) {
		TIFSaver saver = new TIFSaver();
		// Writes every image gathered by addImageList, using the DPI of the current page.
		boolean ret = saver.saveMultiTIF(imageList, filePath, imageDPI, height, width, compression);
		saver.deleteMe();
		return ret;
	}

	public void saveMultiTIFString(OutputStream outputTif, int height, int width, String compression) {
		TIFSaver saver = new TIFSaver();
		saver.saveMultiTIFString(imageList, outputTif, imageDPI, height, width, compression);
		saver.deleteMe();
	}

	public boolean saveTIF(String filePath, int height, int width, String compression) {
		TIFSaver saver = new TIFSaver();
		boolean ret = saver.saveTIF(image, filePath, imageDPI, height, width, compression);
		saver.deleteMe();
		return ret;
	}

	public void saveTIFString(OutputStream outputTif, int height, int width, String compression) {
		TIFSaver saver = new TIFSaver();
		saver.saveTIFString(image, outputTif, imageDPI, height, width, compression);
		saver.deleteMe();
	}

	/**
	 * Streams the SVG tree to a UTF-8 file. Every write failure becomes an IllegalStateException,
	 * while a failure to close is only printed.
	 */
	public void saveSVG(String outputFilepath) {
		FileOutputStream data;
		try {
			data = new FileOutputStream(outputFilepath);
			try {
				Writer out = new OutputStreamWriter(data, "UTF-8");
				((SVGGraphics2D) graphics).stream(out, false);
				out.close();
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
				throw new IllegalStateException(e);
			} catch (SVGGraphics2DIOException e) {
				e.printStackTrace();
				throw new IllegalStateException(e);
			} catch (IOException e) {
				e.printStackTrace();
				throw new IllegalStateException(e);
			} finally {
				try {
					data.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}

		} catch (FileNotFoundException e) {
			e.printStackTrace();
			throw new IllegalStateException(e);
		}

	}

	public void saveSVGString(StringBuffer strSvg) {
		// Appends this page's serialized SVG, so repeated pages build up in one buffer.
		strSvg.append(ExportUtils.nodeToString((SVGGraphics2D) graphics));
	}

	/**
	 * The caller's stream is not closed here; encoding and streaming failures are rethrown as
	 * IllegalStateException.
	 */
	public void saveSVGString(OutputStream outputSvg) {
		try {
			Writer outputStreamWriter = new OutputStreamWriter(outputSvg, "UTF-8");
			((SVGGraphics2D) graphics).stream(outputStreamWriter);
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
			throw new IllegalStateException(e1);
		} catch (SVGGraphics2DIOException e) {
			e.printStackTrace();
			throw new IllegalStateException(e);
		}
	}

	public void savePNGString(OutputStream outputPng) {
		try {
			ImageIO.write(image, "png", outputPng);
			// The caller's stream is closed here, as saveJPGString does.
			outputPng.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void saveJPGString(OutputStream outputPng) {
		try {
			ImageIO.write(image, "jpg", outputPng);
			outputPng.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public BufferedImage getImage() {
		return image;			
	}

	public void setImage(BufferedImage image) {
		this.image = image;
	}

	public boolean isBlackWhite() {
		return blackWhite;
	}

	/**
	 * Adds the current image object itself; because each createNew call makes a new image, the
	 * pages already added are not drawn over.
	 */
	public void addImageList() {
		if (imageList == null)
			imageList = new ArrayList<BufferedImage>();
		imageList.add(image);
	}

	// Converts the current image to 1-bit using error-diffusion dithering
	public BufferedImage processImage(BufferedImage inputImage) {
		int w = image.getWidth();
		int h = image.getHeight();

		// Works from a copy of the current image's first band, so the painter's own image stays
		// unchanged while the error is spread.
		BufferedImage outputImage = new BufferedImage(w, h, BufferedImage.TYPE_BYTE_BINARY);

		WritableRaster input = image.copyData(null);
		WritableRaster output = outputImage.getRaster();

		float value;
		float error;
		// Below 128 a pixel becomes black and carries its whole value as error; otherwise it
		// becomes white with an error of value minus 255, so 200 gives white and an error of -55.
		int threshold = 128;

		for (int y = 0; y < h; y++) {
			for (int x = 0; x < w; x++) {
				value = input.getSample(x, y, 0);
				if (value < threshold) {
					output.setSample(x, y, 0, 0);
					error = value;
				} else {
					output.setSample(x, y, 0, 1);
					error = value - 255;
				}

				// Error goes 7/16 to the right, 3/16 down-left, 5/16 down and 1/16 down-right.
				// Border pixels are thresholded but spread no error, so no neighbour index falls
				// outside the raster.
				if (x > 0 && y > 0 && x < (w - 1) && y < (h - 1)) {
					// An error of -55 lowers the right neighbour by about 24.
					value = input.getSample(x + 1, y, 0);
					input.setSample(x + 1, y, 0, clamp(value + 0.4375f * error));

					value = input.getSample(x - 1, y + 1, 0);
					input.setSample(x - 1, y + 1, 0, clamp(value + 0.1875f * error));

					value = input.getSample(x, y + 1, 0);
					input.setSample(x, y + 1, 0, clamp(value + 0.3125f * error));

					value = input.getSample(x + 1, y + 1, 0);
					input.setSample(x + 1, y + 1, 0, clamp(value + 0.0625f * error));
				}
			}
		}
		return outputImage;
	}

	public int clamp(float value) {
		// Rounds, then limits the result to 0..255: 260.4 gives 255 and -3.6 gives 0.
		return Math.min(Math.max(Math.round(value), 0), 255);
	}
}
