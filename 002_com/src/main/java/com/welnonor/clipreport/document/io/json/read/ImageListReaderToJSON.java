/*
 * Converts a JSON array of image descriptors into ImageData entries on an ImageList. Each object
 * carries the file name, DPI, format, a URL-encoded full path, pixel size and an optional
 * field-data flag under single-letter keys. read decodes these values and chooses the real image
 * path, either the stored path or resourcePath joined with the file name. Two private helpers
 * probe an image file's format and load it with ImageIO.
 */
package com.welnonor.clipreport.document.io.json.read;

import com.welnonor.clipreport.document.ImageList;
import com.welnonor.clipreport.document.util.ImageData;
import com.welnonor.org.json.simple.JSONArray;
import com.welnonor.org.json.simple.JSONObject;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.URLDecoder;
import java.util.Iterator;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;

public class ImageListReaderToJSON {
	
	public static void imageListRead(JSONArray imageList, ImageList imageKeys, String resourcePath) throws IOException
	{
		int count = imageList.size();
		for( int index = 0 ; index < count ; index++)
		{
			JSONObject json = (JSONObject)imageList.get(index);
			read(json, imageKeys, resourcePath);
		}
	}
	
	private static void read(JSONObject json, ImageList imageKeys, String resourcePath) throws IOException
	{
		String fileNm = (String)json.get("a"); //real imagefile name
		// Numeric fields arrive as Long and are unboxed here, so a missing key fails with a
		// NullPointerException.
		long dpiX = (Long)json.get("b");
		long dpiY = (Long)json.get("c");
		String formattype = (String)json.get("d");
		// The stored path is percent-decoded as UTF-8, so for example "img%20a.png" becomes "img
		// a.png".
		String fullFilePath= URLDecoder.decode((String)json.get("e"),"UTF-8");
		long imageWidth = (Long)json.get("f");
		long imageHeight = (Long)json.get("g");
		boolean isFieldData = false;
		// Key "h" is optional, and isFieldData stays false when it is absent.
		Object objectIsFieldData = json.get("h");
		if(objectIsFieldData != null)
		{
			isFieldData = (boolean)objectIsFieldData;
		}

		// The decoded stored path is the default; it is replaced by resourcePath+fileNm only when
		// resourcePath is non-null and non-empty, fileNm is not the literal "null", and the stored
		// path does not already equal that join ignoring case. Because the comparison runs first,
		// a null resourcePath is concatenated as the text "null" before the null check rejects it.
		String filePath = fullFilePath;
		
		// prefer the resource path when one is given and differs from the stored path
		if(!filePath.equalsIgnoreCase(resourcePath+fileNm)&& resourcePath != null && !"".equals(resourcePath)&& !"null".equals(fileNm)){
			// For example, resourcePath "/res/" and fileNm "a.png" with stored path "/old/a.png"
			// give "/res/a.png".
			filePath = resourcePath+fileNm;
		}

		ImageData imageKey = new ImageData();
		// DPI and size are narrowed from long to int by casting, so values outside the int range
		// wrap.
		imageKey.setDpiX((int)dpiX);
		imageKey.setDpiY((int)dpiY);
		imageKey.setImageWidth((int)imageWidth);
		imageKey.setImageHeight((int)imageHeight);
		// filePath keeps the bare file name, while realImagePath below keeps the resolved
		// location.
		imageKey.setFilePath(fileNm);
		imageKey.setFormatType(formattype);
		
		imageKey.setRealImagePath(filePath);
		imageKey.setFieldData(isFieldData);
	    
		imageKeys.addNewImageKey(imageKey);
	}
	
	/**
	 * Asks ImageIO for readers that recognize the file at realPath+imageFileName and returns the
	 * first reader's format name, or null when no reader matches; the stream is closed in finally.
	 */
	private static String getImageFormatType(String realPath, String imageFileName) throws IOException{
		
		ImageInputStream iis = ImageIO.createImageInputStream(new File(realPath+imageFileName));
		try {
		Iterator<ImageReader> iter = ImageIO.getImageReaders(iis);
        
		//입력 source가 지정한 형태의 ImageReader가 없는 경우
        if(iter.hasNext() == false) return null;
 
        //ImageReader 객체를 얻어옴
        ImageReader read = iter.next();
 
        return read.getFormatName();
		} finally {
			if(iis != null) iis.close();
		}
       
    }
	
	/**
	 * Returns null when realPath is null or the file does not exist; otherwise it returns the
	 * result of ImageIO.read, which is null when no reader can decode the file. The stream is
	 * closed even when reading fails.
	 */
	private static BufferedImage stringToImage(String realPath, String imageFileName) throws IOException{
		
		BufferedImage image = null;
		
		if(realPath == null)
		{
			return image;
		}
		 
		File imgPath = new File(realPath+imageFileName);
		if(imgPath.exists() == false)
		{
			return image;
		}
		
		FileInputStream imgIS = new FileInputStream(imgPath);
		try {
			image = ImageIO.read(imgIS);
		} finally {
			imgIS.close();
		}

		return image;
	}
	
}
