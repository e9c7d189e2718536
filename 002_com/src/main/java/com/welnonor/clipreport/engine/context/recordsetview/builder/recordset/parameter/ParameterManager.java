/*
 * Resolves a statement parameter link to a value by stripping braces and turning a leading "?" or
 * "@" into a PARAMETER. or DATASET. prefix. It then looks the bare name up either among global
 * parameters or among the form's data-set parameters. A data-set parameter can be linked by index
 * to a global parameter or to a report parameter of the parent record-set view. A matching, linked
 * entry yields that live value; otherwise the entry's stored value is used. Name matching ignores
 * case and the first match wins.
 */
package com.welnonor.clipreport.engine.context.recordsetview.builder.recordset.parameter;

import com.welnonor.clipreport.common.util.data.jdbc.StatementFunction;
import com.welnonor.clipreport.engine.context.recordsetview.RecordSetView;
import com.welnonor.clipreport.engine.data.parameter.GlobalParameterManager;
import com.welnonor.clipreport.engine.form.data.FormData;
import com.welnonor.clipreport.engine.form.data.FormParameter;
import com.welnonor.clipreport.engine.form.data.fields.FormFieldType;

import java.util.ArrayList;

public class ParameterManager {

	/**
	 * Returns null only when the statement function has no parameters or the link carries neither
	 * prefix. Both lookups return a non-null string, possibly empty, so a prefixed link returns on
	 * the first pass. Example: "{?userId}" becomes "?userId", then "PARAMETER.userId", then
	 * "userId", which is looked up among the global parameters.
	 */
	public static String getParameter(String link, FormData formData, StatementFunction statementFunction, GlobalParameterManager globalParameterManager, RecordSetView recordSetView) {
		ArrayList<String> parameterList = statementFunction.getParameters();
		String value = null;
		int parameterCount = parameterList.size();
		for (int i = 0; i < parameterCount; i++) {
			link = replaceParameter(link);
			if (link.startsWith("?")) {
				// String.replace swaps every "?" in the link, not only the leading one.
				link = link.replace("?", "PARAMETER.");
			}
			if (link.startsWith("@")) {
				link = link.replace("@", "DATASET.");
			}

			if (link.toUpperCase().startsWith("PARAMETER")) {
				// Keeps everything after the first dot, so "PARAMETER.a.b" leaves "a.b" as the
				// name.
				link = link.substring(link.indexOf('.') + 1, link.length());
				value = getGlobalParameter(link, globalParameterManager, recordSetView);
			}
			else if (link.toUpperCase().startsWith("DATASET")) {
				link = link.substring(link.indexOf('.') + 1, link.length());
				value = getDataSetParameter(link, formData, globalParameterManager, recordSetView);
			}
			if (value != null) { return value; }
		}
		return null;
	}

	public static String getGlobalParameter(int index, GlobalParameterManager globalParameterManager) {
		return globalParameterManager.getValue(index);
	}

	public static String getReportParameter(int index, RecordSetView recordSetView) {
		return recordSetView.getParentValue(index);
	}

	private static String replaceParameter(String link) {
		link = link.replace("{", "");
		link = link.replace("}", "");
		return link;
	}

	public static String getGlobalParameter(String link, GlobalParameterManager globalParameterManager, RecordSetView recordSetView) {
		int count = globalParameterManager.getCount();
		for (int i = 0; i < count; i++) {
			String name = globalParameterManager.getName(i);
			String value = globalParameterManager.getValue(i);
			if (link.equalsIgnoreCase(name)) { return value; }
		}
		// An empty string, not null, signals that no global parameter has this name.
		return "";
	}

	public static String getDataSetParameter(String link, FormData formData, GlobalParameterManager globalParameterManager, RecordSetView recordSetView) {
		ArrayList<FormParameter> fieldDataSetParameterList = formData.getFieldDataSetParameterList();
		int count = fieldDataSetParameterList.size();
		String value = "";
		for (int i = 0; i < count; i++) {
			FormParameter fdp = fieldDataSetParameterList.get(i);
			value = fdp.getValue();

			FormFieldType linkType = fdp.getLinkFieldType();
			int linkIndex = fdp.getLinkFieldIndex();
			// A link index of -1 means the entry is not linked, so its stored value is kept.
			if (linkIndex != -1) {
				if (linkType == FormFieldType.GlobalParameter) {
					value = globalParameterManager.getValue(linkIndex);
				} else if (linkType == FormFieldType.ReportParameter) {
					value = recordSetView.getParentValue(linkIndex);
				}
			}
			if(value == null) value = "";
			if (link.equalsIgnoreCase(fdp.getName())) {
				if (linkIndex != -1) {
					return value;
				}
			}
		}
		// Reached when no entry both matches by name and has a link, so the first entry with a
		// matching name supplies its stored value, or an empty string is returned.
		return findDataSetDefaultValue(link, formData);
	}

	private static String findDataSetDefaultValue(String link, FormData formData) {
		ArrayList<FormParameter> parameterList = formData.getFieldDataSetParameterList();
		int count = parameterList.size();
		for (int i = 0; i < count; i++) {
			if (link.equalsIgnoreCase(parameterList.get(i).getName())) return parameterList.get(i).getValue();
		}
		return "";
	}

}
