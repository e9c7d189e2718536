/*
 * Builds a DocumentEFormRadioGroup from a positional JSON array and adds it to the control list
 * after its child radios are read. Indexes 2 to 7 carry the value, data field, required flag,
 * error message and two more flags. Index 8 holds an array of radio objects, and
 * EFormRadioReaderToJSON.read appends them in order to the list that getRadioList returns.
 */
package com.welnonor.clipreport.document.io.json.read.control.eform;

import com.welnonor.clipreport.document.DocumentSubSection;
import com.welnonor.clipreport.document.control.DocumentControlList;
import com.welnonor.clipreport.document.control.eform.DocumentEFormRadio;
import com.welnonor.clipreport.document.control.eform.DocumentEFormRadioGroup;
import com.welnonor.org.json.simple.JSONArray;
import com.welnonor.org.json.simple.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;

public class EFormRadioGroupReaderToJSON {

	public static void read(JSONArray jsonArray, DocumentControlList documentControlList, DocumentSubSection subSection) throws UnsupportedEncodingException {
		DocumentEFormRadioGroup docEFormRadioGroup = new DocumentEFormRadioGroup();
		docEFormRadioGroup.setParentSubSection(subSection);

		String rectStr = (String)jsonArray.get(1);
		String[] astrBuf =  rectStr.split(",");
		docEFormRadioGroup.getRect().set(Integer.parseInt(astrBuf[0]), Integer.parseInt(astrBuf[1]), Integer.parseInt(astrBuf[2]), Integer.parseInt(astrBuf[3]));

		String value = URLDecoder.decode((String)jsonArray.get(2), "UTF-8");
		String dataField = URLDecoder.decode((String)jsonArray.get(3), "UTF-8");

		boolean requiredInput = (Boolean)jsonArray.get(4);
		String requiredErrorMessage = URLDecoder.decode((String)jsonArray.get(5), "UTF-8");
		// Index 6 is the release flag and index 7 is the checkbox flag. Because both are Booleans,
		// swapping them in the JSON would swap the settings without any error.
		boolean releaseWhenAgainSelect = (Boolean)jsonArray.get(6);
		boolean checkboxDisplay = (Boolean)jsonArray.get(7);

		docEFormRadioGroup.setValue(value);
		docEFormRadioGroup.setDataField(dataField);
		docEFormRadioGroup.setRequiredInput(requiredInput);
		docEFormRadioGroup.setRequiredErrorMessage(requiredErrorMessage);
		docEFormRadioGroup.setCheckboxDisplay(checkboxDisplay);
		docEFormRadioGroup.setReleaseWhenAgainSelect(releaseWhenAgainSelect);

		JSONArray radiosJsonArray = (JSONArray)jsonArray.get(8);
		childsReader(radiosJsonArray, docEFormRadioGroup.getRadioList());

		documentControlList.addControl(docEFormRadioGroup);		
	}

	private static void childsReader(JSONArray jsonArray, ArrayList<DocumentEFormRadio> radios) throws UnsupportedEncodingException {

		int count = jsonArray.size();
		for(int i = 0 ; i < count ; i++)
		{
			// Each element must be a JSONObject. An element of another type throws
			// ClassCastException, and the group is then not added even though earlier radios were
			// already appended to its list.
			JSONObject radiosJsonObject = (JSONObject)jsonArray.get(i);
			EFormRadioReaderToJSON.read(radiosJsonObject, radios);
		}		
	}
}
