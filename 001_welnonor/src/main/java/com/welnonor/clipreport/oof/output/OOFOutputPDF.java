/*
 * Carries the settings for a PDF export and turns them into the two forms the rest of the program
 * reads. toJSON builds a JSON parameter object whose string values are URL-encoded as UTF-8.
 * toString(StringBuffer) appends an XML-like output element carrying the same values unencoded.
 * The file path comes from the inherited getPath(), while the passwords, the copy count and three
 * boolean flags live here and each gets a value in the constructor.
 */
package com.welnonor.clipreport.oof.output;

import com.welnonor.clipreport.common.enums.ExportType;
import com.welnonor.org.json.simple.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * pdf export 시 필요한 파라메터 정보 클래스 
 */
public class OOFOutputPDF extends OOFOutput {
	
	@Override
	public ExportType getType() {
		return ExportType.PDF;
	}

	private String fontFolder;
	
	/**	폰트 폴더 	*/
	public String getFontFolder() {
		return fontFolder;
	}

	public void setFontFolder(String fontFolder) {
		this.fontFolder = fontFolder;
	}

	private String userPassword;
	
	/** User password */
	public String getUserPassword() {
		return userPassword;
	}

	public void setUserPassword(String userPassword) {
		this.userPassword = userPassword;
	}

	private String ownerPassword;
	
	/** Owner password */
	public String getOwnerPassword() {
		return ownerPassword;
	}

	public void setOwnerPassword(String ownerPassword) {
		this.ownerPassword = ownerPassword;
	}

	private int numCopies;

	/** The Number of copies */
	public int getNumCopies() {
		return numCopies;
	}

	public void setNumCopies(int numCopies) {
		this.numCopies = numCopies;
	}

	/**	Convert True type to Image	*/
	private boolean textToImage;
	public boolean isTextToImage() {
		return textToImage;
	}

	public void setTextToImage(boolean textToImage) {
		this.textToImage = textToImage;
	}

	/**	Import origin image file to pdf	*/
	private boolean importOriginImage;
	public boolean isImportOriginImage() {
		return importOriginImage;
	}

	public void setImportOriginImage(boolean importOriginImage) {
		this.importOriginImage = importOriginImage;
	}

	/**	Draw dashed line directly 	*/
	private boolean drawDashedLineDirectly;
	public boolean isDrawDashedLineDirectly() {
		return drawDashedLineDirectly;
	}

	public void setDrawDashedLineDirectly(boolean drawDashedLineDirectly) {
		this.drawDashedLineDirectly = drawDashedLineDirectly;
	}

	/**
	 * Defaults are empty strings for the font folder and both passwords, one copy, and every flag
	 * false, so a caller sets only what differs.
	 */
	public OOFOutputPDF() {
		
		this.fontFolder = "";
		this.userPassword = "";
		this.ownerPassword = "";
		this.numCopies = 1;
		this.textToImage = false;
		this.importOriginImage = false;
		this.drawDashedLineDirectly = false;
	}
	
	@Override
	public JSONObject toJSON() throws UnsupportedEncodingException {
		
		JSONObject parameter = new JSONObject();
		parameter.put("type", "pdf");
		parameter.put("path", URLEncoder.encode(this.getPath(), "UTF-8"));
		parameter.put("userPassword", URLEncoder.encode(this.userPassword, "UTF-8"));
		parameter.put("ownerPassword", URLEncoder.encode(this.ownerPassword, "UTF-8"));
		// Numbers and booleans go in as boxed values with no encoding.
		parameter.put("numCopies", this.numCopies);
		parameter.put("textToImage", this.textToImage);
		parameter.put("importOriginImage", this.importOriginImage);
		parameter.put("drawDashedLineDirectly", this.drawDashedLineDirectly);
		return parameter;
	}

	@Override
	public void toString(StringBuffer sb) {

		sb.append("<output type='pdf'>");
		sb.append("<param-list>");
		sb.append("<param name='path'>").append(this.getPath()).append("</param>");
		sb.append("<param name='userPassword'>").append(this.userPassword).append("</param>");
		sb.append("<param name='ownerPassword'>").append(this.ownerPassword).append("</param>");
		sb.append("<param name='numCopies'>").append(this.numCopies).append("</param>");
		sb.append("<param name='textToImage'>").append(this.textToImage).append("</param>");
		sb.append("<param name='importOriginImage'>").append(this.importOriginImage).append("</param>");
		sb.append("<param name='drawDashedLineDirectly'>").append(this.drawDashedLineDirectly).append("</param>");
		sb.append("</param-list>");
		sb.append("</output>");
	}
}
