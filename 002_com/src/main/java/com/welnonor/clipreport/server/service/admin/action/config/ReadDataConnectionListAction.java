/*
 * Serves the admin page that lists the configured data connections. It reads the connection list
 * held by the ServiceConfigManager singleton, exposes it to the view as the dataConnectionList
 * request attribute, and returns the main.jsp path for the list page under the configured
 * language.
 */
package com.welnonor.clipreport.server.service.admin.action.config;

import com.welnonor.clipreport.common.server.beans.connection.DataConnectionInfo;
import com.welnonor.clipreport.server.service.admin.controller.Action;
import com.welnonor.clipreport.server.service.admin.serviceconfig.ServiceConfigManager;

import java.io.IOException;
import java.util.ArrayList;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class ReadDataConnectionListAction implements Action{


	@Override
	public String execute(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {

		request.setCharacterEncoding("UTF-8");

		ServiceConfigManager serviceConfigManager = ServiceConfigManager.getInstance();
		ArrayList<DataConnectionInfo> dataConnectionList = serviceConfigManager.getDataConnectionProperties().getDataConnectionList().getDataConnectionList();

		request.setAttribute("dataConnectionList", dataConnectionList);

		String language = ServiceConfigManager.getInstance().getLanguage();
		// The view folder comes from the configured language, so language "en" gives
		// ./en/main.jsp?page=engine/dataConnectionList.
		return "./"+ language +"/main.jsp?page=engine/dataConnectionList";


	}


}
