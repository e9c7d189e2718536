package com.welnonor.clipreport.base14.datas.fields;

import com.welnonor.clipreport.base14.IObjectFactory;
import com.welnonor.clipreport.base14.RexObject;
import com.welnonor.clipreport.base14.RexObjectList;

/**
 * Turns field IDs into new objects. A list ID usually sits 50 below the field class that follows
 * it, e.g. list 1300 then FieldData 1350. 1660 and 1670 differ by only 10.
 */
public class FieldObjectFactory implements IObjectFactory {

	public RexObject create (int objectID) {
		
		RexObject obj = null;
		
		switch (objectID) {
			// Each list is built with the ID it was requested under.
			case 1300:		obj = new RexObjectList(objectID);				break;
			case 1350:		obj = new FieldData();							break;
			case 1400:		obj = new RexObjectList(objectID);				break;
			case 1450:		obj = new FieldDataSetParameter();				break;
			case 1500:		obj = new RexObjectList(objectID);				break;
			case 1550:		obj = new FieldGlobalParameter();				break;
			case 1600:		obj = new RexObjectList(objectID);				break;
			case 1650:		obj = new FieldGlobalSpecial();					break;
			case 1660:		obj = new RexObjectList(objectID);				break;
			case 1670:		obj = new FieldCondition();						break;
			case 2250:		obj = new RexObjectList(objectID);				break;
			case 2300:		obj = new FieldReportParameter();				break;
			case 2350:		obj = new RexObjectList(objectID);				break;
			case 2400:		obj = new FieldFormula();						break;
			// Grouped cases share one class. The ID passed in keeps them distinct.
			case 2550:
			case 6050:
			case 7100:
			case 7500:		obj = new RexObjectList(objectID);				break;
			case 2600:
			case 6100:
			case 7150:
			case 7550:		obj = new FieldGroupName(objectID);				break;
			case 2650:
			case 6150:
			case 7200:
			case 7600:		obj = new RexObjectList(objectID);				break;
			case 2700:
			case 6200:
			case 7250:
			case 7650:		obj = new FieldGroupIndex(objectID);			break;
			case 7300:		obj = new RexObjectList(objectID);				break;
			case 7350:		obj = new FieldCrosstabRowLabel();				break;
			case 7700:		obj = new RexObjectList(objectID);				break;
			case 7750:		obj = new FieldCrosstabColumnLabel();			break;
			// An unknown ID returns null rather than throwing.
			default:		obj = null;										break;
		}
		
		return obj;
	}
}
