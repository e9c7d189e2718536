package com.welnonor.clipreport.common.server.properties;

import com.welnonor.clipreport.common.util.StringLib;

import java.util.Properties;

/**
 * http Protocol Setting For connection using url
 */
public class HttpConnectionProperties {
	private static final String HTTPSPROTOCOL_KEY = "httpsProtocol";
	private static final String READTIMEOUT_KEY = "readTimeout";
	private static final String CONNECTIONTIMEOUT_KEY = "connectTimeout";
	private static final String USEURLENCODING_KEY = "useUrlEncoding";
	private static final String URLENCODING_KEY = "urlEncoding";
	private static final String OOFHTTPREADTIMEOUT_KEY = "oofHttpReadTimeout";
	private static final String OOFHTTPCONNECTIONTIMEOUT_KEY ="oofHttpConnectionTimeout";
	
	/**
	 * "TLS" applies even before setProperties. Until then the timeouts are 0 and urlEncoding is
	 * null.
	 */
	private String httpProtocol = "TLS";
	private int readTimeout;
	private int connectionTimeout;
	private boolean useUrlEncoding;
	private String urlEncoding;
	private int oofHttpReadTimeout;
	private int oofHttpConnectionTimeout;
	
	/**
	 * 프로토콜
	 * @return the httpProtocol
	 */
	public String getHttpsProtocol() {
		return httpProtocol;
	}
	/**
	 * @param httpProtocol the httpProtocol to set
	 */
	public void setHttpProtocol(String httpProtocol) {
		this.httpProtocol = httpProtocol;
	}
	
	/**
	 * Read Timeout
	 * @return the readTimeout
	 */
	public int getReadTimeout() {
		return readTimeout;
	}
	/**
	 * @param readTimeout the readTimeout to set
	 */
	public void setReadTimeout(int readTimeout) {
		this.readTimeout = readTimeout;
	}
	
	/**
	 * Connection Timeout
	 * @return
	 */
	public int getConnectionTimeout() {
		return connectionTimeout;
	}
	/**
	 * @param connectionTimeout
	 */
	public void setConnectionTimeout(int connectionTimeout) {
		this.connectionTimeout = connectionTimeout;
	}
	
	/**
	 * 데이터셋 URL EncUtil 적용 여부
	 * @return
	 */
	public boolean isUseUrlEncoding() {
		return useUrlEncoding;
	}
	/**
	 * @param useUrlEncoding
	 */
	public void setUseUrlEncoding(boolean useUrlEncoding) {
		this.useUrlEncoding = useUrlEncoding;
	}
	
	/**
	 * URL Encoding 문자셋 설정
	 * @return
	 */
	public String getUrlEncoding() {
		return urlEncoding;
	}
	/**
	 * @param urlEncoding
	 */
	public void setUrlEncoding(String urlEncoding) {
		this.urlEncoding = urlEncoding;
	}
	
	/**
	 * OOF Http Read Timeout
	 * @return
	 */
	public int getOofHttpReadTimeout() {
		return oofHttpReadTimeout;
	}
	/**
	 * @param oofHttpReadTimeout
	 */
	public void setOofHttpReadTimeout(int oofHttpReadTimeout) {
		this.oofHttpReadTimeout = oofHttpReadTimeout;
	}
	
	/**
	 * OOF Http Connection Timeout
	 * @return
	 */
	public int getOofHttpConnectionTimeout() {
		return oofHttpConnectionTimeout;
	}
	/**
	 * @param oofHttpConnectionTimeout
	 */
	public void setOofHttpConnectionTimeout(int oofHttpConnectionTimeout) {
		this.oofHttpConnectionTimeout = oofHttpConnectionTimeout;
	}
	
	/**
	 * 프로퍼티에 저장된 설정값(.properties 에 저장된 설정값)을 셋팅한다.
	 * @param properties
	 * @throws Exception 
	 */
	public void setProperties(Properties properties) throws Exception{
		//Http Protocol Name
		String value = properties.getProperty(HTTPSPROTOCOL_KEY, "TLS");
		// Settings are applied in order. If a timeout check throws, earlier fields keep their new
		// values and later ones stay unchanged.
		this.setHttpProtocol(value);
		
		//Read Timeout
		value = properties.getProperty(READTIMEOUT_KEY, "7000");
		int iValue = StringLib.parseInt(value,7000);
		// Zero is accepted. Only a negative value throws.
		if(iValue < 0) throw new Exception("HttpConnection.properties must be greater than 0 "+READTIMEOUT_KEY);
		this.setReadTimeout(iValue);
		
		//Connection Timeout
		value = properties.getProperty(CONNECTIONTIMEOUT_KEY, "3500");
		iValue = StringLib.parseInt(value,3500);
		if(iValue < 0) throw new Exception("HttpConnection.properties must be greater than 0 connectionTimeout");
		this.setConnectionTimeout(iValue);
		
		//Use Uril Encoding
		value = properties.getProperty(USEURLENCODING_KEY, "TRUE");
		// An absent key enables encoding. Any value other than a case-insensitive "TRUE" disables
		// it.
		boolean bValue = value.equalsIgnoreCase("TRUE");
		this.setUseUrlEncoding(bValue);

		//Url Encoding
		value = properties.getProperty(URLENCODING_KEY, "utf-8");
		// The charset name is stored without being checked here.
		this.setUrlEncoding(value);
		
		//OOF Connection Timeout
		value = properties.getProperty(OOFHTTPCONNECTIONTIMEOUT_KEY, "30000");
		// Here the connection timeout is read before the read timeout, so a bad connection value
		// stops the read value from being set.
		iValue = StringLib.parseInt(value,30000);
		if(iValue < 0) throw new Exception("HttpConnection.properties must be greater than 0 "+OOFHTTPCONNECTIONTIMEOUT_KEY);
		this.setOofHttpConnectionTimeout(iValue);
		
		//OOF Read Timeout
		value = properties.getProperty(OOFHTTPREADTIMEOUT_KEY, "7500");
		iValue = StringLib.parseInt(value,7500);
		if(iValue < 0) throw new Exception("HttpConnection.properties must be greater than 0 "+OOFHTTPREADTIMEOUT_KEY);
		this.setOofHttpReadTimeout(iValue);
	}
}
