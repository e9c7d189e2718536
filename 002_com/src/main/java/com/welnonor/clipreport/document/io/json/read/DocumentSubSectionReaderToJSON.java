/*
 * Rebuilds DocumentSubSection objects from compact JSON: key "a" holds a comma-separated string of
 * type, area, background style key and order, key "b" holds the subsection's control lists, which
 * are passed to ControlListReaderToJSON, and keys "c", "d" and "e" hold the drill-down flag,
 * drill-down name and section type. The public list reader appends one subsection per array entry
 * to the caller's list, while read builds and returns a single subsection. The same editableList
 * is passed down through every call, so control readers can append editable controls to one shared
 * list across all subsections.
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

	public static void subSectionListRead(JSONArray subSectionList, ArrayList<DocumentSubSection> subSections, ArrayList<DocumentControlBase> editableList) throws IOException
	{
		// The count is taken once and every entry must be a JSONObject, or the cast throws
		// ClassCastException.
		int count = subSectionList.size();
		for( int index = 0 ; index < count ; index++ )
		{
			JSONObject subSection = (JSONObject)subSectionList.get(index);
			subSectionListRead( subSection, subSections, editableList );
		}
	}
	
	private static void subSectionListRead(JSONObject json, ArrayList<DocumentSubSection> subSections, ArrayList<DocumentControlBase> editableList) throws IOException
	{
		DocumentSubSection subSection = new DocumentSubSection();
		
		String data = (String)json.get("a");		
		// The split must yield at least seven fields, or the indexing below throws
		// ArrayIndexOutOfBoundsException, and each field must be an integer, or parseInt throws
		// NumberFormatException; for example "1,0,0,100,50,3,0" gives type 1, area (0,0,100,50),
		// background key 3 and order 0.
		String arr[] = data.split(",");//Type, Area.nLeft, Area.nTop, Area.nWidth, Area.nHeight, BackgroundStyle->Key, Order
		// Type
		subSection.setType(Integer.parseInt(arr[0]));
		// Area
		subSection.getArea().set(Integer.parseInt(arr[1]), 
								 Integer.parseInt(arr[2]), 
								 Integer.parseInt(arr[3]), 
								 Integer.parseInt(arr[4]));
		// BackgroundStyleKey
		subSection.setBackgroundStyleKey(Integer.parseInt(arr[5]));
		// OrderTop
		subSection.setOrderTop(Integer.parseInt(arr[6]));
		
		
		// Key "b" must be present, because controlPageListRead calls size() on it.
		JSONArray controlPageList = (JSONArray)json.get("b");
		controlPageListRead( controlPageList, subSection, editableList );

		// Keys c, d and e are applied only when present, so input without them leaves the
		// subsection's defaults in place.
		Object obj_isDrilling = json.get("c"); // 드릴다운 내보내기(c,d,e)
		if(obj_isDrilling != null)
			subSection.setIsDrilling((Boolean)obj_isDrilling);

		Object obj_drillingName = json.get("d");
		if(obj_drillingName != null)
			subSection.setDrillingName((String)obj_drillingName);
		
		// JSON integers arrive as Long, so the value is unboxed to long and then narrowed to int.
		Object obj_sectionType = json.get("e");
		if(obj_sectionType != null)
			subSection.setSectionType((int)(long)((Long)obj_sectionType));
		
		// The subsection is added only after all of its fields and controls have been read, so a
		// parse failure never leaves a half-read subsection in the list.
		subSections.add(subSection);
		
	}
	
	/**
	 * Reads a single subsection the same way as the list path, but it passes "c" and "d" to the
	 * setters without null checks and does not read "e".
	 */
	public static DocumentSubSection read(JSONObject json, ArrayList<DocumentControlBase> editableList) throws IOException
	{
		DocumentSubSection subSection = new DocumentSubSection();

		String data = (String)json.get("a");
		String arr[] = data.split(",");//Type, Area.nLeft, Area.nTop, Area.nWidth, Area.nHeight, BackgroundStyle->Key, Order
		// Type
		subSection.setType(Integer.parseInt(arr[0]));
		// Area
		subSection.getArea().set(Integer.parseInt(arr[1]), 
								 Integer.parseInt(arr[2]), 
								 Integer.parseInt(arr[3]), 
								 Integer.parseInt(arr[4]));
		// BackgroundStyleKey
		subSection.setBackgroundStyleKey(Integer.parseInt(arr[5]));
		// OrderTop
		subSection.setOrderTop(Integer.parseInt(arr[6]));


		JSONArray controlPageList = (JSONArray)json.get("b");
		controlPageListRead( controlPageList, subSection, editableList );

		// 드릴다운 내보내기(c,d)
		subSection.setIsDrilling((Boolean)json.get("c"));
		subSection.setDrillingName((String)json.get("d"));

		return subSection;
	}
	
	
	/**
	 * Each entry of "b" is itself an array of controls; a new control list is created on the
	 * subsection before it is filled, so control lists keep the order of the array.
	 */
	private static void controlPageListRead(JSONArray json, DocumentSubSection subSection, ArrayList<DocumentControlBase> editableList) throws IOException
	{
		int count = json.size();
		for( int index = 0 ; index < count ; index++ )
		{
			JSONArray items = (JSONArray)json.get(index);			
			
			DocumentControlList controlList = subSection.addControlList();						
			ControlListReaderToJSON.controlListRead(items, controlList, subSection, editableList);
		}
	} 
	
	
}
