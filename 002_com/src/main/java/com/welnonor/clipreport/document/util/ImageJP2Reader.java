/*
 * Converts JPEG 2000 image bytes to JPEG bytes. The data is wrapped in an ImageInputStream, the
 * first image is decoded with the jai-imageio J2K reader, and it is re-encoded through ImageIO's
 * "JPG" writer into a byte array. On IOException the result is null, and the debug message is
 * logged only when a log is passed. The reader is disposed and the input stream closed in every
 * case.
 */
package com.welnonor.clipreport.document.util;

import com.welnonor.clipreport.common.logging.Log;
import com.welnonor.org.apache.commons.io.output.ByteArrayOutputStream;
import com.github.jaiimageio.jpeg2000.J2KImageReadParam;
import com.github.jaiimageio.jpeg2000.impl.J2KImageReader;
import com.github.jaiimageio.jpeg2000.impl.J2KImageReaderSpi;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.imageio.stream.ImageInputStream;

public class ImageJP2Reader {

	protected static byte[] reader(byte[] data, Log log) {

		byte[] binary = null;
		ImageInputStream iis = null;
		J2KImageReader j2KReader = null;
		try {
			ByteArrayInputStream bais = new ByteArrayInputStream(data);
			iis = ImageIO.createImageInputStream(bais);

			J2KImageReaderSpi readerSpi = new J2KImageReaderSpi();
			j2KReader = new J2KImageReader(readerSpi);

			// The true flag makes the input forward-seek-only, which is enough for decoding image
			// 0.
			j2KReader.setInput(iis, true);
			BufferedImage img = j2KReader.read(0, new J2KImageReadParam());

			ByteArrayOutputStream jpg_ostream = new ByteArrayOutputStream(2048);

			ImageIO.write(img, "JPG", jpg_ostream);

			binary = jpg_ostream.toByteArray();

			jpg_ostream.flush();
			jpg_ostream.close();
		} catch (IOException e) {
			if(log != null){
				log.debug("이미지 생성에 실패하였습니다.");
				e.printStackTrace();
			}
			
		} finally {
			if(j2KReader != null){
				j2KReader.dispose();
			}
			if(iis != null){
				try {
					iis.close();
				} catch (IOException e) {
				}
			}
		}
		return binary;
	}

}
