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
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletResponse;

/**
 * 응답 데이터 오브젝트 생성 클래스
 */
public class ResponseBuilder {

	/**
	 * 응답 출력 인코딩
	 */
	private static final String ENCODING = "UTF-8";
	private static Logger logger = Logger.getLogger(ResponseBuilder.class);

	private static ResponseBuilder instance = null;
	private ServerCryptoUtil cryptoUtil = null;

	/**
	 * ResponseBuilder 싱글톤 인스턴스 생성
	 * @param cryptoUtil 암호화 클래스
	 * @return ResponseBuilder 인스턴스
	 */
	public static synchronized ResponseBuilder getInstance(ServerCryptoUtil cryptoUtil){
		// Created on first use; the crypto utility from that first call is kept and later
		// arguments are ignored.
		if(instance == null){
			instance = new ResponseBuilder();
			instance.cryptoUtil = cryptoUtil;
		}
		return instance;
	}

	/**
	 * output출력
	 * @param context ClipContext
	 * @param responseBody 전달할 메세지
	 * @throws Exception 예외처리
	 */
	private void print(ClipContext context, String responseBody) throws Exception{
		print(context, responseBody, null, null, false);
	}

	/**
	 * output출력
	 * @param context ClipContext
	 * @param bodyMsg 전달 메세지
	 * @param filePath 파일 전체 경로
	 * @param is InputStream
	 * @param needEncoding encoding 필요 여부
	 * @throws Exception 예외처리
	 */
	private void print(ClipContext context, String bodyMsg, String filePath, InputStream is, boolean needEncoding) throws Exception{

		// Without a servlet response nothing is written, not even the closing boundary.
		HttpServletResponse response = context.getServerResponse();
		if(response == null) return;

		// Part order is fixed: encrypted JSON first, then the optional file part, then the closing
		// boundary.
		writeString(context, response, bodyMsg)	;
		if(filePath != null) writeFile(context, response, filePath);
		if(is != null) writeFile(context, response, is, needEncoding);

		// Closes the stream, so each response carries exactly one print.
		finish(context);
	}

	/**
	 * 문자 출력
	 * @param context ClipContext
	 * @param response HttpServletResponse
	 * @param bodyMsg 전달 메세지
	 * @throws Exception 예외처리
	 */
	private void writeString(ClipContext context, HttpServletResponse response, String bodyMsg) throws Exception{
		// json 전송시 모든 값을 암호화 하여 전송한다.
		String responseString = cryptoUtil.encrypte(context, bodyMsg);

		// The encrypted JSON goes out as UTF-8 bytes in its own part.
		byte[] writeBytes = responseString.getBytes(ENCODING);

		List<String> headList = new Vector<String>();
		headList.add("Content-type: text/json; charset=utf-8");

		writeBody(context, response, headList, writeBytes);
	}

	/**
	 * 파일 출력
	 * @param context ClipContext
	 * @param response HttpServletResponse
	 * @param is InputStream
	 * @param needEncode encode 필요 여부
	 * @throws Exception 예외처리
	 */
	private void writeFile(ClipContext context, HttpServletResponse response, InputStream is, boolean needEncode) throws Exception{
		try{

			List<String> headList = new Vector<String>();
			headList.add("Content-type: Application/octet-stream");
			headList.add("Content-Disposition: attachment; filename=data");

			byte[] bytes = null;
			if(needEncode){
				// The whole stream is read into memory; with encoding requested it is sent as
				// Base64, otherwise as raw bytes.
				bytes = Base64.encodeBase64(IOUtils.toByteArray(is));
			}else{
				bytes = IOUtils.toByteArray(is);
			}

			writeBody(context, response, headList, bytes);
			return;
		}catch(Exception e){
			logger.error(e);
			// Any read or write failure is logged and reported as CAN_NOT_WRITE_FILE.
			throw new ClipServerException(ClipServerResult.CAN_NOT_WRITE_FILE);
		}
	}

	/**
	 * 파일 출력
	 * @param context ClipContext
	 * @param response HttpServletResponse
	 * @param filePath 파일 전체 경로
	 * @throws Exception 예외처리
	 */
	private void writeFile(ClipContext context, HttpServletResponse response, String filePath) throws Exception{
		// A missing file throws FileNotFoundException here, outside the CAN_NOT_WRITE_FILE
		// mapping.
		File file = new File(filePath);
		InputStream fis = new FileInputStream(file);
		try{
			writeFile(context, response, fis, false);
		}finally{
			fis.close();
		}
	}

	/**
	 * String, ByteArray를 출력
	 * @param context 	ClipContext
	 * @param response	HttpServletResponse
	 * @param headList	헤더 정보
	 * @param writeBytes 출력할 바이트 배열
	 * @throws Exception 예외처리
	 */
	private void writeBody(ClipContext context, HttpServletResponse response, List<String> headList, byte[] writeBytes) throws Exception {
		//Use multipart
		ServletOutputStream out = response.getOutputStream();

		// Part layout: newline, boundary line, one line per header, blank line, body, newline;
		// lines end with "\n" only.
		writeOutStreamNewLine(context);
		writeOutStream(context, "--WELNONOR_MULTIPART_BOUNDARY");
		writeOutStreamNewLine(context);

		for(String h: headList){
			writeOutStream(context, h);
			writeOutStreamNewLine(context);
		}
		logger.debug("write byte array length = "+ writeBytes.length);

		writeOutStreamNewLine(context);
		writeOutStream(context, writeBytes);
		writeOutStreamNewLine(context);

		out.flush();
	}

	/**
	 * finish 처리
	 * @param context ClipContext
	 * @throws Exception 예외처리
	 */
	private void finish(ClipContext context) throws Exception {
		HttpServletResponse response = context.getServerResponse();

		ServletOutputStream out = response.getOutputStream();
		// The trailing "--" marks the end of the multipart body.
		writeOutStream(context, "--WELNONOR_MULTIPART_BOUNDARY--");
		writeOutStreamNewLine(context);
		out.flush();
		out.close();
	}

	/**
	 * clip 적용 response 출력
	 * @param context	ClipContext
	 * @param result	결과 map
	 * @param cliendServerResult 부가적인 clip결과 Enum
	 * @param filePath 파일 전제 경로
	 * @param is Inputstream
	 * @param needEncoding encoding 필요 여부
	 */
	private void setResponse(ClipContext context, Map<? extends String, ? extends Object> result,
			ClipServerResult cliendServerResult, String filePath, InputStream is, boolean needEncoding){
		// 결과 메시지
		Map<String, Object> responseMap = new JSONObject();
		// 결과 코드
		setResultCode(context, responseMap, cliendServerResult);
		// 결과 데이터
		if(result != null)
			responseMap.putAll(result);

		// Result entries were merged after the code fields, so keys "id", "code" or "message" in
		// result replace them.
		try{
			if(filePath == null && is == null)
				print(context, responseMap.toString());
			else{
				print(context, responseMap.toString(), filePath, is, needEncoding);
			}
		}catch(Exception e){
			// Print errors are only logged; the caller gets no exception and the client may
			// receive a partial body.
			logger.error("response print error : ", e);
		}
	}

	/**
	 * clip 적용 response결과 코드 셋팅
	 * @param context	ClipContext
	 * @param responseMap	결과 map
	 * @param cliendServerResult 부가적인 clip결과 Enum
	 */
	private void setResultCode(ClipContext context, Map<String, Object> responseMap, ClipServerResult cliendServerResult){
		// The numeric id is sent as a decimal string; code is the enum constant name.
		responseMap.put("id", Integer.toString(cliendServerResult.getResultId()));
		responseMap.put("code", cliendServerResult.name());

		// Message text comes from the localization chosen by the request locale.
		XLocalization localization = XLocalizationFactory.create(context.getLocale());
		responseMap.put("message", localization.get(cliendServerResult));
	}

	/**
	 * multipart form-data header 처리
	 * @param context ClipContext
	 */
	public void buildResponseMultipartHeader(ClipContext context) {
		try{
			HttpServletResponse response = context.getServerResponse();

			//Use multipart
			ServletOutputStream out = response.getOutputStream();

			// This content-type line goes into the body, not into an HTTP header; call it before
			// any part is written. Errors are only logged.
			writeOutStream(context, "multipart/form-data; boundary=WELNONOR_MULTIPART_BOUNDARY");
			writeOutStreamNewLine(context);

			out.flush();
		}catch(Exception e){
			logger.error(e);
		}
	}

	/**
	 * output 개행문자 출력
	 * @param context ClipContext
	 * @throws Exception 예외처리
	 */
	private void writeOutStreamNewLine(ClipContext context) throws Exception {
		writeOutStream(context, "\n");
	}

	/**
	 * string으로 들어온 문자열을 UTF8로 변환해서 output writer에 출력
	 * @param context ClipContext
	 * @param str String
	 * @throws Exception 예외처리
	 */
	private void writeOutStream(ClipContext context, String str) throws Exception {
		writeOutStream(context, str.getBytes(ENCODING));
	}

	/**
	 * byte array를 output writer에 출력
	 * @param context ClipContext
	 * @param bytes byte
	 * @throws Exception 예외처리
	 */
	private void writeOutStream(ClipContext context, byte[] bytes) throws Exception {
		HttpServletResponse response = context.getServerResponse();
		ServletOutputStream out = response.getOutputStream();
		out.write(bytes);
		// Every write is flushed at once, including each single newline.
		out.flush();
	}

	/* seccess result */
	/**
	 * 처리 성공에 따른 응답 공통 처리
	 * @param context ClipContext
	 */
	public void setResponseSuccessCode(ClipContext context){
		// Even a response without data carries the session time fields.
		setResponseSuccessResultAndSessionExpiredTimeReset(context, new HashMap<String, Object>(), null, null);
	}

	/**
	 * 처리 성공에 따른 응답 공통 처리
	 * @param context ClipContext
	 * @param filePath File 전제경로
	 */
	public void setResponseSuccessCode(ClipContext context, String filePath){
		setResponseSuccessResultAndSessionExpiredTimeReset(context, new HashMap<String, Object>(), filePath, null);
	}

	/**
	 * 처리 성공에 따른 응답 처리
	 * @param context ClipContext
	 * @param result 결과 map
	 */
	public void setResponseSuccessResult(ClipContext context, Map<? extends String, ? extends Object> result){
		// This path casts result to HashMap, so a HashMap must be passed.
		setResponseSuccessResultAndSessionExpiredTimeReset(context, result, null, null);
	}

	/**
	 * 처리 성공에 따른 응답 처리
	 * @param context ClipContext
	 * @param result 결과 map
	 * @param is InputStream
	 */
	public void setResponseSuccessResult(ClipContext context, Map<? extends String, ? extends Object> result, InputStream is){
		setResponseSuccessResultAndSessionExpiredTimeReset(context, result, null, is);
	}

	/**
	 * 처리 성공에 따른 응답 처리
	 * @param context ClipContext
	 * @param result 결과 Map
	 * @param filePath file 전체경로
	 * @param is InputStream
	 * @param needEncoding encoding 필요 여부
	 */
	public void setResponseSuccessResult(ClipContext context, Map<? extends String, ? extends Object> result, String filePath, InputStream is, boolean needEncoding){
		// Unlike the other success overloads, this one leaves the session timeout and the time
		// fields untouched.
		setResponse(context, result, ClipServerResult.SUCCESS, filePath, is, needEncoding);
	}

	/**
	 * 처리 성공에 따른 응답 및 세션 만료 시간 응답
	 * @param context ClipContext
	 * @param result 결과 map
	 * @param filePath file 전체경로(없으면 null)
	 * @param is InputStream(없으면 null)
	 */
	public void setResponseSuccessResultAndSessionExpiredTimeReset(ClipContext context, Map<? extends String, ? extends Object> result, String filePath, InputStream is){
		// Session idle timeout of 1800 seconds (30 minutes), reset on every response sent through
		// here.
		int sessionTimeOut = 1800;
		// Example: current 1,000,000 ms gives sessionExpiredTime 2,800,000, since 1800 × 1000 ms
		// is added.
		Long current = (new Date()).getTime();
		// result is cast to HashMap and modified in place, so it must be a non-null HashMap; other
		// maps throw ClassCastException.
		context.getSession().setMaxInactiveInterval(sessionTimeOut);
		((HashMap)result).put("currentServerTime", current);
		((HashMap)result).put("sessionExpiredTime", current + sessionTimeOut * 1000);
		setResponse(context, result, ClipServerResult.SUCCESS, filePath, is, false);
	}
	/* seccess result */

	/* failed result */
	/**
	 * 처리 실패에 따른 응답 처리
	 * @param context ClipContext
	 * @param result 결과 map
	 * @param dataServerResult clip결과 보조
	 */
	public void setFailedResponse(ClipContext context, Map<? extends String, ? extends Object> result, ClipServerResult dataServerResult){
		setResponse(context, result, dataServerResult, null, null, false);
	}

	/**
	 * 처리 실패에 따른 응답 처리
	 * @param context ClipContext
	 * @param dataServerResult clip결과 보조
	 */
	public void setFailedResponseCode(ClipContext context, ClipServerResult dataServerResult){
		// A null result sends only id, code and message.
		setFailedResponse(context, null, dataServerResult);
	}
	/* failed result */

	/**
	 * session에 key, value 설정 처리
	 * @param context ClipContext
	 * @param key String
	 * @param value Object
	 */
	public void setSessionAttribute(ClipContext context, String key, Object value){
		context.getServerRequest().getSession().setAttribute(key, value);
	}
}
