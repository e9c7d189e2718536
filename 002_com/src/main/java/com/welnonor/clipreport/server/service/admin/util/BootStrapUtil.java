/*
 * Maps a dashboard log type to the CSS class for its table row or label. "Debug", "Warning" and
 * "Error" are matched exactly and case-sensitively, and anything else falls back to the info
 * style.
 */
package com.welnonor.clipreport.server.service.admin.util;

public class BootStrapUtil {

	// 대시보드 logging 테이블 스타일 함수.
	// 아래 함수에서 로그 종류에 따른 스타일 분기.
	public static String findTableRowClsss(String logType) {
		// A null logType throws NullPointerException.
		if (logType.equals("Debug")) {
			return "success";
		} else if (logType.equals("Warning")) {
			return "warning";
		} else if (logType.equals("Error")) {
			return "error";
		} else {
			return "info";
		}
	}

	public static String findLabelClass(String logType) {
		if (logType.equals("Debug")) {
			return "label-success";
		} else if (logType.equals("Warning")) {
			return "label-warning";
		} else if (logType.equals("Error")) {
			return "label-important";
		} else {
			return "label-info";
		}
	}
}
