/*
 * Caches file-backed data connections for XML, CSV and JSON sources in one list. Each public find
 * method first searches the list for an entry of the same kind whose parameters all match. Only on
 * a miss does it build one through FileConnectionFactory, load the file into it and append it. The
 * create methods build and load the same way but never add to the list, so deleteMe does not close
 * what they return. deleteMe closes every cached entry and discards the list.
 */
package com.welnonor.clipreport.common.util.data;

import com.welnonor.clipreport.common.logging.Log;
import com.welnonor.clipreport.common.logging.log.message.LogObject;
import com.welnonor.clipreport.common.util.JSONLibrary;
import com.welnonor.clipreport.common.util.StopWatch;
import com.welnonor.clipreport.common.util.XmlLibraryJDOM2;
import com.welnonor.clipreport.common.util.data.file.FileConnection;
import com.welnonor.clipreport.common.util.data.file.FileConnectionCSV;
import com.welnonor.clipreport.common.util.data.file.FileConnectionFactory;
import com.welnonor.clipreport.common.util.data.file.FileConnectionJSON;
import com.welnonor.clipreport.common.util.data.file.FileConnectionXML;
import com.welnonor.org.apache.commons.io.input.BOMInputStream;
import com.welnonor.org.jdom2.Element;
import com.welnonor.org.json.simple.JSONObject;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Reader;
import java.nio.channels.Channels;
import java.nio.channels.ReadableByteChannel;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class FileConnectionManager {
	
	private FileConnectionFactory factory;
	/**
	 * Cache searched by the find methods; it holds only entries made by those methods and becomes
	 * null after deleteMe.
	 */
	private List<FileConnection> list;
	
	public FileConnectionManager() {
		factory = new FileConnectionFactory();
		list = new ArrayList<FileConnection>();
	}

	/**
	 * Closes each cached connection and sets the list to null, after which list() returns null.
	 */
	public void deleteMe(Log log){
		if (list != null) {
			Iterator<FileConnection> iterator = list.iterator();
			FileConnection obj = null;		
			while (iterator.hasNext()) {
				obj = iterator.next();	
				obj.close();
			}
			list.clear();
			list = null;
        }
	}
	
	public boolean isActiveConnection(){
		if (list().size() > 0){
			return true;
		}
		return false;
	}
	
	public List<FileConnection> list(){
		return this.list;
	}
	
	/**
	 * Linear scan that returns the first XML entry whose equals overload matches all given values;
	 * entries of other kinds are skipped.
	 */
	private FileConnection findXML(String namespace, String filePath, ArrayList<String> fieldNameList, ArrayList<String> fieldXPathList, int columnCount, String rootPath, String xslPath){

		FileConnection obj = null;
		FileConnectionXML objXML = null;
		
		Iterator<FileConnection> iterator = list.iterator();
			
		while (iterator.hasNext()) {
			obj = iterator.next();
		
			if (obj instanceof FileConnectionXML) {
				objXML = (FileConnectionXML) obj;
				
				if(objXML.equals(namespace, filePath, fieldNameList, fieldXPathList, columnCount, rootPath, xslPath)){
					return obj;
				}
			}
		}
		return null;
		
	}

	/**
	 * The lookup key uses file.getPath(), the path as given, and the column count comes from
	 * fieldNameList.size(), so fieldNameList must not be null.
	 */
	public FileConnection findXML(String namespace, ArrayList<String> fieldNameList, ArrayList<String> fieldXPathList, File file, String rootPath, String xslPath, Log log, boolean isCustomXML){
		
		FileConnection obj = findXML(namespace, file.getPath(), fieldNameList, fieldXPathList, fieldNameList.size(), rootPath, xslPath);

		if (obj == null){
			// On a miss, the new entry gets the same XSL and root paths the lookup compared. The
			// file is then parsed through XmlLibraryJDOM2 with the XSL path and custom flag.
			obj = factory.createXML(namespace, file.getPath(), fieldNameList, fieldXPathList);
			((FileConnectionXML) obj).setXslPath(xslPath);
			((FileConnectionXML) obj).setRootPath(rootPath);

			// The stopwatch exists only when a log is given, since its time is used only for the
			// debug line.
			StopWatch stopWatch = null;
    		if (log != null){
    			stopWatch = new StopWatch();
    			stopWatch.start();
    		}
			Element element = XmlLibraryJDOM2.loadXmlDocument(file, xslPath, isCustomXML);
			((FileConnectionXML) obj).setElement(element);
			
    		if (log != null){
    			stopWatch.stop();
    			log.debug("XMLFile load : " + stopWatch.getTime());
    		}
			
			// Added only after loading, so an exception while parsing leaves nothing cached.
			list.add(obj);
		}

		return obj;
	}
	
	/**
	 * Same construction and loading as findXML but without the lookup or registration, so every
	 * call parses the file again.
	 */
	public FileConnection createXML(String namespace, ArrayList<String> fieldNameList, ArrayList<String> fieldXPathList, File file, String rootPath, String xslPath, Log log, boolean isCustomXML){
		
		FileConnection obj = null;

		obj = factory.createXML(namespace, file.getPath(), fieldNameList, fieldXPathList);
		((FileConnectionXML) obj).setXslPath(xslPath);
		((FileConnectionXML) obj).setRootPath(rootPath);
		
		Element element = XmlLibraryJDOM2.loadXmlDocument(file, xslPath, isCustomXML);
		((FileConnectionXML) obj).setElement(element);

		return obj;
	}
	
	
	/**
	 * Opens the CSV file and attaches a buffered reader in the entry's encoding; the reader and
	 * its stream stay open and belong to the entry.
	 */
	private void registerReaderFromFileByConnectionCSV(FileConnectionCSV objCSV, Log log){
		BufferedReader reader = null;
		
		FileInputStream inputStream = null;
		BOMInputStream bOMInputStream = null;
		
		try {
			inputStream = new FileInputStream(new File(objCSV.getFilePath()));
			// BOMInputStream drops a leading UTF-8 byte order mark so it does not become part of
			// the first value read.
			bOMInputStream = new BOMInputStream(inputStream);
	        ReadableByteChannel source = Channels.newChannel(bOMInputStream);
	        // Channels.newReader looks up the charset by name, so an unknown encoding throws here.
	        // That exception is passed on to the caller after the file stream is closed.
	        Reader channelReader = Channels.newReader(source, objCSV.getEncoding());
	        
			reader = new BufferedReader(channelReader);
	        
		}catch(FileNotFoundException e){
			// A missing file is only logged; no reader is set and the caller still gets the entry.
			if(log != null){
	    		log.error(LogObject.Error_Engine_NotFoundConnectionFile.getId(), e);
			}
		}catch(RuntimeException e){
			if (inputStream != null){
				try {
					inputStream.close();
				} catch (IOException ignored) {
				}
			}
			throw e;
		}
		
		// reader is null only after a missing file, so the entry is left without a reader.
		if (reader != null){
			objCSV.setBufferedReader(reader);
		}		
	}
	
	private FileConnection findCSV(String namespace, String filePath, ArrayList<String> fieldNameList, int columnCount, int recordSetIndex, String encoding){

		FileConnection obj = null;
		FileConnectionCSV objCSV = null;
		
		Iterator<FileConnection> iterator = list.iterator();
			
		while (iterator.hasNext()) {
			obj = iterator.next();
		
			if (obj instanceof FileConnectionCSV) {
				objCSV = (FileConnectionCSV) obj;
				if(objCSV.equals(namespace, filePath, fieldNameList, columnCount, recordSetIndex, encoding)){
					return obj;
				}
			}
		}
		return null;
		
	}
	/**
	 * A CSV entry is cached even when its file was missing, because the reader failure is only
	 * logged. Later lookups with the same values return that reader-less entry.
	 */
	public FileConnection findCSV(String namespace, ArrayList<String> fieldNameList, File file, int recordSetIndex, String encoding, Log log){
		
		FileConnection obj = findCSV(namespace, file.getPath(), fieldNameList, fieldNameList.size(), recordSetIndex, encoding);

		if (obj == null){
			obj = factory.createCSV(namespace, file.getPath(), fieldNameList);
			((FileConnectionCSV) obj).setRecordSetIndex(recordSetIndex);
			((FileConnectionCSV) obj).setEncoding(encoding);
			
			StopWatch stopWatch = null;
    		if (log != null){
    			stopWatch = new StopWatch();
    			stopWatch.start();
    		}			
			registerReaderFromFileByConnectionCSV((FileConnectionCSV) obj, log);
			
    		if (log != null){
    			stopWatch.stop();
    			log.debug("CSVFile load : " + stopWatch.getTime());
    		}
			list.add(obj);
		}

		return obj;
	}	
	/**
	 * Uncached variant; each call opens a new reader that deleteMe never closes.
	 */
	public FileConnection createCSV(String namespace, ArrayList<String> fieldNameList, File file, int recordSetIndex, String encoding, Log log){
	
		FileConnection obj = null;

		obj = factory.createCSV(namespace, file.getPath(), fieldNameList);
		((FileConnectionCSV) obj).setRecordSetIndex(recordSetIndex);
		((FileConnectionCSV) obj).setEncoding(encoding);			
		registerReaderFromFileByConnectionCSV((FileConnectionCSV) obj, log);

		return obj;
	}	
	
	
	/**
	 * JSON entries match on root path and encoding as well as namespace, path, fields and column
	 * count.
	 */
	private FileConnection findJSON(String namespace, String filePath, ArrayList<String> fieldNameList, int columnCount, String rootPath, String encoding){

		FileConnection obj = null;
		FileConnectionJSON objJSON = null;
		
		Iterator<FileConnection> iterator = list.iterator();
			
		while (iterator.hasNext()) {
			obj = iterator.next();
		
			if (obj instanceof FileConnectionJSON) {
				objJSON = (FileConnectionJSON) obj;
				if(objJSON.equals(namespace, filePath, fieldNameList, columnCount, rootPath, encoding)){
					return obj;
				}
			}
		}
		return null;
		
	}		
	public FileConnection findJSON(String namespace, ArrayList<String> fieldNameList, File file, String rootPath, String encoding, Log log){
		
		FileConnection obj = findJSON(namespace, file.getPath(), fieldNameList, fieldNameList.size(), rootPath, encoding);

		if (obj == null){
			obj = factory.createJSON(namespace, file.getPath(), fieldNameList);
			((FileConnectionJSON) obj).setRootPath(rootPath);
			((FileConnectionJSON) obj).setEncoding(encoding);		
			
			StopWatch stopWatch = null;
    		if (log != null){
    			stopWatch = new StopWatch();
    			stopWatch.start();
    		}
    		
			// Parsing happens before the entry is appended, so an exception thrown here leaves the
			// cache unchanged.
			JSONObject jsonObj = JSONLibrary.loadJSONDocument(file, encoding, log);
			((FileConnectionJSON) obj).setObject(jsonObj);
			
    		if (log != null){
    			stopWatch.stop();
    			log.debug("JSONFile load : " + stopWatch.getTime());
    		}			
			list.add(obj);
		}

		return obj;
	}		
	/**
	 * Uncached variant of findJSON that parses the file again on each call.
	 */
	public FileConnection createJSON(String namespace, ArrayList<String> fieldNameList, File file, String rootPath, String encoding, Log log){
	
		FileConnection obj = null;

		obj = factory.createJSON(namespace, file.getPath(), fieldNameList);
		((FileConnectionJSON) obj).setRootPath(rootPath);
		((FileConnectionJSON) obj).setEncoding(encoding);				

		JSONObject jsonObj = JSONLibrary.loadJSONDocument(file, encoding, log);
		((FileConnectionJSON) obj).setObject(jsonObj);
		
		return obj;
	}	
}
