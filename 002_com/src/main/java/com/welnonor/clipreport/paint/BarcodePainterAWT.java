/*
 * Picks a symbology painter that matches the option's symbology and hands the drawing request to
 * it. Callers set fields on the object returned by getOption and then call drawBarcode.
 * drawBarcode builds a new symbology painter on the graphics from pg, gives it that same option
 * and pg's current scale rate, and delegates the drawing. Only the Codabar, EAN8 and EAN13
 * painters receive config, which stays null if the one-argument constructor is used and setConfig
 * is never called.
 */
package com.welnonor.clipreport.paint;

import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.paint.barcodes.BarcodeOption;
import com.welnonor.clipreport.paint.barcodes.BarcodeSymbologyPainter;
import com.welnonor.clipreport.paint.barcodes.Symbology2of5IATA;
import com.welnonor.clipreport.paint.barcodes.Symbology2of5Industrial;
import com.welnonor.clipreport.paint.barcodes.Symbology2of5Interleaved;
import com.welnonor.clipreport.paint.barcodes.Symbology2of5Matrix;
import com.welnonor.clipreport.paint.barcodes.SymbologyCode11;
import com.welnonor.clipreport.paint.barcodes.SymbologyCode128;
import com.welnonor.clipreport.paint.barcodes.SymbologyCode128A;
import com.welnonor.clipreport.paint.barcodes.SymbologyCode128B;
import com.welnonor.clipreport.paint.barcodes.SymbologyCode128C;
import com.welnonor.clipreport.paint.barcodes.SymbologyCode39;
import com.welnonor.clipreport.paint.barcodes.SymbologyCode39A;
import com.welnonor.clipreport.paint.barcodes.SymbologyCode93;
import com.welnonor.clipreport.paint.barcodes.SymbologyCode93A;
import com.welnonor.clipreport.paint.barcodes.SymbologyCodeCodaBar;
import com.welnonor.clipreport.paint.barcodes.SymbologyDataMatrix;
import com.welnonor.clipreport.paint.barcodes.SymbologyEAN13;
import com.welnonor.clipreport.paint.barcodes.SymbologyEAN8;
import com.welnonor.clipreport.paint.barcodes.SymbologyKoreanPostalCode;
import com.welnonor.clipreport.paint.barcodes.SymbologyPDF417;
import com.welnonor.clipreport.paint.barcodes.SymbologyQRCode;

import java.awt.Rectangle;

public class BarcodePainterAWT implements BarcodePainter {

	/**
	 * Created once per instance and passed by reference to each symbology painter that drawBarcode
	 * builds, so changes made through getOption reach the next draw.
	 */
	private BarcodeOption option;
	private PainterGraphics pg;
	/**
	 * May be null, and is passed only to the Codabar, EAN8 and EAN13 painters.
	 */
	private EngineConfig config;
	
	public BarcodePainterAWT(PainterGraphics pg) {
		this.pg = pg;
		option = new BarcodeOption();
	}

	public BarcodePainterAWT(PainterGraphics pg, EngineConfig config) {
		this.pg = pg;
		option = new BarcodeOption();
		this.config = config;
	}

	public BarcodeOption getOption() {
		return option;
	}

	/**
	 * Builds a new painter on every call, so no painter state carries over between draws. Any
	 * symbology without a case here gives null.
	 */
	public BarcodeSymbologyPainter getBarcodeSymbology() {
		BarcodeSymbologyPainter barcode = null;
		switch (getOption().getSymbology()) {
		case Code39:
			barcode = new SymbologyCode39(pg.getGraphics());
			break;
		case Code39A:
			barcode = new SymbologyCode39A(pg.getGraphics());
			break;
		case Code93:
			barcode = new SymbologyCode93(pg.getGraphics());
			break;
		case Code93A:
			barcode = new SymbologyCode93A(pg.getGraphics());
			break;
		case Codabar:
			barcode = new SymbologyCodeCodaBar(pg.getGraphics(),config);
			break;
		case Code11:
			barcode = new SymbologyCode11(pg.getGraphics());
			break;
		case Code128:
			barcode = new SymbologyCode128(pg.getGraphics());
			break;
		case Code128A:
			barcode = new SymbologyCode128A(pg.getGraphics());
			break;
		case Code128B:
			barcode = new SymbologyCode128B(pg.getGraphics());
			break;
		case Code128C:
			barcode = new SymbologyCode128C(pg.getGraphics());
			break;
		case IATA_2of5:
			barcode = new Symbology2of5IATA(pg.getGraphics());
			break;
		case Matrix_2of5:
			barcode = new Symbology2of5Matrix(pg.getGraphics());
			break;
		case Industrial_2of5:
			barcode = new Symbology2of5Industrial(pg.getGraphics());
			break;
		case Interleaved_2of5:
			barcode = new Symbology2of5Interleaved(pg.getGraphics());
			break;
		case EAN8:
			barcode = new SymbologyEAN8(pg.getGraphics(),config);
			break;
		case EAN13:
			barcode = new SymbologyEAN13(pg.getGraphics(),config);
			break;
		case KoreanPostalCode:
			barcode = new SymbologyKoreanPostalCode(pg.getGraphics());
			break;
		case QRCode:
			barcode = new SymbologyQRCode(pg.getGraphics());
			break;
		case DataMatrix:
			barcode = new SymbologyDataMatrix(pg.getGraphics());
			break;
		case PDF417:
			barcode = new SymbologyPDF417(pg.getGraphics());
			break;
		// Unlisted symbologies leave barcode null, and that null is returned as is.
		default:
			break;
		}
		return barcode;
	}

	/**
	 * Option and scale rate are set after construction because the symbology constructors take
	 * only graphics and config. The scale rate is read from pg on each call, so a change in pg is
	 * picked up by the next draw.
	 */
	public void drawBarcode(String value, Rectangle rect) {
		double scaleRate = pg.getScaleRate();
		BarcodeSymbologyPainter barcode = getBarcodeSymbology();
		barcode.setOption(getOption());
		barcode.setScaleRate(scaleRate);
		barcode.drawBarcode(value, rect);
	}

	/**
	 * Affects only painters built by later draws, because each draw creates a new one.
	 */
	public void setConfig(EngineConfig config) {

		this.config = config;
		
	}


}
