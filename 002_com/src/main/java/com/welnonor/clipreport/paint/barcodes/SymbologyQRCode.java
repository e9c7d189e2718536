/*
 * Draws a QR code with the ZXing encoder, using the option's character set and error-correction
 * level. The module matrix is painted as a square of side min(width, height), centred in the
 * target rectangle. Only a WriterException is caught, and it is reported through the shared error
 * message.
 */
package com.welnonor.clipreport.paint.barcodes;

import com.welnonor.clipreport.paint.util.ColorCreater;
import com.google.zxing.clip.EncodeHintType;
import com.google.zxing.clip.WriterException;
import com.google.zxing.clip.qrcode.decoder.ErrorCorrectionLevel;
import com.google.zxing.clip.qrcode.encoder.ByteMatrix;
import com.google.zxing.clip.qrcode.encoder.Encoder;
import com.google.zxing.clip.qrcode.encoder.QRCode;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;
import java.util.EnumMap;
import java.util.Map;

public class SymbologyQRCode  extends Symbology {

	public SymbologyQRCode(Graphics g) {
		this.g = g;
	}

	public void drawBarcode(String value, Rectangle rect)
	{
		Map<EncodeHintType, Object> hintMap = new EnumMap<EncodeHintType, Object>(EncodeHintType.class);
		hintMap.put(EncodeHintType.CHARACTER_SET, this.option.getEncoding());

		QRCode qrcode = new QRCode();
		try {
			//nQRCodeErrorCorrectionLevel - 0:L, 1:M, 2:Q, 3:H
			ErrorCorrectionLevel ecl = ErrorCorrectionLevel.L;
			// Any level outside 0 to 3 keeps the default L.
			switch (this.option.getQRCodeErrorCorrectionLevel()) {
			case 0:
				ecl = ErrorCorrectionLevel.L;
				break;
			case 1:
				ecl = ErrorCorrectionLevel.M;
				break;
			case 2:
				ecl = ErrorCorrectionLevel.Q;
				break;
			case 3:
				ecl = ErrorCorrectionLevel.H;
				break;				
			}
			
			qrcode = Encoder.encode(value, ecl, hintMap);

			ByteMatrix codeByteMatrix = qrcode.getMatrix();
			int matrixWidth = codeByteMatrix.getWidth();

			Rectangle2D rectDouble = new Rectangle2D.Double(rect.x, rect.y, rect.width, rect.height);

			double xPosition = rect.x;
			double yPosition = rect.y;

			// The square is centred along the longer side: a 200 × 100 rectangle at x = 0 places
			// it at 0 + 100 - 50 = 50.
			if (rectDouble.getHeight() > rectDouble.getWidth()) {
				yPosition = rectDouble.getY() + rectDouble.getHeight() / 2  - (rectDouble.getWidth()/ 2);
			} 
			else {
				xPosition = rectDouble.getX() + rectDouble.getWidth() / 2  - (rectDouble.getHeight()/ 2);
			}

			int width = Math.min(rect.height, rect.width);
			// A 25-module matrix in a 100-unit square gives 4 units per module. The module width
			// may be fractional, and the squares are filled in doubles so it is kept.
			double xDimension = width / (double) matrixWidth;

			Graphics2D g2d = (Graphics2D) this.g;
			Color color = ColorCreater.toRGB(this.getOption().getColor());
			g2d.setColor(color);

			for ( int i=0 ; i < matrixWidth ; i++  )
			{
				for (int j=0 ; j < matrixWidth ; j++ )
				{

					// Any non-zero cell is a dark module; i is the column and j the row.
					if (codeByteMatrix.get(i, j) != 0)
					{						
						g2d.fill(new Rectangle2D.Double(xPosition + (i * xDimension), yPosition + (j * xDimension), 1.0 * xDimension, 1.0 * xDimension));						
					}
				}
			}

		} catch (WriterException e) {
			e.printStackTrace();
			this.rect = rect;
			errorCode = 1;
			errorMsg = "value size error";
			drawErrorMsg();
		}

	}	
}
