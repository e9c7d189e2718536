/*
 * Holds one request's servlet objects (context, request, response, session) together with
 * per-request values: a running response content length, a locale with a default, and server time
 * and token expiry strings. The constructor stores the four servlet objects and the getters return
 * them as given. The other values start empty and are filled in by callers. getRealPath maps a web
 * path to a file system path written with forward slashes.
 */
package com.welnonor.server.common;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

public class ClipContext {

	private ServletContext context = null;
	private HttpServletRequest request = null;
	private HttpServletResponse response = null;
	private HttpSession session = null;
	private String locale = "";
	private int responseContentLength = 0;
	private String currentServerTime = null;
	private String tokenExpiredTime = null;

	public ClipContext(HttpServletRequest request, HttpServletResponse response, ServletContext context, HttpSession session) {
		this.context = context;
		this.request = request;
		this.response = response;
		this.session = session;
	}
	
	/**
	 * 컨텐츠 길이
	 * @return
	 */
	public int getResponseContentLength() {
		return responseContentLength;
	}
	
	/**
	 * 컨텐츠 길이
	 * @param contentLength
	 */
	public void increaseResponseContentLength(int contentLength) {
		// The total is an int and is never reset, so each call adds to what earlier calls wrote;
		// it starts at 0.
		responseContentLength += contentLength;
	}

	public String getCurrentServerTime() {
		return currentServerTime;
	}
	
	public void setCurrentServerTime(String currentServerTime) {
		this.currentServerTime = currentServerTime;
	}

	public String getTokenExpiredTime() {
		return tokenExpiredTime;
	}

	public void setTokenExpiredTime(String tokenExpiredTime) {
		this.tokenExpiredTime = tokenExpiredTime;
	}

	/**
	 * locale 세팅
	 * @param locale
	 */
	public void setLocale(String locale){
		this.locale = locale;
	}
	
	/**
	 * locale을 반환한다. 값이 없으면 ko_KR을 사용한다.
	 * @return
	 */
	public String getLocale(){
		// A null or empty locale is replaced by "ko_KR" and stored back, so later calls return
		// "ko_KR" without repeating the check.
		if (locale == null){
			locale = "ko_KR";
		}
		
		if (locale.equals("")){
			locale = "ko_KR";
		}
		return locale;
	}

	/**
	 * 서블릿컨텍스트
	 * @return
	 */
	public ServletContext getServletContext(){
		return context;
	}

	/**
	 * 리퀘스트 객체
	 * @return
	 */
	public HttpServletRequest getServerRequest() {
		return request;
	}

	/**
	 * 실제 응답객체
	 * @return
	 */
	public HttpServletResponse getServerResponse() {
		return response;
	}

	/**
	 * 세션
	 * @return
	 */
	public HttpSession getSession() {
		return session;
	}

	/**
	 * 실 경로
	 * @param path
	 * @return
	 */
	public String getRealPath(String path){
		// ServletContext.getRealPath returns null when the container cannot map the path to a
		// file, and the next line would then throw NullPointerException.
		String realpath = context.getRealPath(path);
		// replaceAll takes a regex, and "\\\\" in source is the regex \\, which matches one
		// backslash, so "C:\app\web" becomes "C:/app/web".
		realpath = realpath.replaceAll("\\\\","/");
		return realpath;
	}
}
