package com.welnonor.clipreport.paint;

import com.welnonor.clipreport.common.enums.FillStyle;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.TexturePaint;
import java.awt.image.BufferedImage;

/**
 * Installs either the plain back color or a tiled pattern as the paint of a Graphics.
 */
public class FillBrush {
	private Color backColor;

	private FillStyle fillStyle;
	private Color fillColor;

	private Graphics g;

	public FillBrush() {

	}

	/**
	 * fillStyle must be set first, as switching on a null enum throws NullPointerException. g is
	 * kept for the helpers; a style not listed leaves the paint unchanged.
	 */
	public void init(Graphics g) {
		this.g = g;
		switch (fillStyle) {
		case None:
			initNone();
			break;
		case HorizontalLine:
			initHorizontalLine();
			break;
		case VerticalLine:
			initVerticalLine();
			break;
		case CrossLine:
			initCrossLine();
			break;
		case BackDiagonalLine:
			initBackDiagonalLine();
			break;
		case FrontDiagonalLine:
			initFrontDiagonalLine();
			break;
		case CrossDiagonalLine:
			initCrossDiagonalLine();
			break;
		case DotDensed:
			initDotDensed();
			break;
		case Dot:
			initDot();
			break;
		case DotRare:
			initDotRare();
			break;
		default:
			break;
		}
	}

	/**
	 * Plain back color; fill color is not used.
	 */
	private void initNone() {
		Graphics2D g2 = (Graphics2D) g;
		g2.setPaint(backColor);
	}

	/**
	 * 12-pixel tile with lines at y=0 and y=6, so the tiled pattern shows a horizontal line every
	 * 6 pixels.
	 */
	protected void initHorizontalLine() {

		int size = 12;

		BufferedImage bufferedImage = new BufferedImage(size, size,BufferedImage.TYPE_INT_RGB);
		// create a graphics reference to the buffered image
		Graphics2D graphics2D = getGraphics2D(size, bufferedImage);

		// draw some stuff
		graphics2D.drawLine(0, 0, size, 0);
		graphics2D.drawLine(0, size / 2, size, size / 2);

		// create a texture paint for the buffered image
		setPatternImage(bufferedImage, size);
	}

	/**
	 * Fills the whole tile with back color, then leaves fill color and a half-pixel butt stroke
	 * active for the pattern strokes.
	 */
	protected Graphics2D getGraphics2D(int size, BufferedImage bufferedImage) {
		Graphics2D graphics2D = bufferedImage.createGraphics();
		graphics2D.setColor(backColor);
		graphics2D.fillRect(0, 0, size, size);
		graphics2D.setColor(fillColor);
		graphics2D.setStroke(new BasicStroke((float) 0.5, BasicStroke.CAP_BUTT, BasicStroke.JOIN_BEVEL));
		return graphics2D;
	}

	/**
	 * The anchor rectangle starts at the user-space origin with the tile's size, so the pattern
	 * repeats every size pixels and lines up across neighbouring shapes.
	 */
	private void setPatternImage(BufferedImage bufferedImage, int size) {
		// create a texture paint for the buffered image
		Graphics2D g2 = (Graphics2D) g;
		g2.setPaint(new TexturePaint(bufferedImage, new Rectangle(0, 0, size, size)));
	}

	/**
	 * 12-pixel tile with lines at x=0 and x=6: a vertical line every 6 pixels.
	 */
	protected void initVerticalLine() {

		int size = 12;

		BufferedImage bufferedImage = new BufferedImage(size, size,BufferedImage.TYPE_INT_RGB);
		// create a graphics reference to the buffered image
		Graphics2D graphics2D = getGraphics2D(size, bufferedImage);

		// draw some stuff
		graphics2D.drawLine(0, 0, 0, size);
		graphics2D.drawLine(size / 2, 0, size / 2, size);

		// create a texture paint for the buffered image
		setPatternImage(bufferedImage, size);
	}

	/**
	 * Horizontal and vertical lines together form a 6-pixel grid.
	 */
	protected void initCrossLine() {

		int size = 12;

		BufferedImage bufferedImage = new BufferedImage(size, size,BufferedImage.TYPE_INT_RGB);
		// create a graphics reference to the buffered image
		Graphics2D graphics2D = getGraphics2D(size, bufferedImage);

		// draw some stuff
		graphics2D.drawLine(0, 0, size, 0);
		graphics2D.drawLine(0, size / 2, size, size / 2);
		graphics2D.drawLine(0, 0, 0, size);
		graphics2D.drawLine(size / 2, 0, size / 2, size);

		// create a texture paint for the buffered image
		setPatternImage(bufferedImage, size);
	}

	/**
	 * 8-pixel tile with segments (0,4)-(4,0) and (4,8)-(8,4); across tile edges they join into
	 * diagonals rising to the right, one every 8 pixels along a row.
	 */
	protected void initFrontDiagonalLine() {

		int size = 8;

		BufferedImage bufferedImage = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
		// create a graphics reference to the buffered image
		Graphics2D graphics2D = getGraphics2D(size, bufferedImage);

		// draw some stuff
		graphics2D.drawLine(0, size / 2, size / 2, 0);
		graphics2D.drawLine(size / 2, size, size, size / 2);

		// create a texture paint for the buffered image
		setPatternImage(bufferedImage, size);
	}

	/**
	 * Mirror of the front diagonal: segments (0,4)-(4,8) and (4,0)-(8,4) join into diagonals
	 * falling to the right, 8 pixels apart.
	 */
	protected void initBackDiagonalLine() {

		int size = 8;

		BufferedImage bufferedImage = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
		// create a graphics reference to the buffered image
		Graphics2D graphics2D = getGraphics2D(size, bufferedImage);

		// draw some stuff
		graphics2D.drawLine(0, size / 2, size / 2, size);
		graphics2D.drawLine(size / 2, 0, size, size / 2);

		// create a texture paint for the buffered image
		setPatternImage(bufferedImage, size);
	}

	/**
	 * Both diagonal sets in one 8-pixel tile, giving a diamond lattice.
	 */
	protected void initCrossDiagonalLine() {

		int size = 8;

		BufferedImage bufferedImage = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);

		// create a graphics reference to the buffered image
		Graphics2D graphics2D = getGraphics2D(size, bufferedImage);

		// draw some stuff
		graphics2D.drawLine(0, size / 2, size / 2, 0);
		graphics2D.drawLine(size / 2, size, size, size / 2);
		graphics2D.drawLine(0, size / 2, size / 2, size);
		graphics2D.drawLine(size / 2, 0, size, size / 2);

		// create a texture paint for the buffered image
		setPatternImage(bufferedImage, size);
	}

	/**
	 * 4-pixel tile with dots at (0,0) and (2,2), so each row of dots is offset by half a tile from
	 * the next.
	 */
	protected void initDotDensed() {

		int size = 4;

		BufferedImage bufferedImage = new BufferedImage(size, size,BufferedImage.TYPE_INT_RGB);

		// create a graphics reference to the buffered image
		Graphics2D graphics2D = getGraphics2D(size, bufferedImage);

		// draw some stuff
		graphics2D.fillRect(0, 0, 1, 1);
		graphics2D.fillRect(0, size, 1, 1);
		graphics2D.fillRect(size / 2, size / 2, 1, 1);

		// create a texture paint for the buffered image
		setPatternImage(bufferedImage, size);
	}

	/**
	 * Same layout as the dense dots on a 6-pixel tile: dots at (0,0) and (3,3).
	 */
	protected void initDot() {

		int size = 6;

		BufferedImage bufferedImage = new BufferedImage(size, size,BufferedImage.TYPE_INT_RGB);

		// create a graphics reference to the buffered image
		Graphics2D graphics2D = getGraphics2D(size, bufferedImage);

		// draw some stuff
		graphics2D.fillRect(0, 0, 1, 1);
		graphics2D.fillRect(0, size, 1, 1);
		graphics2D.fillRect(size / 2, size / 2, 1, 1);

		// create a texture paint for the buffered image
		setPatternImage(bufferedImage, size);
	}

	/**
	 * Same layout on an 8-pixel tile: dots at (0,0) and (4,4).
	 */
	protected void initDotRare() {

		int size = 8;

		BufferedImage bufferedImage = new BufferedImage(size, size,BufferedImage.TYPE_INT_RGB);

		// create a graphics reference to the buffered image
		Graphics2D graphics2D = getGraphics2D(size, bufferedImage);

		// draw some stuff
		graphics2D.fillRect(0, 0, 1, 1);
		graphics2D.fillRect(0, size, 1, 1);
		graphics2D.fillRect(size / 2, size / 2, 1, 1);

		// create a texture paint for the buffered image
		setPatternImage(bufferedImage, size);
	}

	public Color getBackColor() {
		return backColor;
	}

	public void setBackColor(Color backColor) {
		this.backColor = backColor;
	}

	public FillStyle getFillStyle() {
		return fillStyle;
	}

	public void setFillStyle(FillStyle fillStyle) {
		this.fillStyle = fillStyle;
	}

	public Color getFillColor() {
		return fillColor;
	}

	public void setFillColor(Color fillColor) {
		this.fillColor = fillColor;
	}

}
