/*
 * Measures how large a string will be when drawn with a chart font property, rounded up to whole
 * pixels. For non-empty text it gets a Font from the shared generator and sets it on a temporary
 * copy of the painter's graphics. It then builds an attributed string creator from the font's
 * colour, underline and strike, asks AWTTextDrawWithLineBreak for the wrapped size, and disposes
 * of the copy.
 */
package com.welnonor.clipreport.chart.view.paint.awt.text.renew;

import com.welnonor.clipreport.base.controls.charts.prop.element.IPropFont;
import com.welnonor.clipreport.base.controls.charts.prop.element.IPropTextAlignment;
import com.welnonor.clipreport.chart.view.common.type.CSize;
import com.welnonor.clipreport.chart.view.paint.awt.core.ChartGraphics;
import com.welnonor.clipreport.common.util.StringLib;
import com.welnonor.clipreport.paint.PainterGraphics;
import com.welnonor.clipreport.paint.util.ColorCreater;

import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;

public class AWTTextMeasure {
	private ChartGraphics paintGraphics;
	private PainterGraphics pg;
	private AWTTextFontGenerator fg;	
	private AWTTextDrawWithLineBreak drawer;

	public AWTTextMeasure(ChartGraphics paintGraphics, AWTTextFontGenerator fg) {
		this.paintGraphics = paintGraphics;
		this.pg = paintGraphics.paintAWT.getPainterGraphics();
		this.fg = fg;
		drawer = new AWTTextDrawWithLineBreak();
	}

	public CSize normal(IPropFont propFont, String text) {
		// Integer.MAX_VALUE as the break width places no practical limit on line width.
		return normal(propFont,text,Integer.MAX_VALUE);
	}
	public CSize normal(IPropFont propFont, String text,float breakWidth) {
		// Empty text returns CSize.Zero before any font or graphics is created.
		if(isInvalid(text)) return CSize.Zero;

		Font font = createFont(propFont, text);
		Graphics2D g2d = createGraphicsWith(font);
		// No alignment is passed because the creator is built only from the font, colour,
		// underline and strike.
		AttributedStringCreator attrStrCreator = buildAttributedStringCreator(font, text, propFont,null);
		FloatSize size = drawer.calcTextSize(g2d, attrStrCreator,text,breakWidth);
		g2d.dispose();
		// Rounding up keeps the drawn text inside the returned size; for example, 80.2 by 27.6
		// becomes 81 by 28.
		return new CSize((int) Math.ceil(size.width), (int) Math.ceil(size.height));
	}
	private boolean isInvalid(String text) {		
		if (StringLib.isEmpty(text)) {
			return true;
		}
		return false;
	}
	
	private Font createFont(IPropFont propFont, String text) {
		return fg.generate(propFont, text);
	}
	
	private Graphics2D createGraphicsWith(Font font) {
		// create() returns a separate Graphics copy, so setting the font here leaves the painter's
		// shared graphics unchanged.
		Graphics g2d= pg.getGraphics().create();
		g2d.setFont(font);
		return (Graphics2D)g2d;
	}
	private AttributedStringCreator buildAttributedStringCreator(Font font,String text,IPropFont propFont,IPropTextAlignment propTextAlignment) {		
		AttributedStringCreator attrStrCreator  = new AttributedStringCreator(
				font,
				ColorCreater.toRGB(propFont.getColor()),				
				propFont.getUnderline(),
				propFont.getStrike()
				);
		return attrStrCreator;
	}	
}
