/*
 * Parses JSON from a file, a string or a stream into a JSONObject. When the input starts with a
 * byte order mark, the mark's charset wins over the given encoding. I/O and parse failures are
 * caught, logged when a Log is given, and turned into a null result. Dotted paths such as a.b[1].c
 * pick nodes out of the parsed tree. selectNodeList gathers every match by fanning out over
 * arrays, while selectSingleString follows one route, taking the first element of any array met
 * before the last segment, and returns the result as text. Both path walkers read bracketed
 * indexes through selectArrayNumbers.
 */
package com.welnonor.clipreport.common.util;

import com.welnonor.clipreport.common.logging.Log;
import com.welnonor.clipreport.common.logging.log.message.LogObject;
import com.welnonor.org.apache.commons.io.ByteOrderMark;
import com.welnonor.org.apache.commons.io.input.BOMInputStream;
import com.welnonor.org.json.simple.JSONArray;
import com.welnonor.org.json.simple.JSONObject;
import com.welnonor.org.json.simple.parser.JSONParser;
import com.welnonor.org.json.simple.parser.ParseException;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * @name JSONLibrary
 * @description JSON 라이브러리 Class
 */
public class JSONLibrary {

	/**
	 * JSON Document 로딩
	 * @param file : FILE INSTANCE
	 * @param encoding : 인코딩 타입
	 * @param log : Log 인터페이스
	 * @return : JSON Document 객체
	 */
	@SuppressWarnings("unchecked")
	public static JSONObject loadJSONDocument(File file, String encoding, Log log){
		JSONParser parser =  new JSONParser();
		FileInputStream inputStream = null;
		BOMInputStream bOMInputStream = null;
		InputStreamReader reader = null;

		
		try {
			inputStream = new FileInputStream(file);
			bOMInputStream = new BOMInputStream(inputStream);
			// The detected mark is consumed by the BOM stream, so the parser never sees it, and
			// its charset replaces the caller's encoding only when a mark is found.
			ByteOrderMark bom = bOMInputStream.getBOM();
			String charsetName = bom == null ? encoding : bom.getCharsetName();
			reader = new InputStreamReader(new BufferedInputStream(bOMInputStream), charsetName);
			// The top level of the document must be an object, because the parse result is cast
			// straight to JSONObject.
			return (JSONObject) parser.parse(reader);
		} catch (FileNotFoundException e) {
			if(log != null){				
				// This branch logs a predefined message id rather than the file path.
				log.error(LogObject.Error_Engine_NotFoundConnectionFile.getId(), e);
			}
		}catch (IOException e) {
			if(log != null){
				String message = "JSONLibrary loadJSONDocument Error";
				message = ThrowableUtil.getAppendMessage(message, e);
				log.error(message, e);
			}
		} catch (ParseException e) {
			if(log != null){
				String message = "JSONLibrary loadJSONDocument Error FilePath - "+file.getPath();
				message = ThrowableUtil.getAppendMessage(message, e);
				log.error(message, e);
			}
		} finally {
			// Each close sits in its own try, so a failing close does not stop the others. The
			// broad catch also covers streams that were never created because opening failed.
			try {
				inputStream.close();
			} catch (Exception e) {
				if(log != null){
					String message = "JSONLibrary loadJSONDocument InputStream close";
					message = ThrowableUtil.getAppendMessage(message, e);
					log.error(message, e);
				}
			}
			
			try {
				bOMInputStream.close();
			} catch (Exception e) {
				if(log != null){
					String message = "JSONLibrary loadJSONDocument BOMInputStream close";
					message = ThrowableUtil.getAppendMessage(message, e);
					log.error(message, e);
				}
			}
			
			try {
				reader.close();
			} catch (Exception e) {
				if(log != null){
					String message = "JSONLibrary loadJSONDocument InputStreamReader close";
					message = ThrowableUtil.getAppendMessage(message, e);
					log.error(message, e);
				}
			}
		}
		
		// Reached only after one of the caught failures, so null means the file could not be read
		// or parsed.
		return null;
	}
	
	/**
	 * JSON Document 로딩
	 * @param data : Raw DATA 
	 * @param log : Log 인터페이스
	 * @return : JSON Document 객체
	 */
	public static JSONObject loadJSONDocument(String data, Log log){
		JSONParser parser =  new JSONParser();
		
		// The strip is tried only on strings longer than 12 characters, the length of the escaped
		// prefix. For example, <![CDATA[{"a":1}]]> becomes {"a":1}.
		if(data.length()>12)
		{
			if(data.substring(0, 9).equals("<![CDATA["))
			{
				data = data.substring(9, data.length());
			}
			else if(data.substring(0, 12).equals("&lt;![CDATA["))
			{
				data = data.substring(12, data.length());
			}
			
			// The suffix is checked on its own, apart from whether a prefix was removed, so either
			// wrapper half is stripped alone.
			if(data.substring(data.length()-3, data.length()).equals("]]>"))
			{
				data = data.substring(0, data.length()-3);
			}
			else if(data.substring(data.length()-6, data.length()).equals("]]&gt;"))
			{
				data = data.substring(0, data.length()-6);
			}
		}
		
		try {
			return (JSONObject) parser.parse(data);
		} catch (ParseException e) {
			if(log != null){
				String message = "JSONLibrary loadJSONDocument Error Data - "+data;
				message = ThrowableUtil.getAppendMessage(message, e);
				log.error(message, e);
			}
		}
		
		return null;
	}
	
	/**
	 * JSON Document 로딩
	 * @param urlInputStream : URL InputStream 객체
	 * @param encodeType : 인코딩 타입
	 * @param log : Log 인터페이스
	 * @return : JSON Document 객체
	 */
	@SuppressWarnings("unchecked")
	public static JSONObject loadJSONDocument(InputStream urlInputStream, String encodeType, Log log){
		// The caller's stream and the wrappers built on it are never closed here, so closing the
		// stream stays with the caller.
		JSONParser parser =  new JSONParser();
		
		BOMInputStream bOMInputStream = null;
		InputStreamReader reader = null;
		
		try {
			bOMInputStream = new BOMInputStream(urlInputStream);
			ByteOrderMark bom = bOMInputStream.getBOM();
			String charsetName = bom == null ? encodeType : bom.getCharsetName();
			reader = new InputStreamReader(new BufferedInputStream(bOMInputStream), charsetName);
			return (JSONObject) parser.parse(reader);
		} catch (FileNotFoundException e) {
			if(log != null){
				String message = "JSONLibrary loadJSONDocument Error";
				message = ThrowableUtil.getAppendMessage(message, e);
				log.error(message, e);
			}
		}catch (IOException e) {
			if(log != null){
				String message = "JSONLibrary loadJSONDocument Error";
				message = ThrowableUtil.getAppendMessage(message, e);
				log.error(message, e);
			}
		} catch (ParseException e) {
			if(log != null){
				String message = "JSONLibrary loadJSONDocument Error";
				message = ThrowableUtil.getAppendMessage(message, e);
				log.error(message, e);
			}
		}
		return null;
	}

	/**
	 * JSON 노드 셀렉트
	 * @param root : JSON 노드
	 * @param rootPath : JSON Path
	 * @return JSON ArrayList 객체
	 */
	@SuppressWarnings("unchecked")
	public static ArrayList<JSONArray> selectNodeList(JSONObject root, String rootPath){
		// A single matched object is wrapped in a one-element array, so callers can always iterate
		// arrays. Scalar matches are dropped. A null root gives an empty list.
		ArrayList<JSONArray> newArray = new ArrayList<JSONArray>();
		
		if(root == null) return newArray;
			
		ArrayList<Object> selectedNodeList = selectJSONObjectList(root, rootPath);
		for(int i=0; i<selectedNodeList.size(); i++){
			Object selectNode = selectedNodeList.get(i);
			if(selectNode instanceof JSONObject){
				JSONArray array = new JSONArray();
				array.add((JSONObject)selectNode);
				newArray.add(array);
			}else if(selectNode instanceof JSONArray){
				newArray.add((JSONArray)selectNode);
			}
		}
		
		return newArray;
	}

	/**
	 * JSONObject 셀렉트
	 * @param root : JSON 노드
	 * @param rootPath : JSON Path
	 * @return JSON ArrayList 객체
	 */
	private static ArrayList<Object> selectJSONObjectList(JSONObject root, String rootPath) {
		ArrayList<Object> objectList = new ArrayList<Object>();
		// Each dot-separated segment is one level. A segment like rows[1][0] carries nested array
		// indexes.
		String[] pathChain = rootPath.split("\\.");
		
		selectJSONObjectList(root, objectList, pathChain, 0);
		
		return objectList;
	}

	/**
	 * JSONObject 셀렉트
	 * @param root : JSON 노드
	 * @param objectList : ArrayList 객체
	 * @param pathChain : Path chain
	 * @param chainIndex : Path Index
	 */
	private static void selectJSONObjectList(Object root, ArrayList<Object> objectList, String[] pathChain, int chainIndex) {
		Object nextObj = root;
		// Once every segment has been consumed, the node reached is a match.
		if(chainIndex>=pathChain.length){
			objectList.add(nextObj);
			return;
		}
		
		if(-1 != pathChain[chainIndex].indexOf("[")){	// 배열인 경우
			String arrFullName = pathChain[chainIndex];
			// The bracket groups are stripped to get the key, and their numbers become successive
			// indexes. For rows[1][0], rows.get(1) must itself be an array, and its element 0
			// becomes the next node. An index out of range ends this branch with no match.
			String findName = arrFullName.replaceAll("\\[[0-9]+\\]", "");
			JSONArray arrayData = (JSONArray) ((JSONObject)nextObj).get(findName);
			if(arrayData == null) return;
			ArrayList<Integer> arrCountList= selectArrayNumbers(arrFullName);
			
			int arrCountLen = arrCountList.size();
			for(int arrIndex=0; arrIndex<arrCountLen;arrIndex++){
				if(arrCountList.get(arrIndex)>=arrayData.size()) return;
				
				if(arrIndex != arrCountLen-1)
					arrayData = (JSONArray) arrayData.get(arrCountList.get(arrIndex));
				else {
					nextObj = arrayData.get(arrCountList.get(arrIndex));
				}
			}
		}else{
			try{
				// The cast fails when the current node is not an object. That failure ends the
				// branch silently.
				nextObj = ((JSONObject)root).get(pathChain[chainIndex]);
			}catch(Exception ex){
				return;
			}
		}
		// Objects go down one level. An array before the last segment fans out, so a.b over an
		// array a collects b from every element. An array at the last segment is added whole.
		// Scalars and nulls add nothing.
		if(nextObj instanceof JSONObject){
			selectJSONObjectList(nextObj, objectList, pathChain, chainIndex+1);
		}else if(nextObj instanceof JSONArray){
			if((chainIndex+1) != pathChain.length){
				JSONArray jsonArray = (JSONArray)nextObj; 
				for(int i=0; i< jsonArray.size(); i++){
					selectJSONObjectList(jsonArray.get(i), objectList, pathChain, chainIndex+1);
				}
			}else{
				objectList.add(nextObj);
			}
		}
	}
	
	
	
	/**
	 * JSONObject 셀렉트
	 * @param root : JSON 노드
	 * @param rootPath : JSON Path
	 * @return Object 객체
	 */
	private static Object selectJSONObject(JSONObject root, String rootPath) {
		// Unlike the list walker, this follows a single route and returns the first node it lands
		// on.
		String[] pathChain = rootPath.split("\\.");
		
		Object nextObj = root;
		for(int index=0;index<pathChain.length;index++){
			if(-1 != pathChain[index].indexOf("[")){	// 배열인 경우
				String arrFullName = pathChain[index];
				String findName = arrFullName.replaceAll("\\[[0-9]+\\]", "");
				
				JSONArray arrayData = (JSONArray) ((JSONObject)nextObj).get(findName);
				if(arrayData == null) return null;
				
				ArrayList<Integer> arrCountList= selectArrayNumbers(arrFullName);
				int arrCountLen = arrCountList.size();
				for(int arrIndex=0; arrIndex<arrCountLen;arrIndex++){
					if(arrCountList.get(arrIndex)>=arrayData.size()) return null;
					
					if(arrIndex != arrCountLen-1)
						arrayData = (JSONArray) arrayData.get(arrCountList.get(arrIndex));
					else 
						nextObj = arrayData.get(arrCountList.get(arrIndex));
				}
			
			}else{
				nextObj = ((JSONObject)nextObj).get(pathChain[index]);
			}
			
			// A scalar or null stops the walk and is returned at once, even when segments remain.
			if(!(nextObj instanceof JSONObject || nextObj instanceof JSONArray)) return nextObj;
			else if(nextObj instanceof JSONArray) {
				// An array at the final segment is returned whole. Otherwise its first element is
				// used, so list.name over [{"name":"x"},{"name":"y"}] yields x. An empty array
				// yields null.
				if(index+1 == pathChain.length) return nextObj;
				
				if(((JSONArray)nextObj).size()<=0) return null;
				nextObj = ((JSONArray)nextObj).get(0);
			}
			 
		}
		
		return nextObj;
	}

	/**
	 * @param rootNode : JSON 노드
	 * @param jsonPath : JSON Path
	 * @param log : Log 인터페이스
	 * @return : 값이 들어있는 문자열
	 */
	public static String selectSingleString(Object rootNode, String jsonPath, Log log) {
		// A null root gives an empty string, not null.
		if(rootNode==null)return "";
		
		// Scalar roots are returned as text directly, and jsonPath is ignored for them.
		if(rootNode instanceof JSONObject){
			// JSON 객체는 아래에서 경로로 조회
		}else if(rootNode instanceof String){
			return (String)rootNode;
		}else if(rootNode instanceof Long){
			long data = (Long)rootNode;
			return Long.toString(data);
		}else if(rootNode instanceof BigDecimal){
			BigDecimal data = (BigDecimal)rootNode;
			return data.toString();
		}else if(rootNode instanceof Double){
			Double data = (Double)rootNode;
			return data.toString();
		}else if(rootNode instanceof Boolean){
			boolean data = (boolean)rootNode;
			return Boolean.toString(data);
		}
		
		Object selectedNodes = selectJSONObject((JSONObject)rootNode, jsonPath);
		
		// An object is returned as JSON text. An array result matches no branch, so it yields an
		// empty string without a warning.
		if(selectedNodes instanceof JSONObject){
			return ((JSONObject)selectedNodes).toJSONString();
		}else if(selectedNodes instanceof String){
			return (String)selectedNodes;
		}else if(selectedNodes instanceof Long){
			long data = (Long)selectedNodes;
			return Long.toString(data);
		}else if(selectedNodes instanceof BigDecimal){
			BigDecimal data = (BigDecimal)selectedNodes;
			// toPlainString avoids exponent form, so 1E+3 becomes 1000, while the scalar-root
			// branch above uses toString.
			return data.toPlainString();
		}else if(selectedNodes instanceof Double){
			Double data = (Double)selectedNodes;
			return data.toString();
		}else if(selectedNodes instanceof Boolean){
			boolean data = (boolean)selectedNodes;
			return Boolean.toString(data);
		}else
		{
			// The warning fires only when the path found nothing. Other unhandled types return an
			// empty string quietly.
			if(log != null && selectedNodes == null){
				if(log != null)
					log.warning("There is no selectnode JsonPath - "+jsonPath);
			}
		}
		
		return "";
	}
	
	/**
	 * @param data : JSON 문자열
	 */
	private static ArrayList<Integer> selectArrayNumbers(String data){
		
		// Scanning starts at the first '[' and collects the characters between brackets. For
		// [2][10] this gives [2, 10]. Each bracket must hold a decimal integer, or parseInt
		// throws. Characters after the last ']' are never added.
		ArrayList<Integer> arrCountList = new ArrayList<Integer>();
		
		int length = data.length();
		int startNum = data.indexOf("[");
		
		String tempValue = "";
		for(int index = startNum; index < length; index++){
			
			if(']' == data.charAt(index)) {
				arrCountList.add(Integer.parseInt(tempValue));
				tempValue = "";
			}
			else if('[' == data.charAt(index)) continue;
			else {
				tempValue += data.charAt(index); 	//숫자
			}
		}
		
		return arrCountList;
		
	}
}
