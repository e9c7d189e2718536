/*
 * Thin delegate over HttpServletRequest that XContext uses for the session, the request URL and
 * multipart parsing; init does nothing and returns true.
 */
package com.welnonor.server;

import java.io.BufferedReader;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

public class XRequest {
	private HttpServletRequest request = null;

	public XRequest(HttpServletRequest request) {
		this.request = request;
	}

	public HttpServletRequest getHttpServletRequest() {
		return this.request;
	}

	public Object getParameter(String name) {
		return this.request.getParameter(name);
	}

	public boolean init(XContext context) {

		return true;
	}

	public BufferedReader getReader() throws Exception {
		return this.request.getReader();
	}

	/**
	 * getSession with no argument creates a session when none exists yet.
	 */
	public HttpSession getSession() {
		return this.request.getSession();
	}

	public String getRemoteAddr() {
		return this.request.getRemoteAddr();
	}

	public String getLocale() {
		// Gives the text of Locale.toString, such as ko_KR.
		return this.request.getLocale().toString();
	}

	public String getRequestURI() {
		return this.request.getRequestURI();
	}
	
	public StringBuffer getRequestURL() {
		return this.request.getRequestURL();		
	}
}
