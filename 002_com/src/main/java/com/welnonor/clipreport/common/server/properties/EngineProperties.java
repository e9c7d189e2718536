/*
 * Groups the engine's base settings, data connection settings and optional crypto settings. The
 * constructor creates empty base and data connection objects with null file paths.
 * setPropertiesFilePath copies each path both into a field here and into the matching child
 * object, which is where EnginePropertiesSetter reads it. The object setters replace a child
 * without touching the path fields stored here.
 */
package com.welnonor.clipreport.common.server.properties;

import com.welnonor.clipreport.common.properties.DataCryptoProperties;
import com.welnonor.clipreport.common.server.enums.InstallStatus;

import java.util.Properties;

/**
 * EngineProperties 서버 설정
 */
public class EngineProperties {
	private String basePropertiesFilePath;
	private String dataConnectionPropertiesFilePath;
	
	private EngineBaseProperties baseProperties;
	private EngineDataConnectionProperties dataConnectionProperties;
	
	/**
	 * Null until setDataCryptoProperties is called, so getDataCryptoProperties can return null.
	 */
	private DataCryptoProperties dataCryptoProperties = null;
	
	/**
	 * EngineProperties 생성자
	 */
	public EngineProperties(){
		baseProperties = new EngineBaseProperties();
		dataConnectionProperties = new EngineDataConnectionProperties();
	}
	
	public String getBasePropertiesFilePath(){
		return basePropertiesFilePath;
	}
	
	public String getDataConnectionPropertiesFilePath(){
		return dataConnectionPropertiesFilePath;
	}
	
	/**
	 * 설정파일 경로를 설정한다
	 * @param basePropertiesFilePath
	 * @param dataConnectionPropertiesFilePath
	 */
	public void setPropertiesFilePath(String basePropertiesFilePath, String dataConnectionPropertiesFilePath){
		// Each path is kept twice, here and in the child, and both copies are updated together.
		this.basePropertiesFilePath = basePropertiesFilePath;
		baseProperties.setPropertiesFilePath(basePropertiesFilePath);
		
		this.dataConnectionPropertiesFilePath = dataConnectionPropertiesFilePath;
		dataConnectionProperties.setPropertiesFilePath(dataConnectionPropertiesFilePath);
	}
	
	/**
	 * @param serverInfo
	 * @param properties
	 */
	public void setDataConnectionProperties(String serverInfo, Properties properties){
		// Parses into the current data connection object; the overload taking an
		// EngineDataConnectionProperties replaces the object instead.
		dataConnectionProperties.setProperties(serverInfo, properties);
	}
	
	/**
	 * @return EngineBaseProperties
	 */
	public EngineBaseProperties getBaseProperties(){
		return baseProperties;
	}
	
	/**
	 * @param baseProperties
	 */
	public void setBaseProperties(EngineBaseProperties baseProperties){
		this.baseProperties = baseProperties;
	}

	/**
	 * @return EngineDataConnectionProperties
	 */
	public EngineDataConnectionProperties getDataConnectionProperties() {
		return dataConnectionProperties;
	}

	/**
	 * @param dataConnectionProperties
	 */
	public void setDataConnectionProperties(
			EngineDataConnectionProperties dataConnectionProperties) {
		this.dataConnectionProperties = dataConnectionProperties;
	}
	
	
	
	/**
	 * @param dataCryptoProperties
	 */
	public void setDataCryptoProperties(DataCryptoProperties dataCryptoProperties) {
		this.dataCryptoProperties = dataCryptoProperties;
	}
	
	/**
	 * @return DataCryptoProperties
	 */
	public DataCryptoProperties getDataCryptoProperties() {
		return dataCryptoProperties;
	}
	
	/**
	 * 설치 에러가 있을 경우 에러를 보여준다.
	 * (경고)
	 * @param installStatus 
	 * @return InstallStatus InstallStatus enum 
	 */
	public InstallStatus installFailedInfoDisplay(InstallStatus installStatus){
		// Result depends wholly on the current base properties object.
		return baseProperties.installFailedInfoDisplay(installStatus);
	}
}
