/*
 * Describes one barcode control on a report page. It holds the encoded text, the symbology, angle,
 * color and text-font options used to draw it, style keys for shape, background and outline, and
 * flags marking the text as a page count, total page count or page formula. The constructor sets
 * every default except the symbology, which starts as Code39 at its declaration, and creates the
 * one BrailleTextControl that getBrailleControl returns. Every accessor stores and returns values
 * as given, with no range or null checks.
 */
package com.welnonor.clipreport.document.control;

import com.welnonor.clipreport.common.enums.BarcodeAngle;
import com.welnonor.clipreport.common.enums.BarcodeSymbology;

public class DocumentBarcode extends DocumentControl implements BrailleTextControlIF {
	@Override
	public DocumentControlType getType() {
		return DocumentControlType.Barcode;
	}
	
	/**
	 * Stays null until setText is called, because the constructor does not touch it.
	 */
	private String text = null; 

	
	/**
	 * All three style keys start at -1 in the constructor rather than at 0.
	 */
	private int shapeStyleKey;
	private int backgroundStyleKey;
	private int outterlineStyleKey;
	
	private String	accessibilityString;
	
	private String imageFilePath;


	private boolean		showText;
	private boolean		optResolution;
	private boolean		fontBold;
	private float		wideRatio;
	private int			fontSize;
	private String		fontName;
	private int			barcodeColor;
	private BarcodeAngle	barcodeAngle;
	/**
	 * This is the only option given its default at the declaration, so the constructor leaves it
	 * alone.
	 */
	private BarcodeSymbology barcodeSymbology = BarcodeSymbology.Code39;
	private int			qrcodeErrorCorrectionLevel;
	private String      encoding;
	/**
	 * Starts at -1 in the constructor, unlike the other int options, which start at 0 or at a
	 * positive size.
	 */
	private int         formulaFieldIndex;
	private String svgString;

	/**
	 * Created once per barcode and never replaced. There is no setter, so braille settings are
	 * changed on the object that getBrailleControl returns.
	 */
	private BrailleTextControl brailleTextControl;
	
	/**
	 * These are three independent flags, and nothing here stops more than one of them from being
	 * true at once.
	 */
	private boolean isPageCount;
	private boolean isTotalPageCount;
	private boolean pageFormula;

	/**
	 * Sets wideRatio to 3.0, fontSize to 10, encoding to UTF-8, svgString to an empty string and
	 * every boolean option to false. accessibilityString and imageFilePath are left null.
	 */
	public DocumentBarcode(){
		barcodeColor	= 0;
		barcodeAngle	= BarcodeAngle.Angle0;
		showText		= false;
		fontName		= "굴림";
		fontSize		= 10;
		fontBold		= false;
		optResolution	= false;
		wideRatio		= (float) 3.0;
		shapeStyleKey	= -1;
		this.backgroundStyleKey = -1;
		this.outterlineStyleKey = -1;
		qrcodeErrorCorrectionLevel = 0;
		encoding        = "UTF-8";
		formulaFieldIndex = -1;

		svgString       = "";
		brailleTextControl = new BrailleTextControl();
		isPageCount = false;
		isTotalPageCount = false;
		pageFormula = false;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public int getShapeStyleKey() {
		return shapeStyleKey;
	}
	public void setShapeStyleKey(int shapeStyleKey) {
		this.shapeStyleKey = shapeStyleKey;
	}
	public int getBackgroundStyleKey() {
		return backgroundStyleKey;
	}
	public void setBackgroundStyleKey(int backgroundStyleKey) {
		this.backgroundStyleKey = backgroundStyleKey;
	}
	public int getOutterlineStyleKey() {
		return outterlineStyleKey;
	}
	public void setOutterlineStyleKey(int outterlineStyleKey) {
		this.outterlineStyleKey = outterlineStyleKey;
	}

	public String getImageFilePath() {
		return imageFilePath;
	}

	public void setImageFilePath(String imageFilePath) {
		this.imageFilePath = imageFilePath;
	}

	public boolean isShowText() {
		return showText;
	}

	public boolean isOptResolution() {
		return optResolution;
	}

	public boolean isFontBold() {
		return fontBold;
	}

	public float getWideRatio() {
		return wideRatio;
	}

	public int getFontSize() {
		return fontSize;
	}

	public String getFontName() {
		return fontName;
	}

	public int getBarcodeColor() {
		return barcodeColor;
	}

	public BarcodeAngle getBarcodeAngle() {
		return barcodeAngle;
	}

	public BarcodeSymbology getBarcodeSymbology() {
		return barcodeSymbology;
	}

	public void setBarcodeSymbology(BarcodeSymbology barcodeSymbology) {
		this.barcodeSymbology = barcodeSymbology;
	}

	public void setBarcodeAngle(BarcodeAngle barcodeAngle) {
		this.barcodeAngle = barcodeAngle;
	}

	public void setBarcodeColor(int barcodeColor) {
		this.barcodeColor = barcodeColor;
	}

	public void setFontName(String fontName) {
		this.fontName = fontName;
	}

	public void setFontSize(int fontSize) {
		this.fontSize = fontSize;
	}

	public void setWideRatio(float wideRatio) {
		this.wideRatio = wideRatio;
	}

	public void setFontBold(boolean fontBold) {
		this.fontBold = fontBold;
	}

	public void setOptResolution(boolean optResolution) {
		this.optResolution = optResolution;
	}

	public void setShowText(boolean showText) {
		this.showText = showText;
	}

	public String getAccessibilityString() {
		return accessibilityString;
	}

	public void setAccessibilityString(String accessibilityString) {
		this.accessibilityString = accessibilityString;
	}

	/**
	 * A plain int with no range check, starting at 0.
	 */
	public int getQRCodeErrorCorrectionLevel() {
		return qrcodeErrorCorrectionLevel;
	}

	public void setQRCodeErrorCorrectionLevel(int qrcodeErrorCorrectionLevel) {
		this.qrcodeErrorCorrectionLevel = qrcodeErrorCorrectionLevel;
	}
	
	public String getEncoding() {
		return encoding;
	}

	public void setEncoding(String encoding) {
		this.encoding = encoding;
	}

	public int getFormulaFieldIndex() {
		return formulaFieldIndex;
	}

	public void setFormulaFieldIndex(int formulaFieldIndex) {
		this.formulaFieldIndex = formulaFieldIndex;
	}

	/**
	 * Starts as an empty string, so it is non-null unless a caller sets null.
	 */
	public String getSvgString() {
        return svgString;
    }

    public void setSvgString(String svgString) {
        this.svgString = svgString;
    }

	@Override
	public BrailleTextControl getBrailleControl() {
		return brailleTextControl;
	}

	public boolean isPageCount() {
		return isPageCount;
	}

	public void setPageCount(boolean pageCount) {
		isPageCount = pageCount;
	}

	public boolean isTotalPageCount() {
		return isTotalPageCount;
	}

	public void setTotalPageCount(boolean totalPageCount) {
		isTotalPageCount = totalPageCount;
	}

	public boolean isPageFormula() {
		return pageFormula;
	}

	public void setPageFormula ( boolean pageFormula ) {
		this.pageFormula = pageFormula;
	}
}
