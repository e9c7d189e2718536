package com.welnonor.clipreport;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.welnonor.clipreport.common.enums.ExcelExportMethod;
import com.welnonor.clipreport.document.Document;
import com.welnonor.clipreport.oof.output.OOFOutputEXCEL;
import com.welnonor.clipreport.oof.output.OOFOutputEXCELX;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import org.apache.poi.hssf.usermodel.HSSFFont;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.BorderStyle;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.FillPatternType;
import org.apache.poi.ss.usermodel.Picture;
import org.apache.poi.ss.usermodel.Font;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.apache.poi.hssf.util.HSSFColor;
import org.apache.poi.ss.util.CellRangeAddress;
import org.apache.poi.xssf.usermodel.XSSFColor;
import org.apache.poi.xssf.usermodel.XSSFFont;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The xls (own BIFF writer) and xlsx exports of the engine-built sales report, read back with
 * POI: sheets, cell texts in page order, the title's font, label merges, the line as borders, the
 * box fill, the data header's table with its merged first row, and the image, barcodes and chart
 * as pictures.
 */
public class ExporterExcelTest {
	@ClassRule
	public static TemporaryFolder tmp = new TemporaryFolder();

	private static Document doc;

	@BeforeClass
	public static void buildReport() throws Exception {
		doc = TestReports.document(tmp.newFolder());
	}

	@Test
	public void xlsAndXlsxPutEachPageOnItsOwnSheet() throws Exception {
		OOFOutputEXCEL xls = new OOFOutputEXCEL();
		xls.setPath(new File(tmp.getRoot(), "sales.xls").getPath());
		xls.setExportMethod(ExcelExportMethod.PagePerSheet);
		ExporterExcel.export(doc, xls);
		OOFOutputEXCELX xlsx = new OOFOutputEXCELX();
		xlsx.setPath(new File(tmp.getRoot(), "sales.xlsx").getPath());
		xlsx.setExportMethod(ExcelExportMethod.PagePerSheet);
		ExporterExcelX.export(doc, xlsx);

		for (String path : new String[] { xls.getPath(), xlsx.getPath() }) {
			try (Workbook wb = WorkbookFactory.create(new File(path))) {
				assertEquals(doc.getPageCount(), wb.getNumberOfSheets());
				List<String> items = new ArrayList<String>();
				for (int p = 0; p < wb.getNumberOfSheets(); p++) {
					Sheet sheet = wb.getSheetAt(p);
					Cell title = find(sheet, TestReports.TITLE);
					Font font = wb.getFontAt(title.getCellStyle().getFontIndex());
					assertTrue(font.getBold());
					assertEquals("DejaVu Sans", font.getFontName());
					assertEquals(16, font.getFontHeightInPoints());
					assertArrayEquals(new byte[] { 0, 0, (byte) 255 }, rgb(wb, font));
					// the title label reaches over the item and quantity columns
					Cell first = find(sheet, itemsOf(sheet).get(0));
					Cell qty = sheet.getRow(first.getRowIndex()).getCell(mergeOf(sheet, first).getLastColumn() + 1);
					assertEquals(qty.getColumnIndex(), mergeOf(sheet, title).getLastColumn());
					assertEquals(itemsOf(sheet).get(0), "item" + (int) Double.parseDouble(qty.getStringCellValue()));
					// the line under the page header: top borders from the first to the last column
					int line = lineRowBelow(sheet, title.getRowIndex());
					assertTrue(line > title.getRowIndex() && line < first.getRowIndex());
					// the green box right of the title
					assertArrayEquals(new byte[] { 0, (byte) 255, 0 }, fill(sheet.getRow(title.getRowIndex()).getCell(4).getCellStyle()));
					// one barcode picture per detail row, and the red image
					int shapes = 0, red = 0;
					for (Object shape : sheet.getDrawingPatriarch()) {
						shapes++;
						if (shape instanceof Picture && red(((Picture) shape).getPictureData().getData()))
							red++;
					}
					assertTrue(shapes >= itemsOf(sheet).size() + 1);
					assertEquals(1, red);
					// the data header's table on the first page: its first row one cell over the Item and Qty columns
					if (p == 0) {
						CellRangeAddress head = mergeOf(sheet, find(sheet, "Fruit sales"));
						Cell item = find(sheet, "Item"), qtyHead = find(sheet, "Qty");
						assertEquals(Arrays.asList(head.getFirstRow() + 1, head.getFirstRow() + 1, head.getFirstColumn(), head.getLastColumn()),
								Arrays.asList(item.getRowIndex(), qtyHead.getRowIndex(), item.getColumnIndex(), qtyHead.getColumnIndex()));
						assertTrue(qtyHead.getCellStyle().getBorderLeft() != BorderStyle.NONE);
					}
					items.addAll(itemsOf(sheet));
					// the page footer's page number below the last row
					int last = find(sheet, itemsOf(sheet).get(itemsOf(sheet).size() - 1)).getRowIndex();
					assertEquals(sheet.getLastRowNum(), find(sheet, String.valueOf(p + 1), last + 1).getRowIndex());
				}
				assertEquals(allItems(), items);
				assertTrue(wb.getAllPictures().size() >= TestReports.ROWS + 2);
			}
		}
	}

	/** One sheet: the pages follow each other; without cell merge no label is merged. */
	@Test
	public void xlsAllPagesInOneSheetKeepsPageOrder() throws Exception {
		OOFOutputEXCEL options = new OOFOutputEXCEL();
		options.setPath(new File(tmp.getRoot(), "all.xls").getPath());
		options.setExportMethod(ExcelExportMethod.AllPageInOneSheet);
		options.setMergeCell(false);
		ExporterExcel.export(doc, options);

		try (Workbook wb = WorkbookFactory.create(new File(options.getPath()))) {
			assertEquals(1, wb.getNumberOfSheets());
			Sheet sheet = wb.getSheetAt(0);
			assertEquals(allItems(), itemsOf(sheet));
			assertEquals(doc.getPageCount(), count(sheet, TestReports.TITLE));
			assertEquals(0, sheet.getNumMergedRegions());
			int row = -1;
			for (int p = 1; p <= doc.getPageCount(); p++) {
				assertTrue(find(sheet, TestReports.TITLE, row + 1).getRowIndex() > row);
				row = find(sheet, String.valueOf(p), find(sheet, TestReports.TITLE, row + 1).getRowIndex()).getRowIndex();
			}
			assertEquals(sheet.getLastRowNum(), row);
		}
	}

	/** Sections follow each other; the page header comes once, the page footer only at the end. */
	@Test
	public void xlsxAllSectionsInOneSheetDropsRepeatedPageSections() throws Exception {
		OOFOutputEXCELX options = new OOFOutputEXCELX();
		options.setPath(new File(tmp.getRoot(), "sections.xlsx").getPath());
		options.setExportMethod(ExcelExportMethod.AllSectionInOneSheet);
		ExporterExcelX.export(doc, options);

		try (Workbook wb = WorkbookFactory.create(new File(options.getPath()))) {
			Sheet sheet = wb.getSheetAt(0);
			assertEquals(1, count(sheet, TestReports.TITLE));
			assertEquals(allItems(), itemsOf(sheet));
			int last = find(sheet, TestReports.item(TestReports.ROWS)).getRowIndex();
			assertEquals(String.valueOf(doc.getPageCount()), find(sheet, String.valueOf(doc.getPageCount()), last + 1).getStringCellValue());
			// "1" and "2" stand once, as quantities: the footers of the first pages are dropped
			for (int p = 1; p < doc.getPageCount(); p++)
				assertEquals(1, count(sheet, String.valueOf(p)));
		}
	}

	private static List<String> allItems() {
		List<String> items = new ArrayList<String>();
		for (int i = 1; i <= TestReports.ROWS; i++)
			items.add(TestReports.item(i));
		return items;
	}

	private static List<String> itemsOf(Sheet sheet) {
		List<String> items = new ArrayList<String>();
		for (String text : texts(sheet))
			if (text.startsWith("item"))
				items.add(text);
		return items;
	}

	private static byte[] rgb(Workbook wb, Font font) {
		if (font instanceof HSSFFont) {
			short[] t = ((HSSFFont) font).getHSSFColor((HSSFWorkbook) wb).getTriplet();
			return new byte[] { (byte) t[0], (byte) t[1], (byte) t[2] };
		}
		return ((XSSFFont) font).getXSSFColor().getRGB();
	}

	/** whether a picture is red at its centre (the form's image) */
	private static boolean red(byte[] picture) throws Exception {
		BufferedImage image = ImageIO.read(new ByteArrayInputStream(picture));
		return image != null && (image.getRGB(image.getWidth() / 2, image.getHeight() / 2) & 0xFFFFFF) == 0xFF0000;
	}

	private static byte[] fill(CellStyle style) {
		assertEquals(FillPatternType.SOLID_FOREGROUND, style.getFillPattern());
		if (style.getFillForegroundColorColor() instanceof HSSFColor) {
			short[] t = ((HSSFColor) style.getFillForegroundColorColor()).getTriplet();
			return new byte[] { (byte) t[0], (byte) t[1], (byte) t[2] };
		}
		return ((XSSFColor) style.getFillForegroundColorColor()).getRGB();
	}

	/** first row below the given one whose used cells all have a top border */
	private static int lineRowBelow(Sheet sheet, int row) {
		for (int r = row + 1; r <= sheet.getLastRowNum(); r++) {
			Row candidate = sheet.getRow(r);
			boolean line = candidate != null && candidate.getLastCellNum() > 0;
			for (int c = 0; line && c < candidate.getLastCellNum(); c++)
				line = candidate.getCell(c) != null && candidate.getCell(c).getCellStyle().getBorderTop() != BorderStyle.NONE;
			if (line)
				return r;
		}
		return -1;
	}

	private static int count(Sheet sheet, String text) {
		int n = 0;
		for (String t : texts(sheet))
			if (t.equals(text))
				n++;
		return n;
	}

	static List<String> texts(Sheet sheet) {
		List<String> list = new ArrayList<String>();
		for (Row row : sheet)
			for (Cell cell : row)
				if (cell.getCellType() == CellType.STRING)
					list.add(cell.getStringCellValue());
		return list;
	}

	static Cell find(Sheet sheet, String text) {
		return find(sheet, text, 0);
	}

	/** the first cell holding text in column A or further right, from the given row on */
	static Cell find(Sheet sheet, String text, int fromRow) {
		for (Row row : sheet)
			for (Cell cell : row)
				if (row.getRowNum() >= fromRow && cell.getCellType() == CellType.STRING && cell.getStringCellValue().equals(text))
					return cell;
		throw new AssertionError(text + " not in " + texts(sheet));
	}

	private static CellRangeAddress mergeOf(Sheet sheet, Cell cell) {
		for (CellRangeAddress r : sheet.getMergedRegions())
			if (r.isInRange(cell))
				return r;
		throw new AssertionError("no merge at " + cell.getAddress());
	}
}
