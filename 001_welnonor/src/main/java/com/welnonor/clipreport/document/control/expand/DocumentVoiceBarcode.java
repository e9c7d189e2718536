/*
 * Models a voice barcode control: its data, a position flag, a size label and optional text. It
 * turns the size and text into the key of a stock image held by the engine's image manager. The
 * constructor fixes the control type and starts every string empty.
 */
package com.welnonor.clipreport.document.control.expand;

import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.common.server.manager.ImageManager;
import com.welnonor.clipreport.document.control.DocumentControlType;

public class DocumentVoiceBarcode extends DocumentExpand {
	

	private String data;
	private boolean position;	
	private String size;
	private String text;
	private String imageFilePath;
	
	
	public DocumentVoiceBarcode(){
		setType(DocumentControlType.VoiceBarcode);
		this.data = "";
		this.position = false;
		this.size = "";
		this.text = "";
		
		this.imageFilePath = "";
		
	}
	
	
	public String getData() {
		return data;
	}


	public void setData(String data) {
		this.data = data;
	}


	public boolean isPosition() {
		return position;
	}


	public void setPosition(boolean position) {
		this.position = position;
	}
	

	public void setImageFilePath(String imageFilePath) {
		this.imageFilePath = imageFilePath;
	}

	public String getImageFilePath() {
		return imageFilePath;
	}	
	
	public String getSize() {
		return size;
	}


	public void setSize(String size) {
		this.size = size;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}
	
	/**
	 * Maps the size label to a number by exact string match; any other label, including the empty
	 * default, yields 180, the same as "18x18".
	 */
	public int getBarcodeSize(){
		int barcodeSize = 180;
		if(size.equals("15x15"))
			barcodeSize = 150;
		else if(size.equals("18x18"))
			barcodeSize = 180;
		else if(size.equals("20x20"))
			barcodeSize = 200;
		else if(size.equals("22x22"))
			barcodeSize = 220;
		return barcodeSize;
	}
	
	public String getImagePath(EngineConfig config) {		
		if(config == null){
			return null;
		}
		
		ImageManager imgManager = config.getImageManager();
		
		if(imgManager == null)
			return null;
				
		int size = getBarcodeSize();
		String imgPath = null;
		// Builds the image key from this prefix, the size digits and a suffix that is "1" when
		// text is empty and "2" otherwise; for example, size "22x22" with text "abc" gives
		// "codev22_2".
		String findImage = "codev";
		
		if(size == 150){
			findImage += "15_";
		}else if(size == 180){
			findImage += "18_";
		}else if(size == 200){
			findImage += "20_";
		}else if(size == 220){
			findImage += "22_";
		}else{
			findImage += "18_";
		}
			
		if(getText().isEmpty())
			findImage += "1";
		else
			findImage += "2";
	
		// Returns null when the key is not registered, just as it does when config or its image
		// manager is missing.
		if(imgManager.isImage(findImage)) {
			imgPath = imgManager.getImage(findImage);
		}			
		
		return imgPath;
	}
	

}
