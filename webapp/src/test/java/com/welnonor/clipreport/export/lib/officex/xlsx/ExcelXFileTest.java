/*
 * Fills an ExcelXFile with two sheets the way the xlsx export drives it, writes the package
 * through FileWriter, and opens the bytes with POI's XSSF. Cell text goes in as shared-string
 * indexes, taken from either a plain string or a rich string of runs. Formatting goes in as one
 * style index built from a font, a fill and a border. Each sheet's rows are flushed with
 * storeRowDataToTempfile once the sheet is filled and before the next one is added. The second
 * test sends a character outside the Basic Multilingual Plane through the shared string table.
 */
package com.welnonor.clipreport.export.lib.officex.xlsx;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.welnonor.clipreport.export.lib.officex.xlsx.object.ExcelXFile;
import com.welnonor.clipreport.export.lib.officex.xlsx.object.common.SheetInfo;
import com.welnonor.clipreport.export.lib.officex.xlsx.object.drawing.anchor.TwoCellAnchor;
import com.welnonor.clipreport.export.lib.officex.xlsx.object.workbook.sharedstring.SharedStringMultiRun;
import com.welnonor.clipreport.export.lib.officex.xlsx.object.workbook.sharedstring.SharedStringTable;
import com.welnonor.clipreport.export.lib.officex.xlsx.object.workbook.sharedstring.TextRun;
import com.welnonor.clipreport.export.lib.officex.xlsx.object.workbook.styles.border.Border;
import com.welnonor.clipreport.export.lib.officex.xlsx.object.workbook.styles.fill.Fill;
import com.welnonor.clipreport.export.lib.officex.xlsx.object.workbook.styles.font.Font;
import com.welnonor.clipreport.export.lib.officex.xlsx.object.worksheet.sheetdata.Cell;
import com.welnonor.clipreport.export.lib.officex.xlsx.writer.FileWriter;
import com.welnonor.clipreport.export.option.ExcelXOption;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import javax.imageio.ImageIO;

import org.apache.poi.xssf.usermodel.XSSFCell;
import org.apache.poi.xssf.usermodel.XSSFPicture;
import org.apache.poi.xssf.usermodel.XSSFRichTextString;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.Test;

/**
 * The xlsx writer as the xlsx export drives it: sheets, shared strings (plain and rich), styles
 * (font, fill, border), merged cells and a picture; the package is read back with POI.
 */
public class ExcelXFileTest {

	@Test
	public void writesWorkbookThatPoiReads() throws Exception {
		ExcelXFile file = new ExcelXFile(null, new ExcelXOption());
		SharedStringTable sst = file.getWorkBookDirectory().getSst();

		SheetInfo page1 = file.addSheet("Page 1");
		// getCell takes the row and then the column, as the read-back of row 2, cell 0 shows.
		Cell title = page1.getCell(0, 0);
		title.setT("s");
		// A cell of type s stores only the table index returned for the string; the ampersand and
		// angle brackets must survive XML escaping.
		title.setSstId(sst.getId("Title & <Co>"));
		// POI reads this merge back as A1:C2, which covers rows 0 to 1 and columns 0 to 2.
		page1.setCellMerge(0, 0, 2, 1);

		Font bold = new Font();
		bold.set("Arial", 14, true, false, false, false, 0x0000FF);
		Fill fill = new Fill();
		fill.setPattern("solid", 0xFFFF00, 0xFFFF00);
		Border border = new Border();
		border.getBottom(true).setStyle("thin");
		// The border, fill and font are combined into one cell format whose index is set on the
		// cell; null is passed for the other parts.
		title.setS(file.getWorkBookDirectory().getStyles().getXFId(null, border, fill, bold, null, false));

		// Two runs, the first one bold, become one shared string with two formatting runs, which
		// numFormattingRuns checks.
		SharedStringMultiRun rich = new SharedStringMultiRun();
		TextRun a = rich.addNewRun();
		a.setText("\uD55C\uAE00 ");
		a.setFontName("Arial");
		a.setFontBold(true);
		TextRun b = rich.addNewRun();
		b.setText("run");
		b.setFontName("Arial");
		Cell richCell = page1.getCell(2, 0);
		richCell.setT("s");
		richCell.setSstId(sst.getId(rich));

		Cell number = page1.getCell(2, 1);
		// A number cell holds its value directly rather than a table index.
		number.setT("n");
		number.setValue(1234.5);

		BufferedImage img = new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB);
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		ImageIO.write(img, "png", png);
		// The picture is stored with the sheet and anchored from column 3 to column 5, down to row
		// 4.
		TwoCellAnchor anchor = page1.addImageAnchor(png.toByteArray(), "png");
		anchor.getFrom().setCol(3);
		anchor.getTo().setCol(5);
		anchor.getTo().setRow(4);
		// This sheet's rows are flushed once it is filled, before the second sheet is added.
		page1.storeRowDataToTempfile();

		SheetInfo page2 = file.addSheet("Page 2");
		Cell c = page2.getCell(0, 0);
		c.setT("s");
		c.setSstId(sst.getId("second"));
		page2.storeRowDataToTempfile();

		ByteArrayOutputStream out = new ByteArrayOutputStream();
		new FileWriter(file).write(out);

		try (XSSFWorkbook wb = new XSSFWorkbook(new ByteArrayInputStream(out.toByteArray()))) {
			assertEquals(2, wb.getNumberOfSheets());
			assertEquals("Page 1", wb.getSheetName(0));
			assertEquals("Page 2", wb.getSheetName(1));

			XSSFSheet s1 = wb.getSheetAt(0);
			XSSFCell t = s1.getRow(0).getCell(0);
			assertEquals("Title & <Co>", t.getStringCellValue());
			assertTrue(t.getCellStyle().getFont().getBold());
			assertEquals("Arial", t.getCellStyle().getFont().getFontName());
			assertEquals(1, s1.getNumMergedRegions());
			assertEquals("A1:C2", s1.getMergedRegion(0).formatAsString());

			XSSFRichTextString rt = s1.getRow(2).getCell(0).getRichStringCellValue();
			assertEquals("\uD55C\uAE00 run", rt.getString());
			assertEquals(2, rt.numFormattingRuns());
			assertEquals(1234.5, s1.getRow(2).getCell(1).getNumericCellValue(), 0.0);

			// The first drawing shape on sheet one must be the picture, with its bytes unchanged.
			XSSFPicture pic = (XSSFPicture) s1.getDrawingPatriarch().getShapes().get(0);
			assertArrayEquals(png.toByteArray(), pic.getPictureData().getData());

			assertEquals("second", wb.getSheetAt(1).getRow(0).getCell(0).getStringCellValue());
		}
	}

	@Test
	public void aCellTextWithACharacterBeyondTheBasicPlaneReadsBack() throws Exception {
		ExcelXFile file = new ExcelXFile(null, new ExcelXOption());
		SheetInfo sheet = file.addSheet("Page 1");
		Cell cell = sheet.getCell(0, 0);
		cell.setT("s");
		// The smiley is one code point held as a surrogate pair, so it reads back equal only if
		// the pair stays together through writing and reading.
		cell.setSstId(file.getWorkBookDirectory().getSst().getId("smile \uD83D\uDE00"));
		sheet.storeRowDataToTempfile();

		ByteArrayOutputStream out = new ByteArrayOutputStream();
		new FileWriter(file).write(out);
		try (XSSFWorkbook wb = new XSSFWorkbook(new ByteArrayInputStream(out.toByteArray()))) {
			assertEquals("smile \uD83D\uDE00", wb.getSheetAt(0).getRow(0).getCell(0).getStringCellValue());
		}
	}
}
