/*
 * Configures a BarcodePainterAWT from a document barcode and draws it onto several targets: a
 * painter the caller supplies (optionally shifted by the page margins), a new ARGB image, a new
 * SVG graphics, or a Graphics2D area the caller supplies. Each path sets symbology, angle, color,
 * resolution optimization, QR error-correction level and encoding. It then calls setEachOption,
 * which maps the document's wide ratio, plus text display and font for Codabar and EAN13, onto the
 * option object of the chosen symbology. Voice barcodes are always drawn as UTF-8 QR codes from
 * their data rather than their text.
 */
package com.welnonor.clipreport.paint.barcodes;

import com.welnonor.clipreport.common.enums.BarcodeSymbology;
import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.control.DocumentBarcode;
import com.welnonor.clipreport.document.control.expand.DocumentVoiceBarcode;
import com.welnonor.clipreport.document.style.style.StylePage;
import com.welnonor.clipreport.paint.BarcodePainterAWT;
import com.welnonor.clipreport.paint.PainterGraphics;
import com.welnonor.clipreport.paint.util.GradientExtensionHandler;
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

public class BarcodeImageMaker {

	/**
	 * 바코드 그리기
	 *
	 * @param barcodePainter 그래픽 페인터 정보
	 * @param documentBarcode 문서 바코드 정보
	 */
	public static void drawBarcode(BarcodePainterAWT barcodePainter, DocumentBarcode documentBarcode) {
		setPaintOption(barcodePainter, documentBarcode);

		barcodePainter.drawBarcode(documentBarcode.getText(), documentBarcode.getRectInPage().rectangle());
	}

	/**
	 * 바코드 그리기
	 *
	 * @param barcodePainter 그래픽 페인터 정보
	 * @param documentBarcode 문서 바코드 정보
	 */
	public static void drawBarcode(BarcodePainterAWT barcodePainter, DocumentBarcode documentBarcode, StylePage stylePage) {

		setPaintOption(barcodePainter, documentBarcode);

		// The barcode's page rectangle is offset by the page's left and top margins, so drawing
		// lands where the page content starts.
		Rect drawRect = new Rect(documentBarcode.getRectInPage());

		int leftMargin = stylePage.getLeftMargin();
		int topMargin = stylePage.getTopMargin();

		drawRect.offset(leftMargin, topMargin);

		barcodePainter.drawBarcode(documentBarcode.getText(), drawRect.rectangle());
	}

	public static BufferedImage createBarCodeImage(DocumentBarcode documentBarcode, EngineConfig config) {
		Rect rect = documentBarcode.getRectInPage();
		// Pixel size is the rect size / 2.54 * 4, truncated: a width of 254 gives (254 / 2.54) * 4
		// = 400 pixels. Widths under 0.635 truncate to 0, which BufferedImage rejects.
		BufferedImage image = new BufferedImage((int) ((rect.getWidth() / 2.54) * 4), (int) ((rect.getHeight() / 2.54) * 4), BufferedImage.TYPE_INT_ARGB);
		Graphics gp = image.getGraphics();
		PainterGraphics pg = new PainterGraphics(gp);

		BarcodePainterAWT bp = new BarcodePainterAWT(pg, config);
		bp.getOption().setSymbology(documentBarcode.getBarcodeSymbology());
		bp.getOption().setAngle(documentBarcode.getBarcodeAngle());
		bp.getOption().setColor(documentBarcode.getBarcodeColor());
		bp.getOption().setOptimizeResolution(documentBarcode.isOptResolution());
		bp.getOption().setQRCodeErrorCorrectionLevel(documentBarcode.getQRCodeErrorCorrectionLevel());
		bp.getOption().setEncoding(documentBarcode.getEncoding());
		setEachOption(bp, documentBarcode);

		// Draws from the image's origin over its full size, using the same formula as the image
		// dimensions.
		bp.drawBarcode(documentBarcode.getText(), new Rectangle((int) ((rect.getWidth() / 2.54) * 4), (int) ((rect.getHeight() / 2.54) * 4)));

		return image;
	}

	public static BufferedImage createVoiceBarCodeImage(DocumentVoiceBarcode documentBarcode, EngineConfig config) {
		Rect rect = documentBarcode.getRectInPage();
		BufferedImage image = new BufferedImage((int) ((rect.getWidth() / 2.54) * 4), (int) ((rect.getHeight() / 2.54) * 4), BufferedImage.TYPE_INT_ARGB);
		Graphics gp = image.getGraphics();
		PainterGraphics pg = new PainterGraphics(gp);

		BarcodePainterAWT bp = new BarcodePainterAWT(pg, config);
		// The document's symbology and options are ignored here; only QR code with UTF-8 is used.
		bp.getOption().setSymbology(BarcodeSymbology.QRCode);
		bp.getOption().setEncoding("UTF-8");
		bp.drawBarcode(documentBarcode.getData(), new Rectangle((int) ((rect.getWidth() / 2.54) * 4), (int) ((rect.getHeight() / 2.54) * 4)));

		return image;
	}

	public static SVGGraphics2D createBarCodeImageSVG(DocumentBarcode documentBarcode, EngineConfig config) {
		Rect rect = documentBarcode.getRectInPage();
		DOMImplementation domImpl = GenericDOMImplementation.getDOMImplementation();
		String svgNS = "http://www.w3.org/2000/svg";
		// An empty SVG document in the SVG namespace backs the generator context, with
		// GradientExtensionHandler registered as its extension handler.
		Document doc = domImpl.createDocument(svgNS, "svg", null);
		SVGGeneratorContext ctx = SVGGeneratorContext.createDefault(doc);
		ctx.setExtensionHandler(new GradientExtensionHandler());

		Font defaultFont = null;

		// Without a config, the default font stays null.
		if (config != null) {
			defaultFont = config.getFontManager().getDefaultFont();
		}

		// The default font goes in through the context defaults.
		SVGGeneratorContext.GraphicContextDefaults defaults = new SVGGeneratorContext.GraphicContextDefaults();
		defaults.setFont(defaultFont);
		ctx.setGraphicContextDefaults(defaults);
		// With textAsShapes set to false, Batik writes text as SVG text elements instead of
		// outlines.
		Graphics gp = new SVGGraphics2D(ctx, false);
		Dimension dimSize = new Dimension();
		// The SVG canvas uses a different divisor from the raster images: a width of 264.58 gives
		// (int) (264.58 / 2.6458) = 100.
		dimSize.setSize((int) (rect.getWidth() / 2.6458), (int) (rect.getHeight() / 2.6458));
		((SVGGraphics2D) gp).setSVGCanvasSize(dimSize);

		PainterGraphics pg = new PainterGraphics(gp);
		BarcodePainterAWT bp = new BarcodePainterAWT(pg, config);
		bp.getOption().setSymbology(documentBarcode.getBarcodeSymbology());
		bp.getOption().setAngle(documentBarcode.getBarcodeAngle());
		bp.getOption().setColor(documentBarcode.getBarcodeColor());
		bp.getOption().setOptimizeResolution(documentBarcode.isOptResolution());
		bp.getOption().setQRCodeErrorCorrectionLevel(documentBarcode.getQRCodeErrorCorrectionLevel());
		bp.getOption().setEncoding(documentBarcode.getEncoding());
		setEachOption(bp, documentBarcode);

		bp.drawBarcode(documentBarcode.getText(), new Rectangle(dimSize));

		// The drawing stays in the returned graphics; callers serialize it, for example with
		// ExportUtils.nodeToString.
		return (SVGGraphics2D) gp;
	}

	/**
	 * Draws at the origin of gp's current coordinate space, sized to pdfArea truncated to whole
	 * units, so any placement must already be set on gp.
	 */
	public static void createBarCodeGraphics(DocumentBarcode documentBarcode, EngineConfig config, Graphics2D gp, Rectangle2D.Float pdfArea) {
		PainterGraphics pg = new PainterGraphics(gp);
		BarcodePainterAWT bp = new BarcodePainterAWT(pg, config);
		bp.getOption().setSymbology(documentBarcode.getBarcodeSymbology());
		bp.getOption().setAngle(documentBarcode.getBarcodeAngle());
		bp.getOption().setColor(documentBarcode.getBarcodeColor());
		bp.getOption().setOptimizeResolution(documentBarcode.isOptResolution());
		bp.getOption().setQRCodeErrorCorrectionLevel(documentBarcode.getQRCodeErrorCorrectionLevel());
		bp.getOption().setEncoding(documentBarcode.getEncoding());
		setEachOption(bp, documentBarcode);

		bp.drawBarcode(documentBarcode.getText(), new Rectangle((int) pdfArea.getWidth(), (int) pdfArea.getHeight()));
	}

	/**
	 * 바코드 그리기 옵션 설정
	 *
	 * @param barcodePainter 그래픽 페인터 정보
	 * @param documentBarcode 문서 바코드 정보
	 */
	private static void setPaintOption(BarcodePainterAWT barcodePainter, DocumentBarcode documentBarcode) {
		barcodePainter.getOption().setSymbology(documentBarcode.getBarcodeSymbology());
		barcodePainter.getOption().setAngle(documentBarcode.getBarcodeAngle());
		barcodePainter.getOption().setColor(documentBarcode.getBarcodeColor());
		barcodePainter.getOption().setOptimizeResolution(documentBarcode.isOptResolution());
		barcodePainter.getOption().setQRCodeErrorCorrectionLevel(documentBarcode.getQRCodeErrorCorrectionLevel());
		barcodePainter.getOption().setEncoding(documentBarcode.getEncoding());

		setEachOption(barcodePainter, documentBarcode);

		barcodePainter.getOption().setQRCodeErrorCorrectionLevel(documentBarcode.getQRCodeErrorCorrectionLevel());
		barcodePainter.getOption().setEncoding(documentBarcode.getEncoding());
	}

	private static void setEachOption(BarcodePainterAWT bp, DocumentBarcode documentBarcode) {
		// A null symbology throws here. Symbologies not listed, such as QR code, get no
		// per-symbology option.
		switch (documentBarcode.getBarcodeSymbology()) {
		case Code39:
		case Code39A:
			setCodeOption(documentBarcode, bp.getOption().getOptionCode39());
			break;
		case Code93:
		case Code93A:
			setCodeOption(documentBarcode, bp.getOption().getOptionCode93());
			break;
		case Codabar:
			// Codabar and EAN13 are the only cases that also pass text visibility, font family,
			// size and boldness.
			setFontCodeOption(documentBarcode, bp.getOption().getBarcodeOptionCodaBar());
			break;
		case Code11:
			setCodeOption(documentBarcode, bp.getOption().getOptionCode11());
			break;
		case Code128:
		case Code128A:
		case Code128B:
		case Code128C:
			setCodeOption(documentBarcode, bp.getOption().getOptionCode128());
			break;
		case IATA_2of5:
			setCodeOption(documentBarcode, bp.getOption().getOption2of5IATA());
			break;
		case Matrix_2of5:
			setCodeOption(documentBarcode, bp.getOption().getOption2of5Matrix());
			break;
		case Industrial_2of5:
			setCodeOption(documentBarcode, bp.getOption().getOption2of5Industrial());
			break;
		case Interleaved_2of5:
			setCodeOption(documentBarcode, bp.getOption().getOption2of5Interleaved());
			break;
		case EAN8:
			setCodeOption(documentBarcode, bp.getOption().getBarcodeOptionEAN8());
			break;
		case EAN13:
			setCodeOptionEAN13(documentBarcode, bp.getOption().getBarcodeOptionEAN13());
			break;
		case KoreanPostalCode:
			setCodeOption(documentBarcode, bp.getOption().getBarcodeOptionKoreanPostalCode());
			break;
		default:
			break;
		}
	}

	private static void setCodeOption(DocumentBarcode documentBarcode, BarcodeOptionCode oc) {
		// The document's wide ratio becomes the bar rate of the option object for the chosen
		// symbology.
		oc.setBarRate(documentBarcode.getWideRatio());
	}

	private static void setCodeOptionEAN13(DocumentBarcode documentBarcode, BarcodeOptionFontToCode oc) {
		oc.setBarRate(documentBarcode.getWideRatio());
		oc.setFontVisible(documentBarcode.isShowText());
		oc.setFontFamily(documentBarcode.getFontName());
		oc.setFontSize(documentBarcode.getFontSize());
		oc.setFontBold(documentBarcode.isFontBold());
	}

	private static void setFontCodeOption(DocumentBarcode documentBarcode, BarcodeOptionFontToCode of) {
		of.setBarRate(documentBarcode.getWideRatio());
		of.setFontVisible(documentBarcode.isShowText());
		of.setFontFamily(documentBarcode.getFontName());
		of.setFontSize(documentBarcode.getFontSize());
		of.setFontBold(documentBarcode.isFontBold());
	}

}
