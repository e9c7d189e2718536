/*
 * Places images on a PDF content layer at report positions, converting a report Rect into PDF
 * units through the shared CoordinateConverter. The overloads accept a BufferedImage, an image
 * path, encoded bytes or a ready Image; the first three build an iText Image, position and stretch
 * it to the area, add it to content and return it. Exceptions from building the image are logged
 * when log is set and give null, while an addImage failure is logged but the Image is still
 * returned.
 */
package com.welnonor.clipreport.export.engine.pdf;

import com.welnonor.clipreport.common.logging.Log;
import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.lowagie.text.BadElementException;
import com.welnonor.lowagie.text.DocumentException;
import com.welnonor.lowagie.text.Image;
import com.welnonor.lowagie.text.pdf.PdfContentByte;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.MalformedURLException;

import javax.imageio.ImageIO;

public class ImagePainter {

	private PdfContentByte content;
	private CoordinateConverter coordinateConverter;
	/**
	 * May be null; every log call checks it first.
	 */
	private Log log = null;

	public ImagePainter(PdfContentByte content, CoordinateConverter coordinateConverter, Log log) {
		this.content = content;
		this.coordinateConverter = coordinateConverter;
		this.log = log;
	}

	/**
	 * Only "jpeg" or "jpg", in any case, selects JPEG encoding; null or any other format gives
	 * PNG.
	 */
	public Image drawImage(Rect area, BufferedImage image, String formatType) {
		if (image == null) {
			return null;
		}

		float x = coordinateConverter.convertX(area.left);
		// PDF y runs up from the page bottom, so the lower edge, top + height, is converted.
		// Example: top 100, height 50, page height 2970 and top margin 0 give (2970 - 150) *
		// 0.28346472 ≈ 799.37.
		float y = coordinateConverter.convertY(area.top + area.getHeight());
		float width = coordinateConverter.calculate(area.getWidth());
		float height = coordinateConverter.calculate(area.getHeight());

		try {
			Image imageData;
			if (formatType != null && ("jpeg".equalsIgnoreCase(formatType) || "jpg".equalsIgnoreCase(formatType))) {
				imageData = Image.getInstance(toJPGBinary(image));
			} else {
				imageData = Image.getInstance(toPNGBinary(image));
			}
			imageData.setAbsolutePosition(x, y);
			// Width and height are set separately, so the image is stretched to fill the area
			// without keeping its aspect ratio.
			imageData.scaleAbsoluteWidth(width);
			imageData.scaleAbsoluteHeight(height);
			try {
				content.addImage(imageData);
			} catch (DocumentException e) {
				if(log!=null)
					log.error("pdf image append error (DocumentException )", e);
			}

			// Returned even when addImage failed, so a non-null result does not prove the image is
			// on the page.
			return imageData;
		} catch (BadElementException e) {
			if(log!=null)
				log.error("pdf image append error (BadElementException )", e);
		} catch (MalformedURLException e) {
			if(log!=null)
				log.error("pdf image append error (MalformedURLException )", e);
		} catch (IOException e) {
			if(log!=null)
				log.error("pdf image append error (IOException )", e);
		}

		return null;
	}

	public Image drawImage(Rect area, String imagePath) {
		if (imagePath == null) {
			return null;
		}

		float x = coordinateConverter.convertX(area.left);
		float y = coordinateConverter.convertY(area.top + area.getHeight());
		float width = coordinateConverter.calculate(area.getWidth());
		float height = coordinateConverter.calculate(area.getHeight());

		try {
			// iText's Image.getInstance reads the string as a URL or file path, hence the
			// MalformedURLException handler.
			Image imageData = Image.getInstance(imagePath);
			imageData.setAbsolutePosition(x, y);
			imageData.scaleAbsoluteWidth(width);
			imageData.scaleAbsoluteHeight(height);
			try {
				content.addImage(imageData);
			} catch (DocumentException e) {
				if(log!=null)
					log.error("pdf image append error (DocumentException )", e);
			}

			return imageData;
		} catch (BadElementException e) {
			if(log!=null)
				log.error("pdf image append error (BadElementException )", e);
		} catch (MalformedURLException e) {
			if(log!=null)
				log.error("pdf image append error (MalformedURLException )", e);
		} catch (IOException e) {
			if(log!=null)
				log.error("pdf image append error (IOException >>'"+imagePath+"')", e);
		}

		return null;
	}

	/**
	 * Behaves like the other overloads.
	 */
	public Image drawImage(Rect area, byte[] imageByte) {
		if (imageByte == null) {
			return null;
		}

		float x = coordinateConverter.convertX(area.left);
		float y = coordinateConverter.convertY(area.top + area.getHeight());
		float width = coordinateConverter.calculate(area.getWidth());
		float height = coordinateConverter.calculate(area.getHeight());

		try {
			// Bytes in a format Image.getInstance cannot read end in one of the logged exceptions
			// and a null result.
			Image imageData = Image.getInstance(imageByte);
			imageData.setAbsolutePosition(x, y);
			imageData.scaleAbsoluteWidth(width);
			imageData.scaleAbsoluteHeight(height);
			try {
				content.addImage(imageData);
			} catch (DocumentException e) {
				if(log!=null)
					log.error("pdf image append error (DocumentException )", e);
			}

			return imageData;
		} catch (BadElementException e) {
			if(log!=null)
				log.error("pdf image append error (BadElementException )", e);
		} catch (MalformedURLException e) {
			if(log!=null)
				log.error("pdf image append error (MalformedURLException )", e);
		} catch (IOException e) {
			if(log!=null)
				log.error("pdf image append error (IOException )", e);
		}

		return null;
	}

	/**
	 * Repositions and rescales the caller's Image object itself before adding it; area and
	 * imageData must not be null, nothing is returned, and a DocumentException is dropped without
	 * logging.
	 */
	public void drawImage(Rect area, Image imageData) {

		float x = coordinateConverter.convertX(area.left);
		float y = coordinateConverter.convertY(area.top + area.getHeight());
		float width = coordinateConverter.calculate(area.getWidth());
		float height = coordinateConverter.calculate(area.getHeight());

		imageData.setAbsolutePosition(x, y);
		imageData.scaleAbsoluteWidth(width);
		imageData.scaleAbsoluteHeight(height);
		try {
			content.addImage(imageData);
		} catch (DocumentException e) {
		}

	}

	/**
	 * Encodes losslessly into memory; Image.getInstance then reads these bytes back.
	 */
	private byte[] toPNGBinary(BufferedImage image) throws IOException {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		ImageIO.write(image, "png", baos);
		baos.flush();
		byte[] bytes = baos.toByteArray();
		baos.close();
		return bytes;
	}

	private byte[] toJPGBinary(BufferedImage image) throws IOException {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// ImageIO.write returns false rather than throwing when no writer accepts the image, which
		// triggers the PNG fallback.
		if (!ImageIO.write(image, "jpeg", baos)) {
			// No JPEG writer takes an image with alpha; it is written as PNG instead.
			return toPNGBinary(image);
		}
		baos.flush();
		byte[] bytes = baos.toByteArray();
		baos.close();
		return bytes;
	}
}
