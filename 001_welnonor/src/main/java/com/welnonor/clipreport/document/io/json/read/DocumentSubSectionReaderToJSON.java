/*
 * Builds DocumentSubSection objects from JSON section objects. Key "a" packs the section's numeric
 * attributes into one comma string, "b" holds the pages of controls handed on to
 * ControlListReaderToJSON, and later keys carry optional flags and names. subSectionListRead walks
 * an array and appends each parsed section to the caller's list, while the public read returns a
 * single section. The same editableList is threaded through every call so that control readers can
 * collect editable controls across all sections in reading order.
 */
package com.welnonor.clipreport.document.io.json.read;

import com.welnonor.clipreport.document.DocumentSubSection;
import com.welnonor.clipreport.document.control.DocumentControlBase;
import com.welnonor.clipreport.document.control.DocumentControlList;
import com.welnonor.clipreport.document.io.json.read.control.ControlListReaderToJSON;
import com.welnonor.org.json.simple.JSONArray;
import com.welnonor.org.json.simple.JSONObject;

import java.io.IOException;
import java.util.ArrayList;

public class DocumentSubSectionReaderToJSON {

	/**
	 * Sections are read in array order, so subSectionList ends up in the same order as json.
	 */
	public static void subSectionListRead(JSONArray json, ArrayList<DocumentSubSection> subSectionList, ArrayList<DocumentControlBase> editableList) throws IOException {

		int count = json.size();
		for(int i = 0; i < count; i++){			
			// Each element must be a JSONObject; any other element type throws ClassCastException.
			JSONObject sectionItem = (JSONObject) json.get(i);
			DocumentSubSectionReaderToJSON.read(sectionItem, subSectionList, editableList);
		}
	}
	private static void read(JSONObject json, ArrayList<DocumentSubSection> subSectionList, ArrayList<DocumentControlBase> editableList) throws IOException {

		//Section
		DocumentSubSection subSection = new DocumentSubSection();

		// Needs at least seven numeric fields, and any extra are ignored; for example
		// "1,0,0,800,200,3,0" gives type 1, area (0,0,800,200), background style key 3 and
		// orderTop 0. Too few fields throw ArrayIndexOutOfBoundsException, and text that is not a
		// number throws NumberFormatException.
		String[] attr = ((String) json.get("a")).split(",");
		subSection.setType(Integer.parseInt(attr[0]));
		subSection.getArea().set(Integer.parseInt(attr[1]), Integer.parseInt(attr[2]), Integer.parseInt(attr[3]), Integer.parseInt(attr[4]));
		subSection.setBackgroundStyleKey(Integer.parseInt(attr[5]));
		subSection.setOrderTop(Integer.parseInt(attr[6]));

		//controlType 추가
		JSONArray controlPageList = (JSONArray) json.get("b");
		// Controls are read into the section before its optional keys, so editable controls are
		// numbered in the order their sections are read.
		DocumentSubSectionReaderToJSON.controlPageListRead(controlPageList, subSection, editableList);

		//드릴링 추가
		Object obj_isDrilling = json.get("c");
		
		// Keys "c" through "h" are optional; an absent key skips its setter and leaves the new
		// section's own value in place.
		if(obj_isDrilling != null){
			subSection.setIsDrilling((boolean) obj_isDrilling);
		}
		//드릴링 섹션명 추가
		Object obj_drillingName = json.get("d");
		if(obj_drillingName != null){
			subSection.setDrillingName((String) obj_drillingName);
		}

		//섹션타입
		Object obj_sectionType = json.get("e");
		if(obj_sectionType != null){
			// json-simple parses JSON integers as Long, so the value is unboxed to long and then
			// narrowed to int.
			long sectionType = (long) obj_sectionType;
			subSection.setSectionType((int) sectionType);
		}

		//이지모드에서 해당 섹션에 맞도는 ID 추가
		Object obj_EditEasyModeID = json.get("f");
		if(obj_EditEasyModeID != null){
			subSection.setEditEasyModeID((String) obj_EditEasyModeID);
		}

		Object obj_EditEasyMode = json.get("g");
		if(obj_EditEasyMode != null){
			subSection.setEditEasyMode((boolean) obj_EditEasyMode);
		}

		Object obj_sectionName = json.get("h");
		if(obj_sectionName != null){
			subSection.setSectionName((String) obj_sectionName);
		}
		
		// The section is appended only after every field has been read, so a parse failure part
		// way through leaves subSectionList without it.
		subSectionList.add(subSection);
	}
	/**
	 * Parses "a" and "b" the same way as the private read but returns the section instead of
	 * appending it, and reads only keys "c" and "d", passing their values to the setters without a
	 * null check.
	 */
	public static DocumentSubSection read(JSONObject json, ArrayList<DocumentControlBase> editableList) throws IOException {

		//Section
		DocumentSubSection subSection = new DocumentSubSection();

		String[] attr = ((String) json.get("a")).split(",");
		subSection.setType(Integer.parseInt(attr[0]));
		subSection.getArea().set(Integer.parseInt(attr[1]), Integer.parseInt(attr[2]), Integer.parseInt(attr[3]), Integer.parseInt(attr[4]));
		subSection.setBackgroundStyleKey(Integer.parseInt(attr[5]));
		subSection.setOrderTop(Integer.parseInt(attr[6]));

		//controlType 추가
		JSONArray controlPageList = (JSONArray) json.get("b");
		DocumentSubSectionReaderToJSON.controlPageListRead(controlPageList, subSection, editableList);

		//드릴링 추가
		subSection.setIsDrilling((Boolean) json.get("c"));
		//드릴링 섹션명 추가
		subSection.setDrillingName((String) json.get("d"));
		
		return subSection;
	}
	
	/**
	 * Each element of json is one page's control array; for each element the section supplies a
	 * new control list, so pages keep their array order.
	 */
	private static void controlPageListRead(JSONArray json, DocumentSubSection subSection, ArrayList<DocumentControlBase> editableList) throws IOException {

		int count = json.size();
		for(int i = 0; i < count; i++){			
			JSONArray controlListItem = (JSONArray) json.get(i);
			
			DocumentControlList controlList = subSection.addControlList();			
			ControlListReaderToJSON.controlListRead(controlListItem, controlList, subSection, editableList);
		}
	}
}
