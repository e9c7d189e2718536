/*
 * Declares the contract for saving TIFF images. Implementations save one image or several pages,
 * to a file path or to a given stream, report success as a boolean, and release their resources
 * through deleteMe.
 */
package com.welnonor.clipreport.export.engine.image.util;

import com.welnonor.clipreport.common.util.Size;

import java.awt.image.BufferedImage;
import java.io.OutputStream;
import java.util.ArrayList;

public abstract class TIFSaveAdapter
{
	abstract public boolean saveTIF(BufferedImage image, String filePath, Size imageDPI, int height, int width, String compressionModel);
	
	abstract public boolean saveTIFString(BufferedImage image,OutputStream outputTif,Size imageDPI, int height, int width, String compressionModel);
	
	abstract public boolean saveMultiTIF(ArrayList<BufferedImage> imageList, String filePath,Size imageDPI, int height, int width, String compressionModel);
	
	abstract public boolean saveMultiTIFString(ArrayList<BufferedImage> imageList, OutputStream outputTif,Size imageDPI, int height, int width, String compressionModel);
	
	abstract public void deleteMe();

	/**
	 * Returns true only when the JAI codec class can be loaded at runtime. Class.forName also
	 * initializes that class.
	 */
	public static boolean isJAI() 
	{
		String packageName = "com.sun.media.jai.codec.ImageCodec";
		try 
		{
			Class.forName(packageName);
			return true;
		} 
		catch (ClassNotFoundException e) 
		{
			return false;
		}
	}
}
