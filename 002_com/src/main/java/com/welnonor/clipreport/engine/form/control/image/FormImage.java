/*
 * Describes where an image control's picture comes from, either a file path or bytes embedded in
 * the form, plus its format, pixel size and DPI. getImageData turns this into an ImageData on
 * first request, using the StyleManager's config and report key and the log given to the
 * constructor, and caches the result. For embedded bytes it then drops the raw array. Setters must
 * therefore run before the first getImageData call, since the cached object does not see later
 * changes.
 */
package com.welnonor.clipreport.engine.form.control.image;

import com.welnonor.clipreport.base.enums.ImageDataType;
import com.welnonor.clipreport.common.logging.Log;
import com.welnonor.clipreport.common.util.EMFLib;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.document.util.ImageData;
import com.welnonor.clipreport.engine.form.data.fields.FormReferenceField;

/**
 * FormControl 이미지 콘트롤의 이미지 정보
 * @menu 엔진
 */
public class FormImage {

	/**
	 * 이미지 데이터 타입.
	 */
	private ImageDataType imageDataType = ImageDataType.None;
	
    /**
     * 직접 설정한 이미지 파일의 위치
     */
	private String imagefilePath = null;

    /**
     * 직접 설정한 이미지 파일의 데이터
     */
	private byte[] imageDataValueBinary = null;
	
	/**
	 * Created empty in the constructor, so getField returns a non-null reference until setField
	 * replaces it.
	 */
	private FormReferenceField field;

	/**
	 * 이미지의 포맷
	 */
	private String imageFormat = "";
	
	/**
	 * 이미지의 너비
	 */
	private int imageWidth = 0;
	
	/**
	 * 이미지의 높이
	 */
	private int imageHeight = 0;
	
	private int imageDPIX = 0;
	private int imageDPIY = 0;

	private String imageRepositoryID = "";
	public String getImageRepositoryID() {
		return imageRepositoryID;
	}
	public void setImageRepositoryID(String imageRepositoryID) {
		this.imageRepositoryID = imageRepositoryID;
	}
	
	private String imageRepositoryVersion = "";
	public String getImageRepositoryVersion() {
		return imageRepositoryVersion;
	}
	public void setImageRepositoryVersion(String imageRepositoryVersion) {
		this.imageRepositoryVersion = imageRepositoryVersion;
	}
	
	private ImageData imageData = null;
	
	private StyleManager styleManager;
	private Log log;
	

	public FormImage(StyleManager styleManager, Log log){
		this.field = new FormReferenceField();
		this.styleManager = styleManager;
		this.log = log;
	}
	
	public void deleteMe(){
		this.imageDataType = null;
		this.imagefilePath = null;
		this.imageDataValueBinary = null;
	}
	
	
	public ImageDataType getImageDataType() {
		return this.imageDataType;
	}
	public void setImageDataType(ImageDataType value) {
		this.imageDataType = value;
	}
	
	/**
	 * True for any data type other than None, such as StringPathOnly or IncludedBinary.
	 */
	public boolean getIsUseImage() {
		if(this.imageDataType == ImageDataType.None)
			return false;
		else
			return true;
	}

	public String getImagefilePath() {
		return imagefilePath;
	}

	public void setImagefilePath(String imagefilePath) {
		this.imagefilePath = imagefilePath;
	}

	public byte[] getImageDataValueBinary() {
		return imageDataValueBinary;
	}

	/**
	 * Bytes that EMFLib.isEMFFormat recognises are stored as EMFLib.getImageData's result instead
	 * of as given. Any other array is kept by reference.
	 */
	public void setImageDataValueBinary(byte[] imageDataValueBinary) {
		if(EMFLib.isEMFFormat(imageDataValueBinary)) {
			this.imageDataValueBinary = EMFLib.getImageData(imageDataValueBinary);
		}
		else 
			this.imageDataValueBinary = imageDataValueBinary;
	}

	public FormReferenceField getField() {
		return field;
	}
	public void setField(FormReferenceField value) {
		this.field = value;
	}
	
	public String getImageFormat() {
		return imageFormat;
	}
	public void setImageFormat(String value) {
		imageFormat = value;
	}
	
	public int getImageWidth() {
		return imageWidth;
	}
	public void setImageWidth(int value) {
		imageWidth = value;
	}
	
	public int getImageHeight() {
		return imageHeight;
	}
	public void setImageHeight(int value) {
		imageHeight = value;
	}
	
	public int getImageDPIX() {
		return imageDPIX;
	}
	public void setImageDPIX(int value) {
		imageDPIX = value;
	}
	
	public int getImageDPIY() {
		return imageDPIY;
	}
	public void setImageDPIY(int value) {
		imageDPIY = value;
	}
	
	/**
	 * Returns the cached ImageData when there is one. Otherwise StringPathOnly loads from
	 * imagefilePath and IncludedBinary passes the bytes on; any other type leaves the result null.
	 * For IncludedBinary with format "JPG" or "png" (case ignored), the stored width, height and
	 * DPI go along too. Other formats pass only the bytes.
	 */
	public ImageData getImageData(){
		if(imageData == null)
		{
			if(imageDataType == ImageDataType.StringPathOnly){
				imageData = new ImageData(imagefilePath, styleManager.getConfig(), styleManager.getReportKey(), log);
			}
			else if(imageDataType == ImageDataType.IncludedBinary){
				if(imageFormat.equalsIgnoreCase("jpg") || imageFormat.equalsIgnoreCase("png")) {
					imageData = new ImageData(imageDataValueBinary, imageFormat, imageWidth, imageHeight, imageDPIX, imageDPIY, styleManager.getConfig(), styleManager.getReportKey(), log);
					// Frees the raw bytes once ImageData holds them, so getImageDataValueBinary
					// returns null from here on.
					imageDataValueBinary = null;
				}
				else {
					imageData = new ImageData(imageDataValueBinary, styleManager.getConfig(), styleManager.getReportKey(), log);
					imageDataValueBinary = null;
				}
			}
		}
		return imageData;
	}

}
