package com.welnonor.clipreport.export.engine.htmlAccessibility;

import com.welnonor.clipreport.document.style.style.StylePage;
import com.welnonor.org.apache.commons.codec.binary.Base64;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Html Accessibility 페이지별로 이미지 생성클래스
 */
public class ReportForImageLayout {
	
	private String reportkey;
	private String serverPath;
	private int pageNumber;
	
	/**
	 * PUBLIC CONSTRUCTOR
	 * 
	 * @param reportKey	REPORTKEY
	 * @param rSname	서버 경로
	 * @param pageNumber	페이지 번호
	 */
	public ReportForImageLayout(String reportKey, String rSname, int pageNumber) {
	
		this.reportkey = reportKey;
		this.serverPath = rSname;
		this.pageNumber = pageNumber;
	}
		
	/**
	 * 페이지 별로 TAG를 만드는 함수
	 * 
	 * @param pageStyle Document StylePage
	 * @return html 페이지별 이미지 생성
	 */
	public String drawTag(StylePage pageStyle) throws UnsupportedEncodingException {
		
		// The page is identified by report key and page number. The JSON is Base64-encoded and
		// then URL-encoded, because Base64 output can contain '+', '/' and '=', which are special
		// in a query string.
		String reportData = "{\"reportkey\":\""+reportkey+"\",\"pageNumber\":\""+pageNumber+"\"}";
		reportData = Base64.encodeBase64String(reportData.getBytes("UTF-8"));
		reportData = URLEncoder.encode(reportData, "UTF-8");

		// serverPath is prepended as-is, so it must already end with "?" or "&".
		String srcData = serverPath +"ClipType=makeImagePage&ClipData="+ reportData;
		
		StringBuffer makeTagBuffer = new StringBuffer();
		// The page size is in hundredths of a cm. The image is stretched to 100% of this div, so
		// it always fills the page box.
		makeTagBuffer.append("<div style='position:relative;background-color:white;display:inline-block;");
		makeTagBuffer.append("width:" + (pageStyle.getWidth() / 100.0) + "cm;");
		makeTagBuffer.append("height:" + (pageStyle.getHeight() / 100.0) + "cm;");
		makeTagBuffer.append("'>");
	
		makeTagBuffer.append("<img src='"+srcData+"' style='border:0px solid none' width='100%' height='100%' />");
		makeTagBuffer.append("</div>");
		
		return makeTagBuffer.toString();
	}
}
