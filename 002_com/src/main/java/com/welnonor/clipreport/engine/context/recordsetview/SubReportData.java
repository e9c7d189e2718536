/*
 * Gathers the rows of one named sub-report and joins a single field's values across them into one
 * string. `getReportData` splits a "type.name" field reference, resolves the field index from the
 * sub-report's form data, and concatenates each row's value with `endTag` between rows.
 */
package com.welnonor.clipreport.engine.context.recordsetview;

import com.welnonor.clipreport.engine.context.recordsetview.node.RecordNodeRow;
import com.welnonor.clipreport.engine.form.data.FormData;
import com.welnonor.clipreport.engine.form.data.fields.FormFieldType;

import java.util.ArrayList;

public class SubReportData { 

	protected String subReportName;
	protected FormData formData;
	
	
	ArrayList<RecordNodeRow> rowList;
	
	public SubReportData(String name, FormData formData) {
		subReportName = name;
		this.formData = formData;
		rowList = new ArrayList<RecordNodeRow>();
	}
	
	public String getSubReportName(){
		return subReportName;
	}
	
	public void addRow(RecordNodeRow row){
		rowList.add(row);
	}
	
	public RecordNodeRow getRow(int index){
		return rowList.get(index);
	}
	
	public String getReportData(String fieldName, String endTag){
		String result = "";
		
		// The name needs a dot, or `substring(0, -1)` throws. For example, "formula.total" gives
		// type "formula" and name "total". Any type other than "formula" is treated as data.
		int spl = fieldName.indexOf(".");
		String childFieldType = fieldName.substring(0,spl);
		String childFieldName = fieldName.substring(spl + 1, fieldName.length());
		
		FormFieldType fieldType = FormFieldType.Data;
		int fieldIndex = -1;
		
		if(childFieldType.equals("data")){
			fieldType= FormFieldType.Data;
		}else if(childFieldType.equals("formula")){
			fieldType = FormFieldType.Formula;
		}
		
		fieldIndex = formData.getFieldIndex(fieldType, childFieldName);

		int size = rowList.size();
		for(int i=0; i<size; i++){

			RecordNodeRow row = rowList.get(i);
			result += getFieldValue(row, fieldType, fieldIndex);
			// The separator goes only between values: rows A, B and C with "," give "A,B,C", and
			// an empty list gives "".
			if(i != size -1){
				result += endTag;
			}
		}
		
		return result;
	}

	protected String getFieldValue(RecordNodeRow row, FormFieldType fieldType, int fieldIndex) {
		String result = "";
		if(fieldType == FormFieldType.Data){
			result = row.getDataValue(fieldIndex);
		}else if(fieldType == FormFieldType.Formula){
			// Formula values come from each row's stored formula results; nothing is computed
			// here.
			result = row.getFormulaValue(fieldIndex);
		}
		return result;
	}
	
}
