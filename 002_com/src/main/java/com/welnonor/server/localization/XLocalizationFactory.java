/*
 * Picks an XLocalization from a locale string or from a context's configured locale, falling back
 * to "ko_KR" when the config lookup throws.
 */
package com.welnonor.server.localization;

import com.welnonor.server.XContext;
import com.welnonor.server.manager.XConfigManager;

public class XLocalizationFactory {

	public static XLocalization create(XContext ctx){
		String locale = "ko_KR";
		try{
			locale = XConfigManager.getInstance().getLocale(ctx);
		}catch(Exception e){
			locale = "ko_KR";
		}
		return create(locale);
	}
	
	/**
	 * A null locale throws NullPointerException at equals.
	 */
	public static XLocalization create(String locale){
		// Korean is the only localization; other locales fall back to it
		if(locale.equals("ko_KR")){
			return new XLocalizationKO();
		}else{
			return new XLocalizationKO();
		}			
	}
}
