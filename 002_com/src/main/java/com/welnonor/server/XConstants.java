/*
 * Shared string constants: fixed values and the JSON or session keys that the server classes read
 * and write.
 */
package com.welnonor.server;

public class XConstants {
	/**
	 * These are fixed values rather than keys; the upper-case ones differ in style from the
	 * camel-case KEY_ entries below.
	 */
	public static final String CONST_COLUMN_NAME = "COLUMN_NAME";
	public static final String CONST_PROTOTYPE = "prototype";
	public static final String CONST_RETURN = "return";
	public static final String CONST_TABLE = "TABLE";

	/**
	 * For keys, the string value is what gets matched, so changing a value changes the key read or
	 * written everywhere it is used.
	 */
	public static final String KEY_CATALOG = "catalog";
	public static final String KEY_CLASS = "class";
	public static final String KEY_CLASS_NAME = "className";
	public static final String KEY_CLASS_TYPE = "classType";
	/**
	 * Same text as the session attribute that XContext.getCryptoType reads by a literal string, so
	 * the two must change together.
	 */
	public static final String KEY_CLIP_AUTH = "clipAuth";
	public static final String KEY_CLIP_CRYPTO = "clipCrypto";
	public static final String KEY_CLIP_USER_ID = "clipUserId";
	public static final String KEY_CODE = "code";
	public static final String KEY_COLUMN_DELIM = "colDelim";
	public static final String KEY_COLUMN_NAMES = "columnNames";
	public static final String KEY_CONNECTION = "connection";
	public static final String KEY_CONNECTIONS = "connections";
	public static final String KEY_COUNT = "count";
	public static final String KEY_DATA = "data";
	public static final String KEY_DATA_TYPE = "dataType";
	public static final String KEY_PARAM_TYPE = "paramType";
	public static final String KEY_FIELD_NAMES = "fieldNames";
	public static final String KEY_FILE_LIST = "fileList";
	public static final String KEY_FIELD_NAMES_LIST = "fieldNamesList";
	public static final String KEY_FUNCTION_NAME = "functionName";
	public static final String KEY_FUNCTION_PARAMS = "functionParams";
	public static final String KEY_FUNCTIONS = "functions";
	/**
	 * XContext.createCommand reads this key from the request body to choose the command; a body
	 * without it makes that lookup throw.
	 */
	public static final String KEY_ID = "id";
	public static final String KEY_MESSAGE = "message";
	public static final String KEY_MODE = "mode";
	public static final String KEY_NAME = "name";
	public static final String KEY_OWNER = "owner";
	public static final String KEY_PARAMS = "params";
	public static final String KEY_PASSWORD = "pw";
	public static final String KEY_PATH = "path";
	public static final String KEY_PROCEDURE_NAME = "procedureName";
	public static final String KEY_PROCEDURE_NAMES = "procedureNames";
	public static final String KEY_QUERYS = "querys";
	public static final String KEY_RESULT_SET = "resultSet";
	public static final String KEY_ROOT_PATH = "rootPath";
	public static final String KEY_ROW_DELIM = "rowDelim";
	public static final String KEY_SCHEM = "schem";
	public static final String KEY_TABLE_NAME = "tableName";
	public static final String KEY_TABLE_NAMES = "tableNames";
	public static final String KEY_TARGET = "target";
	public static final String KEY_USER = "user";
	public static final String KEY_VERSION = "version";
	public static final String KEY_XSL_PATH = "xslPath";

	/**
	 * XContext.resetSessionTime stores the current time in milliseconds under this session key.
	 */
	public static final String KEY_CURRENT_SERVER_TIME = "currentServerTime";
	/**
	 * resetSessionTime writes its expiry under the separate literal key "expiredTime", not under
	 * this one.
	 */
	public static final String KEY_SESSION_EXPIRED_TIME = "sessionExpiredTime";
	
}
