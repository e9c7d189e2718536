/*
 * Per-symbology bar settings: the wide-to-narrow bar ratio, 3 by default, and a check flag that
 * starts false.
 */
package com.welnonor.clipreport.paint.barcodes;

public class BarcodeOptionCode {
    private float barRate	= 3;
    private boolean checkMethod = false;

    public float getBarRate() { return barRate; }
    
    public void setBarRate(float barRate) {this.barRate = barRate; }

    public boolean getCheckMethod() { return this.checkMethod; }
    
    public void setCheckMethod(boolean checkMethod) { this.checkMethod = checkMethod; }
}
