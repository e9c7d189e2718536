/*
 * Adds HTML attributes and style values to HierarchicalTextNode tags for the export. The
 * HTMLOption given at construction decides how an image source is written: as a file path for
 * AsFile, or as a base64 data URI built from the image file's bytes for AsEmbedding. The remaining
 * methods are small helpers that each add fixed layout attributes.
 */
package com.welnonor.clipreport.export.engine.html;

import com.welnonor.clipreport.common.enums.HTMLImageExportMethod;
import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.common.util.StringLib;
import com.welnonor.clipreport.document.ImageList;
import com.welnonor.clipreport.document.control.DocumentImageInfo;
import com.welnonor.clipreport.document.util.ImageData;
import com.welnonor.clipreport.export.engine.html.converter.ValueConverterForHTML;
import com.welnonor.clipreport.export.option.HTMLOption;
import com.welnonor.org.apache.commons.codec.binary.Base64;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;

import javax.imageio.ImageIO;

public class NodeAttributeAdder {

	
	private HTMLOption htmlOption;
	
	public NodeAttributeAdder(HTMLOption htmlOption) {
		this.htmlOption = htmlOption;
	}
	
	public void addAttributeForChildPositionCenter(HierarchicalTextNode node) {
		node.addAttribute("align", "center");
		node.addAttribute("valign", "middle");		
	}
	
	public void addStyleAttributeForMargin(HierarchicalTextNode node,int margin) {
		// The same margin value goes to all four sides of the Rect.
		node.addStyleAttribute("margin",ValueConverterForHTML.getPaddingStyleValue(new Rect(margin,margin,margin,margin)));
	}

	public void addAttributeForWidth(HierarchicalTextNode node,int width) {
		node.addAttribute("width", width);		
	}	
	public void addAttributeForHeight(HierarchicalTextNode node,int height) {
		node.addAttribute("height", height);		
	}


	/**
	 * The src attribute is added only when path is non-empty. An exception in any step, such as
	 * one from a null path, leaves just the alt text, plus a printed stack trace.
	 */
	public void addAttributeForSrc(HierarchicalTextNode imgNode,String path) {
		try {			
			String strImageFilepath = "";
			
			String strImageURL = new String(path);
			if( !StringLib.isEmpty(strImageURL)) {
				strImageFilepath = strImageURL;
			}else {
				String s = path.substring(strImageURL.lastIndexOf('.'), strImageURL.length()-1);
				strImageFilepath = "../Images/" + s;
			}
			imgNode.addAttribute("src", strImageFilepath);
			
			if( StringLib.isEmpty(strImageFilepath) == true ) {				
				imgNode.addAttribute("alt", "이미지 파일을 찾을 수 없습니다.");
			}
		} catch (Exception e) {
			imgNode.addAttribute("alt", "이미지 파일을 찾을 수 없습니다.");
			e.printStackTrace();
		}
	}
	
	/**
	 * If the export method is neither AsFile nor AsEmbedding, no src attribute is added.
	 */
	public void addAttributeForSrc(HierarchicalTextNode imgNode,ImageList imageList, DocumentImageInfo imageInfo) {
		
		if (this.htmlOption.getImageExportMethod() == HTMLImageExportMethod.AsFile) {
			imgNode.addAttribute("src", this.getSrcValueForImageFile(imageInfo));			
		}
		else if (this.htmlOption.getImageExportMethod() == HTMLImageExportMethod.AsEmbedding) {
			imgNode.addAttribute("src", this.getSrcValueForImageEmbedding(imageList, imageInfo));			
		}
	}
	
	public void addAttributeForCellspacing0Cellpadding0(HierarchicalTextNode tableNode) {
		tableNode.addAttribute("cellspacing", 0);
		tableNode.addAttribute("cellpadding", 0);
	}
	
	/**
	 * Spans of 1 or less are left out, since a missing rowspan or colspan already means one.
	 */
	public void addAttributeForRowSpanColspan(HierarchicalTextNode tdNode,int rowSpan,int colSpan) {
		if( rowSpan > 1 ) {
			tdNode.addAttribute("rowspan",rowSpan);
		}
		if( colSpan > 1 ) {
			tdNode.addAttribute("colspan",colSpan);
		}
	}
	
	/**
	 * Returns the stored file path when it is non-empty. Otherwise it builds a path under
	 * "../Images/" only when a background image style key is set, and returns an empty string when
	 * that key is -1.
	 */
	private String getSrcValueForImageFile(DocumentImageInfo imageInfo) {

		String strImage = "";
		
		String strImageURL = new String(imageInfo.getImageFilePath());
		if( !StringLib.isEmpty(strImageURL)) {
			strImage = strImageURL;
		}else if( imageInfo.getBackgroundImageStyleKey() != -1) {
			String s = imageInfo.getImageFilePath().substring(strImageURL.lastIndexOf('.')+1, strImageURL.length());
			
			strImage = "../Images/" + s;
		}
		
		return strImage;
	}
	
	/**
	 * Returns null when the image is null or ImageIO.write fails. Otherwise it returns the image
	 * encoded in the named format.
	 */
	private byte[] getBinaryImageData(BufferedImage bufferedImage, String imageExt) {
		
		byte[] binaryImageData = null;
		
		if (bufferedImage != null) {
			ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
			try {
				ImageIO.write(bufferedImage, imageExt, byteArrayOutputStream);
				byteArrayOutputStream.flush();
				binaryImageData = byteArrayOutputStream.toByteArray();
				byteArrayOutputStream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}			
		}

		return binaryImageData;
	}
	
	private String getSrcValueForImageEmbedding(ImageList imageList, DocumentImageInfo imageInfo) {

		ImageData imgData = null;
		
		// Image data held on the info object takes precedence. Only when it is absent is the data
		// looked up in imageList by its key.
		if (imageInfo.getImageData() == null) {
			imgData = imageList.getImageData(imageInfo.getImageDataKey());	
		}else 
			imgData = imageInfo.getImageData();
			
		// The prefix always declares PNG, whatever format the file actually holds. If reading
		// fails or the file is empty, only this prefix, with no data, is returned.
		String strImage = "data:image/png;base64,";
		
		byte[] binaryImageData = null;
		try (RandomAccessFile randomFile = new RandomAccessFile(imgData.getRealImagePath(), "r")) {
			// The whole file is read into one array sized by casting its length to int.
			binaryImageData = new byte[(int)randomFile.length()];
			randomFile.readFully(binaryImageData);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		if(binaryImageData!=null && binaryImageData.length != 0) {
			strImage = "data:image/png;base64,"+Base64.encodeBase64String(binaryImageData);		
		}
			
		return strImage;
	}
}
