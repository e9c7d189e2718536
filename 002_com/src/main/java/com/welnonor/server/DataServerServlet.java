/*
 * Hands every POST, with its servlet context and session, to Main.fnRun; GET is not overridden and
 * gets HttpServlet's default refusal.
 */
package com.welnonor.server;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * The data server's page: each request goes to Main.fnRun.
 */
public class DataServerServlet extends HttpServlet {
	private static final long serialVersionUID = 1L;

	@Override
	protected void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		// getSession creates a session if the caller has none.
		Main.fnRun(request, response, getServletContext(), request.getSession());
	}
}
