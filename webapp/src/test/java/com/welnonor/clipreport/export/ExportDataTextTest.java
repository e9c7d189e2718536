package com.welnonor.clipreport.export;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.welnonor.clipreport.TestReports;
import com.welnonor.clipreport.engine.Engine;
import com.welnonor.clipreport.oof.reader.OOFReader;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The data text of a report: with the OOF option saveTxtFile the engine writes the rows of the
 * report's data set, split at the OOF's delimiters, beside the saved document (its path + "txt").
 */
public class ExportDataTextTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private String build(String options) throws Exception {
		File folder = tmp.newFolder();
		String oof = TestReports.oof(TestReports.form(folder), TestReports.data(folder), "<option-list>" + options + "</option-list>");
		String saveFiles = new File(folder, "doc").getPath() + File.separator;
		new File(saveFiles).mkdirs();
		Engine.buildReport(OOFReader.open(oof, null, false), null, saveFiles, TestReports.config(folder), "");
		File txt = new File(saveFiles + "txt");
		return txt.isFile() ? new String(Files.readAllBytes(txt.toPath()), StandardCharsets.UTF_8) : null;
	}

	@Test
	public void saveTxtFileWritesTheDataRowsAtTheGivenDelimiters() throws Exception {
		StringBuilder expected = new StringBuilder("name;qty;code\r\n");
		for (int i = 1; i <= TestReports.ROWS; i++) {
			expected.append(TestReports.item(i)).append(';').append(i).append(';').append(TestReports.code(i)).append("\r\n");
		}
		assertEquals(expected.toString(), build("<option name='saveTxtFile'>true</option><option name='delimCol'>;</option>"
				+ "<option name='delimRow'>{%enter%}</option><option name='encoding'>UTF-8</option>"));

		// the rows only, a tab between columns by default
		String rows = build("<option name='saveTxtFile'>true</option><option name='addFieldName'>false</option>"
				+ "<option name='encoding'>UTF-8</option>");
		assertEquals("item1\t1\tC1001\r\n", rows.substring(0, rows.indexOf('\n') + 1));
		// without saveTxtFile, or with saveData false, no text is kept
		assertNull(build(""));
		assertNull(build("<option name='saveTxtFile'>true</option><option name='saveData'>false</option>"));
	}
}
