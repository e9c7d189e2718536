/*
 * Wraps the HttpSession given to XContext and exposes only its ID; init does nothing and returns
 * true.
 */
package com.welnonor.server;

import javax.servlet.http.HttpSession;

public class XSession {
	private HttpSession session = null;

	public XSession(HttpSession session) {
		this.session = session;
	}

	public boolean init(XContext context) {

		return true;
	}

	public String getId() {
		return this.session.getId();
	}
}
