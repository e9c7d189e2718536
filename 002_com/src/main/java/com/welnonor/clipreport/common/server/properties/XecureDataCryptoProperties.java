/*
 * Exposes the data.crypto.xecure.* settings in a Properties object through named getters. Each
 * getter passes its key constant to the inherited getValue, so every value comes back as a raw
 * String. Any conversion, such as of the port or timeout to a number, is left to the caller.
 */
package com.welnonor.clipreport.common.server.properties;

import com.welnonor.clipreport.common.properties.DataCryptoProperties;

import java.util.Properties;

public class XecureDataCryptoProperties extends DataCryptoProperties {
	
	/**
	 * These key constants are public, so other code can read or set the same entries on the
	 * Properties object directly.
	 */
	public static final String ENCODE = "data.crypto.xecure.encode";
	public static final String POOLNAME = "data.crypto.xecure.poolname";
	public static final String DATABASE = "data.crypto.xecure.database";
	public static final String OWNER = "data.crypto.xecure.owner";
	public static final String TABLE = "data.crypto.xecure.table";
	public static final String COLUMNS = "data.crypto.xecure.columns";
	public static final String IP = "data.crypto.xecure.ip";
	public static final String PORT = "data.crypto.xecure.port";
	public static final String TIMEOUT = "data.crypto.xecure.timeout";
	public static final String USER_ID = "data.crypto.xecure.user.id";
	public static final String USER_PASSWORD = "data.crypto.xecure.user.password";
	public static final String DECODE = "data.crypto.xecure.decode";

	public XecureDataCryptoProperties(Properties properties) {
		super(properties);
	}

	public String getEncode() {
		return getValue(ENCODE);
	}

	public String getPoolName() {
		return getValue(POOLNAME);
	}

	public String getDataBase() {
		return getValue(DATABASE);
	}

	public String getOwner() {
		return getValue(OWNER);
	}

	public String getTable() {
		return getValue(TABLE);
	}

	/**
	 * This override answers the parent's getColumns from the xecure-specific columns key rather
	 * than any key the parent defines.
	 */
	@Override
	public String getColumns() {
		return getValue(COLUMNS);
	}

	public String getIp() {
		return getValue(IP);
	}

	public String getPort() {
		return getValue(PORT);
	}

	public String getTimeout() {
		return getValue(TIMEOUT);
	}

	public String getUserId() {
		return getValue(USER_ID);
	}

	public String getUserPassword() {
		return getValue(USER_PASSWORD);
	}

	public String getDecode() {
		return getValue(DECODE);
	}

}
