/*
 * Caches connections whose source is an in-memory string instead of a file, so the same CSV, XML
 * or JSON content with the same settings is parsed once per manager. The lookups mirror the
 * file-based manager: the data string fills the file-path slot of each key, and a linear search
 * uses each connection type's equals(...). A miss creates and appends a new connection. deleteMe
 * closes all entries and nulls the list, so no call may follow it.
 */
package com.welnonor.clipreport.common.util.data;

import com.welnonor.clipreport.common.logging.Log;
import com.welnonor.clipreport.common.util.JSONLibrary;
import com.welnonor.clipreport.common.util.StopWatch;
import com.welnonor.clipreport.common.util.XmlLibraryJDOM2;
import com.welnonor.clipreport.common.util.data.file.FileConnection;
import com.welnonor.clipreport.common.util.data.file.FileConnectionCSV;
import com.welnonor.clipreport.common.util.data.file.FileConnectionJSON;
import com.welnonor.clipreport.common.util.data.file.FileConnectionXML;
import com.welnonor.org.jdom2.Element;
import com.welnonor.org.json.simple.JSONObject;

import java.util.ArrayList;

/**
 * <pre>
 * 동일 file에 대해 다중 DataSet가 있을 경우,
 * 해당 파일에 대해서는 1회만 loading 할 수 있도록하기 위해 관리하는 Class
 * 처리 로직은 해당 Connection에서 정의 한다.
 * </pre>
 */
public class MemoConnectionManager {

	/**
	 * Entries are added only by the public find methods; direct create calls return connections
	 * that are not cached.
	 */
	private ArrayList<FileConnection> connectionList = new ArrayList<FileConnection>();

	public void deleteMe(Log log) {
		if (connectionList != null) {
			for (FileConnection obj : connectionList) {
				obj.close();
			}
			connectionList.clear();
			// Nulling the list makes a second deleteMe a no-op, but isActiveConnection and every
			// find method would then fail on the null list.
			connectionList = null;
		}
	}

	public boolean isActiveConnection() {
		if(this.connectionList.size() > 0){
			return true;
		}
		return false;
	}

	// CSV
	public FileConnectionCSV createCSV(String namespace, String data, ArrayList<String> fieldNameList, int recordSetIndex, String encoding, Log log) {
		// Unlike the file manager, nothing is read or timed here: the raw data string goes where a
		// file path would, and no reader is attached.
		return new FileConnectionCSV(namespace, data, fieldNameList, recordSetIndex, encoding);
	}

	private FileConnectionCSV findCSV(String namespace, String filePath, ArrayList<String> fieldNameList, int columnCount, int recordSetIndex, String encoding) {
		for (FileConnection connection : connectionList) {
			if (connection instanceof FileConnectionCSV) {
				FileConnectionCSV connectionCSV = (FileConnectionCSV) connection;
				if (connectionCSV.equals(namespace, filePath, fieldNameList, columnCount, recordSetIndex, encoding)) {
					return connectionCSV;
				}
			}
		}

		return(null);
	}

	public FileConnection findCSV(String namespace, ArrayList<String> fieldNameList, String data, int recordSetIndex, String encoding, Log log) {
		// The data string itself fills the path slot of the key, so matching depends on the
		// content rather than on any file name.
		FileConnectionCSV connection = findCSV(namespace, data, fieldNameList, fieldNameList.size(), recordSetIndex, encoding);
		if (connection == null) {
			connection = createCSV(namespace, data, fieldNameList, recordSetIndex, encoding, log);
			connectionList.add(connection);
		}

		return(connection);
	}

	// XML
	public FileConnectionXML createXML(String namespace, ArrayList<String> fieldNameList, ArrayList<String> fieldXPathList, String data, String rootPath, String xslPath, Log log, boolean isCustomXML) {
		FileConnectionXML connection = new FileConnectionXML(namespace, data, fieldNameList, fieldXPathList, rootPath, xslPath);
		StopWatch stopWatch = null;
		if (log != null) {
			stopWatch = new StopWatch();
			stopWatch.start();
		}
		// The XML is parsed from the string at once, and isCustomXML is not in the lookup key, so
		// only the first load for a given key uses it.
		Element element = XmlLibraryJDOM2.loadXmlDocument(data, xslPath, isCustomXML);
		connection.setElement(element);

		if (log != null) {
			stopWatch.stop();
			log.debug("XMLFile load : " + stopWatch.getTime());
		}
		return connection;
	}

	private FileConnectionXML findXML(String namespace, String filePath, ArrayList<String> fieldNameList, ArrayList<String> fieldXPathList, int columnCount, String rootPath, String xslPath) {
		for (FileConnection connection : connectionList) {
			if (connection instanceof FileConnectionXML) {
				FileConnectionXML connectionXML = (FileConnectionXML) connection;
				if (connectionXML.equals(namespace, filePath, fieldNameList, fieldXPathList, columnCount, rootPath, xslPath)) {
					return connectionXML;
				}
			}
		}

		return(null);
	}

	public FileConnection findXML(String namespace, ArrayList<String> fieldNameList, ArrayList<String> fieldXPathList, String data, String rootPath, String xslPath, Log log, boolean isCustomXML) {
		// fieldNameList.size() supplies the column count, so a null field list fails before the
		// search.
		FileConnectionXML connection = findXML(namespace, data, fieldNameList, fieldXPathList, fieldNameList.size(), rootPath, xslPath);
		if (connection == null) {
			connection = createXML(namespace, fieldNameList, fieldXPathList, data, rootPath, xslPath, log, isCustomXML);
			connectionList.add(connection);
		}

		return(connection);
	}

	// JSON
	public FileConnectionJSON createJSON(String namespace, ArrayList<String> fieldNameList, ArrayList<String> fieldXPathList, String data, String rootPath, String encoding, Log log) {
		FileConnectionJSON connection = new FileConnectionJSON(namespace, data, fieldNameList, fieldXPathList, rootPath, encoding);
		// The stop watch exists only when a log is given, which matches the null checks around
		// stop() below.
		StopWatch stopWatch = null;
		if (log != null) {
			stopWatch = new StopWatch();
			stopWatch.start();
		}
		// Only the data reaches the loader; the encoding is stored on the connection and in the
		// key, but parsing here does not use it.
		JSONObject jsonObj = JSONLibrary.loadJSONDocument(data, log);
		connection.setObject(jsonObj);

		if (log != null) {
			stopWatch.stop();
			log.debug("JSONFile load : " + stopWatch.getTime());
		}
		return connection;
	}

	private FileConnectionJSON findJSON(String namespace, String filePath, ArrayList<String> fieldNameList, ArrayList<String> fieldXPathList, int columnCount, String rootPath, String encoding) {
		for (FileConnection connection : connectionList) {
			if (connection instanceof FileConnectionJSON) {
				FileConnectionJSON connectionJSON = (FileConnectionJSON) connection;
				if (connectionJSON.equals(namespace, filePath, fieldNameList, fieldXPathList, columnCount, rootPath, encoding)) {
					return connectionJSON;
				}
			}
		}

		return(null);
	}

	public FileConnection findJSON(String namespace, ArrayList<String> fieldNameList, ArrayList<String> fieldXPathList, String data, String rootPath, String encoding, Log log) {
		FileConnectionJSON connection = findJSON(namespace, data, fieldNameList, fieldXPathList, fieldNameList.size(), rootPath, encoding);
		if (connection == null) {
			connection = createJSON(namespace, fieldNameList, fieldXPathList, data, rootPath, encoding, log);
			connectionList.add(connection);
		}

		return(connection);
	}
}
