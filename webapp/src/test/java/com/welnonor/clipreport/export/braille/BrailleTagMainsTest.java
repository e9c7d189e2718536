/*
 * Runs the main methods of three braille tag classes, then builds TextName, TextTail and
 * CellAttribute records to bytes and parses them back. A built record starts with a two-letter
 * ASCII tag and two length bytes. Only the bytes after those four are passed to
 * buildBrailleTagObject, and toVerifyString shows the parsed tag, payload length and values.
 */
package com.welnonor.clipreport.export.braille;

import static org.junit.Assert.assertEquals;

import com.welnonor.clipreport.export.braille.labelcell.CellAttribute;
import com.welnonor.clipreport.export.braille.text.TextName;
import com.welnonor.clipreport.export.braille.text.TextTail;

import java.util.Arrays;

import org.junit.Test;

/**
 * The braille tag mains run, and the records they build read back to the same values.
 */
public class BrailleTagMainsTest {

	/**
	 * Passes only if none of the three mains throws.
	 */
	@Test
	public void mainsRun() throws Exception {
		TextName.main(new String[0]);
		TextTail.main(new String[0]);
		CellAttribute.main(new String[0]);
	}

	@Test
	public void textNameAndTailCarryTagLengthAndUtf16Text() throws Exception {
		TextName name = (TextName) BrailleTag.TEXT_NAME.getObject();
		name.setName("본문");
		byte[] data = name.buildByteArray();
		// Two UTF-16 characters make 4 payload bytes, and the length bytes 04 00 carry that count
		// low byte first.
		assertEquals("LN0400", new String(data, 0, 2, "US-ASCII") + BrailleUtils.bytesToHexString(Arrays.copyOfRange(data, 2, 4)));

		TextName back = (TextName) BrailleTag.TEXT_NAME.getObject();
		// Skips the 2 tag bytes and 2 length bytes, since the parser takes only the payload.
		back.buildBrailleTagObject(Arrays.copyOfRange(data, 4, data.length));
		assertEquals("(LN:4){본문}", back.toVerifyString());

		TextTail tail = (TextTail) BrailleTag.TEXT_TAIL.getObject();
		tail.setTail("끝");
		// Only the tail's tag letters are checked here.
		assertEquals("LT", new String(tail.buildByteArray(), 0, 2, "US-ASCII"));
	}

	@Test
	public void cellAttributeRoundTrip() throws Exception {
		CellAttribute cell = (CellAttribute) BrailleTag.CELL_ATTRIBUTE.getObject();
		cell.setX(3);
		cell.setY(13);
		cell.setRowspan(2);
		cell.setColspan(1);
		cell.setHasSlash(true);
		cell.setCellType(7);
		cell.addParagraph("가");
		cell.addParagraph("나");
		byte[] data = cell.buildByteArray();
		// 4 header bytes plus the 12 payload bytes reported as (TC:12) give 16.
		assertEquals(16, data.length);

		CellAttribute back = (CellAttribute) BrailleTag.CELL_ATTRIBUTE.getObject();
		back.buildBrailleTagObject(Arrays.copyOfRange(data, 4, data.length));
		// The verify string starts with x 3, y 13, rowspan 2 and colspan 1, and ends with cell
		// type 7 and the two paragraphs added above.
		assertEquals("(TC:12){3, 13, 2, 1, 2, 7, 2}", back.toVerifyString());
	}
}
