/*
 * Per-request wrapper around the servlet request, response, session and context that turns an
 * encrypted multipart body into JSON and builds the command that body names. After construction,
 * init must run first: it starts the multipart response, parses the upload, keeps any file part as
 * bytes, decrypts the form field and parses it into bodyJSON. Only after that can createCommand
 * read the id key and pass it to the command factory, since bodyJSON is null before init.
 */
package com.welnonor.server;

import com.welnonor.org.apache.commons.fileupload.FileItem;
import com.welnonor.org.apache.commons.fileupload.disk.DiskFileItemFactory;
import com.welnonor.org.apache.commons.fileupload.servlet.ServletFileUpload;
import com.welnonor.org.apache.commons.io.IOUtils;
import com.welnonor.org.apache.log4j.Logger;
import com.welnonor.org.json.simple.JSONArray;
import com.welnonor.org.json.simple.JSONObject;
import com.welnonor.org.json.simple.parser.JSONParser;
import com.welnonor.server.command.XCommand;
import com.welnonor.server.command.XCommandFactory;
import com.welnonor.server.connection.XConnection;
import com.welnonor.server.crypto.XCryptoType;
import com.welnonor.server.crypto.XCryptoUtil;
import com.welnonor.server.exception.XDataServerException;
import com.welnonor.server.exception.XDataServerResult;
import com.welnonor.server.manager.XConnectionMangager;
import com.welnonor.server.util.XDataServerUtil;

import java.io.InputStream;
import java.util.Date;
import java.util.List;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

public class XContext {
	private ServletContext context = null;
	private XRequest request = null;
	private XResponse response = null;
	private XSession session = null;
	/**
	 * Package-private, and null until createBodyString succeeds during init.
	 */
	JSONObject bodyJSON = null;
	/**
	 * Bytes of the last non-form part of the upload, or null when none was sent; it is reset on
	 * each body parse.
	 */
	private byte[] multiPartBodyData;

	private static Logger logger = Logger.getLogger(XContext.class);

	public byte[] getMultiPartBodyData() {
		return multiPartBodyData;
	}

	public XCryptoType getCryptoType() {
		// Returns null for a missing or empty attribute or for a value that matches no enum
		// constant name; matching is exact and case-sensitive.
		String cryptoTypeString = (String) this.request.getSession().getAttribute("clipCrypto");
		if (cryptoTypeString == null)
			return null;
		if (cryptoTypeString.equals(""))
			return null;

		XCryptoType[] types = XCryptoType.values();
		for (XCryptoType type : types) {
			if (type.name().equals(cryptoTypeString))
				return type;
		}

		return null;
	}

	private void createBodyString() throws Exception {
		String originalBodyString = getBodyString();

		try {
			// 복호화된 본문
			String data = XCryptoUtil.decrypte(this, originalBodyString);

			this.bodyJSON = (JSONObject) new JSONParser().parse(data);
		} catch (Exception e) {
			// Any decrypt or parse failure, including a body that parses to a non-object JSON
			// value and fails the cast, is logged with the raw body and reported as a request
			// parsing failure.
			logger.error("original body string : " + originalBodyString, e);
			throw new XDataServerException(XDataServerResult.FAIL_REQUEST_PARSING);
		}
	}

	private String getBodyString() throws Exception {
		String result = null;

		// Cleared first so bytes from an earlier parse cannot survive a request that has no file
		// part.
		this.multiPartBodyData = null;
		
		// multipart/form-data 방식으로 넘어오는 정보에 대한 처리
		HttpServletRequest httpRequest = this.request.getHttpServletRequest();
		List<FileItem> fileItems = new ServletFileUpload(new DiskFileItemFactory()).parseRequest(httpRequest);
		for (FileItem item : fileItems) {

			if (item.isFormField()) {
				// If several form fields arrive, the last one wins.
				result = item.getString();
			} else {
				InputStream in = item.getInputStream();
				try {
					this.multiPartBodyData = IOUtils.toByteArray(in);
				} finally {
					in.close();
					// The item is deleted after copying, inside finally, so its storage is
					// released even when reading fails.
					item.delete();
				}
			}
		}
		
		// A request with no form field at all is rejected.
		if(result == null)
			throw new XDataServerException(XDataServerResult.FAIL_REQUEST_PARSING);
		
		return result;
	}

	public JSONObject getBodyJSON() {
		return this.bodyJSON;
	}

	public XContext(HttpServletRequest request, HttpServletResponse response, ServletContext context,
			HttpSession session) {
		this.context = context;
		this.request = new XRequest(request);
		this.response = new XResponse(response);
		this.session = new XSession(session);
	}

	/**
	 * 세션 만료 시간을 30분으로 재설정한다.
	 */
	public void resetSessionTime() {
		// 60 * 30 = 1800 seconds; the expiry attribute adds 1800 * 1000 = 1,800,000 ms to a
		// second, separate reading of the clock.
		final int SESSION_EXPIRED_SECONDES = 60 * 30;

		this.request.getHttpServletRequest().getSession().setMaxInactiveInterval(SESSION_EXPIRED_SECONDES);
		XDataServerUtil.setSessionAttribute(this, XConstants.KEY_CURRENT_SERVER_TIME, new Date().getTime());
		XDataServerUtil.setSessionAttribute(this, "expiredTime",
				new Date().getTime() + (SESSION_EXPIRED_SECONDES * 1000));
	}

	public boolean init() throws Exception {
		// The response preamble is written before the body is parsed, so it is already sent even
		// when parsing then throws.
		this.response.init(this);
		this.request.init(this);

		createBodyString();

		logger.trace(this.request.getRequestURL().toString());

		return true;
	}

	public ServletContext getServletContext() {
		return this.context;
	}

	public XRequest getServerRequest() {
		return this.request;
	}

	public XResponse getServerResponse() {
		return this.response;
	}

	public String getSessionId() {
		return this.session.getId();
	}

	/**
	 * Request로 넘어온 Json을 분석하여 알맞은 Command 객체를 생성한다.
	 */
	public XCommand createCommand() throws Exception {
		try {

			// A missing id makes get return null and toString throw; the catch block logs the
			// error and rethrows it unchanged.
			String id = this.bodyJSON.get(XConstants.KEY_ID).toString();

			XCommand command = XCommandFactory.create(id, this);

			return command;
		} catch (Exception e) {
			logger.error(e);
			throw e;
		}
	}

	public XConnection createConnection(String connectionName) throws Exception {
		// Fetches the connection list for this context from the manager, then picks the entry
		// matching the given name.
		JSONArray connectionArray = XConnectionMangager.getInstance().getConnectionList(this);

		return XDataServerUtil.createConnection(connectionArray, connectionName);
	}

	public String getRealPath(String path) {
		// The regex "\\\\" matches one backslash, so C:\app\x becomes C:/app/x.
		return this.context.getRealPath(path).replaceAll("\\\\", "/");
	}

}
