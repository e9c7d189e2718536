package com.welnonor.clipreport.export;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.welnonor.clipreport.ExporterHWP;
import com.welnonor.clipreport.TestReports;
import com.welnonor.clipreport.document.Document;
import com.welnonor.clipreport.export.lib.hwp.records.RecordTag;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.poi.poifs.filesystem.DirectoryNode;
import org.apache.poi.poifs.filesystem.POIFSFileSystem;
import org.apache.poi.util.IOUtils;
import org.apache.poi.util.LittleEndian;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * HWP export of the engine-built sales report, opened with POIFS: one section stream per page,
 * whose records hold the page's text, the box, the line and (first page) the table; the image, the
 * barcodes and the chart are pictures in the BinData storage.
 */
public class ExportHWPTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void oneSectionPerPageWithTheTextShapesAndPictures() throws Exception {
		Document doc = TestReports.document(tmp.getRoot());
		File file = new File(tmp.getRoot(), "report.hwp");
		ExporterHWP.export(doc, file.getPath());

		try (POIFSFileSystem fs = new POIFSFileSystem(file)) {
			byte[] header = IOUtils.toByteArray(fs.createDocumentInputStream("FileHeader"));
			assertEquals("HWP Document File", new String(header, 0, 17, StandardCharsets.US_ASCII));
			DirectoryNode body = (DirectoryNode) fs.getRoot().getEntry("BodyText");
			assertEquals(doc.getPageCount(), body.getEntryCount());
			StringBuilder all = new StringBuilder();
			for (int section = 0; section < doc.getPageCount(); section++) {
				StringBuilder text = new StringBuilder();
				List<Long> tags = tags(IOUtils.toByteArray(body.createDocumentInputStream("Section" + section)), text);
				assertEquals(RecordTag.PARA_HEADER, tags.get(0).intValue());
				assertTrue(tags.toString(), tags.contains((long) RecordTag.SHAPE_COMPONENT_RECTANGLE));
				assertTrue(tags.toString(), tags.contains((long) RecordTag.SHAPE_COMPONENT_LINE));
				assertTrue(text.toString(), text.indexOf(TestReports.TITLE) >= 0);
				// the data header's table on the first page
				assertEquals(section == 0, tags.contains((long) RecordTag.TABLE));
				all.append(text);
			}
			assertEquals(TestReports.ROWS, items(all.toString()));
			assertTrue(all.toString(), all.toString().replace("\r", "").contains("|Fruit sales|Item|Qty|"));
			// a barcode for every row, the chart and the image, each a rectangle filled with its picture
			assertTrue(((DirectoryNode) fs.getRoot().getEntry("BinData")).getEntryCount() >= TestReports.ROWS + 2);
		}
	}

	/** counts item1, item2, ... in order in the text; fails on one out of order */
	private static int items(String text) {
		Matcher m = Pattern.compile("item\\d+").matcher(text);
		int row = 0;
		while (m.find()) {
			assertEquals(TestReports.item(++row), m.group());
		}
		return row;
	}

	/** record tags in order, the PARA_TEXT records into text; fails when a record's size runs past the stream */
	private static List<Long> tags(byte[] data, StringBuilder text) {
		List<Long> tags = new ArrayList<Long>();
		int pos = 0;
		while (pos < data.length) {
			long h = LittleEndian.getUInt(data, pos);
			int size = (int) (h >>> 20);
			pos += 4;
			if (size == 0xFFF) {
				size = LittleEndian.getInt(data, pos);
				pos += 4;
			}
			tags.add(h & 0x3FF);
			if ((h & 0x3FF) == RecordTag.PARA_TEXT) {
				text.append(new String(data, pos, size, StandardCharsets.UTF_16LE)).append('|');
			}
			pos += size;
		}
		assertEquals(data.length, pos);
		return tags;
	}
}
