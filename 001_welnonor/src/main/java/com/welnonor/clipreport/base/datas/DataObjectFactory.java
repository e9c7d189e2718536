/*
 * Turns a numeric ObjectID into a new, default-constructed data object for the report model, so
 * code that reads an ID can build the matching instance. Each call builds a fresh object, and
 * nothing is cached or shared between calls. List IDs produce the generic RexObjectList, which is
 * given the same ID. Item IDs produce their concrete classes, such as the access-method settings
 * objects a DataSetItemNormal holds.
 */
package com.welnonor.clipreport.base.datas;

import com.welnonor.clipreport.base.IObjectFactory;
import com.welnonor.clipreport.base.RexObject;
import com.welnonor.clipreport.base.RexObjectList;
import com.welnonor.clipreport.base.datas.function.GlobalFunction;
import com.welnonor.clipreport.base.datas.function.GlobalFunctionParameter;
import com.welnonor.clipreport.base.datas.sap.SAPData;
import com.welnonor.clipreport.base.datas.sap.SAPParameter;
import com.welnonor.clipreport.base.datas.sap.SAPRecordPath;
import com.welnonor.clipreport.base.enums.ObjectID;

/**
 * Report 데이터 객체 생성 Factory
 */
public class DataObjectFactory implements IObjectFactory {
	//////////////////////////////////////////////////////////////
	// IObjectFactory Method Part
	//////////////////////////////////////////////////////////////
	public RexObject create(int id){
		// Stays null when no case matches, because this switch has no default branch, so any ID
		// this factory does not know yields null.
		RexObject ret = null;
		
		// ObjectID 에 대응하는 객체를 생성한다. 알 수 없는 ID 는 null
		switch (id){
		// Every list ID here (data set, stored procedure, SAP, SQL, script, global function and
		// sort lists) builds the same RexObjectList class, so the id is passed to its constructor
		// because the class alone cannot tell these list kinds apart.
		case ObjectID.OID_DataSetList: ret = new RexObjectList<>(id); break;
		case ObjectID.OID_DataSet: ret = new DataSet(); break;
		case ObjectID.OID_DataSetItemNormal: ret = new DataSetItemNormal(); break;
		case ObjectID.OID_DataAccessMethodSQL: ret = new DataAccessMethodSQL(); break;
		case ObjectID.OID_DataAccessMethodCSV: ret = new DataAccessMethodCSV(); break;
		case ObjectID.OID_DataAccessMethodXML: ret = new DataAccessMethodXML(); break;
		case ObjectID.OID_DataAccessMethodStoredProcedure: ret = new DataAccessMethodStoredProcedure(); break; 
		case ObjectID.OID_StoredProcedureParameterList: ret = new RexObjectList<>(id); break;
		case ObjectID.OID_StoredProcedureParameter: ret = new StoredProcedureParameter(); break;
		case ObjectID.OID_SAPParameterList: ret = new RexObjectList<>(id); break;
		case ObjectID.OID_SAPRecordPathList: ret = new RexObjectList<>(id); break;
		case ObjectID.OID_SAPParameter: ret = new SAPParameter(); break;
		case ObjectID.OID_SAPDataList: ret = new RexObjectList<>(id); break;
		case ObjectID.OID_SAPData: ret = new SAPData(); break;
		case ObjectID.OID_SAPRecordPath: ret = new SAPRecordPath(); break;
		case ObjectID.OID_SQLParameterList: ret = new RexObjectList<>(id); break;
		case ObjectID.OID_SQLParameter: ret = new SQLParameter(); break;
		case ObjectID.OID_ScriptParameterList: ret = new RexObjectList<>(id); break;
		case ObjectID.OID_ScriptParameter: ret = new ScriptParameter(); break;
		case ObjectID.OID_GlobalFunctionList: ret = new RexObjectList<>(id); break;
		case ObjectID.OID_GlobalFunction: ret = new GlobalFunction(); break;
		case ObjectID.OID_GlobalFunctionParameterList: ret = new RexObjectList<>(id); break;
		case ObjectID.OID_GlobalFunctionParameter: ret = new GlobalFunctionParameter(); break;
		case ObjectID.OID_DataSortList: ret = new RexObjectList<>(id); break;
		case ObjectID.OID_DataSort: ret = new DataSort(); break;
		case ObjectID.OID_DataAccessMethodSAP: ret = new DataAccessMethodSAP(); break;
		case ObjectID.OID_DataAccessMethodJSON: ret = new DataAccessMethodJSON(); break;
		// Builds a DataAccessMethodFullText with recordset index 0, multi-group count 0 and an
		// empty recordset info list.
		case ObjectID.OID_DataAccessMethodFullText: ret = new DataAccessMethodFullText(); break;
		}		
		// The caller casts the result to the type it expects for the id, as the DataSetItemNormal
		// constructor does, and must handle null for an unknown id.
		return ret;
	}
}
