/*
 * Loads a term dictionary from a JSON file and resolves lookup options to text. The constructor
 * picks one of two modes. An empty company builds dictionaryMap, whose terms have full, short and
 * alias forms. Otherwise dictionaryMapIBK holds plain strings taken from the JSON object under the
 * company key. loadJsonFile fills whichever map exists and getValue reads from that same map, so
 * lookups find nothing until a file is loaded.
 */
package com.welnonor.clipreport.engine.builder;

import com.welnonor.clipreport.common.util.JSONLibrary;
import com.welnonor.clipreport.common.util.StringLib;
import com.welnonor.org.json.simple.JSONArray;
import com.welnonor.org.json.simple.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

public class DictionaryManager {

	HashMap<String, DictionaryTerm> dictionaryMap = null;
	HashMap<String, String> dictionaryMapIBK = null;
	String company;
	public DictionaryManager(String company){
		if(StringLib.isEmpty(company)) {
			dictionaryMap = new HashMap<String, DictionaryTerm>();
		} else  {
			this.company = company;
			dictionaryMapIBK = new HashMap<String, String>();
		}
	}
	
	/**
	 * Expects an option like "x;key=ID;type=short". The ID is the part after '=' in the second ';'
	 * segment, and the type is in the third; fewer segments or a missing '=' throws. In term mode,
	 * the ID matches ignoring case by scanning all keys, and an unknown ID or type returns "". In
	 * the other mode, the match is exact, no type is read, and a missing ID returns null.
	 */
	public String getValue(String option){
		String value = "";
		String[] optionList = option.split(";");

		String key = optionList[1].split("=")[1]; // 사전단어 ID에 해당하는 값을 가져오기 위해서.
		
		if(this.dictionaryMap != null) {
			String type = optionList[2].split("=")[1]; // 사전의 어떤 단어를 사용할 것인지 결정하는 값( full / short / alias )
			DictionaryTerm dictionaryTerm = null;
			for(String k : dictionaryMap.keySet()) {
				if(key.equalsIgnoreCase(k)) {
					dictionaryTerm = dictionaryMap.get(k);
					break;
				}
			}

			if(dictionaryTerm != null) {
				if(type.equals("full")) {
					value = dictionaryTerm.getFullName();
				} else if(type.equals("short")) {
					value = dictionaryTerm.getShortName();
				} else if(type.equals("alias")) {
					value = dictionaryTerm.getAliasName();
				}
			}
		} else if(this.dictionaryMapIBK != null) {
			value = this.dictionaryMapIBK.get(key);
		}
		return value;
	}
	
	public void loadJsonFile(File file){

		JSONObject document = JSONLibrary.loadJSONDocument(file, "UTF-8", null);
		
		if(this.dictionaryMap != null) {
			this.dictionaryMap.clear();
			ArrayList<JSONArray> nodeArray = JSONLibrary.selectNodeList(document, "LANG_RES");
			for(int i=0; i<nodeArray.size(); i++) {
				JSONArray nodeList = nodeArray.get(i);
				for(int index=0; index<nodeList.size(); index++) {
					JSONObject nodeItem = (JSONObject)nodeList.get(index);
					
					// Each item has the shape {K: id, V: {F, S?, A?}}. A missing S or A falls back
					// to F, and a repeated id overwrites the earlier term.
					String id = nodeItem.get("K").toString();
					JSONObject content = (JSONObject)nodeItem.get("V");
					String baseContent = content.get("F").toString();

					String shortContent = "";
					String aliasContent = "";

					boolean hasShort = content.containsKey("S");
					if(hasShort) {
						shortContent = content.get("S").toString();
					} else {
						shortContent = baseContent;
					}

					boolean hasAlias = content.containsKey("A");
					if(hasAlias) {
						aliasContent = content.get("A").toString();
					} else {
						aliasContent = baseContent;
					}

					DictionaryTerm dictionaryItem = new DictionaryTerm(id, baseContent, baseContent, shortContent, aliasContent);
					this.dictionaryMap.put(id, dictionaryItem);
				}
			}
		} else if(this.dictionaryMapIBK != null) {
			// A missing company object returns early and leaves the map empty after this clear.
			this.dictionaryMapIBK.clear();
			JSONObject languageJson = (JSONObject)document.get(company);
			if(languageJson==null) return;
			Set<String> key = languageJson.keySet();
			Iterator<String> iter = key.iterator();
			while(iter.hasNext()) {
				String id = iter.next();
				String content = (String)languageJson.get(id);
				this.dictionaryMapIBK.put(id, content);
			}
		}
	}

}
