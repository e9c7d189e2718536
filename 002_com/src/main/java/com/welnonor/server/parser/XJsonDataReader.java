/*
 * Reads records from JSON text. The text must parse to an object, and the slash-separated rootPath
 * walks down from it to an array. Each object in that array becomes one record holding the values
 * named in fieldNames. readString logs any failure along the way and rethrows it as
 * DATA_PARSING_FAIL.
 */
package com.welnonor.server.parser;

import com.welnonor.org.apache.log4j.Logger;
import com.welnonor.org.json.simple.JSONArray;
import com.welnonor.org.json.simple.JSONAware;
import com.welnonor.org.json.simple.JSONObject;
import com.welnonor.org.json.simple.parser.JSONParser;
import com.welnonor.server.exception.XDataServerException;
import com.welnonor.server.exception.XDataServerResult;
import com.welnonor.server.util.XDataServerUtil;

public class XJsonDataReader implements XDataParser {
	private static Logger logger = Logger.getLogger(XJsonDataReader.class);
	
	@Override
	public void readString(XRecordSet toRecordSet, String dataString, JSONObject obj) throws Exception {

		try {
			JSONParser parser = new JSONParser();

			JSONObject node = null;
			node = (JSONObject) parser.parse(dataString);

			String rootPath = (String) obj.get("rootPath");
			XDataServerUtil.checkParamNull(rootPath);

			JSONArray fieldNames = (JSONArray) obj.get("fieldNames");
			fillRecordSet(toRecordSet, rootPath, fieldNames, node);
		} catch (Exception e) {
			logger.error(e);
			throw new XDataServerException(XDataServerResult.DATA_PARSING_FAIL);
		}
	}


	private static void fillRecordSet(XRecordSet toRecordSet, String rootPath, JSONArray fieldNames, JSONObject node)
			throws Exception {

		// A rootPath of "data/items" reads node.get("data") and then .get("items"). Every step
		// except the last must land on an object, and the final node must be an array, or one of
		// the casts throws.
		String[] rootPathArray = rootPath.split("/");

		JSONAware pathNode = node;

		for (String pathKey : rootPathArray) {
			pathNode = (JSONAware) ((JSONObject) pathNode).get(pathKey);
		}

		if (pathNode == null) {
			logger.error("Json object is null");
			throw new XDataServerException(XDataServerResult.DATA_PARSING_FAIL);
		}

		JSONArray dataList = (JSONArray) pathNode;

		fillRecordSetFromJsonArray(toRecordSet, dataList, fieldNames);
	}

	
	private static void fillRecordSetFromJsonArray(XRecordSet toRecordSet, JSONArray dataList, JSONArray fieldNames)
			throws Exception {

		XDataServerUtil.checkParamNull(fieldNames);

		// Entries that are not objects are skipped. Values are read in fieldNames order and stored
		// via toString, so numbers become text; a field that is absent from an entry makes
		// toString throw.
		for (Object obj : dataList) {
			if (obj instanceof JSONObject) {
				XRecord rc = new XRecord();
				for (Object fieldName : fieldNames) {
					rc.addValue((((JSONObject) obj).get((String) fieldName).toString()));
				}
				toRecordSet.addRow(rc);
			}
		}
	}
}
