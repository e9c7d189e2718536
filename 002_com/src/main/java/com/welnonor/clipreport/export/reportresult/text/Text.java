package com.welnonor.clipreport.export.reportresult.text;

import com.welnonor.clipreport.common.util.OutputFormat;

/**
 * 텍스트 정보를 나타내는 클래스
 * 
 */
public class Text {

	private String text = "";
	private String ouputFormat = "";
	private String hyperLink = "";
	/**
	 * Layout, font and tag are created with the Text and have no setters. Callers change them
	 * through the returned objects.
	 */
	private Layout layout = new Layout();
	private Font font = new Font();
	private Tag tag = new Tag();
	
	/**
	 * 텍스트 정보를 가져옴
	 */
	public String getText() {
		return text;
	}
	
	/**
	 * 텍스트 정보를 설정
	 * @param text
	 */
	public void setText(String text) {
		this.text = text;
	}
	
	/**
	 * 출력 포멧
	 */
	public String getOuputFormat() {
		return ouputFormat;
	}
	
	/**
	 * 출력 포멧 설정
	 * @param ouputFormat
	 */
	public void setOuputFormat(String ouputFormat) {
		this.ouputFormat = ouputFormat;
	}
	
	/**
	 * 하이퍼링크 (연결시킬 URL)
	 */
	public String getHyperLink() {
		return hyperLink;
	}
	
	/**
	 * 하이퍼링크 설정
	 * @param hyperLink
	 */
	public void setHyperLink(String hyperLink) {
		this.hyperLink = hyperLink;
	}
	
	/**
	 * 레이아웃 정보
	 * @see Layout 
	 */
	public Layout getLayout() {
		return layout;
	}
	
	/**
	 * 텍스트 폰트 정보
	 * @see Font
	 */
	public Font getFont() {
		return font;
	}
	
	/**
	 * HTML 태그 정보
	 * @see Tag
	 */
	public Tag getTag() {
		return tag;
	}
	
	/**
	 * 출력 포멧이 적용된 사용자 정의 텍스트를 가져옴
	 */
	public String getTextAdjustedOutputFormat() {
		String strRet = new String( text );
		// Applies the stored output format to the text through OutputFormat, with null as the
		// third argument. The text field itself is left unchanged.
		strRet = OutputFormat.setOutputFormat(text, ouputFormat, null);
		return strRet;
	}
	
	
}
