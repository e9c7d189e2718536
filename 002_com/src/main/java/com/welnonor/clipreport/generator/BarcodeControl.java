/*
 * Builds or wraps a ControlClipBarcode and sets its position, bound field, symbology and
 * visibility on that object. setBarcodeSymbology turns a public number from 1 to 18 into an
 * internal code.
 */
package com.welnonor.clipreport.generator;

import com.welnonor.clipreport.base.controls.ControlClipBarcode;
import com.welnonor.clipreport.base.datas.fields.Field;
import com.welnonor.clipreport.base.functions.VisibleOption;
import com.welnonor.clipreport.common.enums.BarcodeSymbology;

public class BarcodeControl
{
	private ControlClipBarcode barcode;
	
	/**
	 * Creates a new barcode control that carries only its name. Position, field and symbology must
	 * be set with the setters.
	 */
	public BarcodeControl(String name)
	{
		barcode = new ControlClipBarcode();
		barcode.setName(name);
	}
	
	public ControlClipBarcode getBarcode()
	{
		return barcode;
	}
	
	/**
	 * Wraps an existing control without copying it, so every setter changes that instance.
	 */
	protected BarcodeControl(ControlClipBarcode barcode)
	{
		this.barcode = barcode;
	}

	/**
	 * x and y set the top-left corner (X1, Y1), and width and height are stored apart from it.
	 */
	public void setPosition(int x, int y, int width ,int height)
	{
		barcode.setX1(x);
		barcode.setY1(y);
		barcode.setWidth(width);
		barcode.setHeight(height);
	}
	
	public int getX()
	{
		return barcode.getX1();
	}
	
	public int getY()
	{
		return barcode.getY1();
	}
	
	public int getWidth()
	{
		return barcode.getWidth();
	}
	
	public int getheight()
	{
		return barcode.getHeight();
	}
	
	public void setField(Field field)
	{
		barcode.setValueField(field);
	}
	
	
	// Maps the public symbology number to the internal BarcodeSymbology code
	public void setBarcodeSymbology(int barcodeSymbology)
	{
		// Any number outside 1 to 18 skips every case and leaves 0, so valueOf is then called with
		// code 0.
		short symbologyType = 0;
	    switch(barcodeSymbology)
	    {
	    case 1:
	    	symbologyType = 1;
	    break;
	    case 2:
	    	symbologyType = 2;
	    break;
	    case 3:
	    	symbologyType = 3;
	    break;
	    case 4:
	    	symbologyType = 4;
	    break;
	    case 5:
	    	symbologyType = 5;
	    break;
	    case 6:
	    	symbologyType = 6;
	    break;
	    // From 7 on the internal codes are not contiguous. 7 to 14 map to 10 to 17 (for example 9
	    // becomes 12), 15 and 16 map to 20 and 21, 17 maps to 40 and 18 maps to 50.
	    case 7:
	    	symbologyType = 10;
	    break;
	    case 8:
	    	symbologyType = 11;
	    break;
	    case 9:
	    	symbologyType = 12;
	    break;
	    case 10:
	    	symbologyType = 13;
	    break;
	    case 11:
	    	symbologyType = 14;
	    break;
	    case 12:
	    	symbologyType = 15;
	    break;
	    case 13:
	    	symbologyType = 16;
	    break;
	    case 14:
	    	symbologyType = 17;
	    break;
	    case 15:
	    	symbologyType = 20;
	    break;
	    case 16:
	    	symbologyType = 21;
	    break;
	    case 17:
	    	symbologyType = 40;
	    break;
	    case 18:
	    	symbologyType = 50;		
		break;
	    }
		barcode.setBarcodeSymbology(BarcodeSymbology.valueOf(symbologyType));
	}
	
	public boolean getVisible()
	{
		return barcode.getVisible();
	}
	
	public void setVisible(boolean visible)
	{
		barcode.setVisible(visible);
	}
	
	/**
	 * Changes the VisibleOption the barcode already holds instead of making a new one, and sets
	 * every one of the twelve flags, so every output target must be given.
	 */
	public void setVisibleOption(boolean visibleViewer,boolean visiblePrinter,boolean visibleXLS,boolean visiblePDF, boolean visibleHWP, boolean visibleHML, boolean visibleRTF, boolean visibleBMP, boolean visibleJPG, boolean visiblePPT, boolean visibleTIF, boolean visibleTXT)
	{
		VisibleOption visibleOp = barcode.getVisibleOption();
		visibleOp.setVisibleViewer(visibleViewer);
		visibleOp.setVisiblePrinter(visiblePrinter);
		visibleOp.setVisibleXLS(visibleXLS);
		visibleOp.setVisiblePDF(visiblePDF);
		visibleOp.setVisibleHWP(visibleHWP);
		visibleOp.setVisibleHML(visibleHML);
		visibleOp.setVisibleRTF(visibleRTF);
		visibleOp.setVisibleBMP(visibleBMP);
		visibleOp.setVisibleJPG(visibleJPG);
		visibleOp.setVisiblePPT(visiblePPT);
		visibleOp.setVisibleTIF(visibleTIF);
		visibleOp.setVisibleTXT(visibleTXT);
		
	}
}
