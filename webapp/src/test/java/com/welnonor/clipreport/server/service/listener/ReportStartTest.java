package com.welnonor.clipreport.server.service.listener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.common.server.enums.InstallStatus;
import com.welnonor.clipreport.common.server.properties.LicenseProperties;
import com.welnonor.clipreport.server.service.ClipServlet;
import com.welnonor.clipreport.server.service.FakeWeb;
import com.welnonor.clipreport.server.service.admin.serviceconfig.ServiceConfigManager;

import java.io.File;

import javax.servlet.ServletContextEvent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The start as web.xml gives it: the install listener on the shipped configuration, behind the
 * licence check, then the first request of a viewer on this machine.
 */
public class ReportStartTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void withoutAKeyTheListenerInstallsNothingAndARequestFromThisMachineInstalls() throws Exception {
		// a fresh start: the licence is read again
		FakeWeb fresh = new FakeWeb(FakeWeb.copyOfWebApp(folder.getRoot()));
		LicenseProperties started = ServiceConfigManager.getInstance().getLicenseProperties();
		ServiceConfigManager.getInstance().resetLicenseProperties();
		new ReportInstallListener().contextInitialized(new ServletContextEvent(fresh.context));
		assertNull(fresh.contextAttributes.get("clipreport_engineConfig"));
		// the refused licence is not kept: the next install (a scheduler job's) reads and checks it again
		assertNull(ServiceConfigManager.getInstance().getLicenseProperties());
		// the licence as the started server of this test run read it
		ServiceConfigManager.getInstance().setLicenseProperties(started);

		FakeWeb web = FakeWeb.started();

		FakeWeb.Exchange x = web.post(new ClipServlet(), "/Clip.jsp", "ClipType", "currentCookie");
		String propertyPath = web.webRoot.getPath() + "/WEB-INF/clipreport5/clipreport5.properties";
		assertEquals(propertyPath, web.sessionAttributes.get("clipreport_propertyPath"));
		assertEquals("", x.text());

		EngineConfig installed = new EngineConfig();
		assertEquals(InstallStatus.OK, ServiceConfigManager.getInstance().initialize(installed, web.request(x), propertyPath));
		// kept for the services, as they keep the engine they install
		if (installed.isInstall()) web.contextAttributes.put("clipreport_engineConfig", installed);
		EngineConfig config = ServiceConfigManager.getInstance().getEngineConfig();
		assertTrue(config.isInstall());
		assertTrue(new File(config.getEngineBaseProperties().getReportFolderPath()).isDirectory());
	}
}
