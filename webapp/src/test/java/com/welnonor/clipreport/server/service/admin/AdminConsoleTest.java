package com.welnonor.clipreport.server.service.admin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.welnonor.clipreport.server.service.ClipServlet;
import com.welnonor.clipreport.server.service.FakeWeb;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;

/**
 * The admin console through the dispatcher, as its pages post to index.jsp: each action's forward
 * and what it leaves in the shipped settings files.
 */
public class AdminConsoleTest {

	private static String read(FakeWeb web, String name) throws Exception {
		return new String(Files.readAllBytes(new File(web.webRoot, "WEB-INF/clipreport5/" + name).toPath()), StandardCharsets.UTF_8);
	}

	private static void login(FakeWeb web) throws Exception {
		web.post(new ClipServlet(), "/index.jsp", "ClipID", "A01", "password", "clipreport");
	}

	@Test
	public void aWrongPasswordIsRefusedAndActionsWaitForTheLogin() throws Exception {
		FakeWeb web = FakeWeb.started();
		web.sessionAttributes.remove("clipreport_isLogin");
		assertEquals("./login.jsp?isLogin=false", web.post(new ClipServlet(), "/index.jsp", "ClipID", "A01", "password", "wrong").forward);
		assertEquals("./login.jsp", web.post(new ClipServlet(), "/index.jsp", "ClipID", "L103").redirect);

		assertTrue(web.post(new ClipServlet(), "/index.jsp", "ClipID", "A01", "password", "clipreport").forward.contains("/main.jsp"));
		assertEquals("./en/main.jsp?page=engine/dataConnectionList", web.post(new ClipServlet(), "/index.jsp", "ClipID", "L103").forward);

		assertEquals("./login.jsp", web.post(new ClipServlet(), "/index.jsp", "ClipID", "A02").forward);
		assertNull(web.sessionAttributes.get("clipreport_isLogin"));
	}

	@Test
	public void aJdbcConnectionIsCreatedReadUpdatedAndDeleted() throws Exception {
		FakeWeb web = FakeWeb.started();
		login(web);
		assertEquals("index.jsp?ClipID=L103", web.post(new ClipServlet(), "/index.jsp", "ClipID", "L52", "dbName", "maria", "dataConnectionType", "MySQL", "driver", "",
				"version", "10", "url", "jdbc:mysql://127.0.0.1:3306/test", "user", "root", "password", "", "encoding", "").forward);
		assertTrue(read(web, "DataConnection.properties"), read(web, "DataConnection.properties").contains("maria"));

		FakeWeb.Exchange x = web.post(new ClipServlet(), "/index.jsp", "ClipID", "L104", "dbName", "maria");
		assertEquals("jdbc:mysql://127.0.0.1:3306/test", x.attributes.get("url"));

		web.post(new ClipServlet(), "/index.jsp", "ClipID", "L153", "dbName", "maria", "url", "jdbc:mysql://127.0.0.1:3306/mysql", "user", "root", "password", "");
		assertTrue(read(web, "DataConnection.properties").contains("3306/mysql"));

		assertEquals("index.jsp?ClipID=L103", web.post(new ClipServlet(), "/index.jsp", "ClipID", "L202", "dbName", "maria").forward);
		assertFalse(read(web, "DataConnection.properties").contains("maria"));
	}

	@Test
	public void thePasswordChangesOnlyWithTheCurrentOne() throws Exception {
		FakeWeb web = FakeWeb.started();
		login(web);
		assertEquals("./index.jsp?ClipID=A101&update=false", web.post(new ClipServlet(), "/index.jsp", "ClipID", "A151", "currentPassword", "wrong", "newPassword", "x").forward);
		web.post(new ClipServlet(), "/index.jsp", "ClipID", "A151", "currentPassword", "clipreport", "newPassword", "changed");
		assertTrue(read(web, "Service.properties").contains("service.administrator.password=changed"));
		web.post(new ClipServlet(), "/index.jsp", "ClipID", "A151", "currentPassword", "changed", "newPassword", "clipreport");
	}

	@Test
	public void theSystemInfoIsShownOnTheEnvironmentPage() throws Exception {
		FakeWeb web = FakeWeb.started();
		login(web);
		FakeWeb.Exchange x = web.post(new ClipServlet(), "/index.jsp", "ClipID", "E110");
		assertEquals("./en/main.jsp?page=service/environment", x.forward);
		assertEquals(String.valueOf(Runtime.getRuntime().availableProcessors()), x.attributes.get("cpuCount"));
	}

	@Test
	public void aLicenceUpdateWithoutAValidKeyIsRefused() throws Exception {
		FakeWeb web = FakeWeb.started();
		login(web);
		String before = read(web, "License.properties");
		assertEquals("./index.jsp?ClipID=E100", web.post(new ClipServlet(), "/index.jsp", "ClipID", "E153", "licenseKey", "bm90IGEga2V5").forward);
		assertEquals(before, read(web, "License.properties"));
	}
}
