/*
 * Draws a square Data Matrix symbol, built by the ZXing DataMatrixWriter, centred in a rectangle.
 * The value is re-encoded and checked for emptiness, and any failure goes to drawValueSizeError,
 * which draws the inherited error message.
 */
package com.welnonor.clipreport.paint.barcodes;

import com.welnonor.clipreport.paint.util.ColorCreater;
import com.google.zxing.clip.BarcodeFormat;
import com.google.zxing.clip.EncodeHintType;
import com.google.zxing.clip.common.BitMatrix;
import com.google.zxing.clip.datamatrix.DataMatrixWriter;
import com.google.zxing.clip.datamatrix.encoder.SymbolShapeHint;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

public class SymbologyDataMatrix extends Symbology{
	
	public SymbologyDataMatrix(Graphics g){
		this.g = g;
	}
	
	public void drawBarcode(String value, Rectangle rect)
	{	
		try {
            // Each UTF-8 byte becomes one ISO-8859-1 char, so "é" turns into two characters before
            // encoding.
            value = new String(value.getBytes("UTF-8"),"ISO-8859-1");
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		
		if(value.length() == 0)
		{
			drawValueSizeError(rect);
			return;
		}
		
		DataMatrixWriter dmw = new DataMatrixWriter();
		
		try
		{
			int matrixWidth = rect.width;
			int matrixHeight = rect.height;
			
			Map<EncodeHintType, Object> hints = new HashMap<EncodeHintType, Object>();
			hints.put(EncodeHintType.DATA_MATRIX_SHAPE, SymbolShapeHint.FORCE_SQUARE);
			
			BitMatrix bm = dmw.encode(value, BarcodeFormat.DATA_MATRIX, matrixWidth, matrixHeight,hints);
			
			// center the square symbol inside the rectangle
			if(rect.height>rect.width)
			rect.y = rect.y + rect.height / 2 - rect.width / 2;
			else
			rect.x = rect.x + rect.width / 2 - rect.height / 2;
			
			int width = Math.min(rect.height, rect.width);
			
			int bmWidth = bm.getWidth();
			int bmHeight = bm.getHeight();
			
			if(!option.getOptimizeResolution())
			{
				Graphics2D g2d =(Graphics2D)g;
				Color color = ColorCreater.toRGB(getOption().getColor());
				g2d.setColor(color);
				// Module size stays fractional, so the modules fill the square exactly.
				double xDimension = (double)width /bmWidth;
				double xPosition = (double)rect.x;
				double yPosition = (double)rect.y;
				
				for(int i = 0 ; i < bmWidth; i++){
					for(int j = 0 ; j < bmHeight; j++){ 
						if(bm.get(i, j)==true){
							g2d.fill(new Rectangle2D.Double(xPosition + i*xDimension,yPosition + j*xDimension,1D* xDimension,1D* xDimension));
						}
					}
				}
			}
			else
			{
				// Both operands are ints, so the module size is already truncated. The leftover
				// space is split evenly: width 100 and 22 modules give size 4, leftover 12 and a
				// shift of 6.
				double xDimension = width / bmWidth;
				int movePosition = (width - (bmWidth * (int)xDimension))/2;
				
				rect.x = rect.x + movePosition;
				rect.y = rect.y + movePosition; 
				Color color = ColorCreater.toRGB(getOption().getColor());
				g.setColor(color);
				for(int i = 0 ; i < bmWidth; i++){
					for(int j = 0 ; j < bmHeight; j++){ 
						if(bm.get(i, j)==true){
							g.fillRect((int)(rect.x + i*xDimension), (int)(rect.y + j*xDimension), (int)(1* xDimension), (int)(1* xDimension));
						}
					}
				}			
				 
			}
		}catch(Exception e){
			e.printStackTrace();
			drawValueSizeError(rect);
		}
	}

	/**
	 * Sets errorCode 1 and the rect before drawErrorMsg, using the current font at 20 plain.
	 */
	private void drawValueSizeError(Rectangle rect)
	{
		Font currentFont = g.getFont();
		currentFont = currentFont.deriveFont(Font.PLAIN, 20f);
		g.setFont(currentFont);
		
		this.rect = rect;
		errorCode = 1;
		errorMsg = "value size error";
		drawErrorMsg();
	}
}
