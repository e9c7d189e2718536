/*
 * Maps a requested font family name to one that can actually be used on the local machine.
 * isInstalledFont fetches the full list of available family names from the local graphics
 * environment on every call and scans it for the name. replaceUnInstalledFont keeps the name when
 * it is installed. Otherwise it substitutes a fixed fallback chosen by the default locale's
 * country: one for KR, one for JP, and "System" for everything else.
 */
package com.welnonor.clipreport.export.engine.common;

import java.awt.GraphicsEnvironment;
import java.util.Locale;

public class FontChecker {
	
	/**
	 * 현재 설치된 폰트들의 이름을 리턴
	 */
	public static String[] getAvaliableLocalFontNameList()
	{
		return GraphicsEnvironment.getLocalGraphicsEnvironment().getAvailableFontFamilyNames();
	}
	
	/**
	 * 설치된 폰트인지 체크
	 */
	public static boolean isInstalledFont(String p_sFontName)
	{
		String[] fontList = getAvaliableLocalFontNameList();
		
		boolean isInstall = false; 
		String installFont = "";
		for(int i=0; i < fontList.length; i++){
			installFont = fontList[i];
			
			// compareTo == 0 is an exact, case-sensitive match, so "arial" does not match an
			// installed "Arial".
			if(p_sFontName.compareTo(installFont) == 0){
				isInstall = true;
				
				break;
			}
		}
		
		return isInstall;
	}
	
	/**
	 * 설치안된 폰트인 경우 폰트 대체
	 */
	public static String replaceUnInstalledFont(String p_sFontName)
	{
		String strRet = new String(p_sFontName);
		
		if(isInstalledFont(strRet) == false)
		{
			Locale localeKorea = new Locale("ko", "KR"); 			//한국 
			Locale localeJapan = new Locale("ja", "JP"); 			//일본
			
			// Only the country of the default locale is compared, not the language. For example, a
			// default locale with language ko but no country gives an empty string and falls
			// through to "System".
			String sDefaultLocale = Locale.getDefault().getCountry(); //현재 국가 
			
			if(sDefaultLocale.compareTo(localeKorea.getCountry()) == 0)
			{//한국
				strRet = "굴림";
			}
			else if(sDefaultLocale.compareTo(localeJapan.getCountry()) == 0)
			{//일본
				strRet = "MS UI Gothic";
			}
			else
			{
				strRet = "System";
			}
		}
		
		return strRet;
	}
}
