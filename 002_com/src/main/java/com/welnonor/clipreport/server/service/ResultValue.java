/*
 * Mutable holder for the outcome of a report run: page count and sizes, output and data file
 * paths, edge values, paper orientation, an error code, the report key and path, voice element
 * placement and a save path. Callers set fields one at a time and read them back. Nothing here
 * checks or links fields, except that the four edge getters scale their stored values and the
 * voice XML text can only be appended to.
 */
package com.welnonor.clipreport.server.service;

public class ResultValue {
	private int pageCount = 1;
	/**
	 * Starts as three zeros. The setter swaps in the caller's array and the getter hands back that
	 * same array, so edits made through a returned array are seen by every later reader.
	 */
	private int[] PageSizeList = new int[3];
	private String pdfFilePath;
	private String dataFilePath;
	
	/**
	 * The four edge values are kept exactly as set, but their getters divide by 10 with integer
	 * division, truncating toward zero: setLeft(125) reads back as 12 and setLeft(-15) as -1.
	 */
	private int left;
	private int top;
	private int right;
	private int bottom;
	
	private int paperOrientation;
	
	private int errorCode = 0;
	
	private String key;
	private String reportPath;
	
	/**
	 * Voice strings start empty rather than null, so the first append yields just the appended
	 * text. The voice box defaults to 100 by 100 at 0,0 with DPI 600.
	 */
	private String voiceDocName = "";
	private String voiceComName = "";
	private String voiceXmlData = "";
	private String voiceFilePath = "";
	private int voiceX = 0;
	private int voiceY = 0;
	private int voiceWidth = 100;
	private int voiceHeight = 100;
	private int voiceDPI = 600;
	
	private String saveFilePath = "";
	
	public int getErrorCode() {
		return errorCode;
	}
	public void setErrorCode(int errorCode) {
		this.errorCode = errorCode;
	}
	public int getPageCount() {
		return pageCount;
	}
	public void setPageCount(int pageCount) {
		this.pageCount = pageCount;
	}
	public int[] getPageSizeList() {
		return PageSizeList;
	}
	public void setPageSizeList(int[] pageSizeList) {
		PageSizeList = pageSizeList;
	}
	public String getPdfFilePath() {
		return pdfFilePath;
	}
	public void setPdfFilePath(String pdfFilePath) {
		this.pdfFilePath = pdfFilePath;
	}
	
	public String getDataFilePath() {
		return dataFilePath;
	}
	public void setDataFilePath(String dataFilePath) {
		this.dataFilePath = dataFilePath;
	}
	public String getKey() {
		return key;
	}
	public void setKey(String key) {
		this.key = key;
	}
	public String getReportPath() {
		return reportPath;
	}
	public void setReportPath(String reportPath) {
		this.reportPath = reportPath;
	}
	public int getLeft() {
		return left / 10;
	}
	public void setLeft(int left) {
		this.left = left;
	}
	public int getTop() {
		return top / 10;
	}
	public void setTop(int top) {
		this.top = top;
	}
	public int getRight() {
		return right / 10;
	}
	public void setRight(int right) {
		this.right = right;
	}
	public int getBottom() {
		return bottom / 10;
	}
	public void setBottom(int bottom) {
		this.bottom = bottom;
	}
	public int getPaperOrientation() {
		return paperOrientation;
	}
	public void setPaperOrientation(int value) {
		this.paperOrientation = value;
	}
	
	public String getVoiceXmlData() {
		return voiceXmlData;
	}
	/**
	 * There is no matching setter: text is only added to the end, so calls with "a" then "b" give
	 * "ab", and earlier content can't be cleared here.
	 */
	public void appendVoiceXmlData(String voiceXmlData) {
		this.voiceXmlData += voiceXmlData;
	}
	public String getVoiceFilePath() {
		return voiceFilePath;
	}
	public void setVoiceFilePath(String voiceFilePath) {
		this.voiceFilePath = voiceFilePath;
	}
	
	public int getVoiceX() {
		return voiceX;
	}
	public void setVoiceX(int voiceX) {
		this.voiceX = voiceX;
	}
	public int getVoiceY() {
		return voiceY;
	}
	public void setVoiceY(int voiceY) {
		this.voiceY = voiceY;
	}
	public int getVoiceWidth() {
		return voiceWidth;
	}
	public void setVoiceWidth(int voiceWidth) {
		this.voiceWidth = voiceWidth;
	}
	public int getVoiceHeight() {
		return voiceHeight;
	}
	public void setVoiceHeight(int voiceHeight) {
		this.voiceHeight = voiceHeight;
	}
	public String getVoiceDocName() {
		return voiceDocName;
	}
	public void setVoiceDocName(String voiceDocName) {
		this.voiceDocName = voiceDocName;
	}
	public String getVoiceComName() {
		return voiceComName;
	}
	public void setVoiceComName(String voiceComName) {
		this.voiceComName = voiceComName;
	}
	public int getVoiceDPI() {
		return voiceDPI;
	}
	public void setVoiceDPI(int voiceDPI) {
		this.voiceDPI = voiceDPI;
	}
	public String getSaveFilePath() {
		return saveFilePath;
	}
	public void setSaveFilePath(String saveFilePath) {
		this.saveFilePath = saveFilePath;
	}
	
	
}
