package com.welnonor.clipreport.server.service.reporteservice;

import static org.junit.Assert.assertTrue;

import com.welnonor.clipreport.server.service.FakeWeb;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The licence page a print asks for and the configuration check, on the shipped settings (a
 * License.properties without a key).
 */
public class LicencePagesTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void printLicenseReportsTheLicenceInvalidWithoutAKey() throws Exception {
		FakeWeb web = new FakeWeb(FakeWeb.copyOfWebApp(folder.getRoot()));
		FakeWeb.Exchange x = new FakeWeb.Exchange();
		new PrintLicense().doPost(web.request(x), web.response(x), web.webRoot + "/WEB-INF/clipreport5/clipreport5.properties");
		String xml = x.text();
		// a print is no report: the licence is checked even for this machine
		assertTrue(xml, xml.contains("<status use=\"0\">"));
		assertTrue(xml, xml.contains("<record id=\"licenseno\">"));
	}

	@Test
	public void configurationAuthorizationShowsTheSettingsFilesAndTheReportFolder() throws Exception {
		FakeWeb web = new FakeWeb(FakeWeb.copyOfWebApp(folder.getRoot()));
		FakeWeb.Exchange x = new FakeWeb.Exchange();
		new ConfigurationAuthorization().doPost(web.request(x), web.response(x), web.webRoot + "/WEB-INF/clipreport5/clipreport5.properties");
		String html = x.text();
		assertTrue(html, html.contains("Report Temporary Path | Can Read : true, Can Writer : true"));
		assertTrue(html, !html.contains("File NotFound"));
	}
}
