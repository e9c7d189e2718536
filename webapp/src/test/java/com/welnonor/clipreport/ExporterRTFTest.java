package com.welnonor.clipreport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.welnonor.clipreport.oof.output.OOFOutputRTF;

import java.io.File;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The RTF export of a two-page document: an RTF file with a section per page, the texts, the
 * table rows (the merged first row as one cell as wide as the table) and the pictures.
 */
public class ExporterRTFTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/** text bytes of the document's code page (949), as the non-Unicode option writes them */
	private static final Pattern HEX = Pattern.compile("(\\\\'[0-9a-f]{2})+");
	private static final Pattern CELLX = Pattern.compile("\\\\cellx(\\d+)");

	@Test
	public void writesTextTablesAndPictures() throws Exception {
		File out = new File(tmp.getRoot(), "sales.rtf");
		OOFOutputRTF options = new OOFOutputRTF();
		options.setPath(out.getPath());
		ExporterRTF.export(ExportTestDocument.build(), options);

		String rtf = new String(Files.readAllBytes(out.toPath()), StandardCharsets.US_ASCII);
		assertTrue(rtf.startsWith("{\\rtf1\\ansi\\ansicpg949"));
		assertTrue(rtf.trim().endsWith("}"));
		assertEquals(1, count(rtf, "\\sect\\sectd"));
		assertEquals(2, count(rtf, "\\pngblip"));
		// one line shape (type 20) per page
		assertEquals(2, count(rtf, "{\\sn shapeType}{\\sv 20}"));

		String text = decode(rtf);
		for (String s : new String[] { "Sales report", "Apple", "Pear", "Plum", "Fig", "Page 1", "Page 2" })
			assertTrue(s, text.contains(s));

		List<String> rows = new ArrayList<String>();
		for (String row : rtf.split("\\\\trowd"))
			if (row.contains("\\row"))
				rows.add(row.substring(0, row.indexOf("\\row")));
		assertEquals(6, rows.size());
		assertEquals(1, count(rows.get(0), "\\cell") - count(rows.get(0), "\\cellx"));
		assertTrue(decode(rows.get(0)).contains("Fruit sales"));
		assertEquals(lastCellX(rows.get(1)), lastCellX(rows.get(0)));
		assertEquals(2, count(rows.get(5), "\\cellx"));
		assertTrue(decode(rows.get(5)).contains("Total"));
		assertTrue(decode(rows.get(5)).contains("70"));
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

	private static int lastCellX(String row) {
		Matcher m = CELLX.matcher(row);
		int x = -1;
		while (m.find())
			x = Integer.parseInt(m.group(1));
		return x;
	}

	private static int count(String s, String part) {
		int n = 0;
		for (int i = s.indexOf(part); i >= 0; i = s.indexOf(part, i + 1))
			n++;
		return n;
	}
}
