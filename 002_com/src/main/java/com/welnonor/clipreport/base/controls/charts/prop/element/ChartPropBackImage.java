/*
 * Holds the settings for a background image: where its data comes from (a path or raw bytes), how
 * it is drawn, a frame index and a visibility flag. initializeProperty sets the defaults, hidden
 * and with no data, and copy builds a new instance that takes over every field and the parent.
 */
package com.welnonor.clipreport.base.controls.charts.prop.element;

import com.welnonor.clipreport.base.controls.charts.prop.common.ChartPropBase;
import com.welnonor.clipreport.base.controls.charts.prop.common.ChartPropObjectID;
import com.welnonor.clipreport.base.controls.charts.prop.enums.ImageDataType;
import com.welnonor.clipreport.base.controls.charts.prop.enums.ImageDrawMethod;

public class ChartPropBackImage extends ChartPropBase implements IPropBackImage {
	
	protected ImageDataType dataType;
	protected String dataPath;
	/**
	 * Null until set; the getter and setter pass the array reference through unchanged.
	 */
	protected byte[] dataBinary;
	protected ImageDrawMethod drawMethod;
	protected int frameIndex;
	protected boolean visible;
	
	public ChartPropBackImage() {
		super();
		
		initializeProperty();
	}
	
	/**
	 * Public, so a caller can reset an existing instance to the same defaults the constructor
	 * sets.
	 */
	public void initializeProperty(){
		dataType = ImageDataType.Binary;
		dataPath = "";
		dataBinary = null;
		drawMethod = ImageDrawMethod.None;
		frameIndex = 0;
		visible = false;		
	};
	
	public int getObjectID(){
		return ChartPropObjectID.BackImageInfo;
	}
	
	public ChartPropBackImage copy() {
		// The copy gets the same byte array reference, so a later change to the array contents
		// shows in both instances; the parent object is shared as well.
		ChartPropBackImage image = new ChartPropBackImage();
		image.setDataBinary(dataBinary);
		image.setDataPath(dataPath);
		image.setDataType(dataType);
		image.setDrawMethod(drawMethod);
		image.setFrameIndex(frameIndex);
		image.setParent(getParent());
		image.setVisible(visible);
		return image;
	}
	
	public ImageDataType getDataType() {
		return dataType;
	}
	
	public void setDataType(ImageDataType dataType) {
		this.dataType = dataType;
	}
	
	public String getDataPath() {
		return dataPath;
	}
	
	public void setDataPath(String dataPath) {
		this.dataPath = dataPath;
	}
	
	public byte[] getDataBinary() {
		return dataBinary;
	}
	
	public void setDataBinary(byte[] dataBinary) {
		this.dataBinary = dataBinary;
	}
	
	public ImageDrawMethod getDrawMethod() {
		return drawMethod;
	}
	
	public void setDrawMethod(ImageDrawMethod drawMethod) {
		this.drawMethod = drawMethod;
	}
	
	public int getFrameIndex() {
		return frameIndex;
	}
	
	public void setFrameIndex(int frameIndex) {
		this.frameIndex = frameIndex;
	}
	
	public boolean getVisible() {
		return visible;
	}
	
	public void setVisible(boolean visible) {
		this.visible = visible;
	}
	
}
