/*
 * Returns the main page under the configured language folder. For example, language "en" gives
 * "./en/main.jsp", and after UpdateLanguageAction runs it points at the new folder.
 */
package com.welnonor.clipreport.server.service.admin.action.env;

import com.welnonor.clipreport.server.service.admin.controller.Action;
import com.welnonor.clipreport.server.service.admin.serviceconfig.ServiceConfigManager;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class UpdateLanguageHomeAction implements Action {

	public String execute(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		
		String language = ServiceConfigManager.getInstance().getLanguage();
		return  new StringBuilder("./").append(language).append("/main.jsp").toString();
	}

}
