package com.welnonor.clipreport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.welnonor.clipreport.document.Document;
import com.welnonor.clipreport.oof.output.OOFOutputRTF;

import java.io.File;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The RTF export of the engine-built sales report: an RTF file with a section per page, the
 * title's font, colour and weight, the texts in page order, the data header's table, the box fill,
 * a line shape per page and the image, barcodes and chart as pictures.
 */
public class ExporterRTFTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/** text bytes of the document's code page (949), as the non-Unicode option writes them */
	private static final Pattern HEX = Pattern.compile("(\\\\'[0-9a-f]{2})+");

	@Test
	public void writesSectionsTextsShapesAndPictures() throws Exception {
		Document doc = TestReports.document(tmp.newFolder());
		File out = new File(tmp.getRoot(), "sales.rtf");
		OOFOutputRTF options = new OOFOutputRTF();
		options.setPath(out.getPath());
		ExporterRTF.export(doc, options);

		String rtf = new String(Files.readAllBytes(out.toPath()), StandardCharsets.US_ASCII);
		assertTrue(rtf.startsWith("{\\rtf1\\ansi\\ansicpg949"));
		assertTrue(rtf.trim().endsWith("}"));
		int pages = doc.getPageCount();
		assertEquals(pages - 1, count(rtf, "\\sect\\sectd"));
		assertEquals(pages, count(rtf, "{\\sn shapeType}{\\sv 20}"));
		// the barcodes, the chart and the image of every page
		assertTrue(count(rtf, "\\pngblip") >= TestReports.ROWS + 1 + pages);
		// the green box
		assertEquals(pages, count(rtf, "{\\sn fillColor}{\\sv 65280}"));

		String text = decode(rtf);
		// the title: font 1 of the table (DejaVu Sans), 16 pt, bold, colour 1 of the table (blue)
		assertTrue(rtf.contains("{\\f1\\fnil\\fcharset129 DejaVu Sans;}"));
		assertTrue(rtf.contains("{\\colortbl;\\red0\\green0\\blue255;"));
		assertEquals(pages, count(text, "\\f1\\fs32\\b1\\i0\\ul0\\strike0\\cf1 " + TestReports.TITLE + "\\par"));
		// the data header's table: a row with one cell over both columns, then Item and Qty
		assertEquals(2, count(rtf, "\\trowd"));
		assertTrue(Pattern.compile("\\\\cellx(\\d+)\\\\tcelld[^}]* Fruit sales\\\\cell\\\\row\\}"
				+ "\\{\\\\trowd[^}]*\\\\cellx\\d+[^}]*\\\\cellx\\1\\\\tcelld[^}]* Item\\\\cell\\\\tcelld[^}]* Qty\\\\cell\\\\row\\}").matcher(text).find());
		int at = 0;
		for (int i = 1; i <= TestReports.ROWS; i++) {
			at = text.indexOf(" " + TestReports.item(i) + "\\par", at);
			assertTrue(TestReports.item(i), at > 0);
		}
	}

	private static String decode(String rtf) {
		Matcher m = HEX.matcher(rtf);
		StringBuffer sb = new StringBuffer();
		while (m.find()) {
			String[] hex = m.group().substring(2).split("\\\\'");
			byte[] bytes = new byte[hex.length];
			for (int i = 0; i < hex.length; i++)
				bytes[i] = (byte) Integer.parseInt(hex[i], 16);
			m.appendReplacement(sb, Matcher.quoteReplacement(new String(bytes, Charset.forName("MS949"))));
		}
		m.appendTail(sb);
		return sb.toString();
	}

	private static int count(String s, String part) {
		int n = 0;
		for (int i = s.indexOf(part); i >= 0; i = s.indexOf(part, i + 1))
			n++;
		return n;
	}
}
