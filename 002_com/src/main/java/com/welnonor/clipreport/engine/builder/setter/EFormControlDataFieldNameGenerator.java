/*
 * Makes unique names from data field names. The first use returns the name unchanged, and each
 * repeat appends an underscore and a counter shared by all names.
 */
package com.welnonor.clipreport.engine.builder.setter;

import com.welnonor.clipreport.common.util.StringLib;

import java.util.ArrayList;

public class EFormControlDataFieldNameGenerator {

	private int index;
	private ArrayList<String> nameList;

	public EFormControlDataFieldNameGenerator() {
		index  = 1;
		nameList = new ArrayList<String>();
	}
	
	public String getNameGenerate(String dataField){
		String strTmp = "";
		if(StringLib.isEmpty(dataField)==false){
			if(nameList.contains(dataField)==true){
				// For example, "A", "A", "B", "B" yields "A", "A_1", "B", "B_2". An empty field
				// yields "".
				strTmp = dataField + "_"+ index;
				index++;
			}else{
				nameList.add(dataField);
				strTmp = dataField;
			}
		}
		return strTmp;
	}
}
