/*
 * Part of the JAI codec stand-in (JAI is not served by any registry): writes an image, and the
 * extra images of its TIFFEncodeParam as further pages, through the JDK's own TIFF ImageIO plugin,
 * with the compression, byte order and extra fields that the param holds.
 */
package com.sun.media.jai.codec;

import java.awt.image.RenderedImage;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Array;
import java.nio.ByteOrder;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageTypeSpecifier;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageWriter;
import javax.imageio.metadata.IIOMetadata;
import javax.imageio.plugins.tiff.BaselineTIFFTagSet;
import javax.imageio.plugins.tiff.FaxTIFFTagSet;
import javax.imageio.plugins.tiff.TIFFDirectory;
import javax.imageio.plugins.tiff.TIFFTag;
import javax.imageio.stream.ImageOutputStream;

/**
 * In JAI, ImageEncoder is an interface that also has getParam, setParam, getOutputStream and an
 * encode taking a Raster and ColorModel; this stub is a class that offers only encode of a
 * RenderedImage, with its param fixed when it is made.
 */
public class ImageEncoder {

	private final OutputStream out;
	private final TIFFEncodeParam param;

	ImageEncoder(OutputStream out, TIFFEncodeParam param) {
		this.out = out;
		this.param = param != null ? param : new TIFFEncodeParam();
	}

	public void encode(RenderedImage image) throws IOException {
		ImageWriter writer = ImageCodec.jdkWriter();
		ImageOutputStream ios = ImageIO.createImageOutputStream(out);
		ios.setByteOrder(param.littleEndian ? ByteOrder.LITTLE_ENDIAN : ByteOrder.BIG_ENDIAN);
		try {
			writer.setOutput(ios);
			ImageWriteParam writeParam = writer.getDefaultWriteParam();
			String type = compressionType();
			if (type != null) {
				writeParam.setCompressionMode(ImageWriteParam.MODE_EXPLICIT);
				writeParam.setCompressionType(type);
			} else {
				writeParam.setCompressionMode(ImageWriteParam.MODE_DISABLED);
			}
			writer.prepareWriteSequence(null);
			writer.writeToSequence(new IIOImage(image, null, metadata(writer, image, writeParam)), writeParam);
			while (param.extraImages != null && param.extraImages.hasNext()) {
				RenderedImage page = param.extraImages.next();
				writer.writeToSequence(new IIOImage(page, null, metadata(writer, page, writeParam)), writeParam);
			}
			writer.endWriteSequence();
		} finally {
			ios.flush();
			writer.dispose();
		}
	}

	private String compressionType() {
		switch (param.compression) {
		case TIFFEncodeParam.COMPRESSION_GROUP3_1D: return "CCITT RLE";
		case TIFFEncodeParam.COMPRESSION_GROUP3_2D: return "CCITT T.4";
		case TIFFEncodeParam.COMPRESSION_GROUP4: return "CCITT T.6";
		case TIFFEncodeParam.COMPRESSION_LZW: return "LZW";
		case TIFFEncodeParam.COMPRESSION_JPEG_TTN2: return "JPEG";
		case TIFFEncodeParam.COMPRESSION_PACKBITS: return "PackBits";
		case TIFFEncodeParam.COMPRESSION_DEFLATE: return "Deflate";
		default: return null;
		}
	}

	private boolean isFax() {
		return param.compression >= TIFFEncodeParam.COMPRESSION_GROUP3_1D && param.compression <= TIFFEncodeParam.COMPRESSION_GROUP4;
	}

	private IIOMetadata metadata(ImageWriter writer, RenderedImage image, ImageWriteParam writeParam) throws IOException {
		IIOMetadata meta = writer.getDefaultImageMetadata(ImageTypeSpecifier.createFromRenderedImage(image), writeParam);
		TIFFDirectory dir = TIFFDirectory.createFromMetadata(meta);
		for (TIFFField field : param.extraFields)
			dir.addTIFFField(new javax.imageio.plugins.tiff.TIFFField(tag(field.tag, field.type), field.type, field.count, firstOf(field.data, field.count)));
		if (isFax() && param.reverseFillOrder)
			dir.addTIFFField(new javax.imageio.plugins.tiff.TIFFField(tag(BaselineTIFFTagSet.TAG_FILL_ORDER, TIFFField.TIFF_SHORT), 2));
		if (param.compression == TIFFEncodeParam.COMPRESSION_GROUP3_2D) {
			int t4 = (param.t4Encode2D ? BaselineTIFFTagSet.T4_OPTIONS_2D_CODING : 0) | (param.t4PadEOLs ? BaselineTIFFTagSet.T4_OPTIONS_EOL_BYTE_ALIGNED : 0);
			dir.addTIFFField(new javax.imageio.plugins.tiff.TIFFField(tag(BaselineTIFFTagSet.TAG_T4_OPTIONS, TIFFField.TIFF_LONG), TIFFField.TIFF_LONG, 1, new long[] { t4 }));
		}
		return dir.getAsMetadata();
	}

	/** JAI took data arrays longer than the count (a RATIONAL as {{n,1},{0,0}}); the JDK wants them exact. */
	private static Object firstOf(Object data, int count) {
		if (Array.getLength(data) == count)
			return data;
		Object exact = Array.newInstance(data.getClass().getComponentType(), count);
		System.arraycopy(data, 0, exact, 0, count);
		return exact;
	}

	private static TIFFTag tag(int number, int type) {
		TIFFTag tag = BaselineTIFFTagSet.getInstance().getTag(number);
		if (tag == null)
			tag = FaxTIFFTagSet.getInstance().getTag(number);
		return tag != null ? tag : new TIFFTag("Tag" + number, number, 1 << type);
	}
}
