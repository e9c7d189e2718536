package com.welnonor.clipreport.common.server.beans.connection;

import com.welnonor.clipreport.common.server.enums.DataConnectionType;
import com.welnonor.clipreport.common.server.enums.JDBCType;
import com.welnonor.clipreport.common.util.StringCrypto;

/**
 * A JDBC connection of the settings: driver class, url, user and password. The url, user and
 * password are held as given (plain or encrypted by StringCrypto); the getEncrypt* getters give
 * them ready to connect with, decrypted where they are encrypted.
 */
public class JDBCConnectionInfo extends DataConnectionInfo {

	private JDBCType jdbcType = JDBCType.UserCustom;
	private String version = "";
	private String url = "";
	private String user = "";
	private String password = "";
	private String className = "";
	private String dateFormat = "yyyy-MM-dd";

	public JDBCConnectionInfo() {
	}

	public JDBCConnectionInfo(String dbName, JDBCType jdbcType, String version, String url, String user,
			String password, String encoding, String decoding, String className) {
		super(dbName, encoding, decoding);
		this.jdbcType = jdbcType;
		this.version = version;
		this.url = url;
		this.user = user;
		this.password = password;
		this.className = className;
	}

	@Override
	public DataConnectionType getType() {
		return DataConnectionType.JDBC;
	}

	public JDBCType getJDBCType() { return jdbcType; }
	public void setJDBCType(JDBCType jdbcType) { this.jdbcType = jdbcType; }
	public String getVersion() { return version; }
	public void setVersion(String version) { this.version = version; }
	public String getUrl() { return url; }
	public void setUrl(String url) { this.url = url; }
	public String getUser() { return user; }
	public void setUser(String user) { this.user = user; }
	public String getPassword() { return password; }
	public void setPassword(String password) { this.password = password; }
	public String getClassName() { return className; }
	public void setClassName(String className) { this.className = className; }
	public String getDateFormat() { return dateFormat; }
	public void setDateFormat(String dateFormat) { this.dateFormat = dateFormat; }

	public String getEncryptUrl() { return plain(url); }
	public String getEncryptUser() { return plain(user); }
	public String getEncryptPassword() { return plain(password); }

	/** The value decrypted, or as it is when it is empty or not encrypted. */
	private static String plain(String value) {
		if (value == null || value.length() == 0) {
			return value;
		}
		try {
			String decrypted = StringCrypto.decryptString(value);
			return decrypted.length() == 0 ? value : decrypted;
		} catch (Exception e) {
			return value;
		}
	}

	/** The same connection: same driver, url and user. */
	public boolean isEquals(JDBCConnectionInfo info) {
		return info != null && eq(className, info.className) && eq(getEncryptUrl(), info.getEncryptUrl())
				&& eq(getEncryptUser(), info.getEncryptUser());
	}

	private static boolean eq(String a, String b) {
		return a == null ? b == null : a.equals(b);
	}
}
