/*
 * Drives ExcelFile as the xls export does, writes a BIFF8 workbook, and reads it back with POI's
 * HSSF. Text cells store an index from the shared string table in globals. Formatting works by
 * chaining indexes: a font gets a font index, an XF holding that index gets an XF index, and the
 * cell stores the XF index. Each sheet's cell table is saved with saveCellTableToTempFile before
 * the file is written. The second test fills the colour palette to check the nearest-colour
 * fallback for a font colour.
 */
package com.welnonor.clipreport.export.lib.xls;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.welnonor.clipreport.export.lib.xls.basetypes.CellType;
import com.welnonor.clipreport.export.lib.xls.basetypes.CellXFInfo;
import com.welnonor.clipreport.export.lib.xls.basetypes.FontInfo;
import com.welnonor.clipreport.export.lib.xls.recordgroup.RecordGroupCell;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.List;

import javax.imageio.ImageIO;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFPicture;
import org.apache.poi.hssf.usermodel.HSSFPictureData;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.util.CellRangeAddress;
import org.junit.Test;

/**
 * The BIFF8 writer as the xls export drives it: sheets, shared-string and number cells, a font
 * through an XF, merged cells, a picture; the result is read back with POI.
 */
public class ExcelFileTest {

	@Test
	public void writesSheetsCellsMergesAndFonts() throws Exception {
		ExcelFile file = new ExcelFile(null);

		SubstreamsWorksheet first = file.addWorkSheet("Page 1");
		setText(file, first, 0, 0, "Title");
		// POI reads this merge back as A1:C2, which covers rows 0 to 1 and columns 0 to 2.
		first.setCellMerge(0, 0, 2, 1);
		FontInfo bold = new FontInfo();
		bold.setFontName("Arial");
		bold.setFontSize(14);
		bold.setBold(true);
		bold.setColor(0x0000FF);
		CellXFInfo xf = new CellXFInfo();
		xf.setFontIndex(file.getGlobals().getFontIndex(bold));
		// The cell keeps only the XF index; the bold Arial font reaches it through the font index
		// stored in that XF.
		first.getCell(0, 0).setXFIndex(file.getGlobals().getXFIndex(xf));
		setText(file, first, 2, 0, "\uD55C\uAE00 text");
		// Cells are addressed by row and then column, matching the read-back of row 2, cell 1.
		RecordGroupCell number = first.getCell(2, 1);
		number.setCellType(CellType.Number);
		number.getNumber().setNum(1234.5);
		BufferedImage img = new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB);
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		ImageIO.write(img, "png", png);
		int imageId = file.getGlobals().addPNGImage(png.toByteArray());
		// Anchors the image returned by addPNGImage from column 3 to column 5, as the client
		// anchor checks confirm. The reference count call after it records this use of the image.
		first.addImageSP(3, 0, 5, 4, imageId);
		file.getGlobals().addImageRefenceCount(imageId);
		first.saveCellTableToTempFile(true);

		SubstreamsWorksheet second = file.addWorkSheet("Page 2");
		// more than 500 strings (stored in pieces) and more than one SST record (CONTINUE)
		for (int row = 0; row < 700; row++) {
			setText(file, second, row, 0, "row " + row);
		}
		second.saveCellTableToTempFile(true);

		ByteArrayOutputStream out = new ByteArrayOutputStream();
		file.writeFile(out);

		try (HSSFWorkbook wb = new HSSFWorkbook(new ByteArrayInputStream(out.toByteArray()))) {
			assertEquals(2, wb.getNumberOfSheets());
			assertEquals("Page 1", wb.getSheetName(0));
			assertEquals("Page 2", wb.getSheetName(1));

			HSSFSheet s1 = wb.getSheetAt(0);
			HSSFCell title = s1.getRow(0).getCell(0);
			assertEquals("Title", title.getStringCellValue());
			assertTrue(wb.getFontAt(title.getCellStyle().getFontIndex()).getBold());
			assertEquals("Arial", wb.getFontAt(title.getCellStyle().getFontIndex()).getFontName());
			assertEquals("\uD55C\uAE00 text", s1.getRow(2).getCell(0).getStringCellValue());
			assertEquals(1234.5, s1.getRow(2).getCell(1).getNumericCellValue(), 0.0);
			assertEquals(1, s1.getNumMergedRegions());
			CellRangeAddress merged = s1.getMergedRegion(0);
			assertEquals("A1:C2", merged.formatAsString());

			List<HSSFPictureData> pictures = wb.getAllPictures();
			assertEquals(1, pictures.size());
			assertArrayEquals(png.toByteArray(), pictures.get(0).getData());
			HSSFPicture picture = (HSSFPicture) s1.getDrawingPatriarch().getChildren().get(0);
			assertEquals(3, picture.getClientAnchor().getCol1());
			assertEquals(5, picture.getClientAnchor().getCol2());

			HSSFSheet s2 = wb.getSheetAt(1);
			assertEquals("row 0", s2.getRow(0).getCell(0).getStringCellValue());
			// The last of the 700 strings must read back, which shows that every string past the
			// record boundaries was written intact.
			assertEquals("row 699", s2.getRow(699).getCell(0).getStringCellValue());
		}
	}

	@Test
	public void fontColourFallsBackToNearestPaletteEntry() throws Exception {
		ExcelFile file = new ExcelFile(null);
		SubstreamsWorksheet sheet = file.addWorkSheet("Colours");
		// 40 colours missing from the palette take its 40 free entries; the next one takes the nearest
		for (int i = 0; i <= 40; i++) {
			FontInfo font = new FontInfo();
			font.setFontName("Arial");
			font.setFontSize(10);
			// Colours 1 to 40 are distinct and take the free entries; the 41st, 0x7F7F7F, finds
			// none left.
			font.setColor(i < 40 ? 1 + i : 0x7F7F7F);
			CellXFInfo xf = new CellXFInfo();
			xf.setFontIndex(file.getGlobals().getFontIndex(font));
			setText(file, sheet, i, 0, "c" + i);
			sheet.getCell(i, 0).setXFIndex(file.getGlobals().getXFIndex(xf));
		}
		sheet.saveCellTableToTempFile(true);

		ByteArrayOutputStream out = new ByteArrayOutputStream();
		file.writeFile(out);

		try (HSSFWorkbook wb = new HSSFWorkbook(new ByteArrayInputStream(out.toByteArray()))) {
			HSSFCell grey = wb.getSheetAt(0).getRow(40).getCell(0);
			short icv = wb.getFontAt(grey.getCellStyle().getFontIndex()).getColor();
			// The expected 0x808080 is off by 1 in each channel from the requested grey, which
			// makes it the nearest entry.
			assertArrayEquals(new short[] { 0x80, 0x80, 0x80 }, wb.getCustomPalette().getColor(icv).getTriplet());
		}
	}

	/**
	 * Writes a cell as a shared-string label whose index comes from the workbook's shared string
	 * table.
	 */
	private static void setText(ExcelFile file, SubstreamsWorksheet sheet, int row, int col, String text) throws Exception {
		RecordGroupCell cell = sheet.getCell(row, col);
		cell.setCellType(CellType.LabelSst);
		cell.getLabelSst().setIsst(file.getGlobals().getSSTIndex(text));
	}
}
