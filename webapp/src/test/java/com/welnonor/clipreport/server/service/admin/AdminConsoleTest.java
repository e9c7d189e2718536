/*
 * Drives the admin console through ClipServlet by posting ClipID action codes and form fields to
 * /index.jsp through FakeWeb. Each test checks the forward or redirect target, the request
 * attributes the action sets, and the settings files under WEB-INF/clipreport5 afterwards. Every
 * test except the login test starts FakeWeb and logs in first. Tests that change
 * clipreport5.properties save its bytes and the ServiceConfigManager singleton's
 * EngineBaseProperties first and restore both at the end. The connection, printer and password
 * tests undo their own changes through the console, so later tests see the shipped settings.
 */
package com.welnonor.clipreport.server.service.admin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.welnonor.clipreport.common.logging.log.LogWriteType;
import com.welnonor.clipreport.common.server.beans.connection.DataConnectionInfoList;
import com.welnonor.clipreport.common.server.beans.connection.SAPConnectionInfo;
import com.welnonor.clipreport.common.server.beans.log.ReportLog;
import com.welnonor.clipreport.common.server.beans.printer.PrinterList;
import com.welnonor.clipreport.common.server.properties.DataConnectionInfoListLoader;
import com.welnonor.clipreport.common.server.properties.EngineBaseProperties;
import com.welnonor.clipreport.server.service.ClipServlet;
import com.welnonor.clipreport.server.service.FakeWeb;
import com.welnonor.clipreport.server.service.admin.serviceconfig.ServiceConfigManager;

import java.io.File;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Properties;

import javax.servlet.ServletException;

import org.junit.Test;

/**
 * The admin console through the dispatcher, as its pages post to index.jsp: each action's forward
 * and what it leaves in the shipped settings files.
 */
public class AdminConsoleTest {

	/**
	 * Reads the file again on each call, as UTF-8, so an assertion sees what the last action wrote
	 * to disk.
	 */
	private static String read(FakeWeb web, String name) throws Exception {
		return new String(Files.readAllBytes(new File(web.webRoot, "WEB-INF/clipreport5/" + name).toPath()), StandardCharsets.UTF_8);
	}

	/**
	 * Posts action A01 with the shipped administrator password and ignores the reply; the session
	 * login it sets lets later posts on the same FakeWeb through.
	 */
	private static void login(FakeWeb web) throws Exception {
		web.post(new ClipServlet(), "/index.jsp", "ClipID", "A01", "password", "clipreport");
	}

	/**
	 * Puts ClipID and the code in front of the name/value pairs; clip(web, "L105", "dbName", "x")
	 * posts the four strings ClipID, L105, dbName, x.
	 */
	private static FakeWeb.Exchange clip(FakeWeb web, String clipId, String... parameters) throws Exception {
		String[] all = new String[parameters.length + 2];
		all[0] = "ClipID";
		all[1] = clipId;
		System.arraycopy(parameters, 0, all, 2, parameters.length);
		return web.post(new ClipServlet(), "/index.jsp", all);
	}

	@Test
	public void aWrongPasswordIsRefusedAndActionsWaitForTheLogin() throws Exception {
		FakeWeb web = FakeWeb.started();
		// Removing the flag makes the session logged out, whatever started() left in it.
		web.sessionAttributes.remove("clipreport_isLogin");
		assertEquals("./login.jsp?isLogin=false", web.post(new ClipServlet(), "/index.jsp", "ClipID", "A01", "password", "wrong").forward);
		// Without a login, an action such as L103 redirects to the login page instead of
		// forwarding.
		assertEquals("./login.jsp", web.post(new ClipServlet(), "/index.jsp", "ClipID", "L103").redirect);

		assertEquals("./en/main.jsp?isLogin=true", web.post(new ClipServlet(), "/index.jsp", "ClipID", "A01", "password", "clipreport").forward);
		// After the right password, the same L103 forwards to the connection list.
		assertEquals("./en/main.jsp?page=engine/dataConnectionList", web.post(new ClipServlet(), "/index.jsp", "ClipID", "L103").forward);

		// A02 logs out: it forwards to the login page and removes the session flag.
		assertEquals("./login.jsp", web.post(new ClipServlet(), "/index.jsp", "ClipID", "A02").forward);
		assertNull(web.sessionAttributes.get("clipreport_isLogin"));
	}

	@Test
	public void aJdbcConnectionIsCreatedReadUpdatedAndDeleted() throws Exception {
		FakeWeb web = FakeWeb.started();
		login(web);
		// L52 creates the JDBC connection and forwards to the list action L103.
		assertEquals("index.jsp?ClipID=L103", web.post(new ClipServlet(), "/index.jsp", "ClipID", "L52", "dbName", "maria", "dataConnectionType", "MySQL", "driver", "",
				"version", "10", "url", "jdbc:mysql://127.0.0.1:3306/test", "user", "root", "password", "", "encoding", "").forward);
		assertTrue(read(web, "DataConnection.properties"), read(web, "DataConnection.properties").contains("maria"));

		FakeWeb.Exchange x = web.post(new ClipServlet(), "/index.jsp", "ClipID", "L104", "dbName", "maria");
		// L104 loads the named connection into request attributes for the update form.
		assertEquals("jdbc:mysql://127.0.0.1:3306/test", x.attributes.get("url"));

		// L153 rewrites the connection's URL in the properties file.
		web.post(new ClipServlet(), "/index.jsp", "ClipID", "L153", "dbName", "maria", "url", "jdbc:mysql://127.0.0.1:3306/mysql", "user", "root", "password", "");
		assertTrue(read(web, "DataConnection.properties").contains("3306/mysql"));

		// L202 deletes by name and returns to the list.
		assertEquals("index.jsp?ClipID=L103", web.post(new ClipServlet(), "/index.jsp", "ClipID", "L202", "dbName", "maria").forward);
		assertFalse(read(web, "DataConnection.properties").contains("maria"));
	}

	@Test
	public void thePasswordChangesOnlyWithTheCurrentOne() throws Exception {
		FakeWeb web = FakeWeb.started();
		login(web);
		// A wrong current password forwards back with update=false and leaves the password as it
		// was.
		assertEquals("./index.jsp?ClipID=A101&update=false", web.post(new ClipServlet(), "/index.jsp", "ClipID", "A151", "currentPassword", "wrong", "newPassword", "x").forward);
		web.post(new ClipServlet(), "/index.jsp", "ClipID", "A151", "currentPassword", "clipreport", "newPassword", "changed");
		assertTrue(read(web, "Service.properties").contains("service.administrator.password=changed"));
		// Sets the shipped password back so login() still works in later tests.
		web.post(new ClipServlet(), "/index.jsp", "ClipID", "A151", "currentPassword", "changed", "newPassword", "clipreport");
	}

	@Test
	public void theSystemInfoIsShownOnTheEnvironmentPage() throws Exception {
		FakeWeb web = FakeWeb.started();
		login(web);
		FakeWeb.Exchange x = web.post(new ClipServlet(), "/index.jsp", "ClipID", "E110");
		assertEquals("./en/main.jsp?page=service/environment", x.forward);
		// The environment action reports the processor count as a string.
		assertEquals(String.valueOf(Runtime.getRuntime().availableProcessors()), x.attributes.get("cpuCount"));
	}

	@Test
	public void aLicenceUpdateWithoutAValidKeyIsRefused() throws Exception {
		FakeWeb web = FakeWeb.started();
		login(web);
		String before = read(web, "License.properties");
		// A key that does not check out sends the admin back to E100 and leaves License.properties
		// byte for byte the same.
		assertEquals("./index.jsp?ClipID=E100", web.post(new ClipServlet(), "/index.jsp", "ClipID", "E153", "licenseKey", "bm90IGEga2V5").forward);
		assertEquals(before, read(web, "License.properties"));
	}

	@Test
	public void theServiceAndBasePropertiesAreReadAndUpdated() throws Exception {
		FakeWeb web = FakeWeb.started();
		login(web);
		assertEquals("./en/main.jsp?page=service/updateAdminPassword", clip(web, "A101").forward);

		FakeWeb.Exchange x = clip(web, "L101");
		assertEquals("./en/main.jsp?page=engine/updateLocalEngineProperties", x.forward);
		// These are the shipped values of the two flags.
		assertEquals("true", x.attributes.get("isConsoleLog"));
		assertEquals("false", x.attributes.get("isAlwaysPng"));

		File base = new File(web.webRoot, "WEB-INF/clipreport5/clipreport5.properties");
		byte[] shipped = Files.readAllBytes(base.toPath());
		// Saved here and put back by updateEngineProperties, because the singleton outlives this
		// test.
		EngineBaseProperties before = ServiceConfigManager.getInstance().getEngineBaseProperties();
		// Checkboxes are posted as "on". With no scheduler field posted, the file is expected to
		// hold base.scheduler.active=false.
		assertEquals("index.jsp?ClipID=L101", clip(web, "L152", "isAlwaysPng", "on", "isConsoleLog", "on", "isLogError", "on", "logFolderPath", "", "logDBFilePath", "").forward);
		assertTrue(read(web, "clipreport5.properties").contains("base.alwayspng=true"));
		assertTrue(read(web, "clipreport5.properties").contains("base.scheduler.active=false"));
		assertEquals("true", clip(web, "L101").attributes.get("isAlwaysPng"));

		// file logging into a folder that does not exist is refused and nothing is written
		String written = read(web, "clipreport5.properties");
		// A log folder that does not exist is refused with Update=false, and the file keeps the
		// text read just before.
		assertEquals("index.jsp?ClipID=L101&Update=false", clip(web, "L152", "isFileLog", "on", "logFolderPath", new File(web.webRoot, "none").getPath(), "logDBFilePath", "").forward);
		assertEquals(written, read(web, "clipreport5.properties"));
		// so is a database path that is no .db file, beside a good folder
		assertEquals("index.jsp?ClipID=L101&Update=false", clip(web, "L152", "isDBLog", "on", "logFolderPath", web.webRoot.getPath(), "logDBFilePath", "log.txt").forward);
		assertEquals(written, read(web, "clipreport5.properties"));

		ServiceConfigManager.getInstance().updateEngineProperties(before);
		Files.write(base.toPath(), shipped);
	}

	@Test
	public void jndiAndSapConnectionsAreCreatedReadUpdatedAndDeleted() throws Exception {
		FakeWeb web = FakeWeb.started();
		login(web);
		// L54 creates a JNDI connection. The second post, under the same name and without a
		// dataConnectionType, goes back to the form action L53 with Create=false.
		assertEquals("index.jsp?ClipID=L103", clip(web, "L54", "dbName", "jndiDs", "dataConnectionType", "JNDI", "jndiName", "java:comp/env/jdbc/test", "encoding", "").forward);
		assertEquals("index.jsp?ClipID=L53&Create=false", clip(web, "L54", "dbName", "jndiDs", "jndiName", "other", "encoding", "").forward);
		assertEquals("java:comp/env/jdbc/test", clip(web, "L105", "dbName", "jndiDs").attributes.get("jndiName"));
		clip(web, "L154", "dbName", "jndiDs", "jndiName", "java:comp/env/jdbc/maria");
		assertTrue(read(web, "DataConnection.properties").contains("jdbc/maria"));

		assertEquals("index.jsp?ClipID=L103", clip(web, "L56", "dbName", "erp", "dataConnectionType", "SAP", "hostName", "127.0.0.1", "systemNumber", "00", "client", "100",
				"user", "sapuser", "password", "secret", "language", "EN", "group", "", "gateway", "", "encoding", "").forward);
		// L106 reads the SAP connection into attributes such as hostName.
		FakeWeb.Exchange x = clip(web, "L106", "dbName", "erp");
		assertEquals("./en/main.jsp?page=engine/updateSAPDataConnection", x.forward);
		assertEquals("127.0.0.1", x.attributes.get("hostName"));
		clip(web, "L155", "dbName", "erp", "user", "other", "password", "secret2");
		// a name of another type opens the empty form
		assertEquals("./en/main.jsp?page=engine/updateSAPDataConnection", clip(web, "L106", "dbName", "jndiDs").forward);
		assertEquals("./en/main.jsp?page=engine/updateJNDIDataConnection", clip(web, "L105", "dbName", "erp").forward);
		assertEquals("./en/main.jsp?page=engine/updateJDBCDataConnection", clip(web, "L104", "dbName", "erp").forward);

		// the file keeps the SAP settings and reads back as the server reads it at start
		Properties file = new Properties();
		// Reloads the written file with the same loader the server uses at start. The SAP entry is
		// expected last because it was created after the JNDI one.
		file.load(new StringReader(read(web, "DataConnection.properties")));
		DataConnectionInfoList reread = new DataConnectionInfoList();
		new DataConnectionInfoListLoader(reread).load(file);
		SAPConnectionInfo sap = (SAPConnectionInfo) reread.getDataConnectionInfo(reread.size() - 1);
		assertEquals("other", sap.getUser());
		assertEquals("100", sap.getClient());

		clip(web, "L202", "dbName", "jndiDs");
		clip(web, "L202", "dbName", "erp");
		// The count reaches 0 only if the file held no connections besides the two deleted here.
		assertTrue(read(web, "DataConnection.properties").contains("dataconnection.count=0"));
	}

	@Test
	public void printersAreCreatedListedAndDeleted() throws Exception {
		FakeWeb web = FakeWeb.started();
		login(web);
		assertEquals("index.jsp?ClipID=E102", clip(web, "E51", "printerName", "Office", "driverName", "PDF").forward);
		// A second printer under the same name, this time with another driver, is refused with
		// Create=false.
		assertEquals("index.jsp?ClipID=E50&Create=false", clip(web, "E51", "printerName", "Office", "driverName", "other").forward);
		assertTrue(read(web, "Printer.properties").contains("printer1.name=Office"));

		FakeWeb.Exchange x = clip(web, "E102");
		assertEquals("./en/main.jsp?page=service/printerList", x.forward);
		// The list holds exactly the one printer created above.
		assertEquals(1, ((List<?>) x.attributes.get("printerList")).size());

		assertEquals("index.jsp?ClipID=E102", clip(web, "E200", "printerName", "Office").forward);
		assertTrue(read(web, "Printer.properties").contains("printer.count=0"));
	}

	@Test
	public void aPrinterReadWithoutItsDriverLeavesThePrinterFileWhole() throws Exception {
		FakeWeb web = FakeWeb.started();
		login(web);
		// Keeps the live list so the finally block can remove both printers from it.
		PrinterList printers = ServiceConfigManager.getInstance().getPrinterProperties().getPrinterList();
		Properties file = new Properties();
		file.load(new StringReader("printer.count=1\nprinter1.name=Old\n"));
		// Installs properties whose only printer has a name but no driver entry.
		ServiceConfigManager.getInstance().getPrinterProperties().setProperties(file);
		String before = read(web, "Printer.properties");
		try {
			// Storing the printers may throw ServletException; the test only checks that the file
			// was left alone.
			clip(web, "E51", "printerName", "Office", "driverName", "PDF");
		} catch (ServletException refused) {
			// the printer without a driver cannot be stored
		} finally {
			// Removing both names from the live list keeps them out of later tests.
			printers.removePrinter("Old");
			printers.removePrinter("Office");
		}
		assertEquals(before, read(web, "Printer.properties"));
	}

	@Test
	public void theLicenceIsShownAndTheLanguageAndEngineMotionChange() throws Exception {
		FakeWeb web = FakeWeb.started();
		login(web);
		FakeWeb.Exchange x = clip(web, "E101");
		assertEquals("./en/main.jsp?page=license/readLicenseInfo", x.forward);
		// With no licence installed, licenseNo is empty.
		assertEquals("", x.attributes.get("licenseNo"));
		assertEquals("./en/main.jsp?page=license/updateLicense", clip(web, "E100").forward);

		// E161 writes the locale to Service.properties; E160 then forwards to that locale's
		// folder, kr for ko_KR. The locale is set back to en_US afterwards.
		assertEquals("./index.jsp?ClipID=E160", clip(web, "E161", "locale", "ko_KR").forward);
		assertTrue(read(web, "Service.properties").contains("service.locale=ko_KR"));
		assertEquals("./kr/main.jsp", clip(web, "E160").forward);
		clip(web, "E161", "locale", "en_US");
		assertEquals("./en/main.jsp", clip(web, "E160").forward);

		x = clip(web, "E103");
		assertEquals("./en/main.jsp?page=service/environment", x.forward);
		assertEquals("Local", x.attributes.get("engineMotionType"));
		// Saving the engine motion type forwards to the licence info action E101.
		assertEquals("./en/main.jsp?ClipID=E101", clip(web, "E151", "engineMotionType", "Local").forward);
	}

	@Test
	@SuppressWarnings("unchecked")
	public void reportLogsAreReadAndDeletedAndUnusedReportsCleared() throws Exception {
		FakeWeb web = FakeWeb.started();
		login(web);
		ServiceConfigManager manager = ServiceConfigManager.getInstance();
		File base = new File(web.webRoot, "WEB-INF/clipreport5/clipreport5.properties");
		byte[] shipped = Files.readAllBytes(base.toPath());
		EngineBaseProperties before = manager.getEngineBaseProperties();
		// Turns database logging on with a path under %root%; a valid path gives Update=true.
		assertEquals("index.jsp?ClipID=L101&Update=true", clip(web, "L152", "isConsoleLog", "on", "isDBLog", "on", "isLogError", "on", "logFolderPath", "",
				"logDBFilePath", "%root%/log/reportlog.db").forward);
		// Adds one error entry directly through the LogManager, so the list has a known row with
		// key k1.
		manager.getEngineConfig().getLogManager().addLog("k1", "127.0.0.1", "a.crf", LogWriteType.Error, "broken");

		FakeWeb.Exchange x = clip(web, "L102");
		assertEquals("./en/main.jsp?page=engine/localEngineLogList", x.forward);
		assertEquals(1, x.attributes.get("rowCount"));
		assertEquals("k1", ((List<ReportLog>) x.attributes.get("reportLogList")).get(0).getKey());

		File stale = new File(before.getReportFolderPath(), "stale");
		// Creates a report folder named stale holding one .page file, for L158 to clear.
		assertTrue(new File(stale, "1.page").getParentFile().mkdirs() && new File(stale, "1.page").createNewFile());
		assertEquals("index.jsp?ClipID=L102", clip(web, "L158").forward);
		assertFalse(stale.exists());

		// L201 deletes the logs, so the list that follows counts 0 rows.
		assertEquals("index.jsp?ClipID=L102", clip(web, "L201").forward);
		assertEquals(0, clip(web, "L102").attributes.get("rowCount"));

		// Puts back the singleton's properties and the file bytes saved at the start.
		manager.updateEngineProperties(before);
		Files.write(base.toPath(), shipped);
	}
}
