package com.welnonor.clipreport.server.service.admin.action;

import javax.servlet.http.HttpServletRequest;

/**
 * Reads a form field of an admin page; a field the form did not send (an unchecked box) reads as "".
 */
public class ParameterManager {

	public static String getParameter(HttpServletRequest request, String name) {
		String value = request.getParameter(name);
		return value == null ? "" : value;
	}
}
