/*
 * Switches the admin language. It stores the submitted locale in the in-memory service properties
 * and writes it to the properties file under the single key service.locale. It then updates the
 * config manager, so later actions build their page paths under the new language folder.
 */
package com.welnonor.clipreport.server.service.admin.action.env;

import com.welnonor.clipreport.common.server.properties.PropertiesFileWriter;
import com.welnonor.clipreport.common.server.properties.ServiceProperties;
import com.welnonor.clipreport.server.service.admin.controller.Action;
import com.welnonor.clipreport.server.service.admin.serviceconfig.ServiceConfigManager;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class UpdateLanguageAction implements Action {

	public String execute(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		request.setCharacterEncoding("UTF-8");
		ServiceConfigManager serviceConfigManager = ServiceConfigManager.getInstance();
		String locale = request.getParameter("locale");
		
		ServiceProperties serviceProperties = serviceConfigManager.getServiceProperties();
		serviceProperties.setLocale(locale);
		PropertiesFileWriter.write(serviceProperties.getPropertiesFilePath(), "service.locale", locale);
		
		// setChangedLanguage receives the raw locale string. setLanguage receives the folder name
		// produced by toLocaleForCountry, which is what the path-building actions read through
		// getLanguage.
		serviceConfigManager.setChangedLanguage(locale);
		String languagePath = serviceProperties.toLocaleForCountry();
		serviceConfigManager.setLanguage(languagePath);
		
		return "./index.jsp?ClipID=E160";
	}

}
