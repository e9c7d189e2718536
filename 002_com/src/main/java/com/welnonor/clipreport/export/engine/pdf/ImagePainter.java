/*
 * Places images on the PDF content within a document rectangle. The image can come from a
 * BufferedImage, a file path, raw bytes or an existing Image. Every variant converts the rectangle
 * the same way: the lower-left corner through convertX and convertY, then width and height through
 * calculate. It sets that absolute position and stretches the image to exactly that size,
 * regardless of its aspect ratio. The three returning variants return null when their input is
 * null or when building or reading the image throws. If addImage throws DocumentException, they
 * still return the Image.
 */
package com.welnonor.clipreport.export.engine.pdf;

import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.lowagie.text.BadElementException;
import com.welnonor.lowagie.text.DocumentException;
import com.welnonor.lowagie.text.Image;
import com.welnonor.lowagie.text.pdf.PdfContentByte;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.MalformedURLException;

import javax.imageio.ImageIO;

public class ImagePainter {
	private PdfContentByte content;
	private CoordinateConverter coordinateConverter;

	public ImagePainter(PdfContentByte content, CoordinateConverter coordinateConverter) {
		this.content = content;		
		this.coordinateConverter = coordinateConverter;
	}

	/**
	 * formatType "jpeg" or "jpg", in any case, selects JPEG encoding; any other value, including
	 * null, selects PNG.
	 */
	public Image drawImage(Rect area, BufferedImage image, String formatType) {
		if (image == null) {
			return null;
		}

		float x = coordinateConverter.convertX(area.left);
		float y = coordinateConverter.convertY(area.top + area.getHeight());
		float width = coordinateConverter.calculate(area.getWidth());
		float height = coordinateConverter.calculate(area.getHeight());

		try {
			Image imageData;
			
			if(formatType != null && ("jpeg".equalsIgnoreCase(formatType) || "jpg".equalsIgnoreCase(formatType))){
				imageData = Image.getInstance(this.toJPGBinary(image));	
			}else{
				imageData = Image.getInstance(this.toPNGBinary(image));
			}
			
			imageData.setAbsolutePosition(x, y);
			imageData.scaleAbsoluteWidth(width);
			imageData.scaleAbsoluteHeight(height);

			// A DocumentException from addImage is swallowed here. The caller still receives the
			// Image, even though it was not added to the content.
			try {
				this.content.addImage(imageData);
				return imageData;
			} catch (DocumentException e) {
				return imageData;
			}
		} catch (BadElementException e) {
			e.printStackTrace();
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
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
			// Reads the whole file into memory, with its length cast to int. The finally block
			// closes the file even if the read fails.
			RandomAccessFile randomFile = new RandomAccessFile(imagePath, "r");
			byte imageByte[];
			try {
				imageByte = new byte[(int) randomFile.length()];
				randomFile.readFully(imageByte);
			} finally {
				randomFile.close();
			}

			// Unlike the BufferedImage variant, the bytes are passed as read, so their format is
			// whatever the file holds.
			Image imageData = Image.getInstance(imageByte);
			imageData.setAbsolutePosition(x, y);
			imageData.scaleAbsoluteWidth(width);
			imageData.scaleAbsoluteHeight(height);

			try {
				this.content.addImage(imageData);
				return imageData;
			} catch (DocumentException e) {
				e.printStackTrace();
				return imageData;
			}
		} catch (BadElementException e) {
			e.printStackTrace();
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return null;
	}

	public Image drawImage(Rect area, byte[] imageByte) {
		if (imageByte == null) {
			return null;
		}

		float x = coordinateConverter.convertX(area.left);
		float y = coordinateConverter.convertY(area.top + area.getHeight());
		float width = coordinateConverter.calculate(area.getWidth());
		float height = coordinateConverter.calculate(area.getHeight());

		try {
			Image imageData = Image.getInstance(imageByte);
			imageData.setAbsolutePosition(x, y);
			imageData.scaleAbsoluteWidth(width);
			imageData.scaleAbsoluteHeight(height);

			try {
				this.content.addImage(imageData);
				return imageData;
			} catch (DocumentException e) {
				e.printStackTrace();
				return imageData;
			}
		} catch (BadElementException e) {
			e.printStackTrace();
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return null;
	}
	
	/**
	 * There is no null check here, and a DocumentException from addImage is dropped without any
	 * trace.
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
			this.content.addImage(imageData);
		} catch (DocumentException e) {
		}
	}

	private byte[] toPNGBinary(BufferedImage image) throws IOException {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();

		ImageIO.write(image, "png", baos);

		baos.flush();

		byte[] bytes = baos.toByteArray();

		baos.close();

		return bytes;
	}
	
	/**
	 * ImageIO.write returns false when no JPEG writer accepts the image. In that case the method
	 * falls back to PNG bytes, so a JPEG request can produce PNG data.
	 */
	private byte[] toJPGBinary(BufferedImage image) throws IOException {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();

		if (!ImageIO.write(image, "jpeg", baos)) {
			baos.close();
			return toPNGBinary(image);
		}

		baos.flush();

		byte[] bytes = baos.toByteArray();

		baos.close();

		return bytes;
	}

}
