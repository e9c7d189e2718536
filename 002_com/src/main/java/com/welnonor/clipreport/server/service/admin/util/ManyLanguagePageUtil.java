/*
 * Reads the service locale from Service.properties, which sits in the same folder as the given
 * properties file. It turns the locale into a short language code and stores it in
 * ServiceConfigManager. The request overload takes that path from the session attribute
 * clipreport_propertyPath and also saves the code in the session as clipreport_language.
 */
package com.welnonor.clipreport.server.service.admin.util;

import com.welnonor.clipreport.common.server.properties.PropertiesReader;
import com.welnonor.clipreport.server.service.admin.serviceconfig.ServiceConfigManager;

import java.io.File;
import java.util.Properties;

import javax.servlet.http.HttpServletRequest;

public class ManyLanguagePageUtil {
	public static void setRequestForAttributeLanguage(HttpServletRequest request)
	{
		String language = "en";
		// The session attribute must already be set, because a null path makes the File
		// constructor throw NullPointerException.
		String propertyPath = (String)request.getSession().getAttribute("clipreport_propertyPath");
		propertyPath  = new File(propertyPath).getParentFile().getPath();
		String propertiesFilePath = propertyPath + File.separator + "Service.properties";
		
		Properties properties = PropertiesReader.readProperties(propertiesFilePath);
		// If the file cannot be read, the default "en" stays; a file without service.locale gives
		// null and so "kr".
		if(properties != null)  language = properties.getProperty("service.locale");
		
		if(language != null){
			// Matching ignores case, e.g. "EN_us" gives "en"; any other locale string is passed on
			// unchanged.
			if(language.equalsIgnoreCase("ko_KR")) language="kr";
			else if(language.equalsIgnoreCase("en_US"))    language="en";
			else if(language.equalsIgnoreCase("ja_JP"))    language="jp";			
		}
		else language = "kr";
		
		request.getSession().setAttribute("clipreport_language", language);
		
		ServiceConfigManager.getInstance().setLanguage(language);
	}
	public static void setRequestForAttributeLanguage(String propertyPath)
	{
		String language = "en";
		propertyPath  = new File(propertyPath).getParentFile().getPath();
		String propertiesFilePath = propertyPath + File.separator + "Service.properties";
		
		Properties properties = PropertiesReader.readProperties(propertiesFilePath);
		if(properties != null)  language = properties.getProperty("service.locale");
		
		if(language != null){
			if(language.equalsIgnoreCase("ko_KR")) language="kr";
			else if(language.equalsIgnoreCase("en_US"))    language="en";
			else if(language.equalsIgnoreCase("ja_JP"))    language="jp";			
		}
		else language = "kr";
		
		ServiceConfigManager.getInstance().setLanguage(language);
	}	
}
