package com.welnonor.clipreport.common.properties;

import com.welnonor.clipreport.common.server.properties.FileProperties;
import com.welnonor.clipreport.common.server.properties.PropertiesType;

import java.util.Properties;

/**
 * 데이터 암호화 옵션 설정
 *
 */
public class DataCryptoProperties extends FileProperties {
	/**
	 * 데이터 암호화   
	 */
	public final static String USE = "data.crypto.use";
	/**
	 * 사용자 정의 데이터 암호화 클래스 명
	 */
	public final static String CLASS_NAME = "data.crypto.classname";
	/**
	 * 암호화 대상 컬럼
	 */
	public final static String COLUMNS = "data.crypto.columns";
	
	/**
	 * 서버 쪽 데이터 암호화 유무
	 */
	public final static String SERVER_USE = "data.server.crypto.use";
	/**
	 * 클라이언트 쪽 데이터 암호화 유무
	 */
	public final static String CLIENT_USE = "data.client.crypto.use";
	/**
	 * 데이터 암호화 처리 서버 URL
	 */
	public final static String SERVER_URL = "data.server.url";

			
	public DataCryptoProperties() {
		super();
	}

	public DataCryptoProperties(Properties prop) {
		super(prop);
	}
	
	/**
	 * Identifies this property set as the data crypto settings.
	 */
	@Override
	public PropertiesType getType() {
		return PropertiesType.DataCrypto;
	}

	/**
	 * 데이터 암호화 사용 여부
	 * <ul>
	 * <li>{@link #USE}</li>
	 * </ul>
	 */
	public String getDataCrypto() {
		// Returns the stored string as is; reading it as on or off is left to the caller.
		return getValue(USE);
	}
	
	/**
	 * 사용자 정의 클래스 명
	 * <ul>
	 * <li>{@link #CLASS_NAME}</li>
	 * </ul>
	 */
	public String getClassName() {
		// Like the other getters here, no default or validation is applied to the value.
		return getValue(CLASS_NAME);
	}
	
	/**
	 * 암호화 대상 컬럼 명
	 * <ul>
	 * <li>{@link #COLUMNS}</li>
	 * </ul>
	 */
	public String getColumns() {
		return getValue(COLUMNS);
	}
	
	/**
	 * 서버 쪽 데이터 암호화 유무
	 * <ul>
	 * <li>{@link #SERVER_USE}</li>
	 * </ul>
	 */
	public String getServerDataCrypto() {
		return getValue(SERVER_USE);
	}
	
	/**
	 * 클라이언트 쪽 데이터 암호화 유무
	 * <ul>
	 * <li>{@link #CLIENT_USE}</li>
	 * </ul>
	 */
	public String getClientDataCrypto() {
		return getValue(CLIENT_USE);
	}
	
	/**
	 * 데이터 암호화 처리 서버 URL
	 * <ul>
	 * <li>{@link #SERVER_URL}</li>
	 * </ul>
	 */
	public String getServerURL() {
		return getValue(SERVER_URL);
	}
}
