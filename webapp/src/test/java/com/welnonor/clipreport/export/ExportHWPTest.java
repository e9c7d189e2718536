package com.welnonor.clipreport.export;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.welnonor.clipreport.ExporterHWP;
import com.welnonor.clipreport.export.lib.hwp.records.RecordTag;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.apache.poi.poifs.filesystem.DirectoryNode;
import org.apache.poi.poifs.filesystem.POIFSFileSystem;
import org.apache.poi.util.IOUtils;
import org.apache.poi.util.LittleEndian;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * HWP export of a two-page document (a box and a line on each page): one section stream per
 * page, whose records hold a rectangle and a line drawing object.
 */
public class ExportHWPTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void oneSectionPerPageWithTheShapes() throws Exception {
		File file = new File(tmp.getRoot(), "report.hwp");
		ExporterHWP.export(ExportTestDocuments.boxesAndLines(2), file.getPath());

		try (POIFSFileSystem fs = new POIFSFileSystem(file)) {
			byte[] header = IOUtils.toByteArray(fs.createDocumentInputStream("FileHeader"));
			assertEquals("HWP Document File", new String(header, 0, 17, StandardCharsets.US_ASCII));
			DirectoryNode body = (DirectoryNode) fs.getRoot().getEntry("BodyText");
			assertEquals(2, body.getEntryCount());
			for (int section = 0; section < 2; section++) {
				List<Long> tags = tags(IOUtils.toByteArray(body.createDocumentInputStream("Section" + section)));
				assertEquals(RecordTag.PARA_HEADER, tags.get(0).intValue());
				assertTrue(tags.toString(), tags.contains((long) RecordTag.SHAPE_COMPONENT_RECTANGLE));
				assertTrue(tags.toString(), tags.contains((long) RecordTag.SHAPE_COMPONENT_LINE));
			}
		}
	}

	/** record tags in order; fails when a record's size runs past the stream */
	private static List<Long> tags(byte[] data) {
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
			pos += size;
		}
		assertEquals(data.length, pos);
		return tags;
	}
}
