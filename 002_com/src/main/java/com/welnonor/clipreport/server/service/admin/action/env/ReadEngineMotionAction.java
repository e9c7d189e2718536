/*
 * Puts the current engine motion type from the service properties into the request as a string. It
 * then returns the environment page under the configured language folder, the same page that
 * ReadSystemInfoAction returns.
 */
package com.welnonor.clipreport.server.service.admin.action.env;

import com.welnonor.clipreport.server.service.admin.controller.Action;
import com.welnonor.clipreport.server.service.admin.serviceconfig.ServiceConfigManager;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class ReadEngineMotionAction implements Action {

	public String execute(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		ServiceConfigManager serviceConfigManger = ServiceConfigManager.getInstance();
		// Calling toString() throws a NullPointerException if the service properties hold no
		// engine motion type.
		String engineMotionType = serviceConfigManger.getServiceProperties().getEngineMotionType().toString();
		request.setAttribute("engineMotionType", engineMotionType);
		
		String language = ServiceConfigManager.getInstance().getLanguage();
		 return new StringBuilder("./").append(language).append("/main.jsp?page=service/environment").toString();
	}

}
