package com.welnonor.clipreport.base14.datas;

import com.welnonor.clipreport.base14.IObjectFactory;
import com.welnonor.clipreport.base14.RexObject;
import com.welnonor.clipreport.base14.RexObjectList;

public class DataObjectFactory implements IObjectFactory {

	@Override
	public RexObject create(int objectID) {
		// Every list id gets a plain RexObjectList tagged with that id, so getObjectID tells the
		// lists apart. Other ids return null, so ObjectFactory tries the remaining factories.
		switch(objectID) {
		case 500:    	return new RexObjectList(objectID);
		case 550:       return new DataSet();
		case 600:       return new DataSetItemNormal();
		
		case 750:          			return new DataAccessMethodSQL();
		case 800:          			return new DataAccessMethodCSV();
		case 850:          			return new DataAccessMethodXML();
		case 900:        			return new DataAccessMethodStoredProcedure();
		case 1000:           		return new RexObjectList(objectID);
		case 1050:          		return new StoredProcedureParameter();
		case 1160:        			return new RexObjectList(objectID);
		case 1161:        			return new SQLParameter();
		case 1170: 					return new RexObjectList(objectID);
		case 1175:                 	return new ScriptParameter();
		case 2100:          		return new RexObjectList(objectID);
		case 2150:          		return new DataSort();
        default:return null;
		}
	}
}
