package com.welnonor.clipreport.export.engine.pdf;

import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.common.util.Size;
import com.welnonor.clipreport.document.style.style.StylePage;
import com.welnonor.lowagie.text.Rectangle;

import java.awt.geom.Rectangle2D;

public class CoordinateConverter {
	private int leftPageMargin = 0;
	private int topPageMargin = 0;
	private Size pageSize = null;

	/**
	 * Scales layout units to PDF points. For example, 1000 units become about 283.46 points.
	 */
	private static double PDF_CONVERSION_CONSTANT = 0.28346472;

	/**
	 * Must be called before any conversion that reads pageSize.
	 */
	public void setPageInfo(StylePage sp) {
		leftPageMargin = sp.getLeftMargin();
		topPageMargin = sp.getTopMargin();
		pageSize = sp.getDefaultSize();
	}

	public Rectangle getPDFPageSize() {
		return new Rectangle(calculate(pageSize.getCX()), calculate(pageSize.getCY()));
	}

	public float calculate(int coordinate) {
		return (float) (coordinate * PDF_CONVERSION_CONSTANT);
	}

	public float calculate(float coordinate) {
		return (float) (coordinate * PDF_CONVERSION_CONSTANT);
	}

	public float convertX(int x) {
		return calculate(x + leftPageMargin);
	}

	/**
	 * PDF y grows upward from the bottom edge. For example, with a page height of 2970, y = 100
	 * and a top margin of 50, the result is 2820 × 0.28346472 ≈ 799.37.
	 */
	public float convertY(int y) {
		return calculate(pageSize.getCY() - y - topPageMargin);
	}

	/**
	 * Doodle coordinates ignore the page margins.
	 */
	public float convertDoodleX(float x) {
		return calculate(x);
	}

	public float convertDoodleY(float y) {
		return calculate(pageSize.getCY() - y);
	}

	/**
	 * iText coord system starts from bottom left y, which is inverted opposite to global coord system.
	 * So the area should be converted to iText coord system.
	 * @param area : global coord area
	 * @return Rectangle2D in PDF coord system
	 */
	public Rectangle2D.Float convertRect(Rect area) {
		float x = convertX(area.left);
		// The bottom edge is passed because PDF rectangles are anchored at their lower-left
		// corner.
		float y = convertY(area.top + area.getHeight());
		float width = calculate(area.getWidth());
		float height = calculate(area.getHeight());
		return new Rectangle2D.Float(x, y, width, height);
	}
}
