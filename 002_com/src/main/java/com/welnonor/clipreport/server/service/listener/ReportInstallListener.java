/*
 * At application start, resolves the engine properties path and initialises the service
 * configuration from it. The config is published as a servlet context attribute only when the
 * install succeeds. On failure the licence properties are reset instead.
 */
package com.welnonor.clipreport.server.service.listener;

import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.common.server.properties.EngineBasePropertiesChecker;
import com.welnonor.clipreport.server.service.admin.serviceconfig.ServiceConfigManager;

import java.io.File;

import javax.servlet.ServletContext;
import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;

/**
 * Property Listener
 */
public class ReportInstallListener implements ServletContextListener {

	@Override
	public void contextDestroyed(ServletContextEvent event) {}

	@Override
	public void contextInitialized(ServletContextEvent event) {
		ServletContext servletContext = event.getServletContext();
		// ${context root}/WEB-INF/clipreport4/clipreport4.properties 가 기본
		String propertyPath = event.getServletContext().getRealPath("/") + File.separator + "WEB-INF" + File.separator + "clipreport4" + File.separator + "clipreport4.properties";

		// A non-empty reportProperty init parameter replaces the default path; "{%RealPath%}" in
		// it becomes the context's real root path, so "{%RealPath%}conf/x.properties" resolves
		// under the deployed application.
		String isPropertyPath = servletContext.getInitParameter("reportProperty");
		if (isPropertyPath != null && !"".equalsIgnoreCase(isPropertyPath)) {
			if (-1 != isPropertyPath.indexOf("{%RealPath%}")) {
				isPropertyPath = isPropertyPath.replace("{%RealPath%}", event.getServletContext().getRealPath("/"));
			}
			propertyPath = isPropertyPath;
		} 
		EngineConfig config = new EngineConfig();
		// Initialisation runs only while the checker reports the engine base path properties as
		// empty.
		if (EngineBasePropertiesChecker.isEmptyPathProperties(config.getEngineBaseProperties())) {
			try {
				ServiceConfigManager.getInstance().initializeLocal(config, servletContext, propertyPath);
				if (config.isInstall()) {
					// Other code can fetch the installed config under this attribute name; nothing
					// is stored when the install fails or throws.
					servletContext.setAttribute("clipreport_engineConfig", config);
				} else {
					// as the scheduler does after a failed install: the next install reads and checks the licence again
					ServiceConfigManager.getInstance().resetLicenseProperties();
				}
			} catch (Exception e) {
				// Exceptions are printed and startup continues without the config attribute.
				e.printStackTrace();
			}
		}

	}
}
