/*
 * Groups the settings of an SAP data access: a function name, a list of import parameters, the
 * kind of result parameter (Table by default) and a list of result record paths. Both lists are
 * created from their list object IDs when the object is built. They have getters but no setters,
 * so callers edit their contents in place.
 */
package com.welnonor.clipreport.base.datas;

import com.welnonor.clipreport.base.RexObject;
import com.welnonor.clipreport.base.RexObjectList;
import com.welnonor.clipreport.base.datas.sap.SAPParameter;
import com.welnonor.clipreport.base.datas.sap.SAPRecordPath;
import com.welnonor.clipreport.base.enums.DataSetSAPResultParameterType;
import com.welnonor.clipreport.base.enums.ObjectID;

public class DataAccessMethodSAP extends RexObject
{

	protected String function = "";
	/**
	 * The unchecked casts rely on createObject returning a RexObjectList for these IDs. Any other
	 * type fails with ClassCastException while the object is being built.
	 */
	protected RexObjectList<SAPParameter> importParameterList = (RexObjectList<SAPParameter>) createObject(ObjectID.OID_SAPParameterList);
	protected DataSetSAPResultParameterType resultParameterType = DataSetSAPResultParameterType.Table;
	protected RexObjectList<SAPRecordPath> resultParameterPath = (RexObjectList<SAPRecordPath>) createObject(ObjectID.OID_SAPRecordPathList);

	@Override
	public int getObjectID() {
		return ObjectID.OID_DataAccessMethodSAP;
	}

	public String getFunction() {
		return function;
	}

	public void setFunction(String function) {
		this.function = function;
	}

	public RexObjectList<SAPParameter> getImportParameterList() {
		return importParameterList;
	}

	public DataSetSAPResultParameterType getResultParameterType() {
		return resultParameterType;
	}

	public void setResultParameterType(DataSetSAPResultParameterType resultParameterType) {
		this.resultParameterType = resultParameterType;
	}

	public RexObjectList<SAPRecordPath> getResultParameterPath() {
		return resultParameterPath;
	}
}
