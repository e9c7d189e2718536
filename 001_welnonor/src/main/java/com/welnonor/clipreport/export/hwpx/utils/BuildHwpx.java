/*
 * Converts a laid-out report document into an HWPX package, written as a zip straight to the
 * caller's stream. buildDocumentToHwpx makes a fresh builder and fills a default header. It then
 * turns each page in the chosen range into one section, whose labels, tables, crosstabs and lines
 * become positioned shapes and tables. Each character, paragraph and border-fill property built
 * along the way goes to the shared Header, which returns the ID the body refers to. Fonts and
 * image paths gathered during conversion become the header's font faces and the package's image
 * entries, so buildHeaderFontFace and createHwpxFile must run only after every page is converted.
 */
package com.welnonor.clipreport.export.hwpx.utils;

import com.welnonor.clipreport.common.enums.BackStyleType;
import com.welnonor.clipreport.common.enums.FillStyle;
import com.welnonor.clipreport.common.enums.GradientType;
import com.welnonor.clipreport.common.enums.HorizontalAlignmentMethod;
import com.welnonor.clipreport.common.logging.log.ServiceLogger;
import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.Document;
import com.welnonor.clipreport.document.DocumentPage;
import com.welnonor.clipreport.document.ImageList;
import com.welnonor.clipreport.document.control.DocumentControl;
import com.welnonor.clipreport.document.control.DocumentControlBase;
import com.welnonor.clipreport.document.control.DocumentControlType;
import com.welnonor.clipreport.document.control.DocumentImageInfo;
import com.welnonor.clipreport.document.control.DocumentLabel;
import com.welnonor.clipreport.document.control.DocumentLine;
import com.welnonor.clipreport.document.control.crosstab.DocumentCrosstab;
import com.welnonor.clipreport.document.control.crosstab.DocumentCrosstabCellNormal;
import com.welnonor.clipreport.document.control.table.DocumentTable;
import com.welnonor.clipreport.document.control.table.DocumentTableCellNormal;
import com.welnonor.clipreport.document.control.table.DocumentTableRow;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.document.style.style.StyleBackground;
import com.welnonor.clipreport.document.style.style.StyleFont;
import com.welnonor.clipreport.document.style.style.StyleLine;
import com.welnonor.clipreport.document.style.style.StylePage;
import com.welnonor.clipreport.document.style.style.StyleTextMargin;
import com.welnonor.clipreport.document.style.style.StyleTextOption;
import com.welnonor.clipreport.document.text.TextCharacterBatch;
import com.welnonor.clipreport.document.text.TextInfo;
import com.welnonor.clipreport.document.text.TextLine;
import com.welnonor.clipreport.document.util.ImageData;
import com.welnonor.clipreport.engine.builder.PageTextBuilder;
import com.welnonor.clipreport.engine.builder.text.TextBuilder;
import com.welnonor.clipreport.export.engine.common.CrosstabCellLineExtractor;
import com.welnonor.clipreport.export.engine.common.TableCellLineExtractor;
import com.welnonor.clipreport.export.engine.hwp.ValueConverter;
import com.welnonor.clipreport.export.hwpx.Mimetype;
import com.welnonor.clipreport.export.hwpx.Version;
import com.welnonor.clipreport.export.hwpx.contents.Content;
import com.welnonor.clipreport.export.hwpx.contents.Header;
import com.welnonor.clipreport.export.hwpx.contents.Section;
import com.welnonor.clipreport.export.hwpx.contents.SectionList;
import com.welnonor.clipreport.export.hwpx.contents.body.Ctrl;
import com.welnonor.clipreport.export.hwpx.contents.body.DrawingObjectType;
import com.welnonor.clipreport.export.hwpx.contents.body.Line;
import com.welnonor.clipreport.export.hwpx.contents.body.PType;
import com.welnonor.clipreport.export.hwpx.contents.body.RectRun;
import com.welnonor.clipreport.export.hwpx.contents.body.Run;
import com.welnonor.clipreport.export.hwpx.contents.body.SecPr;
import com.welnonor.clipreport.export.hwpx.contents.body.ShapeObjectType;
import com.welnonor.clipreport.export.hwpx.contents.body.SubList;
import com.welnonor.clipreport.export.hwpx.contents.body.Tbl;
import com.welnonor.clipreport.export.hwpx.contents.body.Tc;
import com.welnonor.clipreport.export.hwpx.contents.header.borderfill.BorderFill;
import com.welnonor.clipreport.export.hwpx.contents.header.borderfill.FillBrush;
import com.welnonor.clipreport.export.hwpx.contents.header.borderfill.Gradation;
import com.welnonor.clipreport.export.hwpx.contents.header.borderfill.ImgBrush;
import com.welnonor.clipreport.export.hwpx.contents.header.borderfill.Slash;
import com.welnonor.clipreport.export.hwpx.contents.header.borderfill.WinBrush;
import com.welnonor.clipreport.export.hwpx.contents.header.borderfill.charproperties.CharPr;
import com.welnonor.clipreport.export.hwpx.contents.header.borderfill.charproperties.CharPrSub;
import com.welnonor.clipreport.export.hwpx.contents.header.borderfill.charproperties.OutLine;
import com.welnonor.clipreport.export.hwpx.contents.header.borderfill.charproperties.Shadow;
import com.welnonor.clipreport.export.hwpx.contents.header.borderfill.charproperties.StrikeOut;
import com.welnonor.clipreport.export.hwpx.contents.header.borderfill.charproperties.UnderLine;
import com.welnonor.clipreport.export.hwpx.contents.header.fontface.FontFace;
import com.welnonor.clipreport.export.hwpx.contents.header.fontface.HHFont;
import com.welnonor.clipreport.export.hwpx.contents.header.numbering.Numbering;
import com.welnonor.clipreport.export.hwpx.contents.header.numbering.ParaHead;
import com.welnonor.clipreport.export.hwpx.contents.header.paraproperties.Align;
import com.welnonor.clipreport.export.hwpx.contents.header.paraproperties.AutoSpacing;
import com.welnonor.clipreport.export.hwpx.contents.header.paraproperties.Border;
import com.welnonor.clipreport.export.hwpx.contents.header.paraproperties.BreakSetting;
import com.welnonor.clipreport.export.hwpx.contents.header.paraproperties.Heading;
import com.welnonor.clipreport.export.hwpx.contents.header.paraproperties.LineSpacing;
import com.welnonor.clipreport.export.hwpx.contents.header.paraproperties.Margin;
import com.welnonor.clipreport.export.hwpx.contents.header.paraproperties.ParaPr;
import com.welnonor.clipreport.export.hwpx.contents.header.styles.Style;
import com.welnonor.clipreport.export.hwpx.contents.header.tabproperties.TabPr;
import com.welnonor.clipreport.export.hwpx.enums.LineType1;
import com.welnonor.clipreport.export.hwpx.enums.LineType2;
import com.welnonor.clipreport.export.hwpx.enums.LineWidth;
import com.welnonor.clipreport.export.hwpx.enums.NumberType1;
import com.welnonor.clipreport.export.hwpx.meta.Container;
import com.welnonor.clipreport.export.lib.officex.common.writer.util.ZipFile;
import com.welnonor.org.apache.commons.io.FileUtils;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

public class BuildHwpx {
	/**
	 * ID given to every border fill built for a table or cell before it is passed to the header;
	 * the body references the ID that getBorderFillID returns, not this value.
	 */
	private static final int TMP_ID = -1;

	/**
	 * Fixed entry names inside the zip. SECTION_PATH and IMAGE_PATH get a number and extension
	 * appended, giving section0.xml, section1.xml and image1.JPG, image2.JPG.
	 */
	private static final String VERSION_PATH = "version.xml";
	private static final String MIMETYPE_PATH = "mimetype";
	private static final String CONTAINER_PATH = "META-INF/container.xml";
	private static final String CONTENT_PATH = "Contents/content.hpf";
	private static final String HEADER_PATH = "Contents/header.xml";
	private static final String SECTION_PATH = "Contents/section";
	private static final String IMAGE_PATH = "BinData/image";

	/**
	 * Color strings used for default text, borders and the fixed shadow settings of character
	 * properties and drawing objects.
	 */
	private static final String BLACK = "#000000";
	private static final String SHADOW_GRAY = "#B2B2B2";
	private static final String SHADOW_GRAY2 = "#C4C4C4";

	/**
	 * Collects every shared property table (fonts, char, para and border-fill properties, styles);
	 * it is created in createDefaultHeader, so any converter that asks it for an ID needs that
	 * step done first.
	 */
	private Header header;
	private SectionList sectionList;
	/**
	 * Replaced with the current page's list at the start of each page, so createFillBrush resolves
	 * image keys only against the page being converted.
	 */
	private ImageList imageList;
	private StyleManager styleManager;

	/**
	 * Position in this list is the font reference written into char properties; it starts with two
	 * defaults, grows in getCharPrId and is read by buildHeaderFontFace.
	 */
	private List<String> fontNames;
	/**
	 * One entry per image fill, in the order fills are built; entry i is written as image number i
	 * + 1, the same number the matching ImgBrush refers to.
	 */
	private List<String> imagePathList;

	/**
	 * Counter for shape IDs across the whole export; it is set to 0 once per export and is not
	 * reset per page.
	 */
	private int currentControlID;

	/**
	 * Shared element factory passed to every XML part (version, container, content, sections) so
	 * they build nodes from the same document.
	 */
	private ElementBuilder eb;

	//Section
	private PType createDefaultPType(StylePage sp)
	{
		//Ptype
		PType p = new PType(0);
		// Builds the opening paragraph of a section: one run that holds the page setup (page
		// width, height and four margins, each passed through changeCoordinate) and then an empty
		// Ctrl. buildDocumentToHwpx adds a second run with the page's controls to this same
		// paragraph.
		Run r1 = new Run();

		SecPr secPr = new SecPr();
		secPr.init(
				ValueConverter.changeCoordinate(sp.getWidth()),
				ValueConverter.changeCoordinate(sp.getHeight()),
				ValueConverter.changeCoordinate(sp.getLeftMargin()),
				ValueConverter.changeCoordinate(sp.getRightMargin()),
				ValueConverter.changeCoordinate(sp.getTopMargin()),
				ValueConverter.changeCoordinate(sp.getBottomMargin()));
		// The section properties go into the run before the Ctrl, so the page setup leads the
		// section body.
		r1.addBodyCtrl(secPr);

		Ctrl ctrl = new Ctrl();
		r1.addBodyCtrl(ctrl);

		p.addRun(r1);

		return p;
	}

	//Header
	private void createDefaultHeader(int pageCount) {
		// Indexes 0 and 1 of this list are the fonts that the references "0" and "1" in the
		// default char properties below point at.
		fontNames = new ArrayList<>();
		fontNames.add("굴림"); // 0
		fontNames.add("바탕"); // 1

		// Sized by the number of exported pages, which is also the number of sections built later.
		header = new Header(pageCount);

		// Three default border fills with IDs 1 to 3; only the first gets a solid diagonal, and
		// only the third has solid visible sides.
		header.addBorderFill(buildDefaultBorderFill(1, LineType2.NONE, LineWidth.DOT1, true));
		header.addBorderFill(buildDefaultBorderFill(2, LineType2.NONE, LineWidth.DOT6, false));
		header.addBorderFill(buildDefaultBorderFill(3, LineType2.SOLID, LineWidth.DOT3, false));

		// Five default char properties, differing only in font reference, width ratio, letter
		// spacing and height.
		header.addCharProperty(buildDefaultCharPr("1", "100", "0", 1000));
		header.addCharProperty(buildDefaultCharPr("0", "100", "0", 1000));
		header.addCharProperty(buildDefaultCharPr("1", "100", "0", 900));
		header.addCharProperty(buildDefaultCharPr("0", "95", "-5", 900));
		header.addCharProperty(buildDefaultCharPr("1", "95", "-5", 900));

		// Two tab definitions, with both flags off and both flags on.
		header.addTabPr(buildTabPr(false));
		header.addTabPr(buildTabPr(true));

		header.addNumbering(buildDefaultNumbering());
		// Twelve default paragraph properties. The seven outline entries raise the heading level
		// from 0 to 6 while the left margin steps by 2000, from 2000 up to 14000.
		header.addParaPr(buildDefaultParaPr(0, false, "NONE", 0, -2620, 100, 1, 0));
		header.addParaPr(buildDefaultParaPr(0, true, "NONE", 0, 0, 100, 0, 0));
		header.addParaPr(buildDefaultParaPr(0, false, "NONE", 0, 0, 160, 0, 0));
		header.addParaPr(buildDefaultParaPr(0, false, "NONE", 0, 0, 160, 0, 3000));
		header.addParaPr(buildDefaultParaPr(20, false, "OUTLINE", 0, 0, 160, 0, 2000));
		header.addParaPr(buildDefaultParaPr(20, false, "OUTLINE", 1, 0, 160, 0, 4000));
		header.addParaPr(buildDefaultParaPr(20, false, "OUTLINE", 2, 0, 160, 0, 6000));
		header.addParaPr(buildDefaultParaPr(20, false, "OUTLINE", 3, 0, 160, 0, 8000));
		header.addParaPr(buildDefaultParaPr(20, false, "OUTLINE", 4, 0, 160, 0, 10000));
		header.addParaPr(buildDefaultParaPr(20, false, "OUTLINE", 5, 0, 160, 0, 12000));
		header.addParaPr(buildDefaultParaPr(20, false, "OUTLINE", 6, 0, 160, 0, 14000));
		header.addParaPr(buildDefaultParaPr(0, false, "NONE", 0, 0, 150, 1, 14000));

		// Fourteen default paragraph styles, each pointing at the paragraph and char properties
		// added above by position.
		header.addStyle(new Style("PARA", "바탕글", "Normal", 2, 1, 0, 1042, false));
		header.addStyle(new Style("PARA", "본문", "Body", 3, 1, 1, 1042, false));
		header.addStyle(new Style("PARA", "개요 1", "Outline 1", 4, 1, 2, 1042, false));
		header.addStyle(new Style("PARA", "개요 2", "Outline 2", 5, 1, 3, 1042, false));
		header.addStyle(new Style("PARA", "개요 3", "Outline 3", 6, 1, 4, 1042, false));
		header.addStyle(new Style("PARA", "개요 4", "Outline 4", 7, 1, 5, 1042, false));
		header.addStyle(new Style("PARA", "개요 5", "Outline 5", 8, 1, 6, 1042, false));
		header.addStyle(new Style("PARA", "개요 6", "Outline 6", 9, 1, 7, 1042, false));
		header.addStyle(new Style("PARA", "개요 7", "Outline 7", 10, 1, 8, 1042, false));
		header.addStyle(new Style("PARA", "쪽 번호", "Page Number", 2, 0, 9, 1042, false));
		header.addStyle(new Style("PARA", "머리말", "Header", 11, 2, 10, 1042, false));
		header.addStyle(new Style("PARA", "각주", "Footnote", 0, 3, 11, 1042, false));
		header.addStyle(new Style("PARA", "미주", "Endnote", 0, 3, 12, 1042, false));
		header.addStyle(new Style("PARA", "메모", "Memo", 1, 4, 13, 1042, false));
	}

	//CharProperties
	private CharPr buildDefaultCharPr(String fontRef, String ratio, String spacing, int height) {
		// Every one of the seven script slots gets the same font reference, ratio and spacing;
		// relative size stays 100, offset 0, and underline, strikeout, outline and shadow are all
		// off.
		CharPr charPr = new CharPr(height, BLACK, "none", false, false, "NONE", 1);
		charPr.setFontRef(new CharPrSub(fontRef, fontRef, fontRef, fontRef, fontRef, fontRef, fontRef));
		charPr.setRatio(new CharPrSub(ratio, ratio, ratio, ratio, ratio, ratio, ratio));
		charPr.setSpacing(new CharPrSub(spacing, spacing, spacing, spacing, spacing, spacing, spacing));
		charPr.setRelSz(new CharPrSub("100", "100", "100", "100", "100", "100", "100"));
		charPr.setOffset(new CharPrSub("0", "0", "0", "0", "0", "0", "0"));

		charPr.setUnderLine(new UnderLine("NONE", LineType2.SOLID, BLACK));
		charPr.setStrikeOut(new StrikeOut(LineType2.NONE, BLACK));
		charPr.setOutLine(new OutLine(LineType1.NONE));
		charPr.setShadow(new Shadow("NONE", SHADOW_GRAY, 10, 10));

		return charPr;
	}

	//paraPr
	private ParaPr buildDefaultParaPr(int condense, boolean useGrid, String headingType, int headingLvl, int indent, int lineGap, int tabDefID, int leftMargin) {
		// All default paragraphs are justified on the baseline and keep whole words when breaking;
		// only condense, grid use, heading, indent, percent line gap, tab definition and left
		// margin vary.
		ParaPr paraPr = new ParaPr(tabDefID, condense, false, useGrid, false, false);
		paraPr.setAlign(new Align("JUSTIFY", "BASELINE"));
		paraPr.setHeading(new Heading(headingType, 0, headingLvl));
		paraPr.setBreakSetting(new BreakSetting("KEEP_WORD", "KEEP_WORD", false, false, false, false, "BREAK"));
		paraPr.setAutoSpacing(new AutoSpacing(false, false));
		paraPr.setMargin(new Margin(indent, leftMargin, 0, 0, 0));
		paraPr.setLineSpacing(new LineSpacing("PERCENT", lineGap, "HWPUNIT"));
		paraPr.setBorder(new Border(1, 0, 0, 0, 0, false, false));

		return paraPr;
	}

	//borderFill
	private BorderFill buildDefaultBorderFill(int id, LineType2 lineType, LineWidth lineWidth, boolean useDiagonal) {
		// The same Slash instance serves as slash and back slash, and one Border object is shared
		// by all four sides.
		BorderFill borderFill = new BorderFill(id, false, false, "NONE", false);
		Slash slash = new Slash("NONE", false, false);

		borderFill.setSlash(slash);
		borderFill.setBackSlash(slash);

		com.welnonor.clipreport.export.hwpx.contents.header.borderfill.Border border = new com.welnonor.clipreport.export.hwpx.contents.header.borderfill.Border(lineType, lineWidth, BLACK);
		borderFill.setLeftBorder(border);
		borderFill.setTopBorder(border);
		borderFill.setRightBorder(border);
		borderFill.setBottomBorder(border);

		// A solid one-dot diagonal is set only when asked for; otherwise the diagonal is never
		// set.
		if (useDiagonal) {
			com.welnonor.clipreport.export.hwpx.contents.header.borderfill.Border diagonal = new com.welnonor.clipreport.export.hwpx.contents.header.borderfill.Border(LineType2.SOLID, LineWidth.DOT1, BLACK);
			borderFill.setDiagonal(diagonal);
		}

		return borderFill;
	}

	/**
	 * Exports every page, 0 through pageCount - 1. With zero pages, end is -1, the page loop runs
	 * zero times and a package with no sections is written.
	 */
	public static void buildDocumentToHwpx(Document doc, EngineConfig engineConfig, OutputStream os) throws IOException {
		buildDocumentToHwpx(doc, engineConfig, os, 0, doc.getPageCount() - 1);
	}

	public static void buildDocumentToHwpx(Document doc, EngineConfig engineConfig, OutputStream os,
			int start, int end) throws IOException{
		// A new builder per call keeps the ID counter, font list and image list from leaking
		// between exports. These fields are set before any converter runs because the converters
		// read all of them.
		BuildHwpx builder = new BuildHwpx();
		builder.currentControlID = 0;
		builder.imagePathList = new ArrayList<>();
		builder.eb = ElementBuilder.getInstance(Utils.createDocument());
		// The header has to exist before pages are converted, since every text run, paragraph and
		// border fill registers itself in it. Its page count is end - start + 1, e.g. pages 2 to 4
		// give 3.
		builder.createDefaultHeader(end - start + 1);

		// Text layout uses the document's own style manager and multi-language setting.
		TextBuilder textBuilder = new TextBuilder(engineConfig, null);
		textBuilder.setUseMultiLanguage(doc.getUseMultiLanguage());
		textBuilder.setStyleManager(doc.getStyleManager());

		builder.styleManager = doc.getStyleManager();
		builder.sectionList = new SectionList();
		//page
		for (int pageIndex = start; pageIndex <= end; pageIndex++) {
			DocumentPage docPage = doc.getPage(pageIndex);
			// Must be set before this page's controls are converted, because createFillBrush looks
			// up image keys in it.
			builder.imageList = docPage.getImageList();

			// Runs on each page before its controls are read; the converters then read
			// getDetailTextInfo from labels and cells.
			PageTextBuilder.update(docPage, textBuilder);

			// The page style drives both the section's page setup and the paper offsets of every
			// control on the page.
			StylePage sp = builder.styleManager.forPage().getStyle(docPage.getPageStyleKey());

			/* Section */
			Section section = new Section(builder.eb);
			PType p = builder.createDefaultPType(sp);
			Run run = new Run();

			// zOrder advances for every control in list order, including types not converted, so
			// each shape keeps its list position. For example, a label that follows an unconverted
			// control gets z-order 1.
			int zOrder = 0;
			//control
			ArrayList<DocumentControl> pageControlList = docPage.getPageControlList();
			// Only labels, tables, lines and crosstabs produce output; any other control type adds
			// nothing to the run.
			for (DocumentControl control : pageControlList) {

				if (control.getType() == DocumentControlType.Label)
				{
					run.addBodyCtrl(builder.createRect((DocumentLabel) control, zOrder, sp));
				}
				else if(control.getType() == DocumentControlType.Table)
				{
					run.addBodyCtrl(builder.createTable((DocumentTable) control, zOrder, sp));
				}
				else if(control.getType() == DocumentControlType.Line)
				{
					run.addBodyCtrl(builder.createLine((DocumentLine) control, zOrder, sp));
				}

				else if(control.getType() == DocumentControlType.Crosstab)
				{
					run.addBodyCtrl(builder.createCrosstab((DocumentCrosstab) control, zOrder, sp));
				}

				zOrder++;
			}
			// All converted controls share one run, appended after the page-setup run in the same
			// paragraph.
			p.addRun(run);

			section.addPtype(p);
			// One section per page, in page order; the section's position later sets its entry
			// name, section0.xml for the first.
			builder.sectionList.addSection(section);

		}

		//fontface
		builder.buildHeaderFontFace();

		//OutputStream에 바로 write
		builder.createHwpxFile(os);
	}

	/**
	 * Builds the drawing part of a line or rectangle. Offsets are taken from the box's smaller
	 * corner plus the page margin, and the rotation center from the midpoint of each axis. Line
	 * color, width and type come from the given outline style.
	 */
	private DrawingObjectType createDrawingObjectType(int rectID, Rect area, int width, int height, StylePage sp, int outterLineStyleKey){
		DrawingObjectType drawingObjectType = new DrawingObjectType("", 0,  rectID);

		//offset
		int centerX = ValueConverter.changeCoordinate((area.left + area.right) / 2);
		// The margin is added before conversion. For example, left 40, right 10 and left margin 20
		// give changeCoordinate(10 + 20).
		int horzOffset = ValueConverter.changeCoordinate(Math.min(area.left,area.right) + sp.getLeftMargin());
		// Midpoint of top and bottom. The center and the offset both use page coordinates, so
		// reversed corners still give the same result.
		int centerY = ValueConverter.changeCoordinate((area.bottom + area.top) / 2);
		int vertOffset = ValueConverter.changeCoordinate(Math.min(area.top,area.bottom) + sp.getTopMargin());

		// Vertical offset comes first in this setter, the reverse of the order the values are
		// computed.
		drawingObjectType.setOffset(vertOffset, horzOffset);
		drawingObjectType.setOrgSz(width, height);
		// The original size carries the real width and height while the current size is left at 0
		// by 0.
		drawingObjectType.setCurSz(0, 0);
		drawingObjectType.setFilp(false, false);
		drawingObjectType.setRotationInfo(0, centerX, centerY, true);

		// The outline style key decides the shape's stroke: Utils maps it to a line type and an
		// HWPX color string.
		StyleLine ols = styleManager.forLine().getStyle(outterLineStyleKey);
		LineType2 lineType = Utils.getLineType2(ols);
		String lineColor = Utils.changeColor(ols.getColor());

		// changeLineWidth2 gives the stroke width, which the cast truncates to an int; end caps,
		// arrows and fill settings are fixed.
		drawingObjectType.setLineShape(lineColor, (int)ValueConverter.changeLineWidth2(ols.getWidth()),lineType , "FLAT", "NORMAL", "NORMAL", "MEDIUM_MEDIUM", "MEDIUM_MEDIUM","NORMAL", 0.0f);
		// The shadow is written with type NONE; its color, offsets and alpha are fixed values.
		drawingObjectType.setShadow("NONE", SHADOW_GRAY2, 283, 283, 0.0f);

		return drawingObjectType;
	}

	/**
	 * Builds the placement part shared with createDrawingObjectType under the same rectID. The
	 * shape is positioned absolutely from the paper's top-left corner, which is why page margins
	 * are added, and it floats in front of text.
	 */
	private ShapeObjectType createShapeObjectTypeForDrawingObject(int rectID, int zOrder, Rect area, int width, int height, StylePage sp) {
		ShapeObjectType shapeObjectType = new ShapeObjectType(rectID);
		shapeObjectType.setzOrder(zOrder);
		shapeObjectType.setNumberingType("PICTURE");
		shapeObjectType.setTextWrap("IN_FRONT_OF_TEXT");
		shapeObjectType.setTextFlow("BOTH_SIDES");
		shapeObjectType.setLock(false);
		shapeObjectType.setDropcapstyle("None");

		int horzOffset = ValueConverter.changeCoordinate(Math.min(area.left,area.right) + sp.getLeftMargin());
		int vertOffset = ValueConverter.changeCoordinate(Math.min(area.top,area.bottom) + sp.getTopMargin());

		shapeObjectType.setSZAttributes(width, "ABSOLUTE", height, "ABSOLUTE", true );
		// Anchored to the paper at top and left with the computed offsets; vertOffset again
		// precedes horzOffset.
		shapeObjectType.setPosAttributes(false, false, false, true, false, "PAPER", "PAPER", "TOP", "LEFT", vertOffset, horzOffset );
		//SZAttributes=size

		shapeObjectType.setOutMarginAttributes(0, 0, 0, 0);

		return shapeObjectType;
	}

	/**
	 * Converts a report line into a line shape sized to its bounding box and placed on the paper.
	 */
	private Line createLine(DocumentLine documentLine, int zOrder, StylePage sp)
	{
		Line line = new Line();

		Rect area = documentLine.getRectInPage();
		// Each size is the absolute span between the two edges, so the width and height are never
		// negative even when the edges are stored in reverse.
		int width = ValueConverter.changeCoordinate(Math.max(area.left, area.right) - Math.min(area.left, area.right)); //line width
		int height = ValueConverter.changeCoordinate(Math.max(area.top, area.bottom) - Math.min(area.top, area.bottom)); //line height

		// 라인은 zero기준으로 start point, end point 설정
		line.setStartPtX(0);
		line.setStartPtY(0);
		line.setEndPtX(width);
		line.setEndPtY(height);

		// One ID is drawn here and used for both the placement and drawing parts, so each line
		// consumes exactly one control ID.
		int rectID = getControlId();
		ShapeObjectType shapeObjectType = createShapeObjectTypeForDrawingObject(rectID, zOrder, area, width, height, sp);
		line.setShapeObjectType(shapeObjectType);

		DrawingObjectType drawingObjectType = createDrawingObjectType(rectID, area, width, height, sp, documentLine.getLineStyleKey());
		line.setDrawingObjectType(drawingObjectType);

		return line;
	}

	/**
	 * Converts a label into a rectangle shape. The rectangle carries the label's outline, its text
	 * in a sub-list with the label's text margins, and a fill brush for its background or image.
	 */
	private RectRun createRect(DocumentLabel label, int zOrder, StylePage sp){

		RectRun rect = new RectRun();

		Rect area = label.getRectInPage();
		int width = ValueConverter.changeCoordinate(Math.max(area.left, area.right) - Math.min(area.left, area.right));
		int height = ValueConverter.changeCoordinate(Math.max(area.top, area.bottom) - Math.min(area.top, area.bottom));

		// Corners run clockwise from the origin; for example, a 100 by 40 box gives (0,0),
		// (100,0), (100,40), (0,40).
		rect.setPt0(0, 0);
		rect.setPt1(width, 0);
		rect.setPt2(width, height);
		rect.setPt3(0, height);
		rect.setRatio(0);

		// Header
		int rectID = getControlId();
		ShapeObjectType shapeObjectType = createShapeObjectTypeForDrawingObject(rectID, zOrder, area, width, height, sp);
		rect.setShapeObjectType(shapeObjectType);

		// drawingObjectType
		DrawingObjectType drawingObjectType = createDrawingObjectType(rectID, area, width, height, sp, label.getOutterlineStyleKey());
		// The text area is as wide as the rectangle itself.
		drawingObjectType.setDrawText(width, "", true);

		// Inner text margins come from the label's text margin style, each converted separately.
		StyleTextMargin stm = styleManager.forTextMargin().getStyle(label.getTextInfo().getTextMarginStyleKey());
		int left = ValueConverter.changeCoordinate(stm.getLeft());
		int right = ValueConverter.changeCoordinate(stm.getRight());
		int top = ValueConverter.changeCoordinate(stm.getTop());
		int bottom =ValueConverter.changeCoordinate(stm.getBottom());

		drawingObjectType.setDrawTextMargin(left, right, top, bottom);
		// The text is built from the detail text info, while paragraph layout and vertical
		// alignment come from its original text info.
		drawingObjectType.setSubList(createTextSubList(label.getDetailTextInfo()));

		rect.setDrawingObjectType(drawingObjectType);

		// fillBrush
		StyleBackground sb = styleManager.forBackground().getStyle(label.getBackgroundStyleKey());
		rect.setFillBrush(createFillBrush(sb, label.getImageInfo()));

		return rect;
	}

	//table
	private Tbl createTblDefault(int rowCount, int colCount, int outterLineStyleKey){

		// Common table settings for both tables and crosstabs. The border fill built from the
		// outline style is registered with the header, and the table refers to the ID the header
		// returns.
		Tbl tbl = new Tbl();

		tbl.setPageBreak("TABLE");
		tbl.setRepeatHeader(false);
		tbl.setRowCnt(rowCount);
		tbl.setColCnt(colCount);
		tbl.setCellSpacing(0);
		StyleLine styleTableOutLine = styleManager.forLine().getStyle(outterLineStyleKey);
		tbl.setBorderFillIDRef(getBorderFillId(createBorderFillFromTable(styleTableOutLine)));

		return tbl;
	}

	/**
	 * Each table or crosstab draws a fresh control ID here, so it consumes one ID just as a shape
	 * does.
	 */
	private ShapeObjectType createShapeObjectTypeDefault(int zOrder, Rect area, StylePage pageStyle){
		ShapeObjectType shapeObjectType = new ShapeObjectType(getControlId());

		shapeObjectType.setzOrder(zOrder);
		shapeObjectType.setNumberingType("TABLE");
		shapeObjectType.setTextWrap("IN_FRONT_OF_TEXT");
		shapeObjectType.setTextFlow("BOTH_SIDES");
		shapeObjectType.setLock(false);
		shapeObjectType.setDropcapstyle("None");

		// Size is the absolute span of the page rectangle, converted; the position adds the page
		// margins before conversion because the table is anchored to the paper.
		int width = ValueConverter.changeCoordinate(Math.max(area.left, area.right) - Math.min(area.left, area.right));
		int height = ValueConverter.changeCoordinate(Math.max(area.top, area.bottom) - Math.min(area.top, area.bottom));

		int vertOffset =  ValueConverter.changeCoordinate(Math.min(area.top, area.bottom) + pageStyle.getTopMargin());
		int horzOffset = ValueConverter.changeCoordinate(Math.min(area.left, area.right) + pageStyle.getLeftMargin());

		shapeObjectType.setSZAttributes(width, "ABSOLUTE", height, "ABSOLUTE", true);
		shapeObjectType.setPosAttributes(false, false, false, true, false, "PAPER", "PAPER", "TOP", "LEFT", vertOffset, horzOffset);
		//SZAttributes=size

		shapeObjectType.setOutMarginAttributes(0, 0, 0, 0);

		return shapeObjectType;
	}

	/**
	 * Asks the crosstab for the cell at every grid position. Only DocumentCrosstabCellNormal
	 * positions become cells, so a row's list can have fewer entries than the column count when
	 * spans cover positions.
	 */
	private Tbl createCrosstab(DocumentCrosstab crosstab, int zOrder, StylePage pageStyle){
		Tbl tbl = createTblDefault(crosstab.getRowCount(), crosstab.getColCount(), crosstab.getOutterlineStyleKey());
		ShapeObjectType shapeObjectType = createShapeObjectTypeDefault(zOrder, crosstab.getRectInPage(), pageStyle);
		tbl.setShapeObjectType(shapeObjectType);

		for(int rowAddr = 0; rowAddr < crosstab.getRowCount(); rowAddr++)
		{
			List<Tc> row = new ArrayList<>();
			for (int colAddr = 0; colAddr < crosstab.getColCount(); colAddr++) {
				DocumentControlBase controlBase = crosstab.getCrosstabCell(rowAddr, colAddr);
				if (controlBase instanceof DocumentCrosstabCellNormal) {
					row.add(createTc(crosstab, (DocumentCrosstabCellNormal)controlBase, colAddr, rowAddr));
				}
			}
			// A row is added even when it holds no normal cells, so the table always gets one row
			// list per crosstab row.
			tbl.addTableRow(row);
		}

		return tbl;
	}

	/**
	 * Walks the table's own row and cell lists. colAddr advances for every cell, including ones
	 * that are skipped, so addresses stay grid positions. For example, cells [normal, other,
	 * normal] give addresses 0 and 2.
	 */
	private Tbl createTable(DocumentTable table, int zOrder, StylePage pageStyle){
		Tbl tbl = createTblDefault(table.getRowCount(), table.getColumnCount(), table.getOutterlineStyleKey());
		ShapeObjectType shapeObjectType = createShapeObjectTypeDefault(zOrder, table.getRectInPage(), pageStyle);
		tbl.setShapeObjectType(shapeObjectType);

		int rowAddr = 0;
		for(DocumentTableRow tableRow : table.getTableRowList())
		{
			List<Tc>row = new ArrayList<>();

			int colAddr = 0;
			for(DocumentControlBase controlBase : tableRow.getCellList())
			{
				if(controlBase instanceof DocumentTableCellNormal)
				{
					row.add(createTc(table, (DocumentTableCellNormal)controlBase, colAddr, rowAddr));
				}
				colAddr++;
			}
			tbl.addTableRow(row);
			rowAddr++;
		}
		return tbl;
	}

	/**
	 * Builds one crosstab cell. Its borders come from the table outline combined with the cell's
	 * own lines, then the cell gets its grid address, span, size, inner margins and text, in that
	 * order.
	 */
	private Tc createTc(DocumentCrosstab crosstab, DocumentCrosstabCellNormal cell, int colAddr, int rowAddr){
		Tc tc = new Tc();

		tc.setHeader(false);
		tc.setHasMargin(true);
		tc.setProtect(false);
		tc.setEditable(false);
		tc.setDirty(false);

		StyleLine styleTableLine = styleManager.forLine().getStyle(crosstab.getOutterlineStyleKey());
		// The border fill is built per cell and registered with the header. Column and row counts
		// are passed along for the right and bottom sides.
		tc.setBorderFillIDRef(getBorderFillId(createBorderFillFromCell(styleTableLine, crosstab.getColumnCount(), crosstab.getRowCount(), cell)));
		tc.setAddr(colAddr, rowAddr); //colAddr, rowAddr
		// Spans are passed column first, matching the column-first address above.
		tc.setSpan(cell.getColSpan(), cell.getRowSpan()); //colSpan, rowSpan

		int cellWidth = ValueConverter.changeCoordinate(cell.getWidth());
		int cellHeight = ValueConverter.changeCoordinate(cell.getHeight());
		tc.setSz(cellWidth, cellHeight);

		StyleTextMargin stm = styleManager.forTextMargin().getStyle(cell.getTextInfo().getTextMarginStyleKey());
		int left = ValueConverter.changeCoordinate(stm.getLeft());
		int right = ValueConverter.changeCoordinate(stm.getRight());
		int top = ValueConverter.changeCoordinate(stm.getTop());
		int bottom =ValueConverter.changeCoordinate(stm.getBottom());
		tc.setMargin(left, right, top, bottom);

		tc.setSubList(createTextSubList(cell.getDetailTextInfo()));

		return tc;
	}

	/**
	 * Same steps as the crosstab version, but the border lines come from TableCellLineExtractor.
	 */
	private Tc createTc(DocumentTable table, DocumentTableCellNormal cell, int colAddr, int rowAddr) {
		Tc tc = new Tc();

		tc.setHeader(false);
		tc.setHasMargin(true);
		tc.setProtect(false);
		tc.setEditable(false);
		tc.setDirty(false);

		StyleLine styleTableLine = styleManager.forLine().getStyle(table.getOutterlineStyleKey());
		tc.setBorderFillIDRef(getBorderFillId(createBorderFillFromCell(styleTableLine, table.getColumnCount(), table.getRowCount(), cell)));
		tc.setAddr(colAddr, rowAddr);
		tc.setSpan(cell.getColSpan(), cell.getRowSpan());

		int cellWidth = ValueConverter.changeCoordinate(cell.getWidth());
		int cellHeight = ValueConverter.changeCoordinate(cell.getHeight());
		tc.setSz(cellWidth, cellHeight);

		StyleTextMargin stm = styleManager.forTextMargin().getStyle(cell.getTextInfo().getTextMarginStyleKey());
		int left = ValueConverter.changeCoordinate(stm.getLeft());
		int right = ValueConverter.changeCoordinate(stm.getRight());
		int top = ValueConverter.changeCoordinate(stm.getTop());
		int bottom =ValueConverter.changeCoordinate(stm.getBottom());
		tc.setMargin(left, right, top, bottom);

		tc.setSubList(createTextSubList(cell.getDetailTextInfo()));

		return tc;
	}

	/**
	 * Builds the text sub-list for a label or cell. The sub-list starts vertically centered, and
	 * each character batch of each text line becomes its own paragraph with a single run.
	 */
	private SubList createTextSubList(TextInfo textInfo){
		StyleTextOption styleTextOption = textInfo.getOriginalTextInfo().getStyleTextOption(styleManager);
		SubList subList = new SubList(0, "HORIZONTAL", "BREAK", "CENTER", 0 ,0);

		// Without a text option the sub-list is returned with no paragraphs at all; the empty-text
		// fallback below is not reached in that case.
		if(styleTextOption == null){
			return subList;
		}

		// The vertical alignment name is uppercased and used as the HWPX value.
		subList.setVertAlign(styleTextOption.getVerticalAlignment().name().toUpperCase());

		// Paragraph properties depend only on textInfo, so every batch paragraph of one text gets
		// the same paragraph ID.
		for(TextLine txtLine : textInfo.getTextLineList()){
			int charBatchCount = txtLine.getCharacterBatchCount();
			for(int i = 0; i < charBatchCount; i++) {
				PType subP = new PType(0);
				Run run = new Run();
				TextCharacterBatch tcb = txtLine.getCharacterBatch(i);
				run.setText(getCharPrId(tcb), tcb.getText());
				subP.addRun(run);
				subP.setParaPrIDRef(this.getParaPrId(textInfo));
				subList.addP(subP);
			}
		}
		// 만약 텍스트가 없을 경우를 대비하여 강제로 추가
		if(subList.getPListSize() == 0) {
			PType subP = new PType(0);
			Run run = new Run();
			run.setText(0, "");
			subP.addRun(run);
			subP.setParaPrIDRef(this.getParaPrId(textInfo));
			subList.addP(subP);
		}
		return subList;
	}

	//Text
	private int getCharPrId(TextCharacterBatch tcb) {
		// Maps a batch's font style to a char property ID. Its font name is looked up in fontNames
		// and appended if absent, and that index becomes the font reference.
		StyleFont sf = styleManager.forFont().getStyle(tcb.getFontStyleKey());
		String fontName = sf.getName();

		// Linear search by exact name. For example, with list [A, B] and font C, the loop ends at
		// 2, which equals the size, so C is appended and gets index 2.
		int fontNameIndex = 0;
		for (String tmp : fontNames) {
			if (tmp.equals(fontName)) {
				break;
			}

			fontNameIndex++;
		}

		if (fontNames.size() == fontNameIndex) {
			fontNames.add(fontName);
		}

		// The header's getCharPrID returns the ID that the run then references.
		CharPr charPr = buildCharPr(fontNameIndex, sf);
		return header.getCharPrID(charPr);
	}

	/**
	 * Font size goes through changeFontSize, color through Utils.changeColor, and bold and italic
	 * come from the style; all other attributes match the defaults.
	 */
	private CharPr buildCharPr(int fontNameIndex, StyleFont sf) {
		String fontRef = Integer.toString(fontNameIndex);
		String fontColor = Utils.changeColor(sf.getColor());
		
		CharPr charPr = new CharPr(ValueConverter.changeFontSize(sf.getSize()), fontColor, "none", false, false, "NONE", 1);
		charPr.setFontRef(new CharPrSub(fontRef, fontRef, fontRef, fontRef, fontRef, fontRef, fontRef));
		charPr.setRatio(new CharPrSub("100", "100", "100", "100", "100", "100", "100"));
		charPr.setSpacing(new CharPrSub("0", "0", "0", "0", "0", "0", "0"));
		charPr.setRelSz(new CharPrSub("100", "100", "100", "100", "100", "100", "100"));
		charPr.setOffset(new CharPrSub("0", "0", "0", "0", "0", "0", "0"));

		charPr.setUnderLine(new UnderLine("NONE", LineType2.SOLID, "#000000"));
		charPr.setStrikeOut(new StrikeOut(LineType2.NONE, "#000000"));
		charPr.setOutLine(new OutLine(LineType1.NONE));
		charPr.setShadow(new Shadow("NONE", "#B2B2B2", 10, 10));

		charPr.setItalic(sf.getItalic());
		charPr.setBold(sf.getBold());

		return charPr;
	}

	/**
	 * Paragraph properties are rebuilt from the text and handed to the header, which returns the
	 * ID to reference.
	 */
	private int getParaPrId(TextInfo textInfo) {
		return header.getPrarPrID(buildParaPr(textInfo));
	}

	/**
	 * Builds paragraph properties from a text's alignment and line spacing. A null textInfo gives
	 * justified text at 100 percent.
	 */
	private ParaPr buildParaPr(TextInfo textInfo) {
		ParaPr paraPr = new ParaPr(0, 0, false, false, false, false); // TAB은 0을 기본으로 사용
		String hAlign = "JUSTIFY";
		Margin margin = new Margin(0, 0, 0, 0, 0);

		// Starts at 100 percent. With a text option it becomes 100 plus three times the option's
		// line space; for example, 4 gives 112, and the int cast drops any fraction.
		int lineSpace = 100;
		if (textInfo != null) {
			StyleTextOption sto = textInfo.getOriginalTextInfo().getStyleTextOption(styleManager);
			// Report alignments map to HWPX values; any value not listed keeps JUSTIFY.
			switch (sto.getHorizontalAlignment()) {
				case Left:
					hAlign ="LEFT";
					break;

				case Middle:
					hAlign = "CENTER";
					break;

				case Right:
					hAlign = "RIGHT";
					break;

				case Equal:
					hAlign = "DISTRIBUTE";
					break;
					
				case Both:
					hAlign = "JUSTIFY";
					break;
			}

			// lineSpace는 % 단위
			lineSpace = (int)(100 + (sto.getLineSpace() * 3)) ;
		}

		paraPr.setAlign(new Align(hAlign, "BASELINE"));
		paraPr.setHeading(new Heading("NONE", 0, 0));
		paraPr.setBreakSetting(new BreakSetting("KEEP_WORD", "KEEP_WORD", false, false, false, false, "BREAK"));
		paraPr.setAutoSpacing(new AutoSpacing(false, false));
		paraPr.setMargin(margin);
		paraPr.setLineSpacing(new LineSpacing("PERCENT", lineSpace, "HWPUNIT"));
		paraPr.setBorder(new Border(1, 0, 0, 0, 0, false, false));

		return paraPr;
	}

	/**
	 * Post-increment: the first call in an export returns 0, the next 1, and so on.
	 */
	private int getControlId() {
		return currentControlID++;
	}

	/**
	 * Table outline: the same border, built from the outline style, goes on all four sides, and
	 * the diagonal is explicitly NONE.
	 */
	private BorderFill createBorderFillFromTable(StyleLine styleLine) {
		BorderFill borderFill = new BorderFill(TMP_ID, false, false, "NONE", false);
		Slash slash = new Slash("NONE", false, false);

		borderFill.setSlash(slash);
		borderFill.setBackSlash(slash);

		com.welnonor.clipreport.export.hwpx.contents.header.borderfill.Border border = createBorderFromStyleLine(styleLine);

		borderFill.setLeftBorder(border);
		borderFill.setTopBorder(border);
		borderFill.setRightBorder(border);
		borderFill.setBottomBorder(border);

		com.welnonor.clipreport.export.hwpx.contents.header.borderfill.Border diagonal = new com.welnonor.clipreport.export.hwpx.contents.header.borderfill.Border(LineType2.NONE, LineWidth.DOT1, BLACK);
		borderFill.setDiagonal(diagonal);
		return borderFill;
	}

	/**
	 * Crosstab cell border fill. Each side's line style comes from CrosstabCellLineExtractor,
	 * given the cell and the table outline style, and the front diagonal line style becomes the
	 * diagonal border.
	 */
	private BorderFill createBorderFillFromCell(StyleLine styleTableLine, int columnCount, int rowCount, DocumentCrosstabCellNormal cell) {
		StyleLine leftLine = CrosstabCellLineExtractor.getLeftLineStyle(cell, styleTableLine, styleManager);
		StyleLine topLine = CrosstabCellLineExtractor.getTopLineStyle(cell, styleTableLine, styleManager);
		StyleLine rightLine = CrosstabCellLineExtractor.getRightLineStyle(cell, columnCount, styleTableLine, styleManager);
		StyleLine bottomLine = CrosstabCellLineExtractor.getBottomLineStyle(cell, rowCount, styleTableLine, styleManager);
		StyleLine fdiagonalLine = styleManager.forLine().getStyle(cell.getFrontDiagonalLineStyleKey());
		styleManager.forLine().getStyle(cell.getBackDiagonalLineStyleKey());

		BorderFill borderFill = createBorderFillDefault(leftLine, topLine, rightLine, bottomLine, fdiagonalLine);

		//BackGround
		StyleBackground sb = styleManager.forBackground().getStyle(cell.getBackgroundStyleKey());

		// With no background style the border fill gets no fill brush at all, even if the cell has
		// image info.
		if(sb != null)
		{
			borderFill.setFillBrush(createFillBrush(sb, cell.getImageInfo()));
		}

		return borderFill;
	}

	/**
	 * Table cell border fill, built like the crosstab version but with TableCellLineExtractor.
	 */
	private BorderFill createBorderFillFromCell(StyleLine styleTableLine, int columnCount, int rowCount, DocumentTableCellNormal cell) {
		StyleLine leftLine = TableCellLineExtractor.getLeftLineStyle(cell, styleTableLine, styleManager);
		StyleLine topLine = TableCellLineExtractor.getTopLineStyle(cell, styleTableLine, styleManager);
		StyleLine rightLine = TableCellLineExtractor.getRightLineStyle(cell, styleTableLine, columnCount, styleManager);
		StyleLine bottomLine = TableCellLineExtractor.getBottomLineStyle(cell, styleTableLine , rowCount, styleManager);
		StyleLine fdiagonalLine = styleManager.forLine().getStyle(cell.getFrontDiagonalLineStyleKey());
		styleManager.forLine().getStyle(cell.getBackDiagonalLineStyleKey());

		BorderFill borderFill = createBorderFillDefault(leftLine, topLine, rightLine, bottomLine, fdiagonalLine);

		//BackGround
		StyleBackground sb = styleManager.forBackground().getStyle(cell.getBackgroundStyleKey());

		if(sb != null)
		{
			borderFill.setFillBrush(createFillBrush(sb, cell.getImageInfo()));
		}

		return borderFill;
	}

	private FillBrush createFillBrush(StyleBackground sb, DocumentImageInfo imageInfo)
	{
		// FillBrush는 이미지, 그라데이션, 배경 중 한가지만 출력된다.
		FillBrush fillBrush = new FillBrush();

		//이미지
		if(imageInfo != null){
			// Key -1 means the image data sits on the control itself; any other key is looked up
			// in the current page's image list.
			if(imageInfo.getImageDataKey() != -1){
				ImageData image = imageList.getImageData(imageInfo.getImageDataKey());
				imagePathList.add(image.getRealImagePath());
			} else {
				imagePathList.add(imageInfo.getImageData().getRealImagePath());
			}

			ImgBrush imgBrush = new ImgBrush();
			imgBrush.setMode("TOTAL");
			// The reference uses the list size after the add, so the first image is "image1",
			// which matches the entry name BinData/image1.JPG written for index 0.
			imgBrush.setBinaryItemIDRef("image" + imagePathList.size());
			imgBrush.setBright(0);
			imgBrush.setContrast(0);
			imgBrush.setEffect("REAL_PIC");
			imgBrush.setAlpha(0.0f);
			fillBrush.setImgBrush(imgBrush);
			return fillBrush;
		}

		//그라데이션
		if(sb != null && sb.getBackStyle() != BackStyleType.Transparent){
			if(sb.getGradientStyle() != GradientType.None){

				Gradation gradation = null;
				List<String> colors = new ArrayList<String>();

				colors.add(Utils.changeColor(sb.getGradientStartColor()));
				colors.add(Utils.changeColor(sb.getGradientEndColor()));

				// Each direction maps to a linear or radial type with its own angle and center;
				// the color list is always start color then end color.
				switch (sb.getGradientStyle()){
					case TopBottom:
						gradation = new Gradation("LINEAR", 0, 0, 0, 255, 2, 50, 50.0f, colors);
						break;
					case BottomTop:
						gradation = new Gradation("LINEAR", 0, 0, 100, 255, 2, 50, 50.0f, colors);
						break;
					case LeftRight:
						gradation = new Gradation("LINEAR", 90, 0, 0, 255, 2, 50, 50.0f, colors);
						break;
					case RightLeft:
						gradation = new Gradation("LINEAR", 90, 100, 0, 255, 2, 50, 50.0f, colors);
						break;
					case Radial:
						gradation = new Gradation("RADIAL", 135, 50, 50, 255, 2, 50, 50.0f, colors);
						break;
					case DiagonalF:
						gradation = new Gradation("LINEAR", 135, 0, 0, 255, 2, 50, 50.0f, colors);
						break;
					case DiagonalB:
						gradation = new Gradation("LINEAR", 45, 100, 0, 255, 2, 50, 50.0f, colors);
						break;
					case RadialIn:
						gradation = new Gradation("RADIAL", 0, 50, 50, 255, 2, 50, 50.0f, colors);
						break;
				}

				fillBrush.setGradation(gradation);
				return fillBrush;
			}
		}
		
		String faceColor = "";
		String hatchColor = "";
		String hatchStyle = "";
		
		//배경
		if(sb != null && sb.getBackStyle() != BackStyleType.Transparent){ //투명이 아닌경우
			faceColor = Utils.changeColor(sb.getBackColor());
			hatchColor = Utils.changeColor(sb.getFillColor());

			// Hatch names for the pattern fills; any other fill style leaves the hatch style null,
			// and only the face and hatch colors are passed.
			switch(sb.getFillStyle())
			{
				case HorizontalLine:
					hatchStyle = "HORIZONTAL";
					break;

				case VerticalLine:
					hatchStyle = "VERTICAL";
					break;

				case CrossLine:
					hatchStyle = "CROSS";
					break;

				case BackDiagonalLine:
					hatchStyle = "BACK_SLASH";
					break;

				case FrontDiagonalLine:
					hatchStyle = "SLASH";
					break;

				case CrossDiagonalLine:
					hatchStyle = "CROSS_DIAGONAL";
					break;

				default:
					hatchStyle = null;
					break;
			}
			
			WinBrush winBrush = new WinBrush(faceColor, hatchColor, hatchStyle, 0.0f);
			fillBrush.setWinBrush(winBrush);
			return fillBrush;
		}
		// 배경이 없거나 투명한 경우
		WinBrush winBrush = new WinBrush("none", BLACK, null, 0.0f);
		fillBrush.setWinBrush(winBrush);
		return fillBrush;
	}

	/**
	 * Builds a border fill with the given four side lines and front diagonal. Slash and back slash
	 * are NONE and share one Slash instance.
	 */
	private BorderFill createBorderFillDefault(StyleLine leftLine, StyleLine topLine, StyleLine rightLine, StyleLine bottomLine, StyleLine fdiagonalLine)
	{
		BorderFill borderFill = new BorderFill(TMP_ID, false, false, "NONE", false);
		// slash, backslash
		Slash slash = new Slash("NONE", false, false);
		borderFill.setSlash(slash);
		borderFill.setBackSlash(slash);

		borderFill.setLeftBorder(createBorderFromStyleLine(leftLine));
		borderFill.setTopBorder(createBorderFromStyleLine(topLine));
		borderFill.setRightBorder(createBorderFromStyleLine(rightLine));
		borderFill.setBottomBorder(createBorderFromStyleLine(bottomLine));
		borderFill.setDiagonal(createBorderFromStyleLine(fdiagonalLine));

		return borderFill;
	}

	/**
	 * When Utils finds no line width for the style, the border is written as type NONE, one dot
	 * wide, but keeps the style's color.
	 */
	private com.welnonor.clipreport.export.hwpx.contents.header.borderfill.Border createBorderFromStyleLine(StyleLine styleLine) {
		if(Utils.getLineWidth(styleLine) == null){
			return new com.welnonor.clipreport.export.hwpx.contents.header.borderfill.Border(LineType2.NONE, LineWidth.DOT1, Utils.changeColor(styleLine.getColor()));
		} else {
			LineType2 lineType = Utils.getLineType2(styleLine);
			LineWidth lineWidth = Utils.getLineWidth(styleLine);
			String lineColor = Utils.changeColor(styleLine.getColor());

			return new com.welnonor.clipreport.export.hwpx.contents.header.borderfill.Border(lineType, lineWidth, lineColor);
		}
	}

	/**
	 * The header returns the ID to reference for this border fill.
	 */
	private int getBorderFillId(BorderFill borderFill) {
		return header.getBorderFillID(borderFill);
	}

	// FontFace
	private void buildHeaderFontFace() {
		// The same ordered font list goes into all seven language groups, so a font's index in
		// fontNames is the same reference in every group. This must run after all pages, since
		// text conversion keeps adding fonts.
		String[] fontNameList = fontNames.toArray(new String[0]);

		header.addFontFace(buildDefaultHeaderFontFace("HANGUL", fontNameList));
		header.addFontFace(buildDefaultHeaderFontFace("LATIN", fontNameList));
		header.addFontFace(buildDefaultHeaderFontFace("HANJA", fontNameList));
		header.addFontFace(buildDefaultHeaderFontFace("JAPANESE", fontNameList));
		header.addFontFace(buildDefaultHeaderFontFace("OTHER", fontNameList));
		header.addFontFace(buildDefaultHeaderFontFace("SYMBOL", fontNameList));
		header.addFontFace(buildDefaultHeaderFontFace("USER", fontNameList));
	}

	/**
	 * Writes the package entries in a fixed order: version, mimetype, container, content manifest,
	 * header, then one section entry per page and one image entry per collected path. The zip is
	 * opened on the caller's stream and closed at the end.
	 */
	private void createHwpxFile(OutputStream os) throws IOException {
		ZipFile zip = new ZipFile();
		zip.open(os);

		//Entry
		zip.openEntry(VERSION_PATH);
		zip.write(Utils.getPrettyString(new Version(eb).getNode()));
		zip.closeEntry();

		zip.openEntry(MIMETYPE_PATH);
		zip.write(new Mimetype().getMimeTypeStr());
		zip.closeEntry();

		zip.openEntry(CONTAINER_PATH);
		zip.write(Utils.getPrettyString(new Container(eb).getNode()));
		zip.closeEntry();

		zip.openEntry(CONTENT_PATH);
		// The manifest is given the section and image counts so it can list each part.
		zip.write(Utils.getPrettyString(new Content(eb, sectionList.getSectionListSize(), imagePathList.size()).getNode()));
		zip.closeEntry();

		zip.openEntry(HEADER_PATH);
		zip.write(Utils.getPrettyString(header.createHeader(eb)));
		zip.closeEntry();

		// Section entries are numbered from 0, while image entries below are numbered from 1.
		for (int i = 0; i < sectionList.getSectionListSize(); i++) {
			zip.openEntry(SECTION_PATH + i + ".xml");
			zip.write(Utils.getPrettyString(sectionList.getSection(i).create(eb)));
			zip.closeEntry();
		}

		// Empty paths are skipped, local paths are read from disk, and http or https paths are
		// downloaded. A failed read is logged and its entry left out, but the index still
		// advances, so later images keep the numbers their ImgBrush references use.
		for (int i = 0; i < imagePathList.size(); i++) {
			String path = imagePathList.get(i);
			if(path != null && !path.equals("")){            	
				if(!path.startsWith("http://") && !path.startsWith("https://")){
					try {
						if (path != null && !path.equals("") && !path.equals("null")) {
							// Local file bytes are stored unchanged under the .JPG entry name.
							byte[] bytes = FileUtils.readFileToByteArray(new File(path));
							zip.addFileFromBinary(IMAGE_PATH + (i + 1) + ".JPG", bytes);
						} else {
							ServiceLogger.getInstance().info("check image path : " + path);
						}
					} catch (IOException e) {
						ServiceLogger.getInstance().error(e);
					}
				}
				else{                		
					// The URL is built outside the try, so a malformed address throws out of this
					// method instead of being logged. Paths starting with http:// or https:// are
					// fetched and re-encoded as JPG through ImageIO.
					URL url = new URL(path);
					BufferedImage bi = null;

					try {
						bi = ImageIO.read(url);
						// JPG carries no alpha channel, so images with alpha are drawn onto an
						// opaque white RGB canvas first; transparent areas come out white.
						if (bi != null && bi.getColorModel().hasAlpha()) {
							BufferedImage rgb = new BufferedImage(bi.getWidth(), bi.getHeight(), BufferedImage.TYPE_INT_RGB);
							Graphics2D g = rgb.createGraphics();
							g.drawImage(bi, 0, 0, Color.WHITE, null);
							g.dispose();
							bi = rgb;
						}
						ByteArrayOutputStream baos = new ByteArrayOutputStream();
						// If ImageIO.read returned null, ImageIO.write throws
						// IllegalArgumentException, which the second catch logs.
						ImageIO.write(bi, "JPG", baos);
						byte[] bytes = baos.toByteArray();
						zip.addFileFromBinary(IMAGE_PATH + (i + 1) + ".JPG", bytes);
					} catch (IOException e) {
						ServiceLogger.getInstance().error(e);
					}catch(IllegalArgumentException e){
						ServiceLogger.getInstance().error(e);
					}
				}
			}               
		}

		// Finishes the zip after the last image entry.
		zip.closeZipFile();
	}

	// Numbering
	private Numbering buildDefaultNumbering() {
		// A single numbering definition with seven paragraph heads, levels 1 to 7, each taking the
		// format code at position level - 1.
		Numbering numbering = new Numbering(0);
		String[] code = {"^1.", "^2.", "^3)", "^4)", "(^5)", "(^6)", "^7"};

		for (int i = 1; i <= 7; i++) {
			numbering.addParaHead(new ParaHead(1, i, "LEFT", true, true, 0, "PERCENT", 50, NumberType1.DIGIT, "-1", code[i-1]));
		}

		return numbering;
	}

	//FontFace
	private FontFace buildDefaultHeaderFontFace(String lang, String... fontNames) {
		// Every font in the list is added with the same type and attribute values; only the name
		// differs.
		FontFace fontFace = new FontFace(lang);

		for (String fontName : fontNames) {
			fontFace.addFont(new HHFont(fontName,"TTF", false, "FCAT_GOTHIC", "", 6, 4, 0, 0, false, false, false, 0));
		}

		return fontFace;
	}

	/**
	 * Both tab-definition flags receive the same value.
	 */
	private TabPr buildTabPr(boolean val) {
		return new TabPr(val, val);
	}
}
