/*
 * Streams one stored image file of a report to the client, chosen by the uid and imageKey
 * parameters. doPost rejects either key if it contains non-alphanumeric characters, replying with
 * event 13. Otherwise it looks for a ReportSession, first in the HTTP session's list and then in
 * ServiceConfigManager. responsePage then builds the report folder from EngineConfig and copies
 * the file bytes into the response.
 */
package com.welnonor.clipreport.server.service;

import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.common.util.StringLib;
import com.welnonor.clipreport.server.service.admin.serviceconfig.ServiceConfigManager;
import com.welnonor.clipreport.server.service.admin.serviceconfig.reportsession.ReportSession;
import com.welnonor.clipreport.server.service.admin.serviceconfig.reportsession.ReportSessionList;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class PageImage {

	public void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {

		ServiceConfigManager serviceConfigManager = ServiceConfigManager.getInstance();
		String reportKey = request.getParameter("uid");
		String imageKey = request.getParameter("imageKey");
		ReportSession reportSession = null;
		boolean isCheckPass = true;

		if (reportKey != null) {

			String rex = "[^a-zA-Z0-9]";
			Pattern pattern = Pattern.compile(rex);
			Matcher match = pattern.matcher(reportKey);
			if (match.find())
				isCheckPass = false;
		}

		if (imageKey != null && isCheckPass) {

			String rex = "[^a-zA-Z0-9]";
			Pattern pattern = Pattern.compile(rex);
			Matcher match = pattern.matcher(imageKey);
			if (match.find())
				isCheckPass = false;
		}

		if (!isCheckPass) {
			reportKey = "XSS Auditor blocked access";
			exceptionSession(reportKey, response, 13);
			return;
		}

		// A missing attribute counts as allowed, so the session list is skipped only when the
		// attribute is explicitly false.
		Boolean isSessionList = (Boolean) request.getSession().getAttribute("ClipReport-SessionList-Allow");

		if (isSessionList == null || isSessionList)
			reportSession = findReportSession(request, reportKey);

		if (reportSession == null)
			reportSession = serviceConfigManager.findReportSession(reportKey);

		// The image is served either when a session was found or when the key is non-empty, so a
		// failed lookup does not block it. With no session and an empty key, nothing is written.
		if (reportSession != null) {

			responsePage(request, response, reportSession, reportKey);

		} else if (reportSession == null && !StringLib.isEmpty(reportKey)) {

			responsePage(request, response, reportSession, reportKey);
		}
	}

	/**
	 * Returns null when clip_sList is absent or holds something other than a ReportSessionList.
	 */
	private ReportSession findReportSession(HttpServletRequest request, String reportKey) {

		Object objList = request.getSession().getAttribute("clip_sList");

		if (objList == null) {
			return null;
		}

		if (objList instanceof ReportSessionList) {

			ReportSessionList list = (ReportSessionList) objList;
			return list.findReportSession(reportKey);

		} else {
			return null;
		}
	}

	private void responsePage(HttpServletRequest request, HttpServletResponse response, ReportSession reportSession, String reportKey) throws IOException {

		EngineConfig config = (EngineConfig) request.getSession().getServletContext().getAttribute("clipreport_engineConfig");

		if (config == null) {
			return;
		}

		String imageKey = request.getParameter("imageKey");
		String imageType = request.getParameter("imageType");
		String folder = "";

		// Under temp storage the folder depends on the key's last four characters: "abcd1234" uses
		// getReportFolderPath("1234") plus a separator and the key. Keys shorter than four
		// characters end the request with no body.
		if (config.getEngineBaseProperties().isTempStorage()) {
			if (reportKey.length() < 4)
				return;
			folder = config.getEngineBaseProperties().getReportFolderPath(reportKey.substring(reportKey.length() - 4)) + File.separator + reportKey;
		} else {
			folder = config.getEngineBaseProperties().getReportFolderPath() + File.separator + reportKey;
		}

		// In per-report mode imageKey names a file inside the report folder. Otherwise imageKey is
		// appended directly to the folder name.
		if (config.getEngineBaseProperties().isEachReport()) {
			folder += File.separator;
		}

		// The content type is built from imageType, so "png" gives image/png. It is set even when
		// the file turns out to be missing.
		response.setContentType("image/" + imageType);

		File file = new File(folder + imageKey);
		int size = (int) file.length();
		BufferedInputStream bis = null;
		BufferedOutputStream bos = null;

		bos = new BufferedOutputStream(response.getOutputStream()); // Output Stream gen

		byte[] b = new byte[4096];
		int read = 0;

		// For an empty, missing or non-regular file the body stays empty, but the response stream
		// is still closed. Otherwise the file is copied in 4096-byte chunks until end of stream.
		if (size > 0 && file.isFile()) {

			bis = new BufferedInputStream(new FileInputStream(file));

			try {
				while ((read = bis.read(b)) != -1) {
					bos.write(b, 0, read);
				}
			} finally {
				bis.close();
			}
		}
		bos.close();
		if (bis != null) {
			bis.close();
		}
	}

	private void exceptionSession(String uid, HttpServletResponse response, int errorCode) throws IOException {

		// The error reply echoes uid with count 0, status false and the given event code.
		String message = "({'uid':'" + uid + "','count':0, 'status':false,'event':" + errorCode + "})";

		response.setContentType("text/html; charset=utf-8");
		response.setCharacterEncoding("UTF-8");
		OutputStream outputStream = response.getOutputStream();
		outputStream.write(message.getBytes("UTF-8"));
		outputStream.flush();
		outputStream.close();

	}
}
