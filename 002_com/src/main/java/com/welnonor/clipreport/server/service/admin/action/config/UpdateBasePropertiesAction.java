/*
 * Saves the engine and logging settings posted from the admin configuration form. Checkbox values
 * are normalised by ParameterConverter.valueBoolean and parsed to booleans. They are then written
 * into a new EngineBaseProperties bound to the current base properties file and passed to
 * ServiceConfigManager.updateEngineProperties. When file or DB logging is on, the log paths are
 * checked first and the settings are saved only if the checks pass; the result is added to the
 * returned redirect URL as an Update flag.
 */
package com.welnonor.clipreport.server.service.admin.action.config;

import com.welnonor.clipreport.common.server.properties.EngineBaseProperties;
import com.welnonor.clipreport.common.util.FileUtils;
import com.welnonor.clipreport.common.util.StringLib;
import com.welnonor.clipreport.server.service.admin.controller.Action;
import com.welnonor.clipreport.server.service.admin.serviceconfig.ServiceConfigManager;
import com.welnonor.clipreport.server.service.admin.serviceconfig.util.ParameterConverter;

import java.io.File;
import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Engine 설정(Configuration) 변경 Action
 */
public class UpdateBasePropertiesAction implements Action {

	@Override
	public String execute(HttpServletRequest request,
			HttpServletResponse response) throws ServletException, IOException {

		request.setCharacterEncoding("UTF-8");

		String url = null;

		ServiceConfigManager serviceConfigManager = ServiceConfigManager.getInstance();

		// Engine 설정(Configuration)
		String isLoadBalancing = ParameterConverter.valueBoolean(request.getParameter("isLoadBalancing"));
		String isAlwaysPng = ParameterConverter.valueBoolean(request.getParameter("isAlwaysPng"));
		String isEachReport = ParameterConverter.valueBoolean(request.getParameter("isEachReport"));
		String isSystemFont = ParameterConverter.valueBoolean(request.getParameter("isSystemFont"));

		// Log 설정(Configuration)
		String isConsoleLog = ParameterConverter.valueBoolean(request.getParameter("isConsoleLog"));
		String isFileLog = ParameterConverter.valueBoolean(request.getParameter("isFileLog"));
		String isDBLog = ParameterConverter.valueBoolean(request.getParameter("isDBLog"));
		String logDBFilePath = request.getParameter("logDBFilePath");
		String logFolderPath = request.getParameter("logFolderPath");
		String isLogInfo = ParameterConverter.valueBoolean(request.getParameter("isLogInfo"));
		String isLogWarning = ParameterConverter.valueBoolean(request.getParameter("isLogWarning"));
		String isLogError = ParameterConverter.valueBoolean(request.getParameter("isLogError"));
		String isLogDebug = ParameterConverter.valueBoolean(request.getParameter("isLogDebug"));

		// Boolean.parseBoolean returns true only for "true" in any letter case, so any other
		// normalised value, including null, becomes false.
		boolean isLoadBalancingSet = Boolean.parseBoolean(isLoadBalancing);
		boolean isAlwaysPngSet = Boolean.parseBoolean(isAlwaysPng);
		boolean isEachReportSet = Boolean.parseBoolean(isEachReport);

		boolean isSystemFontSet = Boolean.parseBoolean(isSystemFont);

		boolean isConsoleLogSet = Boolean.parseBoolean(isConsoleLog);
		boolean isFileLogSet = Boolean.parseBoolean(isFileLog);
		boolean isDBLogSet = Boolean.parseBoolean(isDBLog);

		boolean isLogInfoSet = Boolean.parseBoolean(isLogInfo);
		boolean isLogWarningSet = Boolean.parseBoolean(isLogWarning);
		boolean isLogErrorSet = Boolean.parseBoolean(isLogError);
		boolean isLogDebugSet = Boolean.parseBoolean(isLogDebug);

		boolean isactiveLog = false;

		// This is the base redirect target. When file or DB logging is on, &Update=true or
		// &Update=false is appended below; otherwise the URL is returned unchanged.
		url = "index.jsp?ClipID=L101";

		if(!isDBLogSet&&!isFileLogSet){
			// No file or DB logging: save without validating log paths
			String propertiesFilePath = serviceConfigManager.getEngineProperties().getBasePropertiesFilePath();
			EngineBaseProperties engineBaseProperties = new EngineBaseProperties(propertiesFilePath);
			engineBaseProperties.setProperties(isLoadBalancingSet, isAlwaysPngSet, isEachReportSet, isSystemFontSet, isConsoleLogSet, isFileLogSet, isDBLogSet, logFolderPath, logDBFilePath, isLogInfoSet, isLogWarningSet, isLogErrorSet, isLogDebugSet);

			serviceConfigManager.updateEngineProperties(engineBaseProperties);
		}else{

			if(!StringLib.isEmpty(logDBFilePath)){

				// %root% is expanded to the engine config's property path, and the expanded path
				// is the one that gets saved.
				logDBFilePath = logDBFilePath.replace("%root%", serviceConfigManager.getEngineConfig().getPropertyPath());

				// The extension is everything after the last dot: "%root%/log/report.db" gives
				// "db". A path with no dot yields the whole path, because lastIndexOf returns -1
				// and substring then starts at 0.
				String ext = logDBFilePath.substring(logDBFilePath.lastIndexOf(".")+1, logDBFilePath.length());

				if(!ext.equals("db")){
					isactiveLog = false;
				}else{
					// The DB file is created before the check below, which passes only if it then
					// exists as a regular file inside an existing directory.
					FileUtils.makeFile(logDBFilePath);
					File logFile = new File(logDBFilePath);
					if(logFile.getParent() != null && logFile.getParentFile().isDirectory() && logFile.isFile()){
						isactiveLog = true;
					}
				}
			}
			if(!StringLib.isEmpty(logFolderPath)){
				File file = new File(logFolderPath);
				// The folder path is checked as given, without %root% expansion. It must be an
				// existing directory, and if a DB path was also given, that path must have passed
				// its checks. For example, an existing folder with DB path "a.txt" gives false.
				if(file.isDirectory() && (StringLib.isEmpty(logDBFilePath) || isactiveLog)){
					isactiveLog = true;
				}else{
					isactiveLog = false;
				}
			}

			// If both paths are empty, isactiveLog stays false, so turning on file or DB logging
			// with no paths saves nothing and reports Update=false.
			if(isactiveLog){
				String propertiesFilePath = serviceConfigManager.getEngineProperties().getBasePropertiesFilePath();
				EngineBaseProperties engineBaseProperties = new EngineBaseProperties(propertiesFilePath);
				engineBaseProperties.setProperties(isLoadBalancingSet, isAlwaysPngSet, isEachReportSet, isSystemFontSet, isConsoleLogSet, isFileLogSet, isDBLogSet, logFolderPath, logDBFilePath, isLogInfoSet, isLogWarningSet, isLogErrorSet, isLogDebugSet);

				serviceConfigManager.updateEngineProperties(engineBaseProperties);
			}
			url += "&Update=" + isactiveLog;
		}



		return url;

	}


}
