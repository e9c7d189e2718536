package com.welnonor.clipreport.server.service.viewer;

import java.io.IOException;
import java.io.OutputStream;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Gives the viewer the cookies of its own request, for the cookie of an OOF's HTTP data connection.
 */
public class CurrentCookie {

	public String doPost(HttpServletRequest request) {
		String cookie = request.getHeader("Cookie");
		return cookie == null ? "" : cookie;
	}

	public void setOutPutText(HttpServletResponse response, String outPutText) throws IOException {
		response.setContentType("text/html; charset=utf-8");
		response.setCharacterEncoding("UTF-8");

		OutputStream outputStream = response.getOutputStream();
		outputStream.write(outPutText.getBytes("UTF-8"));
		outputStream.flush();
		outputStream.close();
	}
}
