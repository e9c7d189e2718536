package com.welnonor.clipreport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.welnonor.clipreport.common.enums.ExcelExportMethod;
import com.welnonor.clipreport.document.Document;
import com.welnonor.clipreport.oof.output.OOFOutputEXCEL;
import com.welnonor.clipreport.oof.output.OOFOutputEXCELX;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.apache.poi.ss.usermodel.BorderStyle;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.apache.poi.ss.util.CellRangeAddress;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The xls (own BIFF writer) and xlsx exports of a two-page document, read back with POI: sheets,
 * cell texts, the merged table header, the bold title font, the line and the image.
 */
public class ExporterExcelTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void xlsPutsEachPageOnItsOwnSheet() throws Exception {
		File out = new File(tmp.getRoot(), "sales.xls");
		OOFOutputEXCEL options = new OOFOutputEXCEL();
		options.setPath(out.getPath());
		options.setExportMethod(ExcelExportMethod.PagePerSheet);
		ExporterExcel.export(ExportTestDocument.build(), options);

		try (Workbook wb = WorkbookFactory.create(out)) {
			assertPagePerSheet(wb);
		}
	}

	@Test
	public void xlsxPutsEachPageOnItsOwnSheet() throws Exception {
		File out = new File(tmp.getRoot(), "sales.xlsx");
		OOFOutputEXCELX options = new OOFOutputEXCELX();
		options.setPath(out.getPath());
		options.setExportMethod(ExcelExportMethod.PagePerSheet);
		ExporterExcelX.export(ExportTestDocument.build(), options);

		try (Workbook wb = WorkbookFactory.create(out)) {
			assertPagePerSheet(wb);
		}
	}

	private static void assertPagePerSheet(Workbook wb) {
		assertEquals(2, wb.getNumberOfSheets());
		for (int p = 0; p < 2; p++) {
			Sheet sheet = wb.getSheetAt(p);
			List<String> texts = texts(sheet);
			assertTrue(texts.toString(), texts.contains("Sales report"));
			assertTrue(texts.toString(), texts.contains("Page " + (p + 1)));
			assertTrue(texts.toString(), texts.contains(ExportTestDocument.ROWS[p * 2][0]));
			assertTrue(texts.toString(), texts.contains(ExportTestDocument.ROWS[p * 2 + 1][0]));

			Cell title = find(sheet, "Sales report");
			assertTrue(wb.getFontAt(title.getCellStyle().getFontIndex()).getBold());
			assertEquals("Arial", wb.getFontAt(title.getCellStyle().getFontIndex()).getFontName());
			Cell item = find(sheet, "Item");
			assertEquals(false, wb.getFontAt(item.getCellStyle().getFontIndex()).getBold());

			// the table's first row is one cell over both columns: its merge is as wide as the table
			Cell header = find(sheet, "Fruit sales");
			CellRangeAddress headerMerge = mergeOf(sheet, header);
			Cell qty = find(sheet, "Qty");
			assertEquals(qty.getColumnIndex(), headerMerge.getLastColumn());
			assertEquals(header.getRowIndex() + 1, item.getRowIndex());
			// the line under the detail rows: top borders over the table's width
			Cell last = find(sheet, ExportTestDocument.ROWS[p * 2 + 1][0]);
			assertTrue(lineRowBelow(sheet, last.getRowIndex(), item.getColumnIndex(), qty.getColumnIndex()) > 0);
			assertTrue(sheet.getDrawingPatriarch() != null);
		}
		assertEquals(2, wb.getAllPictures().size());
	}

	@Test
	public void xlsAllPagesInOneSheetKeepsPageOrder() throws Exception {
		File out = new File(tmp.getRoot(), "all.xls");
		OOFOutputEXCEL options = new OOFOutputEXCEL();
		options.setPath(out.getPath());
		options.setExportMethod(ExcelExportMethod.AllPageInOneSheet);
		ExporterExcel.export(ExportTestDocument.build(), options);

		try (Workbook wb = WorkbookFactory.create(out)) {
			assertEquals(1, wb.getNumberOfSheets());
			Sheet sheet = wb.getSheetAt(0);
			assertTrue(find(sheet, "Pear").getRowIndex() < find(sheet, "Page 1").getRowIndex());
			assertTrue(find(sheet, "Page 1").getRowIndex() < find(sheet, "Plum").getRowIndex());
			assertTrue(find(sheet, "Fig").getRowIndex() < find(sheet, "Page 2").getRowIndex());
			assertEquals(2, count(sheet, "Sales report"));
		}
	}

	/** Sections follow each other; the page header comes once, the page footer only at the end. */
	@Test
	public void xlsxAllSectionsInOneSheetDropsRepeatedPageSections() throws Exception {
		File out = new File(tmp.getRoot(), "sections.xlsx");
		OOFOutputEXCELX options = new OOFOutputEXCELX();
		options.setPath(out.getPath());
		options.setExportMethod(ExcelExportMethod.AllSectionInOneSheet);
		ExporterExcelX.export(ExportTestDocument.build(), options);

		try (Workbook wb = WorkbookFactory.create(out)) {
			Sheet sheet = wb.getSheetAt(0);
			assertEquals(1, count(sheet, "Sales report"));
			assertEquals(0, count(sheet, "Page 1"));
			int row = -1;
			for (String text : new String[] { "Sales report", "Apple", "Pear", "Plum", "Fig", "Page 2" }) {
				assertTrue(text, find(sheet, text).getRowIndex() > row);
				row = find(sheet, text).getRowIndex();
			}
		}
	}

	/** first row below the given one whose cells from firstCol to lastCol all have a top border */
	private static int lineRowBelow(Sheet sheet, int row, int firstCol, int lastCol) {
		for (int r = row + 1; r <= sheet.getLastRowNum(); r++) {
			Row candidate = sheet.getRow(r);
			boolean line = candidate != null;
			for (int c = firstCol; line && c <= lastCol; c++)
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
		for (Row row : sheet)
			for (Cell cell : row)
				if (cell.getCellType() == CellType.STRING && cell.getStringCellValue().equals(text))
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
