/*
 * Runs the main methods that write version files into a temporary folder and compares each file's
 * full contents with the version constants those classes hold. ReportInfo writes a properties file
 * and a JavaScript file. ExeWebViewerInfo writes its own pair, adding a build day. The build-info
 * mains write Version.txt, where ReportBuildInfo5 takes the version from its second argument.
 * Comparisons are exact, so the files may have no trailing newline.
 */
package com.welnonor.clipreport.reportinfo;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ReportInfoTest {

	/**
	 * JUnit gives each test a new empty folder and deletes it afterwards.
	 */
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

	/**
	 * Reads the named file as UTF-8 text, matching how the expected strings are compared.
	 */
	private String read(File dir, String name) throws Exception {
		return new String(Files.readAllBytes(new File(dir, name).toPath()), StandardCharsets.UTF_8);
	}

	@Test
	public void buildInfoMainsWriteTheVersionTheyHold() throws Exception {
		File dir = folder.newFolder("build");
		ReportBuildInfo.main(new String[] { dir.getPath() });
		assertEquals("report.version=" + ReportInfo.version, read(dir, "Version.txt"));

		File dir5 = folder.newFolder("build5");
		// The second argument replaces ReportInfo.version in the written file.
		ReportBuildInfo5.main(new String[] { dir5.getPath(), "5.1.2" });
		assertEquals("report.version=5.1.2", read(dir5, "Version.txt"));

		File exe = folder.newFolder("exe");
		ExeWebViewerInfo.main(new String[] { exe.getPath() });
		assertEquals("exeviewer.version=" + ExeWebViewerInfo.version, read(exe, "reportInfo.properties"));
		assertEquals("var exeviewer_version=\"" + ExeWebViewerInfo.version + "\";var exeviewer_buildDay=\"" + ExeWebViewerInfo.buildDay + "\";",
				read(exe, "version.js"));
	}
}
