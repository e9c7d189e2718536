/*
 * Loads the connection list from connections.json and keeps two cached views of it on one shared
 * instance: the parsed array as read, and a separate copy whose every entry has its pw value
 * replaced by a fixed mask for showing to clients. Each public getter rereads the file before
 * returning, so the caches match the file as of that call. The context-based path refreshes both
 * views, while the path-string overload refreshes only the raw list. Writing replaces the file's
 * connections and then reloads both views.
 */
package com.welnonor.server.manager;

import com.welnonor.org.apache.log4j.Logger;
import com.welnonor.org.json.simple.JSONArray;
import com.welnonor.org.json.simple.JSONObject;
import com.welnonor.org.json.simple.parser.JSONParser;
import com.welnonor.org.json.simple.parser.ParseException;
import com.welnonor.server.common.ClipContext;
import com.welnonor.server.common.exception.ClipServerException;
import com.welnonor.server.common.exception.ClipServerResult;
import com.welnonor.server.util.XDataServerUtil;

import java.io.FileReader;
import java.io.PrintWriter;
import java.util.Iterator;

public class XConnectionMangager {
	private static Logger logger = Logger.getLogger(XConnectionMangager.class.getName());
	private static XConnectionMangager instance = null;
	
	/**
	 * Raw entries including passwords; getConnectionList returns this same array object to
	 * callers.
	 */
	private JSONArray connectionList = null;
	private JSONArray connectionListClientShow = null;
	private XConnectionMangager() {

	}
	
	public static XConnectionMangager getInstance() {
		if (instance == null) instance = new XConnectionMangager();
		return instance;
	}

	public JSONArray getConnectionList(String connectionFilePath) throws Exception {
		getConnectionListFromFile(connectionFilePath);
		return connectionList;
	}
	
	public JSONArray getConnectionList(ClipContext clipContext) throws Exception {
		getConnectionListFromFile(clipContext);
		return connectionList;
	}
	
	public JSONArray getConnectionListClientShow(ClipContext clipContext) throws Exception {
		getConnectionListFromFile(clipContext);
		return connectionListClientShow;
	}
	
	/**
	 * A parse failure becomes CONNECTION_FILE_PARSIN_ERROR; any other failure, including a missing
	 * file or a top-level value that is not an object, becomes CONNECTION_FILE_NOT_FOUND.
	 */
	private JSONArray getConnectionListFromFile(String connectionFilePath) throws Exception {
		JSONParser parser = new JSONParser();
		JSONObject connectionJson = null;
		
		try (FileReader reader = new FileReader(connectionFilePath)) {
			connectionJson  = (JSONObject)parser.parse(reader);
		} catch(ParseException e) {
			logger.error("connection file parsing error", e);
			throw new ClipServerException(ClipServerResult.CONNECTION_FILE_PARSIN_ERROR);
		} catch(Exception e) {
			logger.error("connection file not found", e);
			throw new ClipServerException(ClipServerResult.CONNECTION_FILE_NOT_FOUND);
		} 	
		JSONArray connectionArray = (JSONArray) connectionJson.get("connections");
		this.connectionList = connectionArray;
		
		return connectionArray;
	}
	
	private void getConnectionListFromFile(ClipContext clipContext) throws Exception {
		JSONArray connectionArray = getConnectionListFromFile(getConnectionPath(clipContext));
		makeClientShowConnectArray(connectionArray.toString());
		
	}
	
	// Builds a separate copy of the connections with passwords masked for the client
	private void makeClientShowConnectArray(String jsonArrayStr) throws Exception {
		JSONParser parser = new JSONParser();
		// Round-tripping through a string gives new objects, so masking pw below does not alter
		// the entries held in connectionList.
		JSONArray jsonArray = (JSONArray) parser.parse(jsonArrayStr);
		Iterator<?> iter = jsonArray.iterator();
		while (iter.hasNext()) {
			JSONObject connection = (JSONObject) iter.next();
			connection.put("pw", "<<------>>");
		}
		
		this.connectionListClientShow = jsonArray;
	}
	

	private static String getConnectionPath(ClipContext clipContext) {
		return XDataServerUtil.getConfigPath(clipContext, "connections.json");
	}
	
	public void writeConnectionJsonFile(ClipContext clipContext, JSONArray fileConnectionArray) throws Exception {
		PrintWriter writer = null;
		try {
			JSONObject writeJson  = new JSONObject();
			writeJson.put("connections", fileConnectionArray);
			String connectionPath = getConnectionPath(clipContext);
			// PrintWriter truncates the existing file, so the array passed in must hold the whole
			// list, not only the changed entries.
			writer = new PrintWriter(connectionPath, "UTF-8");
			writer.print(writeJson.toString());			
		} catch(Exception e) {
			logger.error("connection file not found", e);
			throw new ClipServerException(ClipServerResult.CONNECTION_FILE_NOT_FOUND);
		} finally {
			if(writer!=null) {
				writer.close();
			}
		}
		// Rereads the file just written so both cached lists match what is now on disk.
		getConnectionListFromFile(clipContext);
	}
}
