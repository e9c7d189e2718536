package com.welnonor.clipreport.document.util;

import com.sun.media.jai.codec.ImageCodec;
import com.sun.media.jai.codec.ImageDecoder;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.media.jai.NullOpImage;
import javax.media.jai.OpImage;
import javax.media.jai.PlanarImage;

/**
 * Decodes the first image of TIFF data with JAI's codec and returns it as a BufferedImage. If the
 * JAI decoder throws IOException, the stream is rewound and read again with ImageIO.read.
 */
public class ImageTIFReader {
	public static BufferedImage reader(ByteArrayInputStream byteArrayInputStream) throws IOException{
		BufferedImage image = null;
		// For ByteArrayInputStream the read limit is ignored, so reset always returns to the start
		// whatever JAI consumed.
		byteArrayInputStream.mark(0);
		
		try {
			ImageDecoder dec = ImageCodec.createImageDecoder("tiff", byteArrayInputStream, null);
		    PlanarImage op = new NullOpImage(dec.decodeAsRenderedImage(0), null, null, OpImage.OP_IO_BOUND);
			image = op.getAsBufferedImage();
		} catch (IOException e) {
			byteArrayInputStream.reset();
			// ImageIO.read returns null when no installed reader accepts the data, so callers can
			// receive null.
			image = ImageIO.read(byteArrayInputStream); 
		}
		
		return image;
	}
}
