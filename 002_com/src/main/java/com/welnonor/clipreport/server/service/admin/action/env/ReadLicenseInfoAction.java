/*
 * Copies each field of the loaded license properties into a request attribute for the license
 * information page, and returns that page's path under the configured language folder. Only the
 * product field is reshaped: it is split on commas into an array so the page gets one entry per
 * product.
 */
package com.welnonor.clipreport.server.service.admin.action.env;

import com.welnonor.clipreport.common.server.properties.LicenseProperties;
import com.welnonor.clipreport.server.service.admin.controller.Action;
import com.welnonor.clipreport.server.service.admin.serviceconfig.ServiceConfigManager;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class ReadLicenseInfoAction implements Action {

	public String execute(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		LicenseProperties theLicenseProperties = ServiceConfigManager.getInstance().getLicenseProperties();
		String licenseNo = theLicenseProperties.getLicenseNo();
		String customer = theLicenseProperties.getCustomer();
		String issueDate = theLicenseProperties.getIssueDate();
		String expireDate = theLicenseProperties.getExpireDate();
		String project = theLicenseProperties.getProject();
		String ipAddress = theLicenseProperties.getIpAddress();
		String cpu = theLicenseProperties.getCpu();
		
		String product = theLicenseProperties.getProduct();
		// String.split keeps spaces and drops trailing empty parts. For example, "A, B" gives
		// ["A", " B"], and "A,B," gives ["A", "B"]. A null product throws a NullPointerException.
		String[] products = product.split(",");
		
		request.setAttribute("licenseNo", licenseNo);
		request.setAttribute("customer", customer);
		request.setAttribute("issueDate", issueDate);
		request.setAttribute("expireDate", expireDate);
		request.setAttribute("project", project);
		request.setAttribute("ipAddress", ipAddress);
		request.setAttribute("cpu", cpu);
		request.setAttribute("products", products);
		
		
		String language = ServiceConfigManager.getInstance().getLanguage();
		String view = new StringBuilder("./").append(language).append("/main.jsp?page=license/readLicenseInfo").toString();
		
		return view;
	}

}
