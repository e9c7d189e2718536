/*
 * Opens database and SAP connections by name from the connection list that XConnectionMangager
 * supplies. It also gathers helpers around them: escaping split characters, copying result-set
 * rows into string lists, reading a user's password from userInfo.json, resolving the session's
 * crypto type and building config paths. getConnection is the entry point: it fetches the list,
 * hands it to createConnection, and maps failures to ClipServerException codes. getJDBCConnection
 * and getSapConnection add a type check on top.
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
import com.welnonor.server.common.utils.ConfigUtils;
import com.welnonor.server.connection.sap.XConnectionSAP;
import com.welnonor.server.connection.sap.XConnectionSAP30;
import com.welnonor.server.manager.XConnectionMangager;

import java.io.FileReader;
import java.io.Reader;
import java.util.List;
import java.util.Vector;

import javax.servlet.http.HttpSession;

/**
 * DataServer 유틸 모음
 *
 */
public class XDataServerUtil {
	private static Logger logger = Logger.getLogger(XDataServerUtil.class.getName());

	public static String getReportFilePath(ClipContext context) throws Exception {

		// ConfigUtils adds the separator a container may leave off the real path.
		return ConfigUtils.getConfigPath(context, "report/");
	}

	/**
	 * Any connection that is not a ConnectionJDBC instance is rejected with CONNECTION_FAIL.
	 */
	public static ConnectionJDBC getJDBCConnection(ClipContext context, String connectionName) throws Exception {
		ClipConnection conn = getConnection(context, connectionName);
		if (conn instanceof ConnectionJDBC) {
			return (ConnectionJDBC) conn;
		} else {
			logger.error("connection is not jdbc");
			throw new ClipServerException(ClipServerResult.CONNECTION_FAIL);
		}
	}

	/**
	 * Accepts either SAP class, JCo 3.0 or 2.0; anything else is rejected with CONNECTION_FAIL.
	 */
	public static ClipConnection getSapConnection(ClipContext context, String connectionName) throws Exception {
		ClipConnection conn = getConnection(context, connectionName);
		if (conn instanceof XConnectionSAP30 || conn instanceof XConnectionSAP) {
			return conn;
		} else {
			logger.error("connection is not sap30");
			throw new ClipServerException(ClipServerResult.CONNECTION_FAIL);
		}
	}

	/**
	 * xml 내부 특수문자 escape string split을 위해
	 * 
	 * @param xmlData
	 * @return
	 */
	public static String convertSplitString(String xmlData) {
		// Puts a backslash before each of these six characters, so "a|b" becomes "a\|b" and the
		// text can be used in a regular expression such as a String.split separator.
		return convertSplitStrings(xmlData, "|", "*", "^", "$", "+", "?");

	}

	private static String convertSplitStrings(String targetString, String... stringLists) {

		for (String target : stringLists) {
			// Each pass rewrites the previous pass's output; since no target is a backslash,
			// backslashes added earlier are never escaped again.
			targetString = replaceStr(targetString, target, "\\" + target);
		}
		return targetString;
	}

	/**
	 * Replaces every literal occurrence of oldstr, with no regular-expression handling.
	 */
	private static String replaceStr(String content, String oldstr, String newstr) {

		StringBuffer sb = new StringBuffer();

		int fromidx = 0;
		int toidx = 0;

		// Scans left to right and resumes after each match, so matches never overlap: "a|b|" with
		// "|" appends "a\|" (fromidx 2), then "b\|" (fromidx 4), giving "a\|b\|".
		while ((toidx = content.indexOf(oldstr, fromidx)) >= 0) {
			sb.append(content.substring(fromidx, toidx));
			sb.append(newstr);
			fromidx = toidx + oldstr.length();
		}

		// fromidx stays 0 only when nothing matched, so the input is copied whole; otherwise the
		// text after the last match is appended if any remains.
		if (fromidx == 0) {
			sb.append(content);
		} else {
			if (fromidx < content.length()) {
				sb.append(content.substring(fromidx));
			}
		}
		return sb.toString();

	}

	/**
	 * A ClipServerException from lookup or creation passes through unchanged; any other exception
	 * is logged and reported as CONNECTION_NOT_FOUND.
	 */
	public static ClipConnection getConnection(ClipContext context, String connectionName) throws Exception {

		ClipConnection connection = null;

		try {

			JSONArray connectionArray = XConnectionMangager.getInstance().getConnectionList(context);

			connection = createConnection(connectionArray, connectionName);
		} catch (Exception e) {
			if (e instanceof ClipServerException)
				throw e;
			logger.error("connection create error : ", e);
			throw new ClipServerException(ClipServerResult.CONNECTION_NOT_FOUND);
		}

		// createConnection returns null when classType is none of its four types, and that case
		// also ends here as CONNECTION_NOT_FOUND.
		if (connection == null) {
			logger.error("connection is null");
			throw new ClipServerException(ClipServerResult.CONNECTION_NOT_FOUND);
		}

		return connection;
	}

	/**
	 * Reads the whole userInfo.json from the dataSource config folder as a JSON object keyed by
	 * user id; an id with no entry returns null. Parse errors map to
	 * SERVER_USER_INFO_PARSING_ERROR, and other failures, such as a missing file, map to
	 * SERVER_USER_INFO_ERROR.
	 */
	public static String getUserPassword(ClipContext context, String userid) throws Exception {

		try (Reader reader = new FileReader(getConfigPath(context, "userInfo.json"))) {

			JSONParser jsonParser = new JSONParser();

			JSONObject jsonObject = (JSONObject) jsonParser.parse(reader);

			String userPW = (String) jsonObject.get(userid);

			return userPW;

		} catch (ParseException e) {
			logger.error("server info parsing error", e);
			throw new ClipServerException(ClipServerResult.SERVER_USER_INFO_PARSING_ERROR);
		} catch (NullPointerException e) {
			logger.error("server info user not found", e);
			throw new ClipServerException(ClipServerResult.SERVER_USER_INFO_USER_NOT_FOUND);
		} catch (Exception e) {
			logger.error("server user info error", e);
			throw new ClipServerException(ClipServerResult.SERVER_USER_INFO_ERROR);
		}
	}

	public static ClipConnection createConnection(JSONArray connectionArray, String connectionName) throws Exception {

		JSONObject connectionInfo = null;

		{

			JSONObject curObj = null;
			// Get a String from the JSON object
			for (Object obj : connectionArray) {
				curObj = (JSONObject) obj;
				// Picks the first entry whose "name" equals connectionName exactly; an entry
				// without "name" throws NullPointerException, which getConnection reports as
				// CONNECTION_NOT_FOUND.
				String tmpString = curObj.get("name").toString();
				if (tmpString.equals(connectionName)) {
					connectionInfo = curObj;
					break;
				}
			}
			curObj = null;
		}

		if (connectionInfo == null) {
			logger.error("connection not found : " + connectionName);
			// 해당 커넥션이 없다.
			throw new ClipServerException(ClipServerResult.CONNECTION_NOT_FOUND);
		}

		String classType = (String) connectionInfo.get("classType");
		String connectionstring = (String) connectionInfo.get("target");
		// Passed as true to both the JNDI and JDBC connect calls.
		boolean filterownertablelist = true;
		ClipConnection connection = null;
		try {
			// classType is compared without case, so "jdbc" and "JDBC" both work; a missing
			// classType throws NullPointerException.
			if (classType.equalsIgnoreCase("JNDI")) {

				connection = new ConnectionJNDI();
				((ConnectionJNDI) connection).connect(connectionstring, filterownertablelist);

			} else if (classType.equalsIgnoreCase("JDBC")) {// jdbc 인 경우..

				// The JDBC branch needs className, user and pw, because toString() on a missing
				// field throws; the SAPJCO3 branch casts instead, so a missing user or pw reaches
				// connect as null.
				String rdbmsType = connectionInfo.get("className").toString();
				String username = connectionInfo.get("user").toString();
				String password = connectionInfo.get("pw").toString();
				connection = new ConnectionJDBC();
				((ConnectionJDBC) connection).connect(rdbmsType, connectionstring, username, password, filterownertablelist);
			} else if (classType.equalsIgnoreCase("SAPJCO3")) {

				connection = new XConnectionSAP30();
				String username = (String) connectionInfo.get("user");
				String password = (String) connectionInfo.get("pw");

				// SAP connections take an empty first argument and false for the last flag, unlike
				// the JNDI and JDBC calls.
				connection.connect("", connectionstring, username, password, false);

			} else if (classType.equalsIgnoreCase("SAPJCO2")) {

				connection = new XConnectionSAP();
				String username = connectionInfo.get("user").toString();
				String password = connectionInfo.get("pw").toString();

				connection.connect("", connectionstring, username, password, false);
			}
		} catch (NoClassDefFoundError e) {

			// NoClassDefFoundError is an Error, not an Exception, so getConnection's catch would
			// miss it; catching it here turns a missing driver class into SERVER_DRIVER_ERROR.
			logger.error("server driver error", e);
			throw new ClipServerException(ClipServerResult.SERVER_DRIVER_ERROR);
		}

		return connection;

	}

	public static List<List<String>> getResultSetData(ClipResultSet resultSet) throws Exception {

		// -1 means no limit: the loop only decrements positive counts, so a negative count never
		// reaches 0.
		int COUNT_LIMIT_NOT_USE = -1;
		return getResultSetData(resultSet, COUNT_LIMIT_NOT_USE);
	}

	public static List<List<String>> getResultSetData(ClipResultSet resultSet, long count) throws Exception {

		List<List<String>> returnResult = new Vector<List<String>>();

		// next() runs before the count test, so the cursor moves one row past the limit: with
		// count 2, two rows are read and a third next() call ends the loop. With count 0, one
		// next() call is made and an empty list is returned.
		while (resultSet.next() && count != 0) {

			if (count > 0)
				count--;

			List<String> result = new Vector<String>();

			int columnCount = resultSet.getColumnCount();

			for (int i = 0; i < columnCount; i++) {
				// Column indexes passed to getString run from 0 to columnCount - 1.
				result.add(resultSet.getString(i));
			}

			returnResult.add(result);

		}

		return returnResult;

	}

	/**
	 * Returns the data-source CryptoType whose name exactly matches the "clipCrypto" session
	 * attribute; a missing, empty or unmatched value gives null. Any exception, such as a
	 * non-String attribute, is logged and also gives null.
	 */
	public static CryptoType getCryptoType(HttpSession session) {

		try {
			String cryptoTypeString = (String) session.getAttribute("clipCrypto");

			if (cryptoTypeString == null)
				return null;

			if (cryptoTypeString.equals(""))
				return null;

			for (CryptoType type : CryptoType.getDataSourceValues()) {

				if (type.name().equals(cryptoTypeString)) {
					return type;
				}
			}
		} catch (Exception e) {
			logger.error("getCryptoType() error : ", e);
		}

		return null;
	}

	/**
	 * Resolves "clipreport" plus ConfigUtils.versionInfo plus "/dataSource/" plus fileName through
	 * ConfigUtils.getConfigPath.
	 */
	public static String getConfigPath(ClipContext context, String fileName) {

		return ConfigUtils.getConfigPath(context, "clipreport" + ConfigUtils.versionInfo + "/dataSource/" + fileName);
	}
}
