/*
 * A chart control in a report document: it extends DocumentControl, reports its type as Chart, and
 * carries the chart layout, the output image data and the accessibility data. The resolution
 * fields default to 96 and change only through their setters. The constructor sets the
 * accessibility string, data type, SVG data and PNG data to empty strings. The image file path and
 * the layout stay null until they are set.
 */
package com.welnonor.clipreport.document.control.chart;

import com.welnonor.clipreport.document.control.BrailleTextControl;
import com.welnonor.clipreport.document.control.BrailleTextControlIF;
import com.welnonor.clipreport.document.control.DocumentControl;
import com.welnonor.clipreport.document.control.DocumentControlType;
import com.welnonor.clipreport.document.control.DocumentWebLinkInfo;

public class DocumentChartControl extends DocumentControl implements BrailleTextControlIF
{

	// 저해상도 대응
	private int dpiX = 96;
	/**
	 * Vertical resolution; like dpiX it starts at 96.
	 */
	private int dpiY = 96;

	public void setDpiY(int dpiY)
	{
		this.dpiY = dpiY;
	}

	public void setDpiX(int dpiX)
	{
		this.dpiX = dpiX;
	}

	public int getDpiX()
	{
		return dpiX;
	}

	public int getDpiY()
	{
		return dpiY;
	}

	@Override
	public DocumentControlType getType()
	{
		// Always Chart for this class and does not depend on any field.
		return DocumentControlType.Chart;
	}

	/********************************************************************************************************************************
	 * 
	 * @Description : 관련 객체 선언 및 정의
	 * 
	 ********************************************************************************************************************************/

	private DocumentChart docChart = null;


	/********************************************************************************************************************************
	 * 
	 * @Description : getter/setter
	 * 
	 ********************************************************************************************************************************/

	public DocumentChart getDocument()
	{
		return docChart;
	}
	public void setDocument(DocumentChart doc)
	{
		docChart = doc;
	}

	/**
	 * 웹링크 ( null 일수도 있다  )
	 * 웹 링크관련 객체를 가져옴
	 */
	public DocumentWebLinkInfo getWebLinkInfo() {
		return webLinkInfo;
	}

	public void setWebLinkInfo(DocumentWebLinkInfo webLinkInfo) {
		this.webLinkInfo = webLinkInfo;
	}
	private String accessibilityString;
	/**
	 * Starts as a fresh object, so getWebLinkInfo returns non-null unless setWebLinkInfo is passed
	 * null.
	 */
	private DocumentWebLinkInfo webLinkInfo = new DocumentWebLinkInfo();
	/**
	 * The constructor does not set this, so it is null until setImageFilePath runs.
	 */
	private String imageFilePath;
	private String dataType;
	private String svgData;
	private String imagePNGData;
	/**
	 * 접근성 문자열을를 가져옴
	 */
	public String getAccessibilityString() {
		return accessibilityString;
	}

	public void setAccessibilityString(String accessibilityString) {
		this.accessibilityString = accessibilityString;
	}

	public DocumentChartControl()
	{
		super();
		// Repeats the field initializer, so the layout is null until setDocument supplies one.
		docChart = null;

		accessibilityString = "";
		dataType = "";
		svgData = "";
		imagePNGData = "";
	}

	/**
	 * 이미지 파일 위치 가져오기
	 */
	public String getImageFilePath() {
		return imageFilePath;
	}

	/**
	 * 이미지 파일 위치 설정
	 *
	 * @param imageFilePath : 이미지 파일 위치
	 */
	public void setImageFilePath(String imageFilePath) {
		this.imageFilePath = imageFilePath;
	}

	/**
	 * 현재 보이는 이미지 타입
	 */
	public String getDataType() {
		return dataType;
	}

	public void setDataType(String dataType) {
		this.dataType = dataType;
	}

	public void setSvgData(String svgData) {
		this.svgData = svgData;
	}

	public String getSvgData() {
		return svgData;
	}

	public void setImagePNGData(String imagePNGData) {
		this.imagePNGData = imagePNGData;
	}

	public String getImagePNGData() {
		return imagePNGData;
	}
	/*******AccessibilityKey*******/
	private BrailleTextControl brailleTextControl = new BrailleTextControl();
	
	/**
	 * Returns the same instance on every call, so changes made through it stay on this control.
	 */
	@Override
	public BrailleTextControl getBrailleControl() {
		return brailleTextControl;
	}
}
