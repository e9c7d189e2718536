/*
 * Converts chart view values into document model objects. Rectangles and points are copied into
 * Rect and java.awt.Point. Line, background, font and text alignment properties become integer
 * style keys from the shared StyleManager, which are stored on the document elements. Image
 * properties are copied field by field. createLine and createImage return null for a None-style
 * line or an invisible image, so callers such as the pie painter leave those parts null.
 */
package com.welnonor.clipreport.chart.view.paint.document;

import com.welnonor.clipreport.base.controls.charts.prop.element.IPropBackImage;
import com.welnonor.clipreport.base.controls.charts.prop.element.IPropBackground;
import com.welnonor.clipreport.base.controls.charts.prop.element.IPropFont;
import com.welnonor.clipreport.base.controls.charts.prop.element.IPropLine;
import com.welnonor.clipreport.base.controls.charts.prop.element.IPropTextAlignment;
import com.welnonor.clipreport.chart.view.common.type.CPoint;
import com.welnonor.clipreport.chart.view.common.type.CRect;
import com.welnonor.clipreport.common.enums.AutoFontSizeMethod;
import com.welnonor.clipreport.common.enums.HorizontalAlignmentMethod;
import com.welnonor.clipreport.common.enums.LineStyle;
import com.welnonor.clipreport.common.enums.LineWidth;
import com.welnonor.clipreport.common.enums.VerticalAlignmentMethod;
import com.welnonor.clipreport.common.enums.WordBreakingType;
import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.control.chart.element.DocumentElementBackground;
import com.welnonor.clipreport.document.control.chart.element.DocumentElementImage;
import com.welnonor.clipreport.document.control.chart.element.DocumentElementLine;
import com.welnonor.clipreport.document.control.chart.shape.DocumentShapeText;
import com.welnonor.clipreport.document.style.StyleManager;

import java.awt.Point;

public class ViewPaintDocumentUtil
{
	private StyleManager styleManager;
	
	public ViewPaintDocumentUtil(StyleManager styleManager) {
		this.styleManager = styleManager;
	}
	
	/**
	 * Returns null for a null rectangle; otherwise the four edges are passed in left, top, right,
	 * bottom order.
	 */
	public Rect crectToRect(CRect rect)
	{
		if (rect != null)
			return new Rect(rect.left, rect.top, rect.right, rect.bottom);
		return null;
	}
	/**
	 * Returns null for a null point; otherwise x and y are copied unchanged.
	 */
	public Point cpointToPoint(CPoint point)
	{
		if (point != null)
		{
			return new Point(point.x, point.y);				
		}
		return null;
	}
	public DocumentElementLine createLine(IPropLine line)
	{
		// A None-style line gives null before any style key is requested. Otherwise the key
		// combines style, width and color, and alpha is kept on the element itself.
		if(line.getStyle() == LineStyle.None) return null;
		
		DocumentElementLine docLine = new DocumentElementLine();
		
		addNewLineStyleKey(docLine, line);
		
		docLine.setAlpha(line.getAlpha());

		return docLine;
	}
	public DocumentElementBackground createBackground(IPropBackground background)
	{
		// Back style, colors, fill and gradient type go into one style key. Gradient start and end
		// lightness and alpha are stored directly on the element.
		DocumentElementBackground docBackground = new DocumentElementBackground();
		
		addNewBackStyleKey(docBackground, background);
		
		docBackground.setGradientEndLightness(background.getGradientEndLightness());
		docBackground.setGradientStartLightness(background.getGradientStartLightness());
		docBackground.setAlpha(background.getAlpha());

		return docBackground;
	}
	public DocumentElementImage createImage(IPropBackImage image)
	{
		// An invisible image yields null, so no image element is built.
		if(!image.getVisible()) return null;
		
		DocumentElementImage docImage = new DocumentElementImage();
		
		// The data type and draw method are stored as their numeric values, not as enums.
		docImage.setDataType(image.getDataType().getValue());
		docImage.setDataPath(image.getDataPath());
		docImage.setDataBinary(image.getDataBinary());
		
		docImage.setDrawMethod(image.getDrawMethod().getValue());
		
		docImage.setFrameIndex(image.getFrameIndex());
		
		return docImage;
	}
	
	public void addNewBackStyleKey(DocumentElementBackground documentElementBackground, IPropBackground propBackground) {
		// All seven background style values are passed together, so any of them changing can yield
		// a different key.
		int backStyleKey = styleManager.forBackground().getStyleKey(
					propBackground.getBackStyle(), propBackground.getBackColor(),
					propBackground.getFillStyle(), propBackground.getFillColor(),
					propBackground.getGradientType(), propBackground.getGradientStartColor(),
					propBackground.getGradientEndColor());

		documentElementBackground.setBackgroundStyleKey(backStyleKey);
	}
	
	public void addNewLineStyleKey(DocumentElementLine docLine, IPropLine propLine) {
		
		int lineStyleKey = styleManager.forLine().getStyleKey(propLine.getStyle(), propLine.getWidth(), propLine.getColor());
		docLine.setLineStyleKey(lineStyleKey);
	}
	public void addNewFontStyleKey(DocumentShapeText docShapeText, IPropFont propFont)
	{
		// Only name, size, bold, italic, underline, strike and color come from the property, with
		// size narrowed to short. Two repeated argument groups are fixed at solid style, 0, width
		// W075 and true, followed by the manager's config.
		int fontStyleKey = styleManager.forFont().getStyleKey(propFont.getName(), (short) propFont.getSize(), propFont.getBold(),
				propFont.getItalic(), propFont.getUnderline(), propFont.getStrike(), propFont.getColor(), LineStyle.Solid,
				0, LineWidth.W075, true, LineStyle.Solid, 0, 
				LineWidth.W075, true, styleManager.getConfig());
		
		docShapeText.setFont(fontStyleKey);
	}
	
	public void addNewTextAlignment(DocumentShapeText docShapeText, IPropTextAlignment propTextAlignment)
	{
		// Alignments are mapped across enum types by numeric value, so the property enums and the
		// common enums must use the same codes.
		HorizontalAlignmentMethod horizontalAlignment = HorizontalAlignmentMethod.valueOf(propTextAlignment.getHorizontal().getValue());
		
		VerticalAlignmentMethod verticalAlignment = VerticalAlignmentMethod.valueOf(propTextAlignment.getVertical().getValue());
		
		// Unlike the other helpers, this calls addNewStyle rather than getStyleKey. Word wrap,
		// word space and line space come from the property; word breaking, a short 0, a string and
		// auto font sizing are fixed.
		int textOptionKey = styleManager.forTextOption().addNewStyle(horizontalAlignment, verticalAlignment,
		propTextAlignment.getWordWrap(), WordBreakingType.None, propTextAlignment.getWordSpace(),
		propTextAlignment.getLineSpace(), (short) 0, "", AutoFontSizeMethod.None);
		
		docShapeText.setTextOption(textOptionKey);
	}
}
