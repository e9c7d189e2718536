/*
 * CSV connection that adds a record-set index, an encoding, and a reader and file stream that the
 * caller supplies through setters. Closing the connection releases the base state and both
 * streams. The key it builds combines the index with every field name.
 */
package com.welnonor.clipreport.common.util.data.file;

import com.welnonor.clipreport.common.logging.Log;
import com.welnonor.clipreport.common.util.ThrowableUtil;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.util.ArrayList;

public class FileConnectionCSV extends FileConnection {

	private BufferedReader reader;
	private int recordSetIndex;
	private String encoding;
	
	private FileInputStream fis;
	
	/**
	 * recordSetIndex starts at -1 and encoding starts empty only here; the three-argument
	 * constructor leaves them at 0 and null.
	 */
	public FileConnectionCSV() {
		reader = null;
		recordSetIndex = -1;
		encoding = "";
	}
	
	public FileConnectionCSV(String namespace, String filePath, ArrayList<String> fieldNameList) {
		super(namespace, filePath, fieldNameList);
	}
	
	@Override
	public String createRecordSetKey() {
		// Fields [id,name] at index 0 give
		// {"recordSetIndex":"0","fieldName":"id","fieldName":"name"}; only the last field omits
		// the trailing comma, and every field repeats the same key.
		StringBuffer buf = new StringBuffer();
		buf.append("{\"recordSetIndex\":\"" + getRecordSetIndex() + "\",");
		int size = getFieldNameList().size();
		for(int index = 0;index < size;index++) {
			if(index + 1 == size) {
				buf.append("\"fieldName\":\"" + getFieldNameList().get(index) + "\"");
			}
			else {
				buf.append("\"fieldName\":\"" + getFieldNameList().get(index) + "\",");
			}
		}
		buf.append("}");
		return buf.toString();
	}
	
	@Override
	public int getType() {
		return FileConnection.CSV;
	}
	
	/**
	 * Base state and encoding are dropped first, then the reader and stream are closed through
	 * closeReader.
	 */
	public void close(Log log) {
		super.close();
		encoding = null;
		
		closeReader(log);
	}
	/**
	 * The reader and the stream are closed in separate try blocks, so a failure on one still
	 * attempts the other; errors are logged only when log is non-null.
	 */
	public void closeReader(Log log) {
		if(reader != null) {
			try {
				reader.close();
				// The reader is nulled only after a successful close; if close throws, the
				// reference stays.
				reader = null;
			} catch (Exception e) {
				if(log != null) {
					String message = "FileConnectionCSV BufferedReader close error";
					message = ThrowableUtil.getAppendMessage(message, e);
					log.error(message, e);
				}
			}
		}
		if(fis != null) {
			try {
				fis.close();
			}
			catch(Exception e) {
				if(log != null) {
					String message = "FileConnectionCSV FileInputStream close error";
					message = ThrowableUtil.getAppendMessage(message, e);
					log.error(message, e);
				}
			}
		}
	}
	public BufferedReader getBufferedReader() {
		return reader;
	}
	public void setBufferedReader(BufferedReader reader) {
		this.reader = reader;
	}
	
	public void setFileInputStream(FileInputStream fis) {
		this.fis = fis;
	}

	public int getRecordSetIndex() {
		return recordSetIndex;
	}

	public void setRecordSetIndex(int recordSetIndex) {
		this.recordSetIndex = recordSetIndex;
	}

	public String getEncoding() {
		return encoding;
	}

	public void setEncoding(String encoding) {
		this.encoding = encoding;
	}
	
	/**
	 * A match needs the base fields, then the encoding and the record-set index; getEncoding() is
	 * dereferenced, so this object's encoding must be non-null.
	 */
	public boolean equals(String namespace, String filePath, ArrayList<String> fieldNameList, int columnCount, int recordSetIndex, String encoding) {
		if(
			super.equals(namespace, filePath, fieldNameList, columnCount) &&
			getEncoding().equals(encoding) &&
			this.recordSetIndex == recordSetIndex
		) {
			return true;
		}
		return false;
	}
}
