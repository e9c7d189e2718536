/*
 * Replaces the license with a submitted key after removing its line breaks. The key, client
 * address, request URL and the properties path kept in the session go to changeLicense. Only when
 * the returned status message is empty is the key written to License.properties beside that path.
 * The outcome is logged either way, and the same view is returned.
 */
package com.welnonor.clipreport.server.service.admin.action.env;

import com.welnonor.clipreport.common.logging.log.ServiceLogger;
import com.welnonor.clipreport.common.server.LicenseStatus;
import com.welnonor.clipreport.common.server.properties.LicenseProperties;
import com.welnonor.clipreport.common.server.properties.PropertiesFileWriter;
import com.welnonor.clipreport.common.util.StringLib;
import com.welnonor.clipreport.server.service.admin.controller.Action;
import com.welnonor.clipreport.server.service.admin.serviceconfig.ServiceConfigManager;
import com.welnonor.clipreport.server.service.admin.serviceconfig.util.ParameterConverter;

import java.io.File;
import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class UpdateLicenseAction implements Action {

	public String execute(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		request.setCharacterEncoding("UTF-8");
		ServiceConfigManager serviceConfigManager = ServiceConfigManager.getInstance();
		String propertyPath = (String)request.getSession().getAttribute("clipreport_propertyPath");
		String licenseKey = (ParameterConverter.valueParameter(request.getParameter("licenseKey")));
		// CRLF pairs are removed first and then lone LFs, so a key split over several lines
		// becomes one string. For example, "AB\r\nCD\n" becomes "ABCD", while a lone CR would
		// remain.
		licenseKey = licenseKey.replaceAll("\r\n", "");
		licenseKey = licenseKey.replaceAll("\n", "");
		//service config에 license 객체 생성
		LicenseStatus licenseStatus = serviceConfigManager.changeLicense(request.getRemoteAddr(), request.getRequestURL().toString(), propertyPath, licenseKey);
		//license 재생성
		if(StringLib.isEmpty(licenseStatus.getMessage())){
			LicenseProperties licenseProperties = serviceConfigManager.getLicenseProperties();
			
			//파일생성 설정
			File file = new File(propertyPath);
			// For example, a session path of /conf/clipreport.properties gives
			// /conf/License.properties. A path without a parent directory makes getParentFile
			// return null, and the following getPath throws a NullPointerException.
			String propertiesFilePath = file.getParentFile().getPath() + File.separator + "License.properties";
			PropertiesFileWriter.write(propertiesFilePath, licenseKey, licenseProperties);
			ServiceLogger.getInstance().info("License Update Success.");
		}else{
			ServiceLogger.getInstance().warning("License Update Error. - " + licenseStatus.getMessage());
		}
		
        return "./index.jsp?ClipID=E100";
	}

}
