/*
 * Maps data-related object ids to new instances for ObjectFactory. List ids yield a RexObjectList
 * tagged with that id, so the list reports its own kind through getObjectID; element ids yield
 * their concrete class.
 */
package com.welnonor.clipreport.base14.datas;

import com.welnonor.clipreport.base14.IObjectFactory;
import com.welnonor.clipreport.base14.RexObject;
import com.welnonor.clipreport.base14.RexObjectList;
import com.welnonor.clipreport.base14.enums.ObjectID;

public class DataObjectFactory implements IObjectFactory {

	@Override
	public RexObject create(int objectID) {
		// Constructors here create children in turn: a DataSet builds a DataSetItemNormal, which
		// builds all four access-method objects and their parameter lists, each through
		// ObjectFactory again.
		switch(objectID) {
		case ObjectID.OID_DataSetList:    	return new RexObjectList(objectID);
		case ObjectID.OID_DataSet:       return new DataSet();
		case ObjectID.OID_DataSetItemNormal:       return new DataSetItemNormal();
		
		case ObjectID.OID_DataAccessMethodSQL:          			return new DataAccessMethodSQL();
		case ObjectID.OID_DataAccessMethodCSV:          			return new DataAccessMethodCSV();
		case ObjectID.OID_DataAccessMethodXML:          			return new DataAccessMethodXML();
		case ObjectID.OID_DataAccessMethodStoredProcedure:        			return new DataAccessMethodStoredProcedure();
		case ObjectID.OID_StoredProcedureParameterList:           		return new RexObjectList(objectID);
		case ObjectID.OID_StoredProcedureParameter:          		return new StoredProcedureParameter();
		case ObjectID.OID_SQLParameterList:        			return new RexObjectList(objectID);
		case ObjectID.OID_SQLParameter:        			return new SQLParameter();
		case ObjectID.OID_ScriptParameterList: 					return new RexObjectList(objectID);
		case ObjectID.OID_ScriptParameter:                 	return new ScriptParameter();
		case ObjectID.OID_DataSortList:          		return new RexObjectList(objectID);
		case ObjectID.OID_DataSort:          		return new DataSort();
        // Null tells ObjectFactory this factory does not know the id, so the search moves on.
        default:return null;
		}
	}
}
