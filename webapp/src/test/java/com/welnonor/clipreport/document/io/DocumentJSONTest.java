/*
 * Round-trips report documents through their JSON writers and readers. A document with a title,
 * report info, an x position, a table of contents entry, a stored input instance and a page
 * holding one styled line is written to a string and read back. The page alone is then
 * round-tripped. Both are next written as files in a report folder and the page is read through
 * the page index. Finally the document is packed as a zip of XML files. Two smaller tests cover a
 * document whose JSON cannot be built and the escaping of quotes and backslashes.
 */
package com.welnonor.clipreport.document.io;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.welnonor.clipreport.common.enums.LineStyle;
import com.welnonor.clipreport.common.enums.LineWidth;
import com.welnonor.clipreport.document.Document;
import com.welnonor.clipreport.document.DocumentPage;
import com.welnonor.clipreport.document.DocumentReportInfo;
import com.welnonor.clipreport.document.DocumentSubSection;
import com.welnonor.clipreport.document.control.DocumentControlType;
import com.welnonor.clipreport.document.control.DocumentLine;
import com.welnonor.clipreport.document.instance.DocumentInstance;
import com.welnonor.clipreport.document.io.json.read.DocumentPageReaderToJSON;
import com.welnonor.clipreport.document.io.json.read.DocumentReaderToJSON;
import com.welnonor.clipreport.document.io.json.write.DocumentPageWriterToJSON;
import com.welnonor.clipreport.document.io.json.write.DocumentWriterToJSON;
import com.welnonor.clipreport.document.io.xml.Writer;
import com.welnonor.clipreport.document.style.style.StyleLine;
import com.welnonor.clipreport.document.util.DocumentFileReader;
import com.welnonor.clipreport.document.util.DocumentFileWriter;
import com.welnonor.clipreport.document.util.DocumentTOCItem;

import java.io.File;
import java.util.zip.ZipFile;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class DocumentJSONTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void documentAndPageAreWrittenAndReadBack() throws Exception {
		Document doc = new Document();
		doc.setTitle("Sales 2024");
		// Registers a line style of Dash, width W075 and color 0x0000FF in the document's style
		// manager and returns the key the line control refers to. The same key must find the same
		// style in the document that is read back.
		int lineKey = doc.getStyleManager().forLine().getStyleKey(LineStyle.Dash, LineWidth.W075, 0x0000FF);

		DocumentReportInfo info = new DocumentReportInfo();
		info.setTitle("Sales 2024");
		info.setReportID("r-1");
		info.setStartPage(1);
		doc.addReportInfo(info);
		// Checked after reading through the first report info's x position list.
		doc.addXPosition(1500);

		DocumentTOCItem toc = new DocumentTOCItem();
		toc.setTitle("North & South");
		toc.setDepth(1);
		toc.setPage(1);
		doc.addTOCItem(toc);

		DocumentInstance input = new DocumentInstance();
		input.setValue("id", "name");
		input.setValue("value", "Kim Lee");
		doc.getDocStorage().setInstance("name_1", input);

		DocumentPage page = new DocumentPage();
		DocumentSubSection sub = new DocumentSubSection();
		sub.addControlList();
		DocumentLine line = new DocumentLine();
		// set takes 100, 200, 900, 200. The reader check only looks at right, which must be the
		// third value, 900.
		line.getRect().set(100, 200, 900, 200);
		line.setLineStyleKey(lineKey);
		// The sub-section first gets one control list, and the line goes into list 0 of it.
		sub.getControlList(0).addControl(line);
		page.addSubSection(sub);
		doc.addPage(page);

		Document back = DocumentReaderToJSON.readString(DocumentWriterToJSON.writeString(doc));
		assertEquals("Sales 2024", back.getTitle());
		assertEquals("r-1", back.getReportInfo(0).getReportID());
		assertEquals(Integer.valueOf(1500), back.getReportInfo(0).getXPositionList().iterator().next());
		assertEquals("Kim Lee", back.getDocStorage().getInstance("name_1").getValue("value"));
		StyleLine style = back.getStyleManager().forLine().getStyle(lineKey);
		assertEquals(LineStyle.Dash, style.getStyle());
		assertEquals(0x0000FF, style.getColor());

		// The page is written and read on its own, with an empty second argument on both sides.
		DocumentPage backPage = DocumentPageReaderToJSON.StringtoRead(DocumentPageWriterToJSON.writeString(page, ""), "");
		assertLine(backPage, lineKey);

		// The stored form: document and page files in a report folder, the page found through
		// the page index.
		String folder = tmp.newFolder("report").getAbsolutePath() + File.separator;
		// The document and page 0 are written into the folder, and reading the folder back must
		// give the title.
		DocumentWriterToJSON.write(doc, folder, null);
		DocumentPageWriterToJSON.write(page, folder, 0, null, doc);
		assertEquals("Sales 2024", DocumentReaderToJSON.read(folder).getTitle());
		// An empty page file is created, and the index writer marks page 0 before it is closed.
		// The writer must be closed before DocumentFileReader opens the folder and finds page 0
		// through the index.
		new File(folder + "page").createNewFile();
		DocumentFileWriter indexWriter = new DocumentFileWriter(folder);
		indexWriter.setEmptyPage(0);
		indexWriter.close();
		DocumentFileReader reader = new DocumentFileReader(folder);
		assertLine(reader.readPage(0, false), lineKey);
		reader.closeFileReader();

		// The zip writer packs the document, style and page XML files.
		File zip = new File(folder + "doc.zip");
		// Writer.write packs the document into the zip path given.
		Writer.write(doc, zip.getPath());
		try (ZipFile zf = new ZipFile(zip)) {
			assertNotNull(zf.getEntry("document.xml"));
			assertNotNull(zf.getEntry("style.xml"));
			assertNotNull(zf.getEntry("page0.xml"));
			// the page's sub-section is written as a SubSection element
			String pageXml = new String(zf.getInputStream(zf.getEntry("page0.xml")).readAllBytes(), "UTF-16LE");
			assertTrue(pageXml.contains("<SubSection "));
		}
	}

	/** A document whose JSON cannot be built (here: no user id) fails instead of giving the bytes of a cut document. */
	@Test
	public void documentDataThatCannotBeBuiltFails() throws Exception {
		Document doc = new Document();
		doc.setUserId(null);
		assertThrows(NullPointerException.class, () -> DocumentWriterToJSON.writeData(doc, "", null));
	}

	@Test
	public void quotesInSubjectAndAuthorReadBack() throws Exception {
		Document doc = new Document();
		// A double quote and a backslash are the characters JSON strings must escape, and both
		// have to survive the write and read unchanged.
		doc.setSubject("The \"North\" region");
		doc.setAuthor("Sales\\Reports");
		Document back = DocumentReaderToJSON.readString(DocumentWriterToJSON.writeString(doc));
		assertEquals("The \"North\" region", back.getSubject());
		assertEquals("Sales\\Reports", back.getAuthor());
	}

	/**
	 * Reaches the line by sub-section 0, control list 0, control 0, the same path the test built
	 * it on. It then checks the type, the right edge and the style key.
	 */
	private static void assertLine(DocumentPage page, int lineKey) {
		DocumentLine line = (DocumentLine) page.getSubSection(0).getControlList(0).getControl(0);
		assertEquals(DocumentControlType.Line, line.getType());
		assertEquals(900, line.getRect().right);
		assertEquals(lineKey, line.getLineStyleKey());
	}
}
