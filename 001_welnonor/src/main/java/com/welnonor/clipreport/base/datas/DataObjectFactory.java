package com.welnonor.clipreport.base.datas;

import com.welnonor.clipreport.base.IObjectFactory;
import com.welnonor.clipreport.base.RexObject;
import com.welnonor.clipreport.base.RexObjectList;
import com.welnonor.clipreport.base.datas.function.GlobalFunction;
import com.welnonor.clipreport.base.datas.function.GlobalFunctionParameter;
import com.welnonor.clipreport.base.datas.sap.SAPData;
import com.welnonor.clipreport.base.datas.sap.SAPParameter;
import com.welnonor.clipreport.base.datas.sap.SAPRecordPath;

/**
 * Report 데이터 객체 생성 Factory
 */
public class DataObjectFactory implements IObjectFactory {
	//////////////////////////////////////////////////////////////
	// IObjectFactory Method Part
	//////////////////////////////////////////////////////////////
	public RexObject create(int id){
		// Stays null for any id without a case, so callers must check the result before casting or
		// using it.
		RexObject ret = null;
		
		// ObjectID 에 대응하는 객체를 생성한다. 알 수 없는 ID 는 null
		switch (id){
		// Every list id yields a RexObjectList carrying that id, so these lists differ only by the
		// id they hold.
		case 500: ret = new RexObjectList<>(id); break;
		case 550: ret = new DataSet(); break;
		case 600: ret = new DataSetItemNormal(); break;
		// Remapping an id changes the class callers receive; a caller that casts the result by id
		// then fails with ClassCastException.
		case 750: ret = new DataAccessMethodSQL(); break;
		case 800: ret = new DataAccessMethodCSV(); break;
		case 850: ret = new DataAccessMethodXML(); break;
		case 900: ret = new DataAccessMethodStoredProcedure(); break; 
		case 1000: ret = new RexObjectList<>(id); break;
		case 1050: ret = new StoredProcedureParameter(); break;
		case 1100: ret = new RexObjectList<>(id); break;
		case 1101: ret = new RexObjectList<>(id); break;
		case 1150: ret = new SAPParameter(); break;
		case 1151: ret = new RexObjectList<>(id); break;
		case 1152: ret = new SAPData(); break;
		case 1155: ret = new SAPRecordPath(); break;
		case 1160: ret = new RexObjectList<>(id); break;
		case 1161: ret = new SQLParameter(); break;
		case 1170: ret = new RexObjectList<>(id); break;
		case 1175: ret = new ScriptParameter(); break;
		case 1700: ret = new RexObjectList<>(id); break;
		case 1750: ret = new GlobalFunction(); break;
		case 1800: ret = new RexObjectList<>(id); break;
		case 1850: ret = new GlobalFunctionParameter(); break;
		case 2100: ret = new RexObjectList<>(id); break;
		case 2150: ret = new DataSort(); break;
		case 950: ret = new DataAccessMethodSAP(); break;
		case 960: ret = new DataAccessMethodJSON(); break;
		case 970: ret = new DataAccessMethodFullText(); break;
		}		
		return ret;
	}
}
