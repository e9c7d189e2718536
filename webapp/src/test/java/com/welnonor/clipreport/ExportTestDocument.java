package com.welnonor.clipreport;

import com.welnonor.clipreport.common.enums.AutoFontSizeMethod;
import com.welnonor.clipreport.common.enums.BackStyleType;
import com.welnonor.clipreport.common.enums.HorizontalAlignmentMethod;
import com.welnonor.clipreport.common.enums.ImageDrawMethod;
import com.welnonor.clipreport.common.enums.LineStyle;
import com.welnonor.clipreport.common.enums.LineWidth;
import com.welnonor.clipreport.common.enums.MultiColumnDirection;
import com.welnonor.clipreport.common.enums.PaperOrientation;
import com.welnonor.clipreport.common.enums.PaperType;
import com.welnonor.clipreport.common.enums.ShapeType;
import com.welnonor.clipreport.common.enums.VerticalAlignmentMethod;
import com.welnonor.clipreport.common.enums.WordBreakingType;
import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.Document;
import com.welnonor.clipreport.document.DocumentPage;
import com.welnonor.clipreport.document.DocumentReportInfo;
import com.welnonor.clipreport.document.DocumentSubSection;
import com.welnonor.clipreport.document.control.DocumentControl;
import com.welnonor.clipreport.document.control.DocumentControlList;
import com.welnonor.clipreport.document.control.DocumentImageInfo;
import com.welnonor.clipreport.document.control.DocumentLabel;
import com.welnonor.clipreport.document.control.DocumentLine;
import com.welnonor.clipreport.document.control.table.DocumentTable;
import com.welnonor.clipreport.document.control.table.DocumentTableCellDumy;
import com.welnonor.clipreport.document.control.table.DocumentTableCellNormal;
import com.welnonor.clipreport.document.control.table.DocumentTableRow;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.document.text.OriginalTextInfo;
import com.welnonor.clipreport.document.util.ImageData;
import com.welnonor.clipreport.engine.builder.text.TextBuilder;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;

import javax.imageio.ImageIO;

/**
 * A paged document built the way the report engine lays out a sales report form (A4, units of
 * 0.1 mm): styles in the document's style manager, text laid out by the engine's TextBuilder,
 * section types, order tops and column edges as the page builder sets them. Each page: a page
 * header with a bold title, a data header with a table whose first row is one cell merged over
 * both columns, a detail section per data row (item, quantity), a data footer with a line and an
 * image, and a page footer with the page number.
 */
public class ExportTestDocument {
	public static final String[][] ROWS = { { "Apple", "10" }, { "Pear", "20" }, { "Plum", "30" }, { "Fig", "40" } };
	public static final int ROWS_PER_PAGE = 2;

	public static Document build() throws Exception {
		Document doc = new Document();
		StyleManager sm = new StyleManager();
		doc.setStyleManager(sm);
		doc.setTitle("Sales");
		DocumentReportInfo reportInfo = new DocumentReportInfo();
		reportInfo.setTitle("Sales");
		reportInfo.setReportID("sales");
		reportInfo.setStartPage(1);
		doc.addReportInfo(reportInfo);
		int pageKey = sm.forPage().getStyleKey(PaperType.A4, 2100, 2970, PaperOrientation.Potrait,
				100, 100, 100, 100, 1, MultiColumnDirection.DownAcross, 0);
		TextBuilder tb = new TextBuilder(null, null);
		tb.setStyleManager(sm);
		// the engine keeps each image in a file of the report folder
		File imageFile = File.createTempFile("export-image", ".png");
		imageFile.deleteOnExit();
		Files.write(imageFile.toPath(), png());
		int pageCount = ROWS.length / ROWS_PER_PAGE;
		for (int p = 0; p < pageCount; p++) {
			DocumentPage page = new DocumentPage();
			page.setPageStyleKey(pageKey);
			page.setPageIndex(p);
			int top = 100;

			// page sections: a header repeated after the first page is type 1, a footer type 2
			DocumentControlList header = section(page, 6, top, 150);
			page.getSubSection(0).setType(p == 0 ? 0 : 1);
			header.addControl(label(sm, tb, page, new Rect(0, 0, 1200, 120), "Sales report", true, 16));
			top += 150;

			DocumentControlList dataHeader = section(page, 2, top, 350);
			dataHeader.addControl(table(sm, tb, page, new Rect(0, 0, 1200, 300), p));
			top += 350;

			for (int r = p * ROWS_PER_PAGE; r < (p + 1) * ROWS_PER_PAGE; r++) {
				DocumentControlList detail = section(page, 8, top, 100);
				detail.addControl(label(sm, tb, page, new Rect(0, 0, 800, 100), ROWS[r][0], false, 10));
				detail.addControl(label(sm, tb, page, new Rect(800, 0, 1200, 100), ROWS[r][1], false, 10));
				top += 100;
			}

			DocumentControlList dataFooter = section(page, 3, top, 450);
			DocumentLine line = new DocumentLine();
			line.setParentSubSection(page.getSubSection(page.getSubSectionCount() - 1));
			line.setRect(new Rect(0, 50, 1200, 50));
			line.setLineStyleKey(sm.forLine().getStyleKey(LineStyle.Solid, LineWidth.W100, 0));
			line.setVisibleOptionStyleKey(visibleToAll(sm));
			dataFooter.addControl(line);
			DocumentLabel image = label(sm, tb, page, new Rect(0, 100, 400, 400), "", false, 10);
			DocumentImageInfo info = new DocumentImageInfo(image);
			ImageData data = new ImageData(png(), null, null, null);
			data.setRealImagePath(imageFile.getPath());
			info.setImageData(data);
			info.setImageDataKey(page.getImageList().addNewImageKey(info.getImageData()));
			info.setBackgroundImageStyleKey(sm.forBackgroundImage().getStyleKey(ImageDrawMethod.Stretch, (short) 0,
					HorizontalAlignmentMethod.Middle, VerticalAlignmentMethod.Center, false, (short) 100, (short) 100));
			image.setImageInfo(info);
			dataFooter.addControl(image);

			DocumentControlList footer = section(page, 7, 2700, 100);
			page.getSubSection(page.getSubSectionCount() - 1).setType(2);
			footer.addControl(label(sm, tb, page, new Rect(0, 0, 400, 100), "Page " + (p + 1), false, 10));

			setOrderTops(page);
			addXPositions(doc, page);
			doc.addPage(page);
		}
		return doc;
	}

	/** sheet positions of the sections, as the page builder sets them */
	private static void setOrderTops(DocumentPage page) {
		int sectionPosition = 0;
		int hiddenTop = 0;
		for (int i = 0; i < page.getSubSectionCount(); i++) {
			DocumentSubSection sub = page.getSubSection(i);
			if (sub.getType() == 0) {
				sub.setOrderTop(sub.getTopInPage() - hiddenTop);
				sectionPosition = Math.max(sectionPosition, sub.getOrderTop() + sub.getHeight());
			} else if (sub.getType() == 1) {
				hiddenTop = Math.max(sub.getArea().bottom, hiddenTop);
			}
		}
		int footerHeight = 0;
		for (int i = page.getSubSectionCount() - 1; i >= 0; i--) {
			DocumentSubSection sub = page.getSubSection(i);
			if (sub.getType() == 2) {
				sub.setOrderTop(sectionPosition + footerHeight);
				footerHeight += sub.getHeight();
			}
		}
	}

	/** the column edges the engine collects for the Excel exports */
	private static void addXPositions(Document doc, DocumentPage page) {
		for (int i = 0; i < page.getSubSectionCount(); i++) {
			DocumentSubSection sub = page.getSubSection(i);
			doc.addXPosition(sub.getArea().left);
			doc.addXPosition(sub.getArea().right);
			DocumentControlList list = sub.getControlList(0);
			for (int c = 0; c < list.getControlCount(); c++) {
				DocumentControl control = list.getControl(c);
				doc.addXPosition(control.getRectInPage().left);
				doc.addXPosition(control.getRectInPage().right);
				if (control instanceof DocumentTable) {
					DocumentTable table = (DocumentTable) control;
					for (int r = 0; r < table.getRowCount(); r++)
						for (int col = 0; col < table.getColumnCount(); col++)
							if (table.getTableCellNormal(r, col) != null) {
								doc.addXPosition(table.getTableCellNormal(r, col).getRectInPage().left);
								doc.addXPosition(table.getTableCellNormal(r, col).getRectInPage().right);
							}
				}
			}
		}
	}

	/** the visible-option style of a control shown in every output */
	private static int visibleToAll(StyleManager sm) {
		return sm.forOuputOption().getStyleKey(true, true, true, true, true, true, true, true, true, true, true, true);
	}

	private static DocumentControlList section(DocumentPage page, int sectionType, int top, int height) {
		DocumentSubSection sub = new DocumentSubSection();
		sub.setSectionType(sectionType);
		sub.getArea().left = 100;
		sub.getArea().top = top;
		sub.getArea().right = 2000;
		sub.getArea().bottom = top + height;
		page.addSubSection(sub);
		return sub.addControlList();
	}

	private static DocumentLabel label(StyleManager sm, TextBuilder tb, DocumentPage page, Rect rect, String text, boolean bold, int size) {
		DocumentLabel label = new DocumentLabel();
		label.setParentSubSection(page.getSubSection(page.getSubSectionCount() - 1));
		label.setRect(rect);
		label.setShapeStyleKey(sm.forShape().getStyleKey(ShapeType.Rectangle, 0));
		label.setBackgroundStyleKey(sm.forBackground().getStyleKey(BackStyleType.Transparent, 0xFFFFFF));
		label.setOutterlineStyleKey(sm.forLine().getStyleKey(LineStyle.None, LineWidth.None, 0));
		label.setVisibleOptionStyleKey(visibleToAll(sm));
		setText(sm, label.getTextInfo(), text, bold, size);
		tb.buildTextLabel(label);
		return label;
	}

	private static void setText(StyleManager sm, OriginalTextInfo ti, String text, boolean bold, int size) {
		ti.setOriginalText(text);
		ti.setText(text);
		ti.setOriginalFontSize(size);
		ti.setFontStyleKey(sm.forFont().getStyleKey("Arial", (short) size, bold, false, false, false, 0,
				LineStyle.Solid, 0, LineWidth.W010, true, LineStyle.Solid, 0, LineWidth.W010, true, null));
		ti.setTextOptionStyleKey(sm.forTextOption().getStyleKey(HorizontalAlignmentMethod.Left, VerticalAlignmentMethod.Center,
				true, WordBreakingType.None, 0f, 0f, (short) 0, "", AutoFontSizeMethod.None));
		ti.setTextMarginStyleKey(sm.forTextMargin().getStyleKey(10, 10, 10, 10, 0));
	}

	/** Row 0: one cell over both columns; rows 1-2: item and quantity. */
	private static DocumentTable table(StyleManager sm, TextBuilder tb, DocumentPage page, Rect rect, int p) {
		DocumentTable table = new DocumentTable();
		table.setParentSubSection(page.getSubSection(page.getSubSectionCount() - 1));
		table.setRect(rect);
		table.setVisibleOptionStyleKey(visibleToAll(sm));
		int lineKey = sm.forLine().getStyleKey(LineStyle.Solid, LineWidth.W010, 0);
		table.setOutterlineStyleKey(lineKey);
		table.getRowColArranger().addColumnWidth(800);
		table.getRowColArranger().addColumnWidth(400);
		String[][] values = { { "Fruit sales", null }, { "Item", "Qty" }, { "Total", String.valueOf(30 + 40 * p) } };
		for (int r = 0; r < values.length; r++) {
			table.getRowColArranger().addRowHeight(100);
			DocumentTableRow row = new DocumentTableRow(table);
			table.addTableRow(row);
			for (int c = 0; c < 2; c++) {
				if (values[r][c] == null) {
					DocumentTableCellDumy dummy = new DocumentTableCellDumy();
					dummy.setBaseCell(table.getTableCellNormal(r, 0));
					row.addTableCell(dummy);
					continue;
				}
				DocumentTableCellNormal cell = new DocumentTableCellNormal(row);
				cell.setRowSpan(1);
				cell.setColSpan(r == 0 ? 2 : 1);
				cell.setLeftLineStyleKey(lineKey);
				cell.setTopLineStyleKey(lineKey);
				cell.setRightLineStyleKey(lineKey);
				cell.setBottomLineStyleKey(lineKey);
				cell.setBackgroundStyleKey(sm.forBackground().getStyleKey(BackStyleType.Normal, 0xFFFFFF));
				setText(sm, cell.getTextInfo(), values[r][c], r == 0, 10);
				row.addTableCell(cell);
			}
		}
		return table;
	}

	public static byte[] png() throws Exception {
		BufferedImage img = new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = img.createGraphics();
		g.setColor(Color.RED);
		g.fillRect(0, 0, 40, 30);
		g.dispose();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(img, "png", out);
		return out.toByteArray();
	}

}
