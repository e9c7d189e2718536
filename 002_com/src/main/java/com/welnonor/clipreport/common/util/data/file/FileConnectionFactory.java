/*
 * Builds each file connection subtype from its constructor arguments and returns it as the base
 * type, so callers tell the subtypes apart with getType(); only the XML form takes a second list,
 * the XPaths paired with the field names.
 */
package com.welnonor.clipreport.common.util.data.file;

import java.util.ArrayList;

public class FileConnectionFactory {
	public FileConnectionFactory() {
		
	}
	public FileConnection createXML(String namespace, String filePath, ArrayList<String> fieldNameList, ArrayList<String> fieldXPathList) {
		FileConnection obj = new FileConnectionXML(namespace, filePath, fieldNameList, fieldXPathList);
		return obj;
	}
	public FileConnection createCSV(String namespace, String filePath, ArrayList<String> fieldNameList) {
		FileConnection obj = new FileConnectionCSV(namespace, filePath, fieldNameList);
		return obj;
	}
	public FileConnection createJSON(String namespace, String filePath, ArrayList<String> fieldNameList) {
		FileConnection obj = new FileConnectionJSON(namespace, filePath, fieldNameList);
		return obj;
	}
}
