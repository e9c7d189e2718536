/*
 * Reads paths, the user name and Java runtime details from environment variables and system
 * properties, with fixed Windows defaults where a variable is missing; System.getenv returns null
 * for unset variables, so methods without a fallback can return null.
 */
package com.welnonor.clipreport.common.util;

import java.io.File;

public class SystemUtil {
	// ==============================================================================================================
	// 경로
	// ==============================================================================================================

	public static String getProgramFiles() {
		// An unset or empty variable falls back to the system drive followed by \Program Files.
		String retVal = System.getenv("ProgramFiles");
		if (StringLib.isEmpty(retVal)) {
			retVal = getSystemDrive() + "\\Program Files";
		}
		return retVal;
	}

	/**
	 * 사용자 홈 아래의 Downloads 폴더 경로를 반환한다.
	 * 
	 * @return 다운로드 폴더 경로
	 */
	public static String getDownloadFolderPath() {
		String userHome = System.getProperty("user.home");
		StringBuilder downloadPath = new StringBuilder();
		downloadPath.append(userHome).append(File.separator).append("Downloads");
		return downloadPath.toString();
	}

	public static String getUserName() {
		return System.getProperty("user.name");
	}

	public static String getTempPath() {
		return System.getenv("TEMP");
	}

	public static String getJavaVersion() {
		return System.getProperty("java.version");
	}

	public static String getJavaHome() {
		return System.getProperty("java.home");
	}

	public static String getJavaSpecificationVersion() {
		return System.getProperty("java.specification.version");
	}

	public static String getSystemRoot() {
		String retVal = System.getenv("windir");
		
		// An empty value is treated like an unset one and replaced by C:\Windows.
		if (StringLib.isEmpty(retVal)) {
			retVal = "C:\\Windows";
		}

		return retVal;
	}

	public static String getSystemDrive() {
		return System.getenv("SystemDrive");
	}

	public static String getOSName() {
		return System.getenv("OS");
	}
}
