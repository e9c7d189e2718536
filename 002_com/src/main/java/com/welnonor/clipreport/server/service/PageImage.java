/*
 * Streams one stored image file for a report back to the client. doPost finds the report session
 * in the HTTP session's list when allowed, otherwise in ServiceConfigManager, and calls
 * responsePage. responsePage builds the file path from the engine configuration, the uid and the
 * imageKey. It copies the file only if isInFolder confirms that the file lies under the report
 * folder. The engine configuration comes from the servlet context attribute
 * "clipreport_engineConfig"; when it is absent, nothing is written.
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

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class PageImage {

	public PageImage() {}

	public void doPost(HttpServletRequest request, HttpServletResponse response) throws javax.servlet.ServletException, IOException {

		ServiceConfigManager serviceConfigManager = ServiceConfigManager.getInstance();

		// 쓰기 및 읽기의 키값 
		String reportKey = request.getParameter("uid");

		ReportSession reportSession = null;

		// A missing flag counts as allowed, so the session list is searched unless the flag is
		// explicitly false.
		Boolean isSessionList = (Boolean) request.getSession().getAttribute("ClipReport-SessionList-Allow");
		if (isSessionList == null || isSessionList) {
			reportSession = this.findReportSession(request, reportKey);
		}
		if (reportSession == null) {
			reportSession = serviceConfigManager.findReportSession(reportKey);
		}

		// Both branches pass the same arguments; a lookup miss with a non-empty key still serves
		// the file by key alone. A miss with an empty or null key writes nothing.
		if (reportSession != null) {
			this.responsePage(request, response, reportSession, reportKey);
		} else if (reportSession == null && !StringLib.isEmpty(reportKey)) {
			this.responsePage(request, response, reportSession, reportKey);
		}

	}

	private ReportSession findReportSession(HttpServletRequest request, String reportKey) {
		// Any attribute that is not a ReportSessionList is treated the same as a missing one and
		// yields null.
		Object objList = request.getSession().getAttribute("clip_sList");
		if (objList == null) {
			return null;
		}

		if (objList instanceof ReportSessionList) {
			ReportSessionList list = (ReportSessionList) objList;
			return list.findReportSession(reportKey);
		}
		return null;
	}

	@SuppressWarnings("deprecation")
	private void responsePage(HttpServletRequest request, HttpServletResponse response, ReportSession reportSession, String reportKey)
			throws IOException {

		BufferedOutputStream bos = null;

		// 서블릿의 설정 정보
		EngineConfig config = (EngineConfig) request.getSession().getServletContext().getAttribute("clipreport_engineConfig");
		if (config != null) {

			String imageKey = request.getParameter("imageKey");
			String imageType = request.getParameter("imageType");

			String folder = "";
			String reportFolder = "";
			if (config.getEngineBaseProperties().isTempStorage()) {
				// With temp storage, the folder is chosen from the key's last four characters, so
				// the key must be at least four long here. For example, "ab12cd34" selects the
				// folder for "cd34".
				reportFolder = config.getEngineBaseProperties().getReportFolderPath(reportKey.substring(reportKey.length() - 4));
			} else {
				reportFolder = config.getEngineBaseProperties().getReportFolderPath();
			}
			folder = reportFolder + File.separator + reportKey;

			// Without the separator, imageKey becomes a suffix of the key's name. For example,
			// "/r/KEY" plus "_1.png" gives "/r/KEY_1.png"; with it, the path is "/r/KEY/_1.png".
			if (config.getEngineBaseProperties().isEachReport()) {
				folder += File.separator;
			}

			response.setContentType("image/" + imageType);
			File file = new File(folder + imageKey);
			boolean inReportFolder = isInFolder(new File(reportFolder + File.separator), file);
			// File.length returns 0 for a missing file, so a missing image leaves the body empty
			// while the content type is already set.
			int size = (int) file.length();

			BufferedInputStream bis = null;
			bos = new BufferedOutputStream(response.getOutputStream());

			byte[] b = new byte[4096];
			int read = 0;

			try {
				if (inReportFolder && size > 0 && file.isFile()) {
					bis = new BufferedInputStream(new FileInputStream(file));
					while ((read = bis.read(b)) != -1) {
						bos.write(b, 0, read);
					}
				}

				// The response stream is closed whether or not any bytes were copied; the file
				// stream is closed in finally.
				bos.close();
			} finally {
				if (bis != null) {
					bis.close();
				}
			}

		}
	}

	/**
	 * Canonical paths resolve ".." segments and links before comparison. The trailing separator
	 * keeps a sibling such as "/data/rep2/x" from matching the base "/data/rep".
	 */
	private static boolean isInFolder(File baseFolder, File file) throws IOException {
		String basePath = baseFolder.getCanonicalPath();
		if (!basePath.endsWith(File.separator)) {
			basePath += File.separator;
		}
		return file.getCanonicalPath().startsWith(basePath);
	}
}
