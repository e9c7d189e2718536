/*
 * Reads the stored license key from the license properties held by the config manager and exposes
 * it as the licenseKey request attribute. It then returns the license update page under the
 * configured language folder, so that page can show the current key.
 */
package com.welnonor.clipreport.server.service.admin.action.env;

import com.welnonor.clipreport.server.service.admin.controller.Action;
import com.welnonor.clipreport.server.service.admin.serviceconfig.ServiceConfigManager;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class ReadLicenseKeyAction implements Action {

	public String execute(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		request.setCharacterEncoding("UTF-8");
		ServiceConfigManager serviceConfigManager = ServiceConfigManager.getInstance();
		String language = serviceConfigManager.getLanguage();
		String licenseKey = serviceConfigManager.getLicenseProperties().getLicenseKey();
		
		request.setAttribute("licenseKey", licenseKey);
		
		return new StringBuilder("./").append(language).append("/main.jsp?page=license/updateLicense").toString();
	}

}
