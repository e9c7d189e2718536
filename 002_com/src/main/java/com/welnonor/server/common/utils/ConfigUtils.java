package com.welnonor.server.common.utils;

import com.welnonor.clipreport.reportinfo.ReportInfo;
import com.welnonor.server.common.ClipContext;

/**
 * 환경설정 정보 클래스
 */
public class ConfigUtils {
	/**
	 * 서버 버전 정보
	 */
	public static int versionInfo = ReportInfo.version.startsWith("1") ? 4 : Integer.parseInt(ReportInfo.version.substring(0, 1));
	
	/**
	 * config경로 반환
	 * @param context ClipContext
	 * @param fileName 파일명
	 * @return config파일 전체 경로
	 */
	public static String getConfigPath(ClipContext context, String fileName){
		String realpath = context.getRealPath("/");
		// Backslashes become slashes, so "C:\app" with "a.xml" ends as "C:/app/WEB-INF/a.xml".
		realpath = realpath.replaceAll("\\\\", "/");
		// An empty real path makes substring throw.
		if(!"/".equals(realpath.substring(realpath.length() - 1)))
			realpath += "/";
		realpath += "WEB-INF/"+fileName;
		if(realpath.indexOf("/WEB-INF/") != -1){
			realpath.replaceAll("WEB-INF/", "/WEB-INF/");
		}
		return realpath;
	}
}
