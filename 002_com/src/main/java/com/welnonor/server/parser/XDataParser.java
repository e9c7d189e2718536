/*
 * Common reader contract: parse dataString using obj's settings, appending rows to toRecordSet.
 */
package com.welnonor.server.parser;

import com.welnonor.org.json.simple.JSONObject;

public interface XDataParser {
	public void readString(XRecordSet toRecordSet, String dataString, JSONObject obj) throws Exception;
}
