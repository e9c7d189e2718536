/*
 * Wraps attributed text at a given width with a LineBreakMeasurer, either to measure the wrapped
 * block or to draw it. Both public methods pass the whole string to a private routine as one
 * paragraph. That routine builds a measurer with a plain FontRenderContext and keeps asking for
 * the next layout no wider than the break width. Height is the sum of ascent, descent and leading
 * over the wrapped lines, and width is the widest line advance. Drawing steps down by the same
 * per-line height and shifts each line sideways by the AlignmentPosition offset.
 */
package com.welnonor.clipreport.chart.view.paint.awt.text.renew;

import com.welnonor.clipreport.common.util.StringLib;

import java.awt.Graphics2D;
import java.awt.font.FontRenderContext;
import java.awt.font.LineBreakMeasurer;
import java.awt.font.TextLayout;
import java.awt.geom.Rectangle2D;
import java.text.AttributedCharacterIterator;
import java.text.AttributedString;

public class AWTTextDrawWithLineBreak {

	/**
	 * Returns the widest wrapped line's advance and the summed height of all wrapped lines. The
	 * Graphics2D is passed through, but the measurement uses its own FontRenderContext rather than
	 * the graphics' one.
	 */
	public FloatSize calcTextSize(Graphics2D graphics, AttributedStringCreator attrStrCreator, String text,  float breakWidth) {
		return calcTextSizeWithoutLineFeed(graphics, attrStrCreator, text, breakWidth);
	}
	/**
	 * Draws from the rectangle's top-left corner, wrapping at its width; offsetY moves every line
	 * down by the same amount. The rectangle's height neither clips the text nor stops the
	 * drawing.
	 */
	public void drawText(Graphics2D graphics, AttributedStringCreator attrStrCreator, AlignmentPosition alignmentPosition, String text, Rectangle2D rect, float offsetY) {
		drawTextWithoutLineFeed(graphics, attrStrCreator, alignmentPosition, text, rect, offsetY);
	}
	private FloatSize calcTextSizeWithLineFeed(Graphics2D graphics, AttributedStringCreator attrStrCreator, String text) {
		float width = 0f;
		float height = 0f;

		String[] texts = text.split("\\r?\\n");

		for (String line : texts) {
			line = emptyLineToSpace(line); // 빈줄 처리

			width = Math.max(width, graphics.getFontMetrics(attrStrCreator.font).stringWidth(line));
			AttributedString attrText = attrStrCreator.create(line);
			height += calcTextHeightProcWithLineFeed(graphics, attrText, Float.MAX_VALUE);
		}

		return new FloatSize(width, height);
	}

	private float calcTextHeightWithLineFeed(Graphics2D graphics, AttributedStringCreator attrStrCreator, String text, float breakWidth) {
		float height = 0;

		String[] texts = text.split("\\r?\\n");

		for (String line : texts) {
			line = emptyLineToSpace(line); // 빈줄 처리

			AttributedString attrText = attrStrCreator.create(line);
			height += calcTextHeightProcWithLineFeed(graphics, attrText, breakWidth);
		}

		return height;
	}

	private float calcTextHeightProcWithLineFeed(Graphics2D graphics, AttributedString attrString, float breakWidth) {

		AttributedCharacterIterator paragraph = attrString.getIterator();
		int paragraphStart = paragraph.getBeginIndex();
		int paragraphEnd = paragraph.getEndIndex();
		FontRenderContext frc = new FontRenderContext(null, false, false);
		LineBreakMeasurer lineMeasurer = new LineBreakMeasurer(paragraph, frc);
		lineMeasurer.setPosition(paragraphStart);

		float height = 0f;
		while (lineMeasurer.getPosition() < paragraphEnd) {
			TextLayout layout = lineMeasurer.nextLayout(breakWidth);
			height += layout.getAscent() + layout.getDescent() + layout.getLeading();
		}
		return height;
	}

	/**
	 * 문장에 단어가 없는 빈 줄인 경우 빈줄 높이를 계산을 위해 줄바꿈 문자를 넣어준다.
	 */
	private String emptyLineToSpace(String line) {
		if (StringLib.isEmpty(line)) {
			return "\r\n";
		}
		return line;
	}

	private void drawTextWithLineFeed(Graphics2D g, AttributedStringCreator attrStrCreator, AlignmentPosition alignment, String text, Rectangle2D rect, float offsetY) {
		float x = (float)rect.getX();
		float y = (float)rect.getY();		
		float breakWidth = (float)rect.getWidth();

		String[] texts = text.split("\\r?\\n");

		for (String line : texts) {
			line = emptyLineToSpace(line); // 빈줄 처리

			AttributedString attrText = attrStrCreator.create(line);
			y += drawTextProc(g, attrText, alignment, x, y, breakWidth, offsetY);				
		}
	}

	private FloatSize calcTextSizeWithoutLineFeed(Graphics2D graphics, AttributedStringCreator attrStrCreator, String text, float breakWidth) {
		// The text goes in whole, as a single paragraph, without being split at line-break
		// characters.
		AttributedString attrText = attrStrCreator.create(text);
		return calcTextSizeProcWithoutLineFeed(graphics, attrText, breakWidth);
	}

	private FloatSize calcTextSizeProcWithoutLineFeed(Graphics2D graphics, AttributedString attrString,  float breakWidth) {		

		AttributedCharacterIterator paragraph = attrString.getIterator();
		int paragraphStart = paragraph.getBeginIndex();
		int paragraphEnd = paragraph.getEndIndex();
		// A null transform means identity, with antialiasing and fractional metrics off, so the
		// line breaks and metrics here do not depend on the Graphics2D's settings.
		FontRenderContext frc = new FontRenderContext(null, false, false);
		LineBreakMeasurer lineMeasurer = new LineBreakMeasurer(paragraph, frc);
		lineMeasurer.setPosition(paragraphStart);

		float width = 0f;
		float height = 0f;
		// Each nextLayout call moves the measurer's position forward, and the loop ends once the
		// whole paragraph has been taken into lines.
		while (lineMeasurer.getPosition() < paragraphEnd) {
			TextLayout layout = lineMeasurer.nextLayout(breakWidth);						
			width = Math.max(width, layout.getAdvance());
			// For example, two wrapped lines with advances 80 and 50, each with ascent 10, descent
			// 3 and leading 1, give a size of 80 by 28.
			height += layout.getAscent() + layout.getDescent() + layout.getLeading();			
		}

		return new FloatSize(width, height);		
	}

	private void drawTextWithoutLineFeed(Graphics2D g, AttributedStringCreator attrStrCreator, AlignmentPosition alignment, String text, Rectangle2D rect, float offsetY) {
		float x = (float)rect.getX();
		float y = (float)rect.getY();		
		float breakWidth = (float)rect.getWidth();

		AttributedString attrText = attrStrCreator.create(text);		
		drawTextProc(g, attrText, alignment, x, y, breakWidth, offsetY);	
	}

	/**
	 * 텍스트 그리기 처리
	 * @param g
	 * @param attrString
	 * @param alignment
	 * @param x
	 * @param y
	 * @param breakWidth
	 * @param offsetY
	 * @return 그려진 텍스트의 전체 높이
	 */
	private float drawTextProc(Graphics2D g,AttributedString attrString,AlignmentPosition alignment,float x,float y,float breakWidth,float offsetY) {

		AttributedCharacterIterator paragraph = attrString.getIterator();
		int paragraphStart = paragraph.getBeginIndex();
		int paragraphEnd = paragraph.getEndIndex();
		FontRenderContext frc = new FontRenderContext(null, false, false);
		LineBreakMeasurer lineMeasurer = new LineBreakMeasurer(paragraph, frc);		
		lineMeasurer.setPosition(paragraphStart);

		float offsetNextLine = 0f;
		while (lineMeasurer.getPosition() < paragraphEnd) {
			TextLayout layout = lineMeasurer.nextLayout(breakWidth);
			// The offset comes from the line's own advance, so each wrapped line is aligned on its
			// own within the break width.
			float offsetAlignHorz = alignment.horizontal(layout.getAdvance());

			// TextLayout.draw takes a baseline position, so ascent is added to place the line's
			// top at the running offset. With ascent 10, descent 3 and leading 1, the baselines
			// fall at y+offsetY+10, then y+offsetY+24.
			layout.draw(g, x + offsetAlignHorz, y + offsetY + offsetNextLine + layout.getAscent());					
			offsetNextLine += layout.getAscent() + layout.getDescent() + layout.getLeading();
		}

		// This uses the same measurer setup and per-line sum as calcTextSizeProcWithoutLineFeed,
		// so for equal text and width it matches the height that method reports.
		return offsetNextLine;
	}	
}
