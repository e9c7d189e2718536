/*
 * Fills a RecordSet from a JSON document. The dataset path is converted from '/' to '.' form,
 * JSONLibrary selects the matching node arrays, and every node becomes one row with one value per
 * data field, in field order. checkXPath normalizes each field's own path. A leading '/' reads
 * from the document root, leading ".." steps climb up from the dataset path, and a "[n]" path
 * indexes into the node as an array. Each value then gets the engine options (blank to "0", tab
 * expansion, HTML entity unescaping) before the row is added.
 */
package com.welnonor.clipreport.engine.util.data;

import com.welnonor.clipreport.base.enums.DataType;
import com.welnonor.clipreport.common.logging.Log;
import com.welnonor.clipreport.common.util.JSONLibrary;
import com.welnonor.clipreport.common.util.StringLib;
import com.welnonor.clipreport.engine.context.EngineOption;
import com.welnonor.clipreport.engine.data.recordset.RecordSet;
import com.welnonor.clipreport.engine.form.data.FormData;
import com.welnonor.clipreport.engine.form.data.fields.FormFieldData;
import com.welnonor.org.json.simple.JSONArray;
import com.welnonor.org.json.simple.JSONObject;

import java.util.ArrayList;

public class JSONDataReader
{
	public static void readRecordSet(RecordSet result, JSONObject jsonObject, String xmlPath, FormData fieldList, EngineOption engineOption, Log log)
	{
		// '/' 구분 경로를 '.' 구분 경로로 변환
		xmlPath = xmlPath.replaceAll("\\/", "\\.");
		ArrayList<FormFieldData> DataFiledList;
		DataFiledList = fieldList.getDataFieldList();
		
		ArrayList<JSONArray> nodeListArray = JSONLibrary.selectNodeList(jsonObject, xmlPath);
		JSONArray nodeList;
		for (int i = 0; i < nodeListArray.size(); i++) {
			nodeList = nodeListArray.get(i);
			// If the form defines no data fields, no rows are added at all.
			if(DataFiledList.size() > 0){
				for(int cnt = 0; cnt < nodeList.size(); cnt++){
					Object node = nodeList.get(cnt);
					addNewRow(result, jsonObject, node, DataFiledList, xmlPath, engineOption, log);
				}
			}
		}
    	if (result.getRowCount() == 0){
    		if (log != null){
        		log.warning("There is no JSON data.");
        		log.warning("Not Found Dataset JsonPath - "+xmlPath);        		
    		}
    	}else{
    		if (log != null)log.debug("JSON data load rows : " + result.getRowCount());
    	}
    	

	}
	
	private static String checkXPath(String str, String xmlPath)
	{
		// str must not be empty, since charAt(0) is read. A leading '/' marks an absolute path:
		// "/a/b" becomes "root.a.b".
		if(str.charAt(0) == '/'){
			str = "root"+ str;
		}
		// ".." is replaced before '/' turns into '.', so the parent steps are not mixed up with
		// the new dots.
		str = str.replaceAll("\\.\\.", "#parent#");
		str = str.replaceAll("\\/", "\\.");
		if (str.indexOf("#parent#") != -1){
			str = resetXPath(str,xmlPath);
		}
		return str;
	}
	
	/**
	 * Turns leading parent steps into an absolute path. With dataset path "data.items" and field
	 * path "../name" (now "#parent#.name"), one segment is dropped from the dataset path, giving
	 * "root.data.name".
	 */
	private static String resetXPath(String str, String xmlPath)
	{
		String result = "";
		
		String[] xmlPathSplit = xmlPath.split("\\.");
		String[] xPathSplit = str.split("\\.");

		int parentCount = 0;
		// Only leading parent markers count; with none, the path is returned unchanged.
		for(int i=0; i < xPathSplit.length; i++){
			if ( xPathSplit[i].equals("#parent#")){
				parentCount++;
			}else{
				break;
			}
		}
		if (parentCount > 0){
			//xpath 재지정
			result = "root.";
			// If there are more parent steps than dataset segments, this loop adds nothing and the
			// result is "root." plus the rest.
			for(int i=0; i < (xmlPathSplit.length - parentCount); i ++){
				result +=  xmlPathSplit[i];
				result += ".";
			}
			
			for(int i=parentCount; i < xPathSplit.length; i ++){
				result +=  xPathSplit[i];
				if (i != xPathSplit.length -1){
					result += ".";
				}
			}
			
			
		}else{
			return str;
		}
		
		return result;
	}
	
	private static void addNewRow(RecordSet result, JSONObject jsonObject, Object node, ArrayList<FormFieldData> DataFiledList, String xmlPath, EngineOption engineOption, Log log)
	{
		String data = "";
		ArrayList<String> dataList = new ArrayList<String>();
		String xPath = "";

		for(FormFieldData field : DataFiledList){
			data = "";
			xPath = field.getXMLPath();
			xPath = checkXPath(xPath, xmlPath);
			// Paths not starting with "root." are resolved against the current node.
			if (xPath.indexOf("root.") != 0){
				//xmlPath의 자식노드 탐색
				if (xPath.indexOf("[")	== 0){
					
					try {
						String sub = xPath.substring(1, xPath.length()-1);
						int num = Integer.valueOf(sub);
						JSONArray arrayNode = (JSONArray) node;
						data = arrayNode.get(num).toString();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}else{
					data = JSONLibrary.selectSingleString(node, xPath, log);
				}
			}else{
				//Root 노드부터 탐색
				xPath = xPath.substring(5);
				data = JSONLibrary.selectSingleString(jsonObject, xPath, log);
			}
			
			// Blank-to-zero here applies to Number and Currency fields; tab expansion runs only
			// when that branch is not taken.
			if(engineOption.isBlankByInt() && 
					(field.getDataType() == DataType.Number || field.getDataType() == DataType.Currency)){
				if (StringLib.trim(data).equals("") ) data = "0";
			}else{
				if (engineOption.getTabWidth() != 0 ){
					StringBuffer tab = new StringBuffer();
					for(int j =0; j < engineOption.getTabWidth(); j ++){
						tab.append(" ");
					}
					data = data.replaceAll("\t", tab.toString());
					tab = null;
				}
			}
			if (engineOption.isUnEscapeHtmlEntity()){
				data = StringLib.unescapeHtmlEntity(data);
			}
			// Exactly one value is added per field, so row positions line up with the field list.
			dataList.add(data);
		}
		result.addRow(dataList, log);
	}
}
