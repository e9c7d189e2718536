/*
 * Describes one stored-procedure parameter: its name, its data type (Blob by default), the field
 * that supplies it, its parameter type (Input by default) and a use-out-cursor flag. The field is
 * set only through setParameterField. link clears the reference storage without resolving anything
 * from it, so parameterField keeps whatever was last set.
 */
package com.welnonor.clipreport.base.datas;

import com.welnonor.clipreport.base.RefInfomationStorage;
import com.welnonor.clipreport.base.RefObjectLinker;
import com.welnonor.clipreport.base.RexObject;
import com.welnonor.clipreport.base.datas.fields.Field;
import com.welnonor.clipreport.base.enums.DataType;
import com.welnonor.clipreport.base.enums.ObjectID;
import com.welnonor.clipreport.base.enums.ParameterType;

public class StoredProcedureParameter extends RexObject
{

	protected RefInfomationStorage refStorage = new RefInfomationStorage();
	
	protected String parameterName = "";
	protected DataType dataType = DataType.Blob;
	protected Field parameterField = null;
	protected ParameterType parameterType = ParameterType.Input;
	/**
	 * Not given a value in its declaration, so Java's default of false applies until
	 * setUseOutCursor is called.
	 */
	protected boolean useOutCursor;

	@Override
	public int getObjectID() {
		return ObjectID.OID_StoredProcedureParameter;
	}
	
	@Override
	public void link(RefObjectLinker linker) {
		refStorage.clear();
	}
	
	public String getParameterName() {
		return parameterName;
	}

	public void setParameterName(String parameterName) {
		this.parameterName = parameterName;
	}

	public DataType getDataType() {
		return dataType;
	}

	public void setDataType(DataType dataType) {
		this.dataType = dataType;
	}

	public Field getParameterField() {
		return parameterField;
	}

	public void setParameterField(Field parameterField) {
		this.parameterField = parameterField;
	}
	
	public ParameterType getParameterType() {
		return parameterType;
	}

	public void setParameterType(ParameterType parameterType) {
		this.parameterType = parameterType;
	}

	public boolean getUseOutCursor(){
		return useOutCursor;
	}

	public void setUseOutCursor(boolean outCursor){
		useOutCursor = outCursor;
	}
}
