package com.welnonor.clipreport.server.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.welnonor.clipreport.TestReports;
import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.generator.CreateReport;
import com.welnonor.clipreport.server.service.listener.ReportSessionListener;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletRequestWrapper;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.http.HttpSessionEvent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * A report's life on the server as a viewer drives it: made from the legacy oof parameter
 * (ClipType=NewReport) or through ReportUtil, its build followed by PageCount, deleted by
 * DeleteReport or deleteReport, and cleaned away when its session ends.
 */
public class ReportLifecycleTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/** The list form of TestReports, its label editable, and an OOF naming it and 30 rows. */
	static String oof(TemporaryFolder tmp) throws Exception {
		CreateReport report = TestReports.listReport("name");
		report.findSubSection("본문", 0).getFindLabel(0, "name").getLabel().setEditable(true);
		File form = tmp.newFile();
		report.saveReport(form.getPath());
		return TestReports.oof(form, TestReports.write(tmp.newFile(), TestReports.rows(30, "item%d")), "");
	}

	/** A field of the "({'name':value,...})" answers, without its quotes. */
	static String field(String answer, String name) {
		Matcher m = Pattern.compile("'" + name + "':'?([^',}]*)").matcher(answer);
		return m.find() ? m.group(1) : null;
	}

	/** Asks PageCount (uid) until it says the report is done; returns that answer. */
	static String built(FakeWeb web, javax.servlet.http.HttpServlet servlet, String key) throws Exception {
		String count = "";
		for (int i = 0; i < 100 && !"true".equals(field(count, "endReport")); i++) {
			Thread.sleep(100);
			count = web.post(servlet, "/Clip.jsp", "ClipType", "PageCount", "uid", key).text();
		}
		assertEquals(count, "true", field(count, "status"));
		assertTrue(count, Integer.parseInt(field(count, "count")) > 0);
		return count;
	}

	static String newReport(FakeWeb web, javax.servlet.http.HttpServlet servlet, String oof) throws Exception {
		String answer = web.post(servlet, "/Clip.jsp", "ClipType", "NewReport", "isEncoding", "true",
				"oof", Base64.getEncoder().encodeToString(oof.getBytes(StandardCharsets.UTF_8))).text();
		assertEquals(answer, "true", field(answer, "status"));
		return field(answer, "uid");
	}

	/** Whether the report folder holds files of the report (its document, pages, count). */
	static boolean kept(FakeWeb web, String key) {
		EngineConfig config = (EngineConfig) web.contextAttributes.get("clipreport_engineConfig");
		return new File(config.getEngineBaseProperties().getReportFolderPath()).list((dir, name) -> name.startsWith(key)).length > 0;
	}

	@Test
	public void aReportIsMadeFromTheOofParameterOrReportUtilAndAMalformedOofIsEvent70() throws Exception {
		FakeWeb web = FakeWeb.started();
		String oof = oof(tmp);
		String key = newReport(web, new ClipServlet(), oof);
		assertTrue(key, key.matches("[a-zA-Z0-9]+"));
		String count = built(web, new ClipServlet(), key);
		assertEquals("true", field(count, "is_s"));
		assertTrue(kept(web, key));

		// a memory dump is built in memory, then written out; once the memory document is dropped
		// PageCount answers from the files with the same end and count
		String dumped = field(web.post(new ClipServlet(), "/Clip.jsp", "ClipType", "NewReport", "isEncoding", "true", "isMemoryDump", "true",
				"oof", Base64.getEncoder().encodeToString(oof.getBytes(StandardCharsets.UTF_8))).text(), "uid");
		EngineConfig config = (EngineConfig) web.contextAttributes.get("clipreport_engineConfig");
		for (int i = 0; i < 100 && config.getBigDataManager().getMemoryDoc(dumped) != null; i++) Thread.sleep(100);
		assertNull(config.getBigDataManager().getMemoryDoc(dumped));
		assertEquals(field(count, "count"), field(built(web, new ClipServlet(), dumped), "count"));

		// the API a page of the web application calls with the request and the OOF text
		String propertyPath = new File(web.webRoot, "WEB-INF/clipreport5/clipreport5.properties").getPath();
		HttpServletRequest request = web.request(new FakeWeb.Exchange());
		String made = ReportUtil.createReport(request, oof, "false", "false", null, propertyPath);
		assertEquals(made, "true", field(made, "status"));
		built(web, new ClipServlet(), field(made, "uid"));

		String bad = Base64.getEncoder().encodeToString("<oof><document".getBytes(StandardCharsets.UTF_8));
		String refused = web.post(new ClipServlet(), "/Clip.jsp", "ClipType", "NewReport", "isEncoding", "true", "oof", bad).text();
		assertEquals(refused, "70", field(refused, "event"));
		assertEquals("70", field(ReportUtil.createReport(request, "not an oof", "false", "false", null, propertyPath), "event"));
	}

	@Test
	public void aReportIsDeletedByEitherRequestAndWithItsSession() throws Exception {
		FakeWeb web = FakeWeb.started();
		String oof = oof(tmp);
		String first = newReport(web, new ClipServlet(), oof);
		built(web, new ClipServlet(), first);
		String deleted = web.post(new ClipServlet(), "/Clip.jsp", "ClipType", "DeleteReport", "uid", first).text();
		assertEquals(deleted, "true", field(deleted, "status"));
		assertFalse(kept(web, first));
		assertEquals("XSS Auditor blocked access", field(web.post(new ClipServlet(), "/Clip.jsp", "ClipType", "DeleteReport", "uid", "../x").text(), "uid"));

		String second = newReport(web, new ClipServlet(), oof);
		built(web, new ClipServlet(), second);
		web.post(new ClipServlet(), "/Clip.jsp", "ClipType", "deleteReport", "ClipData", "{\"reportkey\":\"" + second + "\"}");
		assertFalse(kept(web, second));

		// a second viewer's session ends: its report goes, the first viewer's stays
		String stays = newReport(web, new ClipServlet(), oof);
		HttpSession other = otherSession(web);
		String gone = newReport(web, inSession(other), oof);
		built(web, inSession(other), gone);
		built(web, new ClipServlet(), stays);
		new ReportSessionListener().sessionDestroyed(new HttpSessionEvent(other));
		assertFalse(kept(web, gone));
		assertNull(other.getAttribute("clip_sList"));
		assertTrue(kept(web, stays));
	}

	/** A session of another browser on the same web application. */
	static HttpSession otherSession(FakeWeb web) {
		Map<String, Object> attributes = new HashMap<>();
		return (HttpSession) Proxy.newProxyInstance(ReportLifecycleTest.class.getClassLoader(), new Class<?>[] { HttpSession.class }, (p, m, a) -> {
			switch (m.getName()) {
			case "getId": return "session2";
			case "getAttribute": return attributes.get(a[0]);
			case "setAttribute": attributes.put((String) a[0], a[1]); return null;
			case "getServletContext": return web.context;
			default: return null;
			}
		});
	}

	/** The dispatcher as that browser reaches it. */
	static ClipServlet inSession(HttpSession session) {
		return new ClipServlet() {
			private static final long serialVersionUID = 1L;

			@Override
			protected void service(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
				super.service(new HttpServletRequestWrapper(request) {
					@Override
					public HttpSession getSession() { return session; }
				}, response);
			}
		};
	}
}
