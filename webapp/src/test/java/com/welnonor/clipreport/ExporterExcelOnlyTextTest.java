package com.welnonor.clipreport;

import static org.junit.Assert.assertEquals;

import com.welnonor.clipreport.common.enums.ExcelOnlyTextOutputPageSectionMethod;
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
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The text-only Excel export: one sheet, one row per section holding its texts from left to
 * right; page sections follow the output page section option.
 */
public class ExporterExcelOnlyTextTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void writesOneRowPerSectionWithoutPageSections() throws Exception {
		List<String> rows = export(ExcelOnlyTextOutputPageSectionMethod.None);
		assertEquals("[Fruit sales|Item|Qty|Total|30, Apple|10, Pear|20, , "
				+ "Fruit sales|Item|Qty|Total|70, Plum|30, Fig|40, ]", rows.toString());
	}

	@Test
	public void repeatsPageSectionsOnEachPage() throws Exception {
		List<String> rows = export(ExcelOnlyTextOutputPageSectionMethod.RepeatAtEachPage);
		assertEquals("[Sales report, Fruit sales|Item|Qty|Total|30, Apple|10, Pear|20, , Page 1, "
				+ "Sales report, Fruit sales|Item|Qty|Total|70, Plum|30, Fig|40, , Page 2]", rows.toString());
	}

	private List<String> export(ExcelOnlyTextOutputPageSectionMethod method) throws Exception {
		File out = new File(tmp.getRoot(), "text.xls");
		OOFOutputEXCELOnlyText options = new OOFOutputEXCELOnlyText();
		options.setPath(out.getPath());
		options.setOutputPageSectionMethod(method);
		ExporterExcelOnlyText.export(ExportTestDocument.build(), options);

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
