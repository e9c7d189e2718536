/*
 * Builds data-layer objects from numeric object IDs for the IObjectFactory interface. create maps
 * each known ID through one switch to a new instance, so every call returns a fresh object. All
 * list IDs produce a RexObjectList that keeps the ID it was made with, so different list kinds
 * share one class and differ only by that ID. An ID missing from the switch yields null instead of
 * an exception, so callers must check the result.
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

public class DataObjectFactory implements IObjectFactory 
{
//	List[500]
//	DataSet[550]
//		Normal[600]	
//			SQL[750]
//			CSV[800]
//			XML[850]
//			JSON[960]
//			StoredProcedure[900]
//				List[1000]
//				StoredProcedureParameter[1050]
//			SAP[950]
//				Import List[1100]
//				Import Parameter[1150]
//				Result parameter path list[1101]
//				Result parameter path[1155]
//				List[1151]
//				Result[1152]
//		SQL Parameter List[1160]	
//		SQL Parameter[1161]	
//		Script List[1170]	
//		Script Parameter[1175]	
//	List[1700]
//	Function[1750]
//		List[1800]
//		Function Parameter[1850]	
//	List[2100]
//	SORT[2150]
	@Override
	public RexObject create(int objectID) 
	{
		// For example, create(1155) returns a new SAPRecordPath, create(1100) returns a
		// RexObjectList tagged 1100, and create(700) matches no case and falls through to null. In
		// the table above JSON (960) is listed after XML, but its number comes after SAP's 950.
		switch (objectID) 
		{
		case 500:
			// This is a raw RexObjectList, so its element type is fixed only by the caller's cast.
			return new RexObjectList(objectID);
			
		case 550:
			return new DataSet();

		case 600:
			return new DataSetItemNormal();
			
		case 750:
			return new DataAccessMethodSQL();
			
		case 800:
			return new DataAccessMethodCSV();
			
		case 850:
			return new DataAccessMethodXML();
			
		case 900:
			return new DataAccessMethodStoredProcedure();
			
		case 950:
			return new DataAccessMethodSAP();
			
		case 960:
			return new DataAccessMethodJSON();
			
		case 1000:
			return new RexObjectList(objectID);
			
		case 1050:
			return new StoredProcedureParameter();
			
		case 1100:
			return new RexObjectList(objectID);
			
		case 1101:
			return new RexObjectList(objectID);
			
		case 1150:
			return new SAPParameter();
			
		case 1151:
			return new RexObjectList(objectID);
			
		case 1152:
			return new SAPData();
			
		case 1155:
			return new SAPRecordPath();			
			
		case 1160:
			return new RexObjectList(objectID);
			
		case 1161:
			return new SQLParameter();
			
		case 1170:
			return new RexObjectList(objectID);
			
		case 1175:
			return new ScriptParameter();
			
		case 1700:
			return new RexObjectList(objectID);
			
		case 1750:
			return new GlobalFunction();
			
		case 1800:
			return new RexObjectList(objectID);
			
		case 1850:
			return new GlobalFunctionParameter();
			
		case 2100:
			return new RexObjectList(objectID);
			
		case 2150:
			return new DataSort();
		}
		return null;              
	}

}
