/*
 * Writes sub-sections as JSON objects, with subSectionListWrite joining them by commas. Each
 * object packs type, area, background style and the sub-section's own order value into one quoted
 * comma-separated string under "a". Under "b" it writes the controls of one selected control page,
 * then flags and names. The orderTop argument picks the control page and is separate from the
 * sub-section's getOrderTop value.
 */
package com.welnonor.clipreport.document.io.json.write;

import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.Document;
import com.welnonor.clipreport.document.DocumentSubSection;
import com.welnonor.clipreport.document.control.DocumentControlList;
import com.welnonor.clipreport.document.io.json.write.control.ControlListWriterToJSON;

import java.io.IOException;
import java.util.ArrayList;

public class DocumentSubSectionWriterToJSON {
	
	public static void subSectionListWrite(StringBuffer writer , ArrayList<DocumentSubSection> subSectionList, int orderTop , boolean isDRM, Document documentObject)throws IOException{
		int count = subSectionList.size();

		if(count>0){
			DocumentSubSection subSection = null;
			for(int i=0;i<count-1;i++){
				subSection = subSectionList.get(i);
				write(writer , subSection , orderTop, isDRM, documentObject);
				writer.append(",");
			}
			subSection = subSectionList.get(count-1);
			write(writer , subSection , orderTop, isDRM, documentObject);
		}
	}
	
	/**
	 * Key "a" is a single string, not an array: type 2, area (0,0,100,50), style key 7 and order 1
	 * give "a":"2,0,0,100,50,7,1".
	 */
	public static void write(StringBuffer writer , DocumentSubSection subSection, int orderTop , boolean isDRM, Document documentObject)throws IOException{
		Rect rect = subSection.getArea();
		writer.append("{");
		writer.append("\"a\":").append("\"").append(subSection.getType()).append(",");
		writer.append(rect.left).append(",");
		writer.append(rect.top).append(",");
		writer.append(rect.right).append(",");
		writer.append(rect.bottom).append(",");
		writer.append(subSection.getBackgroundStyleKey()).append(",");
		writer.append(subSection.getOrderTop()).append("\",");
		writer.append("\"b\":[");
		controlPageListWrite(writer, subSection, orderTop, isDRM, documentObject);
		writer.append("],");
		writer.append("\"c\":").append(subSection.isDrilling()).append(",");
		writer.append("\"d\":").append("\"").append( subSection.getDrillingName()).append("\",");
		writer.append("\"e\":").append(subSection.getSectionType()).append(",");
		writer.append("\"f\":").append("\"").append( subSection.getEditEasyModeID()).append("\",");
		writer.append("\"g\":").append(subSection.isEditEasyMode()).append(",");
		writer.append("\"h\":").append("\"").append( subSection.getSectionName()).append("\"");
		
		writer.append("}");
	}
	
	private static void controlPageListWrite(StringBuffer writer, DocumentSubSection subSection, int orderTop , boolean isDRM, Document documentObject) throws IOException{
		// This inner bracket pair nests inside the one opened for "b", so the controls come out as
		// "b":[[...]].
		int count = subSection.getPageCount();
		writer.append("[");
		// exe documents always use the first control page
		if(documentObject!=null && documentObject.isExe()){
			orderTop = 0;
		}
		
		// A page exists only when orderTop is below the page count. With 2 pages and orderTop 2
		// nothing is written, leaving "b":[[]].
		if(count > orderTop){
			DocumentControlList controlList = subSection.getControlList(orderTop);
			ControlListWriterToJSON.controlListWrite(writer, controlList, isDRM, documentObject);
		}
 
		writer.append("]");
	}
}
