/*
 * Parses the subsections of a report control and, for each, its pages of controls.
 * subSectionListRead walks the outer array, read builds one subsection with its type, area and
 * background key, and controlPageListRead creates one control list per inner array and hands it to
 * ControlListReaderToJSON. editableList is threaded through every level, so editable indexes count
 * across the whole tree.
 */
package com.welnonor.clipreport.document.io.json.read.control.report;

import com.welnonor.clipreport.document.DocumentSubSection;
import com.welnonor.clipreport.document.control.DocumentControlBase;
import com.welnonor.clipreport.document.control.DocumentControlList;
import com.welnonor.clipreport.document.control.report.DocumentReportControl;
import com.welnonor.clipreport.document.control.report.DocumentReportControlSubSection;
import com.welnonor.clipreport.document.io.json.read.control.ControlListReaderToJSON;
import com.welnonor.org.json.simple.JSONArray;

import java.io.IOException;
import java.util.ArrayList;

public class ReportControlSubSectionReaderToJSON {

	public static void subSectionListRead(JSONArray jArray , ArrayList<DocumentReportControlSubSection> subSectionList, DocumentReportControl parentControl, ArrayList<DocumentControlBase> editableList) throws IOException {
		// Each subsection is fully built, including its controls, before it is appended in array
		// order. An empty array leaves the list unchanged.
		for(int i = 0 ; i < jArray.size(); i++){
			JSONArray json = (JSONArray)jArray.get(i);
				
			DocumentReportControlSubSection subSection = read(json, subSectionList, parentControl,editableList);
			subSectionList.add(subSection);
			
		}
		
	}	 
	
	
	private static DocumentReportControlSubSection read(JSONArray json,ArrayList<DocumentReportControlSubSection> subSectionList, DocumentReportControl parentControl, ArrayList<DocumentControlBase> editableList) throws IOException  {
		
		DocumentReportControlSubSection subSection = new DocumentReportControlSubSection();
		subSection.setParentControl(parentControl);
		
		// Slots 0 to 5 are JSON numbers read as Long: type, left, top, right, bottom and
		// background style key, each narrowed to int.
		long type = (long)json.get(0);
		long l = (long)json.get(1);
		long t = (long)json.get(2);
		long r = (long)json.get(3);
		long b = (long)json.get(4);
		long bgKey = (long)json.get(5);
		
		subSection.setType((int) type);
		subSection.getArea().set((int) l, (int) t, (int) r, (int) b);
		subSection.setBackgroundStyleKey((int) bgKey);
		
		
		
		controlPageListRead((JSONArray)json.get(6), subSection, editableList);
		return subSection;
	}	
	
	
	/**
	 * control풀 읽기
	 * @param jArray
	 * @param subSection
	 * @param editableList
	 */
	private static void controlPageListRead(JSONArray jArray , DocumentSubSection subSection, ArrayList<DocumentControlBase> editableList ) throws IOException{
		
		// Each inner array gets a new control list from subSection.addControlList before it is
		// filled, so the list order matches the JSON order.
		for(int i = 0 ; i < jArray.size(); i++){
			JSONArray controlList = (JSONArray)jArray.get(i);
			DocumentControlList controlListItem = subSection.addControlList();
			ControlListReaderToJSON.controlListRead(controlList, controlListItem, subSection, editableList);
		}
	}	
	
	
	
}
