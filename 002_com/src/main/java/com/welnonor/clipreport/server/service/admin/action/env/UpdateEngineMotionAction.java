/*
 * Handles an engine motion update by reading the engineMotionType parameter. It then returns the
 * main page of the configured language folder with ClipID E101.
 */
package com.welnonor.clipreport.server.service.admin.action.env;

import com.welnonor.clipreport.server.service.admin.controller.Action;
import com.welnonor.clipreport.server.service.admin.serviceconfig.ServiceConfigManager;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class UpdateEngineMotionAction implements Action {

	public String execute(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		request.setCharacterEncoding("UTF-8");
		ServiceConfigManager serviceConfigManger = ServiceConfigManager.getInstance();
		String engineMotionType = request.getParameter("engineMotionType");
		
		String language = ServiceConfigManager.getInstance().getLanguage();
		 // The view is built under the language folder, unlike UpdateLanguageAction and
		 // UpdateLicenseAction, whose views point at the top-level index.jsp.
		 return new StringBuilder("./").append(language).append("/main.jsp?ClipID=E101").toString();
	}

}
