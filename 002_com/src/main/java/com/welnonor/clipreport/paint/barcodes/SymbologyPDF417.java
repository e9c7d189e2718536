/*
 * Draws a PDF417 symbol with the ZXing writer. The value is encoded into a bit matrix sized from
 * the target rectangle, and each set cell is filled as a square module in the option's colour. Any
 * exception during encoding or drawing is reported through the shared error message instead of the
 * symbol.
 */
package com.welnonor.clipreport.paint.barcodes;

import com.welnonor.clipreport.paint.util.ColorCreater;
import com.google.zxing.clip.BarcodeFormat;
import com.google.zxing.clip.common.BitMatrix;
import com.google.zxing.clip.pdf417.PDF417Writer;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;
import java.io.UnsupportedEncodingException;

public class SymbologyPDF417 extends Symbology {

	public SymbologyPDF417(Graphics g) {
		this.g=g;
	}

	@Override
	public void drawBarcode(String value, Rectangle rect) {

		try {
			// The UTF-8 bytes are reread as ISO-8859-1, which maps each byte to one char, so the
			// writer receives the UTF-8 bytes one per character.
			value=new String(value.getBytes("UTF-8"),"ISO-8859-1");
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}

		PDF417Writer pdf417Writer = new PDF417Writer();

		try {
			int matrixWidth = rect.width;
			int matrixHeight = rect.height;

			BitMatrix bm;
			bm = pdf417Writer.encode(value, BarcodeFormat.PDF_417, matrixWidth, matrixHeight);
			int surfaceWidth = rect.width;
			int borderWidth = bm.getWidth();
			int borderHeight = bm.getHeight();
			// Fractional module size: 300 / 103 gives about 2.91.
			double xDimension = (double) surfaceWidth / borderWidth;

			// Modules are square, so a symbol shorter than the rectangle is centred vertically by
			// moving rect.y.
			if (matrixHeight > borderHeight * xDimension) 
				rect.y += (matrixHeight - borderHeight * xDimension) / 2;

			Color color = ColorCreater.toRGB(this.getOption().getColor());
			g.setColor(color);

			for (int r = 0; r < borderWidth; r++) {
				for (int c = 0; c < borderHeight; c++) {
					// r is the column (x) and c the row (y) of the bit matrix.
					if (bm.get(r, c)) {
						((Graphics2D) g).fill(new Rectangle2D.Double(rect.x + r * xDimension, rect.y + c * xDimension, xDimension, xDimension));
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			this.rect = rect;
			errorCode = 1;
			errorMsg = "value size error";
			drawErrorMsg();
		}
	}
}
