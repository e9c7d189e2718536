package com.welnonor.clipreport;

import static org.junit.Assert.assertEquals;

import com.welnonor.clipreport.common.enums.ExcelOnlyTextOutputPageSectionMethod;
import com.welnonor.clipreport.document.Document;
import com.welnonor.clipreport.oof.output.OOFOutputEXCELOnlyText;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The text-only Excel export of the engine-built sales report: one sheet, one row per section
 * holding its texts from left to right (the data header's table gives one row); page sections
 * follow the output page section option.
 */
public class ExporterExcelOnlyTextTest {
	@ClassRule
	public static TemporaryFolder tmp = new TemporaryFolder();

	/** the data header's table: the merged first row, then the column titles */
	private static final String TABLE = "Fruit sales|Item|Qty";

	private static Document doc;

	@BeforeClass
	public static void buildReport() throws Exception {
		doc = TestReports.document(tmp.newFolder());
	}

	@Test
	public void writesOneRowPerSectionWithoutPageSections() throws Exception {
		List<String> expected = new ArrayList<String>();
		expected.add(TABLE);
		for (int i = 1; i <= TestReports.ROWS; i++)
			expected.add(TestReports.item(i) + "|" + i);
		expected.add("Quantities");
		assertEquals(expected, export(ExcelOnlyTextOutputPageSectionMethod.None));
	}

	/** The page header and footer of every page, or the header once at the top and the last footer at the end. */
	@Test
	public void writesPageSectionsOnceOrOnEachPage() throws Exception {
		List<String> rows = export(ExcelOnlyTextOutputPageSectionMethod.RepeatAtEachPage);
		List<String> once = export(ExcelOnlyTextOutputPageSectionMethod.AtOnce);
		int detail = 0;
		for (int p = 0; p < doc.getPageCount(); p++) {
			assertEquals(TestReports.TITLE, rows.remove(0));
			if (p == 0)
				assertEquals(TABLE, rows.remove(0));
			while (rows.get(0).startsWith("item"))
				assertEquals(TestReports.item(++detail) + "|" + detail, rows.remove(0));
			if (p == doc.getPageCount() - 1)
				assertEquals("Quantities", rows.remove(0));
			assertEquals(String.valueOf(p + 1), rows.remove(0));
		}
		assertEquals(TestReports.ROWS, detail);
		assertEquals(0, rows.size());

		assertEquals(TestReports.TITLE, once.get(0));
		assertEquals(export(ExcelOnlyTextOutputPageSectionMethod.None), once.subList(1, once.size() - 1));
		assertEquals(String.valueOf(doc.getPageCount()), once.get(once.size() - 1));
	}

	private List<String> export(ExcelOnlyTextOutputPageSectionMethod method) throws Exception {
		File out = new File(tmp.getRoot(), "text-" + method + ".xls");
		OOFOutputEXCELOnlyText options = new OOFOutputEXCELOnlyText();
		options.setPath(out.getPath());
		options.setOutputPageSectionMethod(method);
		ExporterExcelOnlyText.export(doc, options);

		List<String> rows = new ArrayList<String>();
		DataFormatter formatter = new DataFormatter();
		try (Workbook wb = WorkbookFactory.create(out)) {
			assertEquals(1, wb.getNumberOfSheets());
			Sheet sheet = wb.getSheetAt(0);
			for (int r = 0; r <= sheet.getLastRowNum(); r++) {
				Row row = sheet.getRow(r);
				StringBuilder sb = new StringBuilder();
				if (row != null)
					for (Cell cell : row)
						if (cell.getCellType() != CellType.BLANK)
							sb.append(sb.length() > 0 ? "|" : "").append(formatter.formatCellValue(cell));
				rows.add(sb.toString());
			}
		}
		return rows;
	}
}
