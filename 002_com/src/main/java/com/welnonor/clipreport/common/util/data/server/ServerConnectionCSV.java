/*
 * Adds an open BufferedReader, a record-set index and an encoding to the base description for CSV
 * sources. createRecordSetKey turns the type, URL path, index, field names and optional parameter
 * into one brace-wrapped string. The seven-argument equals extends the base match with the index
 * and the encoding. The reader is released separately through closeReader, while close clears the
 * description fields and the encoding but leaves the reader field as it is.
 */
package com.welnonor.clipreport.common.util.data.server;

import com.welnonor.clipreport.common.logging.Log;
import com.welnonor.clipreport.common.util.StringLib;
import com.welnonor.clipreport.common.util.ThrowableUtil;

import java.io.BufferedReader;
import java.util.ArrayList;

public class ServerConnectionCSV extends ServerConnection {

	private BufferedReader reader;
	private int recordSetIndex;
	private String encoding;
	
	public ServerConnectionCSV() {
		
	}
	
	public ServerConnectionCSV(String namespace, String urlPath, String parameter, ArrayList<String> fieldNameList) {
		super(namespace, urlPath, parameter, fieldNameList);
	}

	@Override
	public int getType() {
		return CSV;
	}
	
	@Override
	public String createRecordSetKey() {
		// Fields are written in a fixed order, with every field name under the same key, so two
		// connections give equal strings only when type, path, index, names in order and parameter
		// all match. Example: one name "A", index 0 and an empty parameter give text ending in
		// "fieldName":"A"}.
		StringBuffer buf = new StringBuffer();
		
		buf.append("{\"type\":\"" + getType() + "\",");
		buf.append("\"urlPath\",\"" + getUrlPath() + "\",");
		buf.append("\"recordSetIndex\":\"" + getRecordSetIndex() + "\",");
		
		int size = getFieldNameList().size();
		
		for(int index = 0; index < size; index++) {
			// The last name gets no trailing comma because the parameter, when present, supplies
			// its own leading comma.
			if((index + 1) == size) {
				buf.append("\"fieldName\":\"" + getFieldNameList().get(index) + "\"");
			}else {
				buf.append("\"fieldName\":\"" + getFieldNameList().get(index) + "\",");
			}
		}
		
		if(!StringLib.isEmpty(getParameter())) {
			buf.append(",\"parameter\":\"" + getParameter() + "\"");
		}
		
		buf.append("}");
		
		return new String(buf);
	}
	
	public void close() {
		super.close();
		encoding = null;
	}
	
	/**
	 * A failure while closing is caught and, if a log is given, logged with the exception text
	 * appended; with a null log it is dropped. The field is set to null only after a close that
	 * succeeds, so after a failed close the reader stays in place.
	 */
	public void closeReader(Log log) {
		try {
			if(reader != null) {
				reader.close();
				reader = null;
			}
		}catch(Exception e) {
			if(log != null) {
				String message = "ServerConnectionCSV BufferedReader close";
				
				message = ThrowableUtil.getAppendMessage(message, e);
				
				log.error(message, e);
			}
		}
	}

	public BufferedReader getBufferedReader() {
		return reader;
	}

	public void setBufferedReader(BufferedReader reader) {
		this.reader = reader;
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
	
	public boolean equals(String namespace, 
			String urlPath,
			String parameter, 
			ArrayList<String> fieldNameList, 
			int columnCount, 
			int recordSetIndex,
			String encoding) {
		// Calls equals on this object's encoding, so the encoding must be set before this
		// comparison runs.
		if(super.equals(namespace, urlPath, parameter, fieldNameList, columnCount) &&
				getRecordSetIndex() == recordSetIndex &&
				getEncoding().equals(encoding)){
			return true;
		}else{
			return false;
		}
	}
}
