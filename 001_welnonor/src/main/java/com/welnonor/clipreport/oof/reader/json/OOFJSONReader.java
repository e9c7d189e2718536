/*
 * Turns an OOF document serialised as JSON text into an OOFDocument. open parses the text, and
 * createOOFDocument fills the title, connection, field, file and option sections. Each section is
 * optional and, when present, is an object wrapping a "list" array. File entries fill their own
 * connection, field and subfile lists in turn, and connection entries are delegated to
 * OOFConnectionJSONReader. Entries are appended to the lists returned by the getters.
 */
package com.welnonor.clipreport.oof.reader.json;

import com.welnonor.clipreport.oof.OOFDocument;
import com.welnonor.clipreport.oof.OOFField;
import com.welnonor.clipreport.oof.OOFFile;
import com.welnonor.clipreport.oof.OOFOption;
import com.welnonor.clipreport.oof.OOFSubFile;
import com.welnonor.clipreport.oof.connection.OOFConnection;
import com.welnonor.org.json.simple.JSONArray;
import com.welnonor.org.json.simple.JSONObject;
import com.welnonor.org.json.simple.parser.JSONParser;
import com.welnonor.org.json.simple.parser.ParseException;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;

public class OOFJSONReader {
	/**
	 * JSONString을 OOFDocument로 변환한다.
	 */
	public static OOFDocument open(String oofData) throws ParseException, UnsupportedEncodingException {
		// Malformed text makes parse throw ParseException. A top-level array instead of an object
		// fails the cast to JSONObject.
		OOFDocument oof = new OOFDocument();
		JSONParser parser = new JSONParser();
		JSONObject json = (JSONObject) parser.parse(oofData);
		oof = createOOFDocument(json, oof);
		return oof;
	}
	
	private static OOFDocument createOOFDocument(JSONObject oofData,OOFDocument oof) throws UnsupportedEncodingException {
		// title is required, because decoding a missing value throws NullPointerException.
		oof.setTitle( URLDecoder.decode((String)oofData.get("title"),"UTF-8") );
		setOOFConnectionList(oof.getConnectionList(), oofData.get("connection"));
		setOOFFieldList(oof.getFieldList(), oofData.get("field"));
		setOOFFileList(oof.getFileList(), oofData.get("file"));
		setOOFOptionList(oof.getOptionList(), oofData.get("option"));
		
		// Both extension options are set only when present and must be JSON strings. Otherwise the
		// setters are never called.
		Object extendOptionFile = oofData.get("extendOptionFile");
		if(null != extendOptionFile) {
			oof.setExtendOptionFile((String)extendOptionFile);
		}
		
		Object extendOptionCompany = oofData.get("extendOptionCompany");
		if(null != extendOptionCompany) {
			oof.setExtendOptionCompany((String)extendOptionCompany);
		}
		
		// The field list type comes from the "type" key of the same field section whose list was
		// read above. It stays unset when the section is absent.
		if( oofData.get("field") != null ){
			JSONObject field = (JSONObject) oofData.get("field");
			oof.setFieldListType( (String) field.get("type") );
		}
		return oof;
	}
	
	/**
	 * An entry that has itemId is identified by itemId, itemType and itemVersion, taken without
	 * decoding. Without itemId, path is required and URL-decoded.
	 */
	private static void setOOFFileList(ArrayList<OOFFile> fileList, Object json) throws UnsupportedEncodingException {
		if (json != null) {
			JSONObject fileJson = (JSONObject) json;
			JSONArray list = (JSONArray) fileJson.get("list");
			for (Object item : list) {
				OOFFile file = new OOFFile();
				JSONObject jsonItem = (JSONObject) item;
				
				file.setType( (String) jsonItem.get("type") );
				if( jsonItem.get("itemId") != null ){
					file.setItemId( (String) jsonItem.get("itemId") );
					file.setItemType( (String) jsonItem.get("itemType") );
					file.setItemVersion( (String) jsonItem.get("itemVersion") );
				}else{
					file.setPath(  URLDecoder.decode((String)jsonItem.get("path"),"UTF-8") );
				}
				
				setOOFConnectionList(file.getConnectionList(), jsonItem.get("connection"));
				setOOFFieldList(file.getFieldList(), jsonItem.get("field"));
				setOOFSubFileList(file.getSubFileList(), jsonItem.get("subfile"));
				
				// This mirrors the document-level rule: the file's field list type is read from
				// its own field section's "type" key.
				if( jsonItem.get("field") != null ){
					JSONObject field = (JSONObject) jsonItem.get("field");
					file.setFieldListType( (String) field.get("type") );
				}
				fileList.add(file);
			}
		}
	}
	
	/**
	 * Subfiles follow the same itemId-or-path rule as files but carry no nested connection, field
	 * or subfile lists.
	 */
	private static void setOOFSubFileList(ArrayList<OOFSubFile> subFileList, Object json) throws UnsupportedEncodingException {
		if (json != null) {
			JSONObject fileJson = (JSONObject) json;
			JSONArray list = (JSONArray) fileJson.get("list");
			for (Object item : list) {
				OOFSubFile subfile = new OOFSubFile();
				JSONObject jsonItem = (JSONObject) item;
				
				subfile.setType( (String) jsonItem.get("type") );
				if( jsonItem.get("itemId") != null ){
					subfile.setItemId( (String) jsonItem.get("itemId") );
					subfile.setItemType( (String) jsonItem.get("itemType") );
					subfile.setItemVersion( (String) jsonItem.get("itemVersion") );
				}else{
					subfile.setPath(  URLDecoder.decode((String)jsonItem.get("path"),"UTF-8") );
				}
				subFileList.add(subfile);
			}
		}
	}
	
	/**
	 * name and value are required and URL-decoded. For example, "a%20b+" decodes to "a b ", and
	 * with trim "true" it becomes "a b".
	 */
	private static void setOOFFieldList(ArrayList<OOFField> fieldList, Object json) throws UnsupportedEncodingException {
		if (json != null) {
			JSONObject fieldJson = (JSONObject) json;
			JSONArray list = (JSONArray) fieldJson.get("list");
			for (Object item : list) {
				JSONObject jsonItem = (JSONObject) item;
				
				OOFField field = new OOFField();
				String name = URLDecoder.decode((String)jsonItem.get("name"),"UTF-8");
				String value = URLDecoder.decode((String)jsonItem.get("value"),"UTF-8");
				
				String trim = (String) jsonItem.get("trim");
				// The NULL check runs before trimming, so " NULL " does not match; with trim
				// "true" it is stored as the text "NULL". trim must be present whenever value is
				// not NULL, or equalsIgnoreCase is called on null.
				if( value.equalsIgnoreCase("NULL") ){
					value = null;
				} else if(trim.equalsIgnoreCase("true")) {
					value = value.trim();
				}
				
				field.setName(name);
				field.setValue(value);
				fieldList.add(field);
			}
		}
	}
	
	/**
	 * Option names and values are stored as they are, without URL-decoding. A missing key becomes
	 * null.
	 */
	private static void setOOFOptionList(ArrayList<OOFOption> optionList, Object json) {
		if (json != null) {
			JSONObject optionJson = (JSONObject) json;
			JSONArray list = (JSONArray) optionJson.get("list");
			for (Object item : list) {
				JSONObject jsonItem = (JSONObject) item;
				
				OOFOption option = new OOFOption();
				option.setName((String) jsonItem.get("name"));
				option.setValue((String) jsonItem.get("value"));
				optionList.add(option);
			}
		}
	}
	
	/**
	 * Each connection entry is built from its type. Entries whose type yields no connection are
	 * left out, so the list length can be smaller than the JSON array length.
	 */
	private static void setOOFConnectionList(ArrayList<OOFConnection> connectionList,Object json) throws UnsupportedEncodingException {
		if (json != null) {
			JSONObject connJson = (JSONObject) json;
			JSONArray list = (JSONArray) connJson.get("list");
			for (Object item : list) {
				JSONObject jsonItem = (JSONObject) item;
				String type = (String) jsonItem.get("type");
				
				OOFConnection connection = OOFConnectionJSONReader.createOOFConnection(type, jsonItem);
				if (connection != null) {
					connectionList.add(connection);
				}
			}
		}
	}
}
