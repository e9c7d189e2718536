/*
 * SAP data source form that stores a version, a function name, a result parameter type, a list of
 * import parameters and a list of result parameter paths alongside the inherited fields.
 * addFieldDataSetParameter builds a FormParameter from its arguments and appends it to the
 * inherited dataset parameter list. There, getFieldIndex finds it by list position under the
 * DataSetParameter type.
 */
package com.welnonor.clipreport.engine.form.data;

import com.welnonor.clipreport.base.enums.DataType;
import com.welnonor.clipreport.engine.form.data.SAP.FormSAPParameter;
import com.welnonor.clipreport.engine.form.data.fields.FormFieldType;

import java.util.ArrayList;

public class FormDataSAP extends FormData{
	/********************************/
	/* Variables					*/
	/********************************/	
	private String version = "";
	private String functionName = "";
	/**
	 * Unlike the two string fields beside it, this starts as null and stays null until
	 * setResultParameterType is called.
	 */
	private String resultParameterType;
	private ArrayList<FormSAPParameter> importParameterList = new ArrayList<FormSAPParameter>();
	private ArrayList<FormParameter> resultParameterPathList = new ArrayList<FormParameter>();

	/********************************/
	/* Override Method				*/
	/********************************/	
	@Override
	public FormDataType getDataType() {
		return FormDataType.SAP;
	}

	/********************************/
	/* User Method					*/
	/********************************/	
	public String getVersion() {
		return this.version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public String getFunctionName() {
		return this.functionName;
	}
	
	public void setFunctionName(String functionName) {
		this.functionName = functionName;
	}

	public String getResultParameterType() {
		return this.resultParameterType;
	}

	public void setResultParameterType(String parameterType) {
		this.resultParameterType = parameterType;
	}

	public ArrayList<FormSAPParameter> getImportParameterList(){
		return this.importParameterList;
	}

	public ArrayList<FormParameter> getResultParameterPathList(){
		return this.resultParameterPathList;
	}
	
	/**
	 * Parameters are appended in call order, so the first one added has position 0 in the
	 * DataSetParameter lookup. Duplicate names are accepted, and the lookup returns the first of
	 * them. isNull is a boxed Boolean and is passed on as given.
	 */
	public void addFieldDataSetParameter(String name, String value, DataType dataType, Boolean isNull, int linkFieldIndex, FormFieldType linkFieldType) {
		FormParameter p = new FormParameter();
		p.setName(name);
		p.setValue(value);
		p.setDataType(dataType);
		p.setIsNull(isNull);
		p.setLinkFieldIndex(linkFieldIndex);
		p.setLinkFieldType(linkFieldType);
		this.fieldDataSetParameterList.add(p);
	}
}
