/*
 * Contract for a barcode painter: give it options and a scale rate, then draw a value into a
 * rectangle.
 */
package com.welnonor.clipreport.paint.barcodes;

import java.awt.Rectangle;

public abstract interface BarcodeSymbologyPainter
{
  public abstract void setOption(BarcodeOption paramBarcodeOption);
  
  public abstract void setScaleRate(double paramDouble);
  
  public abstract void drawBarcode(String paramString, Rectangle paramRectangle);
}
