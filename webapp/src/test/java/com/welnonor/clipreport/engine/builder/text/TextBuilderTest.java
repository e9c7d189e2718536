package com.welnonor.clipreport.engine.builder.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.welnonor.clipreport.common.enums.AutoFontSizeMethod;
import com.welnonor.clipreport.common.enums.HorizontalAlignmentMethod;
import com.welnonor.clipreport.common.enums.LineStyle;
import com.welnonor.clipreport.common.enums.LineWidth;
import com.welnonor.clipreport.common.enums.VerticalAlignmentMethod;
import com.welnonor.clipreport.common.enums.WordBreakingType;
import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.common.server.manager.FontManager;
import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.control.DocumentLabel;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.document.text.OriginalTextInfo;
import com.welnonor.clipreport.document.text.TextInfo;

import java.awt.Font;

import org.junit.Test;

/**
 * The engine lays out a label's text into lines: it wraps at the label's width and, in English
 * word-breaking mode, keeps a word whole on the next line.
 */
public class TextBuilderTest {

	private static String lines(WordBreakingType wordBreaking, String text, int width) {
		EngineConfig config = new EngineConfig();
		FontManager fonts = new FontManager(config);
		// the server sets a default font from its font folder; a logical font stands for it here
		fonts.setDefaultFont(new Font("Dialog", Font.PLAIN, 720));
		config.setFontManager(fonts);
		StyleManager styles = new StyleManager();
		styles.setConfig(config);

		DocumentLabel label = new DocumentLabel();
		label.setRect(new Rect(0, 0, width, 2000));
		label.setOutterlineStyleKey(styles.forLine().getStyleKey(LineStyle.None, LineWidth.None, 0));
		OriginalTextInfo info = label.getTextInfo();
		info.setText(text);
		info.setOriginalFontSize(10);
		info.setFontStyleKey(styles.forFont().getStyleKey("Dialog", (short) 10, false, false, false, false, 0,
				LineStyle.Solid, -1, LineWidth.None, true, LineStyle.Solid, -1, LineWidth.None, true, config));
		info.setTextOptionStyleKey(styles.forTextOption().getStyleKey(HorizontalAlignmentMethod.Left,
				VerticalAlignmentMethod.Top, true, wordBreaking, 0, 0, (short) 0, "", AutoFontSizeMethod.None));
		info.setTextMarginStyleKey(styles.forTextMargin().getStyleKey(0, 0, 0, 0, 0));
		info.setTextTagStyleKey(-1);

		TextBuilder builder = new TextBuilder(config, null);
		builder.setStyleManager(styles);
		builder.buildTextLabel(label);

		TextInfo result = label.getDetailTextInfo();
		StringBuilder out = new StringBuilder();
		for (int i = 0; i < result.getTextLineCount(); i++) {
			if (i > 0) {
				out.append('|');
			}
			out.append(result.getTextLine(i).getText().trim());
		}
		return out.toString();
	}

	@Test
	public void wrapsAtTheLabelWidthAndKeepsEnglishWordsWhole() {
		// about five characters of a 10 pt font fit in 150 units (a tenth of a millimetre each)
		assertEquals("alpha|beta|gamma", lines(WordBreakingType.English, "alpha beta gamma", 150));

		// without word breaking the line is filled up and the next word is cut
		assertTrue(lines(WordBreakingType.None, "alpha beta gamma", 150).startsWith("alpha b"));
	}
}
