/*
 * Builds a DocumentEFormCheckGroup from a positional JSON array and adds it to the control list.
 * Index 1 holds the rectangle, indexes 2 to 5 hold the value, data field, required flag and error
 * message, and index 6 holds an array of child check objects. Each child is handed to
 * EFormCheckReaderToJSON.read, which appends it to the list that getCheckList returns. The group
 * is added last.
 */
package com.welnonor.clipreport.document.io.json.read.control.eform;

import com.welnonor.clipreport.document.DocumentSubSection;
import com.welnonor.clipreport.document.control.DocumentControlList;
import com.welnonor.clipreport.document.control.eform.DocumentEFormCheck;
import com.welnonor.clipreport.document.control.eform.DocumentEFormCheckGroup;
import com.welnonor.org.json.simple.JSONArray;
import com.welnonor.org.json.simple.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;

public class EFormCheckGroupReaderToJSON {

	public static void read(JSONArray jsonArray, DocumentControlList documentControlList, DocumentSubSection subSection) throws UnsupportedEncodingException {
		DocumentEFormCheckGroup docEFormCheckGroup = new DocumentEFormCheckGroup();
		docEFormCheckGroup.setParentSubSection(subSection);

		String rectStr = (String)jsonArray.get(1);
		String[] astrBuf =  rectStr.split(",");
		docEFormCheckGroup.getRect().set(Integer.parseInt(astrBuf[0]), Integer.parseInt(astrBuf[1]), Integer.parseInt(astrBuf[2]), Integer.parseInt(astrBuf[3]));

		String value = URLDecoder.decode((String)jsonArray.get(2), "UTF-8");
		String dataField = URLDecoder.decode((String)jsonArray.get(3), "UTF-8");

		boolean requiredInput = (Boolean)jsonArray.get(4);
		String requiredErrorMessage = URLDecoder.decode((String)jsonArray.get(5), "UTF-8");

		docEFormCheckGroup.setValue(value);
		docEFormCheckGroup.setDataField(dataField);
		docEFormCheckGroup.setRequiredInput(requiredInput);
		docEFormCheckGroup.setRequiredErrorMessage(requiredErrorMessage);

		// Index 6 must be a JSONArray, or ClassCastException is thrown before the group is added.
		JSONArray checksJsonArray = (JSONArray)jsonArray.get(6);

		childsReader(checksJsonArray, docEFormCheckGroup.getCheckList());

		documentControlList.addControl(docEFormCheckGroup);		
		
	}
	
	private static void childsReader(JSONArray jsonArray, ArrayList<DocumentEFormCheck> checks) throws UnsupportedEncodingException {

		// Children are read in array order, and each element is cast to JSONObject. An empty array
		// adds no checks, but the group is still added.
		int count = jsonArray.size();
		for(int i = 0 ; i < count ; i++)
		{
			JSONObject checksJsonObject = (JSONObject)jsonArray.get(i);
			EFormCheckReaderToJSON.read(checksJsonObject, checks);
		}		
	}
}
