/*
 * Encodes one or several images as TIFF through the JAI codec, writing either to a file it opens
 * from a path or to a stream it is handed. Each save method checks its input and stores the image
 * or page list in fields. It then builds encoder parameters with a compression type and optional
 * resolution tags, encodes, and closes the stream. The encoded flag set during encoding decides
 * the boolean result. Multi-page saves first turn every page into a 1-bit image of the requested
 * size.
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

public class TIFSaverJAI extends TIFSaveAdapter
{
	/**
	 * Holds the pages for a multi-page save; it is the caller's own list, changed in place.
	 */
	ArrayList<BufferedImage> imageList = null;
	
	private BufferedImage image = null;
	/**
	 * Shared output stream, either opened by openFileStream or taken from the caller, and closed
	 * by closeFileStream at the end of each save.
	 */
	private FileOutputStream os = null;
	/**
	 * Set by the encode methods and read by the save methods after the stream is closed.
	 */
	private boolean encoded = false;
	@Override
	public void deleteMe() 
	{
		// Drops the single image and closes any stream still held; the page list is kept.
		image = null;
		if(os != null)
		{
			closeFileStream();
		}
	}
	
	/**
	 * A null or empty list, or a path that cannot be opened, returns false before anything is
	 * written.
	 */
	public boolean saveMultiTIF(ArrayList<BufferedImage> imageList, String filePath,Size imageDPI, int height, int width,String compressionModel) 
	{
		if(imageList != null && imageList.size() !=0)
		{
			setImageList(imageList,height, width);
			if(openFileStream(filePath))
			{
				encodeMultiTIF(imageDPI, compressionModel);
				closeFileStream();
				if(!encoded)
				{
					return false;
				}
			}else
			{
				return false;
			}
			
		}else
		{
			return false;
		}
		
		return true;
	}
	
	public boolean saveMultiTIFString(ArrayList<BufferedImage> imageList,OutputStream outputTif, Size imageDPI,int height, int width, String compressionModel)
	{
		if(imageList != null && imageList.size() !=0)
		{
			if(outputTif != null)
			{
				// The given stream must be a FileOutputStream, or the cast throws
				// ClassCastException. This method also closes the caller's stream when it
				// finishes.
				os = (FileOutputStream) outputTif;
				setImageList(imageList,height, width);
				encodeMultiTIF(imageDPI,compressionModel);
				closeFileStream();
				if(!encoded)
				{
					return false;
				}
			}else
			{
				return false;
			}
			
		}else
		{
			return false;
		}
		
		return true;
	}
	
	public boolean saveTIF(BufferedImage image, String filePath,Size imageDPI, int height, int width, String compressionModel)
	{
		if(image != null)
		{
			setImage(image, height, width);
			
			if(openFileStream(filePath))
			{
				encodeTIF(imageDPI, compressionModel);
				closeFileStream();
				if(!encoded)
				{
					return false;
				}
			}else
			{
				return false;
			}
		}else
		{
			return false;
		}
		return true;
	}
	
	public boolean saveTIFString(BufferedImage image,OutputStream outputTif,Size imageDPI, int height, int width, String compressionModel)
	{
		if(image != null)
		{
			
			if(outputTif != null)
			{
				os = (FileOutputStream) outputTif;
				setImage(image, height, width);
				encodeTIF(imageDPI, compressionModel);
				closeFileStream();
				if(!encoded)
				{
					return false;
				}
			}else
			{
				return false;
			}
		}else
		{
			return false;
		}
		return true;
	}
	
	private void setImage(BufferedImage image, int height, int width) 
	{
		this.image = image;
	}

	/**
	 * Each page is replaced in the caller's list by its resized copy, and the field then points at
	 * that same list.
	 */
	private void setImageList(ArrayList<BufferedImage> imgeList, int height,int width) 
	{
		for(int i=0; i < imgeList.size(); i++)
		{
			BufferedImage newImage = reSizeImage(imgeList.get(i),height,width);
			imgeList.set(i, newImage);
		}
		imageList = imgeList;
	}

	/**
	 * On failure the stack trace is printed and os is reset to null, so the caller only sees
	 * false.
	 */
	private boolean openFileStream(String filePath)
	{
		try 
		{
			os = new FileOutputStream(filePath);
			
		} catch (FileNotFoundException e) 
		{
			e.printStackTrace();
			os = null;
			return false;
		}

		return true;
	}
	
	/**
	 * Maps a compression name, ignoring case, to a JAI constant. DEFAULT means deflate, and any
	 * unmatched name means no compression. A null name throws NullPointerException.
	 */
	private int getTIFFEncodeParam(String compression)
	{
		int returnValue = TIFFEncodeParam.COMPRESSION_NONE;
		
		if (compression.equalsIgnoreCase("DEFAULT"))
		{
			returnValue = TIFFEncodeParam.COMPRESSION_DEFLATE;
		}else if (compression.equalsIgnoreCase("GROUP3_1D"))
		{
			returnValue = TIFFEncodeParam.COMPRESSION_GROUP3_1D;
		}else if (compression.equalsIgnoreCase("GROUP3_2D"))
		{
			returnValue = TIFFEncodeParam.COMPRESSION_GROUP3_2D;
		}else if (compression.equalsIgnoreCase("GROUP4"))
		{
			returnValue = TIFFEncodeParam.COMPRESSION_GROUP4;
		}else if (compression.equalsIgnoreCase("JPEG_TTN2"))
		{
			returnValue = TIFFEncodeParam.COMPRESSION_JPEG_TTN2;
		}else if (compression.equalsIgnoreCase("LZW"))
		{
			returnValue = TIFFEncodeParam.COMPRESSION_LZW;
		}else if (compression.equalsIgnoreCase("PACKBITS"))
		{
			returnValue = TIFFEncodeParam.COMPRESSION_PACKBITS;
		}		
		return returnValue;
		
	}
	
	private void encodeTIF(Size imageDPI, String compressionModel)
	{

		TIFFEncodeParam param =  setTIFDPI_Quality(imageDPI);
		
		param.setCompression(getTIFFEncodeParam(compressionModel));
		
		// The encoder writes to whatever os holds, so a stream must be opened or assigned before
		// this call.
		ImageEncoder imageEncoder = ImageCodec.createImageEncoder("TIFF", os, param);
		try {
			imageEncoder.encode(image);
			encoded = true;
		} catch (IOException e) {
			encoded = false;
			e.printStackTrace();
		}

		
	}
	
	/**
	 * A zero height or width keeps the image's own size for that side, and both zero returns the
	 * image unchanged. For example, a 1000x500 image with height 0 and width 800 becomes 800x500;
	 * the aspect ratio is not kept.
	 */
	private BufferedImage reSizeImage(BufferedImage image, int height, int width)
	{
		if(height == 0 && width == 0)
		{
			return image;
		}
		if(height == 0)
		{
			height = image.getHeight();
		}
		if(width == 0)
		{
			width = image.getWidth();
		}
		
		Image imgTarget = image.getScaledInstance(width, height, Image.SCALE_FAST);
		// Pixels are grabbed as ARGB ints, row after row, each row holding width values.
		int pixels[] = new int[width*height];
		PixelGrabber pg = new PixelGrabber(imgTarget, 0, 0, width, height, pixels, 0, width);
		try 
		{
			pg.grabPixels();
		} catch (InterruptedException e) 
		{
			e.printStackTrace();
		}
		// The palette has two entries, holding 0xff and 0 in every channel, and the image stores 1
		// bit per pixel. setRGB fits each grabbed pixel into that palette.
		byte[] bs = {(byte)0xff, (byte)0};
		IndexColorModel colorModel = new IndexColorModel(1, 2, bs, bs, bs);
		BufferedImage reSizeImage = new BufferedImage(width, height, BufferedImage.TYPE_BYTE_BINARY, colorModel);
		
		reSizeImage.setRGB(0, 0, width, height, pixels, 0, width);
		
		return reSizeImage;
	}

	private void encodeMultiTIF(Size imageDPI, String compressionModel)
	{
		// The first page is encoded as the main image and removed from the list, so the remaining
		// pages pass as extra images. As a result, the caller's list loses its first entry.
		image = imageList.get(0);
		// This call must follow the assignment of image, since the parameters read its height.
		TIFFEncodeParam params = setTIFDPI_Quality(imageDPI);
		params.setCompression(getTIFFEncodeParam(compressionModel));
		ImageEncoder imageEncoder = ImageCodec.createImageEncoder("TIFF", os, params);
		imageList.remove(0);
		params.setExtraImages(imageList.iterator());
		
		try {
			imageEncoder.encode(image);
			encoded = true;
		} catch (IOException e) {
			encoded = false;
			e.printStackTrace();
		}
		
	}
	
	// Dpi정보 셋팅(인자값으로 받은  image의 dpi와 encoder의 Param값 정보)
	private TIFFEncodeParam  setTIFDPI_Quality(Size imageDPI)
	{
		TIFFEncodeParam param = new TIFFEncodeParam();
		param.setLittleEndian(true);
		param.setWriteTiled(false);
		param.setReverseFillOrder(true);
		param.setT4PadEOLs(false);
		param.setT4Encode2D(false);
		
		// Resolution tags are written only when both DPI values are non-zero. For 200 by 200 DPI,
		// XResolution and YResolution become 200/1, with the unit set to inch.
		int dpiX = imageDPI.getCX();
		int dpiY = imageDPI.getCY();
		
		
		if(dpiX != 0 && dpiY != 0)
		{
			TIFFField [] extraFields = new TIFFField[8];
			

			extraFields[0] = new TIFFField(254, // NewSubfileType
					 TIFFField.TIFF_LONG, 1,
					 new long[] {2});
			
			 extraFields[1] = new TIFFField(282, // XResolution
								    TIFFField.TIFF_RATIONAL, 1,
						     	   new long[][] {{dpiX, 1}, {0, 0}});
			
			 extraFields[2] = new TIFFField(283, // YResolution
								    TIFFField.TIFF_RATIONAL, 1,
								    new long[][] {{dpiY,  1}, {0, 0}});
			 extraFields[3] = new TIFFField(296, // ResolutionUnit
								    TIFFField.TIFF_SHORT, 1,
								    new char[] {2});
			 // RowsPerStrip equals the image height, so the whole image is one strip. In
			 // multi-page saves this is the first page's height.
			 extraFields[4] = new TIFFField(278, // RowsPerStrip
								     TIFFField.TIFF_LONG, 1,
								     new long[] {image.getHeight()});
			 extraFields[5] = new TIFFField(326, // BadFaxLines
								    TIFFField.TIFF_LONG, 1,
								                    new long[1]);
			 extraFields[6] = new TIFFField(327, // CleanFaxData
								    TIFFField.TIFF_SHORT, 1,
								    new char[1]);
			 extraFields[7] = new TIFFField(274, // Orientation
					 	TIFFField.TIFF_SHORT, 1,
					 	new char[] {1});
			 
			 param.setExtraFields(extraFields);
		}else
		{
			// Without DPI, the resolution tags are left out and NewSubfileType is written as zero.
			TIFFField [] extraFields = new TIFFField[6];
			
			 extraFields[0] = new TIFFField(254, // NewSubfileType
					 TIFFField.TIFF_LONG, 1,
					 new long[1]);

			 extraFields[1] = new TIFFField(296, // ResolutionUnit
								    TIFFField.TIFF_SHORT, 1,
								    new char[] {2});
			 extraFields[2] = new TIFFField(278, // RowsPerStrip
								     TIFFField.TIFF_LONG, 1,
								     new long[] {image.getHeight()});
			 extraFields[3] = new TIFFField(326, // BadFaxLines
								    TIFFField.TIFF_LONG, 1,
								                    new long[1]);
			 extraFields[4] = new TIFFField(327, // CleanFaxData
								    TIFFField.TIFF_SHORT, 1,
								    new char[1]);
			 extraFields[5] = new TIFFField(274, // Orientation
					 	TIFFField.TIFF_SHORT, 1,
					 	new char[] {1});
				 
			 param.setExtraFields(extraFields);
		}
		

		
		
		return param;
	}

	
	/**
	 * os is set to null only when close succeeds; a failing close leaves the field pointing at the
	 * stream.
	 */
	private void closeFileStream()
	{
		try 
		{
			os.close();
			os = null;
		} catch (IOException e) 
		{
			e.printStackTrace();
		}
		
	}
	
}
