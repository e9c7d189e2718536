/*
 * Builds small paged documents by hand, without running the report engine, for the export tests.
 * boxesAndLines makes one style key for each of page, line, fill and shape, and shares those keys
 * across all pages; each page then gets one section holding a box and a line. withText starts from
 * boxesAndLines and adds a label to each page's section, laid out with the engine's TextBuilder,
 * which needs a config with a font manager set on the style manager first.
 */
package com.welnonor.clipreport.export;

import com.welnonor.clipreport.common.enums.AutoFontSizeMethod;
import com.welnonor.clipreport.common.enums.BackStyleType;
import com.welnonor.clipreport.common.enums.HorizontalAlignmentMethod;
import com.welnonor.clipreport.common.enums.LineStyle;
import com.welnonor.clipreport.common.enums.LineWidth;
import com.welnonor.clipreport.common.enums.MultiColumnDirection;
import com.welnonor.clipreport.common.enums.PaperOrientation;
import com.welnonor.clipreport.common.enums.PaperType;
import com.welnonor.clipreport.common.enums.ShapeType;
import com.welnonor.clipreport.common.enums.VerticalAlignmentMethod;
import com.welnonor.clipreport.common.enums.WordBreakingType;
import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.common.server.manager.FontManager;
import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.Document;
import com.welnonor.clipreport.document.DocumentPage;
import com.welnonor.clipreport.document.DocumentSubSection;
import com.welnonor.clipreport.document.control.DocumentLine;
import com.welnonor.clipreport.document.control.DocumentShape;
import com.welnonor.clipreport.document.control.DocumentLabel;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.engine.builder.text.TextBuilder;

/**
 * Paged documents for the export tests: A4 portrait pages (2100 x 2970, 1 cm margins), each with
 * a filled box and a line in one section.
 */
public class ExportTestDocuments {

	/** colour of the box fill, as the document stores it (0x00BBGGRR) */
	public static final int BOX_COLOR = 0x0000FF00;

	public static Document boxesAndLines(int pageCount) {
		Document doc = new Document();
		doc.setTitle("");
		StyleManager sm = doc.getStyleManager();
		// 2100 x 2970 with margins of 100 are A4 and 1 cm in tenths of a millimetre.
		int pageKey = sm.forPage().getStyleKey(PaperType.A4, 2100, 2970, PaperOrientation.Potrait, 100, 100, 100, 100, 1,
				MultiColumnDirection.DownAcross, 0);
		// One line style serves both as the box's outline and as the line.
		int lineKey = sm.forLine().getStyleKey(LineStyle.Solid, LineWidth.W100, 0x000000FF);
		int boxBack = sm.forBackground().getStyleKey(BackStyleType.Normal, BOX_COLOR);
		int sectionBack = sm.forBackground().getStyleKey(BackStyleType.Transparent, 0x00FFFFFF);
		int rectangle = sm.forShape().getStyleKey(ShapeType.Rectangle, 0);

		for (int p = 0; p < pageCount; p++) {
			DocumentPage page = new DocumentPage();
			page.setPageStyleKey(pageKey);
			DocumentSubSection section = new DocumentSubSection();
			// The control list must exist before getControlList(0) is called below.
			section.addControlList();
			section.setBackgroundStyleKey(sectionBack);
			// 1900 wide is the page's 2100 minus the two margins of 100.
			section.getArea().set(0, 0, 1900, 1000);

			DocumentShape box = new DocumentShape();
			// In the page's units, the box spans from 10 mm to 80 mm across and from 10 mm to 50
			// mm down.
			box.setRect(new Rect(100, 100, 800, 500));
			box.setShapeStyleKey(rectangle);
			box.setBackgroundStyleKey(boxBack);
			box.setOutterlineStyleKey(lineKey);
			box.setParentSubSection(section);
			section.getControlList(0).addControl(box);

			DocumentLine line = new DocumentLine();
			// Both vertical values are 800, so the line is horizontal, 80 mm down the section.
			line.setRect(new Rect(100, 800, 1800, 800));
			line.setLineStyleKey(lineKey);
			line.setParentSubSection(section);
			section.getControlList(0).addControl(line);

			page.addSubSection(section);
			doc.addPage(page);
		}
		// The checked total page count matches the number of pages just added.
		doc.setCheckedTotalPageCount(pageCount);
		return doc;
	}

	/**
	 * boxesAndLines with a label "Text of page N" (12 pt) under the line of each page, laid out
	 * the way the engine lays out label text.
	 */
	public static Document withText(int pageCount) {
		// Each label goes after the box and the line, as the third control in the section's list.
		Document doc = boxesAndLines(pageCount);
		StyleManager sm = doc.getStyleManager();
		// The style manager, the font style key call and the text builder all use this one config,
		// so fonts resolve through the same FontManager.
		EngineConfig config = new EngineConfig();
		config.setFontManager(new FontManager(config));
		sm.setConfig(config);
		TextBuilder textBuilder = new TextBuilder(config, null);
		textBuilder.setStyleManager(sm);
		for (int p = 0; p < pageCount; p++) {
			DocumentSubSection section = doc.getPage(p).getSubSection(0);
			DocumentLabel label = new DocumentLabel();
			// Placed at 900 to 1000, just under the line at 800.
			label.setRect(new Rect(100, 900, 1500, 1000));
			label.setShapeStyleKey(sm.forShape().getStyleKey(ShapeType.Rectangle, 0));
			label.setBackgroundStyleKey(sm.forBackground().getStyleKey(BackStyleType.Transparent, 0x00FFFFFF));
			// No outline, unlike the box.
			label.setOutterlineStyleKey(sm.forLine().getStyleKey(LineStyle.None, LineWidth.None, 0));
			label.getTextInfo().setFontStyleKey(sm.forFont().getStyleKey("DejaVu Sans", (short) 12, false, false, false, false, 0,
					LineStyle.Solid, 0, LineWidth.W050, true, LineStyle.Solid, 0, LineWidth.W050, true, config));
			label.getTextInfo().setTextOptionStyleKey(sm.forTextOption().getStyleKey(HorizontalAlignmentMethod.Left,
					VerticalAlignmentMethod.Top, true, WordBreakingType.None, 0f, 0f, (short) 0, "", AutoFontSizeMethod.None));
			label.getTextInfo().setTextMarginStyleKey(sm.forTextMargin().getStyleKey(0, 0, 0, 0, 0));
			label.getTextInfo().setTextTagStyleKey(sm.forTextTag().getStyleKey(false, "", "", "", "", "", "", "", "", "", "", "", ""));
			// The original text and the displayed text are the same string.
			label.getTextInfo().setOriginalText("Text of page " + (p + 1));
			label.getTextInfo().setText("Text of page " + (p + 1));
			label.setParentSubSection(section);
			// Layout runs only after the parent and all the text style keys are set, and before
			// the label is added to the list.
			textBuilder.buildTextLabel(label);
			section.getControlList(0).addControl(label);
		}
		return doc;
	}
}
