package com.welnonor.server.common.localization;

/**
 * XLocalizationFactory
 */

public class XLocalizationFactory {
	
	/**
	 * 언어에 맞는 XLocalization 생성
	 * @param locale
	 * @return XLocalization
	 */
	public static XLocalization create(String locale){
		// Every locale, including "ko_KR", gets the Korean messages; a null locale throws
		// NullPointerException.
		if(locale.equals("ko_KR")){
			return new XLocalizationKO();
		}
		return new XLocalizationKO();
	}
}
