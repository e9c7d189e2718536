/*
 * Holds a background image's settings: a data type, a path or raw bytes, a draw method, a frame
 * index and visibility. The copy constructor builds a separate copy of any IPropBackImage, while
 * the setters store exactly what they are given.
 */
package com.welnonor.clipreport.chart.prop.element;

import com.welnonor.clipreport.base.controls.charts.prop.element.IPropBackImage;
import com.welnonor.clipreport.base.controls.charts.prop.enums.ImageDataType;
import com.welnonor.clipreport.base.controls.charts.prop.enums.ImageDrawMethod;

public class PropBackImage implements IPropBackImage {
	
	private ImageDataType dataType = ImageDataType.Binary;
	private String dataPath = "";
	private byte[] dataBinary = null;
	private ImageDrawMethod drawMethod = ImageDrawMethod.None;
	private int frameIndex = 0;
	private boolean visible = false;
	
	public PropBackImage(){}
	
	public PropBackImage(IPropBackImage src){
		this.dataType  =  src.getDataType();
		this.dataPath = new String( src.getDataPath() );
		// The bytes are cloned so the copy and src never share one array; a null array stays null.
		this.dataBinary = src.getDataBinary() != null ? src.getDataBinary().clone() : null;
		this.drawMethod = src.getDrawMethod();
		this.frameIndex = src.getFrameIndex();
		this.visible = src.getVisible();
	}

	@Override
	public IPropBackImage copy() {
		return null;
	}
	
	@Override
	public ImageDataType getDataType() {
		return dataType;
	}
	@Override
	public void setDataType(ImageDataType newDataType) {
		dataType = newDataType;
	}
	@Override
	public String getDataPath() {
		return dataPath;
	}
	@Override
	public void setDataPath(String newDataPath) {
		dataPath = newDataPath;
	}
	/**
	 * Returns the stored array itself, so writes to it change this object's image data.
	 */
	@Override
	public byte[] getDataBinary() {
		return dataBinary;
	}
	/**
	 * Stores the reference without copying; the caller and this object then share the array.
	 */
	@Override
	public void setDataBinary(byte[] newDataBinary) {
		dataBinary = newDataBinary;
	}
	@Override
	public ImageDrawMethod getDrawMethod() {
		return drawMethod;
	}
	@Override
	public void setDrawMethod(ImageDrawMethod newDrawMethod) {
		drawMethod = newDrawMethod;
	}
	@Override
	public int getFrameIndex() {
		return frameIndex;
	}
	@Override
	public void setFrameIndex(int newFrameIndex) {
		frameIndex = newFrameIndex;
	}
	@Override
	public boolean getVisible() {
		return visible;
	}
	@Override
	public void setVisible(boolean newVisible) {
		visible = newVisible;
	}

}
