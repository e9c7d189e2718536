/*
 * Builds absolutely positioned img tags that stretch to fill their container, either pointing at a
 * URL or embedding a BufferedImage as a base64 data URI. For the embedded form, getBinaryImageData
 * encodes the image with ImageIO in the requested format. getMimeType takes the MIME type from the
 * first ImageIO writer registered for that format.
 */
package com.welnonor.clipreport.export.engine.htmlAccessibility.image;

import com.welnonor.org.apache.commons.codec.binary.Base64;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Iterator;

import javax.imageio.ImageIO;
import javax.imageio.ImageWriter;
import javax.imageio.spi.ImageWriterSpi;

public class ImageMake {

	/**
	 * 이미지를 지정한 형식으로 인코딩하여 Base64 문자열로 반환한다.
	 * @param image
	 * @param ext
	 * @return
	 */
	public static String getBinaryImageData(BufferedImage image, String ext) {
		byte[] imageInByte = null;
		if (image != null) {	// 이미지가 없을경우 바이트 배열에 데이터를 넣지 않는다.
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			try {
				// ImageIO.write returns false and writes nothing when no writer supports ext, so
				// an unsupported format leaves the stream empty and the method returns null below.
				ImageIO.write(image, ext, baos);
				baos.flush();
				imageInByte = baos.toByteArray();
				baos.close();
			} catch (IOException e) {
				e.printStackTrace();
			}

		}

		// 데이터가 정상적으로 처리되지 않는경우 null 처리함
		if (imageInByte == null || imageInByte.length == 0) {
			return null;
		}
		return Base64.encodeBase64String(imageInByte);
	}
	
	public static void makeURLImage(StringBuffer makeTagBuffer, String imageUrl) {
		makeTagBuffer.append("<img " +
				"style='position:absolute;left:0cm;top:0cm;' " +
				"width='100%' " +
				"height='100%' ");
		makeTagBuffer.append("src='" + escapeAttribute(imageUrl) + "'");
		makeTagBuffer.append("></img>");
	}

	private static String escapeAttribute(String value) {
		if (value == null) {
			return null;
		}
		// The ampersand is replaced first so the entities added by the later replacements are not
		// escaped again; for example a&<b becomes a&amp;&lt;b.
		return value.replace("&", "&amp;")
				.replace("'", "&#39;")
				.replace("\"", "&quot;")
				.replace("<", "&lt;")
				.replace(">", "&gt;");
	}

	public static void makeBase64Image(StringBuffer makeTagBuffer, BufferedImage bufferedImage, String ext) {
		makeTagBuffer.append("<img " +
				"style='position:absolute;left:0cm;top:0cm;' " +
				"width='100%' " +
				"height='100%' ");
		makeTagBuffer.append("src='data:" + getMimeType(ext) + ";base64," +
				getBinaryImageData(bufferedImage, ext) + "'");
		makeTagBuffer.append("></img>");
	}

	private static String getMimeType(String ext) {
		if (ext != null) {
			// Falls back to image/png when ext is null, when no writer handles it, or when the
			// writer's provider lists no MIME types.
			Iterator<ImageWriter> writers = ImageIO.getImageWritersByFormatName(ext);
			if (writers.hasNext()) {
				ImageWriterSpi spi = writers.next().getOriginatingProvider();
				String[] mimeTypes = spi == null ? null : spi.getMIMETypes();
				if (mimeTypes != null && mimeTypes.length > 0) {
					return mimeTypes[0];
				}
			}
		}
		return "image/png";
	}
}
