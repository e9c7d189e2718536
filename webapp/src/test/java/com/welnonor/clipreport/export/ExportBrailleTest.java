package com.welnonor.clipreport.export;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.Document;
import com.welnonor.clipreport.document.DocumentSubSection;
import com.welnonor.clipreport.document.control.DocumentLabel;
import com.welnonor.clipreport.export.braille.BrailleTagObject;
import com.welnonor.clipreport.export.braille.DocumentParser;
import com.welnonor.clipreport.export.braille.LibCheckFillter;
import com.welnonor.clipreport.export.braille.verify.VerifyUtils;

import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.Test;

/**
 * Braille export of a two-page document with a label on each page: each page becomes tag bytes
 * (page number, then the label's text), which read back, and the BRL build joins the pages.
 */
public class ExportBrailleTest {

	@Test
	public void pagesBecomeBrailleTagsAndOneBrlFile() throws Exception {
		Document doc = ExportTestDocuments.boxesAndLines(2);
		for (int p = 0; p < 2; p++) {
			DocumentSubSection section = doc.getPage(p).getSubSection(0);
			DocumentLabel label = new DocumentLabel();
			label.setRect(new Rect(100, 600, 1500, 750));
			label.getBrailleControl().setBrailleType(1);
			label.getBrailleControl().setBrailleAlternativeText("page " + (p + 1) + " text");
			label.getBrailleControl().setBraillePreTitle("");
			label.getBrailleControl().setBrailleFooter("");
			label.setParentSubSection(section);
			section.getControlList(0).addControl(label);
		}

		List<byte[]> pages = DocumentParser.convertDocumentToBrailleBytes(doc);
		assertEquals(2, pages.size());
		for (int p = 0; p < 2; p++) {
			assertTrue(VerifyUtils.verifyBrailleBytes(pages.get(p)));
			StringBuilder verify = new StringBuilder();
			for (byte[] tag : VerifyUtils.splitTagsBytes(pages.get(p))) {
				BrailleTagObject object = VerifyUtils.buildTagObject(tag);
				verify.append(object.toVerifyString());
			}
			assertTrue(verify.toString(), verify.indexOf("page " + (p + 1) + " text") >= 0);
		}

		byte[] brl = LibCheckFillter.buildBrl(pages, doc, 1);
		String all = new String(brl, StandardCharsets.UTF_16LE);
		assertTrue(all.indexOf("page 1 text") < all.indexOf("page 2 text"));
	}
}
