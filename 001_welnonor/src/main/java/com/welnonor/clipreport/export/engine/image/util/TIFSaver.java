/*
 * Writes one or more BufferedImages as TIFF through the JAI codec, either to a newly opened file
 * or to a stream the caller supplies. Each public save method stores its input in the image or
 * imageList field and its output stream in os. An encode method then builds TIFFEncodeParam from
 * setTIFDPI_Quality and getTIFFEncodeParam and encodes the first image, with any remaining list
 * entries added as extra pages. Multi-page input first goes through reSizeImage. These fields
 * carry state between the steps, so one save must finish before the next begins on the same
 * instance.
 */
package com.welnonor.clipreport.export.engine.image.util;

import com.welnonor.clipreport.common.util.Size;
import com.sun.media.jai.codec.ImageCodec;
import com.sun.media.jai.codec.ImageEncoder;
import com.sun.media.jai.codec.TIFFEncodeParam;
import com.sun.media.jai.codec.TIFFField;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.awt.image.IndexColorModel;
import java.awt.image.PixelGrabber;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

public class TIFSaver {

	/**
	 * Pages for a multi-page save; it holds the caller's list itself, so changes made here are
	 * visible to the caller.
	 */
	ArrayList<BufferedImage> imageList = null;
	private BufferedImage image = null;
	private FileOutputStream os = null;
	/**
	 * Cleared before each encode and set when the encoder throws IOException; the file-based save
	 * methods return its negation.
	 */
	private boolean encodeFailed = false;

	/**
	 * Releases the current image and closes any stream still held in os.
	 */
	public void deleteMe()
	{
		image = null;
		if(os!=null)
			closeFileStream();
	}

	/**
	 * Every image in the list is resized and converted in place, then all are written as the pages
	 * of one file. Returns false for an empty list or when the file cannot be opened. Encoding
	 * errors are printed, and the method then returns false.
	 */
	public boolean saveMultiTIF(ArrayList<BufferedImage> imageList,String filePath, Size dpi, int height,int width,String compression) {
		if(imageList==null || imageList.size()==0)
			return false;

		setImageList(imageList,height,width);

		// Pages are resized before the file is opened, so a failed open still leaves the caller's
		// list converted.
		if(openFileStream(filePath))
		{
			// The finally block closes the file even if encoding throws an unchecked exception,
			// while encodeFailed covers only IOException.
			try {
				encodeMultiTIF(dpi, compression);
			} finally {
				closeFileStream();
			}

			return !encodeFailed;
		}

		return false;
	}


	/**
	 * Stream counterpart of saveMultiTIF; afterwards the caller's list is converted and lacks its
	 * first element, which encodeMultiTIF removes.
	 */
	public boolean saveMultiTIFString(ArrayList<BufferedImage> imageList, OutputStream outputTif, Size imageDPI, int height, int width, String compression) {
		if(imageList==null || imageList.size()==0)
			return false;
		if(outputTif==null)
			return false;

		// outputTif must be a FileOutputStream, or this cast throws ClassCastException; the stream
		// is closed by this method, not left to the caller.
		os=(FileOutputStream)outputTif;

		setImageList(imageList,height,width);

		encodeMultiTIF(imageDPI, compression);
		closeFileStream();
		return true;
	}


	/**
	 * Single-page counterpart of saveMultiTIF: stores the image, opens filePath, encodes, and
	 * closes the file in finally before reporting the negation of encodeFailed.
	 */
	public boolean saveTIF(BufferedImage image,String filePath, Size dpi, int height,int width,String compression) {

		if(image==null)
			return false;

		setImage(image,height,width);

		if(openFileStream(filePath))
		{
			try {
				encodeTIF(dpi, compression);
			} finally {
				closeFileStream();
			}

			return !encodeFailed;
		}
		return false;
	}

	public boolean saveTIFString(BufferedImage image, OutputStream outputTif, Size imageDPI, int height,int width,String compression) {

		if(image==null)
			return false;
		if(outputTif==null)
			return false;

		os=(FileOutputStream)outputTif;

		setImage(image,height,width);

		encodeTIF(imageDPI, compression);

		closeFileStream();

		return true;
	}

	private void setImage(BufferedImage image,int height,int width) {
		this.image = image;
	}


	private void setImageList(ArrayList<BufferedImage> imgeList,int height,int width)
	{
		// Replaces entries by index, so the list keeps its size and order while each page becomes
		// a new image.
		for (int i = 0 ; i < imgeList.size(); i++)
		{
			imgeList.set(i,reSizeImage(imgeList.get(i),height,width));
		}
		imageList = imgeList;

	}

	private boolean openFileStream(String filePath)
	{
		try {
			os = new FileOutputStream(filePath);
			return true;
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			os = null;
		}
		return false;
	}


	/**
	 * Maps a compression name, ignoring case, to a TIFFEncodeParam constant; "DEFAULT" selects
	 * deflate and any unmatched name gives no compression. compression must not be null, since
	 * equalsIgnoreCase is called on it.
	 */
	private int getTIFFEncodeParam(String compression)
	{
		int type = TIFFEncodeParam.COMPRESSION_NONE;

		if(compression.equalsIgnoreCase("DEFAULT")) type = TIFFEncodeParam.COMPRESSION_DEFLATE;
		else if(compression.equalsIgnoreCase("GROUP3_1D")) type = TIFFEncodeParam.COMPRESSION_GROUP3_1D;
		else if(compression.equalsIgnoreCase("GROUP3_2D")) type = TIFFEncodeParam.COMPRESSION_GROUP3_2D;
		else if(compression.equalsIgnoreCase("GROUP4")) type = TIFFEncodeParam.COMPRESSION_GROUP4;
		else if(compression.equalsIgnoreCase("JPEG_TTN2")) type = TIFFEncodeParam.COMPRESSION_JPEG_TTN2;
		else if(compression.equalsIgnoreCase("LZW")) type = TIFFEncodeParam.COMPRESSION_LZW;
		else if(compression.equalsIgnoreCase("PACKBITS")) type = TIFFEncodeParam.COMPRESSION_PACKBITS;

		return type;
	}


	private void encodeTIF(Size dpi,String compression)
	{
		// setTIFDPI_Quality reads image.getHeight(), so image must be set before this call.
		TIFFEncodeParam param = setTIFDPI_Quality(dpi);
		param.setCompression(getTIFFEncodeParam(compression));

		ImageEncoder imageEncoder =  ImageCodec.createImageEncoder("TIFF", os, param);

		// Reset here so a failure from an earlier save does not carry over.
		encodeFailed = false;
		try {
			imageEncoder.encode(image);
		} catch (IOException e) {
			e.printStackTrace();
			encodeFailed = true;
		}
	}


	/**
	 * Zero for both sizes returns the input unscaled and unconverted; zero for one keeps the
	 * image's own value for that side, e.g. a 1000x600 page with width 800 and height 0 becomes
	 * 800x600, so the aspect ratio is not kept.
	 */
	private BufferedImage reSizeImage(BufferedImage image,int height,int width)
	{
		if (height==0 && width==0)
			return image;

		if (height==0)
			height =image.getHeight();
		if (width==0)
			width = image.getWidth();

		Image imgTarget = image.getScaledInstance(width, height, Image.SCALE_FAST);
		int pixels[] = new int[width * height];
		// Copies the scaled pixels into pixels as default-RGB ints, one row of width values per
		// scan line.
		PixelGrabber pg = new PixelGrabber(imgTarget, 0, 0, width, height, pixels, 0, width);
		try {
			pg.grabPixels();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		// Replace the image by a 1-bit black & white one

		byte[] map = new byte[]{ (byte) 0xFF, 0 };

		// Two-entry palette with identical red, green and blue bytes, so each index is a grey
		// level.
		IndexColorModel colorModel =
				new IndexColorModel(1, 2, map, map, map);

		BufferedImage reSizeImage = new BufferedImage(width, height, BufferedImage.TYPE_BYTE_BINARY, colorModel);

		// setRGB maps each ARGB pixel to the nearest palette colour, which reduces the page to the
		// two palette levels.
		reSizeImage.setRGB(0, 0, width, height,pixels, 0, width);

		return reSizeImage;
	}


	private void encodeMultiTIF(Size dpi, String compression)
	{
		// The first page becomes image so that setTIFDPI_Quality can read its height; RowsPerStrip
		// in params is taken from this page.
		image = imageList.get(0);

		final TIFFEncodeParam params = setTIFDPI_Quality(dpi);

		params.setCompression(getTIFFEncodeParam(compression));

		final ImageEncoder imageEncoder =  ImageCodec.createImageEncoder("TIFF", os, params);

		// the first image is encoded directly, the rest are passed as extra pages
		imageList.remove(0);
		// The remove(0) before this shrinks the caller's list by one; the iterator yields the
		// remaining pages, which the encoder writes after image.
		params.setExtraImages(imageList.iterator());

		encodeFailed = false;
		try {
			imageEncoder.encode(image);
		} catch (IOException e) {
			e.printStackTrace();
			encodeFailed = true;
		}
	}


	/**
	 * When either DPI component is zero, no resolution tags are written; otherwise XResolution and
	 * YResolution are rationals over 1, e.g. a dpi of 300x200 gives 300/1 and 200/1. dpi must not
	 * be null.
	 */
	private TIFFEncodeParam setTIFDPI_Quality(Size dpi)
	{
		//set the required TIFFField for proper dpi settings 
		
		TIFFEncodeParam param = new TIFFEncodeParam();


		param.setLittleEndian(true);
		param.setWriteTiled(false); 
		param.setReverseFillOrder(true);

		param.setT4PadEOLs(false);
		param.setT4Encode2D(false);


		int dpiX = dpi.getCX();
		int dpiY = dpi.getCY();

		if(dpiX == 0 || dpiY == 0)
		{
			TIFFField [] xdpi = new TIFFField[6];
			
			xdpi[0] = new TIFFField(254,  TIFFField.TIFF_LONG,1, new long[] { 0 } ); //NewSubfileType
			xdpi[1] = new TIFFField(296,  TIFFField.TIFF_SHORT,1, new char[]{2} ); //ResolutionUnit
			// One strip covering the whole image height.
			xdpi[2] = new TIFFField(278,  TIFFField.TIFF_LONG, 1, new long[] { image.getHeight() } ); //RowsPerStrip
			xdpi[3] = new TIFFField(326,  TIFFField.TIFF_LONG,1, new long[] { 0 } );
			xdpi[4] = new TIFFField(327,  TIFFField.TIFF_SHORT, 1, new char[] { 0 } );
			xdpi[5] = new TIFFField(274,  TIFFField.TIFF_SHORT, 1, new char[] { 1 } ); //Orientation

			param.setExtraFields(xdpi);			
		}
		else
		{
			TIFFField [] xdpi = new TIFFField[8];

			xdpi[0] = new TIFFField(254,  TIFFField.TIFF_LONG,1, new long[] { 2 } ); //NewSubfileType

			xdpi[1] = new TIFFField(282,TIFFField.TIFF_RATIONAL,1, new long[][]{ {dpiX,1},{0,0} }); //XResolution

			xdpi[2] = new TIFFField(283,  TIFFField.TIFF_RATIONAL,1, new long[][]{ {dpiY,1},{0,0} }); //YResolution

			xdpi[3] = new TIFFField(296,  TIFFField.TIFF_SHORT,1, new char[]{2} ); //ResolutionUnit

			xdpi[4] = new TIFFField(278,  TIFFField.TIFF_LONG, 1, new long[] { image.getHeight() } ); //RowsPerStrip

			xdpi[5] = new TIFFField(326,  TIFFField.TIFF_LONG,1, new long[] { 0 } );

			xdpi[6] = new TIFFField(327,  TIFFField.TIFF_SHORT, 1, new char[] { 0 } );

			xdpi[7] = new TIFFField(274,  TIFFField.TIFF_SHORT, 1, new char[] { 1 } ); //Orientation

			param.setExtraFields(xdpi);
		}

		return param;
	}




	/**
	 * os is cleared only after a successful close, so a failed close leaves the field set.
	 */
	private void closeFileStream()
	{
		try {
			os.close();
			os = null;
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

}
