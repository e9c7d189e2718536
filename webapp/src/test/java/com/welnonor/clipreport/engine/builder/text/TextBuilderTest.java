package com.welnonor.clipreport.engine.builder.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.welnonor.clipreport.common.enums.AutoFontSizeMethod;
import com.welnonor.clipreport.common.enums.BackStyleType;
import com.welnonor.clipreport.common.enums.HorizontalAlignmentMethod;
import com.welnonor.clipreport.common.enums.LineStyle;
import com.welnonor.clipreport.common.enums.LineWidth;
import com.welnonor.clipreport.common.enums.VerticalAlignmentMethod;
import com.welnonor.clipreport.common.enums.WordBreakingType;
import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.common.server.manager.FontManager;
import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.DocumentSubSection;
import com.welnonor.clipreport.document.control.DocumentControlList;
import com.welnonor.clipreport.document.control.DocumentLabel;
import com.welnonor.clipreport.document.control.table.DocumentTable;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.document.text.OriginalTextInfo;
import com.welnonor.clipreport.document.text.TextInfo;
import com.welnonor.clipreport.document.text.TextShape;
import com.welnonor.clipreport.engine.builder.html.ControlHTMLBuilder;
import com.welnonor.clipreport.engine.builder.html.DefaultValue;
import com.welnonor.clipreport.engine.builder.html.HTMLTag;
import com.welnonor.clipreport.engine.builder.html.HTMLTagTable;
import com.welnonor.clipreport.engine.builder.manager.SubSectionKeepBuffer;
import com.welnonor.clipreport.engine.context.Context;
import com.welnonor.clipreport.engine.form.control.FormControlHTML;
import com.welnonor.org.jsoup.Jsoup;
import com.welnonor.org.jsoup.nodes.Node;

import java.awt.Font;
import java.util.List;

import org.junit.Test;

/**
 * The engine lays out a label's text into lines: it wraps at the label's width and, in English
 * word-breaking mode, keeps a word whole on the next line. It also lays out the tables of an HTML
 * control's text.
 */
public class TextBuilderTest {

	/**
	 * A label of text in a 10 pt font, laid out by the engine at the given width; tags turns on
	 * the colour tag, underline underlines the font.
	 */
	private static DocumentLabel built(StyleManager styles, WordBreakingType wordBreaking, boolean underline, boolean tags, String text, int width) {
		EngineConfig config = new EngineConfig();
		FontManager fonts = new FontManager(config);
		// the server sets a default font from its font folder; a logical font stands for it here
		fonts.setDefaultFont(new Font("Dialog", Font.PLAIN, 720));
		config.setFontManager(fonts);
		styles.setConfig(config);

		DocumentLabel label = new DocumentLabel();
		label.setRect(new Rect(0, 0, width, 2000));
		label.setOutterlineStyleKey(styles.forLine().getStyleKey(LineStyle.None, LineWidth.None, 0));
		OriginalTextInfo info = label.getTextInfo();
		info.setText(text);
		info.setOriginalFontSize(10);
		info.setFontStyleKey(styles.forFont().getStyleKey("Dialog", (short) 10, false, false, underline, false, 0,
				LineStyle.Solid, -1, LineWidth.None, true, LineStyle.Solid, -1, LineWidth.None, true, config));
		info.setTextOptionStyleKey(styles.forTextOption().getStyleKey(HorizontalAlignmentMethod.Left,
				VerticalAlignmentMethod.Top, true, wordBreaking, 0, 0, (short) 0, "", AutoFontSizeMethod.None));
		info.setTextMarginStyleKey(styles.forTextMargin().getStyleKey(0, 0, 0, 0, 0));
		info.setTextTagStyleKey(tags ? styles.forTextTag().getStyleKey(true, "", "", "", "", "C", "", "", "", "", "br", "font", "") : -1);

		TextBuilder builder = new TextBuilder(config, null);
		builder.setStyleManager(styles);
		builder.buildTextLabel(label);
		return label;
	}

	private static String lines(WordBreakingType wordBreaking, String text, int width) {
		TextInfo result = built(new StyleManager(), wordBreaking, false, false, text, width).getDetailTextInfo();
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

	@Test
	public void underlineOfALastCharacterInAnotherColourTakesThatColour() {
		StyleManager styles = new StyleManager();
		// an underlined font; the colour tag turns the last character red (0x0000FF, red in the lowest byte)
		DocumentLabel label = built(styles, WordBreakingType.English, true, true, "ab<C.#FF0000>c", 2000);

		// the underline is cut where the colour changes, and the last piece takes the red
		List<TextShape> shapes = label.getDetailTextInfo().getTextLine(0).getTextShapeList();
		assertEquals(2, shapes.size());
		assertEquals(0, styles.forLine().getStyle(shapes.get(0).getLineStyleKey()).getColor());
		assertEquals(0x0000FF, styles.forLine().getStyle(shapes.get(1).getLineStyleKey()).getColor());
	}

	@Test
	public void theBgcolorOfAnHtmlTableFillsEveryRowWithoutAColourOfItsOwn() {
		EngineConfig config = new EngineConfig();
		config.setFontManager(new FontManager(config));
		StyleManager styles = new StyleManager();
		styles.setConfig(config);
		Context context = new Context(null, null, config, false, null, false);
		context.getTextBuilder().setStyleManager(styles);
		FormControlHTML html = new FormControlHTML();
		html.setWidth(1500);
		Node node = Jsoup.parse("<table bgcolor=#ff0000><tr><td>a</td></tr><tr><td>b</td></tr>"
				+ "<tr><td style='background-color:#0000ff'>c</td></tr></table>").getElementsByTag("table").get(0);

		DocumentTable table = new HTMLTagTable(node, context, styles, new DefaultValue(html, context, styles))
				.createTable(new DocumentSubSection(), new DocumentControlList(), 0, 0, 1500);

		int red = styles.forBackground().getStyleKey(BackStyleType.Normal, HTMLTag.HexToColor("#ff0000").getRGB());
		assertEquals(red, table.getTableCellNormal(0, 0).getBackgroundStyleKey());
		assertEquals(red, table.getTableCellNormal(1, 0).getBackgroundStyleKey());
		// a cell's own colour wins over the table's
		int blue = styles.forBackground().getStyleKey(BackStyleType.Normal, HTMLTag.HexToColor("#0000ff").getRGB());
		assertEquals(blue, table.getTableCellNormal(2, 0).getBackgroundStyleKey());
	}

	@Test
	public void aTableInADivIsPlacedFromTheHtmlControlsLeft() {
		EngineConfig config = new EngineConfig();
		config.setFontManager(new FontManager(config));
		StyleManager styles = new StyleManager();
		styles.setConfig(config);
		Context context = new Context(null, null, config, false, null, false) {
			@Override
			public String getFieldValue(com.welnonor.clipreport.engine.form.data.fields.FormReferenceField field) {
				return "<div><table width=300><tr><td>a</td></tr></table></div><div align=center><table width=300><tr><td>c</td></tr></table></div>";
			}
		};
		context.getTextBuilder().setStyleManager(styles);
		FormControlHTML html = new FormControlHTML();
		html.setX1(1000);
		html.setWidth(1500);
		DocumentControlList controls = new DocumentControlList();
		new ControlHTMLBuilder(context, styles).buildHTML(new SubSectionKeepBuffer(null, new DocumentSubSection(), false), controls, html, 0, null);

		assertEquals(2, controls.getControlCount());
		assertEquals(1000, controls.getControl(0).getRect().left);
		// the centred one: in the middle of the control's width, from its left
		int width = controls.getControl(0).getRect().getWidth();
		assertEquals(1000 + (1500 - width) / 2, controls.getControl(1).getRect().left);
	}
}
