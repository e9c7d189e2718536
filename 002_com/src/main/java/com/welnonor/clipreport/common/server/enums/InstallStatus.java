package com.welnonor.clipreport.common.server.enums;

/**
 * <p>title: InstallStatus.java</p>
 *
 * <p>Description: 라이선스 정보 및 설치 현황</p>
 * 
 */
public enum InstallStatus {
	/* 설치안됨 */					notFoundClipReport4PropertiesFileError((short) 0x0),
	/* 설치안됨 */					notFoundOptionReportFolderError((short) 0x1),	
	/* 설치안됨 */					canWriteNotReportFolderError((short) 0x2),
	/* 설치안됨 */					notFoundOptionFontFolderError((short) 0x3),
	/* 설치안됨 */					canReadNotFontFolderError((short) 0x4),
	/* 설치안됨 */					notFoundOptionDefaultFontError((short) 0x5),
	/* 설치안됨 */					canReadNotDefaultFontError((short) 0x6),
	/* 설치안됨 */					notFoundOptionDBFileError((short) 0x7),
	/* 설치안됨 */					canReadNotDBFileError((short) 0x8),
	/* 설치됨 */					OK((short) 0x9),
	
	/* 설치안됨 */					notFoundLicensePropertiesFileError((short) 0x3E8), 
	/* 설치안됨 */					invaliedLicenseCPU((short) 0x3E9),
	/* 설치안됨 */					invaliedLicenseIP((short) 0x3EA),
	/* 설치안됨 */					invaliedLicenseEXP((short) 0x3EB),
	/* 설치안됨 */					invalidLicenseProduct((short) 0x3EC);
	
	
	/**
	 * Codes 0x0–0x9 are install checks and codes from 0x3E8 (1000) are license errors. Codes must
	 * stay unique because lookup returns the first match.
	 */
	private short value;
	private InstallStatus(short value) {
		this.value = value;
	}
	
	/**
	 * value 값 반환
	 * @return value 값
	 */
	public short getValue() {
		return value;
	}
	
	/**
	 * value 에 해당하는 enum 값 반환
	 * @param v 상태 값
	 * @return 설치 및 라이선스 상태값
	 */
	public static InstallStatus valueOf(short v) {
		// Overloads the generated valueOf(String). An unlisted code falls back to OK, so
		// valueOf((short) 0x10) reports installed rather than an error.
		for(InstallStatus installStatus : InstallStatus.values()) {
			if(installStatus.value == v)
				return installStatus;
		}
		
		return OK;
	}
}
