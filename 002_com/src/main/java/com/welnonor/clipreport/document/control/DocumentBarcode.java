/*
 * Describes a barcode control for layout and output: data text, symbology, angle, color, caption
 * font and style keys, with an optional image path, SVG string and accessibility text. The no-arg
 * constructor sets the defaults, and the braille settings object it creates is the one
 * getBrailleControl hands out, so changes made through that object stay with this barcode. No
 * field is derived from another; each setter stores its value as given.
 */
package com.welnonor.clipreport.document.control;

import com.welnonor.clipreport.common.enums.BarcodeAngle;
import com.welnonor.clipreport.common.enums.BarcodeSymbology;

public class DocumentBarcode extends DocumentControl implements BrailleTextControlIF
{
	private boolean showText;
	
	private boolean optResolution;
	private boolean fontBold;		
	private float wideRatio;
	private int fontSize;
	private String fontName;

	private int barcodeColor;
	private BarcodeAngle barcodeAngle;
	/**
	 * Set to Code39 at declaration and left alone by the constructor, so each new barcode starts
	 * as Code39 until setBarcodeSymbology runs.
	 */
	private BarcodeSymbology barcodeSymbology = BarcodeSymbology.Code39;
	private int qrcodeErrorCorrectionLevel;//QRCode Error Correction Level
	private String encoding;
	
	/**
	 * Stays null until setText, unlike svgString, which starts empty.
	 */
	private String text = null;
	
	private int shapeStyleKey;
	private int backgroundStyleKey;
	private int outterlineStyleKey;
	private String imageFilePath;
	private String accessibilityString;
	
	private	int formulaFieldIndex;
	
	private	String	svgString;

    private BrailleTextControl brailleTextControl; //점역제어 프로퍼티
	
	
	/**
	 * imageFilePath and accessibilityString are not set here and stay null until their setters
	 * run.
	 */
	public DocumentBarcode()
	{
		this.barcodeColor = 0; 
		this.barcodeAngle = BarcodeAngle.Angle0;
		this.showText = false;
		// Caption defaults: this font name at size 10, not bold, with the text hidden because
		// showText is false.
		this.fontName = "굴림"; 
		this.fontSize = 10;
		this.fontBold = false;
		this.optResolution = false;
		this.wideRatio = 3;
		// The three style keys start at -1, while qrcodeErrorCorrectionLevel starts at 0.
		this.shapeStyleKey = -1;
		this.backgroundStyleKey = -1;
		this.outterlineStyleKey = -1;	
		this.qrcodeErrorCorrectionLevel = 0;
		// Kept as a plain name string; nothing here checks that it names a valid charset.
		this.encoding = "UTF-8";
		this.formulaFieldIndex = -1;
		this.svgString = "";

		//점역 추가
		this.brailleTextControl = new BrailleTextControl();
	}

	@Override
    public DocumentControlType getType()
	{
		// Fixed Barcode tag that lets callers tell this control apart from other DocumentControl
		// types.
		return DocumentControlType.Barcode;
	}

	public String getText()
    {
        return text;
    }

	public void setText(String text)
    {
        this.text = text;
    }

	public int getShapeStyleKey() 
	{
		return shapeStyleKey;
	}
	
	public void setShapeStyleKey(int shapeStyleKey) 
	{
		this.shapeStyleKey = shapeStyleKey;
	}
	
	public int getBackgroundStyleKey() 
	{
		return backgroundStyleKey;
	}

	public void setBackgroundStyleKey(int backgroundStyleKey)
	{
		this.backgroundStyleKey = backgroundStyleKey;
	}
	
	public int getOutterlineStyleKey()
	{
		return outterlineStyleKey;
	}

	public void setOutterlineStyleKey(int outterlineStyleKey)
	{
    	this.outterlineStyleKey = outterlineStyleKey;
    }
	
	
	public String getImageFilePath() 
	{
		return imageFilePath;
	}

	public void setImageFilePath(String imageFilePath) 
	{
		this.imageFilePath = imageFilePath;
	}

	public boolean isShowText() 
	{
		return showText;
	}

	public boolean isOptResolution() 
	{
		return optResolution;
	}
	
	public boolean isFontBold() 
	{
		return fontBold;
	}
	
	public float getWideRatio() 
	{
		return wideRatio;
	}
	
	public int getFontSize()
	{
		return fontSize;
	}

	public String getFontName()
	{
		return fontName;
	}
	
	public int getBarcodeColor()
	{
		return barcodeColor;
	}
	
	public BarcodeAngle getBarcodeAngle()
	{
		return barcodeAngle;
	}

	public BarcodeSymbology getBarcodeSymbology() 
	{
		return barcodeSymbology;
	}

	public void setBarcodeSymbology(BarcodeSymbology barcodeSymbology) 
	{
		this.barcodeSymbology = barcodeSymbology;
	}

	public void setBarcodeAngle(BarcodeAngle barcodeAngle)
	{
		this.barcodeAngle = barcodeAngle;
	}

	public void setBarcodeColor(int barcodeColor)
	{
		this.barcodeColor = barcodeColor;
	}
	
	public void setFontName(String fontName) 
	{
		this.fontName = fontName;
	}

	public void setFontSize(int fontSize) 
	{
		this.fontSize = fontSize;
	}
	
	public void setWideRatio(float wideRatio) 
	{
		this.wideRatio = wideRatio;
	}

	public void setFontBold(boolean fontBold) 
	{
		this.fontBold = fontBold;
	}
	
	public void setOptResolution(boolean optResolution) 
	{
		this.optResolution = optResolution;
	}
	
	public void setShowText(boolean showText) 
	{
		this.showText = showText;
	}
	
	public String getAccessibilityString() 
	{
		return this.accessibilityString;
	}
	
	public void setAccessibilityString(String text) 
	{
		this.accessibilityString = text;
	}
	
	public int getQRCodeErrorCorrectionLevel()
	{
		return this.qrcodeErrorCorrectionLevel;
	}
	
	public void setQRCodeErrorCorrectionLevel(int index) 
	{
		// Stores the index as given; no range check happens here.
		this.qrcodeErrorCorrectionLevel = index;
	}
	
	public String getEncoding() 
	{
		return encoding;
	}

	public void setEncoding(String encoding) 
	{
		this.encoding = encoding;
	}
	
	public int getFormulaFieldIndex() 
	{
		return formulaFieldIndex;
	}

	public void setFormulaFieldIndex(int formulaFieldIndex) 
	{
		this.formulaFieldIndex = formulaFieldIndex;
	}

	public String	getSvgString()
	{
		return this.svgString;
	}
	
	public void		setSvgString(String svg)
	{
		this.svgString = svg;
	}
	
	@Override
	public BrailleTextControl getBrailleControl() {
		return brailleTextControl;
	}
	
}
