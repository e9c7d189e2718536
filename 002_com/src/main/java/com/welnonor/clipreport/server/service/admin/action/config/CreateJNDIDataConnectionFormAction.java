/*
 * Returns the JNDI connection creation form page in the configured admin language.
 */
package com.welnonor.clipreport.server.service.admin.action.config;

import com.welnonor.clipreport.server.service.admin.controller.Action;
import com.welnonor.clipreport.server.service.admin.serviceconfig.ServiceConfigManager;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class CreateJNDIDataConnectionFormAction implements Action {

	@Override
	public String execute(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		String language =ServiceConfigManager.getInstance().getLanguage();

		// Example: with language en the path is
		// ./en/main.jsp?page=engine/createJNDIDataConnection.
		return new StringBuilder("./").append(language).append("/main.jsp?page=engine/createJNDIDataConnection").toString();
	}

}
