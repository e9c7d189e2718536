/*
 * Extends the base file source for CSV with a record set index and an encoding. It also holds the
 * reader and input stream that a caller opens and passes in through the setters. closeReader
 * closes both and logs failures only when a log is given. The key methods list every field name
 * under a repeated "fieldName" entry.
 */
package com.welnonor.clipreport.common.util.data.file;

import com.welnonor.clipreport.common.logging.Log;
import com.welnonor.clipreport.common.util.ThrowableUtil;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.util.ArrayList;

public class FileConnectionCSV extends FileConnection {

	private BufferedReader reader;
	private FileInputStream fis;
	private int recordSetIndex;
	private String encoding;
	
	public FileConnectionCSV(String namespace, String filePath, ArrayList<String> fieldNameList, int recordSetIndex, String encoding) {
		// CSV has no path expressions, so the path list is null and getFieldXPathList returns
		// null.
		super(namespace, filePath, fieldNameList,null);
		this.recordSetIndex = recordSetIndex;
		this.encoding = encoding;
	}
	@Override
	public String createFileRecordSetKey() {
		StringBuffer buf = new StringBuffer();
		// With index 0 and names [id, name], the key becomes
		// {"recordSetIndex":"0","fieldName":"id","fieldName":"name"}.
		buf.append("{\"recordSetIndex\":\""+getRecordSetIndex()+"\",");
		// This needs a non-null name list; an empty list leaves only the index entry followed by a
		// comma.
		int size = getFieldNameList().size();
		for (int index = 0; index < size; index++) {
			// The last field gets no trailing comma, so the closing brace follows it directly.
			if(index + 1 == size)
				buf.append("\"fieldName\":\""+getFieldNameList().get(index)+"\"");
			else
				buf.append("\"fieldName\":\""+getFieldNameList().get(index)+"\",");
		}
		buf.append("}");
		return buf.toString();
	}
	@Override
	public String createMemoRecordSetKey() {
		StringBuffer buf = new StringBuffer();
		// The memo key adds the type code 2 and the file path in front of the index and field
		// list.
		buf.append("{\"type\":\""+getType()+"\",\"data\":\""+getFilePath()+"\""+",\"recordSetIndex\",\""+getRecordSetIndex()+"\",");		
		int size = getFieldNameList().size();
		for (int index = 0; index < size; index++) {
			if(index + 1 == size)
				buf.append("\"fieldName\":\""+getFieldNameList().get(index)+"\"");
			else
				buf.append("\"fieldName\":\""+getFieldNameList().get(index)+"\",");
		}
		buf.append("}");
		return buf.toString();
	}
	@Override
	public int getType() {
		return CSV;
	}
	public void close(Log log){
		// The base fields and encoding are cleared first, then the reader and stream are closed.
		super.close();
		encoding = null;
		closeReader(log);
	}
	public void closeReader(Log log){
		
		if(reader != null){ 
			try {
				reader.close();
				// The reader reference is dropped only after a successful close.
				reader = null;
			} catch (Exception e) {
				if(log != null){
					String message = "FileConnectionCSV BufferedReader close error";
					message = ThrowableUtil.getAppendMessage(message, e);
					log.error(message, e);
				}
			}
		}
		// The stream has its own try block, so it is still closed when closing the reader throws.
		if(fis != null){ 
			try {
				fis.close();
			} catch (Exception e) {
				if(log != null){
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
	public void setBufferedReader(BufferedReader bufferedReader) {
		this.reader = bufferedReader;
	}
	public void setFileInputStream(FileInputStream fis){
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
	 * The base check gets a null path list, so only namespace, path, names, column count, encoding
	 * and index decide the match. The encoding on this instance must be non-null.
	 */
	public boolean equals(String namespace, String filePath, ArrayList<String> fieldNameList, int columnCount, int recordSetIndex, String encoding)
	{
		if(super.equals(namespace, filePath, fieldNameList,null, columnCount) &&
		   getEncoding().equals(encoding)&&
			this.recordSetIndex == recordSetIndex)
		{
			return true;
		}
		return false;
	}
	
	
}
