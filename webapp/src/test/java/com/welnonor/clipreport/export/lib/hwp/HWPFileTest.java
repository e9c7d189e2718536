/*
 * Builds one HWP document in memory through HWPFile, serialises it, and reopens the bytes as a
 * POIFS compound file to check its streams. A single section holds one paragraph. That paragraph
 * carries section and column definitions, a mixed Latin and Hangul title, and a one-row, two-cell
 * table. A PNG byte array goes in as a binary data stream, with a matching bin data record in
 * DocInfo. The walk helper splits DocInfo and Section0 into parallel lists of headers and bodies,
 * so the assertions can look for record tags, decoded paragraph text and the unchanged image
 * bytes.
 */
package com.welnonor.clipreport.export.lib.hwp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.welnonor.clipreport.common.util.Size;
import com.welnonor.clipreport.document.style.style.StylePage;
import com.welnonor.clipreport.export.engine.hwp.page.ControlColdAdder;
import com.welnonor.clipreport.export.engine.hwp.page.ControlSecdAdder;
import com.welnonor.clipreport.export.lib.hwp.objectlist.Cell;
import com.welnonor.clipreport.export.lib.hwp.objectlist.Paragraph;
import com.welnonor.clipreport.export.lib.hwp.objectlist.control.ControlTbl;
import com.welnonor.clipreport.export.lib.hwp.records.RecordBinData;
import com.welnonor.clipreport.export.lib.hwp.records.RecordTag;
import com.welnonor.clipreport.export.lib.hwp.stream.StreamBinaryData;
import com.welnonor.clipreport.export.lib.hwp.stream.StreamSection;
import com.welnonor.clipreport.export.option.HWPOption;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.apache.poi.poifs.filesystem.DirectoryEntry;
import org.apache.poi.poifs.filesystem.DocumentInputStream;
import org.apache.poi.poifs.filesystem.POIFSFileSystem;
import org.apache.poi.util.IOUtils;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The HWP binary writer: a page paragraph with section and column definitions, text and a
 * two-cell table (one cell's text longer than a short record holds), plus one embedded image,
 * read back as a compound file with POIFS.
 */
public class HWPFileTest {

	/**
	 * JUnit creates this folder before the test and deletes it afterwards; its path is what the
	 * HWPFile constructor receives.
	 */
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void compoundFileHoldsRecordsTextTableAndImage() throws Exception {
		HWPFile hwp = new HWPFile(tmp.getRoot().getPath());
		StreamSection section = hwp.addNewSection();

		// 2100 characters make a text record past 4095 bytes, written with the extended size
		StringBuilder longText = new StringBuilder();
		for (int i = 0; i < 2100; i++) {
			longText.append((char) ('a' + i % 26));
		}

		Paragraph page = new Paragraph();
		ControlSecdAdder.add(page, new Size(59528, 84188), new StylePage(), new HWPOption());
		ControlColdAdder.add(page);
		page.addCharacterString("Report title 보고서");

		// The table has one row of two cells: the row cell count list holds a single entry, 2, for
		// row 0, and each cell below sets its own column index 0 or 1 with spans of one.
		ControlTbl table = page.addControlTbl();
		table.getTable().setRowCount(1);
		table.getTable().setColCount(2);
		table.getTable().getRowCellCountList().add(2);
		for (int col = 0; col < 2; col++) {
			Cell cell = new Cell();
			cell.getListHeaderCell().setColIndex(col);
			cell.getListHeaderCell().setColSpan(1);
			cell.getListHeaderCell().setRowSpan(1);
			cell.getListHeaderCell().setWidth(7000);
			cell.getListHeaderCell().setHeight(1000);
			Paragraph cellText = new Paragraph();
			// The second cell's text is "cell 1 " plus 2100 letters, 2107 characters or 4214 bytes
			// in UTF-16LE, so its text record cannot fit the 12-bit size field and takes the
			// escape path in walk.
			cellText.addCharacterString(col == 0 ? "cell 0" : "cell 1 " + longText);
			cell.getParagraphList().addItem(cellText);
			table.getCellList().addItem(cell);
		}
		page.setLevel(0);
		section.getParagraphList().addItem(page);

		// Only the leading PNG signature bytes matter; the test just checks that the stream
		// returns these exact seven bytes.
		byte[] png = new byte[] { (byte) 0x89, 'P', 'N', 'G', 1, 2, 3 };
		StreamBinaryData image = hwp.addNewBinaryData();
		image.setStreamName("BIN0001.png");
		image.setBinaryData(png);
		// This is the DocInfo side of the image, after which ID_MAPPINGS should report one bin
		// data item.
		RecordBinData binData = new RecordBinData();
		binData.setType((short) 1);
		binData.setEmbeddedFileBinaryID(1);
		binData.setEmbeddedFileExt("png");
		hwp.getDocInfo().getDocumentObjects().getBinDataList().addItem(binData);

		ByteArrayOutputStream out = new ByteArrayOutputStream();
		hwp.write(out);

		// The writer output is parsed from memory; a malformed compound file makes this
		// constructor throw and fail the test.
		try (POIFSFileSystem fs = new POIFSFileSystem(new ByteArrayInputStream(out.toByteArray()))) {
			DirectoryEntry root = fs.getRoot();
			byte[] header = read(root, "FileHeader");
			// FileHeader must be 256 bytes long and start with the 17-character ASCII signature.
			assertEquals(256, header.length);
			assertEquals("HWP Document File", new String(header, 0, 17, StandardCharsets.US_ASCII));

			List<int[]> docInfo = new ArrayList<int[]>();
			List<byte[]> docInfoBodies = new ArrayList<byte[]>();
			walk(read(root, "DocInfo"), docInfo, docInfoBodies);
			assertEquals(RecordTag.DOCUMENT_PROPERTIES, docInfo.get(0)[0]);
			// Only the low byte of each count is read, which is enough for the small values here.
			assertEquals(1, docInfoBodies.get(0)[0]); // one section
			assertEquals(RecordTag.ID_MAPPINGS, docInfo.get(1)[0]);
			assertEquals(1, docInfoBodies.get(1)[0]); // one bin data
			assertEquals(RecordTag.FORBIDDEN_CHAR, docInfo.get(docInfo.size() - 1)[0]);

			List<int[]> records = new ArrayList<int[]>();
			List<byte[]> bodies = new ArrayList<byte[]>();
			// BodyText is a storage, so the cast to DirectoryEntry is needed before Section0 can
			// be read from it.
			walk(read((DirectoryEntry) root.getEntry("BodyText"), "Section0"), records, bodies);
			StringBuilder text = new StringBuilder();
			int listHeaders = 0;
			int tables = 0;
			for (int i = 0; i < records.size(); i++) {
				if (records.get(i)[0] == RecordTag.PARA_TEXT) {
					// Each PARA_TEXT body is decoded as UTF-16LE and appended, so the searches
					// below match text within a single record; any control characters in a body
					// also land in the string.
					text.append(new String(bodies.get(i), StandardCharsets.UTF_16LE));
				} else if (records.get(i)[0] == RecordTag.LIST_HEADER) {
					listHeaders++;
				} else if (records.get(i)[0] == RecordTag.TABLE) {
					tables++;
				}
			}
			// The section stream must open with a paragraph header, before any text or control
			// record.
			assertEquals(RecordTag.PARA_HEADER, records.get(0)[0]);
			assertTrue(text.toString(), text.indexOf("Report title 보고서") >= 0);
			assertTrue(text.toString(), text.indexOf("cell 0") >= 0 && text.indexOf("cell 1 " + longText) >= 0);
			assertEquals(1, tables);
			// Two list headers are expected, one per table cell.
			assertEquals(2, listHeaders);

			assertArrayEquals(png, read((DirectoryEntry) root.getEntry("BinData"), "BIN0001.png"));
		}
	}

	/**
	 * Reads a whole stream into a byte array; the named entry must be a document, not a storage,
	 * or the cast throws.
	 */
	private static byte[] read(DirectoryEntry dir, String name) throws Exception {
		try (InputStream in = new DocumentInputStream((org.apache.poi.poifs.filesystem.DocumentEntry) dir.getEntry(name))) {
			return IOUtils.toByteArray(in);
		}
	}

	/**
	 * Splits a record stream: 10-bit tag, 10-bit level, 12-bit size (0xFFF: size follows in 4
	 * bytes). Fails when a declared size runs past the stream.
	 */
	private static void walk(byte[] data, List<int[]> records, List<byte[]> bodies) {
		int pos = 0;
		while (pos < data.length) {
			// The four header bytes are combined little-endian into a long, so the top byte
			// shifted by 24 cannot make the value negative. Example: tag 66, level 1 and size 20
			// give h = 66 | 1 << 10 | 20 << 20.
			long h = (data[pos] & 0xFFL) | (data[pos + 1] & 0xFFL) << 8 | (data[pos + 2] & 0xFFL) << 16 | (data[pos + 3] & 0xFFL) << 24;
			pos += 4;
			int tag = (int) (h & 0x3FF);
			int level = (int) ((h >> 10) & 0x3FF);
			int size = (int) ((h >> 20) & 0xFFF);
			// A size field of all ones means the real size is in the next four bytes, read
			// little-endian. The body then starts 8 bytes into the record instead of 4.
			if (size == 0xFFF) {
				size = (data[pos] & 0xFF) | (data[pos + 1] & 0xFF) << 8 | (data[pos + 2] & 0xFF) << 16 | (data[pos + 3] & 0xFF) << 24;
				pos += 4;
			}
			// The check runs before copying, so an overrun reports the record tag instead of an
			// array copy exception.
			assertTrue("record " + tag + " overruns the stream", pos + size <= data.length);
			byte[] body = new byte[size];
			System.arraycopy(data, pos, body, 0, size);
			// Entries in records and bodies share an index, which the test loop relies on when it
			// pairs a tag with its body.
			records.add(new int[] { tag, level, size });
			bodies.add(body);
			pos += size;
		}
	}
}
