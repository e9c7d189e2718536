/*
 * Builds typed connection objects from the JSON description of a single connection entry.
 * createOOFConnection picks a concrete connection class from the type string, then a per-type
 * helper runs createConnection first for the shared namespace and content list, and after that
 * reads the keys specific to that type. Most string values are URL-decoded as UTF-8 before they
 * are set. Content entries hand their format-specific keys to OOFParamJSONReader. A null or
 * unrecognised type yields null instead of an exception.
 */
package com.welnonor.clipreport.oof.reader.json;

import com.welnonor.clipreport.oof.connection.OOFConnection;
import com.welnonor.clipreport.oof.connection.OOFConnectionADO;
import com.welnonor.clipreport.oof.connection.OOFConnectionData;
import com.welnonor.clipreport.oof.connection.OOFConnectionFile;
import com.welnonor.clipreport.oof.connection.OOFConnectionHTTP;
import com.welnonor.clipreport.oof.connection.OOFConnectionJDBC;
import com.welnonor.clipreport.oof.connection.OOFConnectionMemo;
import com.welnonor.clipreport.oof.connection.OOFConnectionServer;
import com.welnonor.clipreport.oof.connection.param.OOFContentParamCSV;
import com.welnonor.clipreport.oof.connection.param.OOFContentParamDB;
import com.welnonor.clipreport.oof.connection.param.OOFContentParamFullText;
import com.welnonor.clipreport.oof.connection.param.OOFContentParamJSON;
import com.welnonor.clipreport.oof.connection.param.OOFContentParamXML;
import com.welnonor.clipreport.oof.connection.param.OOFHTTPParam;
import com.welnonor.org.json.simple.JSONArray;
import com.welnonor.org.json.simple.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;

public class OOFConnectionJSONReader {
	
	/**
	 * The type must match exactly and is case-sensitive, so "HTTP" or "Jdbc" fall through to the
	 * null return. setOOFConnectionList drops a null result, so an unknown type is skipped
	 * silently instead of failing the whole document.
	 */
	public static OOFConnection createOOFConnection(String type,JSONObject jsonItem) throws UnsupportedEncodingException {
		if (type != null) {
			if ("http".equals(type)) {
				OOFConnectionHTTP connection = new OOFConnectionHTTP();
				createConnectionHTTP(connection,jsonItem);
				return connection;
			} else if ("file".equals(type)) {
				OOFConnectionFile connection = new OOFConnectionFile();
				createConnectionFILE(connection,jsonItem);
				return connection;
			} else if ("ado".equals(type)) {
				OOFConnectionADO connection = new OOFConnectionADO();
				createConnectionADO(connection,jsonItem);
				return connection;
			} else if ("memo".equals(type)) {
				OOFConnectionMemo connection = new OOFConnectionMemo();
				createConnectionMEMO(connection,jsonItem);
				return connection;
			} else if ("jdbc".equals(type)) {
				OOFConnectionJDBC connection = new OOFConnectionJDBC();
				createConnectionJDBC(connection,jsonItem);
				return connection;
			} else if ("data".equals(type)) {
				OOFConnectionData connection = new OOFConnectionData();
				createConnectionData(connection, jsonItem);
				return connection;
			} else if ("server".equals(type)) {
				OOFConnectionServer connection = new OOFConnectionServer();
				createConnectionServer(connection, jsonItem);
				return connection;
			}
		}
		return null;
	}
	/**
	 * Every string key read here must be present, because URLDecoder.decode dereferences its
	 * argument. A missing path, method, httpsProtocol or serverConnectionName therefore raises
	 * NullPointerException. Unlike the HTTP type, method and httpsProtocol are URL-decoded here.
	 */
	private static void createConnectionServer(OOFConnectionServer connection, JSONObject jsonItem) throws UnsupportedEncodingException {
		createConnection(connection, jsonItem);
		String path = URLDecoder.decode((String)jsonItem.get("path"),"UTF-8");
		String method = URLDecoder.decode((String)jsonItem.get("method"),"UTF-8");
		String httpsProtocol = URLDecoder.decode((String)jsonItem.get("httpsProtocol"),"UTF-8");
		String serverConnectionName = URLDecoder.decode((String)jsonItem.get("serverConnectionName"),"UTF-8");
		// useSAP must be a JSON boolean. A string such as "true" fails the Boolean cast, and a
		// missing key fails when it is unboxed to the primitive.
		boolean useSAP =  (Boolean) jsonItem.get("useSAP");
		
		connection.setPath(path);
		connection.setMethod(method);
		connection.setHttpsProtocol(httpsProtocol);
		connection.setServerConnectionName(serverConnectionName);
		connection.setUseSAP(useSAP);
	}
	
	/**
	 * All six keys are required and URL-decoded. For example, "%3A" in the url becomes ":". A '+'
	 * turns into a space, so a literal plus in the password has to arrive as "%2B".
	 */
	private static void createConnectionJDBC(OOFConnectionJDBC connection, JSONObject jsonItem) throws UnsupportedEncodingException {
		createConnection(connection, jsonItem);
		String classname = URLDecoder.decode((String)jsonItem.get("classname"),"UTF-8");
		String url = URLDecoder.decode((String)jsonItem.get("url"),"UTF-8");
		String user= URLDecoder.decode((String)jsonItem.get("user"),"UTF-8");
		String password= URLDecoder.decode((String)jsonItem.get("password"),"UTF-8");
		String encoding = URLDecoder.decode((String)jsonItem.get("encoding"),"UTF-8");
		String decoding = URLDecoder.decode((String)jsonItem.get("decoding"),"UTF-8");
		
		connection.setClassname(classname);
		connection.setUrl(url);
		connection.setUser(user);
		connection.setPassword(password);
		connection.setEncoding(encoding);
		connection.setDecoding(decoding);
	}	
	
	/**
	 * Only dbname is read beyond the shared part, and it must be present for the decode to
	 * succeed.
	 */
	private static void createConnectionData(OOFConnectionData connection, JSONObject jsonItem) throws UnsupportedEncodingException {
		createConnection(connection, jsonItem);
		String dbname = URLDecoder.decode((String)jsonItem.get("dbname"),"UTF-8");
		connection.setDBName(dbname);
	}
	
	/**
	 * The connection string is read from the JSON key "connection" and stored as the connection
	 * info. The key is required.
	 */
	private static void createConnectionADO(OOFConnectionADO connection, JSONObject jsonItem) throws UnsupportedEncodingException {
		createConnection(connection, jsonItem);
		String conn = URLDecoder.decode((String)jsonItem.get("connection"),"UTF-8");
		connection.setConnectionInfo(conn);
	}
	
	/**
	 * The inline data text is URL-decoded as a whole, so the same '+' and '%' rules apply to its
	 * content. The key is required.
	 */
	private static void createConnectionMEMO(OOFConnectionMemo connection, JSONObject jsonItem) throws UnsupportedEncodingException {
		createConnection(connection, jsonItem);
		String data = URLDecoder.decode((String)jsonItem.get("data"),"UTF-8");
		connection.setData(data);
	}
	
	/**
	 * Only the URL-decoded path is added beyond the shared part. The path key is required.
	 */
	private static void createConnectionFILE(OOFConnectionFile connection, JSONObject jsonItem) throws UnsupportedEncodingException {
		createConnection(connection, jsonItem);
		String path = URLDecoder.decode((String)jsonItem.get("path"),"UTF-8");
		connection.setPath(path);
	}
	
	/**
	 * path, cookie, clientdatacrypto and serverdatacrypto are required and URL-decoded; note the
	 * all-lowercase key names. method and httpsProtocol are stored as they are, without decoding,
	 * so a missing one is simply set to null.
	 */
	private static void createConnectionHTTP(OOFConnectionHTTP connection,JSONObject jsonItem) throws UnsupportedEncodingException {
		createConnection(connection,jsonItem);
		String path= URLDecoder.decode((String)jsonItem.get("path"),"UTF-8");
		String cookie= URLDecoder.decode((String)jsonItem.get("cookie"),"UTF-8");
		String clientDatacrypto= URLDecoder.decode((String)jsonItem.get("clientdatacrypto"),"UTF-8");
		String serverDatacrypto= URLDecoder.decode((String)jsonItem.get("serverdatacrypto"),"UTF-8");
		String method= (String)jsonItem.get("method");
		String httpsProtocol= (String)jsonItem.get("httpsProtocol");
		
		connection.setPath(path);
		connection.setCookie(cookie);
		connection.setClientDataCrypto(clientDatacrypto);
		connection.setServerDataCrypto(serverDatacrypto);
		connection.setMethod(method);
		connection.setHttpsProtocol(httpsProtocol);
		
		// Parameters are appended to the list instance returned by the connection, so they
		// accumulate in place rather than replacing it.
		ArrayList<OOFHTTPParam> httpParamList =  connection.getHttpParamList();
		// httpParam is optional. When it is present, it must wrap a "list" array, and every entry
		// in it needs both name and value.
		if (jsonItem.get("httpParam") != null) {
			JSONObject httpParamJson = (JSONObject) jsonItem.get("httpParam");
			JSONArray httpParamJSONList = (JSONArray) httpParamJson.get("list");
			
			for (Object item : httpParamJSONList) {
				JSONObject paramItem = (JSONObject) item;
				String name = URLDecoder.decode((String)paramItem.get("name"),"UTF-8");
				String value = URLDecoder.decode((String)paramItem.get("value"),"UTF-8");
				OOFHTTPParam httpParam = new OOFHTTPParam();
				httpParam.setName(name);
				httpParam.setValue(value);
				httpParamList.add(httpParam);
			}
		}
	}
	
	/**
	 * This shared part runs before any keys specific to a type. namespace is set without
	 * URL-decoding and may be null. The "content" object and its "list" array are required; a
	 * missing one raises NullPointerException.
	 */
	private static void createConnection(OOFConnection connection,JSONObject jsonItem) throws UnsupportedEncodingException {
		connection.setNamespace( (String) jsonItem.get("namespace") );
		
		//content
		JSONObject contentJson = (JSONObject) jsonItem.get("content");
		JSONArray list = (JSONArray) contentJson.get("list");
		for (Object item : list) {
			JSONObject contentItem = (JSONObject) item;
			
			// xml, csv, db and json are matched exactly, while fulltext is matched ignoring case.
			// An entry of any other type, or one with no type, is ignored without adding content.
			String type = (String) contentItem.get("type");
			
			if ("xml".equals(type)) {
				OOFContentParamXML content = new OOFContentParamXML();
				connection.addContent(content);
				String namespace =  (String)contentItem.get("namespace");
				// A missing namespace is stored as "", so content objects built here never carry a
				// null namespace.
				content.setNameSpace(namespace == null ? "": namespace);
				
				OOFParamJSONReader.createParamXML(content, contentItem);
			} else if ("csv".equals(type)) {
				OOFContentParamCSV content = new OOFContentParamCSV();
				connection.addContent(content);
				String namespace =  (String)contentItem.get("namespace");
				content.setNameSpace(namespace == null ? "": namespace);
				
				OOFParamJSONReader.createParamCSV(content, contentItem);
			} else if ("db".equals(type)) {
				// DB content takes only the namespace. No further keys are read for it.
				OOFContentParamDB content = new OOFContentParamDB();
				connection.addContent(content);
				String namespace =  (String)contentItem.get("namespace");
				content.setNameSpace(namespace == null ? "": namespace);
			} else if ("json".equals(type)) {
				OOFContentParamJSON content = new OOFContentParamJSON();
				connection.addContent(content);
				
				String namespace =  (String)contentItem.get("namespace");
				content.setNameSpace(namespace == null ? "": namespace);
				
				OOFParamJSONReader.createParamJSON(content, contentItem);
			} else if ("fulltext".equalsIgnoreCase(type)) {
				OOFContentParamFullText content = new OOFContentParamFullText();
				connection.addContent(content);
				
				String namespace =  (String)contentItem.get("namespace");
				content.setNameSpace(namespace == null ? "": namespace);
				
				OOFParamJSONReader.createParamFullText(content, contentItem);
			} 
		}
	}
}
