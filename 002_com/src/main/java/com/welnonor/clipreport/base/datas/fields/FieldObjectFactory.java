/*
 * Builds field objects and their list containers from an ObjectID value, and returns null when the
 * ID matches no case. Each list ID produces a generic RexObjectList that carries that ID, and each
 * single-field ID produces its own Field subclass. The group name and group index IDs for reports,
 * charts, crosstab rows and crosstab columns share FieldGroupName or FieldGroupIndex. The ID is
 * passed to the constructor, so getObjectID still reports the specific kind.
 */
package com.welnonor.clipreport.base.datas.fields;

import com.welnonor.clipreport.base.IObjectFactory;
import com.welnonor.clipreport.base.RexObject;
import com.welnonor.clipreport.base.RexObjectList;
import com.welnonor.clipreport.base.enums.ObjectID;

/**
 * FieldObjectFactory 클래스
 *
 */
public class FieldObjectFactory implements IObjectFactory {

    @Override
    public RexObject create(int objectID) {
        RexObject rexObject = null;
        // OID_FieldCrosstabRowLabelList is grouped with the lists here, while
        // OID_FieldCrosstabColumnLabelList has its own case further down; both produce a
        // RexObjectList.
        switch (objectID) {
            case ObjectID.OID_FieldDataList:
            case ObjectID.OID_FieldDataSetParameterList:
            case ObjectID.OID_FieldGlobalParameterList:
            case ObjectID.OID_FieldGlobalSpecialList:
            case ObjectID.OID_FieldConditionList:
            case ObjectID.OID_FieldReportParameterList:
            case ObjectID.OID_FieldFormulaList:
            case ObjectID.OID_FieldRunningTotalList:
            case ObjectID.OID_FieldReportGroupNameList:
            case ObjectID.OID_FieldChartGroupNameList:
            case ObjectID.OID_FieldCrosstabRowGroupNameList:
            case ObjectID.OID_FieldCrosstabRowLabelList:
            case ObjectID.OID_FieldCrosstabColumnGroupNameList:
                // Passing objectID lets the single RexObjectList class stand for every list kind.
                rexObject = new RexObjectList(objectID);
                break;
            case ObjectID.OID_FieldData:
                rexObject = new FieldData();
                break;
            case ObjectID.OID_FieldDataSetParameter:
                rexObject = new FieldDataSetParameter();
                break;
            case ObjectID.OID_FieldGlobalParameter:
                rexObject = new FieldGlobalParameter();
                break;
            case ObjectID.OID_FieldGlobalSpecial:
                rexObject = new FieldGlobalSpecial();
                break;
            case ObjectID.OID_FieldCondition:
                rexObject = new FieldCondition();
                break;
            case ObjectID.OID_FieldReportParameter:
                rexObject = new FieldReportParameter();
                break;
            case ObjectID.OID_FieldFormula:
                rexObject = new FieldFormula();
                break;
            case ObjectID.OID_FieldRunningTotal:
                rexObject = new FieldRunningTotal();
                break;
            case ObjectID.OID_FieldReportGroupName:
            case ObjectID.OID_FieldChartGroupName:
            case ObjectID.OID_FieldCrosstabRowGroupName:
            case ObjectID.OID_FieldCrosstabColumnGroupName:
                // For example, OID_FieldChartGroupName gives a FieldGroupName whose getObjectID
                // returns OID_FieldChartGroupName.
                rexObject = new FieldGroupName(objectID);
                break;
            case ObjectID.OID_FieldReportGroupIndexList:
            case ObjectID.OID_FieldChartGroupIndexList:
            case ObjectID.OID_FieldCrosstabRowGroupIndexList:
            case ObjectID.OID_FieldCrosstabColumnGroupIndexList:
                rexObject = new RexObjectList(objectID);
                break;
            case ObjectID.OID_FieldReportGroupIndex:
            case ObjectID.OID_FieldChartGroupIndex:
            case ObjectID.OID_FieldCrosstabRowGroupIndex:
            case ObjectID.OID_FieldCrosstabColumnGroupIndex:
                // The same applies here: the specific index ID is kept by the FieldGroupIndex
                // instance.
                rexObject = new FieldGroupIndex(objectID);
                break;
            case ObjectID.OID_FieldCrosstabRowLabel:
                rexObject = new FieldCrosstabRowLabel();
                break;
            case ObjectID.OID_FieldCrosstabColumnLabelList:
                rexObject = new RexObjectList(objectID);
                break;
            case ObjectID.OID_FieldCrosstabColumnLabel:
                rexObject = new FieldCrosstabColumnLabel();
        }

        // An ID that matches no case leaves rexObject null, which callers must check.
        return rexObject;
    }
}
