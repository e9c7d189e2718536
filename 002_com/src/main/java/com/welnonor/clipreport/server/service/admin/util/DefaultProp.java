/*
 * Builds the path to the default properties file under the web application's WEB-INF folder. It
 * uses the clipreport4 folder and file when ReportInfo.version starts with "1", and clipreport5
 * otherwise.
 */
package com.welnonor.clipreport.server.service.admin.util;

import com.welnonor.clipreport.reportinfo.ReportInfo;

import java.io.File;

import javax.servlet.http.HttpServletRequest;

public class DefaultProp {

	public static String getDefaultPropertiesPath(HttpServletRequest request) {
		String defaultPath = request.getSession().getServletContext()
				.getRealPath("/");

		if (ReportInfo.version.startsWith("1")) {
			defaultPath = defaultPath + File.separator + "WEB-INF"
					+ File.separator + "clipreport4" + File.separator
					+ "clipreport4.properties";
		} else {
			defaultPath = defaultPath + File.separator + "WEB-INF"
					+ File.separator + "clipreport5" + File.separator
					+ "clipreport5.properties";
		}

		return defaultPath;
	}

}
