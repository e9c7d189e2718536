package com.welnonor.clipreport.reportinfo;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ReportInfoTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void mainWritesTheVersionFiles() throws Exception {
		File dir = folder.getRoot();
		ReportInfo.main(new String[] { dir.getPath() });

		String props = new String(Files.readAllBytes(new File(dir, "reportInfo5.properties").toPath()), StandardCharsets.UTF_8);
		assertEquals("report.version=" + ReportInfo.version, props);
		String js = new String(Files.readAllBytes(new File(dir, "version5.js").toPath()), StandardCharsets.UTF_8);
		assertEquals("var report_version=\"" + ReportInfo.version + "\";"
				+ "var exe_print_version=\"" + ReportInfo.exePrintVersion + "\";"
				+ "var mCR_reportVersion=\"" + ReportInfo.version + "\";"
				+ "var mCR_exe_print_version=\"" + ReportInfo.exePrintVersion + "\";", js);
	}
}
