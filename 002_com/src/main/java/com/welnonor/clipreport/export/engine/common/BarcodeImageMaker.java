/*
 * Turns the barcode settings held by a DocumentBarcode into a drawn barcode: onto a caller's
 * BarcodePainterAWT, a new transparent BufferedImage, a Batik SVGGraphics2D canvas or a caller's
 * Graphics2D. Every path first copies symbology, angle, color, resolution flag, QR
 * error-correction level and encoding into the painter's option object. It then calls
 * setEachOption, which picks the per-symbology option block by the document's symbology and fills
 * in the bar ratio and, for some types, font settings. Only after that does each path call
 * drawBarcode with the document text and a target rectangle, because drawing reads those options.
 */
package com.welnonor.clipreport.export.engine.common;

import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.common.util.Size;
import com.welnonor.clipreport.document.control.DocumentBarcode;
import com.welnonor.clipreport.document.style.style.StylePage;
import com.welnonor.clipreport.paint.util.GradientExtensionHandler;
import com.welnonor.clipreport.paint.BarcodePainterAWT;
import com.welnonor.clipreport.paint.PainterGraphics;
import com.welnonor.clipreport.paint.barcodes.BarcodeOptionCode;
import com.welnonor.clipreport.paint.barcodes.BarcodeOptionFontToCode;
import com.welnonor.org.apache.batik.dom.GenericDOMImplementation;
import com.welnonor.org.apache.batik.svggen.SVGGeneratorContext;
import com.welnonor.org.apache.batik.svggen.SVGGraphics2D;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;

import org.w3c.dom.DOMImplementation;
import org.w3c.dom.Document;

/**
 * 캡처하지 않고 바코드 정보를 이용하여 바코드와같은 imageBarcode를 만드는 클래스입니다.
 * 해당 클래스를 이용하여 바코드 이미지를 만듭니다.
 *
 */
public class BarcodeImageMaker 
{
	/**
	 * Public, static and not final, so its 150 by 150 value is shared across the process and any
	 * caller can replace it.
	 */
	public static Size imageDPI = new Size(150, 150);
	
	/** 바코드를 PainterGraphics.java에 이미지를 그립니다.
	 * @param documentBarcode		바코드의 정보를 가지고있는 Document.
	 * */
	public static void drawBarcode(BarcodePainterAWT barcodePainter, DocumentBarcode documentBarcode)
	{
		// Options must be written before drawing because drawBarcode reads them from the painter's
		// option object; this overload places the barcode at its page rectangle with no margin
		// offset.
		setPaintOption(barcodePainter, documentBarcode);
		
		barcodePainter.drawBarcode(documentBarcode.getText(), documentBarcode.getRectInPage().rectangle());
	}
	
	/** 바코드를 PainterGraphics.java에 이미지를 그립니다.
	 * @param documentBarcode		바코드의 정보를 가지고있는 Document.
	 * */
	public static void drawBarcode(BarcodePainterAWT barcodePainter, DocumentBarcode documentBarcode, StylePage stylePage)
	{
		setPaintOption(barcodePainter, documentBarcode);
		
		// A separate Rect instance is built from the page rectangle, so the margin shift below is
		// applied to it rather than to the object the document returned.
		Rect drawRect = new Rect(documentBarcode.getRectInPage());
		
		int leftMargin = stylePage.getLeftMargin();
		int topMargin = stylePage.getTopMargin();
		
			// Shifts the barcode right by the left margin and down by the top margin, so a barcode
			// at page position (10, 20) with margins 30 and 40 is drawn at (40, 60).
			drawRect.offset (leftMargin, topMargin);
		
		barcodePainter.drawBarcode(documentBarcode.getText(), drawRect.rectangle());
	}
	
	/** 바코드 이미지 Document를 이용하여 Image를 만드는 메소드.
	 * @param documentBarcode		바코드의 정보를 가지고있는 Document.
	 * @return						바코드 이미지.
	 * */
	public static BufferedImage createBarCodeImage(DocumentBarcode documentBarcode, EngineConfig config) 
	{
		Rect rect = documentBarcode.getRectInPage();
		// Size is the page rectangle divided by 2.54, multiplied by 4 and truncated, so a width of
		// 254 gives 400 pixels. A side under 0.635 truncates to 0, and BufferedImage then throws
		// IllegalArgumentException. TYPE_INT_ARGB starts fully transparent, so only the drawn bars
		// show.
		BufferedImage image = new BufferedImage((int)(rect.getWidth() / 2.54 * 4), (int)(rect.getHeight() / 2.54 * 4), BufferedImage.TYPE_INT_ARGB);
		Graphics gp = image.getGraphics();  
		
		// The painter draws through the image's own Graphics, so every stroke lands in the
		// returned image.
		PainterGraphics pg = new PainterGraphics(gp);  // 생성자사용 
		BarcodePainterAWT bp = new BarcodePainterAWT(pg, config);
		bp.getOption().setSymbology(documentBarcode.getBarcodeSymbology());
		bp.getOption().setAngle(documentBarcode.getBarcodeAngle());
		bp.getOption().setColor(documentBarcode.getBarcodeColor());
		bp.getOption().setOptimizeResolution(documentBarcode.isOptResolution());
		bp.getOption().setQRCodeErrorCorrectionLevel(documentBarcode.getQRCodeErrorCorrectionLevel());
		bp.getOption().setEncoding(documentBarcode.getEncoding());
		setEachOption(bp, documentBarcode);
		 
		// The target rectangle starts at (0, 0) and has the same derived size as the image, so the
		// barcode fills the whole image.
		bp.drawBarcode(documentBarcode.getText(), new Rectangle((int)(rect.getWidth() / 2.54 * 4), (int)(rect.getHeight() / 2.54 * 4)));

		return image;
	}
	
	/**
	 * Builds an SVG document in memory, draws the barcode into its generator and returns the
	 * generator so the caller can serialize it; config may be null.
	 */
	public static SVGGraphics2D createBarCodeImageSVG(DocumentBarcode documentBarcode, EngineConfig config)
	{
		Rect rect = documentBarcode.getRectInPage();
		
		// Get a DOMImplementation.
		DOMImplementation domImpl =
			GenericDOMImplementation.getDOMImplementation();

		// Create an instance of org.w3c.dom.Document.
		String svgNS = "http://www.w3.org/2000/svg";
		Document doc = domImpl.createDocument(svgNS, "svg", null);

		// Create an instance of the SVG Generator.
		SVGGeneratorContext ctx = SVGGeneratorContext.createDefault(doc);
		ctx.setExtensionHandler(new GradientExtensionHandler());
		// config is optional here. Without it, the generator keeps its own default font and the
		// painter gets a null config.
		Font defaultFont = null;
		if(config != null) {
			defaultFont = config.getFontManager().getDefaultFont();
		}
		
		// The false argument keeps text as SVG text elements instead of turning glyphs into
		// outline shapes. The config font, when present, is set before any drawing so barcode text
		// uses it.
		Graphics2D gp = new SVGGraphics2D(ctx, false);
		if (defaultFont != null) gp.setFont(defaultFont);

		Dimension dimSize = new Dimension();
		// Canvas size is the page rectangle divided by 2.6458 and truncated, so a width of 264.58
		// gives a canvas 100 units wide.
		dimSize.setSize((int)(rect.getWidth() / 2.6458), (int)(rect.getHeight() / 2.6458));
		((SVGGraphics2D)gp).setSVGCanvasSize(dimSize);

		PainterGraphics pg = new PainterGraphics(gp);  // 생성자사용 
		BarcodePainterAWT bp = new BarcodePainterAWT(pg, config);
		
		bp.getOption().setSymbology(documentBarcode.getBarcodeSymbology());
		bp.getOption().setAngle(documentBarcode.getBarcodeAngle());
		bp.getOption().setColor(documentBarcode.getBarcodeColor());
		bp.getOption().setOptimizeResolution(documentBarcode.isOptResolution());
		bp.getOption().setQRCodeErrorCorrectionLevel(documentBarcode.getQRCodeErrorCorrectionLevel());
		bp.getOption().setEncoding(documentBarcode.getEncoding());
		setEachOption(bp, documentBarcode);
		
		// Drawing uses the canvas size at origin (0, 0), so the barcode fills exactly the declared
		// SVG canvas.
		bp.drawBarcode(documentBarcode.getText(), new Rectangle(dimSize));

		return (SVGGraphics2D)gp;
	}
	
	/**
	 * Draws straight into a caller-owned Graphics2D. Only the width and height of pdfArea are
	 * used, truncated to int, and drawing starts at the graphics origin, so placement comes from
	 * whatever transform the caller has already set.
	 */
	public static void createBarCodeGraphics(DocumentBarcode documentBarcode, EngineConfig config, Graphics2D gp, Rectangle2D.Float pdfArea)
	{
		PainterGraphics pg = new PainterGraphics(gp);  // 생성자사용 
		BarcodePainterAWT bp = new BarcodePainterAWT(pg, config);
		
		bp.getOption().setSymbology(documentBarcode.getBarcodeSymbology());
		bp.getOption().setAngle(documentBarcode.getBarcodeAngle());
		bp.getOption().setColor(documentBarcode.getBarcodeColor());
		bp.getOption().setOptimizeResolution(documentBarcode.isOptResolution());
		bp.getOption().setQRCodeErrorCorrectionLevel(documentBarcode.getQRCodeErrorCorrectionLevel());
		bp.getOption().setEncoding(documentBarcode.getEncoding());
		setEachOption(bp, documentBarcode);
		 
		bp.drawBarcode(documentBarcode.getText(), new Rectangle((int)pdfArea.getWidth(), (int)pdfArea.getHeight()));
	}
	
	/** DocumentBarcode에 설정된 값으로 Paint옵션을 설정하여 BarcodePainter에 넣는 메소드.
	 * @param barcodePainter		바코드의 정보를 이미지로 만들기위한 Painter.
	 * @param documentBarcode		바코드의 정보를 가지고있는 Document.
	 * */
	private static void setPaintOption(BarcodePainterAWT barcodePainter, DocumentBarcode documentBarcode)
	{
		barcodePainter.getOption().setSymbology(documentBarcode.getBarcodeSymbology());
		barcodePainter.getOption().setAngle(documentBarcode.getBarcodeAngle());
		barcodePainter.getOption().setColor(documentBarcode.getBarcodeColor());
		barcodePainter.getOption().setOptimizeResolution(documentBarcode.isOptResolution());
		barcodePainter.getOption().setQRCodeErrorCorrectionLevel(documentBarcode.getQRCodeErrorCorrectionLevel());
		barcodePainter.getOption().setEncoding(documentBarcode.getEncoding());
		// Runs after the symbology is stored, because setEachOption picks the option block by the
		// document's symbology.
		setEachOption (barcodePainter, documentBarcode);
		
		barcodePainter.getOption().setQRCodeErrorCorrectionLevel(documentBarcode.getQRCodeErrorCorrectionLevel());
		barcodePainter.getOption().setEncoding(documentBarcode.getEncoding());
	}
	
	
	/** DocumentBarcode에 설정된 종류에 대한 값으로 Paint옵션을 설정하는 메소드.
	 * @param bp					바코드의 정보를 이미지로 만들기위한 Painter.
	 * @param documentBarcode		바코드의 정보를 가지고있는 Document.
	 * */
	private static void setEachOption(BarcodePainterAWT bp, DocumentBarcode documentBarcode)
	{
		// Variants share one option block: Code39 and Code39A both fill the Code39 block, and all
		// four Code128 forms fill the Code128 block. A symbology with no case here leaves its
		// per-type options as the painter had them, and a null symbology makes the switch throw
		// NullPointerException.
		switch (documentBarcode.getBarcodeSymbology()) 
		{
		case Code39:		setCodeOption(documentBarcode, bp.getOption().getOptionCode39());			break;
		case Code39A:		setCodeOption(documentBarcode, bp.getOption().getOptionCode39());			break;
		case Code93:		setCodeOption(documentBarcode, bp.getOption().getOptionCode93());			break;
		case Code93A:		setCodeOption(documentBarcode, bp.getOption().getOptionCode93());			break;
		// Codabar goes through the font-aware setter, so its text visibility, font family, size
		// and bold flag follow the document. Apart from EAN13, the other cases get only the bar
		// ratio.
		case Codabar:		setFontCodeOption(documentBarcode, bp.getOption().getBarcodeOptionCodaBar());	break;
		case Code11:		setCodeOption(documentBarcode, bp.getOption().getOptionCode11());			break;
			
		case Code128:		setCodeOption(documentBarcode, bp.getOption().getOptionCode128());			break;
		case Code128A:		setCodeOption(documentBarcode, bp.getOption().getOptionCode128());			break;
		case Code128B:		setCodeOption(documentBarcode, bp.getOption().getOptionCode128());			break;
		case Code128C:		setCodeOption(documentBarcode, bp.getOption().getOptionCode128());			break;
			
		case IATA_2of5:			setCodeOption(documentBarcode, bp.getOption().getOption2of5IATA());			break;
		case Matrix_2of5:		setCodeOption(documentBarcode, bp.getOption().getOption2of5Matrix());		break;
		case Industrial_2of5:	setCodeOption(documentBarcode, bp.getOption().getOption2of5Industrial());	break;
		case Interleaved_2of5:	setCodeOption(documentBarcode, bp.getOption().getOption2of5Interleaved());	break;
		
		case EAN8:		setCodeOption(documentBarcode, bp.getOption().getBarcodeOptionEAN8());			break;
		case EAN13:		setCodeOptionEAN13(documentBarcode, bp.getOption().getBarcodeOptionEAN13());	break;
			
		case KoreanPostalCode:	setCodeOption(documentBarcode, bp.getOption().getBarcodeOptionKoreanPostalCode());	break;
		
		}
	}

	
	/** 바코드 Symbology에 대한 바 비율 옵션을 설정하는 메소드.
	 * @param documentBarcode		바코드의 정보를 가지고있는 Document.
	 * @param optionCode			바코드의 옵션을 가지고있는 BarcodeOptionCode
	 * */
	private static void setCodeOption (DocumentBarcode documentBarcode, BarcodeOptionCode optionCode)
	{
		// Copies the document's wide ratio as the only per-type setting for these symbologies.
		optionCode.setBarRate(documentBarcode.getWideRatio());
	}
	
	/**
	 * Sets the same five values as setFontCodeOption: bar rate plus text visibility, font family,
	 * size and bold.
	 */
	private static void setCodeOptionEAN13 (DocumentBarcode documentBarcode, BarcodeOptionFontToCode optionCode)
	{
		optionCode.setBarRate(documentBarcode.getWideRatio());
		optionCode.setFontVisible(documentBarcode.isShowText());
		optionCode.setFontFamily(documentBarcode.getFontName());
		optionCode.setFontSize(documentBarcode.getFontSize());
		optionCode.setFontBold(documentBarcode.isFontBold());
	}
	
	/** 1D바코드중에 문자를 표시하는 바코드 Symbology에 대한 옵션을 설정하는 메소드.
	 * @param documentBarcode		바코드의 정보를 가지고있는 Document.
	 * @param optionFont			바코드의 옵션을 가지고있는 BarcodeOptionFontToCode
	 * */
	private static void setFontCodeOption (DocumentBarcode documentBarcode, BarcodeOptionFontToCode optionFont)
	{
		optionFont.setBarRate(documentBarcode.getWideRatio());
		optionFont.setFontVisible(documentBarcode.isShowText());
		optionFont.setFontFamily(documentBarcode.getFontName());
		optionFont.setFontSize(documentBarcode.getFontSize());
		optionFont.setFontBold(documentBarcode.isFontBold());
	}
}
