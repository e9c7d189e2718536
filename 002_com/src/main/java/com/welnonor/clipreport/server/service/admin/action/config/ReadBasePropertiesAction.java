/*
 * Copies the engine's base properties into request attributes and returns the engine properties
 * edit page, so the JSP can show the current values. Boolean flags are converted with
 * ParameterConverter.valueString, while folder and file paths are set as returned.
 */
package com.welnonor.clipreport.server.service.admin.action.config;

import com.welnonor.clipreport.common.server.properties.EngineBaseProperties;
import com.welnonor.clipreport.server.service.admin.controller.Action;
import com.welnonor.clipreport.server.service.admin.serviceconfig.ServiceConfigManager;
import com.welnonor.clipreport.server.service.admin.serviceconfig.util.ParameterConverter;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/*
 * Properties 속성을 보여주는 Action
 */
public class ReadBasePropertiesAction implements Action {

	@Override
	public String execute(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		request.setCharacterEncoding("UTF-8"); //한글 깨짐 방지
		ServiceConfigManager serviceConfigManager = ServiceConfigManager.getInstance();
		
		// Values are read from the engine properties that ServiceConfigManager holds; nothing is
		// written back.
		EngineBaseProperties engineBaseProperties  = serviceConfigManager.getEngineProperties().getBaseProperties();
        // Attribute names match the getter names; for example, isLoadBalancing holds the converted
        // isLoadBalancing() flag.
        request.setAttribute("isLoadBalancing",  ParameterConverter.valueString( engineBaseProperties.isLoadBalancing()));
		request.setAttribute("isAlwaysPng", ParameterConverter.valueString( engineBaseProperties.isAlwaysPng()));
        request.setAttribute("isEachReport", ParameterConverter.valueString( engineBaseProperties.isEachReport()));
        // Path values are passed through as returned, without conversion.
        request.setAttribute("reportFolderPath", engineBaseProperties.getReportFolderPath());
        request.setAttribute("fontFolderPath", engineBaseProperties.getFontFolderPath());
        request.setAttribute("defaultFontFile", engineBaseProperties.getDefaultFontFile());
        request.setAttribute("isSystemFont", ParameterConverter.valueString( engineBaseProperties.isSystemFont()));
        request.setAttribute("isConsoleLog", ParameterConverter.valueString( engineBaseProperties.isConsoleLog()));
        // The three log target flags are followed by the log folder and log DB file paths.
        request.setAttribute("isFileLog", ParameterConverter.valueString( engineBaseProperties.isFileLog()) );
        request.setAttribute("isDBLog", ParameterConverter.valueString( engineBaseProperties.isDBLog()));
        request.setAttribute("logFolderPath", engineBaseProperties.getLogFolderPath());
        request.setAttribute("logDBFilePath", engineBaseProperties.getLogDBFilePath());
        // There are four level flags: info, warning, error and debug.
        request.setAttribute("isLogInfo", ParameterConverter.valueString( engineBaseProperties.isLogInfo()));
        request.setAttribute("isLogWarning", ParameterConverter.valueString( engineBaseProperties.isLogWarning()));
        request.setAttribute("isLogError", ParameterConverter.valueString( engineBaseProperties.isLogError()));
        request.setAttribute("isLogDebug", ParameterConverter.valueString( engineBaseProperties.isLogDebug()));
         
		String language =ServiceConfigManager.getInstance().getLanguage();

		// Example: with language en the page is
		// ./en/main.jsp?page=engine/updateLocalEngineProperties.
		return new StringBuilder("./").append(language).append("/main.jsp?page=engine/updateLocalEngineProperties").toString();
	}
}
