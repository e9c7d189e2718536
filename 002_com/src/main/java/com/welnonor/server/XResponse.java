/*
 * Writes the reply as a hand-built multipart stream on the servlet output. init writes a
 * content-type line and the first boundary. Each part then gets its header lines, a blank line,
 * its bytes and a boundary, and finish writes the closing boundary and closes the stream. Text is
 * encrypted through XCryptoUtil and sent as UTF-8, and an optional file follows as Base64. Calls
 * must come in order: init, then one print, because print closes the stream.
 */
package com.welnonor.server;

import com.welnonor.org.apache.commons.codec.binary.Base64;
import com.welnonor.org.apache.commons.io.IOUtils;
import com.welnonor.org.apache.log4j.Logger;
import com.welnonor.server.crypto.XCryptoUtil;
import com.welnonor.server.exception.XDataServerException;
import com.welnonor.server.exception.XDataServerResult;

import java.io.File;
import java.io.FileInputStream;
import java.util.List;
import java.util.Vector;

import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletResponse;

public class XResponse {
	private static Logger logger = Logger.getLogger(XResponse.class);

	private static final String MULTI_PART_BOUNDARY = "WELNONOR_MULTIPART_BOUNDARY";
	private HttpServletResponse response = null;
	/**
	 * Set by init; writeString passes it to the encryptor, so calling print before init passes
	 * null.
	 */
	private XContext context = null;

	public XResponse(HttpServletResponse response) {
		this.response = response;
	}

	/**
	 * Response를 초기화 한다.
	 */
	public boolean init(XContext context) throws Exception {
		this.context = context;

		try {
			ServletOutputStream out = this.response.getOutputStream();
			// Written into the body rather than set as an HTTP header; errors here are only
			// logged, so init returns true even when writing fails.
			out.println("multipart/form-data; boundary=" + MULTI_PART_BOUNDARY);
			out.println();
			out.println("--" + MULTI_PART_BOUNDARY);
			out.flush();
		} catch (Exception e) {
			logger.error(e);
		}

		return true;
	}

	/**
	 * message를 client로 전송한다.
	 */
	public void print(String text) throws Exception {
		print(text, null);
	}

	/**
	 * message와 파일을 client로 전송한다.
	 */
	public void print(String text, String filePath) throws Exception {
		// With no wrapped response nothing is written, not even the closing boundary.
		if (this.response == null)
			return;

		writeString(text);

		if (filePath != null)
			writeFile(filePath);

		finish();

		return;
	}

	/**
	 * String을 응답한다.
	 */
	private void writeString(String text) throws Exception {
		String responseString = XCryptoUtil.encrypte(this.context, text);

		byte[] writeBytes = responseString.getBytes("UTF-8");

		List<String> headers = new Vector<String>();
		headers.add("Content-type: text/json; charset=utf-8");
		writeBody(headers, writeBytes);
	}

	/**
	 * 파일을 응답한다.
	 */
	private void writeFile(String filePath) throws Exception {
		try {
			File file = new File(filePath);
			List<String> headers = new Vector<String>();
			headers.add("Content-type: Application/octet-stream");
			headers.add("Content-Disposition: attachment; filename=" + file.getName());

			writeBody(headers, fileToByteArray(file));
		} catch (Exception e) {
			logger.error(e);
			// Any read or write error, including a missing file, is logged and replaced by a
			// CAN_NOT_WRITE_FILE result.
			throw new XDataServerException(XDataServerResult.CAN_NOT_WRITE_FILE);
		}

		return;
	}

	/**
	 * file을 Base64로 인코딩된 byte[]로 변환한다.
	 */
	private byte[] fileToByteArray(File file) throws Exception {
		try (FileInputStream fis = new FileInputStream(file)) {
			// Base64 grows the data by a third, so a 3,000-byte file is sent as 4,000 bytes.
			return Base64.encodeBase64(IOUtils.toByteArray(fis));
		}
	}

	/**
	 * write Byte[]
	 */
	private void writeBody(List<String> headers, byte[] writeBytes) throws Exception {
		ServletOutputStream out = this.response.getOutputStream();

		for (String headerLine : headers) {
			out.println(headerLine);
		}

		logger.debug("write byte array length = " + writeBytes.length);
		
		// The blank line separates the part headers from the content; the trailing newline comes
		// before the boundary that follows.
		out.println();
		out.write(writeBytes);
		out.println();
		out.println("--" + MULTI_PART_BOUNDARY);
		out.flush();
	}

	/**
	 * 응답 종료.
	 */
	private void finish() throws Exception {
		ServletOutputStream out = response.getOutputStream();
		out.println("--" + MULTI_PART_BOUNDARY + "--");
		out.flush();
		// Closing here ends the response, so no further print can write.
		out.close();
	}
}
