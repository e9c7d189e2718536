/*
 * Fills a document image from a form image definition according to the image's data source, then
 * refines the format from the file path's extension. A static path or embedded data is copied from
 * the form. A field path is loaded into ImageData and cached by path in the context's image
 * recycling manager. Field or repository content arrives as Base64 and is decoded into
 * field-backed ImageData. Every handled source first sets the format to PNG, which
 * setImageFormatType may override afterwards.
 */
package com.welnonor.clipreport.engine.builder.setter;

import com.welnonor.clipreport.common.enums.ImageFormatType;
import com.welnonor.clipreport.common.logging.Log;
import com.welnonor.clipreport.common.server.manager.RepositoryManager;
import com.welnonor.clipreport.common.util.StringLib;
import com.welnonor.clipreport.document.control.DocumentImageInfo;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.document.util.ImageData;
import com.welnonor.clipreport.engine.context.Context;
import com.welnonor.clipreport.engine.form.control.image.FormImage;
import com.welnonor.clipreport.engine.util.form.RepositoryReader;
import com.welnonor.org.apache.commons.codec.binary.Base64;
import com.welnonor.org.apache.http.impl.client.CloseableHttpClient;
import com.welnonor.org.apache.http.impl.client.HttpClientBuilder;
import com.welnonor.org.json.simple.JSONObject;
import com.welnonor.server.common.utils.CommonUtils;

public class ImageInfoSetter {
	public static void setImageInfo(StyleManager styleManager , Context context,DocumentImageInfo documentImageInfo, FormImage formImageInfo,  int backgoundImageStyleKey, Log log ){
		documentImageInfo.setBackgroundImageStyleKey(backgoundImageStyleKey);
		switch (formImageInfo.getImageDataType()) {
		case StringPathOnly:
		case IncludedBinary:
			documentImageInfo.setImageFilePath(formImageInfo.getImagefilePath());
			documentImageInfo.setImageData(formImageInfo.getImageData());
			documentImageInfo.setImageFormatType(ImageFormatType.PNG);
			break;
		case FieldPathOnly:
			String fieldPath = context.getFieldValue(formImageInfo.getField());
			documentImageInfo.setImageFilePath(fieldPath);

			// A path already in the recycling manager returns its cached ImageData, so each
			// distinct path is loaded once per context.
			ImageData imageData = context.getImageRecyclingManager().findImage(fieldPath);

			if (imageData == null) {
				imageData = new ImageData(fieldPath, styleManager.getConfig(), styleManager.getReportKey(), log);
				context.getImageRecyclingManager().insertImage(fieldPath, imageData);
			}
			documentImageInfo.setImageData(imageData);
			documentImageInfo.setImageFormatType(ImageFormatType.PNG);
			break;
		case FieldBinary:
			String fieldBase64 = context.getFieldValue(formImageInfo.getField());
			// This branch sets no file path, so the PNG format set below stays unless the document
			// image already held a path before this call.
			byte[] fieldBase64Bytes = Base64.decodeBase64(fieldBase64);

			ImageData imageDataBinary = new ImageData(fieldBase64Bytes, styleManager.getConfig(), styleManager.getReportKey(), log);
			imageDataBinary.setFieldData(true);
			documentImageInfo.setImageData(imageDataBinary);
			documentImageInfo.setImageFormatType(ImageFormatType.PNG);
			break;
			
		case Repository:
			RepositoryManager repositoryManager = context.getConfig().getRepositoryManager();
			String storeUrl = repositoryManager.getUrl();
			String accessToken = repositoryManager.getToken();
			String fileID = formImageInfo.getImageRepositoryID();
			String version = formImageInfo.getImageRepositoryVersion();

			// The request body asks the repository to download the given item ID and version, with
			// the content returned as Base64.
			JSONObject downloadBody = new JSONObject();
			downloadBody.put("id", "DOWNLOAD");
			downloadBody.put("itemId", fileID);
			downloadBody.put("version", version);
			downloadBody.put("base64", "Y");

			CloseableHttpClient client = HttpClientBuilder.create().build();

			RepositoryReader repositoryReader = new RepositoryReader();
			// The client is closed in the finally block even if the request throws. The file
			// content is read from the reader only after the request returns.
			try {
				repositoryReader.httpWithResultCode(client, downloadBody.toJSONString(), storeUrl, accessToken, log);
			} finally {
				CommonUtils.closeObj(client);
			}

			String repositoryBase64 = repositoryReader.getFileBytes();
			byte[] repositoryBase64Bytes = Base64.decodeBase64(repositoryBase64);

			ImageData repositoryImageData = new ImageData(repositoryBase64Bytes, styleManager.getConfig(), styleManager.getReportKey(), log);
			repositoryImageData.setFieldData(true);
			documentImageInfo.setImageData(repositoryImageData);
			documentImageInfo.setImageFormatType(ImageFormatType.PNG);

			break;
		default:
			break;
		}
		setImageFormatType(documentImageInfo , log);
	}
	
	private static void setImageFormatType(DocumentImageInfo imageInfo, Log log){
		String imagePath = imageInfo.getImageFilePath();
		if(StringLib.isEmpty(imagePath) == false){
			// The extension is everything after the last dot, upper-cased; a path with no dot uses
			// the whole path. For example, "logo.Jpeg" gives "JPEG", which maps to JPG, while an
			// unknown extension such as "TIF" keeps the format already set.
			String extTmp = imagePath.substring(imagePath.lastIndexOf('.') + 1, imagePath.length());
			extTmp = extTmp.toUpperCase();
			if(extTmp.equals("BMP")){
				imageInfo.setImageFormatType(ImageFormatType.BMP);
			}else if(extTmp.equals("JPG") || extTmp.equals("JPEG")){
				imageInfo.setImageFormatType(ImageFormatType.JPG);
			}else if(extTmp.equals("PNG")){
				imageInfo.setImageFormatType(ImageFormatType.PNG);
			}else if(extTmp.equals("GIF")){
				imageInfo.setImageFormatType(ImageFormatType.GIF);
			}
		}
	}
}
