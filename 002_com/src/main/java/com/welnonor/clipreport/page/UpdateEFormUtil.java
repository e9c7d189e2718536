/*
 * Sets the last-modified time of every stored file that belongs to one report to first_timestamp.
 * SetLastModified checks the key and resolves the folder: the report's own folder when each report
 * has its own folder, otherwise the shared report folder. It then stamps either every file in that
 * folder or only the files that ReportFileFilter accepts for the key.
 */
package com.welnonor.clipreport.page;

import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.common.server.ReportFileFilter;

import java.io.File;

public class UpdateEFormUtil {
	/**
	 * eform report  문서 최종 수정일 셋팅
	 * 
	 * @param reportKey
	 *            eForm key
	 */
	public static void SetLastModified(EngineConfig clipReportConfig, String reportKey, long first_timestamp) {
		if (!isReportName(reportKey)) {
			return;
		}
		String path = "";
		if (clipReportConfig.getEngineBaseProperties().isTempStorage()) {
			// Unlike PageFile, this path is the folder that contains the report's files, not the
			// report file itself.
			path = clipReportConfig.getEngineBaseProperties().getReportFolderPath(reportKey.substring(reportKey.length() - 4));
		} else {
			path = clipReportConfig.getEngineBaseProperties().getReportFolderPath();
		}
		if (clipReportConfig.getEngineBaseProperties().isEachReport()) {
			path = path + File.separator + reportKey;
		}

		// listFiles returns null when the folder is missing or cannot be listed, and the loops
		// below would then throw NullPointerException.
		File[] flists = new File(path).listFiles();

		if (clipReportConfig.getEngineBaseProperties().isEachReport()) {
			for (File file : flists) {
				// The boolean result of setLastModified is not checked, so a file that cannot be
				// stamped is passed over silently.
				file.setLastModified(first_timestamp);
			}
		} else {
			// In a shared folder, the filter keeps other reports' files from being stamped.
			ReportFileFilter propertiesFilter = new ReportFileFilter(reportKey);
			for (File file : flists) {
				if (propertiesFilter.accept(file)) {
					file.setLastModified(first_timestamp);
				}
			}
		}
	}

	private static boolean isReportName(String reportKey) {
		// Same key rule as the other page classes: a single path element other than "." and "..".
		return reportKey != null && !".".equals(reportKey) && !"..".equals(reportKey) && new File(reportKey).getName().equals(reportKey);
	}
}
