/*
 * Describes a background image for a report object: where the image value comes from, how it is
 * drawn, aligned, scaled and made transparent, and metadata such as format, size, resolution and
 * repository identity. The value can be held as text, as a data field or as raw bytes. Only the
 * field is resolved by link, from a reference stored in refStorage; every other property is set
 * through its setter. The constructor gives each property a default, so a new instance can be read
 * before any setter runs.
 */
package com.welnonor.clipreport.base.functions;

import com.welnonor.clipreport.base.RefInfomationStorage;
import com.welnonor.clipreport.base.RefObjectLinker;
import com.welnonor.clipreport.base.RexObject;
import com.welnonor.clipreport.base.datas.fields.Field;
import com.welnonor.clipreport.base.enums.ImageDataType;
import com.welnonor.clipreport.base.enums.ObjectID;
import com.welnonor.clipreport.common.enums.HorizontalAlignmentMethod;
import com.welnonor.clipreport.common.enums.ImageDrawMethod;
import com.welnonor.clipreport.common.enums.VerticalAlignmentMethod;

public class BackImageInfo extends RexObject {

	protected ImageDataType imageDataType; //1
	protected String imageDataValueText; //2
	protected Field imageDataValueField; //3
	/**
	 * Raw image bytes; unlike the text holder this starts as null, so readers must handle a
	 * missing array.
	 */
	protected byte[] imageDataValueBinary;
	protected ImageDrawMethod imageDrawMethod; //4
	protected short imageFrame; //5
	protected HorizontalAlignmentMethod horizontalAlignment; //6
	protected VerticalAlignmentMethod verticalAlignment; //7
	protected boolean canGrow; //8
	protected short rate; //9
	/**
	 * Starts at 0, and setTransparency stores any short as given.
	 */
	protected short transparency; //10
	protected String imageFormat; //20
	/**
	 * Pixel size and DPI start at 0 and are plain stored values; nothing in this class derives
	 * them from the image bytes.
	 */
	protected int imageWidth; //21
	protected int imageHeight; //22
	protected int imageDPIX; //23
	protected int imageDPIY; //24
	protected String imageRepositoryID; //25
	protected String imageRepositoryVersion; //26
	/**
	 * Holds references read before linking; link reads the image field's entry from it.
	 */
	private RefInfomationStorage refStorage;
	/**
	 * Sets the defaults: no image type, empty strings, no field or bytes, original-size drawing,
	 * Middle and Center alignment, growth off and rate 100.
	 */
	public BackImageInfo() 
	{
		//기본생성자

		imageDataType = ImageDataType.None; //1
		imageDataValueText = ""; //2
		imageDataValueField = null; //3
		imageDataValueBinary = null;
		imageDrawMethod = ImageDrawMethod.OriginalSize; //4
		imageFrame = 0; //5
		horizontalAlignment = HorizontalAlignmentMethod.Middle; //6
		verticalAlignment = VerticalAlignmentMethod.Center; //7
		canGrow = false; //8
		rate = 100; //9
		transparency = 0; //10
		imageFormat = ""; //20
		imageWidth = 0; //21
		imageHeight = 0; //22
		imageDPIX = 0; //23
		imageDPIY = 0; //24
		imageRepositoryID = ""; //25
		imageRepositoryVersion = ""; //26
		refStorage = new RefInfomationStorage();
	}

	@Override
	public int getObjectID() {
		return ObjectID.OID_BackImageInfo;
	}

	@Override
	public void link(RefObjectLinker linker) {
		// Resolves the image field from the reference under key 6600, replacing any field set
		// earlier with setImageDataValueField; refStorage is not cleared here, so a later link
		// call resolves the same reference again.
		imageDataValueField = (Field) linker.getRefObject(refStorage.getRefInfomation(6600));
	}

	public ImageDataType getImageDataType() {
		return imageDataType;
	}

	public void setImageDataType(ImageDataType imageDataType) {
		this.imageDataType = imageDataType;
	}

	public String getImageDataValueText() {
		return imageDataValueText;
	}

	public void setImageDataValueText(String imageDataValueText) {
		this.imageDataValueText = imageDataValueText;
	}

	public Field getImageDataValueField() {
		return imageDataValueField;
	}

	public void setImageDataValueField(Field imageDataValueField) {
		this.imageDataValueField = imageDataValueField;
	}
	
	public byte[] getImageDataValueBinary() {
		return imageDataValueBinary;
	}

	/**
	 * Stores the caller's array itself, so later changes to that array show through
	 * getImageDataValueBinary.
	 */
	public void setImageDataValueBinary(byte[] imageDataValueBinary) {
		this.imageDataValueBinary = imageDataValueBinary;
	}

	public ImageDrawMethod getImageDrawMethod() {
		return imageDrawMethod;
	}

	public void setImageDrawMethod(ImageDrawMethod imageDrawMethod) {
		this.imageDrawMethod = imageDrawMethod;
	}

	public short getImageFrame() {
		return imageFrame;
	}

	public void setImageFrame(short imageFrame) {
		this.imageFrame = imageFrame;
	}

	public HorizontalAlignmentMethod getHorizontalAlignment() {
		return horizontalAlignment;
	}

	public void setHorizontalAlignment(
			HorizontalAlignmentMethod horizontalAlignment) {
		this.horizontalAlignment = horizontalAlignment;
	}

	public VerticalAlignmentMethod getVerticalAlignment() {
		return verticalAlignment;
	}

	public void setVerticalAlignment(VerticalAlignmentMethod verticalAlignment) {
		this.verticalAlignment = verticalAlignment;
	}

	public boolean getCanGrow() {
		return canGrow;
	}

	public void setCanGrow(boolean canGrow) {
		this.canGrow = canGrow;
	}

	public short getRate() {
		return rate;
	}

	public void setRate(short rate) {
		// Stores any short as given, including zero or negative values; the constructor's default
		// is 100.
		this.rate = rate;
	}

	public short getTransparency() {
		return transparency;
	}

	public void setTransparency(short transparency) {
		this.transparency = transparency;
	}
	

	public RefInfomationStorage getRefStorage() {
		return refStorage;
	}

	public String getImageFormat() {
		return imageFormat;
	}

	public void setImageFormat(String format) {
		this.imageFormat = format;
	}

	public int getImageWidth() {
		return imageWidth;
	}

	public void setImageWidth(int width) {
		this.imageWidth = width;
	}

	public int getImageHeight() {
		return imageHeight;
	}

	public void setImageHeight(int height) {
		this.imageHeight = height;
	}

	public int getImageDPIX() {
		return imageDPIX;
	}

	public void setImageDPIX(int dpiX) {
		this.imageDPIX = dpiX;
	}

	public int getImageDPIY() {
		return imageDPIY;
	}

	public void setImageDPIY(int dpiY) {
		this.imageDPIY = dpiY;
	}

	public String getImageRepositoryID() {
		return imageRepositoryID;
	}

	public void setImageRepositoryID(String imageRepositoryID) {
		this.imageRepositoryID = imageRepositoryID;
	}

	public String getImageRepositoryVersion() {
		return imageRepositoryVersion;
	}

	public void setImageRepositoryVersion(String imageRepositoryVersion) {
		this.imageRepositoryVersion = imageRepositoryVersion;
	}


}
