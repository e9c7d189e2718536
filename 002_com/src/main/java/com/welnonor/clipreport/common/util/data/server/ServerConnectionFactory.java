/*
 * Picks the connection subclass from a file type name, matching "XML", "CSV" or "JSON" without
 * regard to case, and passes the four description arguments to its constructor.
 */
package com.welnonor.clipreport.common.util.data.server;

import java.util.ArrayList;

public class ServerConnectionFactory {

	public ServerConnection create(String fileType, String namespace, String urlPath, String parameter, ArrayList<String> fieldNameList) {
		
		ServerConnection obj = null;
		// Any other type name leaves obj null, so the caller gets null instead of an exception; a
		// null fileType throws here.
		if(fileType.equalsIgnoreCase("XML")) {
			obj = new ServerConnectionXML(namespace, urlPath, parameter, fieldNameList);
		}else if(fileType.equalsIgnoreCase("CSV")) {
			obj = new ServerConnectionCSV(namespace, urlPath, parameter, fieldNameList);
		}else if(fileType.equalsIgnoreCase("JSON")) {
			obj = new ServerConnectionJSON(namespace, urlPath, parameter, fieldNameList);
		}
		
		return obj;
	}
}
