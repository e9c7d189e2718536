package com.welnonor.clipreport.server.service.admin.action.config;

import com.welnonor.clipreport.server.service.admin.controller.Action;
import com.welnonor.clipreport.server.service.admin.serviceconfig.ServiceConfigManager;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Deletes the reports of the report folder that are no longer used, then shows the log list again.
 */
public class UpdateLogListAction implements Action {

	@Override
	public String execute(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		request.setCharacterEncoding("UTF-8");
		ServiceConfigManager.getInstance().deleteLocalUnUsedReport();
		return "index.jsp?ClipID=L102";
	}
}
