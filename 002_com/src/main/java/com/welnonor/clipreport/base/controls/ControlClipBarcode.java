/*
 * Holds the settings of a barcode control: size, background, symbology, bar color and rotation
 * angle, text and font options, wide ratio, QR error-correction level and text encoding, an
 * image-saving flag, and braille description settings. Two Field references, the value field and
 * the braille description field, are resolved in link from numbered entries of a private
 * RefInfomationStorage. Everything else is plain state whose setters assign without checks. The
 * braille settings get their defaults in the constructor, which runs after the field initializers.
 */
package com.welnonor.clipreport.base.controls;

import com.welnonor.clipreport.base.RefInfomationStorage;
import com.welnonor.clipreport.base.RefObjectLinker;
import com.welnonor.clipreport.base.datas.fields.Field;
import com.welnonor.clipreport.base.enums.ApplyValueType;
import com.welnonor.clipreport.base.enums.ObjectID;
import com.welnonor.clipreport.common.enums.BackStyleType;
import com.welnonor.clipreport.common.enums.BarcodeAngle;
import com.welnonor.clipreport.common.enums.BarcodeSymbology;

public class ControlClipBarcode extends Control{

	@Override
	public int getObjectID() {
		return ObjectID.OID_ControlClipBarcode;
	}
	
	// 저장 사용
	protected int width = 0;
	protected int height = 0;

	protected BackStyleType backStyle = BackStyleType.Transparent;
	protected int backColor = 0xFFFFFF;
	protected BarcodeSymbology barcodeSymbology = BarcodeSymbology.Code39;
	protected int barcodeColor = 0x00;
	protected Field valueField = null;
	protected BarcodeAngle barcodeAngle = BarcodeAngle.Angle0;
	
	// 바코드 1D 우선
	protected boolean showText = false;
	protected String fontName = "굴림";		
	protected int fontSize = 10;
	protected boolean fontBold = false;
	protected boolean optResolution = false;
	/**
	 * Stored as a float; setWideRatio accepts any value, so zero or negative ratios pass through
	 * unchanged.
	 */
	protected float wideRatio = 3f;
	
	// QRCODE
	protected int qrcodeErrorCorrectionLevel = 0;
	/**
	 * qrcodeErrorCorrectionLevel above is a plain int that starts at 0, and
	 * setQRCodeErrorCorrectionLevel does not limit its range. The encoding is a charset name
	 * string that this class never resolves, so an unknown name goes unnoticed here.
	 */
	protected String encoding = "UTF-8";
	
	protected int brailleType;
	protected ApplyValueType brailleDescriptionType;
	protected String brailleDescriptionText;
	protected Field brailleDescriptionField;
	private RefInfomationStorage refStorage = new RefInfomationStorage();
	
	/**
	 * Sets the braille defaults here rather than at their declarations. The result is the same,
	 * because the constructor body runs right after the field initializers and before any caller
	 * sees the object.
	 */
	public ControlClipBarcode(){
		brailleType = 0;
		brailleDescriptionType = ApplyValueType.Text;
		brailleDescriptionText = "";
		brailleDescriptionField = null;
	}
	
	/**
	 * Overrides Control.link. After the parent runs, valueField and brailleDescriptionField are
	 * replaced by what the linker returns for entries 49050 and 16013. Fields given earlier
	 * through setValueField or setBrailleDescriptionField therefore do not survive a link call.
	 */
	public void link(RefObjectLinker linker) {
		super.link(linker);

		valueField = (Field)linker.getRefObject( refStorage.getRefInfomation( 49050 ) );
		brailleDescriptionField = (Field)linker.getRefObject( refStorage.getRefInfomation( 16013 ) );
	}
	
	public int getWidth() {
		return width;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public int getHeight() {
		return height;
	}

	public void setHeight(int height) {
		this.height = height;
	}
	
	/**
	 * This field is declared among the accessors and defaults to false; getSaveImage and
	 * setSaveImage reach it.
	 */
	protected boolean saveImge = false;
	
	public boolean getSaveImage() { return saveImge; }
	public void setSaveImage( boolean saveImge ) { this.saveImge = saveImge; }
	
	public BackStyleType getBackStyle() {
		return backStyle;
	}

	public void setBackStyle(BackStyleType backStyle) {
		this.backStyle = backStyle;
	}

	public int getBackColor() {
		return backColor;
	}

	public void setBackColor(int backColor) {
		this.backColor = backColor;
	}

	public BarcodeSymbology getBarcodeSymbology() {
		return barcodeSymbology;
	}

	public void setBarcodeSymbology(BarcodeSymbology barcodeSymbology) {
		this.barcodeSymbology = barcodeSymbology;
	}

	public int getBarcodeColor() {
		return barcodeColor;
	}

	public void setBarcodeColor(int barcodeColor) {
		this.barcodeColor = barcodeColor;
	}
	
	public Field getValueField() {
		return valueField;
	}	

	public void setValueField(Field valueField) {
		this.valueField = valueField;
	}	

	public BarcodeAngle getBarcodeAngle() {
		return barcodeAngle;
	}

	public void setBarcodeAngle(BarcodeAngle barcodeAngle) {
		this.barcodeAngle = barcodeAngle;
	}

	public boolean getShowText() {
		return showText;
	}

	public void setShowText(boolean showText) {
		this.showText = showText;
	}

	public String getFontName() {
		return fontName;
	}

	public void setFontName(String fontName) {
		this.fontName = fontName;
	}

	public int getFontSize() {
		return fontSize;
	}

	public void setFontSize(int fontSize) {
		this.fontSize = fontSize;
	}	
	
	public boolean getFontBold() {
		return fontBold;
	}

	public void setFontBold(boolean fontBold) {
		this.fontBold = fontBold;
	}

	public boolean getOptResolution() {
		return optResolution;
	}

	public void setOptResolution(boolean optResolution) {
		this.optResolution = optResolution;
	}

	public float getWideRatio() {
		return wideRatio;
	}

	public void setWideRatio(float wideRatio) {
		this.wideRatio = wideRatio;
	}

	public int getQRCodeErrorCorrectionLevel() {
		return qrcodeErrorCorrectionLevel;
	}

	public void setQRCodeErrorCorrectionLevel(int qRCodeErrorCorrectionLevel) {
		qrcodeErrorCorrectionLevel = qRCodeErrorCorrectionLevel;
	}

	public String getEncoding() {
		return encoding;
	}

	public void setEncoding(String encoding) {
		this.encoding = encoding;
	}
	
	/**
	 * Returns the live storage that link reads at call time. Entries added after a link call only
	 * affect a later one.
	 */
	public RefInfomationStorage getRefInfomationStorage() {
		return refStorage;
	}

	public int getBrailleType() { return brailleType; }
	public void setBrailleType( int brailleType ) {	this.brailleType = brailleType; }
	
	public ApplyValueType getBrailleDescriptionType() { return brailleDescriptionType; }
	public void setBrailleDescriptionType(ApplyValueType brailleDescriptionType) { this.brailleDescriptionType = brailleDescriptionType; }

	public String getBrailleDescriptionText() { return brailleDescriptionText; }
	public void setBrailleDescriptionText( String brailleDescriptionText ) { this.brailleDescriptionText = brailleDescriptionText; }

	public Field getBrailleDescriptionField() { return brailleDescriptionField; }
	public void setBrailleDescriptionField( Field brailleDescriptionField ) { this.brailleDescriptionField = brailleDescriptionField; }
	
	
}
