package com.welnonor.clipreport.base.datas.fields;

import com.welnonor.clipreport.base.IObjectFactory;
import com.welnonor.clipreport.base.RexObject;
import com.welnonor.clipreport.base.RexObjectList;

/**
 * FieldObjectFactory 클래스
 *
 */
public class FieldObjectFactory implements IObjectFactory {

    /**
     * Returns a new object for each known ID and null for any other. Shared IDs keep the requested
     * value, so getObjectID round-trips.
     */
    @Override
    public RexObject create(int objectID) {
        RexObject rexObject = null;
        switch (objectID) {
            // Each of these IDs yields a RexObjectList built with the requested ID.
            case 1300:
            case 1400:
            case 1500:
            case 1600:
            case 1660:
            case 2250:
            case 2350:
            case 2450:
            case 2550:
            case 6050:
            case 7100:
            case 7300:
            case 7500:
                rexObject = new RexObjectList(objectID);
                break;
            case 1350:
                rexObject = new FieldData();
                break;
            case 1450:
                rexObject = new FieldDataSetParameter();
                break;
            case 1550:
                rexObject = new FieldGlobalParameter();
                break;
            case 1650:
                rexObject = new FieldGlobalSpecial();
                break;
            case 1670:
                rexObject = new FieldCondition();
                break;
            case 2300:
                rexObject = new FieldReportParameter();
                break;
            case 2400:
                rexObject = new FieldFormula();
                break;
            case 2500:
                rexObject = new FieldRunningTotal();
                break;
            // One class serves four IDs, and the constructor keeps the one asked for.
            case 2600:
            case 6100:
            case 7150:
            case 7550:
                rexObject = new FieldGroupName(objectID);
                break;
            // These IDs yield lists, not fields, even though they sit between the group name and
            // group index IDs.
            case 2650:
            case 6150:
            case 7200:
            case 7600:
                rexObject = new RexObjectList(objectID);
                break;
            case 2700:
            case 6200:
            case 7250:
            case 7650:
                rexObject = new FieldGroupIndex(objectID);
                break;
            // Crosstab row and column labels each have a single fixed ID.
            case 7350:
                rexObject = new FieldCrosstabRowLabel();
                break;
            case 7700:
                rexObject = new RexObjectList(objectID);
                break;
            // This last case has no break. Any case added after it needs one, or it will fall
            // through.
            case 7750:
                rexObject = new FieldCrosstabColumnLabel();
        }

        return rexObject;
    }
}
