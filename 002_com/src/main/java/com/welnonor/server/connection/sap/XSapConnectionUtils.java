/*
 * Turns a connection string of slash-separated key:value pairs into a map with lower-cased keys,
 * then into JCo Properties. Keys known to RegistedSAPProperty are renamed for the chosen JCo
 * version, and other keys pass through unchanged. User and password are set from the arguments
 * first, so a map entry for the same property overrides them.
 */
package com.welnonor.server.connection.sap;

import com.welnonor.server.util.XDataServerUtil;

import java.util.HashMap;
import java.util.Properties;

public class XSapConnectionUtils {
	
	static Properties createConnectionProperties(HashMap<String, String> connectioninfo, String userName, String password, boolean isJco30) {
		Properties connectProperties = new Properties();
		connectProperties.setProperty(RegistedSAPProperty.JCO_USER.getDdpString(isJco30) , userName );
		connectProperties.setProperty(RegistedSAPProperty.JCO_PASSWD.getDdpString(isJco30) , password);
		
		for(String key : connectioninfo.keySet()) {
			RegistedSAPProperty property = RegistedSAPProperty.getValue(key);
			if(property != null) {
				connectProperties.setProperty(property.getDdpString(isJco30) , connectioninfo.get(key));
			}else {
				connectProperties.setProperty(key, connectioninfo.get(key));
			}
		}
		return connectProperties;
	}

	static HashMap<String, String> connectionStringParser(String connectionstring) {
		HashMap<String, String> map = new HashMap<String, String>();
		for(String propertyPair : connectionstring.split(XDataServerUtil.convertSplitString("/"))) {
			String[] pair = propertyPair.split(XDataServerUtil.convertSplitString(":"));
			// Segments that split into fewer than two parts are skipped, and any parts after the
			// second are ignored.
			if (pair.length > 1) {
				map.put(pair[0].toLowerCase(), pair[1]);
			}
		}
		return map;
	}
}
