/*
 * Holds a stored-procedure data source for a form: a callSQL flag, a function name and an ordered
 * list of procedure parameters. Parameters are appended either blank or built from a report's
 * dataset-parameter link at a given index. That link decides whether the value comes from a linked
 * report or global parameter, or from the dataset parameter's default value.
 * addFieldDataSetParameter instead fills the inherited dataset-parameter list with plain
 * FormParameter entries.
 */
package com.welnonor.clipreport.engine.form.data;

import com.welnonor.clipreport.base.datas.StoredProcedureParameter;
import com.welnonor.clipreport.base.datas.fields.FieldDataSetParameter;
import com.welnonor.clipreport.base.enums.DataType;
import com.welnonor.clipreport.base.enums.ObjectID;
import com.welnonor.clipreport.base.functions.FieldLink;
import com.welnonor.clipreport.base.reports.ReportData;
import com.welnonor.clipreport.engine.form.data.fields.FormFieldStoredProcedureParameter;
import com.welnonor.clipreport.engine.form.data.fields.FormFieldType;

import java.util.ArrayList;

public class FormDataStoredProcedure extends FormDataSQL {

	private boolean callSQL;
	private String functionName;

	/**
	 * Entries are appended in call order and never removed here; two entries with the same name
	 * are both kept.
	 */
	private ArrayList<FormFieldStoredProcedureParameter> storedProcedureParameterList;

	public FormDataStoredProcedure() {
		callSQL = false;
		functionName = "";

		storedProcedureParameterList = new ArrayList<>();
	}

	/**
	 * Adds nothing to the inherited cleanup, so the stored-procedure parameter list is left as it
	 * is.
	 */
	@Override
	public void deleteMe() {
		super.deleteMe();
	}

	@Override
	public FormDataType getDataType() {
		return FormDataType.SP;
	}

	public void setCallSQL(boolean callSQL) {
		this.callSQL = callSQL;
	}

	public boolean isCallSQL() {
		return callSQL;
	}

	public String getFunctionName() {
		return functionName;
	}

	public void setFunctionName(String functionName) {
		this.functionName = functionName;
	}

	public ArrayList<FormFieldStoredProcedureParameter> getStoredProcedureParameterList() {
		return storedProcedureParameterList;
	}

	/**
	 * Appends a parameter holding only constructor defaults: empty name and value, String type,
	 * link index -1 and a null parameter type.
	 */
	public void addStoredProcedureParameter() {
		FormFieldStoredProcedureParameter storedProcedure = new FormFieldStoredProcedureParameter();
		storedProcedureParameterList.add(storedProcedure);
	}

	/**
	 * linkIndex indexes both the report's dataset-parameter link list and the active dataset's
	 * parameter list, so the two lists must line up. It must be in range for whichever list is
	 * read, or get throws IndexOutOfBoundsException.
	 */
	public void addStoredProcedureParameter(int linkIndex, StoredProcedureParameter sparameter, ReportData reportData) {
		FormFieldStoredProcedureParameter storedPM = new FormFieldStoredProcedureParameter();

		FieldLink fieldLink = reportData.getFieldLinkListForDataSetParameter().get(linkIndex);
		// Linked case: the value is cleared and the link type and index point at the linked field.
		// An object ID other than report or global parameter keeps the GlobalParameter link type
		// set by the FormParameter constructor.
		if (fieldLink.getLinkedField1() != null) {
			storedPM.setValue("");
			if (fieldLink.getLinkedField1().getObjectID() == ObjectID.OID_FieldReportParameter) {
				storedPM.setLinkFieldType(FormFieldType.ReportParameter);
			} else if (fieldLink.getLinkedField1().getObjectID() == ObjectID.OID_FieldGlobalParameter) {
				storedPM.setLinkFieldType(FormFieldType.GlobalParameter);
			}
			storedPM.setLinkFieldIndex(fieldLink.getLinkedField1().getRefIndex());
		} else {
			// Unlinked case: the dataset parameter's default value becomes the literal value, and
			// the link index is -1, the same as the FormParameter default.
			FieldDataSetParameter field = reportData.getActiveDataSet().getFieldDataSetParameterList().get(linkIndex);

			String value = field.getDefaultValue();

			storedPM.setValue(value);
			storedPM.setLinkFieldIndex(-1);
		}

		// The type, out-cursor flag, name and parameter type come from the stored-procedure
		// definition whichever branch ran above.
		storedPM.setDataType(sparameter.getDataType());

		storedPM.setUseOutCursor(sparameter.getUseOutCursor());
		storedPM.setName(sparameter.getParameterName());
        storedPM.setParameterType(sparameter.getParameterType());
		storedProcedureParameterList.add(storedPM);
	}

	/**
	 * Writes to fieldDataSetParameterList inherited from the parent class, not to the
	 * stored-procedure list. Fields not passed in keep their constructor defaults, for example
	 * preparedParameter false.
	 */
	public void addFieldDataSetParameter(String name, String value, DataType dataType, Boolean isNull, int linkFieldIndex,
			FormFieldType linkFieldType) {
		FormParameter parameter = new FormParameter();

		parameter.setName(name);
		parameter.setValue(value);
		parameter.setDataType(dataType);
		parameter.setIsNull(isNull);
		parameter.setLinkFieldIndex(linkFieldIndex);
		parameter.setLinkFieldType(linkFieldType);

		fieldDataSetParameterList.add(parameter);
	}
	
}
