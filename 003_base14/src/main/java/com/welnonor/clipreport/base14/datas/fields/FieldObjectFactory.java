/*
 * Turns an ObjectID into a new field object or field list. Each list ID yields a RexObjectList
 * built with that same ID, and each single-field ID yields the matching Field subclass. Group
 * names and group indexes come in four variants that share one class each, so those cases fall
 * through to a single constructor that receives the ID.
 */
package com.welnonor.clipreport.base14.datas.fields;

import com.welnonor.clipreport.base14.IObjectFactory;
import com.welnonor.clipreport.base14.RexObject;
import com.welnonor.clipreport.base14.RexObjectList;
import com.welnonor.clipreport.base14.enums.ObjectID;

public class FieldObjectFactory implements IObjectFactory {

	public RexObject create (int objectID) {
		
		RexObject obj = null;
		
		switch (objectID) {
			// Lists stay generic: the ID passed in is the only thing that tells a data-field list
			// apart from, say, a condition list.
			case ObjectID.OID_FieldDataList:		obj = new RexObjectList(objectID);				break;
			case ObjectID.OID_FieldData:		obj = new FieldData();							break;
			case ObjectID.OID_FieldDataSetParameterList:		obj = new RexObjectList(objectID);				break;
			case ObjectID.OID_FieldDataSetParameter:		obj = new FieldDataSetParameter();				break;
			case ObjectID.OID_FieldGlobalParameterList:		obj = new RexObjectList(objectID);				break;
			case ObjectID.OID_FieldGlobalParameter:		obj = new FieldGlobalParameter();				break;
			case ObjectID.OID_FieldGlobalSpecialList:		obj = new RexObjectList(objectID);				break;
			case ObjectID.OID_FieldGlobalSpecial:		obj = new FieldGlobalSpecial();					break;
			case ObjectID.OID_FieldConditionList:		obj = new RexObjectList(objectID);				break;
			case ObjectID.OID_FieldCondition:		obj = new FieldCondition();						break;
			case ObjectID.OID_FieldReportParameterList:		obj = new RexObjectList(objectID);				break;
			case ObjectID.OID_FieldReportParameter:		obj = new FieldReportParameter();				break;
			case ObjectID.OID_FieldFormulaList:		obj = new RexObjectList(objectID);				break;
			case ObjectID.OID_FieldFormula:		obj = new FieldFormula();						break;
			case ObjectID.OID_FieldReportGroupNameList:
			case ObjectID.OID_FieldChartGroupNameList:
			case ObjectID.OID_FieldCrosstabRowGroupNameList:
			case ObjectID.OID_FieldCrosstabColumnGroupNameList:		obj = new RexObjectList(objectID);				break;
			// The ID is passed on so the object reports its exact variant; for example,
			// OID_FieldChartGroupName gives new FieldGroupName(OID_FieldChartGroupName), whose
			// getObjectID returns that chart ID.
			case ObjectID.OID_FieldReportGroupName:
			case ObjectID.OID_FieldChartGroupName:
			case ObjectID.OID_FieldCrosstabRowGroupName:
			case ObjectID.OID_FieldCrosstabColumnGroupName:		obj = new FieldGroupName(objectID);				break;
			case ObjectID.OID_FieldReportGroupIndexList:
			case ObjectID.OID_FieldChartGroupIndexList:
			case ObjectID.OID_FieldCrosstabRowGroupIndexList:
			case ObjectID.OID_FieldCrosstabColumnGroupIndexList:		obj = new RexObjectList(objectID);				break;
			// This follows the same pattern as the group names: four IDs, one FieldGroupIndex
			// class, and the ID kept for getObjectID.
			case ObjectID.OID_FieldReportGroupIndex:
			case ObjectID.OID_FieldChartGroupIndex:
			case ObjectID.OID_FieldCrosstabRowGroupIndex:
			case ObjectID.OID_FieldCrosstabColumnGroupIndex:		obj = new FieldGroupIndex(objectID);			break;
			case ObjectID.OID_FieldCrosstabRowLabelList:		obj = new RexObjectList(objectID);				break;
			case ObjectID.OID_FieldCrosstabRowLabel:		obj = new FieldCrosstabRowLabel();				break;
			case ObjectID.OID_FieldCrosstabColumnLabelList:		obj = new RexObjectList(objectID);				break;
			case ObjectID.OID_FieldCrosstabColumnLabel:		obj = new FieldCrosstabColumnLabel();			break;
			// Any ID without a case gives null instead of throwing, so callers must check the
			// result.
			default:		obj = null;										break;
		}
		
		return obj;
	}
}
