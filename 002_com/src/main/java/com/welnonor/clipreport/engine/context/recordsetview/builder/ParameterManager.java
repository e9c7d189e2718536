/*
 * Resolves a report parameter reference to a value for a JDBC statement. It strips braces, turns a
 * leading '?' into a global-parameter lookup and a leading '@' into a data-set-parameter lookup.
 * Global lookups match names case-insensitively against GlobalParameterManager. Data-set lookups
 * go through the form's data-set parameters, which may be linked by index to a global parameter or
 * to a parent record-set value. The index-based helpers read those two sources directly.
 */
package com.welnonor.clipreport.engine.context.recordsetview.builder;

import com.welnonor.clipreport.common.util.data.jdbc.StatementFunction;
import com.welnonor.clipreport.engine.context.recordsetview.RecordSetView;
import com.welnonor.clipreport.engine.data.parameter.GlobalParameterManager;
import com.welnonor.clipreport.engine.form.data.FormData;
import com.welnonor.clipreport.engine.form.data.FormParameter;
import com.welnonor.clipreport.engine.form.data.fields.FormFieldType;

import java.util.ArrayList;

public class ParameterManager {

	/**
	 * Returns the first non-null lookup result, or null when the StatementFunction has no
	 * parameters or the reference has neither prefix. Example: "{?CODE}" becomes "?CODE", then
	 * "PARAMETER.CODE", then "CODE", which is looked up as a global parameter.
	 */
	public static String getParameter(String parameter,
			FormData items, StatementFunction function,
			GlobalParameterManager globalParameterManager, RecordSetView recordSetView) {
		
		ArrayList<String> list = function.getParameters();
		String value = null;
		int count = list.size();
		for (int index = 0; index < count; index++) {
			
			parameter = replaceParameter(parameter);
			
			// replace swaps every '?' in the string, not just the leading one; the name is then
			// cut after the first '.'.
			if (parameter.startsWith("?")) {
				parameter = parameter.replace("?", "PARAMETER.");
			}
			if (parameter.startsWith("@")) {
				parameter = parameter.replace("@", "DATASET.");
			}
			// The prefix test ignores case, so "parameter.X" and "Dataset.X" are routed the same
			// as the rewritten forms.
			if (parameter.toUpperCase().startsWith("PARAMETER") == true) {
				parameter = parameter.substring(
						parameter.indexOf('.') + 1, parameter.length());

				value = getGlobalParameter(parameter,
						globalParameterManager, recordSetView);
			} else if (parameter.toUpperCase().startsWith("DATASET") == true) {
				parameter = parameter.substring(
						parameter.indexOf('.') + 1, parameter.length());
				value = getDataSetParameter(parameter, items, globalParameterManager, recordSetView);
			}

			if (value != null) {
				return value;
			}
		}
		return null;
	}
	
	public static String getGlobalParameter(int linkFieldIndex, GlobalParameterManager globalParameterManager) {
		return globalParameterManager.getValue(linkFieldIndex);
	}
	
	public static String getReportParameter(int linkFieldIndex, RecordSetView recordSetView) {
		return recordSetView.getParentValue(linkFieldIndex);
	}
	/**
	 * Removes every '{' and '}', wherever they appear, so "{?A}" becomes "?A".
	 */
	private static String replaceParameter(String parameter){
		
		parameter = parameter.replace("{", "");
		parameter = parameter.replace("}", "");
		
		return parameter;
	}
	
	/**
	 * Scans the global parameters in order, and the first case-insensitive name match wins. It
	 * returns "" rather than null when nothing matches, so a '?' reference always ends the
	 * caller's loop.
	 */
	public static String getGlobalParameter(String parameter,
			GlobalParameterManager globalParameterManager, RecordSetView recordSetView) {

		int count = globalParameterManager.getCount();
		String name;
		String value;
		for (int index = 0; index < count; index++) {
			name = globalParameterManager.getName(index);
			value = globalParameterManager.getValue(index);
			if (parameter.equalsIgnoreCase(name) == true) {
				return value;
			}
		}

		return "";
	}

	/**
	 * An entry is returned only when its name matches and it has a link index other than -1.
	 * Example: an entry "dept" linked as GlobalParameter at index 2 answers "DEPT" with global
	 * value 2. A matching entry that is not linked falls through to its stored default value.
	 */
	public static String getDataSetParameter(String parameter,
			FormData formData, GlobalParameterManager globalParameterManager, RecordSetView recordSetView) {

		ArrayList<FormParameter> fieldDataSetParameterList = formData.getFieldDataSetParameterList();
		int count = fieldDataSetParameterList.size();
		FormParameter dataSetParameter;
		FormFieldType linkType;
		String linkValue = "";
		int linkFieldIndex;
		for (int index = 0; index < count; index++) {
			dataSetParameter = fieldDataSetParameterList.get(index);
			linkValue = dataSetParameter.getValue();
			linkType = dataSetParameter.getLinkFieldType();
			linkFieldIndex = dataSetParameter.getLinkFieldIndex();
			// An index of -1 means the entry is not linked, so its own stored value is kept. A
			// link type other than the two handled also keeps the stored value.
			if(linkFieldIndex != -1){
				if (linkType == FormFieldType.GlobalParameter) {
					linkValue = globalParameterManager.getValue(linkFieldIndex);
				} else if (linkType == FormFieldType.ReportParameter) {
					linkValue = recordSetView.getParentValue(linkFieldIndex);
				}	
			}

			if (linkValue == null) {
				linkValue = "";
			}

			if (parameter.equalsIgnoreCase(dataSetParameter.getName()) == true && linkFieldIndex != -1) {
				return linkValue;
			}
		}

		return findDataSetDefaultValue(parameter, formData);

	}

	/**
	 * Returns the stored value of the first entry whose name matches case-insensitively, or ""
	 * when none matches.
	 */
	private static String findDataSetDefaultValue(String parameter,
			FormData formData) {

		ArrayList<FormParameter> list = formData.getFieldDataSetParameterList();
		int count = list.size();
		for (int index = 0; index < count; index++) {
			if (parameter.equalsIgnoreCase(list.get(index).getName()) == true) {
				return list.get(index).getValue();
			}
		}

		return "";
	}
}
