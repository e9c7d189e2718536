/*
 * Serializes an image list as a comma-separated run of JSON objects appended to a shared buffer,
 * and leaves the brackets to the caller. imageListWrite places the separators, and write emits one
 * object with single-letter keys. When the output directory is not null, ImageToFile also saves
 * each image.
 */
package com.welnonor.clipreport.document.io.json.write;

import com.welnonor.clipreport.document.ImageList;
import com.welnonor.clipreport.document.util.ImageData;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;

import javax.imageio.ImageIO;

public class ImageListWriterToJSON {
	public static void imageListWrite(StringBuffer writer,ImageList imageList,String imageFilePath) throws IOException {
		ArrayList<ImageData> list = imageList.list();
		int count = list.size(); 
	 	if(count > 0){
	 		ImageData data = null;
	 		// Every element but the last gets a trailing comma, so three images give
	 		// obj0,obj1,obj2, and an empty list appends nothing.
	 		for(int i = 0;i < count -1;i++){
	 			data = list.get(i);
	 			write(writer,data,imageFilePath);
	 			writer.append(",");
	 		}
	 		data = list.get(count-1);
	 		write(writer,data,imageFilePath);	 		
	 	}
	}

	private static void write(StringBuffer writer,ImageData imageData,String imageFilePath) throws IOException {
		writer.append("{");
		writer.append("\"a\":\"").append(imageData.getFilePath()).append("\",");
		writer.append("\"b\":").append(imageData.getDPIX()).append(",");
		writer.append("\"c\":").append(imageData.getDPIY()).append(",");
		writer.append("\"d\":\"").append(imageData.getFormatType()).append("\",");
		writer.append("\"e\":\"").append(URLEncoder.encode(imageData.getRealImagePath(),"UTF-8")).append("\",");
		writer.append("\"f\":").append(imageData.getImageWidth()).append(",");
		writer.append("\"g\":").append(imageData.getImageHeight()).append(",");
		writer.append("\"h\":").append(imageData.isFieldData());
		writer.append("}");
		if(imageFilePath != null){
			ImageToFile(imageData,imageFilePath);
		}
	}

	private static void ImageToFile(ImageData imageData, String imageFilePath) throws IOException {
		BufferedImage image = imageData.getFindImage();
		// Images with no loaded data are skipped.
		if(null != image)
		{
			// This is a plain concatenation, so imageFilePath must carry its own trailing
			// separator; an existing file is left untouched.
			File outputfile = new File(imageFilePath + imageData.getFilePath());
			if(!outputfile.exists())
				ImageIO.write(image,imageData.getFormatType(), outputfile);
		}
	}

}
