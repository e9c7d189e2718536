/*
 * Returns the path of the printer creation form under the folder of the configured language. For
 * example, language "en" gives "./en/main.jsp?page=service/createPrinter".
 */
package com.welnonor.clipreport.server.service.admin.action.env;

import com.welnonor.clipreport.server.service.admin.controller.Action;
import com.welnonor.clipreport.server.service.admin.serviceconfig.ServiceConfigManager;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class CreatePrinterFormAction implements Action {

	public String execute(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		String language = ServiceConfigManager.getInstance().getLanguage();
		return new StringBuilder("./").append(language).append("/main.jsp?page=service/createPrinter").toString();
	}

}
