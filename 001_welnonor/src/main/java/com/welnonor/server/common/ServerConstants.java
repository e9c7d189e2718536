/*
 * Holds shared string constants: request and response map keys, command and data markers, and a
 * multipart boundary. Every field is a public static final String set from a literal, so Java
 * treats each one as a compile-time constant and copies its value into every class that references
 * it. After changing a value, recompile those classes as well, or they keep the old text.
 */
package com.welnonor.server.common;

public class ServerConstants {

	public static final String CONST_RETURN = "return";
	public static final String CONST_TABLE = "TABLE";
	
	/**
	 * The stored key is the short text "dsr", not the constant's name, so anything reading or
	 * writing this key must use exactly that spelling.
	 */
	public static final String CONST_DATA_SOURCE_REQUEST = "dsr"; 
	public static final String CONST_COMMAND = "command"; 
	public static final String CONST_BODY_STRING = "bodyString"; 
	
	public static final String CONST_FILE_DATA = "fileData"; 
	
	public static final String KEY_CATALOG = "catalog";
	public static final String KEY_CLASS = "class";
	
	public static final String KEY_CLASS_NAME = "className"; 
	public static final String KEY_CLASS_TYPE = "classType"; 
	
	public static final String KEY_CLIP_AUTH = "clipAuth"; 
	public static final String KEY_CLIP_CRYPTO = "clipCrypto"; 
	public static final String KEY_CLIP_USER_ID = "clipUserId"; 
	public static final String KEY_CODE = "code"; 
	
	public static final String KEY_COLUMN_NAMES = "columnNames";
	public static final String KEY_CONNECTION = "connection";
	public static final String KEY_CONNECTIONS = "connections";
	
	public static final String KEY_COUNT = "count";
	public static final String KEY_FILE_LIST = "fileList";
	public static final String KEY_FIELD_NAMES_LIST = "fieldNamesList";
	
	public static final String KEY_FUNCTION_NAME = "functionName";
	public static final String KEY_FUNCTION_PARAMS = "functionParams";
	public static final String KEY_FUNCTIONS = "functions";
	
	public static final String KEY_ID = "id";
	public static final String KEY_MESSAGE = "message";
	public static final String KEY_NAME = "name";
	public static final String KEY_PARAMS = "params";
	public static final String KEY_USER = "user"; 
	/**
	 * The key text is "pw", not "password", so a lookup built from the field name's wording would
	 * miss it.
	 */
	public static final String KEY_PASSWORD = "pw";
	
	public static final String KEY_CHAR_SET = "charSet"; 
	
	public static final String KEY_PATH = "path";
	public static final String KEY_PATHS = "paths";
	public static final String KEY_PROCEDURE_NAME = "procedureName";
	public static final String KEY_PROCEDURE_NAMES = "procedureNames";
	/**
	 * The value is spelled "querys"; keep that exact spelling, since any other spelling is a
	 * different key.
	 */
	public static final String KEY_QUERYS = "querys";
	public static final String KEY_RESULT_SET = "resultSet";
	public static final String KEY_SCHEM = "schem";
	
	public static final String KEY_TABLE_NAME = "tableName";
	public static final String KEY_TABLE_NAMES = "tableNames";
	public static final String KEY_TARGET = "target";
	public static final String KEY_TOKEN = "token";
	
	public static final String KEY_VERSION = "version";
	public static final String KEY_CURRENT_SERVER_TIME = "currentServerTime";
	public static final String KEY_SESSION_EXPIRED_TIME = "sessionExpiredTime";
	
	/**
	 * Under the MIME multipart format a boundary must not appear inside any part's content, or a
	 * parser would split the body at that point.
	 */
	public static final String MULTI_PART_BOUNDARY = "WELNONOR_MULTIPART_BOUNDARY"; 

}
