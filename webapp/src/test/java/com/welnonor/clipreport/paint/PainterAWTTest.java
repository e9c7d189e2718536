/*
 * Checks what the AWT painter draws by painting into in-memory RGB images and then reading the
 * pixels back. Barcodes are decoded with the ZXing reader, images and shapes are checked by
 * sampling single pixels, and text is checked by counting dark pixels inside and outside its box.
 * Each test builds a fresh white image and wraps its Graphics2D in a PainterAWT through painterOn.
 * It then takes one sub-painter (barcode, image, shape or text), sets that sub-painter's options
 * and only then calls its draw method. No state is shared between tests.
 */
package com.welnonor.clipreport.paint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.zxing.clip.BinaryBitmap;
import com.google.zxing.clip.MultiFormatReader;
import com.google.zxing.clip.RGBLuminanceSource;
import com.google.zxing.clip.common.HybridBinarizer;
import com.welnonor.clipreport.common.enums.BackStyleType;
import com.welnonor.clipreport.common.enums.BarcodeSymbology;
import com.welnonor.clipreport.common.enums.FillStyle;
import com.welnonor.clipreport.common.enums.GradientType;
import com.welnonor.clipreport.common.enums.ImageDrawMethod;
import com.welnonor.clipreport.common.enums.ShapeType;
import com.welnonor.clipreport.paint.barcodes.SymbologyITF14;
import com.welnonor.clipreport.paint.text.old.TextPaintInfo;
import com.welnonor.clipreport.paint.text.old.TextPainter;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;

import javax.imageio.ImageIO;

import org.junit.Test;

public class PainterAWTTest {

	/**
	 * The image starts fully white, so any pixel that is not white afterwards was painted by the
	 * code under test.
	 */
	private static BufferedImage whiteImage(int w, int h) {
		BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = image.createGraphics();
		g.setColor(Color.WHITE);
		g.fillRect(0, 0, w, h);
		g.dispose();
		return image;
	}

	/**
	 * Counts the pixels in r whose lowest byte, the blue channel of the packed RGB value, is below
	 * 128; on the white background these are drawn marks. Example: a 2x2 area holding one black
	 * pixel gives 1. The area r must lie inside the image, because getRGB throws for coordinates
	 * outside it.
	 */
	private static int darkPixels(BufferedImage image, Rectangle r) {
		int n = 0;
		for (int y = r.y; y < r.y + r.height; y++)
			for (int x = r.x; x < r.x + r.width; x++)
				if ((image.getRGB(x, y) & 0xFF) < 128)
					n++;
		return n;
	}

	/**
	 * Copies the whole image into packed pixels and lets MultiFormatReader detect any format it
	 * supports. The reader throws when it finds no code, and that exception fails the calling
	 * test.
	 */
	private static String decode(BufferedImage image) throws Exception {
		int w = image.getWidth(), h = image.getHeight();
		int[] px = image.getRGB(0, 0, w, h, null, 0, w);
		return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, px)))).getText();
	}

	/**
	 * The painter draws straight into image, so whatever it paints can be read back from the same
	 * image.
	 */
	private static PainterAWT painterOn(BufferedImage image) {
		PainterAWT painter = new PainterAWT();
		painter.setGraphics(image.createGraphics());
		return painter;
	}

	/** Draws value as a barcode of the symbology into area of a white image, and reads it back. */
	private static String drawnAndRead(BarcodeSymbology symbology, String value, int width, int height, Rectangle area) throws Exception {
		BufferedImage image = whiteImage(width, height);
		PainterAWT painter = painterOn(image);
		painter.getBarcodePainter().getOption().setSymbology(symbology);
		painter.getBarcodePainter().drawBarcode(value, area);
		return decode(image);
	}

	@Test
	public void qrCodeThroughZxingIsReadableFromTheImage() throws Exception {
		BufferedImage qr = whiteImage(300, 300);
		PainterAWT painter = painterOn(qr);
		painter.getBarcodePainter().getOption().setSymbology(BarcodeSymbology.QRCode);
		// The encoding is set on the shared option before drawBarcode, which reads the symbology
		// and encoding at draw time.
		painter.getBarcodePainter().getOption().setEncoding("UTF-8");
		painter.getBarcodePainter().drawBarcode("REPORT-42", new Rectangle(20, 20, 260, 260));
		assertEquals("REPORT-42", decode(qr));
	}

	@Test
	public void ownCode128IsReadableFromTheImage() throws Exception {
		assertEquals("ABC123", drawnAndRead(BarcodeSymbology.Code128, "ABC123", 600, 160, new Rectangle(40, 20, 520, 120)));
	}

	@Test
	public void code128EndingInAControlCharacterAfterDigitsIsReadable() throws Exception {
		// Four digits followed by a tab: the Code 128 standard carries control characters such as
		// a tab only in its code set A, so the drawn code must reach set A before the stop
		// pattern.
		assertEquals("1234\t", drawnAndRead(BarcodeSymbology.Code128, "1234\t", 600, 160, new Rectangle(40, 20, 520, 120)));
	}

	@Test
	public void ean8WithoutEngineConfigIsDrawnWithItsText() throws Exception {
		// Seven digits go in and eight come back, because the reader returns the EAN-8 check digit
		// the painter adds. Traced: 9·3+6+3·3+8+5·3+0+7·3 = 86, and 90−86 gives the check digit 4.
		assertEquals("96385074", drawnAndRead(BarcodeSymbology.EAN8, "9638507", 600, 300, new Rectangle(40, 20, 520, 260)));
	}

	@Test
	public void twoOf5WithALetterIsAnErrorAndDrawsNoBars() {
		// Each of these symbologies encodes digits only. "12A4" must leave the whole image white,
		// so drawing stops before any bar is painted; the symbology name is used as the assertion
		// message to show which variant failed.
		for (BarcodeSymbology symbology : new BarcodeSymbology[] { BarcodeSymbology.Interleaved_2of5, BarcodeSymbology.Matrix_2of5, BarcodeSymbology.Industrial_2of5 }) {
			BufferedImage image = whiteImage(400, 100);
			PainterAWT painter = painterOn(image);
			painter.getBarcodePainter().getOption().setSymbology(symbology);
			painter.getBarcodePainter().drawBarcode("12A4", new Rectangle(20, 20, 360, 60));
			assertEquals(symbology.toString(), 0, darkPixels(image, new Rectangle(0, 0, 400, 100)));
		}
	}

	@Test
	public void itf14WithALetterIsAnErrorAndDrawsNoBars() {
		BufferedImage image = whiteImage(400, 100);
		// The ITF-14 symbology is built directly on a Graphics2D, bypassing PainterAWT; the value
		// is 13 digits followed by a letter.
		new SymbologyITF14(image.createGraphics()).drawBarcode("1234567890123A", new Rectangle(20, 20, 360, 60));
		assertEquals(0, darkPixels(image, new Rectangle(0, 0, 400, 100)));
	}

	@Test
	public void pdf417NarrowerThanItsMatrixIsStillDrawn() throws Exception {
		// The writer returns a 266 wide matrix for this 250 wide area.
		assertEquals("PDF417", drawnAndRead(BarcodeSymbology.PDF417, "PDF417", 400, 200, new Rectangle(20, 20, 250, 160)));
	}

	@Test
	public void imageBytesArePaintedIntoTheArea() throws Exception {
		BufferedImage red = new BufferedImage(20, 20, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = red.createGraphics();
		g.setColor(Color.RED);
		g.fillRect(0, 0, 20, 20);
		g.dispose();
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		ImageIO.write(red, "png", png);

		BufferedImage page = whiteImage(200, 200);
		PainterAWT painter = painterOn(page);
		painter.getImagePainter().getOption().setDisplayMethod(ImageDrawMethod.Stretch);
		painter.getImagePainter().drawImage(png.toByteArray(), new Rectangle(50, 50, 100, 100));
		// Stretch spreads the 20x20 picture over the whole 100x100 area, so the area's centre
		// (100,100) is red and (10,10), outside the area, stays white.
		assertEquals(0xFF0000, page.getRGB(100, 100) & 0xFFFFFF);
		assertEquals(0xFFFFFF, page.getRGB(10, 10) & 0xFFFFFF);
	}

	@Test
	public void zoomedSliceOfAnImageWithTheControlsRatioIsCroppedNotSqueezed() throws Exception {
		BufferedImage redOverBlue = new BufferedImage(20, 20, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = redOverBlue.createGraphics();
		g.setColor(Color.RED);
		g.fillRect(0, 0, 20, 10);
		g.setColor(Color.BLUE);
		g.fillRect(0, 10, 20, 10);
		g.dispose();
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		ImageIO.write(redOverBlue, "png", png);

		BufferedImage page = whiteImage(200, 200);
		ImagePainter ip = painterOn(page).getImagePainter();
		ip.getOption().setDisplayMethod(ImageDrawMethod.Zoom);
		ip.getOption().setEndPosition(50);
		// The upper half of a square 100x100 control: only the red half belongs here.
		ip.drawImage(png.toByteArray(), new Rectangle(50, 50, 100, 50));
		// Row 95 lies near the bottom of the 50-pixel-high area. If the whole picture were
		// squeezed into that area, this row would be blue; red here shows that only the upper half
		// of the picture was drawn.
		assertEquals(0xFF0000, page.getRGB(100, 95) & 0xFFFFFF);
	}

	@Test
	public void shapesAreFilledPlainAndWithARadialGradient() {
		BufferedImage page = whiteImage(300, 150);
		ShapePainter sp = painterOn(page).getShapePainter();
		// Colour integers hold red in the lowest byte.
		sp.setBrush(BackStyleType.Normal, 0xFF0000, FillStyle.None, 0, GradientType.None, 0, 0);
		sp.fillShape(ShapeType.Rectangle, 0, new Rectangle(10, 10, 100, 100));
		// The brush colour 0xFF0000 therefore comes back from the packed pixel as pure blue.
		assertEquals(0x0000FF, page.getRGB(60, 60) & 0xFFFFFF);

		// Radial gradient from black to white. The next asserts find the rectangle's centre
		// (200,60) dark and its corner (152,12) nearly white, so the first colour lies at the
		// centre.
		sp.setBrush(BackStyleType.Normal, 0, FillStyle.None, 0, GradientType.Radial, 0x000000, 0xFFFFFF);
		sp.fillShape(ShapeType.Rectangle, 0, new Rectangle(150, 10, 100, 100));
		assertTrue((page.getRGB(200, 60) & 0xFF) < 40);
		assertTrue((page.getRGB(152, 12) & 0xFF) > 200);
	}

	@Test
	public void textIsLaidOutInLinesAndDrawn() {
		BufferedImage image = whiteImage(400, 300);
		PainterAWT painter = painterOn(image);
		TextPainter tp = painter.getTextPainter();
		tp.getOption().setWordWrap(true);

		Rectangle narrow = new Rectangle(10, 10, 120, 280);
		// getTextPaintInfo lays the text out without drawing it; a 120-pixel width is too narrow
		// for the whole sentence on one line.
		TextPaintInfo info = tp.getTextPaintInfo("one two three four five six seven", narrow);
		assertTrue("wrapped into several lines", info.getStringLineInfoList().size() > 1);

		tp.drawText("one two three four five six seven", narrow);
		assertTrue(darkPixels(image, narrow) > 0);
		// The strip to the right of the narrow box must stay white, so no wrapped line ran past
		// the box's width.
		assertEquals(0, darkPixels(image, new Rectangle(200, 10, 190, 280)));
	}

	@Test
	public void aCharacterOutsideTheBasicPlaneStaysOneCharacter() {
		TextPaintInfo info = painterOn(whiteImage(400, 100)).getTextPainter()
				.getTextPaintInfo("a\uD83D\uDE00b", new Rectangle(10, 10, 380, 80));
		assertEquals(3, info.getCharInfoList().size());
		assertEquals("\uD83D\uDE00", info.getCharInfoList().get(1).getCh());
	}
}
