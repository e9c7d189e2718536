/*
 * Caches file-backed data connections so that the same CSV, XML or JSON source with the same
 * settings is opened or parsed once per manager. Each public find method searches the list
 * linearly through the connection type's own equals(...) over its key values. On a miss it calls
 * the matching create method and appends the result. CSV connections get an open reader, while XML
 * and JSON parse the whole file up front. deleteMe closes every cached connection and nulls the
 * list, so it must be the last call on the manager.
 */
package com.welnonor.clipreport.common.util.data;

import com.welnonor.clipreport.common.logging.Log;
import com.welnonor.clipreport.common.logging.log.message.LogObject;
import com.welnonor.clipreport.common.util.JSONLibrary;
import com.welnonor.clipreport.common.util.StopWatch;
import com.welnonor.clipreport.common.util.XmlLibraryJDOM2;
import com.welnonor.clipreport.common.util.data.file.FileConnection;
import com.welnonor.clipreport.common.util.data.file.FileConnectionCSV;
import com.welnonor.clipreport.common.util.data.file.FileConnectionJSON;
import com.welnonor.clipreport.common.util.data.file.FileConnectionXML;
import com.welnonor.org.apache.commons.io.input.BOMInputStream;
import com.welnonor.org.jdom2.Element;
import com.welnonor.org.json.simple.JSONObject;
import com.welnonor.server.common.utils.CommonUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.Reader;
import java.nio.channels.Channels;
import java.nio.channels.ReadableByteChannel;
import java.util.ArrayList;

public class FileConnectionManager {

	/**
	 * Insertion-ordered cache holding one entry per distinct key; every lookup walks it from the
	 * start, so its cost grows with the number of cached sources.
	 */
	private ArrayList<FileConnection> connectionList = new ArrayList<FileConnection>();

	public void deleteMe(Log log) {
		// The null check makes repeated calls harmless, but after the first call
		// isActiveConnection and the find methods would dereference the null list.
		if (connectionList != null) {
			for (FileConnection obj : connectionList) {
				obj.close();
			}
			connectionList.clear();
			connectionList = null;
		}
	}

	/**
	 * True once a find method has cached at least one connection; a direct create call does not
	 * add to the list.
	 */
	public boolean isActiveConnection() {
		if(this.connectionList.size() > 0){
			return true;
		}
		return false;
	}

	// CSV
	public FileConnectionCSV createCSV(String namespace, ArrayList<String> fieldNameList, File file, int recordSetIndex, String encoding, Log log) {
		// Only the path string from file.getPath() is kept, and the reader below is opened from
		// that string again.
		FileConnectionCSV connection = new FileConnectionCSV(namespace, file.getPath(), fieldNameList, recordSetIndex, encoding);
		StopWatch stopWatch = null;
		// Timing is measured only when a log exists, since the stop watch feeds nothing but the
		// debug message.
		if (log != null) {
			stopWatch = new StopWatch();
			stopWatch.start();
		}
		// If the file is missing, this logs an error and leaves the connection without a reader,
		// and findCSV still caches that connection.
		registerReaderFromFileByConnectionCSV(connection, log);
		if (log != null) {
			stopWatch.stop();
			log.debug("CSVFile load : " + stopWatch.getTime());
		}
		return connection;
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

	public FileConnection findCSV(String namespace, ArrayList<String> fieldNameList, File file, int recordSetIndex, String encoding, Log log) {
		// The column count in the key is always fieldNameList.size(), so a null field list throws
		// before any lookup.
		FileConnectionCSV connection = findCSV(namespace, file.getPath(), fieldNameList, fieldNameList.size(), recordSetIndex, encoding);
		if (connection == null) {
			connection = createCSV(namespace, fieldNameList, file, recordSetIndex, encoding, log);
			connectionList.add(connection);
		}

		return(connection);
	}

	private void registerReaderFromFileByConnectionCSV(FileConnectionCSV objCSV, Log log) {
		BufferedReader reader = null;
		FileInputStream inputStream = null;
		BOMInputStream bOMInputStream = null;
		try {
			inputStream = new FileInputStream(new File(objCSV.getFilePath()));
			// BOMInputStream drops a leading UTF-8 byte-order mark, so the mark is never passed to
			// the character decoder.
			bOMInputStream = new BOMInputStream(inputStream);
			ReadableByteChannel source = Channels.newChannel(bOMInputStream);
			// An unknown encoding name throws an unchecked exception here, which leaves createCSV
			// after the file stream is closed.
			Reader channelReader = Channels.newReader(source, objCSV.getEncoding());
			reader = new BufferedReader(channelReader);
		} catch (FileNotFoundException e) {
			if (log != null) {
				log.error(LogObject.Error_Engine_NotFoundConnectionFile.getId(), e);
			}
		} catch (RuntimeException e) {
			CommonUtils.closeObj(inputStream);
			throw e;
		}
		// 리더 등록
		if (reader != null) {
			// Ownership of the reader, and of the file stream under it, passes to the connection.
			objCSV.setBufferedReader(reader);
		}
	}

	// XML
	public FileConnectionXML createXML(String namespace, ArrayList<String> fieldNameList, ArrayList<String> fieldXPathList, File file, String rootPath, String xslPath, Log log, boolean isCustomXML) {
		FileConnectionXML connection = new FileConnectionXML(namespace, file.getPath(), fieldNameList, fieldXPathList, rootPath, xslPath);
		StopWatch stopWatch = null;
		if (log != null) {
			stopWatch = new StopWatch();
			stopWatch.start();
		}
		// The whole document is parsed here, rather than read lazily as the CSV reader is.
		Element element = XmlLibraryJDOM2.loadXmlDocument(file, xslPath, isCustomXML);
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

	public FileConnection findXML(String namespace, ArrayList<String> fieldNameList, ArrayList<String> fieldXPathList, File file, String rootPath, String xslPath, Log log, boolean isCustomXML) {
		// isCustomXML is not part of the lookup key, so it only affects the first load for a given
		// key; later matches reuse that result.
		FileConnectionXML connection = findXML(namespace, file.getPath(), fieldNameList, fieldXPathList, fieldNameList.size(), rootPath, xslPath);
		if (connection == null) {
			connection = createXML(namespace, fieldNameList, fieldXPathList, file, rootPath, xslPath, log, isCustomXML);
			connectionList.add(connection);
		}

		return(connection);
	}

	// JSON
	public FileConnectionJSON createJSON(String namespace, ArrayList<String> fieldNameList, ArrayList<String> fieldXPathList, File file, String rootPath, String encoding, Log log) {
		FileConnectionJSON connection = new FileConnectionJSON(namespace, file.getPath(), fieldNameList, fieldXPathList, rootPath, encoding);
		StopWatch stopWatch = null;
		if (log != null) {
			stopWatch = new StopWatch();
			stopWatch.start();
		}
		// The encoding goes to the loader and is also one of the key values passed to the lookup.
		JSONObject jsonObj = JSONLibrary.loadJSONDocument(file, encoding, log);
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

	public FileConnection findJSON(String namespace, ArrayList<String> fieldNameList, ArrayList<String> fieldXPathList, File file, String rootPath, String encoding, Log log) {
		FileConnectionJSON connection = findJSON(namespace, file.getPath(), fieldNameList, fieldXPathList, fieldNameList.size(), rootPath, encoding);
		if (connection == null) {
			connection = createJSON(namespace, fieldNameList, fieldXPathList, file, rootPath, encoding, log);
			connectionList.add(connection);
		}

		return(connection);
	}
}
