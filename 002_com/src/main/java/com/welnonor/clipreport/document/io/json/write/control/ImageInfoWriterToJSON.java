package com.welnonor.clipreport.document.io.json.write.control;

import com.welnonor.clipreport.document.control.DocumentImageInfo;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class ImageInfoWriterToJSON {
	/**
	 * Writes {"a":"path,format,styleKey,dataKey,start,end"}, the layout ImageInfoReaderToJSON
	 * reads. The path is URL-encoded, so a comma in it does not split the fields.
	 */
	public static void write(StringBuffer writer, DocumentImageInfo imageInfo) throws UnsupportedEncodingException {
		writer.append("{\"a\":\"");
		writer.append(URLEncoder.encode(imageInfo.getImageFilePath(), "UTF-8")).append(",");
		writer.append(imageInfo.getImageFormatType().getValue()).append(",");
		writer.append(imageInfo.getBackgroundImageStyleKey()).append(",");
		writer.append(imageInfo.getImageDataKey()).append(",");
		writer.append(imageInfo.getStartPosition()).append(",");
		writer.append(imageInfo.getEndPosition());
		writer.append("\"}");
	}
}
