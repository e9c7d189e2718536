package com.welnonor.clipreport.document.control.chart.element;

/**
 * Back image of a chart shape: data type and draw method as their short codes, a path or the
 * image bytes, and the frame index.
 */
public class DocumentElementImage {
	private int dataType;
	private String dataPath;
	private byte[] dataBinary;
	private int drawMethod;
	private int frameIndex;

	public int getDataType() {
		return dataType;
	}
	public void setDataType(int dataType) {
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
	public int getDrawMethod() {
		return drawMethod;
	}
	public void setDrawMethod(int drawMethod) {
		this.drawMethod = drawMethod;
	}
	public int getFrameIndex() {
		return frameIndex;
	}
	public void setFrameIndex(int frameIndex) {
		this.frameIndex = frameIndex;
	}
}
