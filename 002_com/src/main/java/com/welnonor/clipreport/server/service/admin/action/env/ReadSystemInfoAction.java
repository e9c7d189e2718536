/*
 * Gathers facts about the running host and servlet container: processor count, local host IP
 * address, the container's server info string and the file-system path of the web application
 * root. It stores them as request attributes and returns the environment page under the configured
 * language folder.
 */
package com.welnonor.clipreport.server.service.admin.action.env;

import com.welnonor.clipreport.server.service.admin.controller.Action;
import com.welnonor.clipreport.server.service.admin.serviceconfig.ServiceConfigManager;

import java.io.IOException;
import java.net.InetAddress;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class ReadSystemInfoAction implements Action {
	@Override
	public String execute(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {		
		final String cpuCount = String.valueOf(Runtime.getRuntime().availableProcessors());
		// If the local host name cannot be resolved, getLocalHost throws UnknownHostException.
		// That exception is an IOException, so it leaves execute through its throws clause.
		final String ipAddress = InetAddress.getLocalHost().getHostAddress();
		final String serverInfo = request.getSession().getServletContext().getServerInfo();
		final String realPath = request.getRealPath("/");
		
		request.setAttribute("cpuCount", cpuCount);
		request.setAttribute("ipAddress", ipAddress);
		request.setAttribute("serverInfo", serverInfo);
		request.setAttribute("realPath", realPath);
		
		String language = ServiceConfigManager.getInstance().getLanguage();
		return new StringBuilder("./").append(language).append("/main.jsp?page=service/environment").toString();
	}
}
