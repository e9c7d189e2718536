/*
 * Logs export progress per report key, at most once every two seconds. The static synchronized
 * check keeps a lazily created map of per-key checkers. A checker is created on the first call for
 * a key, with its time set to now, so the first page line appears only after more than two
 * seconds. When the current page equals the total, check logs completion and drops the key, so a
 * later export under the same key starts over. It returns without logging when the config, key,
 * log manager or logger is null.
 */
package com.welnonor.clipreport.export.util;

import com.welnonor.clipreport.common.logging.Log;
import com.welnonor.clipreport.common.logging.log.ServerLog;
import com.welnonor.clipreport.common.server.EngineConfig;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class ProgressChecker {

	/**
	 * For example, with a checker created at 0 ms, calls at 1500 ms and 2100 ms log only at 2100
	 * ms.
	 */
	private static final int INTERVAL_MILLISECONDES = 2000;
	private static Map<String, ProgressChecker> checkerMap = null;

	private Date lastPrintTime = null;
	private Log log = null;

	private ProgressChecker() {
	}

	/**
	 * Synchronized because every caller shares the static map.
	 */
	public static synchronized void check(EngineConfig config, String reportKey, int currentPage, int totalPage) {
		if (config == null) return;
		if (reportKey == null) return;
		if (config.getLogManager() == null) return;
		if (config.getLogManager().getLogger() == null) return;

		if (checkerMap == null) checkerMap = new HashMap<String, ProgressChecker>();

		ProgressChecker checker = checkerMap.get(reportKey);
		if (checker == null) {
			checker = new ProgressChecker();
			checker.log = new ServerLog(config.getLogManager().getLogger(), reportKey, "");
			checker.lastPrintTime = new Date();

			checkerMap.put(reportKey, checker);
		}

		if (checker.lastPrintTime != null) {
			if (currentPage == totalPage) {
				checker.log.info("export complete - total " + totalPage + " pages");
				checkerMap.remove(reportKey);
				return;
			}

			if (new Date().getTime() - checker.lastPrintTime.getTime() > INTERVAL_MILLISECONDES) {
				checker.lastPrintTime = new Date();
				checker.log.info("export Page : " + currentPage + "/" + totalPage);
			}
		} else {
			checker.lastPrintTime = new Date();
		}
	}
}
