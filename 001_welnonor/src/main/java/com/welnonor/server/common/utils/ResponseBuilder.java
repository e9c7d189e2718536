package com.welnonor.server.common.utils;

import com.welnonor.org.apache.commons.codec.binary.Base64;
import com.welnonor.org.apache.commons.io.IOUtils;
import com.welnonor.org.apache.log4j.Logger;
import com.welnonor.org.json.simple.JSONObject;
import com.welnonor.server.common.ClipContext;
import com.welnonor.server.common.crypto.ServerCryptoUtil;
import com.welnonor.server.common.exception.ClipServerException;
import com.welnonor.server.common.exception.ClipServerResult;
import com.welnonor.server.common.localization.XLocalization;
import com.welnonor.server.common.localization.XLocalizationFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.URLEncoder;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.servlet.http.HttpServletResponse;

/**
 * response하는 유틸
 *
 */
public class ResponseBuilder {

	private static final String ENCODING = "UTF-8";
	private static Logger logger = Logger.getLogger(ResponseBuilder.class);

	private static ResponseBuilder instance = null;
	private ServerCryptoUtil cryptoUtil = null;

	/**
	 * Lazily created shared instance: the cryptoUtil from the first call is kept, and the argument
	 * is ignored on every later call.
	 */
	public static synchronized ResponseBuilder getInstance(ServerCryptoUtil cryptoUtil) {

		if (instance == null) {
			instance = new ResponseBuilder();
			instance.cryptoUtil = cryptoUtil;
		}

		return instance;
	}

	/**
	 * string 출력
	 * 
	 * @param context
	 * @param text
	 * @throws Exception
	 */
	private void print(ClipContext context, String text) throws Exception {
		print(context, text, null, null, false);
	}

	/**
	 * string과 filepath 출력
	 * 
	 * @param context
	 * @param text
	 * @param filePath
	 * @param inputStream
	 * @param doClipEncode
	 * @throws Exception
	 */
	private void print(ClipContext context, String text, String filePath, InputStream inputStream, boolean doClipEncode) throws Exception {

		HttpServletResponse response = context.getServerResponse();

		// With no servlet response nothing is written, not even the closing boundary.
		if (response == null)
			return;

		response.setCharacterEncoding(ENCODING);
		// Part order is fixed: JSON part first, then any file parts, then the closing boundary.
		writeString(context, response, text);

		if (filePath != null)
			writeFile(context, response, filePath);

		if (inputStream != null)
			writeFile(context, response, inputStream, doClipEncode);

		finish(context);
	}

	/**
	 * string write(response)
	 * 
	 * @param context
	 * @param response
	 * @param text
	 * @throws Exception
	 */
	private void writeString(ClipContext context, HttpServletResponse response, String text) throws Exception {

		String res = cryptoUtil.encrypte(context, text);
		// When both the engine and urlEncode request headers are "true", the body is the
		// URL-encoded plain text instead of the encrypted text.
		if ("true".equals(context.getServerRequest().getHeader("engine")) && "true".equals(context.getServerRequest().getHeader("urlEncode"))) {

			res = URLEncoder.encode(text, ENCODING);

		}

		byte[] arrWriteData = res.getBytes(ENCODING);

		List<String> headerList = new Vector<String>();
		headerList.add("Content-type: text/json; charset=" + ENCODING.toLowerCase());

		writeBody(context, response, headerList, arrWriteData);
	}

	/**
	 * 파일 write(response)
	 * 
	 * @param response
	 * @param inputStream
	 * @throws Exception
	 */
	private void writeFile(ClipContext context, HttpServletResponse response, InputStream inputStream, boolean doClipEncode) throws Exception {

		try {
			// read target file and convert
			List<String> headerList = new Vector<String>();
			headerList.add("Content-type: Application/octet-stream");
			headerList.add("Content-Disposition: attachment; filename=data");

			byte[] arrWriteData = null;

			// The whole stream is read into memory. Base64 grows it by 4/3, so 3,000 bytes become
			// 4,000.
			if (doClipEncode)
				arrWriteData = Base64.encodeBase64(IOUtils.toByteArray(inputStream));
			else
				arrWriteData = IOUtils.toByteArray(inputStream);

			writeBody(context, response, headerList, arrWriteData);

		} catch (Exception e) {
			// Any read, encode or write failure is reported as CAN_NOT_WRITE_FILE; the cause only
			// goes to the log.
			logger.error(e);
			throw new ClipServerException(ClipServerResult.CAN_NOT_WRITE_FILE);
		}

	}

	/**
	 * 파일 write(filepath)
	 * 
	 * @param response
	 * @param filePath
	 * @throws Exception
	 */
	private void writeFile(ClipContext context, HttpServletResponse response, String filePath) throws Exception {

		File file = new File(filePath);
		// A missing file throws FileNotFoundException here, before writeFile, so it is not mapped
		// to CAN_NOT_WRITE_FILE. The stream is closed even when writeFile throws.
		try (InputStream fileStream = new FileInputStream(file)) {
			writeFile(context, response, fileStream, false);
		}
	}

	/**
	 * write http body
	 * 
	 * @param context
	 * @param response
	 * @param headerList
	 * @param arrWriteData
	 * @throws Exception
	 */
	private void writeBody(ClipContext context, HttpServletResponse response, List<String> headerList, byte[] arrWriteData) throws Exception {

		// Each part is written as a newline, the boundary line, the header lines, a blank line,
		// the body, and a newline. The boundary text must match buildResponseMultipartHeader and
		// finish.
		writeOutStreamNewLine(context);
		writeOutStream(context, "--WELNONOR_MULTIPART_BOUNDARY");

		writeOutStreamNewLine(context);

		for (String header : headerList) {
			writeOutStream(context, header);
			writeOutStreamNewLine(context);
		}
		logger.debug("write byte array length = " + arrWriteData.length);
		writeOutStreamNewLine(context);
		writeOutStream(context, arrWriteData);

		writeOutStreamNewLine(context);
	}

	/**
	 * 끝 표시
	 * 
	 * @param context
	 * @throws Exception
	 */
	private void finish(ClipContext context) throws Exception {

		// The closing delimiter is the boundary followed by "--", written once after all parts.
		writeOutStream(context, "--WELNONOR_MULTIPART_BOUNDARY--");
		writeOutStreamNewLine(context);
	}

	/**
	 * res 값 셋팅
	 * 
	 * @param context
	 * @param result
	 * @param dataServerResult
	 * @param filePath
	 * @param inputStream
	 * @param doClipEncode
	 */
	private void setResponse(ClipContext context, Map<? extends String, ? extends Object> result, ClipServerResult dataServerResult, String filePath, InputStream inputStream,
			boolean doClipEncode) {

		Map<String, Object> resultSave = new JSONObject();

		// The result code is added first, so id, code or message keys in result overwrite it.
		setResultCode(context, resultSave, dataServerResult);

		if (result != null) {
			resultSave.putAll(result);
		}

		try {

			if (filePath == null && inputStream == null)
				print(context, resultSave.toString());
			else
				print(context, resultSave.toString(), filePath, inputStream, doClipEncode);

		} catch (Exception e) {
			// Print failures are only logged. The caller gets no exception, and the response may
			// already be partly written.
			logger.error("response print error : ", e);
		}
	}

	/**
	 * response json 과 localization
	 * 
	 * @param context
	 * @param resultSave
	 * @param dataServerResult
	 */
	private void setResultCode(ClipContext context, Map<String, Object> resultSave, ClipServerResult dataServerResult) {

		resultSave.put("id", Integer.toString(dataServerResult.getResultId()));
		resultSave.put("code", dataServerResult.name());

		XLocalization localization = XLocalizationFactory.create(context.getLocale());

		resultSave.put("message", localization.get(dataServerResult));
	}

	/**
	 * response multipart 설정
	 * 
	 * @param context
	 */
	public void buildResponseMultipartHeader(ClipContext context) {

		try {
			// The boundary goes into the body, not into a Content-Type header; it must stay equal
			// to the one in writeBody and finish.
			writeOutStream(context, "multipart/form-data; boundary=WELNONOR_MULTIPART_BOUNDARY");
			writeOutStreamNewLine(context);
		} catch (Exception e) {
			logger.error(e);
		}
	}

	/**
	 * newline 출력
	 * 
	 * @param context
	 * @throws Exception
	 */
	private void writeOutStreamNewLine(ClipContext context) throws Exception {

		// A bare "\n" is used as the line separator, not CRLF.
		writeOutStream(context, "\n");
	}

	/**
	 * 스트링 출력
	 * 
	 * @param context
	 * @param str
	 * @throws Exception
	 */
	private void writeOutStream(ClipContext context, String str) throws Exception {

		writeOutStream(context, str.getBytes(ENCODING));
	}

	/**
	 * 바이트 출력
	 * 
	 * @param context
	 * @param bytes
	 * @throws Exception
	 */
	private void writeOutStream(ClipContext context, byte[] bytes) throws Exception {

		HttpServletResponse response = context.getServerResponse();
		// Bytes go out as they are: UTF-8 text and raw file parts alike.
		response.getOutputStream().write(bytes);

	}

	/**
	 * response 성공 값
	 * 
	 * @param context
	 */
	public void setResponseSuccessCode(ClipContext context) {

		setResponseSuccessResultAndSessionExpiredTimeReset(context, new HashMap<String, Object>(), null, null);
	}

	/**
	 * response 성공 값
	 * 
	 * @param context
	 * @param filePath
	 */
	public void setResponseSuccessCode(ClipContext context, String filePath) {

		setResponseSuccessResultAndSessionExpiredTimeReset(context, new HashMap<String, Object>(), filePath, null);
	}

	/**
	 * response 성공 값
	 * 
	 * @param context
	 * @param result
	 */
	public void setResponseSuccessResult(ClipContext context, Map<? extends String, ? extends Object> result) {

		setResponseSuccessResultAndSessionExpiredTimeReset(context, result, null, null);

	}

	/**
	 * response 성공 값
	 * 
	 * @param context
	 * @param result
	 * @param inputStream
	 */
	public void setResponseSuccessResult(ClipContext context, Map<? extends String, ? extends Object> result, InputStream inputStream) {

		setResponseSuccessResultAndSessionExpiredTimeReset(context, result, null, inputStream);

	}

	/**
	 * response 성공 값
	 * 
	 * @param context
	 * @param result
	 * @param filePath
	 * @param inputStream
	 * @param doClipEncode
	 */
	public void setResponseSuccessResult(ClipContext context, Map<? extends String, ? extends Object> result, String filePath, InputStream inputStream,
			boolean doClipEncode) {

		// Unlike the other success methods, this one neither resets the session timeout nor adds
		// time keys, and it honours doClipEncode.
		setResponse(context, result, ClipServerResult.SUCCESS, filePath, inputStream, doClipEncode);

	}

	/**
	 * response 성공 값 session time reset
	 * 
	 * @param context
	 * @param result
	 * @param filePath
	 * @param inputStream
	 */
	public void setResponseSuccessResultAndSessionExpiredTimeReset(ClipContext context, Map<? extends String, ? extends Object> result, String filePath, InputStream inputStream) {

		// Timeout is 1800 s (30 minutes). The expiry sent is now + 1,800,000 ms; for example, now
		// = 1,000,000 gives 2,800,000.
		int MAX_SESSION_TIME = 1800;
		Long currentServerTime = new Date().getTime();
		Long sessionExpiredTime = currentServerTime + (MAX_SESSION_TIME * 1000);

		// result must be a HashMap or a subclass, otherwise a ClassCastException is thrown. The
		// caller's map gains both time keys.
		context.getSession().setMaxInactiveInterval(MAX_SESSION_TIME);
		((HashMap) result).put("currentServerTime", currentServerTime);
		((HashMap) result).put("sessionExpiredTime", sessionExpiredTime);

		// doClipEncode is always false here, so input streams are sent without Base64.
		setResponse(context, result, ClipServerResult.SUCCESS, filePath, inputStream, false);

	}

	/**
	 * response 실패값
	 * 
	 * @param context
	 * @param result
	 * @param dataServerResult
	 */
	public void setFailedResponse(ClipContext context, Map<? extends String, ? extends Object> result, ClipServerResult dataServerResult) {

		setResponse(context, result, dataServerResult, null, null, false);
	}

	/**
	 * response 실패값
	 * 
	 * @param context
	 * @param dataServerResult
	 */
	public void setFailedResponseCode(ClipContext context, ClipServerResult dataServerResult) {

		// With a null result, the body holds only id, code and message.
		setFailedResponse(context, null, dataServerResult);
	}

	public void setSessionAttribute(ClipContext context, String key, Object value) {
		// getSession() creates a session when the request has none.
		context.getServerRequest().getSession().setAttribute(key, value);

	}

}
