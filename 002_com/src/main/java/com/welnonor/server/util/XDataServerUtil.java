/*
 * Static helpers for the data server: opening named connections from connections.json, reading a
 * user's stored password, building result JSON, copying result-set rows into lists, reading the
 * crypto type from a session and building dataSource config paths. getConnection is the main path:
 * it asks XConnectionMangager for a freshly read list, createConnection picks the entry by name
 * and connects according to classType, and the typed getters then check the returned class.
 * Failures on this path surface as ClipServerException with a result code.
 */
package com.welnonor.server.util;

import com.welnonor.org.apache.log4j.Logger;
import com.welnonor.org.json.simple.JSONArray;
import com.welnonor.org.json.simple.JSONObject;
import com.welnonor.org.json.simple.parser.JSONParser;
import com.welnonor.org.json.simple.parser.ParseException;
import com.welnonor.server.common.ClipContext;
import com.welnonor.server.common.connection.ClipConnection;
import com.welnonor.server.common.connection.ClipResultSet;
import com.welnonor.server.common.connection.database.ConnectionJDBC;
import com.welnonor.server.common.connection.database.ConnectionJNDI;
import com.welnonor.server.common.crypto.CryptoType;
import com.welnonor.server.common.exception.ClipServerException;
import com.welnonor.server.common.exception.ClipServerResult;
import com.welnonor.server.common.localization.XLocalization;
import com.welnonor.server.common.localization.XLocalizationFactory;
import com.welnonor.server.common.utils.ConfigUtils;
import com.welnonor.server.connection.sap.XConnectionSAP;
import com.welnonor.server.connection.sap.XConnectionSAP30;
import com.welnonor.server.manager.XConnectionMangager;

import java.io.FileReader;
import java.io.Reader;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.servlet.http.HttpSession;

public class XDataServerUtil {
	
	private static Logger logger = Logger.getLogger(XDataServerUtil.class.getName());
	
	public static String getReportFilePath(ClipContext clipContext) throws Exception {
		// Appends WEB-INF/report/ directly to the real path of the web root, with no separator
		// added between them.
		return clipContext.getRealPath("/")+"WEB-INF/report/";
	}
	
	public static ConnectionJDBC getJDBCConnection(ClipContext clipContext, String connectionName) throws Exception {		
		ClipConnection conn = getConnection(clipContext, connectionName);
	    if ( conn instanceof ConnectionJDBC) {
			return (ConnectionJDBC) conn;
		}
	    else {
			logger.error("connection is not jdbc");
			throw new ClipServerException(ClipServerResult.CONNECTION_FAIL);
		}
	}
	
	public static ClipConnection getSapConnection(ClipContext clipContext, String connectionName) throws Exception {		
		ClipConnection conn = getConnection(clipContext, connectionName);
	    if ( conn instanceof XConnectionSAP30 || conn instanceof XConnectionSAP) {
			return conn;
		}
	    else {
			logger.error("connection is not sap30");
			throw new ClipServerException(ClipServerResult.CONNECTION_FAIL);
		}
	}
	
	/**
	 * Prefixes each of | * ^ $ + ? with a backslash, so a|b becomes a\|b.
	 */
	public static String convertSplitString(String str) {
		return convertSplitStrings(str, "|", "*", "^", "$", "+", "?");
	}

	private static String convertSplitStrings(String str, String... dataArray) {
		for(String data:dataArray) {
			str = replaceStr(str,data,"\\"+data);
		}
		return str;
	}

	private static String replaceStr(String content, String oldstr, String newstr) {
		StringBuffer sb = new StringBuffer();
		int fromidx = 0;
		int toidx = 0;

		// Copies the text between matches and appends the replacement for each; e.g. content a|b|
		// with oldstr | leaves fromidx at 4, the full length, after the loop.
		while ((toidx = content.indexOf(oldstr, fromidx)) >= 0) {
			sb.append(content.substring(fromidx, toidx));
			sb.append(newstr);
			fromidx = toidx + oldstr.length();
		}

		// fromidx still 0 means no match was found, so the content is copied whole; a match that
		// ends the string leaves nothing more to append.
		if (fromidx == 0) {
			sb.append(content);
		}
		
		else if (fromidx < content.length()) {
			sb.append(content.substring(fromidx));
		}
		return sb.toString();
	}
	
	public static ClipConnection getConnection(ClipContext clipContext, String connectionName) throws Exception {
		
		ClipConnection connection = null;
		
		try {
			JSONArray connectionArray =  XConnectionMangager.getInstance().getConnectionList(clipContext);
			connection = createConnection(connectionArray, connectionName);
			
		} catch(Exception e) {
			// Codes raised deeper, such as CONNECTION_NOT_FOUND or SERVER_DRIVER_ERROR, pass
			// through unchanged; any other exception, including one from missing entry fields, is
			// reported as CONNECTION_NOT_FOUND.
			if(e instanceof ClipServerException) {
				throw e;
			} else {
				logger.error("connection create error : ",e);
				throw new ClipServerException(ClipServerResult.CONNECTION_NOT_FOUND);
			}
		}
		
		// createConnection returns null when classType matches none of JNDI, JDBC, SAPJCO3 or
		// SAPJCO2.
		if(connection == null) {
			logger.error("connection is null");
			throw new ClipServerException(ClipServerResult.CONNECTION_NOT_FOUND);
		} else {					
			return connection;
		}
	}
		
	public static String getUserPassword(ClipContext clipContext,String user) throws Exception {
		Reader userInfoReader = null;
		try {
			userInfoReader =  new FileReader(getConfigPath(clipContext,"userInfo.json"));
			JSONParser parser = new JSONParser();		
			JSONObject userInfoObject = (JSONObject) parser.parse(userInfoReader);
			
			// A user absent from userInfo.json yields null here; a value that is not a string
			// throws ClassCastException, which is reported as SERVER_USER_INFO_ERROR.
			String password = (String) userInfoObject.get(user);
			
			return password;
			
		} catch(ParseException e) {
			logger.error("server info parsing error",e);
			throw new ClipServerException(ClipServerResult.SERVER_USER_INFO_PARSING_ERROR);			
		} catch(NullPointerException e) {
			logger.error("server info user not found",e);
			throw new ClipServerException(ClipServerResult.SERVER_USER_INFO_USER_NOT_FOUND);
		} catch(Exception e) {
			logger.error("server user info error",e);
			throw new ClipServerException(ClipServerResult.SERVER_USER_INFO_ERROR);
		} finally {
			if(userInfoReader != null) {
				try {
					userInfoReader.close();
				} catch(Exception e) {
					logger.error("server user info close error",e);
				}
			}
		}
	}
		
	@SuppressWarnings("unchecked")
	public static JSONObject getSuccessJson() {
		return getResultJson(ClipServerResult.SUCCESS);
	}
	
	@SuppressWarnings("unchecked")
	public static JSONObject getResultJson(ClipServerResult dataServerResult) {
		JSONObject object = new JSONObject();
		// The id is stored as a string, code is the enum constant name, and message always comes
		// from the ko_KR localization.
		object.put("id", Integer.toString(dataServerResult.getResultId()));
		object.put("code", dataServerResult.name());
		XLocalization localization = XLocalizationFactory.create("ko_KR");
		object.put("message", localization.get( dataServerResult ) );
		return object;
	}
	
	public static ClipConnection createConnection(JSONArray connectionArray, String connectionName) throws Exception {
					
		JSONObject targetConnection = null;
		
		@SuppressWarnings("unchecked")
		Iterator<JSONObject> iter = (Iterator<JSONObject>) connectionArray.iterator();
		// Linear search that takes the first entry whose name equals connectionName; an entry with
		// no name key throws NullPointerException.
		while(iter.hasNext()) {
			JSONObject tmpConnection = iter.next();
			if(tmpConnection.get("name").toString().equals(connectionName)) {
				targetConnection = tmpConnection;
				break;
			}
		}
		
		if(targetConnection == null) {
			logger.error("connection not found : "+targetConnection);
			throw new ClipServerException(ClipServerResult.CONNECTION_NOT_FOUND);		
		}
		
		String classType = (String)targetConnection.get("classType");
		
		String connectionstring = (String)targetConnection.get("target");
		boolean filterownertablelist = true;
		
		ClipConnection connection = null;		
		try {			
			// classType is matched ignoring case and a null one throws; JDBC calls toString on
			// className, user and pw, and SAPJCO2 on user and pw, so an absent field throws, while
			// SAPJCO3 casts and passes nulls on.
			if(classType.equalsIgnoreCase("JNDI")) {				
				connection = new ConnectionJNDI();
				((ConnectionJNDI)connection).connect(connectionstring, filterownertablelist);
			} else if(classType.equalsIgnoreCase("JDBC")) {
				String rdbmsType =  targetConnection.get("className").toString();
				String username =  targetConnection.get("user").toString();	
				String password = targetConnection.get("pw").toString();
				connection = new ConnectionJDBC();
				((ConnectionJDBC)connection).connect(rdbmsType, connectionstring, username, password,filterownertablelist);
			} else if(classType.equalsIgnoreCase("SAPJCO3")) {
				connection = new XConnectionSAP30();				
				String username =  (String)targetConnection.get("user");
				String password = (String)targetConnection.get("pw");
				connection.connect("",connectionstring, username, password,false);
			} else if(classType.equalsIgnoreCase("SAPJCO2")) {
				connection = new XConnectionSAP();
				String username =  targetConnection.get("user").toString();
				String password =  targetConnection.get("pw").toString();
				connection.connect("",connectionstring, username, password,false);
			}
			return connection;
		} catch(NoClassDefFoundError e) {
			logger.error("server driver error",e);
			throw new ClipServerException(ClipServerResult.SERVER_DRIVER_ERROR);
		}
	}
	
	public static List<List<String>> getResultSetData(ClipResultSet resultSet) throws Exception {
		final int COUNT_LIMIT_NOT_USE = -1;
		return getResultSetData(resultSet, COUNT_LIMIT_NOT_USE);
	}
	
	public static List<List<String>> getResultSetData(ClipResultSet resultSet, long count) throws Exception {
		List<List<String>> returnResult = new Vector<List<String>>();		
		// Any negative count is never decremented, so every row is read; with count 2 the first
		// two rows bring it to 0 and the loop ends. next() is evaluated before count, so stopping
		// at the limit still advances the cursor one more row.
		while(resultSet.next() && count!=0) {
			if(count>0) {
				count--;
			}
			List<String> result = new Vector<String>();
			int n = resultSet.getColumnCount();			
			// Columns are requested with indexes 0 through getColumnCount() minus 1, and every
			// value is kept as a string.
			for(int i = 0; i < n; i++) {
				result.add(resultSet.getString(i));
			}
			returnResult.add(result);		
		}
		return returnResult;
	}
	
	public static CryptoType getCryptoType(HttpSession session) {
		try {
			String cryptoTypeString = (String)session.getAttribute("clipCrypto");
			
			// A missing or empty attribute, a name not among getDataSourceValues(), or any
			// exception such as a non-string attribute all give null; only the exception is
			// logged.
			if(cryptoTypeString==null){
				return null;
			}else if(cryptoTypeString.equals("")) {
				return null;
			}else if(cryptoTypeString!=null) {
				for(CryptoType o : CryptoType.getDataSourceValues()) {
					if(o.name().equals(cryptoTypeString)) {
						return o;
					}
				}
			}
		} catch (Exception e) {
			logger.error("getCryptoType() error : ",e);
		}
		return null;
	}
	
	public static String getConfigPath(ClipContext clipContext,String fileName) {
		// The relative path handed to ConfigUtils is clipreport plus ConfigUtils.versionInfo, then
		// /dataSource/ and the file name.
		return ConfigUtils.getConfigPath(clipContext, "clipreport"+ConfigUtils.versionInfo+"/dataSource/"+fileName);
	}
	
}
