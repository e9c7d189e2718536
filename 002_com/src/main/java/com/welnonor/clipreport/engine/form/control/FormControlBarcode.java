package com.welnonor.clipreport.engine.form.control;

import com.welnonor.clipreport.base.enums.ApplyValueType;
import com.welnonor.clipreport.common.enums.BarcodeAngle;
import com.welnonor.clipreport.common.enums.BarcodeSymbology;
import com.welnonor.clipreport.engine.form.data.fields.FormReferenceField;
import com.welnonor.clipreport.engine.form.functions.Accessibility.FormAccessibility;

/**
 * Barcode Form Control ClassClip-Report Form Control Barcode Class 
 */
public class FormControlBarcode extends FormControl{

	/**
	 * Width 를 지정하는 변수
	 */
	private int width = 0;
	
	/**
	 * Height 를 지정하는 변수
	 */
	private int height = 0;
	
	/**
	 * FormReferenceField 를 지정하는 변수
	 */
	private FormReferenceField field;	
	
	/**
	 * Background syle key를 지정하는 변수
	 */
	private int backgroundStyleKey = FormControl.InvalidKey;
	
	/**
	 * Barcode 종류에 대한 변수
	 */
	private BarcodeSymbology barcodeSymbology = BarcodeSymbology.Code39;
	
	/**
	 * Barcode Color를 지정하는 변수
	 */
	private int barcodeColor = 0;
	
	/**
	 * Barcode에서 각도를 지정하는 변수
	 */
	private BarcodeAngle barcodeAngle = BarcodeAngle.Angle0;
	
	/**
	 * Text visible 여부를 지정하는 변수
	 */
	private boolean showText = false;
	
	/**
	 * Font name을 지정하는 변수
	 */
	private String fontName = "굴림";
	
	/**
	 * font Size를 지정하는 변수
	 */
	private int fontSize = 10;
	
	/**
	 * Font Bold를 지정하는 변수
	 */
	private boolean fontBold = false;
	
	/**
	 * Resoultion을 지정하는 변수
	 */
	private boolean optResolution = false;
	
	/**
	 * Wide Ratio 지정하는 변수
	 */
	private float wideRatio = 3.0f;
	
	/**
	 * QR에 대한  ErrorCorrectionLevel을 지정하는 변수
	 */
	private int qrcodeErrorCorrectionLevel = 0;
	
	/**
	 * QRCode encoding에 대한 변수
	 */
	private String encoding = "";
	
	/**
	 * Shape Key를 지정하는 변수
	 */
	private int shapeStyleKey = FormControl.InvalidKey;
	
	/**
	 * OutterlineKey를 지정하는 변수
	 */
	private int outterlineStyleKey = FormControl.InvalidKey;
	
	/**
	 * BackgroundImageStyleKey를 지정하는 변수
	 */
	private int backgroundImageStyleKey  = FormControl.InvalidKey;
	
	/**
	 * FormAccessibility 변수
	 */
	private FormAccessibility accessibility;
	
	/**
	 * PageNumber에 대한 변수
	 */
	private boolean pageNumber = false;
		
	/**
	 * Braille type에 대한 변수
	 */
	protected int brailleType = 0;
	
	/**
	 * ApplyValueType에 대한 변수
	 */
	protected ApplyValueType brailleDescriptionType	= ApplyValueType.Text;
	
	/**
	 * Text 문자열에 대한 변수
	 */
	protected String brailleDescriptionText = "";
	
	/**
	 * 필드에 대한 변수
	 */
	protected FormReferenceField	brailleDescriptionField;

	/**
	 * FormControlBarcode 기본 생성자
	 */
	public FormControlBarcode() {
		// Both keys start at -1, the value of FormControl.InvalidKey, meaning no style is
		// assigned.
		this.backgroundStyleKey = -1;
		this.backgroundImageStyleKey = -1;
		this.pageNumber = false;
		// Each control gets its own field object, so getField is non-null until setField(null) is
		// called.
		this.field = new FormReferenceField();
		
		// There is no setter for accessibility, so getAccessibility always returns this object.
		this.accessibility = new FormAccessibility();
		
		// Braille defaults are type 0, description taken from text, empty text and a non-null
		// description field.
		this.brailleType = 0;
		this.brailleDescriptionType	= ApplyValueType.Text;
		this.brailleDescriptionText = "";
		this.brailleDescriptionField = new FormReferenceField();
	}
	
	/**
	 * Form Object Type을 가져오는 메소드
	 */
	@Override
	public FormControlType getType() {
		
		return FormControlType.Barcode;
	}
	
	/**
	 * FormReferenceField 의 변수를 가져오는 메소드
	 * @return
	 */
	public FormReferenceField getField() {
		return field;
	}
	
	/**
	 * Biding 을 위한메소드에서 FormReferenceField 값을 지정하는 메소드
	 * @param field
	 */
	public void setField(FormReferenceField field) {
		// Replaces the reference outright; the previous field object is dropped and null is
		// accepted.
		this.field = field;
	}
	
	/**
	 * Width의 정보를 가져오는 메소드
	 * @return
	 */
	public int getWidth () {
		
		// Width and height are 0 until set.
		return this.width;
	}
	
	/**
	 * Width의 정보를 지정하는 메소드
	 * @param width
	 */
	public void setWidth (int width) {
		
		this.width = width;
	}
	
	/**
	 * Height 정보를 가져오는 메소드
	 * @return
	 */
	public int getHeight () {
		
		return this.height;
	}
	
	/**
	 * Height 정보를 지정하는 메소드
	 * @param height
	 */
	public void setHeight (int height) {
		
		this.height = height;
	}

	/**
	 * BackgrundStyleKey 를 가져오는 메소드
	 * @return
	 */
	public int getBackgroundStyleKey() {
		return backgroundStyleKey;
	}

	/**
	 * BackgroundStyleKey 변수를 지정하는 메소드
	 * @param styleKey
	 */
	public void setBackgroundStyleKey(int	styleKey) {
		this.backgroundStyleKey	= styleKey;
	}

	/**
	 * BarcodeSymbology 값을 가저오는 메소드
	 * @return
	 */
	public BarcodeSymbology getBarcodeSymbology() {
		// Defaults to Code39 until set.
		return barcodeSymbology;
	}

	/**
	 * BarcodeSymbology 값을 지정하는 메소드
	 * @param barcodeSymbology
	 */
	public void setBarcodeSymbology(BarcodeSymbology barcodeSymbology) {
		this.barcodeSymbology = barcodeSymbology;
	}

	/**
	 * Barcode Color 정보를 가져오는 메소드
	 * @return
	 */
	public int getBarcodeColor() {
		// Stored as a plain int with no conversion; defaults to 0.
		return barcodeColor;
	}

	/**
	 * Barcode Color 를 지정하는 메소드
	 * @param barcodeColor
	 */
	public void setBarcodeColor(int barcodeColor) {
		this.barcodeColor = barcodeColor;
	}

	/**
	 * Barcode Angle 을 가져오는 메소드
	 * @return
	 */
	public BarcodeAngle getBarcodeAngle() {
		// Defaults to Angle0 until set.
		return barcodeAngle;
	}

	/**
	 * Barcode Angle 정보를 지정하는 메소드
	 * @param barcodeAngle
	 */
	public void setBarcodeAngle(BarcodeAngle barcodeAngle) {
		this.barcodeAngle = barcodeAngle;
	}

	/**
	 * ShowText 의 변수를 가져오는 메소드
	 * @return
	 */
	public boolean isShowText() {
		return showText;
	}

	/**
	 * ShowText 변수를 지정하는 메소드
	 * @param showText
	 */
	public void setShowText(boolean showText) {
		this.showText = showText;
	}

	/**
	 * Font name 정보를 가져오는 메소드
	 * @return
	 */
	public String getFontName() {
		// Starts as the font name given at the field declaration, not an empty string.
		return fontName;
	}

	/**
	 * Font name 을 지정하는 메소드
	 * @param fontName
	 */
	public void setFontName(String fontName) {
		this.fontName = fontName;
	}

	/**
	 * font Size 를 가져오는 메소드
	 * @return
	 */
	public int getFontSize() {
		return fontSize;
	}

	/**
	 * Font Size 를 지정하는 메소드
	 * @param fontSize
	 */
	public void setFontSize(int fontSize) {
		// Defaults to 10; no range check is made.
		this.fontSize = fontSize;
	}

	/**
	 * FontBold 값을 가져오는 메소드
	 * @return
	 */
	public boolean isFontBold() {
		return fontBold;
	}

	/**
	 * FontBold 값을 설정 하는 메소드
	 * @param fontBold
	 */
	public void setFontBold(boolean fontBold) {
		this.fontBold = fontBold;
	}

	/**
	 * 자동 resolution 값을 가져오느 메소드
	 * @return
	 */
	public boolean isOptResolution() {
		return optResolution;
	}

	/**
	 * 자동 resolution 값을 지정하는 메소드
	 * @param optResolution
	 */
	public void setOptResolution(boolean optResolution) {
		this.optResolution = optResolution;
	}

	/**
	 * wideRatio 로 와이드 비율에 대한 값을 가져오는 메소드
	 * @return
	 */
	public float getWideRatio() {
		// Defaults to 3.0f; the setter makes no range check.
		return wideRatio;
	}

	/**
	 * wideRatio 로 와이드 비율에 대한 값을 지정하는 메소드
	 * @param wideRatio
	 */
	public void setWideRatio(float wideRatio) {
		this.wideRatio = wideRatio;
	}

	/**
	 * QRcode ErrorCorrectionLevel 값을 가져오는 메소드
	 * @return
	 */
	public int getQRCodeErrorCorrectionLevel() {
		// Defaults to 0; the setter accepts any int.
		return qrcodeErrorCorrectionLevel;
	}

	/**
	 * QRcode ErrorCorrectionLevel 변수를 지정하는 메소드
	 * @param qrCodeErrorCorrectionLevel
	 */
	public void setQRCodeErrorCorrectionLevel(int qrCodeErrorCorrectionLevel) {
		this.qrcodeErrorCorrectionLevel = qrCodeErrorCorrectionLevel;
	}

	/**
	 * QRcode encoding에 대한 값을 가져오는 메소드
	 * @return
	 */
	public String getEncoding() {
		// Starts as an empty string, not null.
		return encoding;
	}

	/**
	 * QRcode encoding 값을 지정하는 메소드
	 * @param encoding
	 */
	public void setEncoding(String encoding) {
		this.encoding = encoding;
	}

	/**
	 * ShapeStyle Key 를 가져오는 메소드
	 * @return
	 */
	public int getShapeStyleKey() {
		// Shape, outline and background image keys all default to InvalidKey.
		return shapeStyleKey;
	}

	/**
	 * ShapeStyle Key 를 지정하는 메소드
	 * @param shapeStyleKey
	 */
	public void setShapeStyleKey(int shapeStyleKey) {
		this.shapeStyleKey = shapeStyleKey;
	}

	/**
	 * OutterlineStyle key를 가져오는 메소드
	 * @return
	 */
	public int getOutterlineStyleKey() {
		return outterlineStyleKey;
	}

	/**
	 * OutterlineStyle key를 지정하는 메소드
	 * @param outterlineStyleKey
	 */
	public void setOutterlineStyleKey(int outterlineStyleKey) {
		this.outterlineStyleKey = outterlineStyleKey;
	}
	
	/**
	 * BackgroundImageStyle key를 가져오는 메소드
	 * @return
	 */
	public int getBackgroundImageStyleKey() {
		return backgroundImageStyleKey;
	}

	/**
	 * BackgroundImageStyle key를 지정하는 메소드
	 * @param imageStyleKey
	 */
	public void setBackgroundImageStyleKey(int imageStyleKey) {
		this.backgroundImageStyleKey = imageStyleKey;
	}

	/**
	 * FormAccessibility 값을 가져오는 메소드
	 * @return
	 */
	public FormAccessibility getAccessibility() {
		// The same object the constructor created; callers change its state in place.
		return accessibility;
	}
	
	/**
	 * PageNumber 값을 가져오는 메소드
	 * @return
	 */
	public boolean isPageNumber() {
		// False unless set.
		return pageNumber;
	}

	/**
	 * PageNumber 값을 지정하는 메소드
	 * @param pageNumber
	 */
	public void setPageNumber(boolean pageNumber) {
		this.pageNumber = pageNumber;
	}
	
	/**
	 * Braile type에 대한 값을 가져오는 메소드
	 * @return
	 */
	public int getBrailleType() {
		return brailleType;
	}

	/**
	 * Braile type 값을 지정하는 메소드
	 * @param brailleType
	 */
	public void setBrailleType(int brailleType) {
		this.brailleType = brailleType;
	}
	
	/**
	 * ApplyValueType 값을 가져오는 메소드
	 * @return
	 */
	public ApplyValueType getBrailleDescriptionType() {
		// Defaults to ApplyValueType.Text.
		return brailleDescriptionType;
	}

	/**
	 * ApplyValueType 값을 지정하는 메소드
	 * @param brailleDescriptionType
	 */
	public void setBrailleDescriptionType(ApplyValueType brailleDescriptionType) {
		this.brailleDescriptionType = brailleDescriptionType;
	}
	
	/**
	 * Text 문자열을 가져오는 메소드
	 * @return
	 */
	public String getBrailleDescriptionText() {
		// Starts as an empty string, not null.
		return brailleDescriptionText;
	}

	/**
	 * Text 문자열에 대한 값을 지정하는 메소드
	 * @param brailleDescriptionText
	 */
	public void setBrailleDescriptionText(String brailleDescriptionText) {
		this.brailleDescriptionText = brailleDescriptionText;
	}
	
	/**
	 * FormRrferenceField의 변수를 가져오는 메소드
	 * @return
	 */
	public FormReferenceField getBrailleDescriptionField() {
		// Non-null by default; setBrailleDescriptionField can replace it with null.
		return brailleDescriptionField;
	}

	/**
	 * FormRrferenceField의 변수의 대한 값을 지정하는 메소드
	 * @param brailleDescriptionField
	 */
	public void setBrailleDescriptionField(FormReferenceField brailleDescriptionField) {
		this.brailleDescriptionField = brailleDescriptionField;
	}
}
