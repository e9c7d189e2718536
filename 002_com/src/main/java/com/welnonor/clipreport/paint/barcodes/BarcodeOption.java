/*
 * Collects what a barcode painter reads while drawing: the symbology, rotation, a packed color,
 * resolution and web flags, a QR error level, an encoding, and one sub-option object per
 * symbology. The sub-options are created up front and exposed only through getters, so callers
 * change them in place rather than replace them. Symbology2of5Matrix and its subclasses read the
 * angle, color, optimize flag and option2of5Matrix's bar rate from here for each draw.
 */
package com.welnonor.clipreport.paint.barcodes;

import com.welnonor.clipreport.common.enums.BarcodeAngle;
import com.welnonor.clipreport.common.enums.BarcodeSymbology;

import java.awt.Color;

public class BarcodeOption {
	
    /**
     * Stays Unknown until a caller sets it.
     */
    private BarcodeSymbology symbology = BarcodeSymbology.Unknown;
    /**
     * Painters switch on this; getBarcodeWidth and drawNWPattern handle the four right-angle
     * values.
     */
    private BarcodeAngle angle = BarcodeAngle.Angle0;
    /**
     * Packed color turned into a Color by ColorCreater.toRGB at draw time; 0 is the default.
     */
    private int color = 0;
    /**
     * When true, getDimension floors the module width to whole units, with a minimum of 1.
     */
    private boolean optimizeResolution = false;
    private boolean webBarcode = false;
    
    private BarcodeOptionCode optionCode11	= new BarcodeOptionCode();
    private BarcodeOptionCode optionCode39	= new BarcodeOptionCode();
    private BarcodeOptionCode optionCode93	= new BarcodeOptionCode();
    private BarcodeOptionCode optionCode128	= new BarcodeOptionCode();
    /**
     * The shown 2-of-5 painters, including Industrial, Interleaved and IATA, all take their
     * wide-bar ratio from option2of5Matrix, because they inherit getBarWidth and getBarModuleSize
     * from Symbology2of5Matrix.
     */
    private BarcodeOptionCode option2of5IATA	= new BarcodeOptionCode();
    private BarcodeOptionCode option2of5Matrix	= new BarcodeOptionCode();
    private BarcodeOptionCode option2of5Industrial	= new BarcodeOptionCode();
    private BarcodeOptionCode option2of5Interleaved	= new BarcodeOptionCode();
    private BarcodeOptionCode optionKoreanPostalCode	= new BarcodeOptionCode();
    
    /**
     * These three also carry text settings: visible, not bold, size 10, black, with one shared
     * default family; each field holds its own instance.
     */
    private BarcodeOptionFontToCode optionEAN8	= new BarcodeOptionFontToCode(true, false, "굴림", 10, Color.black);
    private BarcodeOptionFontToCode optionEAN13	= new BarcodeOptionFontToCode(true, false, "굴림", 10, Color.black);
    private BarcodeOptionFontToCode optionCodabar	= new BarcodeOptionFontToCode(true, false, "굴림", 10, Color.black);
    
    /**
     * Stored as given; no range is checked here.
     */
    private int qrcodeErrorCorrectionLevel = 0;
	/**
	 * Empty by default and stored as given.
	 */
	private String encoding = "";
	    
    public BarcodeOptionCode getOptionCode11() { return optionCode11; }
    
    public BarcodeOptionCode getOptionCode39() { return optionCode39; }
    
    public BarcodeOptionCode getOptionCode93() { return optionCode93; }
    
    public BarcodeOptionCode getOptionCode128() { return optionCode128; }
    
    public BarcodeOptionCode getOption2of5IATA() { return option2of5IATA; }
    
    public BarcodeOptionCode getOption2of5Matrix() { return option2of5Matrix; }
    
    public BarcodeOptionCode getOption2of5Industrial() { return option2of5Industrial; }
    
    public BarcodeOptionCode getOption2of5Interleaved() { return option2of5Interleaved; }
    
    public BarcodeOptionCode getBarcodeOptionKoreanPostalCode() { return optionKoreanPostalCode; }
    
    public BarcodeOptionFontToCode getBarcodeOptionCodaBar() { return optionCodabar; }
    
    public BarcodeOptionFontToCode getBarcodeOptionEAN8() { return optionEAN8; }
    
    public BarcodeOptionFontToCode getBarcodeOptionEAN13() { return optionEAN13; }
    
    public BarcodeSymbology getSymbology() { return symbology; }
    
    public void setSymbology(BarcodeSymbology symbology) { this.symbology = symbology; }
    
    public BarcodeAngle getAngle() { return angle; }
    
    public void setAngle(BarcodeAngle angle) { this.angle = angle; }
    
    public int getColor() { return color; }
    
    public boolean isWebBarcode() {
    	return webBarcode;
    }
    
    public void setWebBarcode(boolean webBarcode) {
    	this.webBarcode = webBarcode;
    }
    
    public void setColor(int color) { this.color = color; }
    
    public boolean getOptimizeResolution() { return optimizeResolution; }
    
    public void setOptimizeResolution(boolean optimizeResolution) { this.optimizeResolution = optimizeResolution; }
    
    public int getQRCodeErrorCorrectionLevel() { return qrcodeErrorCorrectionLevel; }
    
    public void setQRCodeErrorCorrectionLevel(int qrcodeErrorCorrectionLevel) { this.qrcodeErrorCorrectionLevel = qrcodeErrorCorrectionLevel; }
    
	public String getEncoding() {return encoding;}
	
	public void setEncoding(String encoding) {this.encoding = encoding;}
    
}
