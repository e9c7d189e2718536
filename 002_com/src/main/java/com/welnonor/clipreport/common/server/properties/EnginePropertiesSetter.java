/*
 * Loads engine settings from the file paths already stored in EngineProperties: first the base
 * file, then the data connection file. After the base file is parsed, it checks the report folder,
 * font folder, default font file and, when DB logging is on, the log DB file. If all pass, it
 * stores a FontManager on EngineConfig and marks it installed. The returned InstallStatus reports
 * only a missing base file. Other failed checks just leave the install flag unset.
 */
package com.welnonor.clipreport.common.server.properties;

import com.welnonor.clipreport.common.logging.log.ServiceLogger;
import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.common.server.enums.InstallStatus;
import com.welnonor.clipreport.common.server.manager.FontManager;
import com.welnonor.clipreport.common.util.FileUtils;
import com.welnonor.clipreport.common.util.StringLib;

import java.awt.Font;
import java.awt.FontFormatException;
import java.io.File;
import java.io.IOException;
import java.util.Properties;

/**
 * EnginePropertiesSetter 엔진설정값 셋팅
 */
public class EnginePropertiesSetter {
	/**
	 * 엔진설정값을 적용(Base, DataConnection등)한다.
	 * @param serverInfo
	 * @param engineConfig
	 * @param engineProperties
	 * 			적용 대상 EngineProperties
	 * @param defaultPath
	 * 			기본 경로(엔진 리소스 경로)
	 */
	public static InstallStatus setEngineProperties(String serverInfo, EngineConfig engineConfig, EngineProperties engineProperties, String defaultPath) throws FontFormatException{
		// The data connection file is loaded even when the base file is missing, and the status
		// returned comes from the base step alone.
		InstallStatus installStatus = setEngineBaseProperties(engineConfig, engineProperties.getBaseProperties(),defaultPath);
		EnginePropertiesSetter.setEngineDataConnectionProperties(serverInfo, engineConfig, engineProperties.getDataConnectionProperties());
		return installStatus;
	}
	
	/**
	 * 엔진 Base설정값을 적용한다.
	 * @param engineConfig
	 * @param engineBaseProperties
	 *			EngineBaseProerties 적용 대상
	 * @param defaultPath
	 *			기본 경로(엔진 리소스 경로)
	 * @return 설치 성공 여부
	*/
	public static InstallStatus setEngineBaseProperties(EngineConfig engineConfig, EngineBaseProperties engineBaseProperties, String defaultPath) throws FontFormatException{
		// Stays OK on every path except a null read, even when install is never set.
		InstallStatus installStatus = InstallStatus.OK;
		Properties properties = PropertiesReader.readProperties(engineBaseProperties.getPropertiesFilePath());
		if(properties==null){
			ServiceLogger.getInstance().error("clipreport.properties not Found (Clip.jsp propertyPath error)");
			installStatus = InstallStatus.notFoundClipReport4PropertiesFileError;
		}else{
			// Receives the caller's defaultPath; the reassignment below affects only engineConfig.
			engineBaseProperties.setProperties(properties,defaultPath);
			
			String reportFolderPath = engineBaseProperties.getReportFolderPath();
			String defaultFontFile = null;
			String fontFolderPath = null;
			
			if (reportFolderPath != null) {
				// The default path becomes the parent of the report folder, for example
				// "/opt/clip/report" gives "/opt/clip". It is set even if the folder check below
				// fails, and it uses the untrimmed path.
				defaultPath = new File(reportFolderPath).getParent();
				engineConfig.setDefaultPath(defaultPath);
				
				File folder = new File(reportFolderPath.trim());
				// Each nested check that fails ends the method quietly: nothing is logged, install
				// stays unset and the status stays OK.
				if(folder.isDirectory()){
					fontFolderPath = engineBaseProperties.getFontFolderPath();
					
					if(fontFolderPath!=null){
						fontFolderPath = fontFolderPath.trim();
						folder = new File(fontFolderPath);
						if(folder.isDirectory()){
							defaultFontFile = engineBaseProperties.getDefaultFontFile();
							
							if(defaultFontFile!=null){
								try{
									defaultFontFile = defaultFontFile.trim();
									// For example, "/fonts" plus "default.ttf" gives
									// "/fonts/default.ttf" on a system whose separator is "/".
									String fullDefaultFontFilePath = fontFolderPath+File.separator+defaultFontFile;
									File file = new File(fullDefaultFontFilePath);
									
									if(file.exists()){
										
										FontManager fontManager = new FontManager(engineConfig);
										// A FontFormatException from here leaves the method, which
										// declares it; an IOException goes to the catch below.
										Font defaultFont = Font.createFont(Font.TRUETYPE_FONT, file);
										
										// The default font is stored at size 720 points, before
										// the manager is placed on engineConfig.
										fontManager.setDefaultFont(defaultFont.deriveFont(720f));
										fontManager.initializeFont(fontFolderPath);
										
										engineConfig.setFontManager(fontManager);
										
										// With DB logging on, install also needs a log path whose
										// extension is exactly "db" and a file that exists after
										// makeFile.
										if(engineBaseProperties.isDBLog()){
												String logDBFilePath = engineBaseProperties.getLogDBFilePath();
												if(!StringLib.isEmpty(logDBFilePath)){
													logDBFilePath = logDBFilePath.trim();
													
													// The text after the last dot: "logs/clip.db" gives
													// "db". With no dot, lastIndexOf returns -1 and the
													// whole string is taken. The later compare is
													// case-sensitive, so ".DB" fails.
													String extension = logDBFilePath.substring(logDBFilePath.lastIndexOf(".")+1,logDBFilePath.length());
													
													if(extension.equals("db")){
														FileUtils.makeFile(logDBFilePath);
														
														File logDBFile = new File(logDBFilePath);
														if(logDBFile.exists()){
															engineConfig.setInstall(true);
														}
													}
												}
										}else{
											// Without DB logging, finding the default font file is
											// enough to mark the install done.
											engineConfig.setInstall(true);										
										}
									}									
								} catch (IOException e) {
									// The failure is logged only; install stays unset and the
									// returned status is still OK.
									ServiceLogger.getInstance().error("Error Server Installation : "+ e.getMessage());
								}
							}
						}
					}
				}
			}
		}
		return installStatus;
	}
	
	/**
	 * 엔진 DataConnection 설정값을 적용한다.
	 * @param serverInfo
	 * @param engineConfig
	 * @param engineDataConnectionProperties
	 */
	private static void setEngineDataConnectionProperties(String serverInfo, EngineConfig engineConfig, EngineDataConnectionProperties engineDataConnectionProperties){
		// A missing data connection file is only logged; the connection list keeps whatever it
		// held.
		Properties properties = PropertiesReader.readProperties(engineDataConnectionProperties.getPropertiesFilePath());
		if(properties==null){
			ServiceLogger.getInstance().error("DataConnection.properties not Found");
		}else{
			engineDataConnectionProperties.setProperties(serverInfo, properties);
		}
	}
}
